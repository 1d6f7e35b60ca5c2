/*
 * Abstract base binding that holds an interests view model, plus the back button, item list and
 * action button views, which its constructor receives and keeps in final fields.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dravetia.feature.profile.interests.listeners.InterestsViewModel;

public abstract class ItemListBinding extends ViewDataBinding {

  public InterestsViewModel viewModel;
  public final ImageButton backButton;
  public final RecyclerView itemList;
  public final Button actionButton;

  public ItemListBinding(Object object, View view, int id, ImageButton backButton, RecyclerView itemList, Button actionButton) {
    super(object, view, id);
    this.backButton = backButton;
    this.itemList = itemList;
    this.actionButton = actionButton;
  }
}
