/*
 * Checks the exit confirmation screen: the yes button must call finishAffinity, ending the whole
 * task, while the no button only finishes this activity. A subclass flags the finishAffinity call,
 * since the finishing state alone looks the same for both.
 */
package flud.fludnav.fludnavbar.ui.main.view;

import static flud.fludnav.fludnavbar.TestUi.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flud.fludnav.fludnavbar.R;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    /** Robolectric records finish() and finishAffinity() the same way, so note which one ran. */
    public static class RecordingExitActivity extends ExitActivity {
        /**
         * Set only by the override, so it stays false when the activity finishes by other means.
         */
        boolean affinityFinished;

        @Override
        public void finishAffinity() {
            affinityFinished = true;
            // Calls through so the activity still finishes, which the test also asserts.
            super.finishAffinity();
        }
    }

    @Test
    public void yesFinishesTaskAndNoFinishesOnlyItself() {
        RecordingExitActivity yes = Robolectric.buildActivity(RecordingExitActivity.class).setup().get();
        click(yes.findViewById(R.id.txtyes));
        assertTrue(yes.affinityFinished);
        assertTrue(yes.isFinishing());

        RecordingExitActivity no = Robolectric.buildActivity(RecordingExitActivity.class).setup().get();
        click(no.findViewById(R.id.txtno));
        assertFalse(no.affinityFinished);
        assertTrue(no.isFinishing());
    }
}
