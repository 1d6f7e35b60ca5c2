package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dravetia.feature.profile.settings.listeners.SettingsViewModel;

/**
 * Holds the settings toolbar: six action slots, a navigation button and a submit button.
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public SettingsViewModel viewModel;
    @NonNull
    public final TextBinding2 toolbarAction1;
    @NonNull
    public final ImageButton toolbarButton;
    @NonNull
    public final TextBinding2 toolbarAction2;
    @NonNull
    public final TextBinding2 toolbarAction3;
    @NonNull
    public final TextBinding2 toolbarAction4;
    @NonNull
    public final TextBinding2 toolbarAction5;
    @NonNull
    public final TextBinding2 toolbarAction6;
    @NonNull
    public final Button toolbarSubmitButton;
    /**
     * The action buttons are interleaved with toolbarButton at the second position, so callers
     * must pass them exactly in this order.
     */
    public ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextBinding2 toolbarAction1, ImageButton toolbarButton, TextBinding2 toolbarAction2,
            TextBinding2 toolbarAction3, TextBinding2 toolbarAction4, TextBinding2 toolbarAction5,
            TextBinding2 toolbarAction6, Button toolbarSubmitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarAction1 = toolbarAction1;
        this.toolbarButton = toolbarButton;
        this.toolbarAction2 = toolbarAction2;
        this.toolbarAction3 = toolbarAction3;
        this.toolbarAction4 = toolbarAction4;
        this.toolbarAction5 = toolbarAction5;
        this.toolbarAction6 = toolbarAction6;
        this.toolbarSubmitButton = toolbarSubmitButton;
    }
}
