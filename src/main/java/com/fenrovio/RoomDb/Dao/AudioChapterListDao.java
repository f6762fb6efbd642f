/*
 * Declares Room access methods for audio chapter rows: replacing inserts, delete and update by
 * entity, a full read, and reads filtered by surah number.
 */
package com.fenrovio.RoomDb.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fenrovio.Models.AudioChapterList;

import java.util.List;

@Dao
public interface AudioChapterListDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(AudioChapterList data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<AudioChapterList> data);

    @Delete
    void delete(AudioChapterList data);

    @Update
    void update(AudioChapterList data);

    @Query("SELECT * FROM AudioChapterList")
    List<AudioChapterList> getAudioChapterList();
	
	@Query("SELECT * FROM AudioChapterList  WHERE surah_no = :surah_no")
    List<AudioChapterList> getChapterdetail(String surah_no);

    /**
     * Rows whose surah_no is NULL are excluded as well, because comparing NULL with 0 is never
     * true in SQL.
     */
    @Query("SELECT * FROM AudioChapterList WHERE surah_no <> 0")
    List<AudioChapterList> getChapterExceptZeroList();
}
