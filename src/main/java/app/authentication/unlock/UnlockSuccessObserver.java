/*
 * Handles any change of the observed value, whatever it holds, by routing the unlocked user
 * onward. It picks the target screen from the launching intent's action, then copies that action
 * and all extras onto the new intent. It starts that screen and finishes the unlock screen. Three
 * actions have their own screens; null or any other action goes to MainActivity.
 */
package app.authentication.unlock;

import android.app.Activity;
import android.content.Intent;

import app.dravetia.feature.authentication.accesscode.unlock.UnlockAccessCodeActivity;
import app.dravetia.feature.main.MainActivity;
import app.dravetia.feature.relation.chat.ChatActivity;
import app.dravetia.feature.relation.chats.ChatsActivity;
import app.dravetia.feature.relation.invites.InvitesActivity;

import androidx.lifecycle.Observer;

public final class UnlockSuccessObserver implements Observer {

    public final UnlockAccessCodeActivity activity;

    public UnlockSuccessObserver(UnlockAccessCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Intent intent;

        // Open the screen that matches the intent action, the main screen otherwise
        String action = activity.getIntent().getAction();
        route: {
            if (action != null) {
                // The hash is only a fast filter; each branch still checks equals, so a different
                // string with a matching hash falls through to MainActivity.
                int hashCode = action.hashCode();
                if (hashCode != -1936093527) {
                    if (hashCode != -173527376) {
                        if (hashCode == 589852244 && action.equals("relation_pending")) {
                            intent = new Intent(activity, InvitesActivity.class);
                            break route;
                        }

                    } else if (action.equals("message_created")) {
                        intent = new Intent(activity, ChatActivity.class);
                        break route;
                    }
                } else if (action.equals("relation_active")) {
                    intent = new Intent(activity, ChatsActivity.class);
                    break route;
                }
            }

            // For example, "relation_pending" opens InvitesActivity, while a null action or
            // "other" lands here.
            intent = new Intent(activity, MainActivity.class);
        }
        intent.setAction(activity.getIntent().getAction());
        // replaceExtras carries over the full payload that opened the unlock screen, so the target
        // screen receives the same data.
        intent.replaceExtras(activity.getIntent());
        activity.startActivity(intent);
        // Finishing removes the unlock screen, so back from the target screen does not return to
        // it.
        activity.finish();
    }
}
