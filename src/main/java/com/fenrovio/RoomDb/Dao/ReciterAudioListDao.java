/*
 * Declares the Room operations on the Reciter_list table: single and bulk REPLACE inserts, delete
 * and update by entity, clearing the table, and listing every row.
 */
package com.fenrovio.RoomDb.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fenrovio.Models.AudioCategoryReciterList;

import java.util.List;

@Dao
public interface ReciterAudioListDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(AudioCategoryReciterList data);


    /**
     * Returns one row id per element of the input list, in the same order, each insert replacing
     * any conflicting row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<AudioCategoryReciterList> data);

    @Delete
    void delete(AudioCategoryReciterList data);

    @Update
    void update(AudioCategoryReciterList data);

    /**
     * Returns how many rows were removed, 0 when the table is already empty.
     */
    @Query("DELETE FROM Reciter_list")
    int deleteAll();

    @Query("SELECT * FROM Reciter_list")
    List<AudioCategoryReciterList> getReciterAudiolist();
}
