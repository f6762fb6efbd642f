/*
 * Runs deleteAll on ten DAOs from AppDatabase in one background pass. It returns true only if all
 * ten calls complete without an exception. The DAOs are resolved once in the constructor and used
 * later in doInBackground. The Notes arguments given to execute are not read.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.fenrovio.Models.Notes;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.AmaniChapterListDao;
import com.fenrovio.RoomDb.Dao.AyathExplanationDao;
import com.fenrovio.RoomDb.Dao.ChapterExplanationDao;
import com.fenrovio.RoomDb.Dao.ChapterListDao;
import com.fenrovio.RoomDb.Dao.JuzDetailListDao;
import com.fenrovio.RoomDb.Dao.JuzListDao;
import com.fenrovio.RoomDb.Dao.ReciterAudioListDao;
import com.fenrovio.RoomDb.Dao.ReciterListDao;
import com.fenrovio.RoomDb.Dao.VerseDetailListDao;
import com.fenrovio.RoomDb.Dao.VerseExplanationDao;

public class DeleteAllTask extends AsyncTask<Notes, Void, Boolean> {

    private ChapterListDao chapterListDao;
    private AmaniChapterListDao amaniChapterListDao;
    private VerseDetailListDao verseDetailListDao;
    private VerseExplanationDao verseExplanationDao;
    private AyathExplanationDao ayathExplanationDao;
    private ChapterExplanationDao chapterExplanationDao;
    private JuzListDao juzListDao;
    private JuzDetailListDao juzDetailListDao;
    private ReciterAudioListDao reciterAudioListDao;
    private ReciterListDao reciterListDao;

    /**
     * Fetches each DAO from the shared AppDatabase instance. The assignment order here does not
     * matter; the deletion order in doInBackground is the one that takes effect.
     */
    public DeleteAllTask(Context context) {
        AppDatabase db = AppDatabase.getDatabase(context);
        amaniChapterListDao =db.amaniChapterlistDao();
        ayathExplanationDao=db.AyathExplanationDao();
        chapterExplanationDao=db.chapterExplanationDao();
        chapterListDao=db.chapterlistDao();
        juzDetailListDao=db.juzDetailListDao();
        juzListDao=db.juzlistDao();
        reciterAudioListDao=db.ReciterAudioListDao();
        reciterListDao=db.ReciterListDao();
        verseDetailListDao=db.verseDetailListDao();
        verseExplanationDao=db.verseExplanationDao();
    }

    @Override
    protected Boolean doInBackground(final Notes... params) {
        // The calls run one after another with no transaction opened in this method. If, for
        // example, the fifth call (juzDetailListDao) throws, the first four deleteAll calls have
        // already run, the last five never run, and the result is false.
        try {
            chapterListDao.deleteAll();
            amaniChapterListDao.deleteAll();
            ayathExplanationDao.deleteAll();
            chapterExplanationDao.deleteAll();
            juzDetailListDao.deleteAll();
            juzListDao.deleteAll();
            reciterAudioListDao.deleteAll();
            reciterListDao.deleteAll();
            verseDetailListDao.deleteAll();
            verseExplanationDao.deleteAll();
            return true;
        } catch (Exception e) {
        }
        // The catch block above is empty, so false is the only sign of failure; no log or stack
        // trace is written.
        return false;
    }
}
