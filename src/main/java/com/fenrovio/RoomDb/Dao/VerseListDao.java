/*
 * Room DAO interface for the verselist table; Room builds the implementation from these
 * annotations, and each insert replaces a row that clashes on a key.
 */
package com.fenrovio.RoomDb.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fenrovio.Models.Verse;
import com.fenrovio.Models.VerseDetail;

import java.util.List;

@Dao
public interface VerseListDao {

    @Delete
    void delete(Verse employee);

    /**
     * Although named update, this is an insert with REPLACE, so a Verse with no matching row is
     * added rather than skipped.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void update(Verse employee);

    @Query("DELETE FROM verselist")
    int deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(com.fenrovio.Models.VerseDetail verseListArrays);



    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<Verse> verseList);


    @Query("SELECT * FROM verselist WHERE chapter_id = :chapter_id and verse_id = :verse_no order by verse_no")
    List<Verse> getVerseDetailList(String chapter_id, String verse_no);

}
