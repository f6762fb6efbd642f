/*
 * Gson model for a general Q&A reply: the JSON keys message, questions and status fill the three
 * fields through @SerializedName, and the setters let code build or change a response by hand.
 */
package com.fenrovio.Models.GeneralQa;

import com.google.gson.annotations.SerializedName;

public class GeneralQaResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("questions")
    private Questions mQuestions;
    @SerializedName("status")
    private String mStatus;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Questions getQuestions() {
        return mQuestions;
    }

    public void setQuestions(Questions questions) {
        mQuestions = questions;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
