/*
 * Base binding for a card deck screen. It holds the deck's views, the nested partialImpressions
 * binding and a bindable MainViewModel, and leaves all binding logic to a subclass such as
 * HomeFragmentBinding, whose constructor supplies every view from its mapped bindings array.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dravetia.feature.main.listeners.MainViewModel;

import com.yuyakaido.android.cardstackview.CardStackView;

public abstract class CardDeckBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setVariable and read at the start of its executeBindings. When it
     * is null, every LiveData read there falls back to null or its default.
     */
    @Bindable
    public MainViewModel mViewModel;
    @NonNull
    public final CardStackView cardStackView;
    @NonNull
    public final ImageButton chatButton;
    @NonNull
    public final Button emptyDeckPreferencesButton;
    @NonNull
    public final AnimationBinding partialImpressions;
    @NonNull
    public final Button incompletePreferencesButton;
    @NonNull
    public final LinearLayout locationLayout;
    @NonNull
    public final ImageButton profileButton;

    public CardDeckBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                              int _localFieldCount, CardStackView cardStackView, ImageButton chatButton,
                              Button emptyDeckPreferencesButton, AnimationBinding partialImpressions,
                              Button incompletePreferencesButton, LinearLayout locationLayout,
                              ImageButton profileButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardStackView = cardStackView;
        this.chatButton = chatButton;
        this.emptyDeckPreferencesButton = emptyDeckPreferencesButton;
        // This is a child binding rather than a view. The subclass forwards invalidation, the
        // lifecycle owner and pending-binding checks to it, and sets its checked and enabled
        // values.
        this.partialImpressions = partialImpressions;
        this.incompletePreferencesButton = incompletePreferencesButton;
        this.locationLayout = locationLayout;
        this.profileButton = profileButton;
    }
}
