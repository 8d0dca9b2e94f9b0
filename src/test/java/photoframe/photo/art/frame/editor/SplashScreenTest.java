/*
 * Robolectric tests for the splash screen and the app-open ad manager. The splash keeps a loaded
 * interstitial and, after four seconds, shows it. It then opens LauncherClass and finishes,
 * whether the ad is dismissed or fails to show. The full-screen ads used here report shown and
 * then dismissed as soon as show is called, so only the looper clock drives the flow. The third
 * test finds the AppOpenAdsManager that MyApplication registers as a lifecycle callback and checks
 * that the ad loaded at start is replaced after a splash comes to the foreground.
 */
package photoframe.photo.art.frame.editor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void splashOpensLauncherAfterFourSecondsThroughTheLoadedInterstitial() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull("the loaded interstitial is kept for the timer", splash.interstitialAd);

        // At 3800 ms nothing has started; the next 200 ms reaches the 4000 ms mark, and the
        // launcher starts.
        ShadowLooper.idleMainLooper(3800, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        TestSupport.nextStarted(splash, LauncherClass.class);
        assertTrue(splash.isFinishing());
        assertNull("a shown ad is dropped", splash.interstitialAd);
    }

    @Test
    public void splashOpensLauncherWhenTheLoadedInterstitialFailsToShow() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The kept ad is swapped for one whose show reports failure. callback is the field that
        // setFullScreenContentCallback stores into, so the splash's own callback receives the
        // failure.
        splash.interstitialAd = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
            }
        };

        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        TestSupport.nextStarted(splash, LauncherClass.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appOpenAdLoadedAtStartIsShownOnForegroundAndReloaded() {
        Application app = RuntimeEnvironment.getApplication();
        // mActivityLifecycleCallbacks is Application's private list, read by reflection to reach
        // the registered manager.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        AppOpenAdsManager manager = null;
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenAdsManager) {
                manager = (AppOpenAdsManager) callback;
            }
        }
        assertNotNull("MyApplication registers the manager", manager);
        // Idling lets the load started at application start complete, so appOpenAd is set.
        ShadowLooper.idleMainLooper();
        Object firstAd = manager.appOpenAd;
        assertNotNull(firstAd);

        Robolectric.buildActivity(SplashScreen.class).setup();
        // adShowing is already false again because the shown ad reports dismissed at once.
        assertFalse(AppOpenAdsManager.adShowing);
        ShadowLooper.idleMainLooper();
        assertNotNull("a new ad is loaded after the shown one", manager.appOpenAd);
        // Reference inequality shows that a new ad object replaced the one shown.
        assertTrue(manager.appOpenAd != firstAd);
    }
}
