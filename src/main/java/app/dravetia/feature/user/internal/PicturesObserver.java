/*
 * Refills the user screen's picture and interest adapters whenever the observed user changes. A
 * null user, or a user whose picture or interest list is null, becomes an empty list. The screen
 * then empties those lists instead of keeping an earlier user's entries.
 */
package app.dravetia.feature.user.internal;

import app.dravetia.feature.user.UserActivity;

import app.dravetia.login.model.User;
import app.user.interest.InterestAdapter;
import app.user.picture.UserPictureAdapter;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class PicturesObserver implements Observer {

    public final UserActivity activity;

    public PicturesObserver(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        final User item = (User) obj;
        final UserPictureAdapter pictureAdapter = activity.pictureAdapter;
        List pictures;
        if (item == null) pictures = null;
        else pictures = item.getPictures();
        if (pictures == null)
            pictures = EmptyList.INSTANCE;
        Objects.requireNonNull(pictureAdapter);
        Intrinsics.checkNotNullParameter(pictures, "pictures");
        // Clearing before adding replaces the list in place. notifyDataSetChanged then redraws
        // every row, since no finer change is known.
        pictureAdapter.pictures.clear();
        pictureAdapter.pictures.addAll(pictures);
        pictureAdapter.notifyDataSetChanged();
        final InterestAdapter interestAdapter = activity.interestAdapter;
        List interests;
        if (item == null) interests = null;
        else interests = item.getInterests();
        if (interests == null) interests = EmptyList.INSTANCE;
        interestAdapter.setInterests(interests);
    }
}
