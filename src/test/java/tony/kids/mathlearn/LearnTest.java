/*
 * Tests for the learn screen, reached by tapping the learn_add or learn_sub menu button. answer
 * reads both operands and the sign, checks that the operands are 1 to 10, that a sum stays within
 * 10 and that a difference is not negative, and then returns the expected result.
 * pickRightAfterWrong checks that a wrong pick can be followed by the right one. Other tests cover
 * the next button, ad requests and 200 questions in a row.
 */
package tony.kids.mathlearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnTest {
    /**
     * The four option views in screen order; the option helpers search them in this order.
     */
    static final int[] OPTIONS = { R.id.learn_ans1, R.id.learn_ans2, R.id.learn_ans3, R.id.learn_ans4 };

    private LearnActivity learn(int buttonId) throws Exception {
        // Every call relaunches the app, which also clears the recorded sounds.
        return AppDriver.tap(AppDriver.startApp(), buttonId, LearnActivity.class);
    }

    /** The answer of the question on screen, checked against the jobs' ranges. */
    private int answer(Activity learn, boolean addition) {
        int a = AppDriver.number(learn, R.id.first_num);
        int b = AppDriver.number(learn, R.id.second_num);
        // The operation is recognised by the background drawable of the sign view.
        assertEquals(addition ? R.drawable.add : R.drawable.sub,
                AppDriver.drawableOf(learn.findViewById(R.id.add_or_sub)));
        // The result stays hidden as "?" until the right option is picked.
        assertEquals("?", AppDriver.text(learn, R.id.result_num));
        assertTrue(a >= 1 && a <= 10 && b >= 1 && b <= 10);
        if (addition) {
            assertTrue(a + b <= 10);
            return a + b;
        }
        // Subtraction questions never go below zero, e.g. 7 and 3 give 4.
        assertTrue(a >= b);
        return a - b;
    }

    private void assertOptionsEnabled(Activity learn, boolean enabled) {
        for (int id : OPTIONS) {
            assertEquals(enabled, learn.findViewById(id).isEnabled());
        }
    }

    private void pickRightAfterWrong(LearnActivity learn, boolean addition) {
        int answer = answer(learn, addition);
        // A wrong pick plays the wrong sound but keeps the result hidden and the options enabled,
        // so another try is possible.
        AppDriver.otherOption(learn, OPTIONS, answer).performClick();
        AppDriver.assertLastSound(R.raw.wrong);
        assertEquals("?", AppDriver.text(learn, R.id.result_num));
        assertOptionsEnabled(learn, true);

        TextView right = AppDriver.option(learn, OPTIONS, answer);
        right.performClick();
        AppDriver.assertLastSound(R.raw.yes);
        assertEquals(String.valueOf(answer), AppDriver.text(learn, R.id.result_num));
        // After the right pick every option is disabled, and each option except the right one is
        // turned grey.
        assertOptionsEnabled(learn, false);
        for (int id : OPTIONS) {
            if (id != right.getId()) {
                assertEquals(R.drawable.gray_btn, AppDriver.drawableOf(learn.findViewById(id)));
            }
        }
    }

    @Test
    public void learnAddition() throws Exception {
        LearnActivity learn = learn(R.id.learn_add);
        pickRightAfterWrong(learn, true);
        learn.findViewById(R.id.learn_next).performClick();
        // The next question uses the same operation, and its options are enabled again.
        answer(learn, true);
        assertOptionsEnabled(learn, true);
    }

    @Test
    public void learnSubtraction() throws Exception {
        pickRightAfterWrong(learn(R.id.learn_sub), false);
    }

    @Test
    public void learnAsksForABannerAndAnInterstitialEveryEighthQuestion() throws Exception {
        LearnActivity learn = learn(R.id.learn_add);
        // One banner is requested when the screen opens.
        assertEquals(1, AppDriver.adRequests("banner"));
        for (int question = 2; question <= 16; question++) {
            learn.findViewById(R.id.learn_next).performClick();
            // Interstitials counted by integer division: questions 2 to 7 give 0, 8 to 15 give 1,
            // and 16 gives 2.
            assertEquals(question / 8, AppDriver.adRequests("interstitial"));
        }
    }

    @Test
    public void questionsStayInRangeAndOptionsHoldTheAnswerOnce() throws Exception {
        for (int buttonId : new int[] { R.id.learn_add, R.id.learn_sub }) {
            LearnActivity learn = learn(buttonId);
            // Checks 200 successive questions per operation against the range and option rules.
            for (int i = 0; i < 200; i++) {
                int answer = answer(learn, buttonId == R.id.learn_add);
                assertNotNull(AppDriver.option(learn, OPTIONS, answer));
                java.util.Set<String> shown = new java.util.HashSet<>();
                for (int id : OPTIONS) {
                    // Set.add returns false on a repeated text, so the four options must all
                    // differ.
                    assertTrue(shown.add(AppDriver.text(learn, id)));
                }
                learn.findViewById(R.id.learn_next).performClick();
            }
        }
    }
}
