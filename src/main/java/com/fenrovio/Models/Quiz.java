package com.fenrovio.Models;

/** A quiz question with its four choices; answer names the right one, "A" to "D". */
public class Quiz {

    /**
     * Gson fills these by field name, and there are no setters, so renaming a field loses its
     * value from the response.
     */
    private String question, a, b, c, d, answer;

    public String getQuestion() {
        return question;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getAnswer() {
        return answer;
    }
}
