/*
 * Abstract data binding base for a map screen, holding the center-location, close and select
 * buttons and the LocationViewModel that the layout reads.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.dravetia.feature.filter.location.listeners.LocationViewModel;

public abstract class MapBinding extends ViewDataBinding {
    public final ImageButton centerLocationButton;
    public final ImageButton closeButton;
    public final Button selectButton;
    /**
     * MapBindingImpl sets this through setVariable, which also marks the bindings dirty. Assigning
     * the field directly schedules no view update.
     */
    public LocationViewModel viewModel;

    public MapBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imageButton, ImageButton imageButton2, FragmentContainerView fragmentContainerView, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerLocationButton = imageButton;
        this.closeButton = imageButton2;
        this.selectButton = button;
    }
}
