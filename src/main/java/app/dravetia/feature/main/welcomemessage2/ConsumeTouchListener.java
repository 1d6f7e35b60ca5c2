/*
 * Stateless touch listener that reports every event as handled, so the view's own touch handling
 * and click dispatch never run.
 */
package app.dravetia.feature.main.welcomemessage2;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    // Swallows every touch event.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
