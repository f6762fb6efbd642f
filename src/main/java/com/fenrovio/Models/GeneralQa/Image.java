/*
 * Holds an image's id, type, URL and thumbnail URL. Video extends it without changes.
 */
package com.fenrovio.Models.GeneralQa;

import com.google.gson.annotations.SerializedName;

/** An image of a question. */
public class Image {

    private String id, type, url;
    /**
     * Gson reads this value from the JSON key "thumbnail_url".
     */
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }
}
