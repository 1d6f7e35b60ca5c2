/*
 * Abstract binding base for a user card, holding the card view and the User to display. The
 * subclass implements setUser to store the user and schedule the view update.
 */
package app.dravetia.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.dravetia.login.model.User;

public abstract class UserCardBinding extends ViewDataBinding  {

    public final CardView userCardView;
    public UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userCardView = cardView;
    }
    public User user;
    public abstract void setUser(User user);
}
