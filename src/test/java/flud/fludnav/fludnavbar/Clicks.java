package flud.fludnav.fludnavbar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.robolectric.util.ReflectionHelpers;

import flud.fludnav.fludnavbar.util.OnSingleClickListener;

/** Taps for tests of views that use OnSingleClickListener. */
public final class Clicks {

    private Clicks() {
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
}
