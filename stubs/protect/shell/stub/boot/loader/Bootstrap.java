// Stand-in for the app-protection shell's loader, which can't be had. The app's code is plain
// here, so it loads and decodes nothing: it only logs that the application started it.
package protect.shell.stub.boot.loader;

import android.content.Context;
import android.util.Log;

public final class Bootstrap {
    public static final String TAG = "Bootstrap";

    private Bootstrap() {
    }

    public static void start(Context context, int a, int b, int c) {
        Log.i(TAG, "start(" + a + ", " + b + ", " + c + ") for " + context.getPackageName());
    }
}
