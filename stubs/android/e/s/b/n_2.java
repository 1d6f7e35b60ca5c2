// Adapter under the shrunk name that the app's code uses for androidx.recyclerview.widget.DiffUtil:
// a = calculateDiff; its nested c wraps DiffUtil.DiffResult (a = dispatchUpdatesTo).
package e.s.b;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public final class n_2 {
    private n_2() {
    }

    /** DiffUtil.calculateDiff */
    public static c a(DiffUtil.Callback callback) {
        return new c(DiffUtil.calculateDiff(callback));
    }

    /** DiffUtil.DiffResult */
    public static final class c {
        private final DiffUtil.DiffResult result;

        c(DiffUtil.DiffResult result) {
            this.result = result;
        }

        /** dispatchUpdatesTo */
        public void a(RecyclerView.Adapter<?> adapter) {
            result.dispatchUpdatesTo(adapter);
        }
    }
}
