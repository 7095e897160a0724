/*
 * Tests for the test screen, started from the add_test, sub_test or all_test menu button. answer
 * checks that both operands are 1 to 20 and that the four options are distinct and enabled, then
 * works out the result from the sign drawable. answerRight and answerWrong pick an option and
 * check the marks, the disabled options and the sound played. result taps next on the last
 * question to bring up the result dialog. Each right answer is worth 10 points, and the score is
 * added to the stored total.
 */
package tony.kids.mathlearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {
    static final int[] OPTIONS = { R.id.ans1, R.id.ans2, R.id.ans3, R.id.ans4 };

    /** The answer of the question on screen, by the sign shown, checked against the jobs' ranges. */
    private int answer(Activity test) {
        int a = AppDriver.number(test, R.id.firstQueNo);
        int b = AppDriver.number(test, R.id.secondQueNo);
        // The operation is read from the sign view's background drawable, not from text.
        int sign = AppDriver.drawableOf(test.findViewById(R.id.operation));
        assertTrue(a >= 1 && a <= 20 && b >= 1 && b <= 20);
        Set<String> shown = new HashSet<>();
        for (int id : OPTIONS) {
            assertTrue(shown.add(AppDriver.text(test, id)));
            // Options must be enabled before a pick; a pick disables all of them.
            assertTrue(test.findViewById(id).isEnabled());
        }
        if (sign == R.drawable.addition) {
            // Sums stay within 20, e.g. 12 and 8 give 20 at most.
            assertTrue(a + b <= 20);
            return a + b;
        }
        // Any sign other than addition must be the subtraction drawable.
        assertEquals(R.drawable.substract, sign);
        assertTrue(a >= b);
        return a - b;
    }

    private void assertAllDisabled(Activity test) {
        for (int id : OPTIONS) {
            assertFalse(test.findViewById(id).isEnabled());
        }
    }

    /** Picks the right option and returns the sign shown. */
    private int answerRight(Activity test) {
        int answer = answer(test);
        TextView right = AppDriver.option(test, OPTIONS, answer);
        right.performClick();
        assertEquals(String.valueOf(answer), AppDriver.text(test, R.id.result));
        for (int id : OPTIONS) {
            // The picked option is marked correct and every other option is marked wrong.
            assertEquals(id == right.getId() ? R.drawable.correct : R.drawable.wrong,
                    AppDriver.drawableOf(test.findViewById(id)));
        }
        assertAllDisabled(test);
        // A right answer starts an animation on the good view.
        assertNotNull(test.findViewById(R.id.good).getAnimation());
        AppDriver.assertLastSound(R.raw.yes);
        // Returns the sign so the caller can check which operation was asked.
        return AppDriver.drawableOf(test.findViewById(R.id.operation));
    }

    private void answerWrong(Activity test) {
        // answer runs first, so the option checks also happen before a wrong pick.
        TextView wrong = AppDriver.otherOption(test, OPTIONS, answer(test));
        wrong.performClick();
        // Only the picked option is checked for the wrong mark.
        assertEquals(R.drawable.wrong, AppDriver.drawableOf(wrong));
        assertAllDisabled(test);
        AppDriver.assertLastSound(R.raw.wrong);
    }

    private AlertDialog result(Activity test) {
        // Tapping next on the tenth question ends the test and shows the result dialog.
        test.findViewById(R.id.nextIcon).performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private TestActivity startTest(int buttonId) throws Exception {
        return AppDriver.tap(AppDriver.startApp(), buttonId, TestActivity.class);
    }

    @Test
    public void additionTestToItsEndAgainAndBack() throws Exception {
        TestActivity test = startTest(R.id.add_test);
        ScoreStore store = new ScoreStore();
        // Reads the same preferences the test screen writes, starting from 0 in each test.
        store.setContext(test);
        assertEquals(1, AppDriver.adRequests("banner"));
        for (int question = 1; question <= 10; question++) {
            assertEquals("第" + question + "题", AppDriver.text(test, R.id.question_count));
            // Seven right answers followed by three wrong ones.
            if (question <= 7) {
                assertEquals(R.drawable.addition, answerRight(test));
            } else {
                answerWrong(test);
            }
            // The score is 10 per right answer and stops rising after question 7, e.g. at question
            // 9 it is min(9, 7) * 10 = 70.
            assertEquals(String.valueOf(Math.min(question, 7) * 10), AppDriver.text(test, R.id.text_score_num));
            // No next tap after question 10 here; result makes that tap.
            if (question < 10) {
                test.findViewById(R.id.nextIcon).performClick();
            }
        }
        AlertDialog dialog = result(test);
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message.contains("答对:7题\n答错:3题\n得分:70\n"));
        // The 70 points of this run are added to the stored total, which was 0.
        assertEquals(70, store.getTotalScore());
        // One interstitial is requested when the test ends.
        assertEquals(1, AppDriver.adRequests("interstitial"));
        // Back leaves the result up, so the next tap can't end the test and save its score again.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // The positive button starts a new test at question 1 with a score of 0.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals("第1题", AppDriver.text(test, R.id.question_count));
        assertEquals("0", AppDriver.text(test, R.id.text_score_num));
        answerRight(test);

        // Nine taps of next without answering, so only the first question scores.
        for (int question = 2; question <= 10; question++) {
            test.findViewById(R.id.nextIcon).performClick();
        }
        dialog = result(test);
        // The stored total grows by this run's 10 points: 70 + 10 = 80.
        assertEquals(80, store.getTotalScore());
        // The negative button goes back to the main menu activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        Intent back = shadowOf(test).getNextStartedActivity();
        assertEquals(KidsMathLearnActivity.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void subtractionTest() throws Exception {
        TestActivity test = startTest(R.id.sub_test);
        assertEquals(R.drawable.substract, answerRight(test));
        assertEquals("10", AppDriver.text(test, R.id.text_score_num));
        test.findViewById(R.id.nextIcon).performClick();
        answerWrong(test);
        // A wrong pick adds nothing to the score.
        assertEquals("10", AppDriver.text(test, R.id.text_score_num));
    }

    @Test
    public void mixedTestShowsTheSignOfEachQuestion() throws Exception {
        Set<Integer> signs = new HashSet<>();
        // Ten runs of ten questions each; across them both signs must have appeared.
        for (int run = 0; run < 10; run++) {
            TestActivity test = startTest(R.id.all_test);
            for (int question = 1; question <= 10; question++) {
                signs.add(answerRight(test));
                test.findViewById(R.id.nextIcon).performClick();
            }
        }
        assertEquals(2, signs.size());
    }
}
