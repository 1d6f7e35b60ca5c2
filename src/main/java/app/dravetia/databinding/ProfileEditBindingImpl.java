/*
 * Keeps the profile edit form and a ProfileDetailsViewModel in step in both directions.
 * executeBindings() reads five LiveData values (loading, gender, birthday, name, about text) and
 * writes them to the views, each guarded by a dirty-bit mask. onFieldChange() turns a change of a
 * registered LiveData into its bit, setVariable() sets bit 0x20 for a new view model, and
 * invalidateAll() sets 0x40. In the other direction, two text watchers copy typed text into the
 * LiveData, and four click listeners go through _internalCallbackOnClick() to pick a gender or
 * validate and save.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.repository.RepositoryMessage;
import app.dravetia.login.model.FullUser;
import app.dravetia.profile.Gender;
import app.dravetia.feature.profile.details2.ProfileDetailsViewModel;
import app.dravetia.feature.profile.details2.SaveProfileDetailsJob;
import app.dravetia.generated.callback.OnClickListener;
import app.common.ui.ImageBindingsKt;

import java.util.Date;
import common.extensions.DateTexts;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements OnClickListener.Listener so each OnClickListener built in the constructor calls back
 * into _internalCallbackOnClick() with its source id.
 */
public class ProfileEditBindingImpl extends ProfileEditBinding implements OnClickListener.Listener {
  /**
   * Only the back button (slot 10) and the languages list (slot 11) are located by id; slots 0 to
   * 9 hold the views with bound expressions, whose tags the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final EditText biographyEditText;
  @NonNull
  public final TextView biographyCounter;

  // listeners
  @NonNull
  public final android.view.View.OnClickListener maleClickListener;
  /**
   * Source ids are save 1, female 2, male 3 and non-binary 4; they must match the cases in
   * _internalCallbackOnClick().
   */
  @NonNull
  public final android.view.View.OnClickListener saveClickListener;
  @NonNull
  public final android.view.View.OnClickListener nonBinaryClickListener;
  @NonNull
  public final android.view.View.OnClickListener femaleClickListener;

  // Inverse Binding Event Handlers
    @NonNull
    public InverseBindingListener biographyWatcher = new InverseBindingListener() {
        // Runs when the biography text changes and copies it into viewModel.aboutText; with no
        // view model, or a null aboutText, the typed text is dropped. While slot 4 observes that
        // LiveData, the new value sets bit 0x10, so the counter text and color are recomputed.
        @Override
        public void onChange() {
            // viewModel.aboutText.value = text of the biography field
            java.lang.String androidXDatabindingExpressionParticipantToCallback = null;

            // viewModel.aboutText != null
            boolean androidXDatabindingExpressionTier0viewModelAboutTextNotNull = false;
            androidXDatabindingExpressionParticipantToCallback = TextViewBindingAdapter.getTextString(biographyEditText);
            // viewModel.aboutText
            MutableLiveData<java.lang.String> androidXDatabindingExpressionTier0viewModelAboutText = null;
            // viewModel
            ProfileDetailsViewModel androidXDatabindingExpressionTier0viewModel = mViewModel;
            // viewModel != null
            boolean androidXDatabindingExpressionTier0viewModelNotNull = (androidXDatabindingExpressionTier0viewModel) != (null);
            if (androidXDatabindingExpressionTier0viewModelNotNull) {
                androidXDatabindingExpressionTier0viewModelAboutText = androidXDatabindingExpressionTier0viewModel.aboutText;

                androidXDatabindingExpressionTier0viewModelAboutTextNotNull = (androidXDatabindingExpressionTier0viewModelAboutText) != (null);
                if (androidXDatabindingExpressionTier0viewModelAboutTextNotNull) {
                    androidXDatabindingExpressionTier0viewModelAboutText.setValue(((java.lang.String) (androidXDatabindingExpressionParticipantToCallback)));
                }
            }
        }
    };
    /**
     * Does the same for the name field and viewModel.name, which is observed in slot 3.
     */
    @NonNull
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.name.value = text of the name field
            java.lang.String androidXDatabindingExpressionParticipantToCallback = null;

            // viewModel
            ProfileDetailsViewModel androidXDatabindingExpressionTier0viewModel = mViewModel;
            // viewModel != null
            boolean androidXDatabindingExpressionTier0viewModelNotNull = (androidXDatabindingExpressionTier0viewModel) != (null);
            // viewModel.name != null
            boolean androidXDatabindingExpressionTier0viewModelNameNotNull = false;
            // viewModel.name
            MutableLiveData<java.lang.String> androidXDatabindingExpressionTier0viewModelName = null;
            androidXDatabindingExpressionParticipantToCallback = TextViewBindingAdapter.getTextString(nameEditText);

