/*
 * Declares the data-access operations for the JuzDetailNew table: single and batch inserts that
 * replace on conflict, and delete and update by entity. It also declares listings by juz number or
 * in full, both sorted by id ascending, and two bulk deletes.
 */
package com.fenrovio.RoomDb.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fenrovio.Models.JuzDetailNew;

import java.util.List;

@Dao
public interface JuzDetailListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(JuzDetailNew juzdetail);

    /**
     * Returns one row id per list element, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public List<Long> insertAll(List<JuzDetailNew> juzDetailNews);

    @Delete
    public void delete (JuzDetailNew juzdetail);

    @Update
    public void update(JuzDetailNew juzdetail);

    @Query("SELECT * FROM JuzDetailNew WHERE juzNumber = :juzNumber Order By id ASC")
    public List<JuzDetailNew> getJuzDetailList(String juzNumber);

    @Query("DELETE FROM JuzDetailNew")
    public int deleteAll();

    @Query("DELETE FROM JuzDetailNew")
    public int deleteall();

    @Query("SELECT * FROM JuzDetailNew Order By id ASC")
    public List<JuzDetailNew> getJuzDetailListAll();
}
