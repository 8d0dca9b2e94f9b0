/* Stand-in for the Google Mobile Ads SDK (not served): shows and loads no ad. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
