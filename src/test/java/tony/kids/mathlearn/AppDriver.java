/*
 * Test helper that launches the app the way the launcher does, follows button taps to the
 * activities they start and reads state off the screen. startApp empties the shared sounds list
 * and installs a media provider that records every sound source, so assertLastSound only sees
 * sounds from the current launch; call startApp before any sound check. Ad requests are counted
 * from INFO log entries tagged AdNetwork, matched by how each message begins.
 */
package tony.kids.mathlearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts the app as a user does and drives its screens. */
final class AppDriver {
    /**
     * Shared by all helpers in a test; each source the media provider is asked about is appended
     * in order, so the last element is the most recent sound.
     */
    static final List<DataSource> sounds = new ArrayList<>();

    private AppDriver() {
    }

    /** Starts the activity that the manifest's MAIN/LAUNCHER intent resolves to. */
    static Activity startApp() throws Exception {
        // Robolectric's MediaPlayer plays nothing unless it is told about the sound.
        sounds.clear();
        // Accepts every source and reports a 100 ms duration with no preparation delay, so
        // playback can proceed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // Exactly one launcher activity must match, or the choice of which screen starts the app
        // would be ambiguous.
        assertEquals(1, found.size());
        Class<? extends Activity> launcher =
                Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and clickable.
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Taps a button and starts the activity that it asks for. */
    static <T extends Activity> T tap(Activity from, int buttonId, Class<T> expected) {
        from.findViewById(buttonId).performClick();
        // Takes the recorded intent off the queue, so a second call sees the next start or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The new activity gets the very intent the tap produced, so any extras it carries reach
        // it.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static void idle() {
        // Runs pending main-looper work, such as a dismissal posted by a dialog click, before the
        // test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int drawableOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static int number(Activity activity, int id) {
        // Fails with NumberFormatException on non-numeric text such as "?".
        return Integer.parseInt(text(activity, id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The option that shows the value, or null. */
    static TextView option(Activity activity, int[] optionIds, int value) {
        TextView match = null;
        for (int id : optionIds) {
            if (text(activity, id).equals(String.valueOf(value))) {
                // Fails if a second option shows the same value.
                assertEquals("the value is shown once", null, match);
                match = activity.findViewById(id);
            }
        }
        return match;
    }

    /** An option that does not show the value. */
    static TextView otherOption(Activity activity, int[] optionIds, int value) {
        for (int id : optionIds) {
            // Returns the first option, in array order, whose text differs from the value.
            if (!text(activity, id).equals(String.valueOf(value))) {
                return activity.findViewById(id);
            }
        }
        throw new AssertionError("all options show " + value);
    }

    static void assertLastSound(int rawId) {
        assertFalse(sounds.isEmpty());
        // The expected source is an android.resource URI built from the package name and the
        // numeric raw id, not the resource name.
        String name = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName()
                + "/" + rawId;
        assertEquals(DataSource.toDataSource(name), sounds.get(sounds.size() - 1));
    }

    static int adRequests(String kind) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdNetwork")) {
            // A kind of "banner" matches a message such as "banner requested by LearnActivity".
            if (item.type == Log.INFO && item.msg.startsWith(kind)) {
                count++;
            }
        }
        return count;
    }
}
