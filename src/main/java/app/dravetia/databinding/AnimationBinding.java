/*
 * Abstract data binding base for a layout with a Lottie animation view between a left and a right
 * image button. It exposes two flags that a concrete subclass applies through its abstract
 * setters.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final ImageButton leftButton;
    public final ImageButton rightButton;
    /**
     * These are boxed Booleans, so null is a possible state separate from true and false.
     */
    public Boolean checked;
    public Boolean enabled;

    public AnimationBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieAnimationView, ImageButton imageButton, ImageButton imageButton2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = lottieAnimationView;
        this.leftButton = imageButton;
        this.rightButton = imageButton2;
    }

    public abstract void setEnabled(Boolean isEnabled);
    public abstract void setChecked(Boolean isChecked);
}
