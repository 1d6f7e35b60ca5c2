// Adapter under the shrunk name that the app's code uses for androidx.appcompat.content.res.AppCompatResources.
package e.b.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class a {
    private a() {
    }

    /** AppCompatResources.getDrawable */
    public static Drawable b(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
