package com.fenrovio.Models;

/**
 * The surah and ayat of one queued track, kept by the player services in playlist order so that a
 * window index gives the verse playing.
 */
public class AutoscrollVerseListModel {

    /**
     * No constructor sets these fields, so a new instance has both null until the setters are
     * called.
     */
    private String surah_no;
    private String ayat_no;

    public String getSurah_no() {
        return surah_no;
    }

    public void setSurah_no(String surah_no) {
        this.surah_no = surah_no;
    }

    public String getAyat_no() {
        return ayat_no;
    }

    public void setAyat_no(String ayat_no) {
        this.ayat_no = ayat_no;
    }
}
