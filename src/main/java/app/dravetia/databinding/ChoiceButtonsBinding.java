/*
 * Shows the like, dislike or welcome container according to the view model's reaction state, and
 * steps that state forward when the toggle container is clicked. A click goes through a generated
 * listener with id 1 to _internalCallbackOnClick, which writes a new value into the LiveData. The
 * observer in slot 0 then sets bit 1, and the next rebind updates visibility. Bit 2 marks a new
 * view model and bit 4 a full rebind; bits 8 and 16 are derived while binding.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.generated.callback.OnClickListener;
import app.dravetia.feature.instructions.listeners.ReactionViewModel;
import app.common.ui.ImageBindingsKt;

public class ChoiceButtonsBinding extends SimpleBaseBinding implements OnClickListener.Listener {

  public final LinearLayout toggleContainer;
  public final LinearLayout likeContainer;
  public final LinearLayout dislikeContainer;
  public final LinearLayout welcomeContainer;
  public final View.OnClickListener clickListener;
  /**
   * Starts at -1, but the constructor's invalidateAll sets it to 4 before any pass runs.
   */
  public long dirtyFlags = -1;

  public ChoiceButtonsBinding(DataBindingComponent component, View view) {
    // Four slots, holding the toggle, like, dislike and welcome containers in that order.
    this(component, view, mapBindings(component, view, 4, null, null));
  }

  // Takes the views that were mapped once from the layout.
  private ChoiceButtonsBinding(DataBindingComponent component, View view, Object[] viewIds) {
    super(component, view, 1);

    this.toggleContainer = (LinearLayout)viewIds[0];
    this.toggleContainer.setTag(null);
    this.likeContainer = (LinearLayout)viewIds[1];
    this.likeContainer.setTag(null);
    this.dislikeContainer = (LinearLayout)viewIds[2];
    this.dislikeContainer.setTag(null);
    this.welcomeContainer = (LinearLayout)viewIds[3];
    this.welcomeContainer.setTag(null);
    view.setTag(R.id.dataBinding, this);

    // The listener forwards clicks with id 1 to _internalCallbackOnClick; it is attached to the
    // toggle container only on a full rebind.
    clickListener =  new OnClickListener(this, 1);
    this.invalidateAll();
  }

  /**
   * The id and view are not used. With no view model, or a null current state, a click does
   * nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int id, View view) {
    ReactionViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      ReactionViewModel.ReactionType newValue = null;
      ReactionViewModel.ReactionType value = viewModel.reactionState.getValue();
      if (value != null) {
        // Moves on to the next reaction by the ordinal of the current one.
        switch(value.ordinal()) {
          // Ordinal 0 becomes DISLIKE and ordinal 1 becomes WELCOME_MESSAGE. Any other ordinal
          // becomes null, which the next pass shows as the welcome container; after that, clicks
          // leave the state unchanged.
          case 0: {
            newValue = ReactionViewModel.ReactionType.DISLIKE;
            break;
          }
          case 1: {
            newValue = ReactionViewModel.ReactionType.WELCOME_MESSAGE;
            break;
          }
          default:
            newValue = null;
        }
        viewModel.reactionState.setValue(newValue);
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean like = false;
    ReactionViewModel viewModel = this.viewModel;
    boolean welcome = false;
    boolean dislike = false;
    ReactionViewModel.ReactionType reactionType = null;
    LiveData<ReactionViewModel.ReactionType> liveData = null;

    // Bits 1, 2 and 4 all lead here, so a new state, a new view model or a full rebind each
    // re-read the state and re-register the observer in slot 0.
    if ((dirtyFlags & 7l) != 0) {
      if (viewModel != null) {
        liveData = viewModel.reactionState;
      }
      this.updateLiveDataRegistration(0, liveData);
      if (liveData != null) {
        reactionType = liveData.getValue();
      }
      welcome = (reactionType == ReactionViewModel.ReactionType.WELCOME_MESSAGE);
      if ((dirtyFlags & 7l) != 0) {
        if (welcome) {
          dirtyFlags |= 16l;
        }
        else {
          dirtyFlags |= 8l;
        }
      }
      like = (reactionType == ReactionViewModel.ReactionType.LIKE);
      dislike = (reactionType == ReactionViewModel.ReactionType.DISLIKE);
    }
    // True only when the state is not WELCOME_MESSAGE (bit 8) and is null, for example with no
    // view model or an unset LiveData.
    boolean isPreviousMessage = ((dirtyFlags & 8l) != 0) && (reactionType == null);
    boolean welcomeContainerVisible = false;
    if ((dirtyFlags & 7l) != 0) {
      // So the welcome container shows for WELCOME_MESSAGE and for a null state, while LIKE shows
      // only the like container and DISLIKE only the dislike one.
      welcomeContainerVisible = (!welcome) ? isPreviousMessage : true;
    }
    if ((dirtyFlags & 4l) != 0) {
      this.toggleContainer.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 7l) != 0) {
      ImageBindingsKt.setVisible(this.likeContainer, like);
      ImageBindingsKt.setVisible(this.dislikeContainer, dislike);
      ImageBindingsKt.setVisible(this.welcomeContainer, welcomeContainerVisible);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 4l;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only BR.viewModel is taken; bit 2 makes the next pass read the new model's reaction state.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      this.viewModel = (ReactionViewModel) variable;
      synchronized(this) {
          dirtyFlags |= 2l;
      }
      notifyPropertyChanged(BR.viewModel);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private boolean onChangeViewModelReactionState(MutableLiveData<ReactionViewModel.ReactionType> ViewModelReactionState, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        dirtyFlags |= 1l;
    }
    return true;
  }

  /**
   * Slot 0 is the reaction state. A change with BR._all sets bit 1; anything else returns false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelReactionState((MutableLiveData<ReactionViewModel.ReactionType>) object, fieldId);
      }
    }
    return false;
  }
}
