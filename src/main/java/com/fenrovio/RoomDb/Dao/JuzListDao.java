/*
 * Declares insert, bulk insert, delete, update, clear-all and read-all operations on JuzList rows,
 * returning ids and row counts.
 */
package com.fenrovio.RoomDb.Dao;

import com.fenrovio.Models.JuzList;

import java.util.List;

public interface JuzListDao {
    long insert(JuzList juzList);

    List<Long> insertAll(List<JuzList> juzList);

    void delete(JuzList juzList);

    void update(JuzList juzList);

    int deleteAll();

    List<JuzList> getJuzList();
}
