/*
 * Sets up process-wide state when the app starts. onCreate records the application context for
 * getAppContext, calls Prefs with this application, starts Mobile Ads initialization and then
 * creates an AppOpenManager kept in a static field. A static LiveData lets any code publish or
 * observe a RightCornerStretchView.
 */
package flud.fludnav.fludnavbar.ui.main.app;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import flud.fludnav.fludnavbar.AppOpenManager;
import flud.fludnav.fludnavbar.ui.main.view.custom.RightCornerStretchView;
import flud.fludnav.fludnavbar.util.Prefs;

public class FluidApp extends Application {

    private static Context context;
    public static MutableLiveData<RightCornerStretchView> rightCornerStretchViewMutableLiveData = new MutableLiveData<>();
    private static AppOpenManager appOpenManager;
    @Override
    public void onCreate() {
        super.onCreate();
        // This is assigned before anything else, so getAppContext returns null only before
        // onCreate has run.
        context = getApplicationContext();
        initApp();
        // The completion listener ignores the status, so nothing here waits for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        appOpenManager = new AppOpenManager(this);
    }

    private void initApp() {
        Prefs.getSharedPreferences(this);
    }

    public static Context getAppContext() {
        return context;
    }

}
