/*
 * Declares storage operations for ChapterList records: single and batch insert, delete, update,
 * removal of all rows, and three queries that each return a list.
 */
package com.fenrovio.RoomDb.Dao;

import com.fenrovio.Models.ChapterList;

import java.util.List;

public interface ChapterListDao {
    long insert(ChapterList data);

    List<Long> insertAll(List<ChapterList> data);

    void delete(ChapterList data);

    void update(ChapterList data);

  int deleteAll();

    List<ChapterList> getChapterList();

    List<ChapterList> getChapterExceptZeroList();

    List<ChapterList> getChapterdetail(String surah_no);

}
