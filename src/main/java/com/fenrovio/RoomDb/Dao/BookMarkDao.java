/*
 * Declares Room access to the Bookmark table: inserts and updates that abort on a constraint
 * conflict, delete by key, full and filtered reads ordered by bookmark_id, and a bulk delete.
 */
package com.fenrovio.RoomDb.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fenrovio.Models.Bookmark;

import java.util.List;

@Dao
public interface BookMarkDao {
	/**
	 * A conflicting insert aborts and throws instead of replacing the row.
	 */
	@Insert(onConflict = OnConflictStrategy.ABORT)
	long insert(Bookmark data);
	
	@Delete
	void delete(Bookmark data);
	
	@Update(onConflict = OnConflictStrategy.ABORT)
	void update(Bookmark data);
	
	
	@Query("SELECT * FROM Bookmark ORDER BY bookmark_id ASC")
	public List<Bookmark> getAllBookmark();
	
	
 
	/**
	 * Returns one Bookmark; when several rows share chapter_id, the one with the lowest
	 * bookmark_id comes first.
	 */
	@Query("SELECT * FROM Bookmark WHERE chapter_id = :chapter_id ORDER BY bookmark_id ASC")
	public Bookmark getSingleBookmarks(String chapter_id);
	
	
	
	@Query("SELECT * FROM Bookmark WHERE chapter_id = :chapter_id AND ayath_no = :ayath_no  ORDER BY bookmark_id ASC")
	public Bookmark getBookmark(String chapter_id, String surah_no, String ayath_no);
	
	
	

	@Query("DELETE FROM Bookmark")
	public int deleteAll();
	
	


}
