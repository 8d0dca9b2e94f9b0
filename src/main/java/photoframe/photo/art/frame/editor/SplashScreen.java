package photoframe.photo.art.frame.editor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import b.b.c.h;

import c.c.b.b.a.a0.c_2;
import c.c.b.b.a.f;
import c.c.b.b.a.l;
import c.c.b.b.a.r;
import c.c.b.b.c.j;
import c.c.b.b.f.a.ab;
import c.c.b.b.f.a.b0;
import c.c.b.b.f.a.dl;
import c.c.b.b.f.a.dn2;
import c.c.b.b.f.a.en2;
import c.c.b.b.f.a.fn2;
import c.c.b.b.f.a.gn2;
import c.c.b.b.f.a.l0;
import c.c.b.b.f.a.nk2;
import c.c.b.b.f.a.ua;
import c.c.b.b.f.a.xl2;

import app.editor.ui.SplashAdCallback;

import java.util.ArrayList;

public class SplashScreen extends h {

    public c.c.b.b.a.c0.a_2 mInterstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // The initialization result is ignored; the ad loading below does not wait for it.
        c_2 listener = new c_2() {
            @Override
            public void a(c.c.b.b.a.a0.b_2 initializationStatus) {
             }
        };
        // Mobile Ads SDK initialization
        en2 settingManager;
        settingManager = en2.e();
        // All reads and writes of the manager's flags happen under the lock on b. Only a call that
        // finds neither d nor e set runs the setup below.
        synchronized (settingManager.b) {
            if (settingManager.d) {
                en2.e().a.add(listener);
            } else if (settingManager.e) {
                settingManager.a();
            } else {
                // d is set before setup starts, so later calls only queue the listener. A failed
                // setup is not retried.
                settingManager.d = true;
                en2.e().a.add(listener);
                try {
                    // Creates the shared ua instance once and reuses it afterwards.
                    if (ua.b == null) {
                        ua.b = new ua();
                    }
                    ua.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c_4.q1(settingManager.new a_2(null));
                    settingManager.c_4.H2(new ab());
                    settingManager.c_4.Q();
                    xl2 service = settingManager.c_4;
                    dn2 callbackTarget = new dn2(settingManager, this);
                    service.t6(null, new c.c.b.b.d.b_2(callbackTarget));

                    settingManager.g.getClass();
                    settingManager.g.getClass();
                    l0.a(this);
                    b0<Boolean> flag = l0.a3;
                    // The listener is then handed to a post on dl.b, so it runs later rather than
                    // inside this call.
                    if (!nk2.j.f.a(flag).booleanValue() && !settingManager.b().endsWith("0")) {
                        j.Y2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new fn2(settingManager);
                        dl.b.post(new gn2(settingManager, listener));
                    }
                } catch (RemoteException e) {
                    // The failure is only logged; ad requests below still go ahead.
                    j.M2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // Registers the test device in the request configuration
        String TEST_DEVICE_ID = getString(R.string.adTestDevice);
        ArrayList<String> testDeviceIds = new ArrayList<> ();
        testDeviceIds.add(TEST_DEVICE_ID);
        {
            ArrayList<String> testDevices = new ArrayList<>();
            r prev = null;
            testDevices.clear();
            testDevices.addAll(testDeviceIds);
            // The test device list is the only non-default value passed in this configuration.
            r requestConfiguration = new r(
                    -1, -1,
                    null,
                    testDevices,
                    null
            );
            en2 configurationManager;
            configurationManager = en2.e();
            configurationManager.getClass();
            j.f(true, "Null passed to setRequestConfiguration.");
            synchronized (configurationManager.b) {
                // The configuration is swapped under the same lock the initialization uses.
                prev = configurationManager.g;
                configurationManager.g = requestConfiguration;
                if (configurationManager.c_4 != null) {
                    prev.getClass();
                }
            }
        }
        String unitId = getString(R.string.admob_interstitial_unit_id);

        Context context = this;
        f adRequest = new f(new f.a_2());
        // This class never assigns a loaded ad to mInterstitialAd. The public field is left for
        // other code to fill before the delayed check below.
        c.c.b.b.a.c0.a_2.a(context, unitId, adRequest, new SplashAdCallback(this));
        Handler ahandler =new Handler();
        // The no-argument Handler posts to the main thread, which is the thread running onCreate.
        // After a fixed 4000 ms the splash moves on whether or not an ad is ready.
        ahandler.postDelayed(new Runnable()
        {
            public void run() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.b(new l() {
                        // The launcher is opened only from this callback once an ad is shown.
                        public void a() {
                            Intent mainintent = new Intent(SplashScreen.this, LauncherClass.class);
                            SplashScreen.this.startActivity(mainintent);
                            SplashScreen.this.finish();
                        }

                        @Override
                        public void c() {
                            // Clears the field so the same ad object is not shown again.
                            mInterstitialAd = null;
                        }
                    });
                    mInterstitialAd.c(SplashScreen.this);
                } else {
                    // With no ad by the deadline, the launcher opens at once and the splash is
                    // finished.
                    Intent mainintent = new Intent(SplashScreen.this, LauncherClass.class);
                    SplashScreen.this.startActivity(mainintent);
                    SplashScreen.this.finish();
                }
            }
        }, 4000);
    }
}
