/*
 * Helpers that walk the app under Robolectric the way a user would: launch the launcher activity,
 * tap a home entry, follow the started intent into the next screen, read list rows and tap a row.
 * Robolectric only records started intents, so follow builds each next activity from the intent
 * the previous screen recorded. Delayed steps such as the splash are passed by advancing the
 * paused main looper with idle.
 */
package com.valrinia.shortstories;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Steps a user takes through the app, for the tests. */
final class Screens {

    static void idle(int seconds) {
        // Runs the main-thread tasks posted within that span, so delayed posts fire without any
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Starts the activity that the manifest's launcher intent names and lets the splash pass. */
    static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity home = Robolectric.buildActivity(
                ReflectionHelpers.loadClass(context.getClassLoader(), launch.getComponent().getClassName())
                        .asSubclass(Activity.class),
                launch).setup().get();
        // Two seconds get past the splash before callers inspect the home screen.
        idle(2);
        return home;
    }

    static MainActivity startHome() {
        return (MainActivity) launch();
    }

    /** Builds the activity that {@code from} started last, checking it is a {@code type}. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Taps a home entry and waits for its list. */
    static Stories_List openList(MainActivity home, int entry) {
        home.findViewById(entry).performClick();
        Stories_List list = follow(home, Stories_List.class).get();
        // Three seconds let the list's delayed work run before rows are read.
        idle(3);
        return list;
    }

    static List<String> titles(Stories_List list) {
        RecyclerView rows = list.findViewById(R.id.list_titles);
        List<String> titles = new ArrayList<>();
        // Only rows the RecyclerView has laid out are children, so this returns the titles it has
        // laid out, not necessarily every item.
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    static ActivityController<Stories> openStory(Stories_List list, int row) {
        RecyclerView rows = list.findViewById(R.id.list_titles);
        // The row click starts the story, and follow then builds it from the recorded intent.
        rows.getChildAt(row).performClick();
        return follow(list, Stories.class);
    }
}
