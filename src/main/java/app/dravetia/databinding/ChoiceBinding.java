package app.dravetia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.dravetia.login.model.Relation;
import app.dravetia.R;

/**
 * Base for bindings that show a Relation item and contain a nested UserCardBinding (partial_avatar).
 */
public abstract class ChoiceBinding extends ViewDataBinding {

  /**
   * Set once in the static block and never read in these classes.
   */
  public static final int UNSET;

  public final UserCardBinding avatar;

  // Fields
  protected Relation item;

  static {
    UNSET = 0;
  }

  public ChoiceBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final UserCardBinding avatar) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
  }

  public abstract void setItem(Relation item);

  public Relation getItem() {
    return item;
  }

  /**
   * Inflates layout item_relation_active; the mapper makes the binding.
   */
  public static ChoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_relation_active, root, attachToRoot);
  }
}
