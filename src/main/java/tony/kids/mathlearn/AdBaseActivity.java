package tony.kids.mathlearn;

import android.app.Activity;

import adnetwork.AdNetwork;

public class AdBaseActivity extends Activity {
	// asks the ad network for a banner on this screen
	protected void showBannerAd() {
		AdNetwork.requestBanner(this);
	}

	// asks the ad network for a full-screen ad
	protected void showInterstitialAd() {
		AdNetwork.requestInterstitial(this);
	}
}
