package com.fenrovio.Models;

/** A question of a topic with its answer and the verse it refers to. */
public class GeneralQA {

    /**
     * There are no setters, so each field comes only from the response and may be null.
     */
    private String id, questions, answers, surah_no, ayat_no;

    public String getId() {
        return id;
    }

    public String getQuestions() {
        return questions;
    }

    public String getAnswers() {
        return answers;
    }

    public String getSurah_no() {
        return surah_no;
    }

    public String getAyat_no() {
        return ayat_no;
    }
}
