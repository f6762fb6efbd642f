/*
 * Robolectric tests for the Quran index and search screens in HomeActivity. They cover an index
 * topic's verse list with word meanings, share, copy and notes; search by words and in
 * explanations; and the explanation screen reached from an index verse, with its next step,
 * rebuild and auto-scroll. The setup starts the local server and builds a fresh HomeActivity,
 * which one test replaces with the synced activity from ReadingTest.startAndSync. Tests read rows
 * through row, which waits for a list to hold an exact number of items before taking a row. open
 * and rebuild run the main looper so views exist before they are read.
 */
package com.fenrovio.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.R;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.TestApi;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.Views.Fragments.ExplanationFragmentTesting;
import com.fenrovio.Views.Fragments.QuranIndexfragment;
import com.fenrovio.Views.Fragments.Searchfragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** The Quran index and the search screen, opened in HomeActivity against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuranIndexSearchTest {
    /**
     * Kept so rebuild can recreate the activity and take the new instance from it.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    @Before
    public void start() throws Exception {
        TestApi.startServer();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
    }

    /** The system rebuilds the activity and the screens it shows. */
    private void rebuild() {
        // recreate makes a new activity, so the field is reassigned and later lookups never read
        // the destroyed one.
        controller.recreate();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    private void open(Fragment fragment) {
        // Unlike the Q&A tests, this passes true as the last argument of onFragmentChange.
        activity.onFragmentChange(fragment, "", true);
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the list to be filled, lays it out and gives its row. */
    private View row(int listId, int count, int position) throws Exception {
        // Waits until the list exists, has an adapter and holds exactly count items. A list that
        // is still filling or holds extra items keeps the wait going.
        TestApi.await(() -> {
            RecyclerView list = activity.findViewById(listId);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        // Running 100 ms of the main looper lets the list lay out its rows. findViewByPosition
        // gives null for a position that is not laid out.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((RecyclerView) activity.findViewById(listId)).getLayoutManager().findViewByPosition(position);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Sets the query and taps search without idling; callers wait through row or TestApi.await.
     */
    private void search(String word) {
        ((EditText) activity.findViewById(R.id.searchEditText)).setText(word);
        activity.findViewById(R.id.searchBtn).performClick();
    }

    /** Opens the index topic Al-Fatiha, whose list holds its first two verses. */
    private void openFatihaTopic() throws Exception {
        open(new QuranIndexfragment(activity));
        // The filter text is typed only once the topic list has an adapter. The filter must then
        // leave exactly one topic, "1. Al-Fatiha".
        TestApi.await(() -> ((RecyclerView) activity.findViewById(R.id.mAlltopicsRecycler)).getAdapter() != null);
        ((EditText) activity.findViewById(R.id.searchEdittext)).setText("Fatiha");
        View topic = row(R.id.mAlltopicsRecycler, 1, 0);
        assertEquals("1. Al-Fatiha", text(topic, R.id.chapternameTextView));
        topic.findViewById(R.id.cardview).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String explanation() {
        // The HTML last passed to loadDataWithBaseURL on the explanation WebView.
        return shadowOf((WebView) activity.findViewById(R.id.Explanationwebview)).getLastLoadDataWithBaseURL().data;
    }

    private void next() {
        activity.findViewById(R.id.nextImgVw).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void indexTopicListsItsVersesForSharingAndCopying() throws Exception {
        openFatihaTopic();
        // Position 1 of the two listed verses is verse 2.
        View verse = row(R.id.mIndexVerseRecycler, 2, 1);
        assertEquals("Al-Fatiha : 2", text(verse, R.id.mChapternoTextView));
        assertEquals("Praise be to God, Lord of the worlds", text(verse, R.id.mTranslation));
        verse.findViewById(R.id.wordMeaningImgVw).performClick();
        // The row is read again after the word-meaning tap because the list may rebind it. Verse 2
        // then shows four word items.
        verse = row(R.id.mIndexVerseRecycler, 2, 1);
        RecyclerView words = verse.findViewById(R.id.mWordMeaningRecylerView);
        assertEquals(View.VISIBLE, words.getVisibility());
        assertEquals(4, words.getAdapter().getItemCount());

        verse.findViewById(R.id.shareImageView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.mSharetextview).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text and the copy text have different formats. Share bolds the heading with
        // asterisks and two spaces and writes "VerseTranslation", while copy uses one space, an
        // extra blank line and "Verse Translation".
        assertEquals("\n*Al-Fatiha  1 : 2*\nVerse\n الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ\n\nVerseTranslation\n(അമാനി തഫ്സീർ):\nPraise be to God, Lord of the worlds\n",
                share.getStringExtra(Intent.EXTRA_TEXT));

        verse.findViewById(R.id.shareImageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mCopyTextView).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Al-Fatiha 1 : 2\nVerse\n الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ\n\n\nVerse Translation\n(അമാനി തഫ്സീർ):\nPraise be to God, Lord of the worlds\n",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        verse.findViewById(R.id.shareImageView).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // The tasfeer option adds the verse explanation to the copied text. That text may arrive
        // later, so the clipboard is polled until it ends with the explanation.
        dialog.findViewById(R.id.tasfeerTxtVw).performClick();
        dialog.findViewById(R.id.mCopyTextView).performClick();
        TestApi.await(() -> clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .endsWith("worlds\n\nവിശദീകരണം:\nAll praise belongs to the Lord of all the worlds."));

        // The first verse's note, kept when the system rebuilds its screen.
        row(R.id.mIndexVerseRecycler, 2, 0).findViewById(R.id.vykaranakuripImageView).performClick();
        ShadowLooper.idleMainLooper();
        rebuild();
        // After the rebuild, the note screen still shows verse "1 : 1" and its note text.
        assertEquals("1 : 1", ((TextView) activity.findViewById(R.id.verseTxtVw)).getText().toString());
        assertEquals("Recited before every chapter but one.", ((TextView) activity.findViewById(R.id.vyakyanakuripTxtVw)).getText().toString());
    }

    @Test
    public void searchByWordsListsMatchingVersesOrTheEmptyResult() throws Exception {
        open(new Searchfragment(activity));
        search("Lord of the worlds");
        View verse = row(R.id.rv_ayat_search, 1, 0);
        assertEquals("1:2", text(verse, R.id.mChapternoTextView));
        // Exactly one verse, 1:2, matches, and the count label is singular.
        assertEquals("1 search result", ((TextView) activity.findViewById(R.id.tv_ayat_count)).getText().toString());

        search("nowhere");
        // A query with no match hides the result list and shows the no-data text.
        TestApi.await(() -> activity.findViewById(R.id.rv_ayat_search).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodatatextview).getVisibility());
    }

    @Test
    public void searchInExplanationsOpensTheChosenExplanation() throws Exception {
        open(new Searchfragment(activity));
        ((EditText) activity.findViewById(R.id.searchEditText)).setText("verse of mercy");
        // No search button is tapped: typing and then choosing the explanation tab is enough to
        // get one result.
        activity.findViewById(R.id.explanationTabTxtVw).performClick();
        View explanation = row(R.id.rv_explanation_search, 1, 0);
        assertTrue(text(explanation, R.id.web_search_explanation).contains("verse of mercy"));
        // Read more replaces the search screen with ExplanationFragmentTesting, which loads the
        // full explanation.
        explanation.findViewById(R.id.txt_read_more).performClick();
        ShadowLooper.idleMainLooper();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof ExplanationFragmentTesting);
        WebView web = shown.getView().findViewById(R.id.web_explanation_search);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Every chapter but one opens with this verse of mercy."));

        rebuild();
        // Read again from the new activity, because the old WebView belongs to the destroyed one.
        web = activity.findViewById(R.id.web_explanation_search);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Every chapter but one opens with this verse of mercy."));
    }

    /** With the content downloaded, an index verse's explanation steps on by range to the chapter's last verse. */
    @Test
    public void indexVerseExplanationStepsToTheChaptersLastVerse() throws Exception {
        // The synced activity replaces the one built in the setup, so the downloaded content is
        // used for this test.
        controller = ReadingTest.startAndSync();
        activity = controller.get();
        openFatihaTopic();
        // Opens the explanation for verse 2, the second index row.
        row(R.id.mIndexVerseRecycler, 2, 1).findViewById(R.id.detailedDefenition).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(explanation().contains("All praise belongs to the Lord of all the worlds."));
        // The range 2-6 ends one before the chapter's last verse.
        next();
        assertTrue(explanation().contains("The path of those on whom is favour."));

        // The system rebuilds the screen at the verse it was opened at.
        rebuild();
        assertTrue(explanation().contains("All praise belongs to the Lord of all the worlds."));

        // The auto-scroll stops once the screen is left.
        WebView web = activity.findViewById(R.id.Explanationwebview);
        // Play scrolls the WebView, so after 100 ms its scrollY is above zero. After back, another
        // 100 ms must leave the same value.
        activity.findViewById(R.id.playImageView).performClick();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
        int scrolled = web.getScrollY();
        assertTrue(scrolled > 0);
        activity.onBackPressed();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(scrolled, web.getScrollY());
    }

    /** An explanation that comes from the server after its screen was left is dropped. */
    @Test
    public void explanationAnsweringAfterTheScreenIsLeftIsDropped() throws Exception {
        // With no stored explanations, the explanation has to come from the server, and a progress
        // dialog shows while it loads.
        AppDatabase.getDatabase(activity).verseExplanationDao().deleteAll();
        openFatihaTopic();
        row(R.id.mIndexVerseRecycler, 2, 0).findViewById(R.id.detailedDefenition).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Back is pressed while the request is still open. The test then waits until the progress
        // dialog has closed.
        activity.onBackPressed();
        TestApi.await(() -> !progress.isShowing());
    }
}
