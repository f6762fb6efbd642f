/*
 * Declares the Room operations for VerseExplanation rows: replacing inserts, delete and update,
 * two identical whole-table deletes, and lookups by chapter and verse or of every row.
 */
package com.fenrovio.RoomDb.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fenrovio.Models.VerseExplanation;

import java.util.List;

@Dao
public interface VerseExplanationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(VerseExplanation data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public List<Long> insertAll(List<VerseExplanation> data);

    @Delete
    public void delete(VerseExplanation data);

    @Update
    public void update(VerseExplanation data);

    @Query("DELETE FROM VerseExplanation")
    public int deleteAll();

    @Query("DELETE FROM VerseExplanation")
    public int deleteall();

    /**
     * Both arguments are compared as text against chapter_no and verse_no, and the single-object
     * return gives null when no row matches.
     */
    @Query("SELECT * FROM VerseExplanation WHERE chapter_no = :surahNo AND verse_no = :ayatno ")
    public VerseExplanation getverseexplanation(String surahNo,String ayatno);

    @Query("SELECT *  FROM VerseExplanation")
    public List<VerseExplanation> getAllverseexplanation();


}
