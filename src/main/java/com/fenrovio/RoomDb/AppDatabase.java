package com.fenrovio.RoomDb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fenrovio.RoomDb.Dao.AmaniChapterListDao;
import com.fenrovio.RoomDb.Dao.AudioChapterListDao;
import com.fenrovio.RoomDb.Dao.AyathExplanationDao;
import com.fenrovio.RoomDb.Dao.BookMarkDao;
import com.fenrovio.RoomDb.Dao.ChapterExplanationDao;
import com.fenrovio.RoomDb.Dao.ChapterListDao;
import com.fenrovio.RoomDb.Dao.DuaFavoritesDao;
import com.fenrovio.RoomDb.Dao.DuaRemaindersDao;
import com.fenrovio.RoomDb.Dao.FavouritesDao;
import com.fenrovio.RoomDb.Dao.JuzDetailListDao;
import com.fenrovio.RoomDb.Dao.JuzListDao;
import com.fenrovio.RoomDb.Dao.NoteDao;
import com.fenrovio.RoomDb.Dao.QAFavoritesDao;
import com.fenrovio.RoomDb.Dao.ReciterAudioListDao;
import com.fenrovio.RoomDb.Dao.ReciterListDao;
import com.fenrovio.RoomDb.Dao.VerseDetailListDao;
import com.fenrovio.RoomDb.Dao.VerseExplanationDao;
import com.fenrovio.RoomDb.Dao.VerseListDao;

/**
 * The app's local database; Room builds the generated AppDatabase_Impl. Screens, adapters and the
 * alarm receiver query on the main thread, so main-thread queries are allowed.
 */
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase INSTANCE;

    public static synchronized AppDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }

    public abstract AmaniChapterListDao amaniChapterlistDao();

    public abstract ChapterListDao chapterlistDao();

    public abstract JuzListDao juzlistDao();

    public abstract VerseDetailListDao verseDetailListDao();

    public abstract JuzDetailListDao juzDetailListDao();

    public abstract ReciterListDao ReciterListDao();

    public abstract ReciterAudioListDao ReciterAudioListDao();

    public abstract FavouritesDao FavouritesDao();

    public abstract AudioChapterListDao audioChapterListDao();

    public abstract VerseListDao verseListDao();

    public abstract ChapterExplanationDao chapterExplanationDao();

    public abstract BookMarkDao bookMarkDao();

    public abstract NoteDao noteDao();

    public abstract AyathExplanationDao AyathExplanationDao();

    public abstract VerseExplanationDao verseExplanationDao();

    public abstract QAFavoritesDao QAFavouritesDao();

    public abstract DuaRemaindersDao DuaRemainderDao();

    public abstract DuaFavoritesDao DuaFavoriteDao();
}
