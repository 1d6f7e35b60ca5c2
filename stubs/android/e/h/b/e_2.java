// Adapter under the shrunk name that the app's code uses for statics the shrinker merged:
// androidx.databinding.adapters.TextViewBindingAdapter, androidx.databinding.adapters.CompoundButtonBindingAdapter
// and androidx.core.os.BundleKt.
package e.h.b;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Pair;

public final class e_2 {
    private e_2() {
    }

    /** TextViewBindingAdapter.setText */
    public static void P(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** TextViewBindingAdapter.getTextString */
    public static String A(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    /** TextViewBindingAdapter.setTextWatcher */
    public static void R(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
            TextViewBindingAdapter.OnTextChanged on, TextViewBindingAdapter.AfterTextChanged after,
            InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }

    /** CompoundButtonBindingAdapter.setChecked */
    public static void I(CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }

    /** BundleKt.bundleOf */
    @SafeVarargs
    public static Bundle d(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
