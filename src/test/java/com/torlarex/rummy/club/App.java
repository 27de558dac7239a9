package com.torlarex.rummy.club;

import android.app.Activity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** Starts the app as Android would and reads what reached the engine bridge. */
public class App {
    public static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    public static void idle() {
        idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
    }

    public static List<String> scripts() {
        idle();
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    public static String lastScript() {
        List<String> all = scripts();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Runs the screen the app started for result and hands its answer back, as Android does. */
    public static void runStartedScreen(AppActivity app, Class<? extends Activity> screen) {
        ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
        Activity shown = Robolectric.buildActivity(screen, started.intent).setup().get();
        ShadowActivity shadow = shadowOf(shown);
        shadowOf(app).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }
}
