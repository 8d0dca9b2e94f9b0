package photoframe.photo.art.frame.editor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.editor.ui.AppOpenAdCallback;

/**
 * Keeps one app-open ad loaded and shows it when the app comes to the foreground, that is when
 * the count of started activities goes from 0 to 1.
 */
public class AppOpenAdsManager implements Application.ActivityLifecycleCallbacks {

    /** Static, so it is shared by all instances; set while an app-open ad is on screen. */
    public static boolean adShowing;

    public final Application application;
    public AppOpenAd appOpenAd;
    public int startedActivities;

    public AppOpenAdsManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    /** Loads an ad into appOpenAd unless one is already held; a failure leaves it null. */
    public void loadAd() {
        if (appOpenAd != null) {
            return;
        }
        AppOpenAd.load(application, application.getString(R.string.admob_app_open_unit_id),
                new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError e) {
                        appOpenAd = null;
                    }
                });
    }

    /** Shows the held ad on the given activity unless none is held or one is showing. */
    public void showAd(Activity activity) {
        if (appOpenAd != null && !adShowing) {
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
            appOpenAd.show(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1) {
            showAd(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
