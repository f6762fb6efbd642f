/*
 * Declares Room access to the ChapterExplanation table: replace-on-conflict inserts, delete and
 * abort-on-conflict update by key, a bulk delete that returns the removed row count, and a lookup
 * by id.
 */
package com.fenrovio.RoomDb.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fenrovio.Models.AyathExplanation;
import com.fenrovio.Models.ChapterExplanation;

import java.util.List;

@Dao
public interface AyathExplanationDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	long insert(ChapterExplanation data);
	
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	List<Long> insertAll(List<ChapterExplanation> data);
	
	@Delete
	void delete(ChapterExplanation data);
	
	@Update(onConflict = OnConflictStrategy.ABORT)
	void update(ChapterExplanation data);
	
	@Query("DELETE FROM ChapterExplanation")
	public int deleteAll();
	
	/**
	 * Reads a ChapterExplanation row but maps it into an AyathExplanation; returns null when no id
	 * matches.
	 */
	@Query("SELECT * FROM ChapterExplanation WHERE id = :chapter_id")
	public AyathExplanation getAyathExplanation(String chapter_id);

}
