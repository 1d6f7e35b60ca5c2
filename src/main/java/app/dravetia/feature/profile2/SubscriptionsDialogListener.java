package app.dravetia.feature.profile2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.dravetia.feature.profile.ProfileActivity;
import app.dravetia.feature.subscriptions.SubscriptionsActivity;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Dialog button handler that opens the subscriptions screen; used by the picture limit dialog.
 */
public final class SubscriptionsDialogListener implements DialogInterface.OnClickListener {
    public final ProfileActivity activity;

    public SubscriptionsDialogListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.activity;
        KClass kClass = Reflection.getOrCreateKotlinClass(SubscriptionsActivity.class);
        Class javaClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
        context.startActivity(new Intent(context, javaClass));
    }
}
