/*
 * Declares the storage operations for ChapterExplanation records: single and batch insert, delete,
 * update, removal of all rows, and lookup by id.
 */
package com.fenrovio.RoomDb.Dao;

import com.fenrovio.Models.ChapterExplanation;

import java.util.List;

public interface ChapterExplanationDao {
    long insert(ChapterExplanation data);

    List<Long> insertAll(List<ChapterExplanation> data);

    void delete(ChapterExplanation data);

    void update(ChapterExplanation data);

  int deleteAll();

    ChapterExplanation getchapterexplanation(String chapter_id);

}
