/*
 * Adds nothing to KidsCancelListener, so a button click only dismisses the dialog.
 */
package tony.kids.mathlearn;

class AboutDialogCancelListener extends KidsCancelListener{
	
	AboutDialogCancelListener(KidsMathLearnActivity act) {
		super(act);
	}
}
