package com.fenrovio.RoomDb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.AsyncTask;

import com.fenrovio.Models.AmaniChapterList;
import com.fenrovio.Models.AudioChapterList;
import com.fenrovio.Models.AyatFromTo;
import com.fenrovio.Models.AyatList;
import com.fenrovio.Models.Bookmark;
import com.fenrovio.Models.Notes;
import com.fenrovio.Models.QAFavorite;
import com.fenrovio.RoomDb.AsyncTasks.DeleteBookMarkTask;
import com.fenrovio.RoomDb.AsyncTasks.GetAllAmaniChaptersTask;
import com.fenrovio.RoomDb.AsyncTasks.GetAllAudioChapterTask;
import com.fenrovio.RoomDb.AsyncTasks.GetBookMarkWithIdActiveTask;
import com.fenrovio.RoomDb.AsyncTasks.GetNoteListTask;
import com.fenrovio.RoomDb.AsyncTasks.GetNotesMarkeddActiveTask;
import com.fenrovio.RoomDb.AsyncTasks.GetNotesWithIdActiveTask;
import com.fenrovio.RoomDb.AsyncTasks.InsertAmaniChapterListTask;
import com.fenrovio.RoomDb.AsyncTasks.InsertAudioChaptersTask;
import com.fenrovio.RoomDb.AsyncTasks.UpdateNoteTask;
import com.fenrovio.RoomDb.Dao.NoteDao;
import com.fenrovio.RoomDb.Dao.QAFavoritesDao;
import com.fenrovio.Views.Fragments.dua.models.DuaRemainder;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    private Context context;
    private AppDatabase db;

    @Before
    public void openDatabase() {
        context = RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(context);
        db.clearAllTables();
    }

    @Test
    public void noteIsSavedEditedReadBackAndDeleted() throws Exception {
        NoteDao noteDao = db.noteDao();
        Notes note = new Notes();
        note.setActive("1");
        note.setChapter_name("Al-Fatiha");
        note.setSurah_no("1");
        note.setAyat_no("2");
        note.setNote("first thought");
        int id = (int) noteDao.insert(note);

        Notes saved = new GetNotesMarkeddActiveTask(context, "1", "2").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        assertEquals(id, saved.getNote_id());
        saved.setNote("second thought");
        assertTrue(new UpdateNoteTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, saved).get());

        Notes read = new GetNotesWithIdActiveTask(context, String.valueOf(id)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        assertEquals("second thought", read.getNote());
        assertEquals(1, new GetNoteListTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get().size());

        noteDao.delete(read);
        assertNull(new GetNotesMarkeddActiveTask(context, "1", "2").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get());
        assertTrue(new GetNoteListTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get().isEmpty());
    }

    @Test
    public void bookmarkAndQuestionFavouriteAreAddedFoundAndRemoved() throws Exception {
        Bookmark bookmark = new Bookmark();
        bookmark.setChapter_name("Al-Baqara");
        bookmark.setSurah_no("2");
        bookmark.setAyat_no("255");
        bookmark.setPage("42");
        bookmark.setActive("1");
        long bookmarkId = db.bookMarkDao().insert(bookmark);
        Bookmark found = new GetBookMarkWithIdActiveTask(context, String.valueOf(bookmarkId)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        assertEquals("255", found.getAyat_no());
        assertEquals("42", db.bookMarkDao().getBookmark("Al-Baqara", "255", "42").getPage());
        assertTrue(new DeleteBookMarkTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, found).get());
        assertTrue(db.bookMarkDao().getAllBookmark().isEmpty());

        QAFavoritesDao favoritesDao = db.QAFavouritesDao();
        favoritesDao.insert(new QAFavorite("7", "3", "Who?", "Answer", "Faith", "Prayer"));
        QAFavorite favourite = favoritesDao.getIsFavourite("7", "3");
        assertEquals("Answer", favourite.getAnswer());
        assertNull(favoritesDao.getIsFavourite("7", "4"));
        favoritesDao.delete(favourite);
        assertTrue(favoritesDao.getQAFavoriteList().isEmpty());
    }

    @Test
    public void duaReminderIsStoredAndFoundById() {
        db.DuaRemainderDao().insertDuaRemainder(new DuaRemainder(12, "Morning dua", "Time for it", 6, 30, 1));
        db.DuaRemainderDao().insertDuaRemainder(new DuaRemainder(13, "Evening dua", "Time for it", 18, 0, 0));
        DuaRemainder reminder = db.DuaRemainderDao().getDuaRemainder(12);
        assertEquals("Morning dua", reminder.getTitle());
        assertEquals(Integer.valueOf(6), reminder.getHour());
        assertEquals(Integer.valueOf(30), reminder.getMinute());
        assertEquals(Integer.valueOf(1), reminder.getIsRepeating());
    }

    @Test
    public void cachedChapterListsReadBackEqual() throws Exception {
        AyatList ayat = new AyatList();
        ayat.setAyat_id("10");
        ayat.setAyat_no("1");
        AudioChapterList chapter = new AudioChapterList();
        chapter.setChapter_id("1");
        chapter.setChapter_name("Al-Fatiha");
        chapter.setSurah_no("1");
        chapter.setAyat(Arrays.asList(ayat, new AyatList()));
        chapter.setOptionsOn(false);
        List<AudioChapterList> chapters = Collections.singletonList(chapter);
        assertTrue(new InsertAudioChaptersTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, chapters).get());
        assertEquals(json(chapters), json(new GetAllAudioChapterTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get()));

        AyatFromTo range = new AyatFromTo();
        range.setId("5");
        range.setAyat_no_from("1");
        range.setAyat_no_to("7");
        AmaniChapterList amani = new AmaniChapterList();
        amani.setChapter_id("1");
        amani.setAyat(Collections.singletonList(range));
        List<AmaniChapterList> amaniChapters = Collections.singletonList(amani);
        assertTrue(new InsertAmaniChapterListTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, amaniChapters).get());
        assertEquals(json(amaniChapters), json(new GetAllAmaniChaptersTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get()));
    }

    private static String json(Object value) {
        return new Gson().toJson(value);
    }
}
