/*
 * Checks the privacy policy screen: its web view loads the bundled asset page, the toolbar shows
 * the title, and navigating up finishes the activity.
 */
package flud.fludnav.fludnavbar.ui.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flud.fludnav.fludnavbar.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Test
    public void showsTheBundledPolicyAndGoesBackFromTheToolbar() throws Exception {
        PrivacyPolicy activity = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();

        WebView webView = activity.findViewById(R.id.privacypolicyweb);
        assertEquals("file:///android_asset/privacypolicy.html", shadowOf(webView).getLastLoadedUrl());
        // The page it names ships with the app.
        activity.getAssets().open("privacypolicy.html").close();
        assertEquals("Privacy Policy", ((TextView) activity.findViewById(R.id.tool_title_text)).getText().toString());

        // Called directly, in place of a tap on the toolbar's up button.
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }
}
