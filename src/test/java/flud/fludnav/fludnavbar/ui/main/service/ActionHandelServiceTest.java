package flud.fludnav.fludnavbar.ui.main.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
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

import flud.fludnav.fludnavbar.ui.main.view.custom.CornerStretchView;
import flud.fludnav.fludnavbar.util.Constants;
import flud.fludnav.fludnavbar.util.Prefs;

@RunWith(RobolectricTestRunner.class)
public class ActionHandelServiceTest {
    private Context context;
    private ServiceController<ActionHandelService> controller;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Static LiveData and view constants outlive a test: start from fresh ones.
        Constants.viewVisibilityChange = new MutableLiveData<>();
        Constants.viewChangesLiveData = new MutableLiveData<>();
        CornerStretchView.CornerStretchViewConstants.GESTURE_SMOOTHNESS = 5;
    }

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

    @Test
    public void leftDragInMainRangeOfSlotOnePerformsStoredBack() {
        Prefs.setMainActionSelection(AccessibilityService.GLOBAL_ACTION_BACK, 1);
        Prefs.setLeftViewPartitions(1);
        // Peak 120: the main action covers a stretch up to 60, i.e. a finger x up to 300.
        Prefs.setLeftViewDefaults(Prefs.LEFT_VIEW_PEAK_SIZE, "120", context);
        ActionHandelService service = connect();

        CornerStretchView leftView = service.leftStretchView;
        float y = context.getResources().getDisplayMetrics().heightPixels / 2f;
        long time = SystemClock.uptimeMillis();
        leftView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5, y, 0));
        leftView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 150, y, 0));
        leftView.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 150, y, 0));

        assertEquals(1, shadowOf(service).getGlobalActionsPerformed().size());
        assertTrue(shadowOf(service).getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_BACK));
    }

    @Test
    public void visibilityChangeHidesRightViewOnly() {
        ActionHandelService service = connect();
        assertEquals(View.VISIBLE, service.rightStretchView.getVisibility());

        Constants.viewVisibilityChange.postValue(new Boolean[]{true, false, true});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, service.leftStretchView.getVisibility());
        assertEquals(View.GONE, service.rightStretchView.getVisibility());
        assertEquals(View.VISIBLE, service.bottomStretchView.getVisibility());
    }
}
