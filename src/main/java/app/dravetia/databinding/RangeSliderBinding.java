package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.RangeSlider;

import app.dravetia.feature.filter2.FilterViewModel;

/**
 * Base for the filter screen binding: two range sliders for age and distance, a back button and a
 * locationLayout with a save button, backed by a FilterViewModel.
 */
public abstract class RangeSliderBinding extends ViewDataBinding {

  public final RangeSlider ageSlider;

  public final ImageButton backButton;

  public final RangeSlider distanceSlider;

  public final LinearLayout locationLayout;

  public final Button saveButton;

  // Fields
  public FilterViewModel viewModel;

  public RangeSliderBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final RangeSlider ageSlider, final ImageButton backButton,
      final RangeSlider distanceSlider, final LinearLayout locationLayout, final Button saveButton) {
    super(bindingComponent, root, localFieldCount);
    this.ageSlider = ageSlider;
    this.backButton = backButton;
    this.distanceSlider = distanceSlider;
    this.locationLayout = locationLayout;
    this.saveButton = saveButton;
  }
}
