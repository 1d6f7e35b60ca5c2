/*
 * Declares the typed holder for a profile settings screen: a button, a switch, and a set of
 * included row and picture-input layouts, each exposed through its own nested binding. It is
 * abstract, so a concrete subclass supplies the binding logic, while this class only keeps the
 * view references passed in at construction.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.dravetia.feature.profile2.ProfileViewModel;

public abstract class ContentSettingsBinding extends ViewDataBinding {

    /**
     * Not set by the constructor, so it stays null until assigned, and unlike the view fields it
     * is not final.
     */
    public ProfileViewModel viewModel;
    public final ImageButton actionButton;
    public final TextBinding2 interestsRow;
    public final TextBinding2 settingsRow;
    public final TextBinding2 subscriptionRow;
    public final SwitchCompat invisibleSwitch;
    /**
     * Eight picture slots follow, each an included text-input layout with its own nested binding.
     */
    public final TextInputBinding eighthPicture;
    public final TextInputBinding fifthPicture;
    public final TextInputBinding firstPicture;
    public final TextInputBinding fourthPicture;
    public final TextInputBinding secondPicture;
    public final TextInputBinding seventhPicture;
    public final TextInputBinding sixthPicture;
    public final TextInputBinding thirdPicture;
    public final TextBinding2 ownProfileRow;
    public final TextBinding2 filterRow;
    public final TextBinding2 detailsRow;

    /**
     * Receives views and nested bindings that already exist and only stores them. The first three
     * arguments go straight to ViewDataBinding, where _localFieldCount sizes the set of observable
     * fields the subclass tracks.
     */
    public ContentSettingsBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ImageButton actionButton, final TextBinding2 interestsRow,
        final TextBinding2 settingsRow,
        final TextBinding2 subscriptionRow,
        final SwitchCompat invisibleSwitch,
        final TextInputBinding eighthPicture,
        final TextInputBinding fifthPicture,
        final TextInputBinding firstPicture,
        final TextInputBinding fourthPicture,
        final TextInputBinding secondPicture,
        final TextInputBinding seventhPicture,
        final TextInputBinding sixthPicture,
        final TextInputBinding thirdPicture,
        final TextBinding2 ownProfileRow,
        final TextBinding2 filterRow,
        final TextBinding2 detailsRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.interestsRow = interestsRow;
        this.settingsRow = settingsRow;
        this.subscriptionRow = subscriptionRow;
        this.invisibleSwitch = invisibleSwitch;
        this.eighthPicture = eighthPicture;
        this.fifthPicture = fifthPicture;
        this.firstPicture = firstPicture;
        this.fourthPicture = fourthPicture;
        this.secondPicture = secondPicture;
        this.seventhPicture = seventhPicture;
        this.sixthPicture = sixthPicture;
        this.thirdPicture = thirdPicture;
        this.ownProfileRow = ownProfileRow;
        this.filterRow = filterRow;
        this.detailsRow = detailsRow;
    }
}
