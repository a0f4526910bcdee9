/*
 * Checks the main settings screen with its master switch and the left, right and bottom edge rows.
 * Each switch writes its Prefs flag and publishes a left, right, bottom Boolean array on
 * viewVisibilityChange. Turning the master off publishes all false and disables the edge switches
 * while keeping their flags; turning it on publishes the stored flags again. A row opens
 * LeftSettingScreen only while the master is on. With the service off, onResume opens the
 * permission screen; with it on, each toggle stops and restarts the service.
 */
package flud.fludnav.fludnavbar.ui.main.view;

import static flud.fludnav.fludnavbar.TestUi.click;
import static flud.fludnav.fludnavbar.TestUi.showsText;
import static flud.fludnav.fludnavbar.TestUi.turnOnService;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.rm.rmswitch.RMSwitch;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.ui.main.service.ActionHandelService;
import flud.fludnav.fludnavbar.util.Constants;
import flud.fludnav.fludnavbar.util.Prefs;

@RunWith(RobolectricTestRunner.class)
public class StartSettingActivityTest {

    @Before
    public void setUp() {
        // Marks the first run as done so onCreate does not also open the tutorial; the first-run
        // test sets it back.
        Prefs.setFirstTime(false);
    }

    /**
     * Builds the screen and takes its permission-screen intent off the queue, so later
     * getNextStartedActivity calls return only what the clicks start.
     */
    private StartSettingActivity start() {
        StartSettingActivity activity = Robolectric.buildActivity(StartSettingActivity.class).setup().get();
        // The service is off under Robolectric, so onResume asks for the permission screen.
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(AccessibilityPermissionSetUp.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        return activity;
    }

    @Test
    public void masterOffBlocksTheLeftRowWithATooltip() {
        Prefs.setMainViewEnable(false);
        StartSettingActivity activity = start();
        click(activity.findViewById(R.id.left_gesture_view));

        // The click shows a tooltip in the main row instead of starting the left settings.
        assertTrue(showsText(activity.findViewById(R.id.main_gesture_rl), "Please turn on main service"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // This toggle is disabled while the master is off.
        assertFalse(((RMSwitch) activity.findViewById(R.id.mainsettingtoggle)).isEnabled());
        // The tooltip goes away by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(showsText(activity.findViewById(R.id.main_gesture_rl), "Please turn on main service"));
    }

    @Test
    public void masterOnLeftRowOpensTheLeftSettings() {
        Prefs.setMainViewEnable(true);
        Prefs.setLeftViewEnable(true);
        StartSettingActivity activity = start();
        click(activity.findViewById(R.id.left_gesture_view));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeftSettingScreen.class.getName(), intent.getComponent().getClassName());
        // A -1 fallback makes a missing extra fail the check.
        assertEquals(Constants.VIEW_TYPE_LEFT, intent.getIntExtra("ViewType", -1));
    }

    @Test
    public void rightSwitchOffIsStoredAndPublished() {
        Prefs.setMainViewEnable(true);
        Prefs.setLeftViewEnable(true);
        Prefs.setRightViewEnable(true);
        Prefs.setBottomViewEnable(true);
        StartSettingActivity activity = start();
        click(activity.findViewById(R.id.right_view_switch));
        // postValue delivers on the main looper, so it is idled before the array is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(Prefs.getRightViewEnableorNot());
        // Array order is left, right, bottom.
        assertArrayEquals(new Boolean[]{true, false, true}, Constants.viewVisibilityChange.getValue());
    }

    @Test
    public void masterSwitchHidesEveryEdgeAndRestoresTheStoredOnes() {
        Prefs.setMainViewEnable(true);
        Prefs.setLeftViewEnable(true);
        Prefs.setRightViewEnable(false);
        Prefs.setBottomViewEnable(true);
        StartSettingActivity activity = start();
        RMSwitch master = activity.findViewById(R.id.main_gesture_switch);
        RMSwitch bottom = activity.findViewById(R.id.bottom_view_switch);

        click(master);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Prefs.getMainViewEnableorNot());
        // All false, even though left and bottom are stored on.
        assertArrayEquals(new Boolean[]{false, false, false}, Constants.viewVisibilityChange.getValue());
        // Edge switches are disabled while the master is off.
        assertFalse(bottom.isEnabled());
        // The edges keep their own setting.
        assertTrue(Prefs.getBottomViewEnableorNot());

        click(master);
        shadowOf(Looper.getMainLooper()).idle();
        // Back on, the array follows the stored flags, so right stays false.
        assertArrayEquals(new Boolean[]{true, false, true}, Constants.viewVisibilityChange.getValue());
        assertTrue(bottom.isEnabled());
    }

    @Test
    public void firstRunShowsTheTutorialAndBackOpensTheExitScreen() {
        Prefs.setFirstTime(true);
        StartSettingActivity activity = Robolectric.buildActivity(StartSettingActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Newest first: the permission screen from onResume, then the tutorial from onCreate.
        assertEquals(AccessibilityPermissionSetUp.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(HelpActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The flag is cleared on the first run, so the tutorial opens only once.
        assertFalse(Prefs.getFirstTime());

        activity.onBackPressed();
        // Back opens the exit screen and does not finish this one.
        assertEquals(ExitActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void turningAnEdgeOnRestartsTheRunningServiceWithTheNewSetting() {
        Prefs.setMainViewEnable(true);
        Prefs.setLeftViewEnable(false);
        Prefs.setRightViewEnable(false);
        Prefs.setBottomViewEnable(false);
        // Turned on before the screen is built, so the screen sees a running service when it
        // starts.
        turnOnService();
        StartSettingActivity activity = Robolectric.buildActivity(StartSettingActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // The three clicks turn on the left edge (through mainsettingtoggle), then the right and
        // the bottom, as the final check shows.
        for (int id : new int[]{R.id.mainsettingtoggle, R.id.right_view_switch, R.id.bottom_view_switch}) {
            click(activity.findViewById(id));
            // Every toggle must stop the service and then start ActionHandelService again.
            assertNotNull(shadow.getNextStoppedService());
            Intent restarted = shadow.getNextStartedService();
            assertEquals(ActionHandelService.class.getName(), restarted.getComponent().getClassName());
        }
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper runs, all three edge flags read true.
        assertTrue(Prefs.getLeftViewEnableorNot() && Prefs.getRightViewEnableorNot() && Prefs.getBottomViewEnableorNot());
    }
}
