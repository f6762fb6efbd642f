/*
 * Describes one media item by id, type, thumbnail URL, URL and a separate media type, all as
 * strings. Gson binds the first four fields to the JSON keys named in @SerializedName.
 */
package com.fenrovio.Models;

import com.google.gson.annotations.SerializedName;

public class MediaModel {

    @SerializedName("id")
    private String mId;

    @SerializedName("mType")
    private String mType;

    @SerializedName("thumbnail_url")
    private String mThumbnailUrl;

    @SerializedName("url")
    private String mUrl;
    /**
     * This field has no annotation, so Gson uses the field name mediaType as its JSON key. It is
     * separate from mType, which maps to the key "mType".
     */
    private String mediaType;

    /**
     * This is the only constructor, and it takes all five values in the order id, type, thumbnail
     * URL, URL, media type.
     */
    public MediaModel(String mId, String mType, String mThumbnailUrl, String mUrl, String mediaType) {
        this.mId = mId;
        this.mType = mType;
        this.mThumbnailUrl = mThumbnailUrl;
        this.mUrl = mUrl;
        this.mediaType = mediaType;
    }

    public String getId() {
        return mId;
    }

    /**
     * Accessor names drop the m prefix, so getId and setId read and write mId, and the same holds
     * for the other prefixed fields.
     */
    public void setId(String lId) {
        mId = lId;
    }

    public String getType() {
        return mType;
    }

    public void setType(String lType) {
        mType = lType;
    }

    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    public void setThumbnailUrl(String lThumbnailUrl) {
        mThumbnailUrl = lThumbnailUrl;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String lUrl) {
        mUrl = lUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

}
