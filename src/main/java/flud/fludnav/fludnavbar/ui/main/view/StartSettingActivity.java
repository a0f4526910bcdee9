/*
 * Main settings screen with a master gesture switch and three edge switches (left, right, bottom),
 * all stored in Prefs. Any change is published through Constants.viewVisibilityChange as a
 * three-element Boolean array in left, right, bottom order. Changing an edge switch also stops
 * ActionHandelService, and restarts it if the edge is on and the accessibility service is enabled.
 * Tapping an edge row opens LeftSettingScreen with a ViewType extra, but only when the master and
 * that edge are both on; otherwise a short-lived tooltip points to the switch that needs turning
 * on. The screen also loads an adaptive banner ad, handles the toolbar menu, starts HelpActivity
 * on first run, and sends Back to ExitActivity.
 */
package flud.fludnav.fludnavbar.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.rm.rmswitch.RMSwitch;
import com.tomergoldst.tooltips.ToolTip;
import com.tomergoldst.tooltips.ToolTipsManager;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.databinding.ActivityStartSettingBinding;
import flud.fludnav.fludnavbar.ui.main.service.ActionHandelService;
import flud.fludnav.fludnavbar.ui.main.view.AppRaterPkg.AppRater;
import flud.fludnav.fludnavbar.util.AppUtil;
import flud.fludnav.fludnavbar.util.CommonUtil;
import flud.fludnav.fludnavbar.util.Constants;
import flud.fludnav.fludnavbar.util.OnSingleClickListener;
import flud.fludnav.fludnavbar.util.Prefs;

public class StartSettingActivity extends AppCompatActivity {

    Context mContext;
    ActivityStartSettingBinding binding;
    /**
     * Created in initToolTip and used by every toolTipPopup call, so it has to exist before any
     * switch or row handler can run.
     */
    ToolTipsManager toolTipsManager;
    Toolbar MainToolBar;
    /**
     * Null until loadBanner runs, so the lifecycle methods check it before pausing, resuming or
     * destroying it.
     */
    private AdView adView;
    private FrameLayout adContainerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStartSettingBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initialization();
        adContainerView = findViewById(R.id.ad_view_container);
        // loadBanner is queued on the container so it runs after the current layout pass;
        // getAdSize still falls back to the screen width if the container width is 0.
        adContainerView.post(() -> loadBanner());

