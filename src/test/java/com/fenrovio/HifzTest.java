/*
 * Robolectric tests of the hifz tabs. Each test starts TestApi's server, launches HomeActivity and
 * opens HIFLFragment. It then drives the screens with clicks and popup-menu choices, running the
 * main looper between steps and waiting on conditions through TestApi.await. Results are checked
 * through views, toasts, dialogs and the services the application starts. The practice test
 * follows the audio queue into PlayerService and the shared player in Constants. The word test
 * covers revealing words, scoring, the first and last switches, and restoring after the process
 * stops. Three memorisation tests cover walking a range, rejecting a one-verse before or after
 * test, and which verses a random after test asks.
 */
package com.fenrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Models.Audio;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.Views.Fragments.HIFLFragment;
import com.fenrovio.Views.Fragments.PracticePlayerFragment;
import com.fenrovio.service.PlayerService;
import com.fenrovio.utils.Constants;
import com.google.android.exoplayer2.Tracks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The hifz jobs, from the hifz screen that HomeActivity shows, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HifzTest {

    /**
     * Kept in a field so the word test can pause, save and destroy the activity before restoring
     * it.
     */
    private ActivityController<HomeActivity> controller;
    /**
     * Replaced by the restored activity in the word test, so shown() then reads the new fragment
     * manager.
     */
    private HomeActivity activity;

    @Before
    public void openHifz() throws Exception {
        // The server starts before the activity so the screens' first requests reach it.
        TestApi.startServer();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        activity.onFragmentChange(new HIFLFragment(), "HIFLFragment", true);
        idle();
    }

    @Test
    public void practicePlaysTheRangeAndFollowsTheTrack() throws Exception {
        View practice = tab(R.id.practiceTxtVw);
        // A filled reciter name and a hidden progress bar show that the practice tab has loaded
        // before the menus are used.
        TestApi.await(() -> text(practice, R.id.recitersNameTxtVw).length() > 0
                && practice.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // Chooses chapter 103, end verse 3 and an ayat count of 2; the repeat count stays at 1.
        pick(practice.findViewById(R.id.chaptersNameOneTxtVw), "103. Al-Asr");
        pick(practice.findViewById(R.id.verseTwoTxtVw), "3");
        pick(practice.findViewById(R.id.ayatTxtVw), "2");
        Application app = RuntimeEnvironment.getApplication();
        // Cleared so that the next started service can only come from the play click.
        shadowOf(app).clearStartedServices();
        practice.findViewById(R.id.playImgVw).performClick();
        idle();
        TestApi.await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());
        List<Audio> played = started.getParcelableArrayListExtra(PlayerService.PARAM_AUDIO_LIST);
        // The first queued clip is the intro, whose URL comes from the app's resources.
        assertEquals(activity.getString(R.string.practice_intro_url), played.get(0).getAudio());
        List<String> queue = new ArrayList<>();
        for (Audio audio : played) {
            TestApi.served(audio.getAudio());
            queue.add(audio.getSurah_no() + ":" + audio.getAyat_no());
        }
        // The intro clip, then each verse twice (ayat count 2), the range once (repeat 1).
        assertEquals(List.of("103:1", "103:1", "103:1", "103:2", "103:2", "103:3", "103:3"), queue);
        View player = shown().getView();
        // The player screen joins number and name with no space, and starts at the first verse.
        assertEquals("103.Al-Asr:1", text(player, R.id.chapterNameVerseTxtVw));

        // Created with the started intent but not started; onStartCommand is called by hand so the
        // test controls when the queue reaches the player.
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class, started).create();
        try {
            service.get().onStartCommand(started, 0, 1);
            player.findViewById(R.id.playImgVw).performClick();
            // Each click on the play button flips the shared player's playWhenReady.
            assertFalse(Constants.player.getPlayWhenReady());
            player.findViewById(R.id.playImgVw).performClick();
            assertTrue(Constants.player.getPlayWhenReady());
            // Index 3 in the queue (intro at 0, 103:1 at 1 and 2) is the first play of 103:2,
            // hence "103.Al-Asr:2" and "1/2" below.
            Constants.player.seekTo(3, 0);
            // The screen still takes itself for playing; held here, the silent tracks don't run on past this one.
            Constants.player.setPlayWhenReady(false);
            // The track change is sent by hand, because the screen updates its labels from the
            // service's callback.
            service.get().onTracksChanged(Tracks.EMPTY);
            idle();
            assertEquals("103.Al-Asr:2", text(player, R.id.chapterNameVerseTxtVw));
            assertEquals("1/2", text(player, R.id.ayahChangeTxtVw));
            // The service's stop reaches the screen, which lets the stopped player go.
            service.get().onStartCommand(new Intent(app, PlayerService.class).putExtra(PlayerService.PARAM_AUDIO_STOP, true), 0, 2);
            idle();
            assertNull(Constants.player);

            shadowOf(app).clearStartedServices();
            // Going back from the player asks the service to stop and returns to the hifz screen.
            activity.onBackPressed();
            idle();
            assertTrue(shadowOf(app).getNextStartedService().getBooleanExtra(PlayerService.PARAM_AUDIO_STOP, false));
            assertTrue(shown() instanceof HIFLFragment);

            // An intent carrying the practice-player extra brings the player screen back.
            controller.newIntent(new Intent(activity, HomeActivity.class).putExtra(PlayerService.PARAM_FRAGMENT_PRACTICE_PLAYER, true));
            idle();
            assertTrue(shown() instanceof PracticePlayerFragment);
        } finally {
            // Destroyed in finally so a failed assertion does not leave the service running for
            // later tests.
            service.destroy();
        }
    }

    @Test
    public void wordTestRevealsWordsAndScores() throws Exception {
        tab(R.id.testTxtVw);
        RecyclerView chapters = activity.findViewById(R.id.testRecycler);
        // The chapter list gets its adapter only once its data has arrived.
        TestApi.await(() -> chapters.getAdapter() != null);
        idle();
        // Opening the first chapter shows its test page.
        chapters.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        View details = shown().getView();
        TestApi.await(() -> {
            idle();
            RecyclerView page = details.findViewById(R.id.testDetailRecycler);
            return page != null && page.getChildCount() > 0;
        });
        RecyclerView verses = details.findViewById(R.id.testDetailRecycler);
        // Each verse row holds its own word list, under the same id as the outer verse list.
        RecyclerView words = verse(verses, 0).findViewById(R.id.testDetailRecycler);
        TextView word = words.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_word);
        // Words start hidden, and a click on a word shows it.
        assertEquals(View.INVISIBLE, word.getVisibility());
        words.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.VISIBLE, word.getVisibility());

        // The eye shows the whole verse and counts it in the eye score.
        verse(verses, 0).findViewById(R.id.eye_layout).performClick();
        idle();
        assertEquals("1", text(details, R.id.eye_text_score));
        assertEquals("بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ", text(verse(verses, 0).findViewById(R.id.relativelayout), R.id.tv_word));
        // Each tick on the same verse toggles it, so the score goes 1, 0, 1.
        tick(verses, "1", details);
        tick(verses, "0", details);
        tick(verses, "1", details);
        // Hiding a ticked verse takes its tick back.
        verse(verses, 0).findViewById(R.id.eye_layout).performClick();
        idle();
        assertEquals("0", text(details, R.id.text_score));
        assertEquals(View.GONE, verse(verses, 0).findViewById(R.id.relativelayout).getVisibility());

        // The first and last switches show each hidden verse's first and last words.
        details.findViewById(R.id.first_switch).performClick();
        details.findViewById(R.id.last_switch).performClick();
        RecyclerView secondWords = verse(verses, 1).findViewById(R.id.testDetailRecycler);
        TestApi.await(() -> {
            idle();
            return wordShown(secondWords, 0) && wordShown(secondWords, 3);
        });
        assertFalse(wordShown(secondWords, 1));

        // Next shows the following hidden verse, which raises the eye score to 2.
        details.findViewById(R.id.next_verse_button).performClick();
        idle();
        assertEquals("2", text(details, R.id.eye_text_score));
        assertEquals(View.VISIBLE, verse(verses, 1).findViewById(R.id.relativelayout).getVisibility());

        // The first verse shown again and its row bound again, as when it scrolls back into view,
        // Next still goes on after the second.
        verse(verses, 0).findViewById(R.id.eye_layout).performClick();
        idle();
        // Forces the first row to rebind, as happens when it scrolls back into view.
        verses.getAdapter().notifyItemChanged(0);
        idle();
        details.findViewById(R.id.next_verse_button).performClick();
        // The list scrolls to the verse shown once it has redrawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("3", text(details, R.id.eye_text_score));

        // The system restores the test after its process was stopped, and its pages come again.
        Bundle state = new Bundle();
        // Moves the activity through pause and stop, saves its state into the bundle, then
        // destroys it.
        controller.pause().stop().saveInstanceState(state).destroy();
        activity = Robolectric.buildActivity(HomeActivity.class).setup(state).get();
        View restored = shown().getView();
        TestApi.await(() -> {
            idle();
            RecyclerView page = restored.findViewById(R.id.testDetailRecycler);
            // The restored page must reload and show all three verses.
            return page != null && page.getChildCount() > 0 && page.getAdapter().getItemCount() == 3;
        });
    }

    @Test
    public void wordTestFromAVerseWithoutPagesSaysSo() throws Exception {
        View test = tab(R.id.testTxtVw);
        TestApi.await(() -> ((RecyclerView) test.findViewById(R.id.testRecycler)).getAdapter() != null);
        // Asks for Al-Fatiha from verse 9; the range finds no pages, so the screen shows a toast.
        pick(test.findViewById(R.id.chapterNameTxtVw), "1. Al-Fatiha");
        ((EditText) test.findViewById(R.id.fromVerseTxtVw)).setText("9");
        test.findViewById(R.id.mApplyTextView).performClick();
        TestApi.await(() -> "No verses in this range".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void memorisationTestWalksTheRangeAndRestarts() throws Exception {
        View dashboard = tab(R.id.memorisationTxtVw);
        // The memorisation tab starts on the first chapter, and Go uses its default range.
        TestApi.await(() -> text(dashboard, R.id.chaptersNameOneTxtVw).equals("1. Al-Fatiha"));
        dashboard.findViewById(R.id.goBtn).performClick();
        idle();
        Fragment test = shown();
        View screen = test.getView();
        TestApi.await(() -> text(screen, R.id.ayatTxtVw).equals("1"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noHint1TxtVw).getVisibility());
        screen.findViewById(R.id.showTxtVw).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.arabicTxtVw).getVisibility());
        screen.findViewById(R.id.nextBtn).performClick();
        assertEquals("2", text(screen, R.id.ayatTxtVw));
        screen.findViewById(R.id.previousBtn).performClick();
        assertEquals("1", text(screen, R.id.ayatTxtVw));
        // Six more Next clicks from verse 1 reach verse 7.
        for (int i = 0; i < 6; i++) {
            screen.findViewById(R.id.nextBtn).performClick();
        }
        assertEquals("7", text(screen, R.id.ayatTxtVw));
        // Next past the last verse opens the MessageDialog, and its positive button starts again
        // at verse 1.
        screen.findViewById(R.id.nextBtn).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) test.getChildFragmentManager().findFragmentByTag("MessageDialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1", text(screen, R.id.ayatTxtVw));
    }

    @Test
    public void beforeAndAfterTestsNeedMoreThanOneVerse() throws Exception {
        View dashboard = tab(R.id.memorisationTxtVw);
        TestApi.await(() -> text(dashboard, R.id.chaptersNameOneTxtVw).equals("1. Al-Fatiha"));
        // Ending at verse 1 leaves a one-verse range, so there is no verse before or after to ask.
        pick(dashboard.findViewById(R.id.verseTwoTxtVw), "1");
        pick(dashboard.findViewById(R.id.flowTxtVw), activity.getString(R.string.random));
        pick(dashboard.findViewById(R.id.testTypeTxtVw), activity.getString(R.string.recite_the_verse_before));
        dashboard.findViewById(R.id.goBtn).performClick();
        idle();
        assertEquals("Select more than one verse for this test", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof HIFLFragment);
    }

    @Test
    public void randomAfterTestAsksEachVerseThatHasANextOne() throws Exception {
        View dashboard = tab(R.id.memorisationTxtVw);
        TestApi.await(() -> text(dashboard, R.id.chaptersNameOneTxtVw).equals("1. Al-Fatiha"));
        // The range runs from 1:1 to 103:3.
        pick(dashboard.findViewById(R.id.chaptersNameTwoTxtVw), "103. Al-Asr");
        pick(dashboard.findViewById(R.id.verseTwoTxtVw), "3");
        pick(dashboard.findViewById(R.id.flowTxtVw), activity.getString(R.string.random));
        pick(dashboard.findViewById(R.id.testTypeTxtVw), activity.getString(R.string.recite_the_verse_after));
        dashboard.findViewById(R.id.goBtn).performClick();
        idle();
        Fragment test = shown();
        View screen = test.getView();
        TestApi.await(() -> !text(screen, R.id.ayatTxtVw).isEmpty());
        List<String> asked = new ArrayList<>();
        // Loops until the end-of-test dialog appears; each round shows the answer and records the
        // verse and the one after it.
        while (test.getChildFragmentManager().findFragmentByTag("MessageDialog") == null) {
            screen.findViewById(R.id.showTxtVw).performClick();
            String verse = text(screen, R.id.suraTxtVw) + ":" + text(screen, R.id.ayatTxtVw);
            String next = text(screen, R.id.sura2TxtVw) + ":" + text(screen, R.id.ayat2TxtVw);
            asked.add(verse + ">" + next);
            screen.findViewById(R.id.nextBtn).performClick();
            idle();
        }
        // Ten verses: the last of the range and, with no hint, the last of Al-Fatiha have no question.
        asked.sort(null);
        assertEquals(List.of("103:1>103:2", "103:2>103:3", "1:1>1:2", "1:2>1:3", "1:3>1:4", "1:4>1:5", "1:5>1:6", "1:6>1:7"), asked);
    }

    /**
     * Clicks the first verse's tick and checks the resulting score.
     */
    private static void tick(RecyclerView verses, String score, View details) {
        verse(verses, 0).findViewById(R.id.tick).performClick();
        idle();
        assertEquals(score, text(details, R.id.text_score));
    }

    /**
     * The fragment currently in the activity's main container.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Shows the hifz screen's tab and gives its screen's view. */
    private View tab(int id) {
        // The tab's screen sits in the hifz fragment's own child container, so it is looked up
        // there after the click has run.
        shown().getView().findViewById(id).performClick();
        idle();
        return shown().getChildFragmentManager().findFragmentById(R.id.hiflContainer).getView();
    }

    private static boolean wordShown(RecyclerView words, int position) {
        return words.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_word).getVisibility() == View.VISIBLE;
    }

    /**
     * Assumes the row at that position is laid out; otherwise the holder is null.
     */
    private static View verse(RecyclerView verses, int position) {
        return verses.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens the anchor's popup menu and chooses the item with the title. */
    private static void pick(View anchor, String title) {
        // Clicking the anchor opens its popup; the matching item is then passed straight to the
        // menu's click listener, and no match fails the test.
        anchor.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                return;
            }
        }
        fail("no item " + title);
    }

    /** Runs what is posted, layout passes included. */
    private static void idle() {
        // Advances the main looper's clock by 100 ms, so delayed posts within that time run as
        // well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
