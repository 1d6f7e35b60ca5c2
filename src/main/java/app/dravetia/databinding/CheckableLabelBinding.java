/*
 * Abstract binding for a check box with a label: it holds the label and checked values that a
 * subclass binds, and exposes the check box view.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import app.dravetia.R;

public abstract class CheckableLabelBinding extends ViewDataBinding {

  public static final int UNSET = 0;
  protected String label;
  protected Boolean checked;
  public final CheckBox checkBox;

  public CheckableLabelBinding(Object object, View view, int id, CheckBox checkBox) {
    super(object, view, id);
    this.checkBox = checkBox;
  }

  public abstract void setChecked(Boolean checked);

  public abstract void setLabel(String label);

  public String getLabel() {
    return label;
  }

  public Boolean getChecked() {
    return checked;
  }

  /**
   * Inflates layout item_check; the mapper makes the binding.
   */
  public static CheckableLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passing root without attaching still lets its layout parameters be used; the view is added
    // to root only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.item_check, root, attachToRoot);
  }
}
