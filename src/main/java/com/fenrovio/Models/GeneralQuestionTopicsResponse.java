package com.fenrovio.Models;

import java.util.List;

/** The Q&A topics with their sub-topics. */
public class GeneralQuestionTopicsResponse {

    /**
     * Null when the response has no topics array.
     */
    private List<GeneralQATopic> topics;

    public List<GeneralQATopic> getTopics() {
        return topics;
    }
}
