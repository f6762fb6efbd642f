package com.fenrovio.Models;

/** The latest app version the server offers for a device type. */
public class Version {

    /**
     * Stays 0 when the response lacks version_code, since int fields default to 0.
     */
    private int version_code;

    public int getVersion_code() {
        return version_code;
    }
}
