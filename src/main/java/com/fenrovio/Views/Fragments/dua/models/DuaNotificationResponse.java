package com.fenrovio.Views.Fragments.dua.models;

/** The server's answer to a daily dua setting. */
public class DuaNotificationResponse {

    /**
     * Gson fills this from the "message" key; it stays null when the answer has none.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
