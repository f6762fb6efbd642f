package com.fenrovio.Retrofit;

/** A server answer whose "data" is one object. */
public class ResultObjectSingleData<T> {

    private T data;

    public T getData() {
        return data;
    }
}
