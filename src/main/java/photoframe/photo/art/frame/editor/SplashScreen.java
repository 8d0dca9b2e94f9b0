/*
 * Shows a splash layout, starts the Mobile Ads SDK and requests an interstitial, then after a
 * fixed 4000 ms delay either shows the ad, if one is stored by then, or opens LauncherClass
 * straight away. The load callback and the delayed runnable share the interstitialAd field, and
 * the runnable reads it once. In both branches the splash starts the launcher and finishes itself;
 * on the ad branch this happens only when the ad is dismissed or fails to show.
 */
package photoframe.photo.art.frame.editor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.editor.ui.SplashAdCallback;

import java.util.ArrayList;

public class SplashScreen extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public Handler handler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
             }
        };
        // Mobile Ads SDK initialization
        MobileAds.initialize(this, listener);

        // Registers the test device in the request configuration
        String testDeviceId = getString(R.string.adTestDevice);
        ArrayList<String> testDeviceIds = new ArrayList<> ();
        testDeviceIds.add(testDeviceId);
        // Ads requested from the listed device are served as test ads.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        String unitId = getString(R.string.admob_interstitial_unit_id);

        AdRequest adRequest = new AdRequest.Builder().build();
        // SplashAdCallback stores a loaded ad in interstitialAd before the delayed check below.
        InterstitialAd.load(this, unitId, adRequest, new SplashAdCallback(this));
        handler = new Handler();
        // The 4000 ms wait caps how long the load may take: an ad stored after this check runs is
        // never shown, because the check happens only once.
        handler.postDelayed(new Runnable()
        {
            public void run() {
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        // The launcher is opened from this callback, once the shown ad is
                        // dismissed or has failed to show.
                        public void onAdDismissedFullScreenContent() {
                            Intent launcherIntent = new Intent(SplashScreen.this, LauncherClass.class);
                            SplashScreen.this.startActivity(launcherIntent);
                            SplashScreen.this.finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The reference is dropped once the ad is on screen, so the same ad
                            // object is not shown again from this activity.
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show takes the same exit as a dismissal, so the user still
                            // reaches the launcher.
                            onAdDismissedFullScreenContent();
                        }
                    });
                    interstitialAd.show(SplashScreen.this);
                } else {
                    // No ad had loaded within the delay, so the launcher opens without one.
                    Intent launcherIntent = new Intent(SplashScreen.this, LauncherClass.class);
                    SplashScreen.this.startActivity(launcherIntent);
                    SplashScreen.this.finish();
                }
            }
        }, 4000);
    }

    @Override
    public void onDestroy() {
        // A splash left before the deadline neither opens the launcher nor shows the ad.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
