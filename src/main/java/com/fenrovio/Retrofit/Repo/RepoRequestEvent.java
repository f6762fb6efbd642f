package com.fenrovio.Retrofit.Repo;

/** A request for the repository: the id names the controller method to run; data is what it carries. */
public class RepoRequestEvent<T> {

    /**
     * Must match a case in Repository.onRequest, or the request is dropped.
     */
    private final int id;
    private final T data;

    public RepoRequestEvent(int id, T data) {
        this.id = id;
        this.data = data;
    }

    public int getId() {
        return id;
    }
}
