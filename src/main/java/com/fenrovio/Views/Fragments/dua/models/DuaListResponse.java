/*
 * Wraps the server's "dua_list" array, which Gson maps to DuaList objects.
 */
package com.fenrovio.Views.Fragments.dua.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A list of duas. */
public class DuaListResponse {

    @SerializedName("dua_list")
    private List<DuaList> duaList;

    public List<DuaList> getDuaList() {
        return duaList;
    }
}
