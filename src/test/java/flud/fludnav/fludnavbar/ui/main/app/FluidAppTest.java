package flud.fludnav.fludnavbar.ui.main.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import flud.fludnav.fludnavbar.ui.main.view.ExitActivity;
import flud.fludnav.fludnavbar.util.Prefs;

@RunWith(RobolectricTestRunner.class)
public class FluidAppTest {

    @Test
    public void appStartSetsContextPrefsAndAppOpenManager() {
        // Robolectric builds FluidApp from the manifest and runs its onCreate.
        assertTrue(RuntimeEnvironment.getApplication() instanceof FluidApp);
        assertNotNull(FluidApp.getAppContext());
        assertSame(RuntimeEnvironment.getApplication(), FluidApp.getAppContext());

        // Prefs was opened by FluidApp, so the context-free getters work.
        assertTrue(Prefs.getMainViewEnableorNot());
        Prefs.setVibration(250);
        assertEquals(250f, Prefs.getVibration(), 0f);

        // Bringing an activity to the front makes AppOpenManager request an ad; the stand-in
        // never serves one, so the request fails and nothing is shown.
        ShadowLog.clear();
        Robolectric.buildActivity(ExitActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        boolean fetchFailed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            fetchFailed |= item.msg.contains("failed to load");
        }
        assertTrue(fetchFailed);
    }
}
