package flud.fludnav.fludnavbar;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import flud.fludnav.fludnavbar.ui.main.service.ActionHandelService;
import flud.fludnav.fludnavbar.util.OnSingleClickListener;

/** Taps, text look-ups and the accessibility service's state for the screens under test. */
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

    /** Lists ActionHandelService among the enabled accessibility services, as once the user turns it on. */
    public static void turnOnService() {
        Context context = RuntimeEnvironment.getApplication();
        ServiceInfo serviceInfo = new ServiceInfo();
        serviceInfo.packageName = context.getPackageName();
        serviceInfo.name = ActionHandelService.class.getName();
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = serviceInfo;
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.setResolveInfo(resolveInfo);
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(manager).setEnabledAccessibilityServiceList(Collections.singletonList(info));
    }
}
