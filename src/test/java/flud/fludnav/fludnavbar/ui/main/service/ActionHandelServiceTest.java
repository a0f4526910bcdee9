/*
 * Drives the edge-gesture accessibility service under Robolectric and checks its results. Each
 * test stores settings through Prefs, creates and connects the service, then either feeds touch
 * events to its left, right and bottom stretch views or posts to the shared LiveData. It then
 * checks the global actions recorded by the shadow service, the vibration length, the views'
 * visibility and their layout sizes. Every test writes its Prefs before connect(), so the values
 * are in place when onServiceConnected runs.
 */
package flud.fludnav.fludnavbar.ui.main.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.data.model.ViewChangeModel;
import flud.fludnav.fludnavbar.ui.main.view.custom.BottomCornerStretchView;
import flud.fludnav.fludnavbar.ui.main.view.custom.CornerStretchView;
import flud.fludnav.fludnavbar.util.Constants;
import flud.fludnav.fludnavbar.util.Prefs;

@RunWith(RobolectricTestRunner.class)
public class ActionHandelServiceTest {
    /**
     * Application context: the Prefs default setters take it, and the display size used to place
     * touches comes from its resources.
     */
    private Context context;
    /**
     * Set only by connect(); every test here calls connect(), so tearDown always has a controller
     * to destroy.
     */
    private ServiceController<ActionHandelService> controller;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Static LiveData and view constants outlive a test: start from fresh ones.
        Constants.viewVisibilityChange = new MutableLiveData<>();
        Constants.viewChangesLiveData = new MutableLiveData<>();
        // Smoothness 5 turns the finger's x into one fifth as much stretch, which the drags below
        // rely on: a finger at x 150 stretches the edge by 150 / 5 = 30 px.
        CornerStretchView.CornerStretchViewConstants.GESTURE_SMOOTHNESS = 5;
    }

    /**
     * Runs the service's create step through its lifecycle, then calls onServiceConnected
     * directly, as the system does once an accessibility service is bound; the tests read the
     * stretch views only after this call.
     */
    private ActionHandelService connect() {
        controller = Robolectric.buildService(ActionHandelService.class).create();
        ActionHandelService service = controller.get();
        service.onServiceConnected();
        return service;
    }

    @After
    public void tearDown() {
        // Removes the views and the observers on the shared LiveData.
        controller.destroy();
    }

    /**
     * Down time and event time are the same and meta state is 0; the main looper is drained after
     * each event so work the view posts runs before the next event arrives.
     */
    private static void touch(View view, int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches down at (x0, y0), moves to (x1, y1) and lifts there, letting the window follow. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        // Only one MOVE is sent, so there are no intermediate positions between the start and end
        // points.
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    @Test
    public void leftDragInMainRangeOfSlotOnePerformsStoredBack() {
        // Slot 1's main action is BACK, and with a single partition any y on the edge lies in slot
        // 1.
        Prefs.setMainActionSelection(AccessibilityService.GLOBAL_ACTION_BACK, 1);
        Prefs.setLeftViewPartitions(1);
        // Peak 120: the main action covers a stretch up to 60, i.e. a finger x up to 300.
        Prefs.setLeftViewDefaults(Prefs.LEFT_VIEW_PEAK_SIZE, "120", context);
        ActionHandelService service = connect();

        float y = context.getResources().getDisplayMetrics().heightPixels / 2f;
        // Finger x 150 gives 150 / 5 = 30 px of stretch, under the 60 px main limit, so the main
        // action is the one chosen.
        drag(service.leftStretchView, 5, y, 150, y);

        // Exactly one recorded action: the move and the release together fire BACK once.
        assertEquals(1, shadowOf(service).getGlobalActionsPerformed().size());
        assertTrue(shadowOf(service).getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_BACK));
    }

    @Test
    public void visibilityChangeHidesRightViewOnly() {
        ActionHandelService service = connect();
        // The right view starts visible, so the GONE checked later is a change made by the
        // visibility observer.
        assertEquals(View.VISIBLE, service.rightStretchView.getVisibility());

        // The array is read as left, right, bottom; only the middle false should hide a view.
        Constants.viewVisibilityChange.postValue(new Boolean[]{true, false, true});
        // postValue delivers on the main looper, so it has to be idled before the visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, service.leftStretchView.getVisibility());
        assertEquals(View.GONE, service.rightStretchView.getVisibility());
        assertEquals(View.VISIBLE, service.bottomStretchView.getVisibility());
    }

    @Test
    public void eachEdgeAndSwipePerformsItsOwnStoredAction() {
        // Right edge split in two slots; slot 2's secondary action is HOME.
        Prefs.setRightViewPartitions(2);
        Prefs.setRightSecondaryActionSelection(AccessibilityService.GLOBAL_ACTION_HOME, 2);
        Prefs.setRightViewDefaults(Prefs.RIGHT_VIEW_PEAK_SIZE, "120", context);
        // Bottom edge split in three slots; slot 2's main action is NOTIFICATIONS.
        Prefs.setBottomViewPartitions(3);
        Prefs.setBottomMainActionSelection(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS, 2);
        Prefs.setBottomViewDefaults(Prefs.BOTTOM_VIEW_PEAK_SIZE, "120", context);
        Prefs.setLeftViewPartitions(1);
        Prefs.setLeftViewDefaults(Prefs.LEFT_VIEW_PEAK_SIZE, "120", context);
        // Swipe-up actions are stored as the action id written as a string.
        Prefs.setLeftViewDefaults(Prefs.LEFT_SWIPE_UP_ACTION, String.valueOf(AccessibilityService.GLOBAL_ACTION_RECENTS), context);
        // The 40 ms vibration length is checked against the vibrator shadow after the first drag.
        Prefs.setVibration(40);
        ActionHandelService service = connect();
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        float width = display.widthPixels;
        float height = display.heightPixels;
        // This same list is read again after each later drag, so it collects every action in the
        // order performed.
        List<Integer> performed = shadowOf(service).getGlobalActionsPerformed();

        // Right edge, lower half (slot 2 of 2), pulled to the far left: past half the peak, the secondary action.
        drag(service.rightStretchView, 2, height * 0.75f, 0, height * 0.75f);
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_HOME), performed);
        // The vibrator shadow holds the length of the last vibration, here the 40 ms stored above.
        assertEquals(40, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // Bottom edge, middle third (slot 2 of 3), lifted by 150 px: a 30 px stretch, the main action.
        drag(service.bottomStretchView, width / 2, 2, width / 2, height - 150);
        // The list now has two entries, in the order the edges fired.
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_HOME, AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS), performed);

        // Left edge, slid upwards without pulling in: the left swipe-up action.
        drag(service.leftStretchView, 2, height / 2, 5, height / 4);
        // From (2, h/2) to (5, h/4), x moves 3 px, i.e. under 1 px of stretch, while y rises by a
        // quarter of the screen; that swipe adds RECENTS as the third entry.
        assertEquals(AccessibilityService.GLOBAL_ACTION_RECENTS, (int) performed.get(2));

        // Left main action of slot 1 is still "None": nothing is performed.
        drag(service.leftStretchView, 5, height / 2, 150, height / 2);
        // x 150 is again a 30 px main-range pull, but with no main action stored the count stays
        // at three.
        assertEquals(3, performed.size());
    }

    @Test
    public void settingsChangesReachTheRunningService() {
        ActionHandelService service = connect();
        // A change for the bottom edge only: 30 px trigger, red, two slots and a peak of 80.
        ViewChangeModel model = new ViewChangeModel();
        model.setViewType(Constants.VIEW_TYPE_BOTTOM);
        model.setViewTriggerSize(30);
        model.setViewColor(Color.RED);
        model.setPartitions(2);
        // The peak size goes through the left-named setter even for the bottom edge.
        model.setLeftStretchViewSize(80);
        Constants.viewChangesLiveData.postValue(model);
        shadowOf(Looper.getMainLooper()).idle();

        // Expected strip thickness is the trigger size plus the pixel size of the _10sdp
        // dimension, so 30 plus that dimension here.
        int strip = 30 + (int) context.getResources().getDimension(R.dimen._10sdp);
        assertEquals(strip, service.bottomStretchView.getLayoutParams().height);
        // The bottom view's static constants take the model's values: two slots and a wave peak of
        // 80.
        assertEquals(2f, BottomCornerStretchView.CornerStretchViewConstants.NUMBER_OF_ACTION_SLOTS, 0f);
        assertEquals(80f, BottomCornerStretchView.CornerStretchViewConstants.WAVE_MAX_THRESHOLD, 0f);
        // Only the bottom edge changed.
        assertEquals(strip, (int) BottomCornerStretchView.CornerStretchViewConstants.RESET_HEIGHT);
        // The left strip stays narrower than the new bottom strip, showing the change did not
        // reach it.
        assertTrue(service.leftStretchView.getLayoutParams().width < strip);
    }

    @Test
    public void tapsWithoutAPullPerformNothing() {
        Prefs.setLeftViewPartitions(1);
        Prefs.setLeftViewDefaults(Prefs.LEFT_SWIPE_UP_ACTION, String.valueOf(AccessibilityService.GLOBAL_ACTION_RECENTS), context);
        Prefs.setRightViewPartitions(1);
        // The right edge's one slot has HOME as its secondary action, and both side edges have
        // RECENTS as swipe-up, so a tap read as a swipe would add RECENTS.
        Prefs.setRightSecondaryActionSelection(AccessibilityService.GLOBAL_ACTION_HOME, 1);
        Prefs.setRightViewDefaults(Prefs.RIGHT_SWIPE_UP_ACTION, String.valueOf(AccessibilityService.GLOBAL_ACTION_RECENTS), context);
        Prefs.setRightViewDefaults(Prefs.RIGHT_VIEW_PEAK_SIZE, "120", context);
        ActionHandelService service = connect();
        float y = context.getResources().getDisplayMetrics().heightPixels / 2f;
        List<Integer> performed = shadowOf(service).getGlobalActionsPerformed();

        // Pulling from x 2 to 0 on the right edge is a full pull, which fires HOME once.
        drag(service.rightStretchView, 2, y, 0, y);
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_HOME), performed);
        // A tap after that pull neither repeats it nor counts as a swipe, on either side edge.
        for (View edge : new View[]{service.rightStretchView, service.leftStretchView}) {
            touch(edge, MotionEvent.ACTION_DOWN, 2, y);
            touch(edge, MotionEvent.ACTION_UP, 2, y);
        }
        // Still only HOME: neither tap added an entry.
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_HOME), performed);
    }

    @Test
    public void aCancelledTouchCollapsesEachEdge() {
        ActionHandelService service = connect();
        // Resting sizes taken before any touch; each edge must be back at these after the cancel.
        int leftStrip = service.leftStretchView.getLayoutParams().width;
        int rightStrip = service.rightStretchView.getLayoutParams().width;
        int bottomStrip = service.bottomStretchView.getLayoutParams().height;

        // DOWN then CANCEL at (2, 2) on every edge, with no MOVE or UP in between.
        for (View edge : new View[]{service.leftStretchView, service.rightStretchView, service.bottomStretchView}) {
            touch(edge, MotionEvent.ACTION_DOWN, 2, 2);
            touch(edge, MotionEvent.ACTION_CANCEL, 2, 2);
        }
        assertEquals(leftStrip, service.leftStretchView.getLayoutParams().width);
        assertEquals(rightStrip, service.rightStretchView.getLayoutParams().width);
        assertEquals(bottomStrip, service.bottomStretchView.getLayoutParams().height);
    }
}
