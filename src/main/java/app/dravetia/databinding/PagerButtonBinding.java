/*
 * Binds a paged registration screen's controls to a RegisterViewModel. The loading LiveData swaps
 * the submit button for a progress bar, the step LiveData hides the skip button on the Name step,
 * and a click on submit calls submit on the view model. Change sources set dirty bits (0x1
 * loading, 0x2 step, 0x4 view model, 0x8 full invalidation) and request a rebind; executeBindings
 * reads only the sources whose bits are set and writes only the views they touch.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.generated.callback.OnClickListener;
import app.dravetia.feature.authentication.register2.RegisterViewModel;
import app.common.ui.ImageBindingsKt;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class PagerButtonBinding extends PagerBaseBinding implements OnClickListener.Listener  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The dots indicator and pager have no binding expressions and are found by id into slots
        // 4 and 5; slots 0 to 3 hold tagged views.
        sViewsWithIds.put(R.id.dots_indicator, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button submitButton;

    /**
     * Created once in the constructor with callback id 1; it forwards clicks to
     * _internalCallbackOnClick on this binding.
     */
    public final View.OnClickListener clickListener;
    public PagerButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PagerButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: 0 for loading and 1 for step, matching onFieldChange.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[1]
            , (DotsIndicator) bindings[4] // R.id.dots_indicator
            , (ViewPager2) bindings[5] // R.id.view_pager
            );
        this.skipButton.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Must exist before the first binding pass, which attaches it on bit 0x8.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            this.mViewModel = (RegisterViewModel) variable;
            synchronized(this) {
                // 0x4 falls in both the 0xd and 0xe masks, so a new view model re-reads loading
                // and step and moves both observers.
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelStep((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData ViewModelLoading, int fieldId) {
        switch (fieldId) {
            // LiveData changes arrive with field id 0; returning true tells the base class to
            // rebind.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStep(MutableLiveData ViewModelStep, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegisterViewModel viewModel = mViewModel;
        Boolean viewModelLoadingValue = null;
        RegisterViewModel.Step viewModelStepValue = null;
        boolean viewModelStepNotName = false;
        boolean viewModelNotLoading;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is the loading bit plus the view model and full-invalidation bits.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                updateLiveDataRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingValue = (Boolean) viewModelLoading.getValue();
                } else {
                    viewModelLoadingValue = null;
                }
                // A null loading value unboxes to false, so the submit button shows until loading
                // becomes true.
                viewModelNotLoading = !ViewDataBinding.safeUnbox(viewModelLoadingValue);
            } else {
                viewModelLoadingValue = null;
                viewModelNotLoading = false;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelStep = null;
                if (viewModel != null) {
                    viewModelStep = viewModel.step;
                }
                updateLiveDataRegistration(1, viewModelStep);
                if (viewModelStep != null) {
                    viewModelStepValue = (RegisterViewModel.Step) viewModelStep.getValue();
                }
                // Any step other than Name shows the skip button, including a null step or no view
                // model, since null != Name is true.
                if (viewModelStepValue != RegisterViewModel.Step.Name) {
                    viewModelStepNotName = true;
                }
            }
        } else {
            viewModelNotLoading = false;
        }
        // Defaults such as false for the skip flag are written only when this same mask matched,
        // so a loading-only change (0x1) leaves the skip button as it was.
        if ((dirtyFlags & 0xeL) != 0) {
            ImageBindingsKt.setVisible(this.skipButton, viewModelStepNotName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ImageBindingsKt.setVisible(this.progressBar, viewModelLoadingValue);
            ImageBindingsKt.setVisible(this.submitButton, viewModelNotLoading);
        }
        // The click listener is final, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        RegisterViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.submit();
        }
    }
}