            if (androidXDatabindingExpressionTier0viewModelNotNull) {
                androidXDatabindingExpressionTier0viewModelName = androidXDatabindingExpressionTier0viewModel.name;

                androidXDatabindingExpressionTier0viewModelNameNotNull = (androidXDatabindingExpressionTier0viewModelName) != (null);
                if (androidXDatabindingExpressionTier0viewModelNameNotNull) {
                    androidXDatabindingExpressionTier0viewModelName.setValue(((java.lang.String) (androidXDatabindingExpressionParticipantToCallback)));
                }
            }
        }
    };

  // state
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_image_button, 10);
    sViewsWithIds.put(R.id.languages_recycler_view, 11);
  }

  public ProfileEditBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 12 slots in all: 0 root, 1 save, 2 progress bar, 3 name, 4 birthday, 5 female, 6
    // male, 7 non-binary, 8 biography, 9 counter, 10 back, 11 languages.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  // the mapped views have to be known before the super constructor runs
  private ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The value 5 is the number of observed LiveData slots, indexes 0 through 4, which onFieldChange()
    // dispatches on.
    super(bindingComponent, root, 5
        , (ImageButton) bindings[10], (Button) bindings[4]
        , (RecyclerView) bindings[11], (EditText) bindings[3]
        , (RadioButton) bindings[7], (RadioButton) bindings[5], (RadioButton) bindings[6]
        , (Button) bindings[1]
        );
    // Views stored by the parent constructor are reached through its fields to clear their tags;
    // the others are cast from the array first.
    this.birthdayButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar = (ProgressBar) bindings[2];
    this.progressBar.setTag(null);
    this.biographyEditText = (EditText) bindings[8];
    this.biographyEditText.setTag(null);
    this.biographyCounter = (TextView) bindings[9];
    this.biographyCounter.setTag(null);
    this.nameEditText.setTag(null);
    this.nonBinaryRadio.setTag(null);
    this.femaleRadio.setTag(null);
    this.maleRadio.setTag(null);
    this.saveButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.maleClickListener = new OnClickListener(this, 3);
    this.saveClickListener = new OnClickListener(this, 1);
    this.nonBinaryClickListener = new OnClickListener(this, 4);
    this.femaleClickListener = new OnClickListener(this, 2);
    // Comes last because it requests the first pass, which reads every field and listener assigned
    // above.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits set by onFieldChange() or setVariable() while this pass runs stay set for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit meaning: 0x1 loading, 0x2 gender, 0x4 birthday, 0x8 name, 0x10 about text, 0x20 view
    // model replaced, 0x40 full rebind.
    ProfileDetailsViewModel viewModel = this.mViewModel;
    Boolean loadingValue;
    boolean isMale;
    boolean isFemale;
    boolean isNonBinary;
    String birthdayText;
    String nameValue;
    int counterColor;
    String counterText;
    boolean notLoading;
    String aboutTextValue;

    // 0x7f is every input bit; when none is set, every value takes its default and no write block
    // below runs.
    if ((dirtyFlags & 0x7fL) != 0) {
        // 0x61 covers full rebind, new view model and loading changed. Example: setVariable()
        // alone leaves 0x20, and 0x20 & 0x61 is nonzero, so the loading LiveData is fetched from
        // the new view model and registered again.
        if ((dirtyFlags & 0x61L) != 0) {
            LiveData viewModelLoading;
            if (viewModel != null) {
                viewModelLoading = viewModel.loading;
            } else {
                viewModelLoading = null;
            }
            // Registers the current loading LiveData in slot 0, so that its changes set bit 0x1
            // through onFieldChange().
            updateLiveDataRegistration(0, viewModelLoading);
            if (viewModelLoading != null) {
                loadingValue = (Boolean) viewModelLoading.getValue();
            } else {
                loadingValue = null;
            }
            // safeUnbox() turns a null loading value into false, so notLoading is true and the
            // save button shows until loading holds true.
            notLoading = !ViewDataBinding.safeUnbox(loadingValue);
        } else {
            loadingValue = null;
            notLoading = false;
        }
        // A null gender, or no view model, leaves all three radio flags false, so no radio is
        // checked.
        if ((dirtyFlags & 0x62L) != 0) {
            LiveData viewModelGender;
            if (viewModel != null) {
                viewModelGender = viewModel.gender;
            } else {
                viewModelGender = null;
            }
            updateLiveDataRegistration(1, viewModelGender);
            Gender genderValue;
            if (viewModelGender != null) {
                genderValue = (Gender) viewModelGender.getValue();
            } else {
                genderValue = null;
            }
            isMale = genderValue == Gender.MALE;
            isFemale = genderValue == Gender.FEMALE;
            isNonBinary = genderValue == Gender.NON_BINARY;
        } else {
            isFemale = false;
            isNonBinary = false;
            isMale = false;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            LiveData viewModelBirthday;
            if (viewModel != null) {
                viewModelBirthday = viewModel.birthday;
            } else {
                viewModelBirthday = null;
            }
            updateLiveDataRegistration(2, viewModelBirthday);
            // The birthday Date, or null, is formatted by DateTexts.toDateText() to give the
            // button text.
            birthdayText = DateTexts.toDateText(viewModelBirthday != null ? (Date) viewModelBirthday.getValue() : null);
        } else {
            birthdayText = null;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            LiveData viewModelName;
            if (viewModel != null) {
                viewModelName = viewModel.name;
            } else {
                viewModelName = null;
            }
            updateLiveDataRegistration(3, viewModelName);
            if (viewModelName != null) {
                nameValue = (String) viewModelName.getValue();
            } else {
                nameValue = null;
            }
        } else {
            nameValue = null;
        }
        // 0x70 covers the about-text bit 0x10 together with 0x20 and 0x40; the editor text,
        // counter text and counter color are all derived in this block.
        long aboutTextFlags = dirtyFlags & 0x70L;
        if (aboutTextFlags != 0) {
            LiveData viewModelAboutText;
            if (viewModel != null) {
                viewModelAboutText = viewModel.aboutText;
            } else {
                viewModelAboutText = null;
            }
            updateLiveDataRegistration(4, viewModelAboutText);
            if (viewModelAboutText != null) {
                aboutTextValue = (String) viewModelAboutText.getValue();
            } else {
                aboutTextValue = null;
            }
            String trimmedAboutText;
            if (aboutTextValue != null) {
                // The counter counts trimmed text. Example: "  hello  " trims to "hello", length
                // 5, so the counter stays grey; a null value counts as 0.
                trimmedAboutText = aboutTextValue.trim();
            } else {
                trimmedAboutText = null;
            }
            int length;
            if (trimmedAboutText != null) {
                length = trimmedAboutText.length();
            } else {
                length = 0;
            }
            // At 500 trimmed characters or more the counter turns red; at 499 it stays grey.
            boolean tooLong = length >= 500;
            // The length is the format argument of the profile_details_biography_length string.
            counterText = biographyCounter.getResources().getString(R.string.profile_details_biography_length, Integer.valueOf(length));
            if (aboutTextFlags != 0) {
                dirtyFlags |= tooLong ? 0x100L : 0x80L;
            }
            TextView colorView;
            int colorId;
            if (tooLong) {
                colorView = biographyCounter;
                colorId = R.color.colorRed;
            } else {
                colorView = biographyCounter;
                colorId = R.color.colorGrey;
            }
            // Resolves the chosen color resource into a color int through the counter view.
            counterColor = ViewDataBinding.getColorFromResource(colorView, colorId);
        } else {
            aboutTextValue = null;
            counterText = null;
            counterColor = 0;
        }
    } else {
        aboutTextValue = null;
        counterText = null;
        counterColor = 0;
        loadingValue = null;
        birthdayText = null;
        nameValue = null;
        notLoading = false;
        isFemale = false;
        isNonBinary = false;
        isMale = false;
    }
    if ((dirtyFlags & 0x64L) != 0) {
      TextViewBindingAdapter.setText(this.birthdayButton, birthdayText);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      // The progress bar gets the raw loading value, which may be null, and the save button gets
      // its unboxed inverse.
      ImageBindingsKt.setVisible(this.progressBar, loadingValue);
      ImageBindingsKt.setVisible(this.saveButton, notLoading);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      TextViewBindingAdapter.setText(this.biographyEditText, aboutTextValue);
      TextViewBindingAdapter.setText(this.biographyCounter, counterText);
      this.biographyCounter.setTextColor(counterColor);
    }
    // Runs only on a full rebind. The watchers and click handlers depend on no data and read
    // mViewModel when they fire, so attaching them once per invalidateAll() also serves a later
    // view model.
    if ((dirtyFlags & 0x40L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.biographyEditText, null, null, null, biographyWatcher);
      TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, nameWatcher);
      this.nonBinaryRadio.setOnClickListener(nonBinaryClickListener);
      this.femaleRadio.setOnClickListener(femaleClickListener);
      this.maleRadio.setOnClickListener(maleClickListener);
      this.saveButton.setOnClickListener(saveClickListener);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      // Typed text comes back here through the name watcher, viewModel.name and bit 0x8;
      // TextViewBindingAdapter.setText skips text equal to what the field already shows, which
      // keeps this round trip from repeating.
      TextViewBindingAdapter.setText(this.nameEditText, nameValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      // The radios are checked only from the gender LiveData; a click calls setGender(), and the
      // state shown is the one this block writes on the next pass.
      CompoundButtonBindingAdapter.setChecked(this.nonBinaryRadio, isNonBinary);
      CompoundButtonBindingAdapter.setChecked(this.femaleRadio, isFemale);
      CompoundButtonBindingAdapter.setChecked(this.maleRadio, isMale);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x40 is the full-rebind marker, which makes every block in executeBindings() run.
        mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      if (BR.viewModel == variableId) {
          // A new view model sets only bit 0x20, which is in every data mask, so all five LiveData
          // are read again and registered to the new instance.
          this.mViewModel = (ProfileDetailsViewModel) variable;
          synchronized(this) {
                mDirtyFlags |= 0x20L;
          }
          notifyPropertyChanged(BR.viewModel);
          requestRebind();
      }
      else {
          // Any other variable id is reported as not set.
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers must match the indexes passed when each LiveData is registered in executeBindings(): 0
    // loading, 1 gender, 2 birthday, 3 name, 4 about text.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelGender((LiveData<Gender>) object, fieldId);
      case 2 :
        return onChangeViewModelBirthday((LiveData<java.util.Date>) object, fieldId);
      case 3 :
        return onChangeViewModelName((LiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelAboutText((LiveData<java.lang.String>) object, fieldId);
    }
    // An unknown slot reports no change.
    return false;
  }
  /**
   * Sets bit 0x1 only for a whole-value change (BR._all), the id a LiveData change arrives with;
   * returning true lets the binding schedule a rebind.
   */
  private boolean onChangeViewModelLoading(LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * The gender, birthday, name and about-text handlers follow the same rule with bits 0x2, 0x4,
   * 0x8 and 0x10.
   */
  private boolean onChangeViewModelGender(LiveData<Gender> ViewModelGender, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBirthday(LiveData<java.util.Date> ViewModelBirthday, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelName(LiveData<java.lang.String> ViewModelName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAboutText(LiveData<java.lang.String> ViewModelAboutText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Dispatches on the source id given to each OnClickListener; every case does nothing when no
   * view model is set.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 3: {
        ProfileDetailsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setGender(Gender.MALE);
        }
        break;
      }
      case 1: {
        ProfileDetailsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // saves the entered details when the trimmed name has 2 to 64 characters
            String name = viewModel.name.getValue();
            String trimmedName;
            if (name == null) {
                trimmedName = null;
            } else {
                trimmedName = StringsKt.trim(name).toString();
            }
            // Example: " Al " trims to "Al", length 2, and is saved; "A", or a name of 65
            // characters, posts the name-invalid error instead.
            if (!(trimmedName == null || trimmedName.length() == 0) && trimmedName.length() >= 2 && trimmedName.length() <= 64) {
                // Fills the profile from the current form values before the job is launched:
                // trimmed name, birthday, gender, trimmed biography (null stays null) and
                // selectedInterests as the languages.
                viewModel.profile.setName(trimmedName);
                viewModel.profile.setBirthDate(viewModel.birthday.getValue());
                viewModel.profile.setGender(viewModel.gender.getValue());
                FullUser user = viewModel.profile;
                String aboutText = viewModel.aboutText.getValue();
                user.setBiography(aboutText == null ? null : StringsKt.trim(aboutText).toString());
                viewModel.profile.setLanguages(viewModel.selectedInterests);
                // Loading is set before the launch, so slot 0 marks bit 0x1, the progress bar
                // shows and the save button hides while SaveProfileDetailsJob runs in the view
                // model's scope.
                viewModel.loading.setValue(Boolean.TRUE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SaveProfileDetailsJob(viewModel, null));
            } else {
                // The error carries only the name-invalid string resource; the profile is left
                // unchanged and no job starts.
                viewModel.error.setValue(new RepositoryMessage(Integer.valueOf(R.string.profile_details_name_invalid), null, null, null,
                        false));
            }
        }
        break;
      }
      case 4: {
        ProfileDetailsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setGender(Gender.NON_BINARY);
        }
        break;
      }
      case 2: {
        ProfileDetailsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setGender(Gender.FEMALE);
        }
        break;
      }
    }
  }
}
