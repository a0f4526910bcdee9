/*
 * Walks the help pager with its next and skip buttons. Pages 0 and 1 are titled Left Gestures,
 * page 2 Right Gestures and page 4 Bottom Gestures. On page 4 the next button reads Finish and
 * skip is invisible. Finish, or skip on a fresh screen, finishes the activity.
 */
package flud.fludnav.fludnavbar.ui.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flud.fludnav.fludnavbar.R;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void nextWalksThePagesAndFinishOrSkipCloses() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Runs work posted during setup before the pager and title are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        TextView title = activity.findViewById(R.id.permission_title);
        TextView next = activity.findViewById(R.id.img_next);
        // Skip is the view with id img_previous.
        TextView skip = activity.findViewById(R.id.img_previous);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Left Gestures", title.getText().toString());

        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Left Gestures", title.getText().toString());

        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Right Gestures", title.getText().toString());

        // Two clicks with no idle between them still end on page 4.
        next.performClick();
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, pager.getCurrentItem());
        assertEquals("Bottom Gestures", title.getText().toString());
        assertEquals("Finish", next.getText().toString());
        assertEquals(View.INVISIBLE, skip.getVisibility());
        // Reaching the last page does not finish the activity; only the next click on Finish does.
        assertFalse(activity.isFinishing());

        next.performClick();
        assertTrue(activity.isFinishing());

        // A fresh screen, so skip is pressed from page 0.
        HelpActivity skipped = Robolectric.buildActivity(HelpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        skipped.findViewById(R.id.img_previous).performClick();
        assertTrue(skipped.isFinishing());
    }
}
