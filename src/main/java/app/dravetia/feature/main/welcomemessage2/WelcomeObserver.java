/*
 * Refreshes the welcome message screen's picture and interest lists whenever the observed user
 * changes. A null user, or null lists, count as empty, so both adapters are cleared instead of
 * keeping old data.
 */
package app.dravetia.feature.main.welcomemessage2;

import androidx.lifecycle.Observer;

import app.dravetia.feature.main.welcomemessage.WelcomeMessageActivity;
import app.dravetia.login.model.Interest;
import app.dravetia.login.model.User;
import app.user.interest.InterestAdapter;
import app.user.picture.UserPictureAdapter;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class WelcomeObserver implements Observer {
    public final WelcomeMessageActivity activity;

    public WelcomeObserver(WelcomeMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        User user = (User) o;
        UserPictureAdapter pictureAdapter = activity.pictureAdapter;
        List interests = null;
        List pictures;
        if (user == null) {
            pictures = null;
        } else {
            pictures = user.getPictures();
        }
        if (pictures == null) {
            pictures = EmptyList.INSTANCE;
        }
        // The picture list is replaced in place and the whole adapter is then redrawn; clearing
        // before addAll keeps pictures from the previous user from lingering.
        pictureAdapter.pictures.clear();
        pictureAdapter.pictures.addAll(pictures);
        pictureAdapter.notifyDataSetChanged();
        InterestAdapter interestAdapter = activity.interestAdapter;
        if (user != null) {
            List<Interest> userInterests = user.getInterests();
            if (userInterests != null) {
                // The user's interests are passed through CollectionsKt.take with the argument 3 before
                // display.
                interests = CollectionsKt.take(userInterests, 3);
            }
        }
        // For example, a user with five interests shows the first three, while a null user or null
        // interests gives an empty list.
        interestAdapter.setInterests(interests == null ? EmptyList.INSTANCE : interests);
    }
}
