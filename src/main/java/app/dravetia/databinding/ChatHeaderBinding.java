/*
 * Binds a chat header and message input to a ChatViewModel through three LiveData values: the
 * input text (sendResult), the relation state and a loading flag. setVariable or a LiveData change
 * sets a dirty bit and schedules a rebind. executeBindings then snapshots the bits, re-reads only
 * the sources whose bits are set, derives text, drawable and visibility values, and writes only
 * the views those bits touch. Edits in messageInput flow back into sendResult through
 * typingCallback, so the input is two-way. Bits 0x1, 0x2 and 0x4 mark the three LiveData values,
 * 0x8 a new view model and 0x10 a full invalidation.
 */
package app.dravetia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.feature.relation.chat2.ChatViewModel;
import app.dravetia.login.model.Image;
import app.dravetia.login.model.Picture;
import app.dravetia.login.model.Relation;
import app.dravetia.login.model.User;
import app.dravetia.profile.RelationStatus;
import app.common.ui.ImageBindingsKt;

public class ChatHeaderBinding extends ChatBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The four views without a binding expression are found by id into slots 10 to 13. Slots 0
        // to 9 hold tagged views, so the array has 14 entries.
        sViewsWithIds.put(R.id.back_image_button, 10);
        sViewsWithIds.put(R.id.user_linear_layout, 11);
        sViewsWithIds.put(R.id.more_button, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
    }

    /**
     * Fires on each text change of messageInput, once executeBindings attaches it on a full
     * invalidation. It writes the current text into the view model's sendResult and skips the
     * write while there is no view model or LiveData. sendResult is also observed and rendered
     * into messageInput, so the round trip relies on TextViewBindingAdapter.setText leaving
     * unchanged text alone.
     */
    public InverseBindingListener typingCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.input
            String callbackArg_0 = TextViewBindingAdapter.getTextString(messageInput);
            ChatViewModel viewModel = ChatHeaderBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelInput = viewModel.sendResult;
                if (viewModelInput != null) {
                    viewModelInput.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10. Every setter,
     * change handler and executeBindings writes it under this instance's lock.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final View onlineDot;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView blockedView;
    @NonNull
    public final LinearLayout inputLayout;
    @NonNull
    public final ProgressBar chatSendProgress;

    public ChatHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ChatHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData slots, matching ids 0 to 2 passed to updateLiveDataRegistration and
        // dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (ImageButton) bindings[10] // R.id.back_image_button
            , (ImageButton) bindings[8]
            , (EditText) bindings[7]
            , (ImageButton) bindings[12] // R.id.more_button
            , (RecyclerView) bindings[13] // R.id.recycler_view
            , (LinearLayout) bindings[11] // R.id.user_linear_layout
            );
        // Each setTag(null) clears the layout tag the mapper used to find that view. The root then
        // carries this binding under R.id.dataBinding, so the binding can be looked up from the
        // view.
        this.sendButton.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.onlineDot = (View) bindings[2];
        this.onlineDot.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.statusView = (TextView) bindings[4];
        this.statusView.setTag(null);
        this.blockedView = (TextView) bindings[5];
        this.blockedView.setTag(null);
        this.inputLayout = (LinearLayout) bindings[6];
        this.inputLayout.setTag(null);
        this.chatSendProgress = (ProgressBar) bindings[9];
        this.chatSendProgress.setTag(null);
        this.messageInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every guard in executeBindings, because each mask (0x19, 0x1a,
                // 0x1c, 0x10) includes it. All views are therefore refreshed and the text watcher
                // is attached.
                dirtyFlags = 0x10L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            // A new view model sets 0x8, which is in every LiveData mask. All three sources are
            // then re-read and their observers move to the new view model's LiveData.
            this.mViewModel = (ChatViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData reports a change. The slot id tells which source it
        // was, and returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInput((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelRelationLiveData((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInput(MutableLiveData ViewModelInput, int fieldId) {
        // Only a whole-object change (BR._all) marks the input dirty; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRelationLiveData(LiveData ViewModelRelationLiveData, int fieldId) {
        switch (fieldId) {
            // LiveData reports its changes with field id 0, so only that id sets the relation bit.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData ViewModelLoading, int fieldId) {
        switch (fieldId) {
            // Same rule for the loading flag, which sets 0x4.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatViewModel viewModel = mViewModel;
        String viewModelInput;
        Drawable sendButtonDrawable;
        Relation viewModelRelationLiveDataData;
        boolean viewModelRelationLiveDataDataUserTyping;
        String viewModelRelationLiveDataDataUserName;
        boolean viewModelRelationLiveDataDataUserOnline;
        boolean viewModelRelationLiveDataDataUserBlocked;
        String statusViewText;
        String blockedViewText;
        boolean viewModelRelationLiveDataDataUserNotBlocked;
        String viewModelRelationLiveDataDataUserPictureImageUrl;
        Boolean viewModelLoadingValue;
        boolean viewModelNotLoading;

        // 0x1f covers every source and variable bit; when none is set, the else branch leaves all
        // values at null or false.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is the input bit plus the view model and full-invalidation bits, the only cases
            // in which the input text can differ.
            long inputFlags = dirtyFlags & 0x19L;
            if (inputFlags != 0) {
                LiveData viewModelInputLiveData = null;
                if (viewModel != null) {
                    viewModelInputLiveData = viewModel.sendResult;
                }
                // Moves observation slot 0 to the current LiveData, or clears it when there is
                // none, so a replaced view model stops feeding this binding.
                updateLiveDataRegistration(0, viewModelInputLiveData);
                if (viewModelInputLiveData != null) {
                    viewModelInput = (String) viewModelInputLiveData.getValue();
                } else {
                    viewModelInput = null;
                }
                String viewModelInputTrim = null;
                if (viewModelInput != null) {
                    viewModelInputTrim = viewModelInput.trim();
                }
                // Whitespace-only input counts as empty: "  hi " trims to "hi" (length 2), while "
                // " trims to "" (length 0).
                boolean viewModelInputTrimLength0 = (viewModelInputTrim != null ? viewModelInputTrim.length() : 0) > 0;
                if (inputFlags != 0) {
                    if (viewModelInputTrimLength0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Nonempty trimmed input shows the send icon, otherwise the camera icon; for "   "
                // the camera icon stays.
                sendButtonDrawable = AppCompatResources.getDrawable(sendButton.getContext(), viewModelInputTrimLength0 ? R.drawable.ic_send : R.drawable.ic_camera);
            } else {
                viewModelInput = null;
                sendButtonDrawable = null;
            }
            // 0x1a is the relation bit plus the view model and full-invalidation bits.
            long relationChanged = dirtyFlags & 0x1aL;
            if (relationChanged != 0) {
                LiveData viewModelRelationLiveData = null;
                if (viewModel != null) {
                    viewModelRelationLiveData = viewModel.relationState;
                }
                updateLiveDataRegistration(1, viewModelRelationLiveData);
                if (viewModelRelationLiveData != null) {
                    viewModelRelationLiveDataData = (Relation) viewModelRelationLiveData.getValue();
                } else {
                    viewModelRelationLiveDataData = null;
                }
                User viewModelRelationLiveDataDataUser;
                // A null relation gives a null user and typing false, and the user fields below
                // then default to null and false.
                if (viewModelRelationLiveDataData != null) {
                    viewModelRelationLiveDataDataUser = viewModelRelationLiveDataData.getUser();
                    viewModelRelationLiveDataDataUserTyping = viewModelRelationLiveDataData.isTypingNow();
                } else {
                    viewModelRelationLiveDataDataUser = null;
                    viewModelRelationLiveDataDataUserTyping = false;
                }
                if (relationChanged != 0) {
                    if (viewModelRelationLiveDataDataUserTyping) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                Picture viewModelRelationLiveDataDataUserPicture;
                if (viewModelRelationLiveDataDataUser != null) {
                    viewModelRelationLiveDataDataUserName = viewModelRelationLiveDataDataUser.getName();
                    viewModelRelationLiveDataDataUserOnline = viewModelRelationLiveDataDataUser.isOnline();
                    viewModelRelationLiveDataDataUserBlocked = viewModelRelationLiveDataDataUser.isBlocked();
                    viewModelRelationLiveDataDataUserPicture = viewModelRelationLiveDataDataUser.getPicture();
                } else {
                    viewModelRelationLiveDataDataUserName = null;
                    viewModelRelationLiveDataDataUserPicture = null;
                    viewModelRelationLiveDataDataUserOnline = false;
                    viewModelRelationLiveDataDataUserBlocked = false;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelRelationLiveDataDataUserOnline) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    // The blocked branch sets 0x4000 and the unblocked branch sets 0x2000; 0x2000
                    // is read below to choose relationNotActive.
                    if (viewModelRelationLiveDataDataUserBlocked) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // For the text, typing wins over online: typing gives chat_is_typing, and anything
                // else gives general_online, even when offline. When the user is offline and not
                // typing, the view is hidden below.
                statusViewText = statusView.getResources().getString(viewModelRelationLiveDataDataUserTyping ? R.string.chat_is_typing : R.string.general_online);
                // Built on every relation pass, whether or not the user is blocked; a null name is
                // passed to the format unchanged.
                blockedViewText = blockedView.getResources().getString(R.string.chat_user_blocked, viewModelRelationLiveDataDataUserName);
                viewModelRelationLiveDataDataUserNotBlocked = !viewModelRelationLiveDataDataUserBlocked;
                if ((dirtyFlags & 0x1aL) != 0) {
                    // Sets 0x1000 when the user is not blocked, read below to choose
                    // relationActive.
                    if (viewModelRelationLiveDataDataUserNotBlocked) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                Image viewModelRelationLiveDataDataUserPictureImage;
                if (viewModelRelationLiveDataDataUserPicture != null) {
                    viewModelRelationLiveDataDataUserPictureImage = viewModelRelationLiveDataDataUserPicture.getImage();
                } else {
                    viewModelRelationLiveDataDataUserPictureImage = null;
                }
                // Any missing link in relation, user, picture or image leaves the avatar URL null.
                viewModelRelationLiveDataDataUserPictureImageUrl = viewModelRelationLiveDataDataUserPictureImage != null ? viewModelRelationLiveDataDataUserPictureImage.getUrl() : null;
            } else {
                blockedViewText = null;
                viewModelRelationLiveDataDataUserNotBlocked = false;
                viewModelRelationLiveDataData = null;
                viewModelRelationLiveDataDataUserName = null;
                statusViewText = null;
                viewModelRelationLiveDataDataUserPictureImageUrl = null;
                viewModelRelationLiveDataDataUserTyping = false;
                viewModelRelationLiveDataDataUserOnline = false;
                viewModelRelationLiveDataDataUserBlocked = false;
            }
            // 0x1c is the loading bit plus the view model and full-invalidation bits.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                updateLiveDataRegistration(2, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingValue = (Boolean) viewModelLoading.getValue();
                } else {
                    viewModelLoadingValue = null;
                }
                // safeUnbox treats a null loading value as false, so the send button shows until
                // loading is set to true.
                viewModelNotLoading = !ViewDataBinding.safeUnbox(viewModelLoadingValue);
            } else {
                viewModelLoadingValue = null;
                viewModelNotLoading = false;
            }
        } else {
            viewModelLoadingValue = null;
            viewModelInput = null;
            sendButtonDrawable = null;
            blockedViewText = null;
            viewModelRelationLiveDataDataUserNotBlocked = false;
            viewModelRelationLiveDataData = null;
            viewModelRelationLiveDataDataUserName = null;
            viewModelNotLoading = false;
            statusViewText = null;
            viewModelRelationLiveDataDataUserPictureImageUrl = null;
            viewModelRelationLiveDataDataUserTyping = false;
            viewModelRelationLiveDataDataUserOnline = false;
            viewModelRelationLiveDataDataUserBlocked = false;
        }
        long relationFlags = dirtyFlags & 0x1aL;
        // the status line shows while the user is online or typing
        boolean statusViewVisible;
        if (relationFlags != 0) {
            // Online and idle shows general_online, offline and typing shows chat_is_typing, and
            // offline and idle hides the line.
            statusViewVisible = viewModelRelationLiveDataDataUserOnline || viewModelRelationLiveDataDataUserTyping;
        } else {
            statusViewVisible = false;
        }
        boolean relationActive;
        boolean relationNotActive;
        // 0x1000 and 0x2000 are set only in the relation branch above, and only when the user is
        // not blocked, so both stay false for a blocked user.
        if ((dirtyFlags & 0x3000L) != 0) {
            RelationStatus viewModelRelationLiveDataDataStatus = null;
            if (viewModelRelationLiveDataData != null) {
                viewModelRelationLiveDataDataStatus = viewModelRelationLiveDataData.getStatus();
            }
            // relationActive needs an unblocked user with status ACTIVE. relationNotActive needs
            // an unblocked user with any other status, including a null status or a null relation.
            relationActive = (dirtyFlags & 0x1000L) != 0 && viewModelRelationLiveDataDataStatus == RelationStatus.ACTIVE;
            relationNotActive = (dirtyFlags & 0x2000L) != 0 && viewModelRelationLiveDataDataStatus != RelationStatus.ACTIVE;
        } else {
            relationNotActive = false;
            relationActive = false;
        }
        boolean inputLayoutVisible;
        boolean blockedViewVisible;
        if (relationFlags != 0) {
            // Unblocked and ACTIVE shows the input and hides the blocked note. Unblocked and not
            // ACTIVE hides the input and shows the note. Blocked hides the input and shows the
            // note whatever the status.
            inputLayoutVisible = viewModelRelationLiveDataDataUserNotBlocked ? relationActive : false;
            blockedViewVisible = viewModelRelationLiveDataDataUserBlocked ? true : relationNotActive;
        } else {
            inputLayoutVisible = false;
            blockedViewVisible = false;
        }
        // Writes the drawable and the text together, under the same 0x19 guard that computed them.
        if ((dirtyFlags & 0x19L) != 0) {
            this.sendButton.setImageDrawable(sendButtonDrawable);
            TextViewBindingAdapter.setText(this.messageInput, viewModelInput);
        }
        // The send button and progress bar swap: loading true hides the button and passes true to
        // the progress bar.
        if ((dirtyFlags & 0x1cL) != 0) {
            ImageBindingsKt.setVisible(this.sendButton, viewModelNotLoading);
            ImageBindingsKt.setVisible(this.chatSendProgress, viewModelLoadingValue);
        }
        if (relationFlags != 0) {
            // All eight header writes share the relation guard, so a change in input or loading
            // alone leaves the header untouched.
            ImageBindingsKt.loadImage(this.avatarView, viewModelRelationLiveDataDataUserPictureImageUrl);
            ImageBindingsKt.setVisible(this.onlineDot, viewModelRelationLiveDataDataUserOnline);
            TextViewBindingAdapter.setText(this.nameView, viewModelRelationLiveDataDataUserName);
            TextViewBindingAdapter.setText(this.statusView, statusViewText);
            ImageBindingsKt.setVisible(this.statusView, statusViewVisible);
            TextViewBindingAdapter.setText(this.blockedView, blockedViewText);
            ImageBindingsKt.setVisible(this.blockedView, blockedViewVisible);
            ImageBindingsKt.setVisible(this.inputLayout, inputLayoutVisible);
        }
        // The watcher is attached only on a full invalidation, not on each text or view model
        // change. typingCallback reads mViewModel when it fires, so a later view model is still
        // reached.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, typingCallback);
        }
    }
}
