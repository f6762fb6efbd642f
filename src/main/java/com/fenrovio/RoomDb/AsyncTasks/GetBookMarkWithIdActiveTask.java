/*
 * Looks up a single Bookmark by id through BookMarkDao.getSingleBookmarks on a background thread
 * and returns it as the task result.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenrovio.Models.Bookmark;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.BookMarkDao;

public class GetBookMarkWithIdActiveTask extends AsyncTask<Void, Void, Bookmark> {
    private Context ctx;
    BookMarkDao bookMarkDao;
    private String bookMarkId;
    public GetBookMarkWithIdActiveTask(Context context,String bkid) {
        ctx = context;
        // The id string is passed to the DAO exactly as given, with no trimming or validation.
        bookMarkId=bkid;
        AppDatabase db = AppDatabase.getDatabase(context);
        bookMarkDao = db.bookMarkDao();
    }

    @Override
    protected Bookmark doInBackground(final Void... params) {
        try {
            Bookmark a = bookMarkDao.getSingleBookmarks(bookMarkId);
            return a;
        } catch (Exception e) {
            Log.d("aaa", "aaaa");
            e.printStackTrace();
        }
        // A caller cannot tell a failed lookup that reached this line from a null returned by
        // getSingleBookmarks itself.
        return null;
    }
}
