/*
 * Checks HomeActivity's tutorial and rating menu items under Robolectric. The tutorial item opens
 * a tutorial menu whose card leads to a video page, and on the verse and index screens it opens
 * that screen's own tutorial instead. Each page is checked by the address its WebView last loaded.
 * The rating dialog must close either way: the wait choice starts nothing, and the rating choice
 * starts a view intent for the app's store page.
 */
package com.fenrovio.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.TestApi;
import com.fenrovio.Views.Fragments.QuranIndexTutorialfragment;
import com.fenrovio.Views.Fragments.QuranIndexfragment;
import com.fenrovio.Views.Fragments.RatingDialog;
import com.fenrovio.Views.Fragments.TutorialFragmentNew;
import com.fenrovio.Views.Fragments.TutorialItemsFragment;
import com.fenrovio.Views.Fragments.VerseDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TutorialAndRatingTest {

    private HomeActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private Fragment shown() {
        ShadowLooper.idleMainLooper();
        // Idles first, so fragment transactions from a tap or a menu click are committed before
        // the container is read.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void tutorialMenuOpensTheChosenVideo() {
        shadowOf(activity).clickMenuItem(R.id.action_tutorial);
        Fragment menu = shown();
        assertEquals("TUTORIAL", activity.getSupportActionBar().getTitle().toString());
        menu.requireView().findViewById(R.id.cardView2).performClick();
        Fragment page = shown();
        assertTrue(page instanceof TutorialItemsFragment);
        WebView webView = page.requireView().findViewById(R.id.webView);
        assertEquals("https://www.youtube.com/embed/WAfuIXTSBoQ", shadowOf(webView).getLastLoadedUrl());
    }

    /** The verse and index screens open their own tutorial from the menu. */
    @Test
    public void verseAndIndexScreensOpenTheirTutorial() throws Exception {
        activity.onFragmentChange(new VerseDetailFragment(activity, "1", "Al-Fatiha", "1"), "", true);
        // Commits the verse screen first, so the tutorial click below is handled with that screen
        // in the container.
        shown();
        shadowOf(activity).clickMenuItem(R.id.action_tutorial);
        Fragment page = shown();
        assertTrue(page instanceof TutorialFragmentNew);
        WebView webView = page.requireView().findViewById(R.id.webView);
        assertEquals("https://youtu.be/WAfuIXTSBoQ", shadowOf(webView).getLastLoadedUrl());

        TestApi.startServer();
        activity.onFragmentChange(new QuranIndexfragment(activity), "QURAN INDEX", true);
        shown();
        shadowOf(activity).clickMenuItem(R.id.action_tutorial);
        page = shown();
        assertTrue(page instanceof QuranIndexTutorialfragment);
        webView = page.requireView().findViewById(R.id.webView);
        assertEquals("https://youtu.be/BEdjSu-5dDs", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void ratingDialogGivesRatingOrWaits() {
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        ShadowLooper.idleMainLooper();
        // The dialog is shown under the tag RatingDialog, and that tag is how it is found.
        RatingDialog dialog = (RatingDialog) activity.getSupportFragmentManager().findFragmentByTag("RatingDialog");
        dialog.requireView().findViewById(R.id.mayBeLaterTxtVw).performClick();
        ShadowLooper.idleMainLooper();
        // The wait choice must start no activity, and the dialog must be gone from the fragment
        // manager.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("RatingDialog"));

        // The dialog is looked up again, since the first one was dismissed.
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        ShadowLooper.idleMainLooper();
        dialog = (RatingDialog) activity.getSupportFragmentManager().findFragmentByTag("RatingDialog");
        dialog.requireView().findViewById(R.id.giveRatingTxtVw).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The rating choice starts a view intent for the app's store details page and also closes
        // the dialog.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.fenrovio", store.getDataString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("RatingDialog"));
    }
}
