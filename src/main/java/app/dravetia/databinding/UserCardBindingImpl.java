/*
 * Binds a User into a card layout by loading the avatar from the user's picture image URL and
 * toggling the online dot. setUser stores the user, sets dirty bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings applies both views whenever either bit is pending.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dravetia.R;
import app.dravetia.login.model.Image;
import app.dravetia.login.model.Picture;
import app.dravetia.login.model.User;
import app.common.ui.ImageBindingsKt;

/**
 * Shows a User's picture URL as the avatar and a onlineDot visible only when the user is online.
 */
public class UserCardBindingImpl extends UserCardBinding {

    /**
     * Only the card view is located by id, in slot 3; slots 0 to 2 are the root, the avatar and
     * the online dot.
     */
    public static final SparseIntArray viewIdKeys = new SparseIntArray();
    public final CoordinatorLayout rootLayout;
    public final ImageView avatarImage;
    public final View onlineDot;
    public long dirtyFlags;

    static {
        viewIdKeys.put(R.id.user_card_view, 3);
    }

    public UserCardBindingImpl(DataBindingComponent dbc, View view) {
        this(dbc, view, ViewDataBinding.mapBindings(dbc, view, 4, null, viewIdKeys));
    }

    private UserCardBindingImpl(DataBindingComponent dbc, View view, Object[] mapBindings) {
        super(dbc, view, 0, (CardView) mapBindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (CoordinatorLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) mapBindings[1];
        this.avatarImage.setTag(null);
        this.onlineDot = (View) mapBindings[2];
        this.onlineDot.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlagsLocal;
        boolean boolOnline;
        String item;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads the user once into a local, so the whole pass works on a single user reference.
        User user = this.user;
        String urlAndroidDatabindingTrim = null;
        Picture picture = null;
        boolean status = false;
        if ((dirtyFlagsLocal & 3) != 0) {
            if (user != null) {
                picture = user.getPicture();
                status = user.isOnline();
            }
            boolOnline = status;
            // The URL stays null unless the whole chain of user, picture and image is present; a
            // missing link at any step leaves it null.
            if (picture != null) {
                Image image = picture.getImage();
                if (image != null) {
                    item = image.getUrl();
                } else {
                    item = null;
                }
                urlAndroidDatabindingTrim = item;
            }
        } else {
            boolOnline = false;
        }
        if ((dirtyFlagsLocal & 3) != 0) {
            // The URL is passed even when it is null, so a user without a picture still reaches
            // loadImage on every pass.
            ImageBindingsKt.loadImage(this.avatarImage, urlAndroidDatabindingTrim);
            // A null user counts as offline and hides the onlineDot.
            ImageBindingsKt.setVisible(this.onlineDot, boolOnline);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This sets the flags rather than ORing into them; bit 2 alone passes the mask 3 test,
            // so the current user is applied again.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 19 matches the id setUser reports to notifyPropertyChanged; other ids return
        // false.
        if (19 == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(User User) {
        // The user is stored before the dirty bit is set, so the rebind that follows reads the new
        // user.
        this.user = User;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }
}
