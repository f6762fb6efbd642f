package com.fenrovio.RoomDb.Dao;

import com.fenrovio.Models.Reciter;

import java.util.List;

/**
 * Data access for the cached Reciter rows, keyed by id.
 */
public interface ReciterListDao {
    /**
     * Returns how many rows were removed.
     */
    int deleteAll();

    List<Reciter> getReciterlist();
}
