/*
 * Holds one surah of the Amani tafseer list: its names, its recorded verse ranges and an options
 * flag. Every field has a plain getter and setter, and nothing is checked.
 */
package com.fenrovio.Models;

import java.util.List;

/**
 * A surah of the Amani tafseer audio; each AyatFromTo entry is one recorded range of verses.
 */
public class AmaniChapterList {

    private String Chapter_id;
    private String chapter_name;
    private String chapter_name_meaning;
    private String arabic_title;
    /**
     * The surah number is a string, so ordering needs parsing first; as strings "10" sorts before
     * "9".
     */
    private String surah_no;
    /**
     * This list is null until it is set. Each entry is one range with a starting and an ending
     * verse.
     */
    private List<AyatFromTo> ayat;
    /**
     * This is a Boolean wrapper, so it is null until set. Unboxing getOptionsOn() into a boolean
     * before any setter runs throws a NullPointerException.
     */
    private Boolean isOptionsOn;

    public AmaniChapterList() {
    }

    public String getChapter_id() {
        return Chapter_id;
    }

    public void setChapter_id(String Chapter_id) {
        this.Chapter_id = Chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getChapter_name_meaning() {
        return chapter_name_meaning;
    }

    public void setChapter_name_meaning(String chapter_name_meaning) {
        this.chapter_name_meaning = chapter_name_meaning;
    }

    public String getArabic_title() {
        return arabic_title;
    }

    public void setArabic_title(String arabic_title) {
        this.arabic_title = arabic_title;
    }

    public String getSurah_no() {
        return surah_no;
    }

    public void setSurah_no(String surah_no) {
        this.surah_no = surah_no;
    }

    public List<AyatFromTo> getAyat() {
        return ayat;
    }

    public void setAyat(List<AyatFromTo> ayat) {
        this.ayat = ayat;
    }

    public Boolean getOptionsOn() {
        return isOptionsOn;
    }

    public void setOptionsOn(Boolean isOptionsOn) {
        this.isOptionsOn = isOptionsOn;
    }
}
