/*
 * Holds a topic's id and name, which are read only through getters.
 */
package com.fenrovio.Models;

/** A Q&A topic. */
public class GeneralQuestionAndAnswersTopic {

    private String id, name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
