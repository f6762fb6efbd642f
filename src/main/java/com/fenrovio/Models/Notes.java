/*
 * Stores a note on a verse: its chapter name, surah and verse numbers, note text, date, an active
 * marker and a selected flag, through plain getters and setters.
 */
package com.fenrovio.Models;

/**
 * A user's note on a verse; note_id is given by the database.
 */
public class Notes {

    /**
     * This is a primitive int, so it reads 0 until setNote_id is called.
     */
    private int note_id;
    private String active;
    private String chapter_name;
    private String surah_no;
    private String ayat_no;
    private String note;
    /**
     * The date is a plain string, and nothing here parses or checks it, so sorting by it compares
     * characters rather than dates.
     */
    private String noteDate;
    /**
     * This is a primitive boolean, so it starts false, and setSelected is the only method here
     * that changes it.
     */
    private boolean selected;

    public Notes() {
    }

    public int getNote_id() {
        return note_id;
    }

    public void setNote_id(int note_id) {
        this.note_id = note_id;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNoteDate() {
        return noteDate;
    }

    public void setNoteDate(String noteDate) {
        this.noteDate = noteDate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
