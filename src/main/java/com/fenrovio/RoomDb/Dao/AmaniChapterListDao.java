/*
 * Declares the Room access methods for chapter rows: replacing inserts, delete and update by
 * entity, a full wipe, a full read, and a lookup by surah number.
 */
package com.fenrovio.RoomDb.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fenrovio.Models.AmaniChapterList;
import com.fenrovio.Models.ChapterList;

import java.util.List;

@Dao
public interface AmaniChapterListDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(AmaniChapterList data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<AmaniChapterList> data);

    @Delete
    void delete(AmaniChapterList data);

    @Update
    void update(AmaniChapterList data);

    @Query("DELETE FROM AmaniChapterList")
    int deleteAll();

	@Query("SELECT * FROM AmaniChapterList")
    List<AmaniChapterList> getChapterList();

    /**
     * Reads the ChapterList table and returns ChapterList objects, not the AmaniChapterList type
     * that the other methods use.
     */
    @Query("SELECT * FROM ChapterList  WHERE surah_no = :surah_no")
    List<ChapterList> getChapterdetail(String surah_no);

}
