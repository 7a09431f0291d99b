// Stand-in for Google Play services' AdView: a plain, empty banner view that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private static final String TAG = "AdView";

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Only logs, unlike Play services, which fetches and displays a banner.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "banner requested; no ad is shown");
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
