/*
 * Models one chapter entry read by Gson: chapter id, surah number, Arabic title, chapter name and
 * name meaning. Each field is bound to a snake_case JSON key and held as a string.
 */
package com.fenrovio.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestChapterList {

    @SerializedName("chapter_id")
    @Expose
    private String chapterId;

    @SerializedName("surah_no")
    @Expose
    private String surahNo;

    @SerializedName("arabic_title")
    @Expose
    private String arabicTitle;

    @SerializedName("chapter_name_meaning")
    @Expose
    private String chapterNameMeaning;

    @SerializedName("chapter_name")
    @Expose
    private String chapterName;

    /**
     * Gson fills the fields directly by reflection, so these setters and getters serve app code
     * and are bypassed during parsing.
     */
    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterNameMeaning() {
        return chapterNameMeaning;
    }

    public void setChapterNameMeaning(String chapterNameMeaning) {
        this.chapterNameMeaning = chapterNameMeaning;
    }

    public String getArabicTitle() {
        return arabicTitle;
    }

    public void setArabicTitle(String arabicTitle) {
        this.arabicTitle = arabicTitle;
    }

    public String getSurahNo() {
        return surahNo;
    }

    public void setSurahNo(String surahNo) {
        this.surahNo = surahNo;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
