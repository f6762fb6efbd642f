package com.fenrovio.Models.GeneralQaList;

import java.util.List;

/** The questions of a sub-topic. */
public class GeneralQaListResponse {

    /**
     * Null when the response has no questions array, so check it before iterating.
     */
    private List<Question> questions;

    public List<Question> getQuestions() {
        return questions;
    }
}
