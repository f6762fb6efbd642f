/*
 * Deletes one Bookmark through BookMarkDao off the main thread. It returns true on success and
 * false if the delete throws.
 */
package com.fenrovio.RoomDb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.fenrovio.Models.Bookmark;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.BookMarkDao;

public class DeleteBookMarkTask extends AsyncTask<Bookmark, Void, Boolean> {

    private BookMarkDao bookMarkDao;
    Context ctx;
    public DeleteBookMarkTask(Context context) {
        ctx = context;

        AppDatabase db = AppDatabase.getDatabase(context);
        bookMarkDao =db.bookMarkDao();

    }

    @Override
    protected Boolean doInBackground(final Bookmark... params) {
        try {
            // Only the first argument given to execute is deleted. Calling execute with no
            // arguments makes params[0] throw ArrayIndexOutOfBoundsException, which the catch
            // turns into false.
            bookMarkDao.delete(params[0]);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
