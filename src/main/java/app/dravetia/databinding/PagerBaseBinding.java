/*
 * Holds a RegisterViewModel field and three view references: a skip button, a dots indicator and a
 * ViewPager2. The concrete binding passes them in this constructor order, and the view model is
 * set and rebound only through the subclass's setVariable.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.dravetia.feature.authentication.register2.RegisterViewModel;

public abstract class PagerBaseBinding extends ViewDataBinding {
    public RegisterViewModel mViewModel;
    @NonNull
    public final ImageButton skipButton;
    @NonNull
    public final DotsIndicator dotsIndicator;
    @NonNull
    public final ViewPager2 viewPager;
    public PagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton skipButton, DotsIndicator dotsIndicator, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skipButton = skipButton;
        this.dotsIndicator = dotsIndicator;
        this.viewPager = viewPager;
    }
}
