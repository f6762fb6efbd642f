/*
 * Holds a topic name and its sub-topics, which are read only through getters.
 */
package com.fenrovio.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A Q&A topic with its sub-topics. */
public class GeneralQATopic {

    private String name;
    /**
     * Gson fills subTopics from the JSON key "sub_topics", while name uses its own field name as
     * its key.
     */
    @SerializedName("sub_topics")
    private List<GeneralQASubTopic> subTopics;

    public String getName() {
        return name;
    }

    public List<GeneralQASubTopic> getSubTopics() {
        return subTopics;
    }
}
