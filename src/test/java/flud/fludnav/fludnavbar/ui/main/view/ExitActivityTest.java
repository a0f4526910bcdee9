package flud.fludnav.fludnavbar.ui.main.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.util.OnSingleClickListener;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    /** OnSingleClickListener keeps its last click time in a static across tests, while the clock restarts each test. */
    @Before
    @After
    public void resetClickTime() throws Exception {
        Field last = OnSingleClickListener.class.getDeclaredField("mLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** Robolectric records finish() and finishAffinity() the same way, so note which one ran. */
    public static class RecordingExitActivity extends ExitActivity {
        boolean affinityFinished;

        @Override
        public void finishAffinity() {
            affinityFinished = true;
            super.finishAffinity();
        }
    }

    @Test
    public void yesFinishesTaskAndNoFinishesOnlyItself() {
        RecordingExitActivity yes = Robolectric.buildActivity(RecordingExitActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        yes.findViewById(R.id.txtyes).performClick();
        assertTrue(yes.affinityFinished);
        assertTrue(yes.isFinishing());

        RecordingExitActivity no = Robolectric.buildActivity(RecordingExitActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        no.findViewById(R.id.txtno).performClick();
        assertFalse(no.affinityFinished);
        assertTrue(no.isFinishing());
    }
}
