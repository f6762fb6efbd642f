/*
 * Gson model for one verse in a test: an id, an audio link, an Arabic meaning and its list of
 * words. It also carries boolean flags, keyed in the JSON, that the screen can flip through
 * setters. The flags record click, switch, tick and eye state for the verse, and every one but
 * isFirstClick starts false.
 */
package com.fenrovio.Models.TestDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Verse {

    /**
     * Integer rather than int, so a missing or null id stays null and getId can return null;
     * unboxing that result would throw.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("audio_link")
    @Expose
    private String audioLink;
    @SerializedName("meaning_arabic")
    @Expose
    private String meaningArabic;
    /**
     * Primitive booleans read as false when their key is missing, not null.
     */
    @SerializedName("is_word_click")
    @Expose
    private boolean isWordClick;
    /**
     * Starts true, unlike the other flags; since the class has a default constructor, Gson keeps
     * that true when the JSON omits is_first_click.
     */
    @SerializedName("is_first_click")
    @Expose
    private boolean isFirstClick = true;

    public boolean isFirstClick() {
        return isFirstClick;
    }

    public void setFirstClick(boolean firstClick) {
        isFirstClick = firstClick;
    }

    public boolean isWordClick() {
        return isWordClick;
    }

    public void setWordClick(boolean wordClick) {
        isWordClick = wordClick;
    }

    /**
     * Explicitly null, so getWord returns null, not an empty list, when the JSON has no word key.
     */
    @SerializedName("word")
    @Expose
    private List<Word> word = null;
    /**
     * The JSON keys first_switch, middle_switch, last_switch and audio_switch map to fields with
     * an is prefix. Renaming a field leaves the JSON contract unchanged as long as its annotation
     * stays.
     */
    @SerializedName("first_switch")
    @Expose
    private boolean isFirstSwitch;
    @SerializedName("middle_switch")
    @Expose
    private boolean isMiddleSwitch;
    @SerializedName("last_switch")
    @Expose
    private boolean isLastSwitch;
    @SerializedName("audio_switch")
    @Expose
    private boolean isAudioSwitch;
    @SerializedName("is_ticked")
    @Expose
    private boolean isTicked;
    @SerializedName("is_eye_clicked")
    @Expose
    private boolean isEyeClicked;

    public boolean isFirstSwitch() {
        return isFirstSwitch;
    }

    public void setFirstSwitch(boolean firstSwitch) {
        isFirstSwitch = firstSwitch;
    }

    public boolean isMiddleSwitch() {
        return isMiddleSwitch;
    }

    public void setMiddleSwitch(boolean middleSwitch) {
        isMiddleSwitch = middleSwitch;
    }

    public boolean isAudioSwitch() {
        return isAudioSwitch;
    }

    public void setAudioSwitch(boolean audioSwitch) {
        isAudioSwitch = audioSwitch;
    }

    public boolean isLastSwitch() {
        return isLastSwitch;
    }

    public void setLastSwitch(boolean lastSwitch) {
        isLastSwitch = lastSwitch;
    }

    public boolean isTicked() {
        return isTicked;
    }

    public void setTicked(boolean ticked) {
        isTicked = ticked;
    }

    public boolean isEyeClicked() {
        return isEyeClicked;
    }

    public void setEyeClicked(boolean eyeClicked) {
        isEyeClicked = eyeClicked;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAudioLink() {
        return audioLink;
    }

    public void setAudioLink(String audioLink) {
        this.audioLink = audioLink;
    }

    public String getMeaningArabic() {
        return meaningArabic;
    }

    public void setMeaningArabic(String meaningArabic) {
        this.meaningArabic = meaningArabic;
    }

    public List<Word> getWord() {
        return word;
    }

    public void setWord(List<Word> word) {
        this.word = word;
    }

}
