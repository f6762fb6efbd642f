/*
 * Robolectric tests for the question-and-answer screens of HomeActivity: topics, sub-topics and
 * questions; the answer screen with its share, audio, reference, image and video buttons; Q&A
 * favourites; verse explanations; and the quiz. The setup starts the local server, builds a fresh
 * HomeActivity and empties the verse-explanation table. Screens are opened with open and read
 * through view, count and find, all of which work on the fragment in R.id.container of the current
 * activity. Content that arrives from the server is read through await, which repeats a lookup
 * until it gives a non-null value.
 */
package com.fenrovio.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenrovio.Models.Audio;
import com.fenrovio.R;
import com.fenrovio.TestApi;
import com.fenrovio.Models.VerseExplanation;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.Views.Fragments.GeneralQuestionAndAnswerDetailFragment;
import com.fenrovio.Views.Fragments.GeneralQuestionAndAnswerVerseFragment;
import com.fenrovio.Views.Fragments.GeneralQuestionAndFavoritesFragment;
import com.fenrovio.Views.Fragments.GeneralQuestionAnswerFragment;
import com.fenrovio.Views.Fragments.QuizFragment;
import com.fenrovio.Views.Fragments.VideoViewFragment;
import com.fenrovio.service.PlayerService;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

/** The Q&A chain, its media, favourites and the quiz, driven through HomeActivity against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerTest {

    /**
     * Kept so rebuild can recreate the activity and take the new instance from it.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    @Before
    public void start() throws Exception {
        TestApi.startServer();
        // setup() takes the activity through create, start and resume, so its views exist before
        // any test opens a screen.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        // The database outlives each test's application; explanations come from the server unless a test stores one.
        AppDatabase.getDatabase(activity).verseExplanationDao().deleteAll();
    }

    @Test
    public void topicsOpenSubTopicsAndTheirQuestions() {
        open(new GeneralQuestionAndFavoritesFragment(activity));
        await(() -> find("Fasting"));
        click(find("Prayer"));
        await(() -> find("How many daily prayers are there?"));
        // Only the chosen topic's sub-topics and questions are shown. find skips views that are
        // not VISIBLE, so Fasting's entries return null here.
        assertNull(find("The month of fasting"));
        assertNull(find("When does the fast end each day?"));
        click(await(() -> find("Times of prayer")));
        await(() -> find("When does the dawn prayer begin?"));
        assertNotNull(find("Sunrise and the dawn prayer"));

        // The system rebuilds the questions; left before they come, they are dropped.
        rebuild();
        await(() -> find("When does the dawn prayer begin?"));
        activity.onBackPressed();
        View subTopic = await(() -> find("Times of prayer"));
        while (!subTopic.hasOnClickListeners()) subTopic = (View) subTopic.getParent();
        subTopic.performClick();
        // Runs the pending transaction so the new screen's progress bar can be taken. Back is then
        // pressed before its questions arrive.
        activity.getSupportFragmentManager().executePendingTransactions();
        View progress = view(R.id.progressBar);
        activity.onBackPressed();
        // Returns null while the bar is still visible, so the wait lasts until the abandoned load
        // has hidden it.
        await(() -> progress.getVisibility() == View.GONE ? true : null);
    }

    @Test
    public void questionShowsAnswerSharesAndOpensItsMediaAndVerses() throws Exception {
        open(detail("102"));
        await(() -> find("At true dawn, until sunrise."));
        rebuild();
        await(() -> find("At true dawn, until sunrise."));
        // After the rebuild, the answer screen's pager still has two pages.
        assertEquals(2, ((ViewPager) view(R.id.viewPager)).getAdapter().getCount());

        view(R.id.btnShare).performClick();
        // The next started activity is a chooser whose EXTRA_INTENT carries the share text.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Question : Sunrise and the dawn prayer"));

        // Clearing the earlier services means the next started service must come from the audio
        // button.
        shadowOf(activity).clearStartedServices();
        view(R.id.btnAudio).performClick();
        idle();
        Intent player = shadowOf(activity).getNextStartedService();
        assertEquals("com.fenrovio.service.PlayerService", player.getComponent().getClassName());
        // The first audio item's address, passed through TestApi.served, must give this media
        // path.
        assertEquals("/media/assets/media/sunrise.mp3", TestApi.served(player.<Audio>getParcelableArrayListExtra(PlayerService.PARAM_AUDIO_LIST).get(0).getAudio()));

        view(R.id.btnReference).performClick();
        idle();
        // count gives null until the list has an adapter, so await waits for the reference screen
        // to load. The count must then be exactly one.
        assertEquals(1, (int) await(() -> count(R.id.mIndexVerseRecycler)));
        // Returns to the answer screen so the next button is found in its view.
        activity.getSupportFragmentManager().popBackStackImmediate();

        view(R.id.btnImage).performClick();
        idle();
        assertEquals(1, (int) await(() -> count(R.id.imageListRv)));
        activity.getSupportFragmentManager().popBackStackImmediate();

        view(R.id.btnVideo).performClick();
        idle();
        assertEquals(1, (int) await(() -> count(R.id.videoListRv)));
        ((RecyclerView) view(R.id.videoListRv)).getChildAt(0).findViewById(R.id.list_image).performClick();
        idle();
        // The thumbnail opens the video screen, which must still be shown after the system
        // rebuilds the activity.
        assertTrue(shown() instanceof VideoViewFragment);
        rebuild();
        assertTrue(shown() instanceof VideoViewFragment);
        // Closed, the video lets its player go and the list shows again.
        ExoPlayer video = (ExoPlayer) ((PlayerView) view(R.id.videoPlayerView)).getPlayer();
        view(R.id.imgClose).performClick();
        idle();
        // Returns null while the player's playback thread is alive, so the wait ends only once
        // closing has released the player.
        await(() -> video.getPlaybackLooper().getThread().isAlive() ? null : true);
        assertEquals(1, (int) await(() -> count(R.id.videoListRv)));
    }

    @Test
    public void unknownQuestionReportsNoData() {
        // No question has id "999", and the screen reports this with a toast rather than a list.
        open(detail("999"));
        await(() -> "No Data Loaded".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
    }

    @Test
    public void answerOpensItsVerseAndTheVerseExplanation() {
        GeneralQuestionAnswerFragment topic = new GeneralQuestionAnswerFragment();
        // args takes alternating keys and values: topic name "Prayer" and topic id "1".
        topic.setArguments(args(GeneralQuestionAnswerFragment.TOPIC_NAME, "Prayer", GeneralQuestionAnswerFragment.TOPIC_ID, "1"));
        open(topic);
        await(() -> find("How many daily prayers are there?"));
        ((ExpandableListView) view(R.id.questionsListView)).expandGroup(0);
        idle();
        click(await(() -> find("Reference : 1 : 1")));
        await(() -> find("Al-Fatiha 1  1 : 1"));
        assertNotNull(find("In the name of God, the Most Gracious, the Most Merciful"));
        view(R.id.detailedDefinition).performClick();
        await(() -> find("The Opening"));
        WebView explanation = (WebView) view(R.id.Explanationwebview);
        // The WebView is checked through its shadow's last loadDataWithBaseURL call, since the
        // test never renders the HTML.
        assertTrue(shadowOf(explanation).getLastLoadDataWithBaseURL().data.contains("opens with this verse of mercy"));
    }

    @Test
    public void downloadedExplanationIsShownWithoutAsking() {
        // The stored chapter meaning "The Opening (downloaded)" differs from the server's "The
        // Opening", so finding it proves the database row was used.
        VerseExplanation downloaded = new VerseExplanation();
        downloaded.setChapter_no("1");
        downloaded.setVerse_no("1");
        downloaded.setChapter_name("Al-Fatiha");
        downloaded.setChapter_name_meaning("The Opening (downloaded)");
        downloaded.setExplanation("Stored with the downloaded content.");
        AppDatabase.getDatabase(activity).verseExplanationDao().insert(downloaded);
        GeneralQuestionAndAnswerVerseFragment verse = new GeneralQuestionAndAnswerVerseFragment();
        verse.setArguments(args(GeneralQuestionAndAnswerVerseFragment.REFERENCE_ID, "1", GeneralQuestionAndAnswerVerseFragment.CHAPTER_NUMBER, "1"));
        open(verse);
        await(() -> find("Al-Fatiha 1  1 : 1"));
        view(R.id.detailedDefinition).performClick();
        // Only idle and no await: the stored explanation must be shown in the same main-looper
        // pass, without waiting for a server reply.
        idle();
        assertNotNull(find("The Opening (downloaded)"));
        WebView explanation = (WebView) view(R.id.Explanationwebview);
        assertTrue(shadowOf(explanation).getLastLoadDataWithBaseURL().data.contains("Stored with the downloaded content."));
    }

    @Test
    public void favouriteIsStoredListedAndRemoved() {
        open(detail("101"));
        await(() -> find("At true dawn."));
        view(R.id.btnFavorites).performClick();
        // Favourites are keyed by question id "101" and sub-topic id "11", the sub-topic that
        // detail passes.
        assertNotNull(AppDatabase.getDatabase(activity).QAFavouritesDao().getIsFavourite("101", "11"));

        open(new GeneralQuestionAndFavoritesFragment(activity));
        // This button switches the Q&A screen to its favourites list.
        view(R.id.mFavorites).performClick();
        idle();
        click(await(() -> find("When does the dawn prayer begin?")));
        await(() -> find("At true dawn."));
        // A second tap on the same button removes the favourite, and the lookup then gives null.
        view(R.id.btnFavorites).performClick();
        assertNull(AppDatabase.getDatabase(activity).QAFavouritesDao().getIsFavourite("101", "11"));

        open(new GeneralQuestionAndFavoritesFragment(activity));
        view(R.id.mFavorites).performClick();
        idle();
        assertNull(find("When does the dawn prayer begin?"));
    }

    @Test
    public void quizGradesRightAndWrongAnswersAndMovesOn() {
        open(new QuizFragment());
        await(() -> find("How many verses has Al-Fatiha?"));
        ((RadioButton) view(R.id.radioBtnC)).setChecked(true);
        view(R.id.nextBtn).performClick();
        idle();
        View dialog = dialog();
        assertEquals(activity.getString(R.string.your_answer_is_correct), ((TextView) dialog.findViewById(R.id.resultTxtVw)).getText().toString());
        dialog.findViewById(R.id.nextBtn).performClick();
        idle();
        assertNotNull(find("Which chapter opens the Quran?"));

        ((RadioButton) view(R.id.radioBtnA)).setChecked(true);
        view(R.id.nextBtn).performClick();
        idle();
        dialog = dialog();
        assertEquals(activity.getString(R.string.your_answer_is_wrong), ((TextView) dialog.findViewById(R.id.resultTxtVw)).getText().toString());
        // Asking to see the answer puts an end drawable (index 2: left, top, right, bottom) on
        // options A and B and none on C.
        dialog.findViewById(R.id.checkTxtVw).performClick();
        idle();
        assertNotNull(((RadioButton) view(R.id.radioBtnA)).getCompoundDrawables()[2]);
        assertNotNull(((RadioButton) view(R.id.radioBtnB)).getCompoundDrawables()[2]);
        assertNull(((RadioButton) view(R.id.radioBtnC)).getCompoundDrawables()[2]);

        // Offline no questions come, and Next with an option chosen shows no result.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open(new QuizFragment());
        ((RadioButton) view(R.id.radioBtnA)).setChecked(true);
        view(R.id.nextBtn).performClick();
        idle();
        // An empty child fragment list means no result dialog was opened.
        assertTrue(shown().getChildFragmentManager().getFragments().isEmpty());
    }

    /**
     * Builds the answer screen for one question under topic "Prayer" and sub-topic "Times of
     * prayer", id "11".
     */
    private GeneralQuestionAndAnswerDetailFragment detail(String questionId) {
        GeneralQuestionAndAnswerDetailFragment fragment = new GeneralQuestionAndAnswerDetailFragment(activity);
        fragment.setArguments(args(GeneralQuestionAndAnswerDetailFragment.TOPIC_NAME, "Prayer",
                GeneralQuestionAndAnswerDetailFragment.SUBTOPIC_NAME, "Times of prayer",
                GeneralQuestionAndAnswerDetailFragment.SUB_TOPIC_ID, "11",
                GeneralQuestionAndAnswerDetailFragment.QUESTION_ID, questionId));
        return fragment;
    }

    /**
     * Pairs arguments as key, value, key, value. With an odd count the last key has no value, and
     * reading keysAndValues[i + 1] throws ArrayIndexOutOfBoundsException.
     */
    private static Bundle args(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        return bundle;
    }

    /** The system rebuilds the activity and the screens it shows. */
    private void rebuild() {
        controller.recreate();
        activity = controller.get();
        idle();
    }

    /**
     * Opens the fragment through the app's own navigation call, then runs the main looper so the
     * transaction commits before its views are read.
     */
    private void open(Fragment fragment) {
        activity.onFragmentChange(fragment, "", false);
        idle();
    }

    /**
     * The fragment currently in the container; view, count and dialog all read through it.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Returns the view of the first DialogFragment among the shown screen's child fragments, and
     * fails the test if none is open.
     */
    private View dialog() {
        for (Fragment child : shown().getChildFragmentManager().getFragments()) {
            if (child instanceof DialogFragment) return child.getView();
        }
        throw new AssertionError("no dialog shown");
    }

    private View view(int id) {
        return shown().getView().findViewById(id);
    }

    /**
     * Null, not zero, while the list has no adapter, so await treats a list that is not yet set up
     * as not ready.
     */
    private Integer count(int id) {
        RecyclerView list = (RecyclerView) view(id);
        return list.getAdapter() == null ? null : list.getAdapter().getItemCount();
    }

    private TextView find(String text) {
        return find(activity.findViewById(R.id.container), text);
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().replace("\u200E", "").trim().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view, or the row around it that takes the clicks. */
    private void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /**
     * Runs everything queued on the main looper, such as posted callbacks and fragment
     * transactions.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Waits, through the main looper, until what is asked is shown, and gives it. */
    private static <T> T await(Supplier<T> shown) {
        try {
            // An interrupt is turned into an AssertionError so the test fails. After the wait, the
            // supplier is called once more and that fresh result is returned.
            TestApi.await(() -> shown.get() != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return shown.get();
    }
}
