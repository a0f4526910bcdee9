/*
 * Checks the common settings screen: the vibration seek bar, with a maximum of 500, writes its
 * progress to Prefs and to its "N ms" label, and the sound switch writes its checked state to
 * Prefs.
 */
package flud.fludnav.fludnavbar.ui.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rm.rmswitch.RMSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.util.Prefs;

@RunWith(RobolectricTestRunner.class)
public class CommonSettingActivityTest {

    @Test
    public void seekBarStoresVibrationAndLabelAndSwitchStoresSound() {
        // Sound starts off, so the click below has to turn it on.
        Prefs.setSound(false);
        CommonSettingActivity activity = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();

        SeekBar seek = activity.findViewById(R.id.vibration_seek);
        // The "N ms" label is the view right after the seek bar.
        ViewGroup parent = (ViewGroup) seek.getParent();
        TextView label = (TextView) parent.getChildAt(parent.indexOfChild(seek) + 1);
        assertEquals(500, seek.getMax());
        // The label reads 100 ms before the bar is moved.
        assertEquals("100 ms", label.getText().toString());

        // setProgress from code still calls the change listener, which updates both Prefs and the
        // label.
        seek.setProgress(250);
        assertEquals(250.0f, Prefs.getVibration(), 0f);
        assertEquals("250 ms", label.getText().toString());

        RMSwitch sound = activity.findViewById(R.id.play_sound);
        assertFalse(sound.isChecked());
        sound.performClick();
        assertTrue(Prefs.getSound());
    }
}
