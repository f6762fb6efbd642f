/*
 * Declares the DuaRemainder operations Room implements: an insert that replaces a conflicting row
 * and returns its row id, update and delete matched by the entity's primary key, a lookup by id,
 * and a full listing.
 */
package com.fenrovio.RoomDb.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fenrovio.Views.Fragments.dua.models.DuaRemainder;

import java.util.List;

/**
 * Room data access for the DuaRemainder table.
 */
@Dao
public interface DuaRemaindersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertDuaRemainder(DuaRemainder duaRemainder);

    @Update
    void update(DuaRemainder duaRemainder);

    @Query("SELECT * FROM DuaRemainder WHERE id = :id")
    DuaRemainder getDuaRemainder(int id);

    @Query("SELECT * FROM DuaRemainder")
    List<DuaRemainder> getAllDuaRemainders();

    @Delete
    void delete(DuaRemainder duaRemainder);
}
