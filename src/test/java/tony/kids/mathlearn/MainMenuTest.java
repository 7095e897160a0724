/*
 * Tests for the main menu: the honour board and about dialogs, the easygame image link, and how
 * ScoreStore maps a total score to a level index. open taps a button and returns the dialog last
 * shown, and close taps its positive button and runs pending looper work before checking that the
 * dialog is gone.
 */
package tony.kids.mathlearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private AlertDialog open(Activity menu, int buttonId) {
        menu.findViewById(buttonId).performClick();
        // Only the most recently shown dialog is returned, so open must follow the tap that shows
        // it.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void close(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void honourBoardShowsStoredTotalFlowersAndLevel() throws Exception {
        Activity menu = AppDriver.startApp();
        ScoreStore store = new ScoreStore();
        store.setContext(menu);
        // Saved through the same preferences the board reads; 250 gives 250 / 100 = 2 flowers and
        // level index 2.
        store.saveTotalScore(250);

        AlertDialog dialog = open(menu, R.id.my_honor);
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message.contains("总分数：250"));
        assertTrue(message.contains("小红花：2朵"));
        assertTrue(message.contains("学生等级：" + ScoreStore.levelNames[2]));
        close(dialog);
    }

    @Test
    public void aboutShowsHelpAndCloses() throws Exception {
        Activity menu = AppDriver.startApp();
        AlertDialog dialog = open(menu, R.id.read_me);
        // The about message must equal the help string exactly.
        assertEquals(menu.getString(R.string.help), shadowOf(dialog).getMessage().toString());
        close(dialog);
    }

    @Test
    public void easygameImageOpensTheWebPage() throws Exception {
        Activity menu = AppDriver.startApp();
        menu.findViewById(R.id.easygame).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the action and the http scheme are checked, not the full address.
        assertEquals("http", intent.getData().getScheme());
    }

    @Test
    public void levelRisesPerFullHundredAndStopsAtTheLast() {
        ScoreStore store = new ScoreStore();
        int last = ScoreStore.levelNames.length - 1;
        assertEquals(0, store.getLevelIndex(0));
        // Integer division: 99 / 100 is 0, so a level needs a full hundred.
        assertEquals(0, store.getLevelIndex(99));
        assertEquals(1, store.getLevelIndex(100));
        assertEquals(last, store.getLevelIndex(last * 100));
        // With eight level names, last is 7; 5700 / 100 = 57 is capped by Math.min at 7.
        assertEquals(last, store.getLevelIndex(last * 100 + 5000));
    }
}
