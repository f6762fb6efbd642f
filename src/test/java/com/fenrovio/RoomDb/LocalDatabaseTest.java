/*
 * Round-trips audio chapter lists and Amani chapter lists through the app database, using its
 * insert and read AsyncTasks run on the thread pool and awaited with get(). Each list read back is
 * compared with the one written as Gson JSON, so every serialized field, nested lists included,
 * must come back unchanged.
 */
package com.fenrovio.RoomDb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.AsyncTask;

import com.fenrovio.Models.AmaniChapterList;
import com.fenrovio.Models.AudioChapterList;
import com.fenrovio.Models.AyatFromTo;
import com.fenrovio.Models.AyatList;
import com.fenrovio.RoomDb.AsyncTasks.GetAllAmaniChaptersTask;
import com.fenrovio.RoomDb.AsyncTasks.GetAllAudioChapterTask;
import com.fenrovio.RoomDb.AsyncTasks.InsertAmaniChapterListTask;
import com.fenrovio.RoomDb.AsyncTasks.InsertAudioChaptersTask;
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
        // Empties every table before each test, so rows left by an earlier test cannot show up in
        // the lists read back.
        db.clearAllTables();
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
        // The second verse is an empty AyatList, and Gson leaves out null fields, so it serializes
        // as an empty object; the test checks that an entry with nothing set still survives the
        // round trip.
        chapter.setAyat(Arrays.asList(ayat, new AyatList()));
        chapter.setOptionsOn(false);
        List<AudioChapterList> chapters = Collections.singletonList(chapter);
        // get() blocks until doInBackground finishes and returns its Boolean, so the read that
        // follows runs only after the insert is done.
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
