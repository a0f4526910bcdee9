/*
 * Checks the preview edge on the main screen. With the stretch view's static constants set by
 * hand, a drag released inside the main-action range must show a toast naming the main action and
 * slot 1.
 */
package flud.fludnav.fludnavbar.ui.main.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.ui.main.view.custom.CornerStretchView.CornerStretchViewConstants;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Recycles the event after dispatch; unlike the service test's helper it does not idle the
     * looper, and the toast is read without it.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void leftEdgeDragReleasedInTheMainRangeToastsTheMainAction() {
        // The static constants are set before the activity is built: a 50 px trigger area, 4
        // slots, smoothness 5, and a 120 px peak whose main action reaches up to 60.
        CornerStretchViewConstants.LEFT_TRIGGER_AREA = 50;
        CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS = 4;
        CornerStretchViewConstants.GESTURE_SMOOTHNESS = 5;
        CornerStretchViewConstants.WAVE_MAX_THRESHOLD = 120;
        CornerStretchViewConstants.CONFIRM_MAIN_ACTION_THRESHOLD = 60;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View edge = activity.findViewById(R.id.stretch_custom_view);

        // x 200 pulls 200 / 5 = 40 px: past the dead zone, within the main half of the peak; y 20 is in slot 1.
        touch(edge, MotionEvent.ACTION_DOWN, 10, 20);
        touch(edge, MotionEvent.ACTION_MOVE, 200, 20);
        touch(edge, MotionEvent.ACTION_UP, 200, 20);

        // The toast text joins the kind of action with the slot number.
        assertEquals("MainAction >>>1", ShadowToast.getTextOfLatestToast());
    }
}
