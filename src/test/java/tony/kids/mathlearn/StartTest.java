/*
 * Checks that a launch goes through the application class and its bootstrap call and lands on the
 * main menu. On that menu every button is visible with non-blank text, and the easygame image has
 * a drawable.
 */
package tony.kids.mathlearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.xh.dk.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStartsTheMainMenuThroughTheApplication() throws Exception {
        Activity menu = AppDriver.startApp();

        assertTrue(menu instanceof KidsMathLearnActivity);
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        // attachBaseContext ran runInit, which called the loader once with i == 4
        assertEquals(1, ShadowLog.getLogsForTag("Bootstrap").size());
        // The single log entry's prefix records the three integers passed to the loader.
        assertTrue(ShadowLog.getLogsForTag("Bootstrap").get(0).msg.startsWith("start(4, 5, 4)"));
        // The nine menu buttons, each checked for visibility and non-blank text.
        int[] buttons = { R.id.learn_add, R.id.learn_sub, R.id.add_test, R.id.sub_test, R.id.all_test,
                R.id.my_honor, R.id.read_me, R.id.more_sf, R.id.kill_ads_btn };
        for (int id : buttons) {
            Button button = menu.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertFalse(button.getText().toString().trim().isEmpty());
        }
        ImageView easygame = menu.findViewById(R.id.easygame);
        assertNotNull(easygame.getDrawable());
    }
}
