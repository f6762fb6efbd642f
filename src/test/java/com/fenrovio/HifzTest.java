package com.fenrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.Views.Fragments.MemorizationDashboardFragment;
import com.fenrovio.Views.Fragments.TestFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The hifz jobs, from the hifz screen that HomeActivity shows, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HifzTest {

    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    @Before
    public void openHifz() throws Exception {
        TestApi.startServer();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void wordTestRevealsWordsAndScores() throws Exception {
        open(new TestFragment());
        RecyclerView chapters = activity.findViewById(R.id.testRecycler);
        TestApi.await(() -> chapters.getAdapter() != null);
        idle();
        chapters.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        View details = shown().getView();
        TestApi.await(() -> {
            idle();
            RecyclerView page = details.findViewById(R.id.testDetailRecycler);
            return page != null && page.getChildCount() > 0;
        });
        RecyclerView verses = details.findViewById(R.id.testDetailRecycler);
        RecyclerView words = verse(verses, 0).findViewById(R.id.testDetailRecycler);
        TextView word = words.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_word);
        assertEquals(View.INVISIBLE, word.getVisibility());
        words.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.VISIBLE, word.getVisibility());

        verse(verses, 0).findViewById(R.id.eye_layout).performClick();
        idle();
        assertEquals("1", text(details, R.id.eye_text_score));
        assertEquals("بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ", text(verse(verses, 0).findViewById(R.id.relativelayout), R.id.tv_word));
        tick(verses, "1", details);
        tick(verses, "0", details);
        tick(verses, "1", details);
        // Hiding a ticked verse takes its tick back.
        verse(verses, 0).findViewById(R.id.eye_layout).performClick();
        idle();
        assertEquals("0", text(details, R.id.text_score));
        assertEquals(View.GONE, verse(verses, 0).findViewById(R.id.relativelayout).getVisibility());

        details.findViewById(R.id.next_verse_button).performClick();
        idle();
        assertEquals("2", text(details, R.id.eye_text_score));
        assertEquals(View.VISIBLE, verse(verses, 1).findViewById(R.id.relativelayout).getVisibility());
    }

    @Test
    public void memorisationTestWalksTheRangeAndRestarts() throws Exception {
        View dashboard = open(new MemorizationDashboardFragment()).getView();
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
        for (int i = 0; i < 6; i++) {
            screen.findViewById(R.id.nextBtn).performClick();
        }
        assertEquals("7", text(screen, R.id.ayatTxtVw));
        screen.findViewById(R.id.nextBtn).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) test.getChildFragmentManager().findFragmentByTag("MessageDialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1", text(screen, R.id.ayatTxtVw));
    }

    @Test
    public void randomAfterTestAsksEachVerseThatHasANextOne() throws Exception {
        View dashboard = open(new MemorizationDashboardFragment()).getView();
        TestApi.await(() -> text(dashboard, R.id.chaptersNameOneTxtVw).equals("1. Al-Fatiha"));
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

    private static void tick(RecyclerView verses, String score, View details) {
        verse(verses, 0).findViewById(R.id.tick).performClick();
        idle();
        assertEquals(score, text(details, R.id.text_score));
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private Fragment open(Fragment screen) {
        activity.onFragmentChange(screen, "", true);
        idle();
        return screen;
    }

    private static View verse(RecyclerView verses, int position) {
        return verses.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens the anchor's popup menu and chooses the item with the title. */
    private static void pick(View anchor, String title) {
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
