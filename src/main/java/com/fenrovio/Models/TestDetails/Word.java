/*
 * Gson model for one word of a verse: its id, its name and a Malayalam form, each read from the
 * JSON key in its @SerializedName.
 */
package com.fenrovio.Models.TestDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Word {

    @SerializedName("malayalam_word")
    @Expose
    private String malayalamWord;
    @SerializedName("word_id")
    @Expose
    private Integer wordId;
    @SerializedName("word_name")
    @Expose
    private String wordName;

    public String getWordName() {
        return wordName;
    }

    public void setWordName(String wordName) {
        this.wordName = wordName;
    }

    public String getMalayalamWord() {
        return malayalamWord;
    }

    public void setMalayalamWord(String malayalamWord) {
        this.malayalamWord = malayalamWord;
    }

    public Integer getWordId() {
        return wordId;
    }

    public void setWordId(Integer wordId) {
        this.wordId = wordId;
    }

}
