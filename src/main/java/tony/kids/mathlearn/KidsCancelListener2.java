package tony.kids.mathlearn;

class KidsCancelListener2 extends KidsCancelListener{
	
	KidsCancelListener2(KidsMathLearnActivity act) {
		super(act);
	}
}
