/*
 * Mutable bean built empty by the no-argument constructor; id and name stay null until their
 * setters run, each independently.
 */
package com.fenrovio.Models;

/**
 * A reciter, cached in the Reciter table.
 */
public class Reciter {

    private String id;
    private String name;

    public Reciter() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
