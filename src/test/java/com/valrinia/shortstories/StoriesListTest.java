/*
 * Tests the first start, both story lists and how favourites survive restarts and a data upgrade.
 * Tests read and write the app's "shortstories" database directly, through Assets_DatabaseHandler
 * or SQLiteDatabase, around opening screens, then compare the titles shown through Screens. The
 * first test drives the looper itself to see the home screen both before and after the splash
 * delay.
 */
package com.valrinia.shortstories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.valrinia.db.Assets_DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

/** The start, both story lists and favourites kept across a data upgrade. */
@RunWith(RobolectricTestRunner.class)
public class StoriesListTest {

    /**
     * This is where a start places the database; the upgrade test writes an older file here before
     * any start.
     */
    private final File database = RuntimeEnvironment.getApplication().getDatabasePath("shortstories");

    @Test
    public void startCopiesTheStoriesAndShowsHomeAfterTheSplash() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View entries = home.findViewById(R.id.ll_stories_list);
        // During the splash a progress dialog shows and the entries are hidden.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, entries.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, entries.getVisibility());
        assertTrue(database.exists());
        // A first start puts the app in day mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void allStoriesAreSortedWithoutRegardToCase() {
        MainActivity home = Screens.startHome();
        ContentValues lower = new ContentValues();
        // A case-sensitive sort would put this lower-case title after every capitalised one, so
        // seeing it first shows the list ignores case.
        lower.put("KEY_TITLE", "a Quiet Morning");
        lower.put("KEY_FAV", "NO");
        new Assets_DatabaseHandler(home).getWritableDatabase().insert("SHORT_STORIES", null, lower);

        Stories_List list = Screens.openList(home, R.id.tv_all_stories);
        assertEquals("Short Stories", list.tv_header.getText().toString());
        assertEquals(Arrays.asList("a Quiet Morning", "Borrowed Light", "Kite Over the Valley",
                "The Lantern Keeper", "The Patient Gardener", "The Thirsty Crow"), Screens.titles(list));
    }

    @Test
    public void favouriteStoriesShowOnlyFlaggedOnes() {
        MainActivity home = Screens.startHome();
        new Assets_DatabaseHandler(home).update_fav("Kite Over the Valley", "YES");

        Stories_List list = Screens.openList(home, R.id.tv_fav_stories);
        assertEquals("Favorite Stories", list.tv_header.getText().toString());
        // Only the flagged title appears.
        assertEquals(Arrays.asList("Kite Over the Valley"), Screens.titles(list));
    }

    @Test
    public void aSecondStartKeepsTheCopiedDatabase() {
        MainActivity home = Screens.startHome();
        new Assets_DatabaseHandler(home).update_fav("Borrowed Light", "YES");

        // A second launch in the same test; the favourite set before it must still read YES, so
        // this start keeps the existing database.
        Screens.startHome();
        assertEquals("YES", new Assets_DatabaseHandler(home).getFav("Borrowed Light"));
    }

    @Test
    public void favouritesAreKeptAcrossADataUpgrade() {
        database.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(database, null);
        // An older table with a single favourited story whose text differs from the bundled one.
        old.execSQL("CREATE TABLE SHORT_STORIES (KEY_ID INTEGER PRIMARY KEY, KEY_TITLE TEXT,"
                + " KEY_DESC TEXT, KEY_LEVEL TEXT, KEY_FAV TEXT)");
        old.execSQL("INSERT INTO SHORT_STORIES (KEY_TITLE, KEY_DESC, KEY_LEVEL, KEY_FAV)"
                + " VALUES ('The Lantern Keeper', 'An older telling.', 'all', 'YES')");
        // The version stored in the file; as the checks below show, the next start replaces this
        // file.
        old.setVersion(2);
        old.close();

        // The same start replaces the file and restores the favourite, and its screens read the new file.
        MainActivity home = Screens.startHome();
        // Only the bundled titles are listed, so the old row does not survive as a duplicate.
        assertEquals(Arrays.asList("Borrowed Light", "Kite Over the Valley", "The Lantern Keeper",
                "The Patient Gardener", "The Thirsty Crow"),
                Screens.titles(Screens.openList(home, R.id.tv_all_stories)));
        Assets_DatabaseHandler stories = new Assets_DatabaseHandler(home);
        assertEquals("YES", stories.getFav("The Lantern Keeper"));
        // The text comes from the new data while the favourite flag is carried over from the old
        // file, and is_data_inFav_Table reports false once the start is done.
        assertTrue(stories.getStory("The Lantern Keeper").startsWith("Every night a keeper"));
        assertFalse(stories.is_data_inFav_Table());
    }
}
