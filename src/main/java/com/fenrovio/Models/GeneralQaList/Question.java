/*
 * Gson model for one question with its answer text and its audio, image and video lists, each read
 * from the JSON key in its @SerializedName. Two more fields, mediaModels and isShuffled, have no
 * such annotation and hold state that calling code sets through their setters.
 */
package com.fenrovio.Models.GeneralQaList;

import com.google.gson.annotations.SerializedName;
import com.fenrovio.Models.MediaModel;

import java.util.List;

public class Question {

    @SerializedName("answer")
    private String mAnswer;
    /**
     * Each mapped list is null when its key is missing from the JSON, since no default is
     * assigned.
     */
    @SerializedName("audio")
    private List<Audio> mAudio;
    @SerializedName("image")
    private List<MediaModel> mImage;
    @SerializedName("question")
    private String mQuestion;
    @SerializedName("question_id")
    private String mQuestionId;
    @SerializedName("video")
    private List<MediaModel> mVideo;
    private List<MediaModel> mediaModels;
    /**
     * Package-private and false by default; Gson builds the object through the default
     * constructor, so this stays false when the JSON has no matching key.
     */
    boolean isShuffled = false;

    public List<MediaModel> getMediaModels() {
        return mediaModels;
    }

    public void setMediaModels(List<MediaModel> mediaModels) {
        this.mediaModels = mediaModels;
    }

    public boolean isShuffled() {
        return isShuffled;
    }

    public void setShuffled(boolean shuffled) {
        isShuffled = shuffled;
    }

    public String getAnswer() {
        return mAnswer;
    }

    public void setAnswer(String answer) {
        mAnswer = answer;
    }

    public List<Audio> getAudio() {
        return mAudio;
    }

    public void setAudio(List<Audio> audio) {
        mAudio = audio;
    }

    public List<MediaModel> getImage() {
        return mImage;
    }

    public void setImage(List<MediaModel> image) {
        mImage = image;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public void setQuestion(String question) {
        mQuestion = question;
    }

    public String getQuestionId() {
        return mQuestionId;
    }

    public void setQuestionId(String questionId) {
        mQuestionId = questionId;
    }

    public List<MediaModel> getVideo() {
        return mVideo;
    }

    public void setVideo(List<MediaModel> video) {
        mVideo = video;
    }

}
