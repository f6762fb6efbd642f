/*
 * Read-only Gson model of one topic, filled from "topic_name" and "dua_list".
 */
package com.fenrovio.Views.Fragments.dua.models.dua_category;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A topic of a category with its duas. */
public class Topic {

    @SerializedName("topic_name")
    private String topicName;
    /**
     * Elements are the dua_category DuaList subclass, with its renamed getters.
     */
    @SerializedName("dua_list")
    private List<DuaList> duaList;

    public String getTopicName() {
        return topicName;
    }

    public List<DuaList> getDuaList() {
        return duaList;
    }
}
