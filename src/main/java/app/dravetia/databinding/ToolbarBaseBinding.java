/*
 * Holds a SettingsViewModel field and the settings views: six TextBinding2 items for access code,
 * account deletion, logout, privacy policy, support and terms, plus a back button and a
 * copy-version button. A concrete binding passes them to the constructor, where each is stored
 * once in a final field.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dravetia.feature.profile.settings.listeners.SettingsViewModel;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    /**
     * Public and mutable with no setter here, so writing it directly does not schedule a rebind.
     */
    public SettingsViewModel viewModel;
    @NonNull
    public final TextBinding2 accessCodeItem;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextBinding2 deleteAccountItem;
    @NonNull
    public final TextBinding2 logoutItem;
    @NonNull
    public final TextBinding2 privacyPolicyItem;
    @NonNull
    public final TextBinding2 supportItem;
    @NonNull
    public final TextBinding2 termsItem;
    /**
     * The last constructor argument, after all six TextBinding2 items.
     */
    @NonNull
    public final Button copyVersionButton;
    /**
     * The action buttons are interleaved with backButton at the second position, so callers
     * must pass them exactly in this order.
     */
    public ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextBinding2 accessCodeItem, ImageButton backButton, TextBinding2 deleteAccountItem,
            TextBinding2 logoutItem, TextBinding2 privacyPolicyItem, TextBinding2 supportItem,
            TextBinding2 termsItem, Button copyVersionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accessCodeItem = accessCodeItem;
        this.backButton = backButton;
        this.deleteAccountItem = deleteAccountItem;
        this.logoutItem = logoutItem;
        this.privacyPolicyItem = privacyPolicyItem;
        this.supportItem = supportItem;
        this.termsItem = termsItem;
        this.copyVersionButton = copyVersionButton;
    }
}
