/*
 * Callbacks around juz data: progress, bare success and failure signals, delivery of JuzList and
 * JuzDetailNew lists, and user actions such as detail requests, favourites, word meaning and verse
 * explanation.
 */
package com.fenrovio.Listeners;

import com.fenrovio.Models.JuzDetailNew;
import com.fenrovio.Models.JuzList;

import java.util.List;

public interface JuzListener {
    void fetchingSuccess();
    void fetchingFailure();
    void datapassing(List<JuzList> juzList);
    void datapassingJuzDetail(List<JuzDetailNew> juzDetail);
    void fetchjuzdetails(String juzdetail,String chaptername);
    void addtofavourites(String juznumber, String chaptername, String juzdetailnumber,String surahDetails,String surahVerseDetails);
    void wordmeaningOn(String concern);
    void verse_explanation(String versenumber, String chaptername, String juzwisenumber);
    void progress();
}
