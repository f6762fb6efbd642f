/*
 * Declares the Room operations on the QAFavorite table: a REPLACE insert returning the row id, a
 * delete by entity, a full clear, a full listing, and a lookup by question and subcategory ids.
 */
package com.fenrovio.RoomDb.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fenrovio.Models.QAFavorite;

import java.util.List;

@Dao
public interface QAFavoritesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(QAFavorite data);

    @Delete
    void delete(QAFavorite data);

    @Query("DELETE FROM QAFavorite")
    void deleteFavorites();

    @Query("SELECT * FROM QAFavorite")
    List<QAFavorite> getQAFavoriteList();

    /**
     * Returns one matching favorite or null. The implementation reads only the first row when
     * several match.
     */
    @Query("SELECT * FROM QAFavorite WHERE question_id = :question_id AND sub_category_id = :sub_category_id")
    QAFavorite getIsFavourite(String question_id,String sub_category_id);


}
