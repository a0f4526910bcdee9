/*
 * Keeps at most one loaded app open ad and shows it over the current activity whenever the count
 * of started activities rises from 0 to 1. The constructor registers this object for activity
 * lifecycle callbacks. The started, resumed, stopped and destroyed callbacks keep the current
 * activity and the counter up to date. showAdIfAvailable either shows the stored ad or calls
 * fetchAd. Dismissing a shown ad clears it and calls fetchAd again, so loading and showing
 * alternate. All state lives in plain fields that both the lifecycle callbacks and the ad
 * callbacks read and write.
 */
package flud.fludnav.fludnavbar;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app open ad and shows it when the app comes to the front (the count of started
 * activities goes from 0 to 1). Created once by FluidApp.onCreate.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";

    private final Application application;
    /**
     * Set only by the load callback and cleared on dismissal; non-null is exactly what
     * isAdAvailable reports as an ad ready to show.
     */
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    /**
     * True from the moment the ad is on screen until it is dismissed, so another start during that
     * time cannot show the same ad a second time.
     */
    private boolean isShowingAd = false;
    /**
     * Counts activities between onActivityStarted and onActivityStopped. For example, A starts (1,
     * ad shown), B starts (2, no ad), A stops (1), B stops (0), and the next start is a return to
     * the front.
     */
    private int startedActivities = 0;

    public AppOpenManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /** Requests an ad unless one is already loaded. */
    public void fetchAd() {
        // Only a held ad is checked here; whether a request is already on its way is not tracked.
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves appOpenAd null, so the next showAdIfAvailable call takes
                // the else branch and requests again.
                Log.d(LOG_TAG, "App open ad failed to load: " + loadAdError.getMessage());
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        // The ad unit id is read from the string resource app_open_id, and the ad is requested for
        // portrait orientation.
        AppOpenAd.load(application, application.getString(R.string.app_open_id), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /** Shows the loaded ad over the current activity, or starts loading one. */
    public void showAdIfAvailable() {
        // All three must hold: no ad of ours already on screen, an ad loaded, and an activity to
        // show it over. Otherwise a load is started so an ad is ready for the next return.
        if (!isShowingAd && isAdAvailable() && currentActivity != null) {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // An app open ad is shown once: drop it and load the next one.
                    appOpenAd = null;
                    isShowingAd = false;
                    fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d(LOG_TAG, "App open ad failed to show: " + adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // The flag is set here rather than before show, so it only becomes true once
                    // the ad has really appeared.
                    isShowingAd = true;
                }
            });
            appOpenAd.show(currentActivity);
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
        startedActivities++;
        if (startedActivities == 1) {
            // The app came to the front.
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // The guard keeps the count from going below zero, for example when an activity that
        // started before this manager registered is stopped.
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clearing only a matching activity keeps a newer current activity when an older one is
        // destroyed, and it stops an ad from being shown over a destroyed activity.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
