/*
 * Holds a single string value, supplied either through the one-argument constructor or through the
 * setter, and returns it unchanged.
 */
package com.fenrovio.Models;

public class Alphabets {

    private String alphabet;

    public Alphabets() {
    }

    public Alphabets(String alphabets) {
        this.alphabet = alphabets;
    }

    public String getAlphabet() {
        return alphabet;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }
}
