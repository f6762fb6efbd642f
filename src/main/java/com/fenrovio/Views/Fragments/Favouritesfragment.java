/*
 * Reuses the bookmark screen's list, reload path and row format for favourites. title() gives the
 * favourites title, and loadRows() reads the favourites table directly, putting the Arabic meaning
 * in the fifth slot so the text line shows. deleteNote() removes the row by favourite id and then
 * reloads.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;

import com.fenrovio.Models.Favorites;
import com.fenrovio.R;
import com.fenrovio.RoomDb.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite verses, with their Arabic text: a row opens its verse, and its delete removes it
 * from the favourites.
 */
public class Favouritesfragment extends Bookmarksfragment {

    public Favouritesfragment(Context context) {
        super(context);
    }

    @Override
    int title() {
        return R.string.favourites;
    }

    @Override
    List<String[]> loadRows() {
        List<String[]> rows = new ArrayList<>();
        // The DAO is called directly on the calling thread, with no task around it.
        for (Favorites favourite : AppDatabase.getDatabase(getActivity()).FavouritesDao().getallFavourites()) {
            rows.add(new String[]{String.valueOf(favourite.getFav_id()), favourite.getChapter_name(), favourite.getSurah_no(), favourite.getAyat_no(), favourite.getMeaning_arabic()});
        }
        return rows;
    }

    @Override
    public void deleteNote(int bookmark_id, int positionInner) {
        Favorites favourite = new Favorites();
        favourite.setFav_id(bookmark_id);
        AppDatabase.getDatabase(getActivity()).FavouritesDao().delete(favourite);
        reload();
    }
}
