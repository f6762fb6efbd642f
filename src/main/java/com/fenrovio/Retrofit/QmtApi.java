/*
 * Declares each endpoint as a Retrofit Call that does nothing until a caller runs execute or
 * enqueue; with RestApiManager's callback executor, enqueue callbacks arrive on the main thread.
 * Paths have no leading slash, so Retrofit resolves them under the base URL's own path. Most
 * replies wrap a model class in ResultObject or ResultObjectSingleData, while the hifz test,
 * several question-and-answer and the dua endpoints return response classes of their own. Chapter
 * and verse numbers travel as Strings, sent exactly as the caller formats them.
 */
package com.fenrovio.Retrofit;

import com.fenrovio.Models.AmaniAudio;
import com.fenrovio.Models.AmaniChapterList;
import com.fenrovio.Models.Audio;
import com.fenrovio.Models.AudioCategoryReciterList;
import com.fenrovio.Models.AudioChapterList;
import com.fenrovio.Models.ChapterExplanation;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.Models.ExplanationSearch;
import com.fenrovio.Models.GeneralQA;
import com.fenrovio.Models.GeneralQAVerse;
import com.fenrovio.Models.IndexVerseList;
import com.fenrovio.Models.GeneralQa.GeneralQaResponse;
import com.fenrovio.Models.GeneralQaList.GeneralQaListResponse;
import com.fenrovio.Models.GeneralQuestionAndAnswersTopic;
import com.fenrovio.Models.GeneralQuestionTopicsResponse;
import com.fenrovio.Models.JuzDetailNew;
import com.fenrovio.Models.JuzList;
import com.fenrovio.Models.Quiz;
import com.fenrovio.Models.Tajweed;
import com.fenrovio.Models.TajweedClassAudio;
import com.fenrovio.Models.TajweedUlQuranAudio;
import com.fenrovio.Models.TestChapterList;
import com.fenrovio.Models.TestDetails.TestDetailsModel;
import com.fenrovio.Models.VerseAudio;
import com.fenrovio.Models.VerseDetail;
import com.fenrovio.Models.VerseExplanation;
import com.fenrovio.Models.Version;
import com.fenrovio.Views.Fragments.dua.models.DuaCategoryResponse;
import com.fenrovio.Views.Fragments.dua.models.DuaListResponse;
import com.fenrovio.Views.Fragments.dua.models.DuaNotificationResponse;
import com.fenrovio.Views.Fragments.dua.models.dua_category.CategoryDuaListModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The app's REST API, relative to RestApiManager's base URL. */
public interface QmtApi {

    /**
     * Returns a single Version rather than a list; device_type is sent as the given string.
     */
    @GET("app/version")
    Call<ResultObjectSingleData<Version>> getLatestAppVersion(@Query("device_type") String deviceType);

    /**
     * Sends a form-encoded POST body; the int fields device_type and status go as their decimal
     * text, and a null deviceId or time is left out of the body by Retrofit.
     */
    @FormUrlEncoded
    @POST("dua/notification")
    Call<DuaNotificationResponse> setDuaNotification(@Field("device_id") String deviceId, @Field("device_type") int deviceType,
                                                     @Field("status") int status, @Field("time") String time);

    @GET("chapters")
    Call<ResultObject<ChapterList>> getAllChapterListVerse();

    /**
     * Shares the VerseDetail model with getsearchresult, so both replies go through the same field
     * mapping; this one takes no filter at all.
     */
    @GET("verses")
    Call<ResultObject<VerseDetail>> getVerseDetailList();

    @GET("chapters/explanations")
    Call<ResultObject<ChapterExplanation>> getChapterExplanationList();

    @GET("explanations")
    Call<ResultObject<VerseExplanation>> getVerseExplanationList();

    @GET("juz")
    Call<ResultObject<JuzList>> getJuzList();

    @GET("juz/verses")
    Call<ResultObject<JuzDetailNew>> getJuzDetailList();

    @GET("audio/reciters")
    Call<ResultObject<AudioCategoryReciterList>> getReciterAudioCategoryList();

    /**
     * Any of the four filters may be null, and Retrofit then drops that query parameter, so a
     * keyword-only search sends just keyword.
     */
    @GET("search/verses")
    Call<ResultObject<VerseDetail>> getsearchresult(@Query("chapter_name") String chapterName, @Query("verse_no") String verseNo,
                                                    @Query("keyword") String keyword, @Query("translation") String translation);

    @GET("search/explanations")
    Call<ResultObject<ExplanationSearch>> getExplanationSearch(@Query("keyword") String keyword, @Query("chapter_no") String chapterNo,
                                                              @Query("verse_no") String verseNo);

    @GET("index/verses")
    Call<ResultObject<IndexVerseList>> getIndexVerseList(@Query("reference_id") String referenceId, @Query("question_id") String questionId);

    /**
     * The three audio chapter listings share the AudioChapterList result and differ only in
     * filters: none, audio_category, or reciter_name plus audio_category.
     */
    @GET("audio/chapters")
    Call<ResultObject<AudioChapterList>> getAudioChapterList();

    @GET("audio/chapters/category")
    Call<ResultObject<AudioChapterList>> getAudioChapterListing(@Query("audio_category") String audioCategory);

    @GET("audio/chapters/reciter")
    Call<ResultObject<AudioChapterList>> getRecitersAudioChapterListing(@Query("reciter_name") String reciterName,
                                                                       @Query("audio_category") String audioCategory);

