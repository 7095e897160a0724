package com.xh.dk;

import protect.shell.stub.boot.loader.Bootstrap;
import protectdata.shell.stub.boot.loader.BootConfig;

import android.app.Application;
import android.content.Context;

public class MainApplication extends Application {
    // i % (i + 2) equals i for non-negative i, so the call is made once with i == 4
    public static void runInit(Context context, String m) {
        for (int i = 0; i < 9850; i++) {
            if (i % (i+2) == 4) {
                try {
                    // Any exception from Bootstrap.start is swallowed, so attachBaseContext still
                    // returns normally.
                    Bootstrap.start(context, i, i+1, 4);
                } catch (Exception ignored) {
                }

                return;
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs right after the base context is attached and before onCreate is called.
        runInit(base, BootConfig.entry);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
