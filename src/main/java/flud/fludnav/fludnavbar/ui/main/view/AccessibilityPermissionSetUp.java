/*
 * Full-screen activity that asks the user to turn on the app's accessibility service and moves on
 * once it is on. The button sets a preference flag to true and calls
 * CommonUtil.accessibilityRedirect with the service class name. On every resume the flag is
 * cleared, and if CommonUtil reports ActionHandelService enabled, StartSettingActivity is started
 * and this screen finishes, so it is not left on the back stack.
 */
package flud.fludnav.fludnavbar.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import flud.fludnav.fludnavbar.databinding.ActivityAccessiblityPermssionSetUpBinding;
import flud.fludnav.fludnavbar.ui.main.service.ActionHandelService;
import flud.fludnav.fludnavbar.util.CommonUtil;
import flud.fludnav.fludnavbar.util.OnSingleClickListener;
import flud.fludnav.fludnavbar.util.Prefs;

public class AccessibilityPermissionSetUp extends AppCompatActivity {

    ActivityAccessiblityPermssionSetUpBinding binding;
    Context mContext ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flag are set before super.onCreate and setContentView,
        // because Android rejects feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        binding = ActivityAccessiblityPermssionSetUpBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initialization();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the return from the screen the button opened, so the flag is true only
        // while the user is away on that screen.
        Prefs.setAccessibilityOpen(false);
        // mContext is assigned in initialization during onCreate, which always runs before the
        // first onResume.
        if(CommonUtil.isAccessibilityServiceEnabled(mContext,ActionHandelService.class)){
            startActivity(new Intent(mContext, StartSettingActivity.class));
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initialization(){
        mContext = this ;
        clickListeners();
    }

    private void clickListeners(){
        binding.accessibilityServiceBtn.setOnClickListener(btnAccessibilityService());
    }


    private View.OnClickListener btnAccessibilityService() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The flag is raised before the redirect so it is already stored when this
                // activity leaves the foreground.
                Prefs.setAccessibilityOpen(true);
                CommonUtil.accessibilityRedirect(mContext,ActionHandelService.class.getName());
            }
        };
    }
}
