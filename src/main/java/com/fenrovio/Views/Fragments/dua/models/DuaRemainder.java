package com.fenrovio.Views.Fragments.dua.models;

/**
 * A daily reminder of a dua at hour:minute; its id is the dua id, and isRepeating is 1 for a
 * reminder that repeats.
 */
public class DuaRemainder {

    private int id;
    private String title;
    private String message;
    /**
     * Hour, minute and isRepeating are boxed and may be null; unboxing a null one into an int
     * throws NullPointerException.
     */
    private Integer hour;
    private Integer minute;
    private Integer isRepeating;

    public DuaRemainder(int id, String title, String message, Integer hour, Integer minute, Integer isRepeating) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.hour = hour;
        this.minute = minute;
        this.isRepeating = isRepeating;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Integer getHour() {
        return hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public Integer getIsRepeating() {
        return isRepeating;
    }
}
