/*
 * Shows a card with an image loaded from the text string held by TextInputBinding. setText stores
 * the string, sets bit 0x1 and asks for a rebind, and executeBindings then toggles the card and a
 * spacer against each other. No observable is registered, so only setText, setVariable or
 * invalidateAll cause an update.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dravetia.R;
import app.common.ui.ImageBindingsKt;

public class CardBinding extends TextInputBinding {

  public final CoordinatorLayout coordinatorLayout;

  public final CardView cardView;

  public final ImageView imageView;

  public final View spacerView;

  public long dirtyFlags = -1L;

  public CardBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private CardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.cardView = (CardView) bindings[1];
    this.cardView.setTag(null);
    this.imageView = (ImageView) bindings[2];
    this.imageView.setTag(null);
    this.spacerView = (View) bindings[3];
    this.spacerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    final long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final String actualText = this.text;
    final boolean showCard;
    final boolean visible;
    final String resolvedString = actualText;
    // Card and spacer are mutually exclusive. Any non-null text, even an empty one, shows the card
    // and hides the spacer, while null hides the card and shows the spacer.
    if ((dirtyFlags & 0x3L) != 0L) {
      visible = actualText == null;
      showCard = actualText != null;
    } else {
      visible = false;
      showCard = false;
    }

    if ((dirtyFlags & 0x3L) != 0L) {
      ImageBindingsKt.setVisible(cardView, showCard);
      // loadImage receives the text even when it is null.
      ImageBindingsKt.loadImage(imageView, resolvedString);
      ImageBindingsKt.setVisible(spacerView, visible);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full invalidate; together with setText's 0x1 it makes up the 0x3 mask that
      // executeBindings checks.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(
      int localFieldId, Object observable, int fieldId) {
    // With zero local fields there is no observable to report, so every call returns false.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // A matching id is routed through setText, so the dirty bit and the change notification are
    // set in one place; any other id returns false.
    if (13 == variableId) {
      setText((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(final String text) {
    this.text = text;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
}
