package flud.fludnav.fludnavbar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.util.ReflectionHelpers;

import flud.fludnav.fludnavbar.util.OnSingleClickListener;

/** Taps and text look-ups on the screens under test. */
public final class TestUi {

    private TestUi() {
    }

    /**
     * OnSingleClickListener keeps the last accepted click in a static that outlives a test, while
     * Robolectric's clock starts again in each test: forget it, let the 1.5 s window pass, then tap.
     */
    public static void click(View view) {
        ReflectionHelpers.setStaticField(OnSingleClickListener.class, "mLastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
    }

    /** Whether the view or one of its descendants is a TextView showing exactly this text. */
    public static boolean showsText(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
