/*
 * Declares the Room operations on DuaFavorites: an insert that replaces a conflicting row,
 * deletion of one entity or of all rows, a full listing, and a lookup by dua_id that yields null
 * when nothing matches.
 */
package com.fenrovio.RoomDb.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fenrovio.Views.Fragments.dua.models.DuaFavorite;

import java.util.List;

@Dao
public interface DuaFavoritesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DuaFavorite favoriteEntity);

    @Delete
    void delete(DuaFavorite favoriteEntity);
    @Query("DELETE FROM DuaFavorites")
    void deleteFavorites();



    @Query("SELECT * FROM DuaFavorites")
    List<DuaFavorite> getDuaFavoriteList();

    @Query("SELECT * FROM DuaFavorites WHERE dua_id = :duaId")
    DuaFavorite getIsFavourite(String duaId);
}
