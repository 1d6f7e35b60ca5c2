package app.dravetia.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a check box with a text label. A subclass binds the label and checked fields.
 */
public abstract class CheckableLabelBinding extends ViewDataBinding {

  public static final int UNSET = 0;
  public String label;
  public Boolean checked;
  public final CheckBox checkBox;

  public CheckableLabelBinding(Object object, View view, int id, CheckBox checkBox) {
    super(object, view, id);
    this.checkBox = checkBox;
  }

  /**
   * A null value is turned into unchecked by the subclass's unboxing.
   */
  public abstract void setChecked(Boolean checked);

  public abstract void setLabel(String label);
}
