package com.fenrovio.RoomDb.Dao;

import com.fenrovio.Models.VerseDetail;

import java.util.List;

/**
 * Data access for the cached VerseDetail rows, keyed by ayat_id.
 */
public interface VerseDetailListDao {
    long insert(VerseDetail data);

    List<Long> insertAll(List<VerseDetail> data);

    void delete(VerseDetail data);

    void update(VerseDetail data);

    int deleteAll();

    /**
     * The verses of one surah, in verse order.
     */
    List<VerseDetail> getVerseDetailList(String surahNo);
}
