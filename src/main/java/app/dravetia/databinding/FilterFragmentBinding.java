/*
 * Binds a filter screen to a FilterViewModel. Six LiveData values (distance min and max, age min
 * and max, city, loading) are observed through local slots 0 to 5; a change ORs its bit into
 * mDirtyFlags, and executeBindings later snapshots those bits and updates only the views whose
 * masks match. The gender and dating-intent check boxes are read from plain lists, so they refresh
 * only when the view model is set or on a full rebind. Clicks arrive through eight numbered
 * listeners at _internalCallbackOnClick, which toggles list entries or validates the ranges,
 * writes the filter preferences and launches the save coroutine. Within this class the flags are
 * only touched under the binding's monitor.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.slider.RangeSlider;

import java.util.List;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.repository.RepositoryMessage;
import app.dravetia.profile.DatingIntent;
import app.dravetia.profile.Gender;
import app.dravetia.generated.callback.OnClickListener;
import app.dravetia.feature.filter2.FilterViewModel;
import app.dravetia.feature.filter2.SaveFilterCoroutine;
import app.common.ui.ImageBindingsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Acting as OnClickListener.Listener lets each of the eight generated listeners call back into
 * _internalCallbackOnClick with its own source id instead of holding logic of its own.
 */
public class FilterFragmentBinding extends RangeSliderBinding implements OnClickListener.Listener {

    // views
    public final LinearLayout rootLayout;
    public final CheckBox polyamoryCheckBox;
    public final CheckBox seriousDatingCheckBox;
    public final TextView ageRangeText;
    public final ProgressBar progressBar;
    public final TextView cityText;
    public final TextView distanceText;
    public final CheckBox femaleCheckBox;
    public final CheckBox maleCheckBox;
    public final CheckBox nonBinaryCheckBox;
    public final CheckBox oneNightStandCheckBox;
    public final CheckBox friendsWithBenefitsCheckBox;

    // listeners
    public final View.OnClickListener onSearchClick;
    public final View.OnClickListener onPolyamoryClick;
    public final View.OnClickListener onSeriousDatingClick;
    public final View.OnClickListener onOneNightStandClick;
    public final View.OnClickListener onFriendsWithBenefitsClick;
    public final View.OnClickListener onFemaleClick;
    public final View.OnClickListener onMaleClick;
    public final View.OnClickListener onNonBinaryClick;

