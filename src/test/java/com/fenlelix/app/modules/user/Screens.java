package com.fenlelix.app.modules.user;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens screens for a test and destroys them after it, so none stays subscribed to EventBus
 * and answers the events of later tests.
 */
final class Screens {

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Screens() {
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    static void closeAll() {
        for (ActivityController<?> controller : OPEN) {
            controller.destroy();
        }
        OPEN.clear();
    }
}
