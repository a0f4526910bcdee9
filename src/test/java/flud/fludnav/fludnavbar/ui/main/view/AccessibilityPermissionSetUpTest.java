/*
 * Checks the screen that sends the user to grant the accessibility permission. Its button must
 * fire the accessibility-settings intent with this service's component as the fragment key, and
 * record in Prefs that settings were opened. Resuming the screen once the service is on must start
 * StartSettingActivity and finish the screen. The shared TestUi helpers click views and switch the
 * service on.
 */
package flud.fludnav.fludnavbar.ui.main.view;

import static flud.fludnav.fludnavbar.TestUi.click;
import static flud.fludnav.fludnavbar.TestUi.turnOnService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.ui.main.service.ActionHandelService;
import flud.fludnav.fludnavbar.util.Prefs;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityPermissionSetUpTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void buttonOpensTheAccessibilitySettingsForThisService() {
        // A phone has a settings screen for this action; Robolectric has none until one is registered.
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.AccessibilitySettings");
        // startActivity adds CATEGORY_DEFAULT to implicit intents, so the filter registered below
        // needs that category for the intent to resolve.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(settings, filter);

        AccessibilityPermissionSetUp activity = Robolectric.buildActivity(AccessibilityPermissionSetUp.class).setup().get();
        click(activity.findViewById(R.id.accessibility_service_btn));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, intent.getAction());
        // The extra is the package name, a slash and the full class name of ActionHandelService.
        assertEquals(context.getPackageName() + "/" + ActionHandelService.class.getName(),
                intent.getStringExtra(":settings:fragment_args_key"));
        // Prefs records that the settings screen was opened.
        assertTrue(Prefs.getAccessibilityOpen());
    }

    @Test
    public void resumingWithTheServiceOnMovesToTheSettingsScreen() {
        ActivityController<AccessibilityPermissionSetUp> controller =
                Robolectric.buildActivity(AccessibilityPermissionSetUp.class).setup();
        // Pausing first makes the later resume run onResume again, this time with the service on.
        controller.pause();

        turnOnService();

        controller.resume();
        AccessibilityPermissionSetUp activity = controller.get();
        assertEquals(StartSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The screen finishes after handing over to the settings screen.
        assertTrue(activity.isFinishing());
    }
}
