// Adapter under the shrunk name that the app's code uses for androidx.lifecycle.MutableLiveData:
// l = setValue, d = getValue. It extends the real class, so the same objects go to observers and
// bindings as real LiveData.
package e.p;

import androidx.lifecycle.MutableLiveData;

public class t<T> extends MutableLiveData<T> {
    public t() {
        super();
    }

    /** setValue */
    public final void l(T value) {
        setValue(value);
    }

    /** getValue */
    public final T d() {
        return getValue();
    }
}
