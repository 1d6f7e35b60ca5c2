/*
 * Concrete binding for the map layout that shows the view model's place name in a text view and
 * hides the surrounding query layout when there is no name. Setting the view model, or a change in
 * its placeName LiveData, sets a dirty bit and requests a rebind. executeBindings then reads the
 * current value, renews the LiveData observation and applies the text and visibility. dirtyFlags
 * uses bit 1 for a placeName change, bit 2 for a new view model and bit 4 for invalidateAll, and
 * all three fall inside the mask 7, so each leads to the same update.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.feature.filter.location.listeners.LocationViewModel;
import app.common.ui.ImageBindingsKt;

public class MapBindingImpl extends MapBinding {

    /**
     * Maps view ids to slots 3 to 6 of the mapBindings array; slots 0 to 2 are the root layout,
     * the query layout and the name text.
     */
    public static final SparseIntArray viewIdKeys = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final LinearLayout queryLayout;
    public final TextView nameText;
    public long dirtyFlags;

    static {
        viewIdKeys.put(R.id.close_image_button, 3);
        viewIdKeys.put(R.id.select_button, 4);
        viewIdKeys.put(R.id.google_maps_fragment, 5);
        viewIdKeys.put(R.id.center_map_to_user_location_image_button, 6);
    }

    public MapBindingImpl(DataBindingComponent dbc, View view) {
        this(dbc, view, ViewDataBinding.mapBindings(dbc, view, 7, null, viewIdKeys));
    }

    private MapBindingImpl(DataBindingComponent dbc, View view, Object[] mapBindings) {
        // Slots are passed by position: 6 is the center-location button, 3 the close button, 5 the
        // map fragment container and 4 the select button, matching viewIdKeys.
        super(dbc, view, 1, (ImageButton) mapBindings[6], (ImageButton) mapBindings[3], (FragmentContainerView) mapBindings[5], (Button) mapBindings[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.queryLayout = (LinearLayout) mapBindings[1];
        this.queryLayout.setTag(null);
        this.nameText = (TextView) mapBindings[2];
        this.nameText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlagsLocal;
        String item;
        boolean hasQuery = false;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LocationViewModel locationViewModel = this.viewModel;
        String queryAndroidDatabindingTrim = null;
        LiveData<String> query = null;
        if ((dirtyFlagsLocal & 7) != 0) {
            if (locationViewModel != null) {
                query = locationViewModel.placeName;
            }
            // Registers the LiveData in local field slot 0, so its changes reach onFieldChange
            // with id 0. Passing null when there is no view model drops any earlier registration
            // in that slot.
            updateLiveDataRegistration(0, query);
            if (query != null) {
                item = query.getValue();
            } else {
                item = null;
            }
            queryAndroidDatabindingTrim = item;
            // Only null hides the query layout. For example, a placeName holding a value shows the
            // layout with that text, while a missing view model or a LiveData with no value gives
            // null, which hides the layout and empties the text.
            hasQuery = queryAndroidDatabindingTrim != null;
        }
        if ((dirtyFlagsLocal & 7) != 0) {
            ImageBindingsKt.setVisible(this.queryLayout, hasQuery);
            TextViewBindingAdapter.setText(this.nameText, queryAndroidDatabindingTrim);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags instead of ORing into them. Bit 4 lies inside the mask 7
            // tested in executeBindings, so the next pass rereads everything.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelQuery((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelQuery(LiveData<String> rawData, int f_id) {
        // Only the whole-value change id marks the LiveData dirty; any other field id returns
        // false and schedules nothing.
        if (f_id == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.viewModel = (LocationViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
