package tony.kids.mathlearn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class WebsiteClickListener implements View.OnClickListener {
	/**
	 * A placeholder address: the easygame web page's real address is not known.
	 */
	static final String EASYGAME_URL = "http://www.example.com/easygame";
	final KidsMathLearnActivity activity;
	
	WebsiteClickListener(KidsMathLearnActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// open the easygame web page in a browser
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EASYGAME_URL));
		this.activity.startActivity(intent);
	}
}
