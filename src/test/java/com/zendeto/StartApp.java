/*
 * Runs the app's start once: LaunchActivity is opened, 600 ms are advanced past its splash, and
 * the activity named by the intent it sends is built, then printed with the backend address.
 */
package com.zendeto;

import android.app.Activity;
import android.content.Intent;

import com.zendeto.ui.activity.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start in its host, Robolectric: the backend stand-in, the setting that points the app
 * at it (both from AppTest), LaunchActivity and its splash. Run: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTest {
    @Test
    public void start() {
        open(LaunchActivity.class);
        advance(600);
        Intent intent = next();
        // The target class comes from the intent because the launch screen decides where to go.
        Activity screen = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        settle();
        System.out.println("[start] backend " + server.getUrl() + "; the app is on " + screen.getClass().getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class becomes an AssertionError so the run fails at once.
            throw new AssertionError(e);
        }
    }
}
