/*
 * Runs once per process: sets up ActiveAndroid, then registers a screen-off receiver on the
 * application context. The receiver reads LOCK_SCREEN on every broadcast, so flipping the drawer
 * switch takes effect at the next screen-off without registering again.
 */
package minh095.vocabulary.toeicpractice;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.activeandroid.ActiveAndroid;

import minh095.vocabulary.toeicpractice.service.DisplayService;
import minh095.vocabulary.toeicpractice.util.AppPreferences;

/**
 * Opens the database, and while the lock-screen quiz is enabled starts it each time the screen
 * turns off, so that it is on screen when the phone wakes.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
        // Screen-off broadcasts reach only receivers registered at runtime, which is why the
        // receiver is registered here rather than declared in the manifest.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (AppPreferences.isLockScreenEnabled(context))
                    context.startService(new Intent(context, DisplayService.class));
            }
        }, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }
}
