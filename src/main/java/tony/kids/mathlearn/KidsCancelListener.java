/*
 * Dismisses the dialog whose button was clicked, whatever the button, and holds the activity
 * passed in at construction.
 */
package tony.kids.mathlearn;

import android.content.DialogInterface;

class KidsCancelListener implements DialogInterface.OnClickListener{
	final KidsMathLearnActivity activity;
	
	KidsCancelListener(KidsMathLearnActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
