/*
 * Robolectric tests that drive HomeActivity through the first content sync and the reading screens
 * built on it. startAndSync marks nothing as synced, sets up the activity, and then runs by hand
 * the SyncService start that the activity recorded. It waits for either a stored success or a
 * failure toast, and keeps the service in the static sync field so a test can inspect it
 * afterwards. The tests then navigate by clicks and fragment changes. Before reading the container
 * fragment, shown idles the main looper, and verses lays the list out so its rows exist. After
 * controller.recreate, the tests read activity again from controller.
 */
package com.fenrovio.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.R;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.TestApi;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.Views.Fragments.DashBoardFragment;
import com.fenrovio.Views.Fragments.Readingfragment;
import com.fenrovio.Views.Fragments.VerseDetailFragment;
import com.fenrovio.service.SyncService;
import com.fenrovio.utils.Preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Reading the Quran: the content download, the chapter and juz lists, a chapter's verses and the last read. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /**
     * Kept so a test can call recreate, which swaps in a new HomeActivity; after each recreate,
     * activity is fetched again from this controller.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    /** The sync service that the last start ran. */
    private static ServiceController<SyncService> sync;

    @Before
    public void startServer() throws Exception {
        TestApi.startServer();
    }

    /** Starts HomeActivity with nothing downloaded yet and runs the sync service it starts. */
    public static ActivityController<HomeActivity> startAndSync() throws Exception {
        // Clearing the stored sync status makes the start look like a first start, so HomeActivity
        // starts SyncService, which runSync then asserts.
        PreferenceManager.getManager().setSyncStatus(false);
        // setup() takes the activity through create, start and resume, which is when it records
        // the service start.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Robolectric only records the started service and does not run it, so it is built and
        // started here.
        runSync();
        // The wait ends on success or on a toast containing "Failed", so the failure test can use
        // this helper too. The null check covers the time before any toast is shown.
        TestApi.await(() -> PreferenceManager.getManager().getSyncStatus()
                || ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("Failed"));
        return controller;
    }

    private static void runSync() {
        // Takes the oldest recorded service start from the application, which must be the sync the
        // activity just asked for.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SyncService.class.getName(), intent.getComponent().getClassName());
        // Runs onCreate and then onStartCommand with flags 0 and start id 1. The controller is
        // stored so tests can check isStoppedBySelf and call destroy.
        sync = Robolectric.buildService(SyncService.class, intent).create().startCommand(0, 1);
    }

    public static Fragment shown(HomeActivity activity) {
        // Fragment transactions are posted to the main looper, so idling first commits any pending
        // replace before the container is read.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static void open(HomeActivity activity, Fragment fragment) {
        activity.onFragmentChange(fragment, "", true);
        // Idles so the change is committed before the caller looks at the container.
        ShadowLooper.idleMainLooper();
    }

    public static RecyclerView verses(HomeActivity activity) {
        RecyclerView verses = shown(activity).getView().findViewById(R.id.verseRecyclerView);
        // A measure spec of 0 is UNSPECIFIED with size 0. Measuring and then laying out to 480 by
        // 800 px makes the list bind rows, so findViewByPosition returns views.
        verses.measure(0, 0);
        verses.layout(0, 0, 480, 800);
        return verses;
    }

    /** Starts HomeActivity with no verse read yet and opens the first chapter's fourth verse from the dashboard's chapters tile. */
    private static ActivityController<HomeActivity> openFourthVerse() throws Exception {
        ActivityController<HomeActivity> controller = startAndSync();
        HomeActivity activity = controller.get();
        // With "DEFAULT" as the last chapter, the chapters tile shows the chapter list instead of
        // reopening a last read; the third test shows the other case with "Al-Fatiha".
        PreferenceManager.getManager().setLastViewedChapterName("DEFAULT");
        activity.findViewById(R.id.chaptersLayout).performClick();
        ExpandableListView chapters = shown(activity).getView().findViewById(R.id.suraListView);
        // Expands the first chapter; the idle lets the list lay out its verse rows before one is
        // clicked.
        chapters.expandGroup(0);
        ShadowLooper.idleMainLooper();
        // Flat position 4 is the group's fourth verse.
        chapters.performItemClick(null, 4, 4);
        return controller;
    }

    @Test
    public void firstStartDownloadsTheContentAndStoresTheSyncStatus() throws Exception {
        startAndSync();
        AppDatabase db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        assertTrue(PreferenceManager.getManager().getSyncStatus());
        // Each table the sync fills is checked. Verse details are queried by chapter "1" and juz
        // details by juz "30", both passed as strings.
        assertEquals(3, db.chapterlistDao().getChapterList().size());
        assertEquals(7, db.verseDetailListDao().getVerseDetailList("1").size());
        assertEquals(2, db.juzlistDao().getJuzList().size());
        assertEquals(2, db.juzDetailListDao().getJuzDetailList("30").size());
        assertFalse(db.verseExplanationDao().getAllverseexplanation().isEmpty());
        // Done, the service stops itself, and its end reports no failure.
        assertTrue(shadowOf(sync.get()).isStoppedBySelf());
        // destroy runs the service's onDestroy; the completion toast is checked only after it.
        sync.destroy();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Sync Completed"));
    }

    @Test
    public void aFailedDownloadIsReportedAndRetriedOnTheNextStart() throws Exception {
        // Swaps the private static Retrofit in RestApiManager for one aimed at a closed local
        // port, so every request the sync makes fails.
        Field retrofit = RestApiManager.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        // Nothing listens on port 9 of this machine.
        retrofit.set(null, new Retrofit.Builder().baseUrl("http://127.0.0.1:9/").addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command)).build());
        try {
            startAndSync();
        } finally {
            // The field is static and lives on across tests, so it is reset to null in finally,
            // even if the start throws.
            retrofit.set(null, null);
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Sync Failed"));
        assertFalse(PreferenceManager.getManager().getSyncStatus());
        assertTrue(shadowOf(sync.get()).isStoppedBySelf());

        // The sync status is still false, so a new start runs the sync again; the wait now ends
        // only on success.
        Robolectric.buildActivity(HomeActivity.class).setup();
        runSync();
        TestApi.await(() -> PreferenceManager.getManager().getSyncStatus());
    }

    @Test
    public void aChosenChapterShowsItsVersesAtTheChosenVerseAndIsReopenedAsTheLastRead() throws Exception {
        controller = openFourthVerse();
        activity = controller.get();

        assertTrue(shown(activity) instanceof VerseDetailFragment);
        RecyclerView verses = verses(activity);
        assertEquals(7, verses.getAdapter().getItemCount());
        LinearLayoutManager layout = (LinearLayoutManager) verses.getLayoutManager();
        // A first visible position above 0 shows the list was scrolled toward the chosen verse
        // rather than left at the top.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        // Adapter positions are 0-based, so position 3 is the fourth verse, "1 : 4".
        View verse = layout.findViewByPosition(3);
        assertEquals("1 : 4", ((TextView) verse.findViewById(R.id.verseNoTxtVw)).getText().toString());
        TextView arabic = verse.findViewById(R.id.arabicTxtVw);
        assertEquals("مَالِكِ يَوْمِ الدِّينِ", arabic.getText().toString());
        // The first line's right edge equals the layout width within half a pixel, meaning the
        // Arabic line ends at the right side of the text view.
        assertEquals(arabic.getLayout().getWidth(), arabic.getLayout().getLineRight(0), 0.5);
        assertEquals("Master of the Day of Judgement", ((TextView) verse.findViewById(R.id.translationTxtVw)).getText().toString());
        TextView words = verse.findViewById(R.id.wordMeaningTxtVw);
        assertEquals(View.GONE, words.getVisibility());
        verse.findViewById(R.id.wordMeaningBtn).performClick();
        // The click rebinds the row, so the list is laid out again and the row is looked up anew
        // rather than reusing the old view.
        verses(activity);
        words = layout.findViewByPosition(3).findViewById(R.id.wordMeaningTxtVw);
        assertEquals(View.VISIBLE, words.getVisibility());
        assertTrue(words.getText().toString().startsWith("مَالِكِ : Master"));

        // The system rebuilds the verse screen with its chapter.
        controller.recreate();
        activity = controller.get();
        // Seven rows after recreate show that the rebuilt screen found its chapter again.
        assertEquals(7, verses(activity).getAdapter().getItemCount());

        // Back goes to the chapter list and on to the dashboard, whose chapters tile reopens the
        // last read; going back then shows the chapter list.
        assertEquals("Al-Fatiha", PreferenceManager.getManager().getLastViewedChapterName());
        // The first back pops to the chapter list and the second pops to the dashboard.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof Readingfragment);
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof DashBoardFragment);
        // With "Al-Fatiha" stored as the last read, the tile now opens the verse screen, titled
        // with the chapter and again showing verse 1 : 4 at position 3.
        activity.findViewById(R.id.chaptersLayout).performClick();
        assertTrue(shown(activity) instanceof VerseDetailFragment);
        assertEquals("Al-Fatiha", activity.getSupportActionBar().getTitle().toString());
        assertEquals("1 : 4", ((TextView) ((LinearLayoutManager) verses(activity).getLayoutManager())
                .findViewByPosition(3).findViewById(R.id.verseNoTxtVw)).getText().toString());
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof Readingfragment);
    }

    @Test
    @Config(qualifiers = "night")
    public void aVersesArabicTextReadsOnTheNightBackground() throws Exception {
        activity = openFourthVerse().get();
        TextView arabic = verses(activity).getLayoutManager().findViewByPosition(3).findViewById(R.id.arabicTxtVw);
        TypedValue background = new TypedValue();
        // With resolveRefs true, the resolved colour value is placed in data.
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        // A contrast ratio of at least 3:1 is the WCAG minimum for large text.
        assertTrue(ColorUtils.calculateContrast(arabic.getCurrentTextColor(), background.data) >= 3);
    }

    @Test
    public void aChosenJuzShowsItsVerses() throws Exception {
        controller = startAndSync();
        activity = controller.get();
        // Opens the reading screen directly instead of through the dashboard tile.
        open(activity, new Readingfragment(activity));
        shown(activity).getView().findViewById(R.id.juzTxtVw).performClick();
        ShadowLooper.idleMainLooper();
        // Looked up from the activity's whole view tree rather than from the shown fragment's
        // view.
        ListView juz = activity.findViewById(R.id.juzListView);
        assertEquals(2, juz.getAdapter().getCount());
        // Item 1 is the second juz, 30; its adapter items are the label strings.
        assertEquals("Juz 30 (78:1 - 114:6)", juz.getAdapter().getItem(1));
        juz.performItemClick(null, 1, 1);

        RecyclerView verses = verses(activity);
        assertEquals("Juz 30", activity.getSupportActionBar().getTitle().toString());
        assertEquals(7, verses.getAdapter().getItemCount());
        View first = verses.getLayoutManager().findViewByPosition(0);
        // The first row of juz 30 in this data is chapter 103, verse 1.
        assertEquals("103 : 1", ((TextView) first.findViewById(R.id.verseNoTxtVw)).getText().toString());
        // The system rebuilds the juz's verses from the stored juz.
        controller.recreate();
        activity = controller.get();
        // Row 0 is read again from the rebuilt activity's list.
        first = verses(activity).getLayoutManager().findViewByPosition(0);
        assertEquals("103 : 1", ((TextView) first.findViewById(R.id.verseNoTxtVw)).getText().toString());
    }
}
