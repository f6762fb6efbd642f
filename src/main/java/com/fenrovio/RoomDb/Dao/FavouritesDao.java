/*
 * Declares the data-access operations on the Favorites table: a replace-on-conflict insert, delete
 * and update by entity, a bulk delete, a full listing and a lookup by surah and ayat number.
 */
package com.fenrovio.RoomDb.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fenrovio.Models.Favorites;

import java.util.List;

@Dao
public interface FavouritesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insertFavourites(Favorites userData);

    @Delete
    public void delete (Favorites userData);

    @Update
    public void update(Favorites data);

    @Query("DELETE FROM Favorites")
    public int deleteAll();

    @Query("SELECT * FROM Favorites")
    public List<Favorites> getallFavourites();

    /**
     * Returns null when no row matches. Both numbers are compared as text.
     */
    @Query("SELECT * FROM Favorites WHERE surah_no = :surah_no AND ayat_no =:ayat_no")
    public Favorites getIsFavourite(String surah_no, String ayat_no);
}
