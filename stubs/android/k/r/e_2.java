// Adapter under the shrunk name that the app's code uses for kotlin.text.StringsKt.
package k.r;

import kotlin.text.StringsKt;

public final class e_2 {
    private e_2() {
    }

    /** StringsKt.trim(CharSequence) */
    public static CharSequence A(CharSequence text) {
        return StringsKt.trim(text);
    }
}
