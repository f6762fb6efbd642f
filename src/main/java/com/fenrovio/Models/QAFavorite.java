/*
 * Plain holder for a favourite question and answer: the constructor fills all six text fields, and
 * id, the only field with a setter, keeps Java's default 0 until setId stores a value.
 */
package com.fenrovio.Models;

/**
 * A question and answer kept as a favourite; id is given by the database.
 */
public class QAFavorite {

    private int id;
    private String question_id;
    private String sub_category_id;
    private String question;
    private String answer;
    private String category;
    private String sub_category;

    /**
     * All six parameters are Strings, so swapping two of them, say question and answer, still
     * compiles and silently stores each in the other's field.
     */
    public QAFavorite(String question_id, String sub_category_id, String question, String answer, String category, String sub_category) {
        this.question_id = question_id;
        this.sub_category_id = sub_category_id;
        this.question = question;
        this.answer = answer;
        this.category = category;
        this.sub_category = sub_category;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getSub_category_id() {
        return sub_category_id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCategory() {
        return category;
    }

    public String getSub_category() {
        return sub_category;
    }
}
