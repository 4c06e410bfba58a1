/*
 * Static helpers the screens share, plus a registry of live activities. trackActivities hooks the
 * application's lifecycle callbacks, so each activity is added when it is created and removed when
 * it is destroyed; killAll finishes the activities still listed. obtainAppComponentFromContext
 * reaches the component through the application context, so it works from any context of this app.
 */
package com.fenlelix.app.core.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.fenlelix.app.App;
import com.fenlelix.app.core.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Toasts, starting screens, sizes, and the list of open activities that killAll finishes.
 */
public class AppUtils {

    /**
     * Holds activities between their creation and destruction; entries change only through the
     * lifecycle callbacks registered below.
     */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private AppUtils() {
    }

    /**
     * Keeps the list of open activities; the Application registers it once.
     */
    public static void trackActivities(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ACTIVITIES.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITIES.remove(activity);
            }
        });
    }

    /**
     * Finishes every open activity; the process stays.
     */
    public static void killAll() {
        // Loops over a copy, because onActivityDestroyed removes entries from the live list.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        // The cast needs the application class to be App; any other Application type throws
        // ClassCastException.
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    public static void makeText(Context context, String text) {
        // Uses the application context, so the toast keeps no reference to the calling activity.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void makeText(Context context, int resId) {
        makeText(context, context.getString(resId));
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, new Intent(context, cls));
    }

    public static void startActivity(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an activity, such as the application or a service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5, plus 0.5 is 28.0, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean ishasSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing service, or any SIM state other than ready (absent, locked, unknown), gives
        // false.
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
