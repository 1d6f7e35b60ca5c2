package app.dravetia.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.dravetia.feature.profile2.ProfileViewModel;

/**
 * Holds the views of the settings layout. Every view field is assigned once in the constructor;
 * viewModel is not set here and starts as null.
 */
public abstract class ContentSettingsBinding extends ViewDataBinding {

    public ProfileViewModel viewModel;
    public final ImageButton actionButton;
    public final TextBinding2 detailRow;
    public final TextBinding2 panelOne;
    public final TextBinding2 panelTwo;
    public final SwitchCompat invisibleSwitch;
    public final TextInputBinding eighthInput;
    public final TextInputBinding fifthInput;
    public final TextInputBinding firstInput;
    public final TextInputBinding fourthInput;
    public final TextInputBinding secondInput;
    public final TextInputBinding seventhInput;
    public final TextInputBinding sixthInput;
    public final TextInputBinding thirdInput;
    public final TextBinding2 panelThree;
    public final TextBinding2 subtitleRow;
    public final TextBinding2 titleRow;

    /**
     * Each view argument is stored in the field of the same name, so callers must pass the views
     * in this exact parameter order.
     */
    public ContentSettingsBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ImageButton actionButton, final TextBinding2 detailRow,
        final TextBinding2 panelOne,
        final TextBinding2 panelTwo,
        final SwitchCompat enableSwitch,
        final TextInputBinding eighthInput,
        final TextInputBinding fifthInput,
        final TextInputBinding firstInput,
        final TextInputBinding fourthInput,
        final TextInputBinding secondInput,
        final TextInputBinding seventhInput,
        final TextInputBinding sixthInput,
        final TextInputBinding thirdInput,
        final TextBinding2 panelThree,
        final TextBinding2 subtitleRow,
        final TextBinding2 titleRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.detailRow = detailRow;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.invisibleSwitch = enableSwitch;
        this.eighthInput = eighthInput;
        this.fifthInput = fifthInput;
        this.firstInput = firstInput;
        this.fourthInput = fourthInput;
        this.secondInput = secondInput;
        this.seventhInput = seventhInput;
        this.sixthInput = sixthInput;
        this.thirdInput = thirdInput;
        this.panelThree = panelThree;
        this.subtitleRow = subtitleRow;
        this.titleRow = titleRow;
    }
}
