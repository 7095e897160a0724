/*
 * Handles the dialog button that leaves the test: it dismisses the dialog, resets the
 * TestActivity's test, then starts KidsMathLearnActivity from that activity.
 */
package tony.kids.mathlearn;

import android.content.DialogInterface;
import android.content.Intent;

class TestDialogExitListener implements DialogInterface.OnClickListener{
	final TestActivity activity;
	
	TestDialogExitListener(TestActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.resetTest();
		Intent intent = new Intent(this.activity.getApplicationContext(), KidsMathLearnActivity.class);
		this.activity.startActivity(intent);
	}
}