        /*when apk installed firsttime then help screen visible*/
        if (Prefs.getFirstTime()) {
            // The flag is cleared before HelpActivity starts, so the walkthrough opens
            // automatically only on the first launch.
            Prefs.setFirstTime(false);
            Intent intent = new Intent(mContext, HelpActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called before the activity is destroyed.{@link AdView#destroy()} needs to be called
     * before the activity is destroyed to free up resources.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    private void loadBanner() {
        // Create the banner view.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        // Any earlier banner is removed so the container holds only the new AdView.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();
        // A width of 0 means the container has not been measured yet, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The adaptive size API takes dp, so pixels are divided by density; for example, 1080 px
        // at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // This runs on every resume, so returning from any other screen triggers AppUtil's
        // accessibility check again.
        AppUtil.checkAccessibilityAndRedirectForReq(this);
    }

    @Override
    public void onBackPressed() {
        // Back opens ExitActivity instead of closing this screen, because finish is not called
        // here.
        Intent i = new Intent(StartSettingActivity.this, ExitActivity.class);
        startActivity(i);
    }

    private void initialization() {
        mContext = this;
        // initToolTip runs before clickListeners and the switch setups because their handlers call
        // toolTipPopup.
        initToolBar("Navigation Gestures");
        initToolTip("");
        clickListeners();
        initMainSwitch();
        initLeftSwitch();
        initRightSwitch();
        initBottomSwitch();
        // Applied last so the edge switches start enabled or disabled to match the stored master
        // state.
        switchEnableDisable(Prefs.getMainViewEnableorNot());
    }


    private void initMainSwitch() {
        // The stored state is applied before the observer is added, so this initial setChecked
        // cannot reach the observer.
        binding.mainGestureSwitch.setChecked(Prefs.getMainViewEnableorNot());
        binding.mainGestureSwitch.addSwitchObserver(new RMSwitch.RMSwitchObserver() {
            @Override
            public void onCheckStateChange(RMSwitch switchView, boolean isChecked) {
                Prefs.setMainViewEnable(isChecked);
                if (!isChecked){
                    // Turning the master off publishes false for all three edges but leaves the
                    // stored per-edge preferences unchanged.
                    Constants.viewVisibilityChange.postValue(new Boolean[]{isChecked, isChecked, isChecked});
                }else {
                    // Turning the master on republishes the stored per-edge values, so each edge
                    // comes back as it was.
                    viewVisibilityChanged();
                }
                switchEnableDisable(Prefs.getMainViewEnableorNot());
            }
        });
    }

    /**
     * Only the three edge switches are toggled; the master switch stays usable so the user can
     * turn it back on. mainsettingtoggle is the left edge switch.
     */
    private void switchEnableDisable(boolean b) {
        binding.mainsettingtoggle.setEnabled(b);
        binding.rightViewSwitch.setEnabled(b);
        binding.bottomViewSwitch.setEnabled(b);
    }

    private void initLeftSwitch() {
        binding.mainsettingtoggle.setChecked(Prefs.getLeftViewEnableorNot());
        binding.mainsettingtoggle.addSwitchObserver(new RMSwitch.RMSwitchObserver() {
            @Override
            public void onCheckStateChange(RMSwitch switchView, boolean isChecked) {
                if (Prefs.getMainViewEnableorNot()) {
                    // Stored first, so the check below and the restarted service read the new value.
                    Prefs.setLeftViewEnable(isChecked);
                    //stop and restart service begin
                    if (Prefs.getLeftViewEnableorNot()) {
                        // When the edge is on, the service is restarted only if the accessibility
                        // service is enabled; when the edge is off, it is stopped either way.
                        if (CommonUtil.isAccessibilityServiceEnabled(mContext, ActionHandelService.class)) {
                            stopService(new Intent(mContext, ActionHandelService.class));
                            startService(new Intent(mContext, ActionHandelService.class));
                        }
                    } else {
                        stopService(new Intent(mContext, ActionHandelService.class));
                    }
                    //stop and restart service end
                    viewVisibilityChanged();
                } else {
                    // With the master off nothing is stored: a tooltip points to the master
                    // switch, and the next line puts this switch back to its saved value.
                    toolTipPopup(binding.mainGestureSwitch, "Please turn on main service", binding.mainGestureRl);
                    switchView.setChecked(Prefs.getLeftViewEnableorNot());
                }
            }
        });
    }

    private void viewVisibilityChanged() {
        // The array order is left, right, bottom, the same order as the all-false array sent when
        // the master is turned off.
        Constants.viewVisibilityChange.postValue(new Boolean[]{Prefs.getLeftViewEnableorNot(), Prefs.getRightViewEnableorNot(), Prefs.getBottomViewEnableorNot()});
    }

    private void initRightSwitch() {
        binding.rightViewSwitch.setChecked(Prefs.getRightViewEnableorNot());
        binding.rightViewSwitch.addSwitchObserver(new RMSwitch.RMSwitchObserver() {
            @Override
            public void onCheckStateChange(RMSwitch switchView, boolean isChecked) {
                if (Prefs.getMainViewEnableorNot()) {
                    // This follows the same store, restart and publish steps as the left switch,
                    // for the right edge.
                    Prefs.setRightViewEnable(isChecked);
                    //stop and restart service begin
                    if (Prefs.getRightViewEnableorNot()) {
                        if (CommonUtil.isAccessibilityServiceEnabled(mContext, ActionHandelService.class)) {
                            stopService(new Intent(mContext, ActionHandelService.class));
                            startService(new Intent(mContext, ActionHandelService.class));
                        }
                    } else {
                        stopService(new Intent(mContext, ActionHandelService.class));
                    }
                    //stop and restart Service end
                    viewVisibilityChanged();
                } else {
                    toolTipPopup(binding.mainGestureSwitch, "Please turn on main service", binding.mainGestureRl);
                    switchView.setChecked(Prefs.getRightViewEnableorNot());
                }
            }
        });
    }

    private void initBottomSwitch() {
        binding.bottomViewSwitch.setChecked(Prefs.getBottomViewEnableorNot());
        binding.bottomViewSwitch.addSwitchObserver(new RMSwitch.RMSwitchObserver() {
            @Override
            public void onCheckStateChange(RMSwitch switchView, boolean isChecked) {
                if (Prefs.getMainViewEnableorNot()) {
                    // This follows the same store, restart and publish steps as the left switch,
                    // for the bottom edge.
                    Prefs.setBottomViewEnable(isChecked);
                    //stop and restart service begin
                    if (Prefs.getBottomViewEnableorNot()) {
                        if (CommonUtil.isAccessibilityServiceEnabled(mContext, ActionHandelService.class)) {
                            stopService(new Intent(mContext, ActionHandelService.class));
                            startService(new Intent(mContext, ActionHandelService.class));
                        }
                    } else {
                        stopService(new Intent(mContext, ActionHandelService.class));
                    }
                    //stop and restart service end
                    viewVisibilityChanged();
                } else {
                    toolTipPopup(binding.mainGestureSwitch, "Please turn on main service", binding.mainGestureRl);
                    switchView.setChecked(Prefs.getBottomViewEnableorNot());
                }
            }
        });
    }


    private void clickListeners() {
        binding.leftGestureView.setOnClickListener(leftScreenRedirect());
        binding.rightGestureView.setOnClickListener(rightScreenRedirect());
        binding.bottomGestureView.setOnClickListener(bottomScreenRedirect());
    }

    private View.OnClickListener leftScreenRedirect() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (Prefs.getMainViewEnableorNot()) {
                    if (Prefs.getLeftViewEnableorNot()) {
                        Intent intent = new Intent(mContext, LeftSettingScreen.class);
                        // All three rows open LeftSettingScreen and differ only in this ViewType
                        // extra.
                        intent.putExtra("ViewType", Constants.VIEW_TYPE_LEFT);
                        startActivity(intent);
                    } else {
                        // The tooltip is anchored on the left edge switch and drawn inside the
                        // left row.
                        toolTipPopup(binding.mainsettingtoggle, "Please turn on left service", binding.leftGestureView);
                    }
                } else {
                    toolTipPopup(binding.mainGestureSwitch, "Please turn on main service", binding.mainGestureRl);
                }
            }
        };
    }

