/*
 * Checks the per-edge settings screen, where one activity serves the left, right and bottom edges,
 * chosen by the ViewType extra. Each control is moved, then the test reads back both Prefs, under
 * that edge's keys, and the ViewChangeModel posted to the shared viewChangesLiveData, which the
 * running service observes. Slot icons in the partition indicator use their slot number as view id
 * and open a dialog with spinners for the main and secondary actions. The bottom edge hides the
 * swipe section and uses its own indicator.
 */
package flud.fludnav.fludnavbar.ui.main.view;

import static flud.fludnav.fludnavbar.TestUi.click;
import static flud.fludnav.fludnavbar.TestUi.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.data.model.ViewChangeModel;
import flud.fludnav.fludnavbar.util.Constants;
import flud.fludnav.fludnavbar.util.Prefs;

@RunWith(RobolectricTestRunner.class)
public class LeftSettingScreenTest {

    /**
     * The ViewType extra takes one of the Constants.VIEW_TYPE_* values and decides which edge's
     * keys the screen reads and writes.
     */
    private LeftSettingScreen start(int viewType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeftSettingScreen.class);
        intent.putExtra("ViewType", viewType);
        return Robolectric.buildActivity(LeftSettingScreen.class, intent).setup().get();
    }

    /**
     * Moves the main looper clock two seconds ahead and runs every task falling due, unlike
     * idle(), which runs only tasks already due.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void rightEdgeTriggerSeekBarStoresAndPostsChange() {
        // Cleared so that any model read afterwards must have been posted by this screen.
        Constants.viewChangesLiveData.setValue(null);
        LeftSettingScreen activity = start(Constants.VIEW_TYPE_RIGHT);

        SeekBar trigger = activity.findViewById(R.id.left_view_trigger_area);
        trigger.setProgress(37);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(37, Prefs.getRightViewTriggerSize());
        // The left key is untouched: the right edge stores under its own key.
        assertEquals(0, Prefs.getLeftViewTriggerSize());
        ViewChangeModel model = Constants.viewChangesLiveData.getValue();
        assertNotNull(model);
        assertEquals(Constants.VIEW_TYPE_RIGHT, model.getViewType());
        assertEquals(37, model.getViewTriggerSize());
    }

    @Test
    public void leftEdgeSlotDialogStoresAndRestoresActions() {
        Prefs.setLeftViewPartitions(2);
        LeftSettingScreen activity = start(Constants.VIEW_TYPE_LEFT);
        // With two partitions, slot icon 2 is shown.
        View slotTwoIcon = activity.findViewById(R.id.leftPartitionIndicatorView).findViewById(2);
        assertEquals(View.VISIBLE, slotTwoIcon.getVisibility());

        click(slotTwoIcon);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((Spinner) dialog.findViewById(R.id.left_main_action)).setSelection(3);
        ((Spinner) dialog.findViewById(R.id.left_secondary_action)).setSelection(5);
        idle();
        // Spinner changes are stored at once, before Done is pressed.
        assertEquals(3, Prefs.getMainActionSelection(2));
        assertEquals(5, Prefs.getSecondaryActionSelection(2));

        click(dialog.findViewById(R.id.done_btn_dialog));
        assertFalse(dialog.isShowing());

        click(slotTwoIcon);
        Dialog reopened = ShadowDialog.getLatestDialog();
        // Each click builds a new dialog, so the restored positions come from Prefs rather than
        // from a reused dialog.
        assertNotSame(dialog, reopened);
        assertEquals(3, ((Spinner) reopened.findViewById(R.id.left_main_action)).getSelectedItemPosition());
        assertEquals(5, ((Spinner) reopened.findViewById(R.id.left_secondary_action)).getSelectedItemPosition());
    }

    @Test
    public void bottomEdgeHidesSwipeSections() {
        LeftSettingScreen activity = start(Constants.VIEW_TYPE_BOTTOM);

        // The swipe section's container is gone, and the action spinners are not shown for this
        // edge.
        assertEquals(View.GONE, ((View) activity.binding.swipeUpText.getParent()).getVisibility());
        assertFalse(activity.findViewById(R.id.left_main_action).isShown());
        assertFalse(activity.findViewById(R.id.left_secondary_action).isShown());
        assertEquals(View.VISIBLE, activity.binding.bottomPartitionIndicatorView.getVisibility());
        assertEquals(View.GONE, activity.binding.leftPartitionIndicatorView.getVisibility());
        // A new size, as after a rotation, lays out the three slot icons again in place of the old ones.
        View indicator = activity.binding.bottomPartitionIndicatorView;
        // A new layout size makes the indicator rebuild its icons; the count of three shows the
        // old icons were replaced, not added to.
        indicator.layout(0, 0, 200, 300);
        assertEquals(3, ((ViewGroup) indicator).getChildCount());

        // Its slot dialog stores under the bottom keys.
        click(activity.binding.bottomPartitionIndicatorView.findViewById(1));
        ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.left_main_action)).setSelection(2);
        idle();
        assertEquals(2, Prefs.getBottomMainActionSelection(1));
        // The left key for slot 1 keeps 0.
        assertEquals(0, Prefs.getMainActionSelection(1));
    }

    @Test
    public void leftEdgeSizeSlotsColourAndSwipeAreStoredAndPosted() {
        LeftSettingScreen activity = start(Constants.VIEW_TYPE_LEFT);

        ((SeekBar) activity.findViewById(R.id.left_view_size)).setProgress(55);
        idle();
        // The peak size is stored as a string and read back with the activity as context.
        assertEquals("55", Prefs.getLeftViewDefaults(Prefs.LEFT_VIEW_PEAK_SIZE, activity));
        assertEquals(55, Constants.viewChangesLiveData.getValue().getLeftStretchViewSize());
        // showsText searches the view tree for the "55 %" label.
        assertTrue(showsText(activity.binding.getRoot(), "55 %"));

        activity.binding.sectionSeekPartition.setProgress(3);
        idle();
        assertEquals(3, Prefs.getLeftViewPartitions());
        assertEquals(3, Constants.viewChangesLiveData.getValue().getPartitions());
        View indicator = activity.binding.leftPartitionIndicatorView;
        assertEquals(View.VISIBLE, indicator.findViewById(3).getVisibility());
        // With three slots, icon 4 stays in the indicator but is invisible.
        assertEquals(View.INVISIBLE, indicator.findViewById(4).getVisibility());

        click(activity.findViewById(R.id.colorpicker_left_view));
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks row 3 of the colour list, with position and id 3 and no view.
        colours.getListView().performItemClick(null, 3, 3);
        idle();
        // Expected colour is entry 3 of left_setting_color_values, with 0 as the fallback.
        int red = activity.getResources().obtainTypedArray(R.array.left_setting_color_values).getColor(3, 0);
        assertEquals(red, Prefs.getLeftViewColor());
        assertEquals(red, Constants.viewChangesLiveData.getValue().getViewColor());

        ((Spinner) activity.findViewById(R.id.left_main_action)).setSelection(4);
        idle();
        // On the screen itself, the left_main_action spinner sets the left swipe-up action, stored
        // as the position written as a string.
        assertEquals("4", Prefs.getLeftViewDefaults(Prefs.LEFT_SWIPE_UP_ACTION, activity));
    }
}
