/*
 * Robolectric tests that mark verse 112 : 2 as a bookmark, a favourite or a note from the verse
 * screen, then check the list screens and the Room rows that result. The setup starts the local
 * server with TestApi, takes a synced HomeActivity from ReadingTest.startAndSync, empties the
 * bookmark, favourite and note tables and opens the verse screen. The helpers verseAction, list
 * and text read views of whatever fragment ReadingTest.shown returns, so each must be called after
 * the screen it reads is open. Lists are measured and laid out by hand so that their rows exist as
 * children before they are read.
 */
package com.fenrovio.Views;

import static com.fenrovio.Views.ReadingTest.open;
import static com.fenrovio.Views.ReadingTest.shown;
import static com.fenrovio.Views.ReadingTest.verses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.R;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.TestApi;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.Views.Fragments.Bookmarksfragment;
import com.fenrovio.Views.Fragments.Favouritesfragment;
import com.fenrovio.Views.Fragments.Notesfragment;
import com.fenrovio.Views.Fragments.VerseDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Bookmarks, favourites and notes, given from a verse and listed on their screens. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    /**
     * Kept as a field because the notes test calls recreate on it and must then read the new
     * activity from it.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    @Before
    public void downloadContent() throws Exception {
        TestApi.startServer();
        controller = ReadingTest.startAndSync();
        activity = controller.get();
        // Emptying all three tables first means the counts of one and zero asserted below depend
        // only on what the running test adds.
        AppDatabase db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        db.bookMarkDao().deleteAll();
        db.FavouritesDao().deleteAll();
        db.noteDao().deleteAll();
        // Every test acts on this verse; the list titles asserted below read "Al-Ikhlas  112 : 2".
        open(activity, new VerseDetailFragment(activity, "112", "", "2"));
    }

    /**
     * Takes the row at adapter position 1 of the verse list, which the assertions show is verse 2.
     * findViewByPosition returns null for a row that is not laid out, so the findViewById call
     * would then throw.
     */
    private View verseAction(int id) {
        return verses(activity).getLayoutManager().findViewByPosition(1).findViewById(id);
    }

    /**
     * Each call measures with 0,0 and lays the list out at 480 by 800, so rows bound since the
     * last call become children. Call it again after data changes instead of reusing an older
     * result.
     */
    private RecyclerView list(int id) {
        RecyclerView list = shown(activity).getView().findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Casts without a check, so the id must name a TextView in that row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aBookmarkedVerseIsListedOpensAndIsDeleted() {
        // The same button marks the verse, and isSelected shows that its state followed the click.
        verseAction(R.id.bookmarkBtn).performClick();
        assertTrue(verseAction(R.id.bookmarkBtn).isSelected());

        open(activity, new Bookmarksfragment(activity));
        RecyclerView bookmarks = list(R.id.bookmarkRecyclerView);
        // Exactly one row, because the setup emptied the bookmark table and this test added one
        // bookmark.
        assertEquals(1, bookmarks.getAdapter().getItemCount());
        View row = bookmarks.getChildAt(0);
        assertEquals("Al-Ikhlas  112 : 2", text(row, R.id.titleTxtVw));
        // Tapping a row opens the verse screen again, with the chapter name as the action bar
        // title.
        row.performClick();
        assertTrue(shown(activity) instanceof VerseDetailFragment);
        assertEquals("Al-Ikhlas", activity.getSupportActionBar().getTitle().toString());

        // Going back shows the bookmark list again. list is called afresh because the list view
        // may have been rebuilt, and deleting its only row leaves zero items and shows the
        // empty-list text.
        activity.getSupportFragmentManager().popBackStackImmediate();
        list(R.id.bookmarkRecyclerView).getChildAt(0).findViewById(R.id.deleteTxtVw).performClick();
        assertEquals(0, list(R.id.bookmarkRecyclerView).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, shown(activity).getView().findViewById(R.id.emptyTxtVw).getVisibility());
    }

    @Test
    public void aFavouriteVerseIsListedAndRemoved() {
        // Same flow as the bookmark test, but the favourite screen reuses the bookmarkRecyclerView
        // id for its list.
        verseAction(R.id.favouriteBtn).performClick();
        assertTrue(verseAction(R.id.favouriteBtn).isSelected());

        open(activity, new Favouritesfragment(activity));
        assertEquals("Favourites", activity.getSupportActionBar().getTitle().toString());
        View row = list(R.id.bookmarkRecyclerView).getChildAt(0);
        assertEquals("Al-Ikhlas  112 : 2", text(row, R.id.titleTxtVw));
        // Besides the title, a favourite row shows the Arabic text of the verse.
        assertEquals("اللَّهُ الصَّمَدُ", text(row, R.id.textTxtVw));
        row.findViewById(R.id.deleteTxtVw).performClick();
        assertEquals(0, list(R.id.bookmarkRecyclerView).getAdapter().getItemCount());
    }

    @Test
    public void notesAreAddedListedEditedSharedAndDeleted() {
        // The note button opens Notesfragment; the cast throws if any other screen is shown.
        verseAction(R.id.noteBtn).performClick();
        Notesfragment notes = (Notesfragment) shown(activity);
        EditText note = notes.getView().findViewById(R.id.noteEditText);
        View save = notes.getView().findViewById(R.id.saveNoteBtn);

        // Saving with an empty editor shows a toast and stores nothing, so the list still has zero
        // items.
        save.performClick();
        assertEquals("The note is empty", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(R.id.notesRecyclerView).getAdapter().getItemCount());

        note.setText("Read every morning");
        save.performClick();
        // verseNoted reads the database directly, so this proves the save was stored and not only
        // shown.
        assertTrue(verseNoted());

        // From the dashboard the notes list without an editor.
        open(activity, new Notesfragment(activity, "", "", "", "dash"));
        assertEquals(View.GONE, shown(activity).getView().findViewById(R.id.noteEditLayout).getVisibility());
        // So when the system rebuilds it.
        controller.recreate();
        activity = controller.get();
        assertEquals(View.GONE, shown(activity).getView().findViewById(R.id.noteEditLayout).getVisibility());
        // The outer list holds one row per chapter, with a header and a nested list of that
        // chapter's notes.
        View chapter = list(R.id.notesRecyclerView).getChildAt(0);
        assertEquals("Al-Ikhlas: 1", text(chapter, R.id.chaptername));
        RecyclerView inner = chapter.findViewById(R.id.notesRecyclerView);
        assertEquals("Read every morning", text(inner.getChildAt(0), R.id.noteTxtVw));

        // Edit loads the stored text into the editor, and save replaces it. The outer row is
        // re-read and its nested list is laid out at 480 by 400 so that the updated row exists.
        inner.getChildAt(0).findViewById(R.id.editNoteBtn).performClick();
        EditText edit = shown(activity).getView().findViewById(R.id.noteEditText);
        assertEquals("Read every morning", edit.getText().toString());
        edit.setText("Read every evening");
        shown(activity).getView().findViewById(R.id.saveNoteBtn).performClick();
        inner = list(R.id.notesRecyclerView).getChildAt(0).findViewById(R.id.notesRecyclerView);
        inner.measure(0, 0);
        inner.layout(0, 0, 480, 400);
        assertEquals("Read every evening", text(inner.getChildAt(0), R.id.noteTxtVw));

        inner.getChildAt(0).findViewById(R.id.shareNoteBtn).performClick();
        // Share starts a chooser; the share intent itself is its EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Read every evening"));

        // Deleting the only note also removes its chapter row, so the outer list drops to zero and
        // no note remains for 112 : 2.
        inner.getChildAt(0).findViewById(R.id.deleteNoteBtn).performClick();
        assertEquals(0, list(R.id.notesRecyclerView).getAdapter().getItemCount());
        assertFalse(verseNoted());
    }

    /**
     * True when the note table holds at least one note for chapter "112", verse "2".
     */
    private boolean verseNoted() {
        return !AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).noteDao().getallnotes("112", "2").isEmpty();
    }
}
