/*
 * Stores one bookmark, with its chapter, verse, page and juz and an active marker, as plain fields
 * with getters and setters.
 */
package com.fenrovio.Models;

/**
 * A bookmarked verse and page; bookmark_id is given by the database.
 */
public class Bookmark {

    /**
     * This is a primitive int, so it reads 0 until an id is set.
     */
    private int bookmark_id;
    private String chapter_name;
    private String surah_no;
    private String ayat_no;
    /**
     * page and juz_no are strings, so comparing them as numbers needs parsing; as strings "10"
     * sorts before "9".
     */
    private String page;
    private String juz_no;
    /**
     * The active marker is kept as a string, and nothing here limits its values.
     */
    private String active;

    public Bookmark() {
    }

    public int getBookmark_id() {
        return bookmark_id;
    }

    public void setBookmark_id(int bookmark_id) {
        this.bookmark_id = bookmark_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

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

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getJuz_no() {
        return juz_no;
    }

    public void setJuz_no(String juz_no) {
        this.juz_no = juz_no;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