    /**
     * Bit layout: 0x1 distanceMax, 0x2 distanceMin, 0x4 ageMin, 0x8 ageMax, 0x10 city, 0x20
     * loading, 0x40 view model set, 0x80 full rebind; 0x100 and 0x200 are only ever set on the
     * local copy inside executeBindings to pick the age text. Starts at all ones, then the
     * constructor's invalidateAll replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 17-entry array: slots 13 to 16 come from the ids in VIEW_IDS, and the
     * remaining slots are the bound views that the private constructor casts below.
     */
    public FilterFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, (IncludedLayouts)null, VIEW_IDS));
    }

    private FilterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, one per LiveData slot 0 to 5 that onFieldChange dispatches;
        // the age slider, back button, distance slider, location layout and save button are handed
        // to the superclass.
        super(bindingComponent, root, 6,
                (RangeSlider) bindings[16], (ImageButton) bindings[13],
                (RangeSlider) bindings[15], (LinearLayout) bindings[14], (Button) bindings[1]);
        // Each captured view has its tag set to null right after the cast; saveButton, held by the
        // superclass, gets the same treatment further down.
        this.ageRangeText = (TextView) bindings[12];
        this.ageRangeText.setTag(null);
        this.distanceText = (TextView) bindings[4];
        this.distanceText.setTag(null);
        this.femaleCheckBox = (CheckBox) bindings[5];
        this.femaleCheckBox.setTag(null);
        this.seriousDatingCheckBox = (CheckBox) bindings[11];
        this.seriousDatingCheckBox.setTag(null);
        this.cityText = (TextView) bindings[3];
        this.cityText.setTag(null);
        this.maleCheckBox = (CheckBox) bindings[6];
        this.maleCheckBox.setTag(null);
        this.nonBinaryCheckBox = (CheckBox) bindings[7];
        this.nonBinaryCheckBox.setTag(null);
        this.polyamoryCheckBox = (CheckBox) bindings[10];
        this.polyamoryCheckBox.setTag(null);
        this.oneNightStandCheckBox = (CheckBox) bindings[8];
        this.oneNightStandCheckBox.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.friendsWithBenefitsCheckBox = (CheckBox) bindings[9];
        this.friendsWithBenefitsCheckBox.setTag(null);
        this.saveButton.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, the tag the data binding library
        // uses to find a binding from its view.
        root.setTag(R.id.dataBinding, this);

        // listeners
        this.onOneNightStandClick = new OnClickListener(this, 5);
        // The second argument is the source id passed back to _internalCallbackOnClick: 1 search,
        // 2 female, 3 male, 4 non-binary, 5 one-night stand, 6 friends with benefits, 7 polyamory,
        // 8 serious dating.
        this.onFriendsWithBenefitsClick = new OnClickListener(this, 6);
        this.onMaleClick = new OnClickListener(this, 3);
        this.onPolyamoryClick = new OnClickListener(this, 7);
        this.onFemaleClick = new OnClickListener(this, 2);
        this.onSeriousDatingClick = new OnClickListener(this, 8);
        this.onNonBinaryClick = new OnClickListener(this, 4);
        this.onSearchClick = new OnClickListener(this, 1);

        // Called only after every view and listener field is assigned, because the bind it
        // requests reads all of them, including the listeners attached under bit 0x80.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 distanceMax, 1 distanceMin, 2
        // ageMin, 3 ageMax, 4 city, 5 loading.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelDistanceMax((LiveData) object, fieldId);
            case 1:
                return this.onChangeViewModelDistanceMin((LiveData) object, fieldId);
            case 2:
                return this.onChangeViewModelAgeMin((LiveData) object, fieldId);
            case 3:
                return this.onChangeViewModelAgeMax((LiveData) object, fieldId);
            case 4:
                return this.onChangeViewModelCity((LiveData) object, fieldId);
            case 5:
                return this.onChangeViewModelLoading((LiveData) object, fieldId);
            // An unknown slot reports no change, so no rebind is requested for it.
            default:
                return false;
        }
    }

    /**
     * Only BR.viewModel is accepted. Storing it sets 0x40, which every input mask in
     * executeBindings (0xc0, 0xc3, 0xcc, 0xd0, 0xe0) includes, so all view-model-derived views and
     * LiveData registrations are refreshed on the next bind. Any other id returns false so the
     * caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BR.viewModel == variableId) {
            this.viewModel = (FilterViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            this.notifyPropertyChanged(BR.viewModel);
            this.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only a whole-object change (fieldId BR._all) sets bit 0x1, and returning true asks for a
     * rebind. The five handlers below follow the same pattern with bits 0x2, 0x4, 0x8, 0x10 and
     * 0x20.
     */
    private boolean onChangeViewModelDistanceMax(LiveData viewModelDistanceMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModelDistanceMin(LiveData viewModelDistanceMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModelAgeMin(LiveData viewModelAgeMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModelAgeMax(LiveData viewModelAgeMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModelCity(LiveData viewModelCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModelLoading(LiveData viewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }

        return false;
    }

    /**
     * Each input group below is recomputed only when one of its own bits or 0x40 or 0x80 is set;
     * otherwise its locals get placeholder values that no view ever receives, because each setter
     * block at the end tests the same mask as the code that computed its value.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a LiveData change arriving during
        // the bind sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FilterViewModel viewModel = this.viewModel;

        String distanceTextViewStringProperty;
        boolean containsPolyamory;
        boolean containsFriendsWithBenefits;
        boolean containsOneNightStand;
        boolean containsFemale;
        boolean containsNonBinary;
        boolean distanceMaxSelected;
        Integer viewModelAgeMaxValue;
        boolean containsSeriousDating;
        boolean containsMale;
        String viewModelCityValue;
        boolean saveButtonVisible;
        Boolean viewModelLoadingValue;

        // 0xff covers every input bit; with none set, all locals take defaults and, since every
        // setter mask lies within 0xff, no view is touched.
        if ((dirtyFlags & 0xffL) != 0L) {
            // genders and searchingFor are plain lists, not observed LiveData, so their check
            // states are recomputed only on a view model swap (0x40) or a full rebind (0x80). A
            // null view model or a null list leaves every matching box unchecked.
            if ((dirtyFlags & 0xc0L) != 0L) {
                List<Gender> genders;
                List<DatingIntent> searchingFor;
                if (viewModel != null) {
                    genders = viewModel.genders;
                    searchingFor = viewModel.searchingFor;
                } else {
                    genders = null;
                    searchingFor = null;
                }

                if (genders != null) {
                    containsNonBinary = genders.contains(Gender.NON_BINARY);
                    containsFemale = genders.contains(Gender.FEMALE);
                    containsMale = genders.contains(Gender.MALE);
                } else {
                    containsMale = false;
                    containsNonBinary = false;
                    containsFemale = false;
                }

                if (searchingFor != null) {
                    containsOneNightStand = searchingFor.contains(DatingIntent.ONE_NIGHT_STAND);
                    containsFriendsWithBenefits = searchingFor.contains(DatingIntent.FRIENDS_WITH_BENEFITS);
                    containsPolyamory = searchingFor.contains(DatingIntent.POLYAMORY);
                    containsSeriousDating = searchingFor.contains(DatingIntent.SERIOUS_DATING);
                } else {
                    containsSeriousDating = false;
                    containsOneNightStand = false;
                    containsFriendsWithBenefits = false;
                    containsPolyamory = false;
                }
            } else {
                containsMale = false;
                containsNonBinary = false;
                containsFemale = false;
                containsSeriousDating = false;
                containsOneNightStand = false;
                containsFriendsWithBenefits = false;
                containsPolyamory = false;
            }

            // 0xc3 combines view model, full rebind, distanceMax (0x1) and distanceMin (0x2). Registration
            // is refreshed so a swapped view model stops observing the old LiveData.
            if ((dirtyFlags & 0xc3L) != 0L) {
                LiveData viewModelDistanceMax;
                LiveData viewModelDistanceMin;
                if (viewModel != null) {
                    viewModelDistanceMax = viewModel.distanceMax;
                    viewModelDistanceMin = viewModel.distanceMin;
                } else {
                    viewModelDistanceMin = null;
                    viewModelDistanceMax = null;
                }

                this.updateLiveDataRegistration(0, viewModelDistanceMax);
                this.updateLiveDataRegistration(1, viewModelDistanceMin);

                Integer viewModelDistanceMaxValue = viewModelDistanceMax != null ? (Integer) viewModelDistanceMax.getValue() : null;
                Integer viewModelDistanceMinValue = viewModelDistanceMin != null ? (Integer) viewModelDistanceMin.getValue() : null;
                // Minimum comes first, then maximum: distanceMin 2 and distanceMax 50 are
                // formatted into filter_distance_value as 2 and 50. Either argument is null when
                // the view model or its LiveData is missing.
                distanceTextViewStringProperty = this.distanceText.getResources().getString(R.string.filter_distance_value, viewModelDistanceMinValue, viewModelDistanceMaxValue);
            } else {
                distanceTextViewStringProperty = null;
            }

            // 0xcc combines view model, full rebind, ageMin (0x4) and ageMax (0x8).
            long ageDirtyFlags = dirtyFlags & 0xccL;
            if (ageDirtyFlags != 0L) {
                LiveData viewModelAgeMax;
                if (viewModel != null) {
                    viewModelAgeMax = viewModel.ageMax;
                } else {
                    viewModelAgeMax = null;
                }

                this.updateLiveDataRegistration(3, viewModelAgeMax);

                if (viewModelAgeMax != null) {
                    viewModelAgeMaxValue = (Integer) viewModelAgeMax.getValue();
                } else {
                    viewModelAgeMaxValue = null;
                }

                // a maximum of 65 is shown with the separate filter_age_value_max text
                distanceMaxSelected = ViewDataBinding.safeUnbox(viewModelAgeMaxValue) == 65;

                // Example: ageMax 65 adds 0x200, while ageMax 40 or null (safeUnbox gives 0) adds
                // 0x100, so exactly one of the two is set whenever this block runs.
                if (ageDirtyFlags != 0L) {
                    dirtyFlags |= distanceMaxSelected ? 0x200L : 0x100L;
                }
            } else {
                viewModelAgeMaxValue = null;
                distanceMaxSelected = false;
            }

            // 0xd0 is city (0x10) plus the view-model bits; a missing view model or LiveData
            // passes null to cityText.
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData viewModelCity;
                if (viewModel != null) {
                    viewModelCity = viewModel.city;
                } else {
                    viewModelCity = null;
                }

                this.updateLiveDataRegistration(4, viewModelCity);

                if (viewModelCity != null) {
                    viewModelCityValue = (String) viewModelCity.getValue();
                } else {
                    viewModelCityValue = null;
                }
            } else {
                viewModelCityValue = null;
            }

            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelLoading = null;
                }

                this.updateLiveDataRegistration(5, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingValue = (Boolean) viewModelLoading.getValue();
                } else {
                    viewModelLoadingValue = null;
                }

                // safeUnbox turns a null loading value into false, so saveButtonVisible stays true
                // until loading holds Boolean.TRUE, while progressBar later receives the raw,
                // possibly null, value.
                saveButtonVisible = !ViewDataBinding.safeUnbox(viewModelLoadingValue);
            } else {
                saveButtonVisible = false;
                viewModelLoadingValue = null;
            }
        } else {
            viewModelLoadingValue = null;
            containsPolyamory = false;
            viewModelCityValue = null;
            containsMale = false;
            containsSeriousDating = false;
            viewModelAgeMaxValue = null;
            saveButtonVisible = false;
            distanceMaxSelected = false;
            containsNonBinary = false;
            containsFemale = false;
            containsOneNightStand = false;
            containsFriendsWithBenefits = false;
            distanceTextViewStringProperty = null;
        }

        String ageValueText;
        String ageValueMaxText;
        // ageMin is observed only here, which works because a ageMin change (0x4) falls
        // inside the 0xcc mask above and that block always sets 0x100 or 0x200.
        if ((dirtyFlags & 0x300L) != 0L) {
            LiveData viewModelAgeMin;
            if (viewModel != null) {
                viewModelAgeMin = viewModel.ageMin;
            } else {
                viewModelAgeMin = null;
            }

            // Slot 2 is only registered on passes that set 0x100 or 0x200, so a pass driven by
            // city or loading alone neither reads ageMin nor touches its observer.
            this.updateLiveDataRegistration(2, viewModelAgeMin);

            Integer viewModelAgeMinValue;
            if (viewModelAgeMin != null) {
                viewModelAgeMinValue = (Integer) viewModelAgeMin.getValue();
            } else {
                viewModelAgeMinValue = null;
            }

            // Example: ageMin 18 and ageMax 40 set 0x100 and build filter_age_value from 18 and
            // 40; ageMax 65 sets 0x200, and filter_age_value_max is built from the same two
            // arguments instead.
            if ((dirtyFlags & 0x100L) != 0L) {
                ageValueText = this.ageRangeText.getResources().getString(R.string.filter_age_value, viewModelAgeMinValue, viewModelAgeMaxValue);
            } else {
                ageValueText = null;
            }

            ageValueMaxText = (dirtyFlags & 0x200L) != 0L
                    ? this.ageRangeText.getResources().getString(R.string.filter_age_value_max, viewModelAgeMinValue, viewModelAgeMaxValue) : null;
        } else {
            ageValueMaxText = null;
            ageValueText = null;
        }

        long ageTextDirtyFlags = 0xccL & dirtyFlags;
        // Uses the max-style text exactly when distanceMaxSelected set 0x200 above, so the string
        // picked is always the one that was built.
        String ageRangeTextViewProperty = ageTextDirtyFlags != 0L ? distanceMaxSelected ? ageValueMaxText : ageValueText : null;

        // Uses the same 0xc0 mask that computed the contains flags, so the false placeholders from
        // other passes never uncheck a box.
        if ((0xc0L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(polyamoryCheckBox, containsPolyamory);
            CompoundButtonBindingAdapter.setChecked(seriousDatingCheckBox, containsSeriousDating);
            CompoundButtonBindingAdapter.setChecked(femaleCheckBox, containsFemale);
            CompoundButtonBindingAdapter.setChecked(maleCheckBox, containsMale);
            CompoundButtonBindingAdapter.setChecked(nonBinaryCheckBox, containsNonBinary);
            CompoundButtonBindingAdapter.setChecked(oneNightStandCheckBox, containsOneNightStand);
            CompoundButtonBindingAdapter.setChecked(friendsWithBenefitsCheckBox, containsFriendsWithBenefits);
        }

        // Listeners are attached only on a full rebind (0x80) because they are final and
        // independent of the view model; the click handler reads this.viewModel at click time, so
        // a later view model swap needs no reattach.
        if ((0x80L & dirtyFlags) != 0L) {
            polyamoryCheckBox.setOnClickListener(onPolyamoryClick);
            seriousDatingCheckBox.setOnClickListener(onSeriousDatingClick);
            femaleCheckBox.setOnClickListener(onFemaleClick);
            maleCheckBox.setOnClickListener(onMaleClick);
            nonBinaryCheckBox.setOnClickListener(onNonBinaryClick);
            oneNightStandCheckBox.setOnClickListener(onOneNightStandClick);
            friendsWithBenefitsCheckBox.setOnClickListener(onFriendsWithBenefitsClick);
            saveButton.setOnClickListener(onSearchClick);
        }

        if (ageTextDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.ageRangeText, ageRangeTextViewProperty);
        }

        if ((dirtyFlags & 0xe0L) != 0L) {
            ImageBindingsKt.setVisible(progressBar, viewModelLoadingValue);
            ImageBindingsKt.setVisible(saveButton, saveButtonVisible);
        }

        if ((dirtyFlags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(this.cityText, viewModelCityValue);
        }

        if ((dirtyFlags & 0xc3L) != 0L) {
            TextViewBindingAdapter.setText(this.distanceText, distanceTextViewStringProperty);
        }
    }

    /**
     * Reports pending work while any bit, including the initial 0x80, is still set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces rather than ORs the flags with 0x80. Every group mask in executeBindings includes
     * 0x80, so this alone refreshes every view, re-registers all six LiveData slots and reattaches
     * the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x80L;
        }
        this.requestRebind();
    }

    /**
     * Maps the views found by id alone to binding slots 13 to 16, which are exactly the ones
     * passed to the superclass.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.back_image_button, 13);
        VIEW_IDS.put(R.id.location_linear_layout, 14);
        VIEW_IDS.put(R.id.distance_range_slider, 15);
        VIEW_IDS.put(R.id.age_range_slider, 16);
    }

    /**
     * The view model is read at click time, and with none bound every click is ignored. The source
     * ids match the ones given to the listeners in the constructor.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        FilterViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            switch (sourceId) {
                case 1:
                    // Saving needs a stored location first; without one, only
                    // filter_location_invalid is posted and nothing is written.
                    if (viewModel.filterPreferences.getLatLng() != null) {
                        Integer distanceFrom = viewModel.distanceMin.getValue();

                        // A null range end aborts silently, with no error posted; the age ends
                        // below behave the same way.
                        if (distanceFrom == null) {
                            return;
                        }

                        Integer distanceTo = viewModel.distanceMax.getValue();

                        if (distanceTo == null) {
                            return;
                        }

                        // The distance span must be at least 5: min 10 and max 14 give 4 and post
                        // filter_distance_invalid, while max 15 passes.
                        if ((distanceTo - distanceFrom) < 5) {
                            viewModel.error.setValue(new RepositoryMessage(Integer.valueOf(R.string.filter_distance_invalid), null,
                                    null, null, false));

                            return;
                        }

                        // At least one gender and then at least one dating intent must be
                        // selected. Each failed rule returns at once, so only the first failing
                        // rule's message is posted.
                        if (viewModel.genders.size() == 0) {
                            viewModel.error.setValue(new RepositoryMessage(Integer.valueOf(R.string.filter_gender_invalid), null,
                                    null, null, false));

                            return;
                        }

                        if (viewModel.searchingFor.size() == 0) {
                            viewModel.error.setValue(new RepositoryMessage(Integer.valueOf(R.string.filter_searching_for_invalid),
                                    null, null, null, false));

                            return;
                        }

                        Integer ageFrom = viewModel.ageMin.getValue();

                        if (ageFrom == null) {
                            return;
                        }

                        Integer ageTo = viewModel.ageMax.getValue();

                        if (ageTo == null) {
                            return;
                        }

                        // Same span rule for age: 18 to 22 gives 4 and posts filter_age_invalid,
                        // while 18 to 23 passes.
                        if ((ageTo - ageFrom) < 5) {
                            viewModel.error.setValue(new RepositoryMessage(Integer.valueOf(R.string.filter_age_invalid), null,
                                    null, null, false));

                            return;
                        }

                        // Reached only when every check passed, so all six values are written to
                        // filterPreferences together before the save coroutine is launched.
                        viewModel.filterPreferences.setDistanceMin(distanceFrom);
                        viewModel.filterPreferences.setDistanceMax(distanceTo);
                        viewModel.filterPreferences.setGenders(viewModel.genders);
                        viewModel.filterPreferences.setSearchingFor(viewModel.searchingFor);
                        viewModel.filterPreferences.setAgeMin(ageFrom);
                        viewModel.filterPreferences.setAgeMax(ageTo);
                        // Setting loading reaches this binding through LiveData slot 5 (bit 0x20),
                        // which makes the next bind flip saveButtonVisible to false and pass true
                        // to progressBar.
                        viewModel.loading.setValue(Boolean.TRUE);

                        // Launched in the view model's scope with the default start mode, so the
                        // coroutine's lifetime is tied to the view model rather than to this
                        // binding or its views.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new SaveFilterCoroutine(viewModel, null));

                        return;
                    }

                    viewModel.error.setValue(new RepositoryMessage(Integer.valueOf(R.string.filter_location_invalid), null,
                            null, null, false));

                    return;
                // Cases 2 to 4 toggle a gender and cases 5 to 8 toggle a dating intent in the view
                // model; nothing else happens on these clicks.
                case 2:
                    viewModel.toggleGender(Gender.FEMALE);

                    return;
                case 3:
                    viewModel.toggleGender(Gender.MALE);

                    return;
                case 4:
                    viewModel.toggleGender(Gender.NON_BINARY);

                    return;
                case 5:
                    viewModel.toggleSearchingFor(DatingIntent.ONE_NIGHT_STAND);

                    return;
                case 6:
                    viewModel.toggleSearchingFor(DatingIntent.FRIENDS_WITH_BENEFITS);

                    return;
                case 7:
                    viewModel.toggleSearchingFor(DatingIntent.POLYAMORY);

                    return;
                case 8:
                    viewModel.toggleSearchingFor(DatingIntent.SERIOUS_DATING);

                    return;
                default:
                    break;
            }
        }
    }
}
