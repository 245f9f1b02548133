/*
 * Tests the story screen reached by the real path: start the app, open a list, tap a row and build
 * Stories from the recorded intent. They check that a row index picks the right story in either
 * list and that the favourite icons and favourites list follow the stored flag. They also check
 * that listening passes pitch and rate to the engine, then stops and shuts it down, that settings
 * move the bars and the text size, and that the menu's PDF holds the title and text. Speech
 * parameters are read by reflection from the engine's mParams bundle.
 */
package com.valrinia.shortstories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.valrinia.db.Assets_DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/** Read, favourite, listen to, resize and save a story. */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

    private static final String KITE = "Kite Over the Valley";

    /**
     * In the sorted bundled list, row 0 is Borrowed Light and row 1 is Kite Over the Valley.
     */
    private ActivityController<Stories> openFromAllStories(int row) {
        return Screens.openStory(Screens.openList(Screens.startHome(), R.id.tv_all_stories), row);
    }

    private static String text(Stories story) {
        return ((TextView) story.findViewById(R.id.tv_story)).getText().toString();
    }

    @Test
    public void aTappedRowShowsThatStory() {
        Stories story = openFromAllStories(1).get();
        assertEquals(KITE, story.tv_header.getText().toString());
        assertTrue(text(story).startsWith("Two brothers argued over a kite"));
        // getChild joins the text, level and favourite flag with '#', giving one entry for this
        // title.
        assertEquals(Arrays.asList(text(story) + "#all#NO"), new Assets_DatabaseHandler(story).getChild(KITE));
    }

    @Test
    public void aRowOfTheFavouritesListShowsThatFavourite() {
        MainActivity home = Screens.startHome();
        new Assets_DatabaseHandler(home).update_fav("The Thirsty Crow", "YES");
        // Row 0 of a one-item favourites list only shows this story if the screen reruns the
        // favourites query.
        Stories story = Screens.openStory(Screens.openList(home, R.id.tv_fav_stories), 0).get();
        assertEquals("The Thirsty Crow", story.tv_header.getText().toString());
    }

    @Test
    public void favouriteIsSetAndClearedAndTheListFollows() {
        Stories story = openFromAllStories(1).get();
        assertEquals(View.VISIBLE, story.img_fav.getVisibility());
        assertEquals(View.GONE, story.img_fav_done.getVisibility());

        story.lay_fav.performClick();
        assertEquals(View.GONE, story.img_fav.getVisibility());
        assertEquals(View.VISIBLE, story.img_fav_done.getVisibility());
        // A fresh home screen and favourites list read the flag back from the database.
        assertEquals(Arrays.asList(KITE), Screens.titles(Screens.openList(Screens.startHome(), R.id.tv_fav_stories)));

        story.lay_fav.performClick();
        assertEquals(View.VISIBLE, story.img_fav.getVisibility());
        assertEquals(Collections.emptyList(), Screens.titles(Screens.openList(Screens.startHome(), R.id.tv_fav_stories)));
    }

    @Test
    public void listeningSpeaksAtTheDefaultsThenStopsAndShutsDown() {
        ActivityController<Stories> screen = openFromAllStories(1);
        Stories story = screen.get();
        ShadowTextToSpeech speech = shadowOf(story.tts);

        story.lay_audio.performClick();
        assertEquals(text(story), speech.getLastSpokenText());
        Bundle params = ReflectionHelpers.getField(story.tts, "mParams");
        // The engine keeps pitch and rate in hundredths, so the default 1.0 reads 100 and 1.5
        // reads 150.
        assertEquals(100, params.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
        assertEquals(100, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));

        story.lay_audio.performClick();
        // The second tap comes while the screen still counts as speaking, so it stops rather than
        // speaking again.
        assertTrue(speech.isStopped());

        screen.destroy();
        assertTrue(speech.isShutdown());
    }

    @Test
    public void savedSettingsSetTextSizeAndSpeech() {
        Stories story = openFromAllStories(1).get();
        story.lay_settingss.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar size = dialog.findViewById(R.id.sb_text_size);
        SeekBar pitch = dialog.findViewById(R.id.sb_pitch);
        // With no saved size the bar starts at 18 - 12 = 6, and pitch 1.0 starts at 5.
        assertEquals(18 - 12, size.getProgress());
        assertEquals(5, pitch.getProgress());

        // Progress 18 means 30 sp, and pitch progress 10 means (10 + 5) / 10 = 1.5; speed is left
        // at 1.
        size.setProgress(30 - 12);
        pitch.setProgress(10);
        dialog.findViewById(R.id.btn_save).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(30f, story.getText_size(), 0);
        assertEquals(1.5f, story.getPitch_value(), 0.001);
        assertEquals(1f, story.getSpeed_value(), 0.001);
        TextView shown = story.findViewById(R.id.tv_story);
        // getTextSize returns pixels, so dividing by scaledDensity gives the size back in sp.
        assertEquals(30f, shown.getTextSize() / story.getResources().getDisplayMetrics().scaledDensity, 0.01);

        story.lay_audio.performClick();
        Bundle params = ReflectionHelpers.getField(story.tts, "mParams");
        assertEquals(150, params.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));

        // A story opened later picks up the saved size in its onCreate.
        Stories again = openFromAllStories(0).get();
        TextView reopened = again.findViewById(R.id.tv_story);
        assertEquals(30f, reopened.getTextSize() / again.getResources().getDisplayMetrics().scaledDensity, 0.01);
    }

    @Test
    public void saveAsPdfWritesTitleAndText() throws Exception {
        Stories story = openFromAllStories(1).get();
        shadowOf(story).clickMenuItem(R.id.action_pdf);

        // The toast text is the path of the written file.
        File pdf = new File(ShadowToast.getTextOfLatestToast());
        // Spaces in the title become underscores in the file name.
        assertEquals("Kite_Over_the_Valley.pdf", pdf.getName());
        assertEquals("ShortStories", pdf.getParentFile().getName());
        PdfReader reader = new PdfReader(pdf.getPath());
        String page = new PdfTextExtractor(reader).getTextFromPage(1);
        reader.close();
        // The title appears upper-cased, and the page also carries the app line and its page
        // number.
        assertTrue(page, page.contains("KITE OVER THE VALLEY"));
        assertTrue(page, page.contains("Two brothers argued"));
        assertTrue(page, page.contains("Audible Short Stories Android App"));
        assertTrue(page, page.contains("page 1"));
    }
}
