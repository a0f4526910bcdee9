/*
 * Checks under Robolectric that each options-menu item of StartSettingActivity starts the right
 * screen or intent. The first-run flag is turned off, the activity is built through setup(), and
 * the activity it starts on its own is cleared, so the shadow's queue of started intents holds
 * only what the menu items start. Each item is then selected in turn and the next started intent
 * is read and checked: three items start activities by class name, the invite item starts a
 * chooser around a plain-text send, and the rate item opens a dialog whose rate_now button starts
 * the market page.
 */
package flud.fludnav.fludnavbar.ui.main.view;

import static flud.fludnav.fludnavbar.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.util.Prefs;

@RunWith(RobolectricTestRunner.class)
public class StartSettingMenuTest {

    @Test
    public void menuItemsStartTheirScreensShareAndRate() {
        Prefs.setFirstTime(false);
        StartSettingActivity activity = Robolectric.buildActivity(StartSettingActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The service is off here, so onResume has started the permission screen: drop it.
        shadow.clearNextStartedActivities();

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_help));
        // getNextStartedActivity takes intents off the queue in the order they were started, so
        // each assertion consumes exactly the intent the item just above started; an item that
        // started none or two would shift every later check.
        assertEquals(HelpActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.privacy_policy));
        assertEquals(PrivacyPolicy.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.setting));
        assertEquals(CommonSettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_invite));
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT, so its action and MIME type
        // are read from there rather than from the chooser.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_rate));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        click(dialog.findViewById(R.id.rate_now));
        Intent market = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=flud.fludnav.fludnavbar", market.getDataString());
        // Tapping rate_now must both start the market intent and dismiss the dialog.
        assertFalse(dialog.isShowing());
    }
}