    @GET("audio/amani/chapters")
    Call<ResultObject<AmaniChapterList>> getAmaniAudioChapterListing(@Query("audio_category") String audioCategory);

    /**
     * Both this and getAmaniAudio parse into AmaniAudio; this one sends only a starting verse,
     * while getAmaniAudio also sends verse_to and verse_id.
     */
    @GET("audio/chapter")
    Call<ResultObject<AmaniAudio>> getChapterAudio(@Query("chapter_no") String chapterNo, @Query("audio_category") String audioCategory,
                                                   @Query("verse_from") String verseNoFrom);

    @GET("audio/amani")
    Call<ResultObject<AmaniAudio>> getAmaniAudio(@Query("chapter_no") String chapterNo, @Query("audio_category") String audioCategory,
                                                 @Query("verse_from") String verseNoFrom, @Query("verse_to") String verseNoTo,
                                                 @Query("verse_id") String verseId);

    @GET("audio/verses")
    Call<ResultObject<Audio>> getAudio(@Query("chapter_no") String chapterNo, @Query("verse_min") String verseMin,
                                       @Query("verse_max") String verseMax, @Query("reciter_name") String reciterName,
                                       @Query("audio_category") String audioCategory);

    /**
     * Overloaded: this four-argument form calls hifz/memorization and the eight-argument form
     * below calls hifz/practice, though both return ResultObject<VerseAudio>; Java picks by
     * argument count, so dropping the extra arguments silently switches endpoint.
     */
    @GET("hifz/memorization")
    Call<ResultObject<VerseAudio>> fetchPracticeAudioList(@Query("chapter_from") String chapterFrom, @Query("chapter_to") String chapterTo,
                                                          @Query("verse_from") String verseFrom, @Query("verse_to") String verseTo);

    @GET("hifz/practice")
    Call<ResultObject<VerseAudio>> fetchPracticeAudioList(@Query("chapter_from") String chapterFrom, @Query("chapter_to") String chapterTo,
                                                          @Query("verse_from") String verseFrom, @Query("verse_to") String verseTo,
                                                          @Query("translation") String translation, @Query("reciter_name") String reciterName,
                                                          @Query("audio_category") String audioCategory, @Query("page") String page);

    @GET("hifz/test/chapters")
    Call<ResultObject<TestChapterList>> getTestChapterList();

    /**
     * Returns TestDetailsModel unwrapped, so success is read from its own status field rather than
     * from a ResultObject.
     */
    @GET("hifz/test")
    Call<TestDetailsModel> getTestDetails(@Query("chapter_id") String chapterId, @Query("from_verse_id") String fromVerseId,
                                          @Query("to_verse_id") String toVerseId, @Query("from") String from,
                                          @Query("count") String count, @Query("verse_id") String verseId);

    @GET("qa/topics")
    Call<ResultObject<GeneralQuestionAndAnswersTopic>> getGeneralQATopic();

    @GET("qa/topics/subtopics")
    Call<GeneralQuestionTopicsResponse> getGeneralQuestionTopics();

    @GET("qa/topic/questions")
    Call<ResultObject<GeneralQA>> getGeneralQA(@Query("topic_id") String topicId);

    /**
     * Returns GeneralQaListResponse directly rather than a ResultObject, as getQADetails does with
     * GeneralQaResponse.
     */
    @GET("qa/questions")
    Call<GeneralQaListResponse> getQAList(@Query("subtopic_id") String subtopicId);

    @GET("qa/question")
    Call<GeneralQaResponse> getQADetails(@Query("subtopic_id") String subtopicId, @Query("question_id") String questionId);

    @GET("qa/verse")
    Call<ResultObjectSingleData<GeneralQAVerse>> getGeneralQAChapterVerse(@Query("reference_id") String referenceId);

    @GET("quiz")
    Call<ResultObject<Quiz>> getQuiz();

    @GET("quran/explanation")
    Call<ResultObjectSingleData<VerseExplanation>> getVerseExplanation(@Query("chapter_no") String chapterNo, @Query("verse_no") String verseNo);

    /**
     * Categories and a category's topics share DuaCategoryResponse, so both replies must fit the
     * same shape.
     */
    @GET("dua/categories")
    Call<DuaCategoryResponse> getDuaCategoryList();

    @GET("dua/topics")
    Call<DuaCategoryResponse> getDuaCategoryTopics(@Query("category_id") int categoryId);

    /**
     * categoryId is a primitive int, so it is always sent; unlike the Integer filters of
     * getDuaList it cannot be dropped.
     */
    @GET("dua/category/duas")
    Call<CategoryDuaListModel> getCategoryDuaList(@Query("category_id") int categoryId);

    /**
     * All four filters are nullable; Retrofit omits each null one, so setting, for example, only
     * topicId sends just topic_id.
     */
    @GET("dua/duas")
    Call<DuaListResponse> getDuaList(@Query("miscellaneous") Integer miscellaneous, @Query("dua_id") Integer duaId,
                                     @Query("topic_id") Integer topicId, @Query("search") String search);

    @GET("tajweed/lessons")
    Call<ResultObject<Tajweed>> getTajweedList();

    @GET("tajweed/classes")
    Call<ResultObject<TajweedClassAudio>> getTajweedClassAudio(@Query("tajweed_id") String tajweedId);

    @GET("tajweed/ulquran")
    Call<ResultObject<TajweedUlQuranAudio>> getTajweedUlQuranAudio(@Query("chapter_no") String chapterNo);
}
