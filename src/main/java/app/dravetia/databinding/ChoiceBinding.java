package app.dravetia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dravetia.login.model.Relation;

/**
 * Base for bindings that show a Relation item and contain a nested AvatarPartialBinding.
 */
public abstract class ChoiceBinding extends ViewDataBinding {

  /**
   * Set once in the static block and never read in these classes.
   */
  public static final int UNSET;

  public final AvatarPartialBinding choiceGroup;

  // Fields
  public Relation item;

  static {
    UNSET = 0;
  }

  public ChoiceBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final AvatarPartialBinding choiceGroup) {
    super(bindingComponent, root, localFieldCount);
    this.choiceGroup = choiceGroup;
  }

  public abstract void setItem(Relation item);
}
