/*
 * Callback contract for chapter loading: one method receives the fetched AmaniChapterList rows,
 * one signals failure, and one passes the audio parameters for a surah, including its position.
 */
package com.fenrovio.RoomDb.Dao;

import com.fenrovio.Models.AmaniChapterList;

import java.util.List;

public interface AmaniChapterListner {
    void fetchingSuccess(List<AmaniChapterList> list);
    void fetchingFailure();
    void amaniAudioParameter(String reciterName,
                             String surahName,
                             String filePath,
                             String downloadUrl,
                             String surahNumber,
                             String surahNameNumber,
                             int surahPosition);
}
