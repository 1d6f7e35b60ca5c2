/*
 * Concrete binding for the user details screen, driven by two LiveData fields of
 * UserDetailsViewModel: message and user. The message fills the text input and shows the action
 * button only when it has non-blank content. The user feeds the included partial_user binding and
 * decides whether the dots indicator and the interests list are visible. Edits in the input flow
 * back into message through textWatcher. dirtyFlags uses bit 1 for a message change, bit 2 for a
 * user change, bit 4 for a new view model and bit 8 for invalidateAll. executeBindings recomputes
 * only the part whose bits are set and then runs the nested binding.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.feature.main.welcomemessage2.UserDetailsViewModel;
import app.dravetia.login.model.Interest;
import app.dravetia.login.model.Picture;
import app.dravetia.login.model.User;
import app.common.ui.ImageBindingsKt;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.List;

public class PicturesBindingImpl extends PicturesBinding {

    /**
     * There are thirteen slots in total. setIncludes in the static block places the partial_user
     * layout, included inside the view at slot 1, into slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray viewIdKeys = new SparseIntArray();
    public final CoordinatorLayout rootLayout;
    public final CoordinatorLayout contentLayout;
    public final PartialUserBinding partialUser;
    public long dirtyFlags;

    static {
        includes.setIncludes(1, new String[]{"partial_user"}, new int[]{6}, new int[]{R.layout.partial_user});
        viewIdKeys.put(R.id.scroll_view, 7);
        viewIdKeys.put(R.id.scroll_view_card_view, 8);
        viewIdKeys.put(R.id.pictures_view_pager, 9);
        viewIdKeys.put(R.id.scroll_view_bottom_view, 10);
        viewIdKeys.put(R.id.overlay, 11);
        viewIdKeys.put(R.id.close_image_button, 12);
    }

    public PicturesBindingImpl(DataBindingComponent dbc, View view) {
        this(dbc, view, ViewDataBinding.mapBindings(dbc, view, 13, includes, viewIdKeys));
    }

    private PicturesBindingImpl(DataBindingComponent dbc, View view, Object[] mapBindings) {
        // Arguments follow PicturesBinding's constructor order: 12 close button, 3 dots indicator,
        // 4 text input, 11 overlay, 9 pager, 2 recycler, 7 scroll view, 10 bottom view, 8 card, 5
        // action button.
        super(dbc, view, 2, (ImageButton) mapBindings[12], (DotsIndicator) mapBindings[3], (EditText) mapBindings[4], (View) mapBindings[11], (ViewPager2) mapBindings[9], (RecyclerView) mapBindings[2], (ScrollView) mapBindings[7], (View) mapBindings[10], (CardView) mapBindings[8], (ImageButton) mapBindings[5]);
        this.dirtyFlags = -1L;
        this.dotsIndicator.setTag(null);
        this.rootLayout = (CoordinatorLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (CoordinatorLayout) mapBindings[1];
        this.contentLayout.setTag(null);
        this.partialUser = (PartialUserBinding) mapBindings[6];
        // Links the included binding to this one as its container, so that a rebind the child
        // requests is routed through this binding.
        if (partialUser != null) {
            setContainedBinding(partialUser);
        }
        this.textInput.setTag(null);
        this.recyclerView.setTag(null);
        this.actionButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // invalidateAll resets the flags to 8 and also invalidates the child, so the first pass
        // installs the text watcher and fills every view.
        invalidateAll();
    }

    // Writes the edited text back into the view model's message
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            boolean textWatcherViewModelIsNotNull;
            boolean textWatcherViewModelMessageIsNotNull;
            String gettext = TextViewBindingAdapter.getTextString(PicturesBindingImpl.this.textInput);
            UserDetailsViewModel viewModel = PicturesBindingImpl.this.viewModel;
            // When there is no view model, or its message is null, the typed text is dropped and
            // nothing is stored.
            if (viewModel != null) {
                textWatcherViewModelIsNotNull = true;
            } else {
                textWatcherViewModelIsNotNull = false;
            }
            if (textWatcherViewModelIsNotNull) {
                MutableLiveData<String> message = viewModel.message;
                if (message != null) {
                    textWatcherViewModelMessageIsNotNull = true;
                } else {
                    textWatcherViewModelMessageIsNotNull = false;
                }
                if (textWatcherViewModelMessageIsNotNull) {
                    message.setValue(gettext);
                }
            }
        }
    };

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean onrecycler;
        boolean ondotsindicator;
        User user;
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        List<Interest> listInterests = null;
        UserDetailsViewModel viewModel = this.viewModel;
        boolean hasMessage = false;
        List<Picture> listPictures = null;
        String message = null;
        // Mask 15 covers every bit, and the inner masks split the work: 13 is bits 1, 4 and 8 for
        // the message, and 14 is bits 2, 4 and 8 for the user. For example, a message change alone
        // sets 1. Then 1 & 13 recomputes the message, while 1 & 14 is 0, so the user part is
        // skipped.
        if ((dirtyFlagsLocal & 15) != 0) {
            if ((dirtyFlagsLocal & 13) != 0) {
                LiveData<String> messageLiveData;
                if (viewModel != null) {
                    messageLiveData = viewModel.message;
                } else {
                    messageLiveData = null;
                }
                // Observes message in local field slot 0, replacing any earlier registration
                // there; a null view model unregisters the slot.
                updateLiveDataRegistration(0, messageLiveData);
                if (messageLiveData != null) {
                    message = messageLiveData.getValue();
                }
                String trimmedMessage;
                if (message != null) {
                    trimmedMessage = message.trim();
                } else {
                    trimmedMessage = null;
                }
                // Trimming affects only this test, not the text shown. For example, "  hi " trims
                // to "hi", length 2, so hasMessage is true, while input made only of whitespace
                // gives length 0 and false.
                hasMessage = (trimmedMessage != null ? trimmedMessage.length() : 0) > 0;
            }
            if ((dirtyFlagsLocal & 14) != 0) {
                LiveData<User> userLiveData;
                if (viewModel != null) {
                    userLiveData = viewModel.user;
                } else {
                    userLiveData = null;
                }
                // Observes user in slot 1, which onFieldChange sends to onChangeViewModelUser.
                updateLiveDataRegistration(1, userLiveData);
                if (userLiveData != null) {
                    user = userLiveData.getValue();
                } else {
                    user = null;
                }
                if (user != null) {
                    listInterests = user.getInterests();
                    listPictures = user.getPictures();
                }
                int interestsCount = listInterests != null ? listInterests.size() : 0;
                int picturesCount = listPictures != null ? listPictures.size() : 0;
                onrecycler = interestsCount > 0;
                // The dots need more than one picture, so a user with exactly one picture hides
                // them; the interests list shows with one or more interests. A missing user or a
                // missing list counts as 0.
                ondotsindicator = picturesCount > 1;
            } else {
                // These defaults are never applied, because the block that would use them is gated
                // by the same mask 14 that skipped the computation.
                ondotsindicator = false;
                onrecycler = false;
                user = null;
            }
        } else {
            user = null;
            ondotsindicator = false;
            onrecycler = false;
        }
        if ((dirtyFlagsLocal & 14) != 0) {
            ImageBindingsKt.setVisible(this.dotsIndicator, ondotsindicator);
            // Hands the user, or null, to the included binding; its views refresh when
            // executeBindingsOn runs at the end.
            this.partialUser.setItem(user);
            ImageBindingsKt.setVisible(this.recyclerView, onrecycler);
        }
        if ((dirtyFlagsLocal & 13) != 0) {
            // The untrimmed message is written into the input. TextViewBindingAdapter.setText
            // skips the write when the text already matches, so echoing a value that came from
            // textWatcher does not reset the field.
            TextViewBindingAdapter.setText(this.textInput, message);
            ImageBindingsKt.setVisible(this.actionButton, hasMessage);
        }
        if ((dirtyFlagsLocal & 8) != 0) {
            // Bit 8 is set only by invalidateAll, so the watcher is attached on full refreshes
            // rather than on every message or user change.
            TextViewBindingAdapter.setTextWatcher(this.textInput, null, null, null, this.textWatcher);
        }
        // Runs the included binding's pending work after this binding's own views are set, so it
        // sees the user just handed to setItem.
        executeBindingsOn(this.partialUser);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in the included binding, because its views are refreshed
        // through this binding's executeBindings.
        if (this.partialUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.partialUser.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the message and slot 1 the user, matching the registrations in executeBindings().
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelUser((LiveData) object, fieldId);
        }
        return onChangeViewModelMessage((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelMessage(LiveData<String> rawData, int f_id) {
        // Only a whole-value change sets bit 1. Mask 13 then refreshes just the text input and the
        // action button.
        if (f_id == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUser(LiveData<User> rawData, int f_id) {
        if (f_id == BR._all) {
            synchronized (this) {
                // Bit 2 falls in mask 14, which recomputes the user part: the dots, the interests
                // list and the included binding.
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        this.partialUser.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.viewModel = (UserDetailsViewModel) variable;
            synchronized (this) {
                // Bit 4 lies in both 13 and 14, so a new view model recomputes message and user
                // but leaves the text watcher as it is.
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
