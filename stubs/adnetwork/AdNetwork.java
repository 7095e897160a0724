// Stand-in for the ad network, which is not rebuilt here: it shows no ad and logs each request.
package adnetwork;

import android.app.Activity;
import android.util.Log;

public final class AdNetwork {
    public static final String TAG = "AdNetwork";

    private AdNetwork() {
    }

    public static void requestBanner(Activity activity) {
        Log.i(TAG, "banner requested by " + activity.getClass().getSimpleName());
    }

    public static void requestInterstitial(Activity activity) {
        Log.i(TAG, "interstitial requested by " + activity.getClass().getSimpleName());
    }
}
