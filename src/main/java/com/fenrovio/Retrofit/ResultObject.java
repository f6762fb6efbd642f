package com.fenrovio.Retrofit;

import java.util.List;

/** A server answer whose "data" is a list. */
public class ResultObject<T> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
