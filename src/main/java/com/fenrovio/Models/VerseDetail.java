/*
 * Plain bean with a no-argument constructor and a getter and setter for every field, so it can be
 * built empty and filled field by field. When QmtApi's getVerseDetailList or getsearchresult
 * return it, Retrofit's Gson converter fills it by matching JSON keys to these exact field names,
 * since none carries @SerializedName; renaming a field stops that value from being read. Nothing
 * in the class links its fields: each setter changes only its own field.
 */
package com.fenrovio.Models;

import java.util.List;

/**
 * A verse with its translations, audio and word meanings, as the API sends it and as the
 * VerseDetail table caches it.
 */
public class VerseDetail {

    private String ayat_id;
    /**
     * The flags use Boolean rather than boolean, so an unset flag is null, not false; unboxing a
     * getter's result straight into a boolean, as in if (v.getSelected()), throws
     * NullPointerException until the flag has been set.
     */
    private Boolean isSelected;
    private String surah_no;
    private String ayat_no;
    private String meaning_arabic;
    private String meaning_malayalam;
    private String chapter_name;
    private String meaning_malayalam_new;
    private String meaning_arabic_new;
    private String audio_title;
    private String audio_category_tajweed;
    private String audio_category_tafsir;
    private String detailed_definition;
    /**
     * Same null rule as isSelected: a verse sent without these keys keeps all four flags null.
     */
    private Boolean isFavourites;
    private Boolean isBookMarked;
    private Boolean isNoted;
    private Boolean isWordmeaning;
    private String chapter_name_meaning;
    /**
     * Two separate word-meaning lists: this one is typed WordMeaningList, a subclass of
     * WordMeaningListNew, while word_meaning below holds WordMeaningListNew; setting one leaves
     * the other untouched, and either may be null.
     */
    private List<WordMeaningList> wordMeaningLists;
    /**
     * Holds WordMeaningListNew items directly; code that reads word meanings must pick this list
     * or wordMeaningLists, as the two are filled independently.
     */
    private List<WordMeaningListNew> word_meaning;
    private String chapter_no;
    private String verse_no;
    /**
     * Kept apart from audio_title and the two audio_category fields; the class derives none of
     * them from another.
     */
    private String audio;

    /**
     * Leaves every field at its default, which is null for all of them since no field is
     * primitive.
     */
    public VerseDetail() {
    }

    public String getAyat_id() {
        return ayat_id;
    }

    public void setAyat_id(String ayat_id) {
        this.ayat_id = ayat_id;
    }

    /**
     * Named getSelected rather than after the field isSelected; Gson reads and writes the field
     * itself, so the JSON key is isSelected whatever the accessor is called.
     */
    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean isSelected) {
        this.isSelected = isSelected;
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

    public String getMeaning_arabic() {
        return meaning_arabic;
    }

    public void setMeaning_arabic(String meaning_arabic) {
        this.meaning_arabic = meaning_arabic;
    }

    public String getMeaning_malayalam() {
        return meaning_malayalam;
    }

    public void setMeaning_malayalam(String meaning_malayalam) {
        this.meaning_malayalam = meaning_malayalam;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getMeaning_malayalam_new() {
        return meaning_malayalam_new;
    }

    public void setMeaning_malayalam_new(String meaning_malayalam_new) {
        this.meaning_malayalam_new = meaning_malayalam_new;
    }

    public String getMeaning_arabic_new() {
        return meaning_arabic_new;
    }

    public void setMeaning_arabic_new(String meaning_arabic_new) {
        this.meaning_arabic_new = meaning_arabic_new;
    }

    public String getAudio_title() {
        return audio_title;
    }

    public void setAudio_title(String audio_title) {
        this.audio_title = audio_title;
    }

    public String getAudio_category_tajweed() {
        return audio_category_tajweed;
    }

    public void setAudio_category_tajweed(String audio_category_tajweed) {
        this.audio_category_tajweed = audio_category_tajweed;
    }

    public String getAudio_category_tafsir() {
        return audio_category_tafsir;
    }

    public void setAudio_category_tafsir(String audio_category_tafsir) {
        this.audio_category_tafsir = audio_category_tafsir;
    }

    public String getDetailed_definition() {
        return detailed_definition;
    }

    public void setDetailed_definition(String detailed_definition) {
        this.detailed_definition = detailed_definition;
    }

    public Boolean getFavourites() {
        return isFavourites;
    }

    public void setFavourites(Boolean isFavourites) {
        this.isFavourites = isFavourites;
    }

    public Boolean getBookMarked() {
        return isBookMarked;
    }

    public void setBookMarked(Boolean isBookMarked) {
        this.isBookMarked = isBookMarked;
    }

    public Boolean getNoted() {
        return isNoted;
    }

    public void setNoted(Boolean isNoted) {
        this.isNoted = isNoted;
    }

    public Boolean getWordmeaning() {
        return isWordmeaning;
    }

    public void setWordmeaning(Boolean isWordmeaning) {
        this.isWordmeaning = isWordmeaning;
    }

    public String getChapter_name_meaning() {
        return chapter_name_meaning;
    }

    public void setChapter_name_meaning(String chapter_name_meaning) {
        this.chapter_name_meaning = chapter_name_meaning;
    }

    public List<WordMeaningList> getWordMeaningLists() {
        return wordMeaningLists;
    }

    public void setWordMeaningLists(List<WordMeaningList> wordMeaningLists) {
        this.wordMeaningLists = wordMeaningLists;
    }

    public List<WordMeaningListNew> getWord_meaning() {
        return word_meaning;
    }

    public void setWord_meaning(List<WordMeaningListNew> word_meaning) {
        this.word_meaning = word_meaning;
    }

    public String getChapter_no() {
        return chapter_no;
    }

    public void setChapter_no(String chapter_no) {
        this.chapter_no = chapter_no;
    }

    public String getVerse_no() {
        return verse_no;
    }

    public void setVerse_no(String verse_no) {
        this.verse_no = verse_no;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}
