/*
 * Runs the same BookMarkDao.getAllBookmark query as GetBookmarkActiveTask on a background thread,
 * with identical failure handling. Errors are logged and the result becomes null.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Models.Bookmark;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.BookMarkDao;

import java.util.List;

public class GetBookmarkListTask extends AsyncTask<Void, Void, List<Bookmark>> {
    private Context ctx;
    BookMarkDao bookMarkDao;

    public GetBookmarkListTask(Context context) {
        ctx = context;

        AppDatabase db = AppDatabase.getDatabase(context);
        // The DAO comes from the shared AppDatabase instance obtained with the given context.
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
        // This null result after a logged exception is the only failure signal the caller
        // receives.
        return null;
    }
}
