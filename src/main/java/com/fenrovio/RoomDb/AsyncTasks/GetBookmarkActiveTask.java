/*
 * Loads every Bookmark that BookMarkDao.getAllBookmark returns, on AsyncTask's background thread.
 * A failed query is logged and yields null.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Models.Bookmark;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.BookMarkDao;

import java.util.List;

public class GetBookmarkActiveTask extends AsyncTask<Void, Void, List<Bookmark>> {
    private Context ctx;
    BookMarkDao bookMarkDao;

    public GetBookmarkActiveTask(Context context) {
        // Keeps the context passed in; only the constructor uses it, to reach AppDatabase.
        ctx = context;

        AppDatabase db = AppDatabase.getDatabase(context);
        bookMarkDao = db.bookMarkDao();

    }

    @Override
    protected List<Bookmark> doInBackground(final Void... params) {
        try {
            List<Bookmark> a = bookMarkDao.getAllBookmark();
            return a;
        } catch (Exception e) {
            Log.d("aaa", "aaaa");
            e.printStackTrace();
        }
        // Null is returned only after an exception; callers must not read it as an empty list.
        return null;
    }
}
