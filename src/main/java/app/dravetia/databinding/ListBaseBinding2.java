/*
 * Abstract base that keeps an InvitesViewModel variable plus a back button and RecyclerView for
 * subclasses such as ListBinding, which resolves both views and sets viewModel through
 * setVariable.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dravetia.feature.relation.invites.InvitesViewModel;

public abstract class ListBaseBinding2 extends ViewDataBinding {
  // variables
  public InvitesViewModel viewModel;
  // views
  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both views arrive already resolved from the subclass's mapped bindings array.
   */
  public ListBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }
}
