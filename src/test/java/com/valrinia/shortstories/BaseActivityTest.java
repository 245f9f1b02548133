/*
 * Robolectric tests of a story list's drawer, night switch, and feedback and rate dialogs. Each
 * test drives an All Stories list reached from the home screen. tap clicks a drawer entry and
 * returns the next activity the list started, or null when the entry only opens a dialog. feedback
 * and send drive the feedback dialog through its text field and send button. Checks look at intent
 * targets, actions and extras, at AppCompat's default night mode and at dialog visibility, without
 * starting the target screens.
 */
package com.valrinia.shortstories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The drawer menu, night mode, and the feedback and rate dialogs. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts with a freshly
     * launched app and an open list.
     */
    private Stories_List list = Screens.openList(Screens.startHome(), R.id.tv_all_stories);

    private Intent tap(int menuItem) {
        list.findViewById(menuItem).performClick();
        // getNextStartedActivity consumes the recorded intent, so each call sees only what was
        // started since the last one; null means nothing was started.
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        Intent favorite = tap(R.id.menu_favorite);
        assertEquals(Stories_List.class.getName(), favorite.getComponent().getClassName());
        assertEquals("Favorite", favorite.getStringExtra("level"));
        // Opening another list also finishes the current one, but the test keeps tapping it
        // because it is never destroyed here.
        assertTrue(list.isFinishing());
        assertEquals("all", tap(R.id.menu_all).getStringExtra("level"));
        assertEquals(MainActivity.class.getName(), tap(R.id.menu_home).getComponent().getClassName());

        Intent proverbs = tap(R.id.menu_proverbs);
        assertEquals(Intent.ACTION_VIEW, proverbs.getAction());
        assertEquals(Uri.parse("https://goo.gl/sOMZRL"), proverbs.getData());

        Intent share = tap(R.id.menu_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the recommendation wording is checked, not the whole message.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("recommend you this application"));
    }

    @Test
    public void nightModeSwitchFlipsDayAndNight() {
        list.findViewById(R.id.toggleButton).performClick();
        // Two clicks go from day to night and back to day.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        list.findViewById(R.id.toggleButton).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    private Dialog feedback() {
        // The feedback entry starts no activity; it opens a dialog, which is picked up as the
        // latest one.
        assertNull(tap(R.id.menu_feedback));
        return ShadowDialog.getLatestDialog();
    }

    private Intent send(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_dealer_feedback)).setText(text);
        dialog.findViewById(R.id.btn_feedback_send).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void feedbackRefusesShortTextAndMailsLongerText() {
        Dialog dialog = feedback();
        EditText text = dialog.findViewById(R.id.et_dealer_feedback);
        // Whitespace-only text gets the empty-message error. Five characters ("hello") is still
        // too short, and six ("hello!") is accepted.
        assertNull(send(dialog, "  "));
        assertEquals("Please enter your message", text.getError().toString());
        assertNull(send(dialog, "hello"));
        assertEquals("Message length should be greater than 5 characters", text.getError().toString());
        // Rejected sends leave the dialog open.
        assertTrue(dialog.isShowing());

        Intent chooser = send(dialog, "hello!");
        assertFalse(dialog.isShowing());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hi,\nhello!", mail.getStringExtra(Intent.EXTRA_TEXT));
        // With no mail app known to the package manager, the mail intent names no package.
        assertNull(mail.getPackage());
    }

    @Test
    public void feedbackChooserOffersOnlyEmailApps() {
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "org.example.mail";
        mailApp.activityInfo.name = "org.example.mail.Compose";
        // Registers one handler for a mailto SENDTO intent, so the feedback code finds a mail app
        // and aims its intent at that package.
        shadowOf(list.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@mail.example", null)), mailApp);

        Intent mail = send(feedback(), "a longer message").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("org.example.mail", mail.getPackage());
    }

    @Test
    public void feedbackCancelCloses() {
        Dialog dialog = feedback();
        dialog.findViewById(R.id.btn_feedback_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateOpensTheStorePageAndNotNowCloses() {
        // Rate also opens a dialog rather than an activity, and that dialog reuses the feedback
        // dialog's button ids.
        assertNull(tap(R.id.menu_rate));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_feedback_send).performClick();
        Intent store = shadowOf(list).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.valrinia.shortstories"), store.getData());
        assertFalse(dialog.isShowing());

        assertNull(tap(R.id.menu_rate));
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_feedback_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Not now starts nothing.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
