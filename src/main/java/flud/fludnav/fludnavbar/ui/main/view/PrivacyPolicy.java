/*
 * Shows the privacy policy page bundled in the app's assets in a WebView, under a custom toolbar
 * with a back arrow. The up arrow is routed to the normal back action, so it closes this screen.
 */
package flud.fludnav.fludnavbar.ui.main.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.databinding.ActivityPrivacyPolicyBinding;

public class PrivacyPolicy extends AppCompatActivity {

    ActivityPrivacyPolicyBinding binding ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initialization();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true reports the up navigation as handled.
        onBackPressed();
        return true;
    }

    private void initialization(){

        initToolBar("Privacy Policy");

        WebView webView = findViewById(R.id.privacypolicyweb);
        // JavaScript is enabled only in this WebView, which loads a local asset file.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/privacypolicy.html");
    }

    private void initToolBar(String text){
        setSupportActionBar(binding.MainToolBar);
        // The built-in title is hidden so that toolTitleText, set on the next line, is the only
        // title shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolTitleText.setText(text);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_activity_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