    private View.OnClickListener bottomScreenRedirect() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (Prefs.getMainViewEnableorNot()) {
                    if (Prefs.getBottomViewEnableorNot()) {
                        Intent intent = new Intent(mContext, LeftSettingScreen.class);
                        intent.putExtra("ViewType", Constants.VIEW_TYPE_BOTTOM);
                        startActivity(intent);
                    } else {
                        toolTipPopup(binding.bottomViewSwitch, "Please turn on bottom service", binding.bottomGestureView);
                    }
                } else {
                    toolTipPopup(binding.mainGestureSwitch, "Please turn on main service", binding.mainGestureRl);
                }
            }
        };
    }

    private View.OnClickListener rightScreenRedirect() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (Prefs.getMainViewEnableorNot()) {
                    if (Prefs.getRightViewEnableorNot()) {
                        Intent intent = new Intent(mContext, LeftSettingScreen.class);
                        intent.putExtra("ViewType", Constants.VIEW_TYPE_RIGHT);
                        startActivity(intent);
                    } else {
                        toolTipPopup(binding.rightViewSwitch, "Please turn on right service", binding.rightGestureView);
                    }
                } else {
                    toolTipPopup(binding.mainGestureSwitch, "Please turn on main service", binding.mainGestureRl);
                }
            }
        };
    }


    private void initToolBar(String text) {
        setSupportActionBar(binding.MainToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolTitleText.setText(text);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selected item is handled in the switch below, and the method returns super's result
        // for it.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_help:
                Intent helpintent = new Intent(mContext, HelpActivity.class);
                startActivity(helpintent);
                break;
            case R.id.action_invite:
                // Any exception from building or starting the share chooser is ignored, and the
                // menu returns normally.
                try {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    // The message contains the app name and a Play Store link built from this
                    // app's package name.
                    String shareMessage = "Download " + getResources().getString(R.string.app_name) + " app from - https://play.google.com/store/apps/details?id=" + getPackageName();
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "Share Application"));
                } catch (Exception e) {

                }
                break;
            case R.id.action_rate:
                // Passes the layout for the rating dialog and the ids of its three buttons to
                // AppRater.
                AppRater.showRateDialog(this,
                        R.layout.rateus_layout_three_dots,
                        R.id.nothanks,
                        R.id.remindme,
                        R.id.rate_now,
                        "",
                        true,
                        -1);
                break;
            case R.id.privacy_policy:
                Intent privacyIntent = new Intent(mContext, PrivacyPolicy.class);
                startActivity(privacyIntent);
                break;
            case R.id.setting:
                Intent settingIntent = new Intent(mContext, CommonSettingActivity.class);
                startActivity(settingIntent);
                break;


        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolTip(String text) {
        // The text argument is not used; this only creates the shared manager.
        toolTipsManager = new ToolTipsManager();
    }

    private void toolTipPopup(View view, String text, ViewGroup parentView) {
        // The tooltip is placed to the left of the anchor view and drawn inside parentView.
        ToolTip.Builder builderTooltip = new ToolTip.Builder(this, view, parentView, text, ToolTip.POSITION_LEFT_TO);
        builderTooltip.setAlign(1);
        builderTooltip.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        builderTooltip.setGravity(1);
        builderTooltip.withArrow(true);
        toolTipsManager.show(builderTooltip.build());
        // A Handler created on the UI thread posts to that thread, so dismissAll runs there after
        // 1450 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toolTipsManager != null) {
                    // dismissAll closes every open tooltip, including any shown by other taps
                    // during the delay.
                    toolTipsManager.dismissAll();
                }
            }
        }, 1450);
    }
}
