/*
 * Handles the dialog button that retries the test: it dismisses the dialog, resets the
 * TestActivity's test, then asks for the next question.
 */
package tony.kids.mathlearn;

import android.content.DialogInterface;

class TestDialogRetryListener implements DialogInterface.OnClickListener{
	final TestActivity activity;
	
	TestDialogRetryListener(TestActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.resetTest();
		this.activity.nextQuestion();
	}
}
