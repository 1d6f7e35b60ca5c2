/*
 * Abstract data binding base for a dialog with positive and negative buttons and five display
 * properties: description, icon, subtitle, label and hint. The setters are abstract, so the
 * concrete subclass stores each value and schedules the view update, while the getters here only
 * return the stored fields.
 */
package app.dravetia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    public final Button positiveButton;
    public final Button negativeButton;
    /**
     * Each of these stays null until the matching subclass setter assigns it, so a getter called
     * before any binding returns null.
     */
    protected String description;
    protected Drawable icon;
    protected String subtitle;
    protected String label;
    protected String hint;

    public DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, Button button2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = button;
        this.negativeButton = button2;
    }

    public abstract void setDescription(String description);

    public abstract void setIcon(Drawable icon);

    public abstract void setSubtitle(String subtitle);

    public abstract void setLabel(String label);

    public abstract void setHint(String hint);

    public String getDescription() {
        return description;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLabel() {
        return label;
    }

    public String getHint() {
        return hint;
    }
}
