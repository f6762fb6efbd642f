/*
 * Robolectric tests of the dua screens, reached as a user would: HomeActivity, then the Others
 * tab, then the dua-and-dikr tile. Before each test, setUp deletes the stored favourites and
 * repeats that navigation. Views are found in the container fragment, looking first into resumed
 * child fragments such as a pager's current page. The list helper waits until a RecyclerView both
 * counts and lays out the expected rows, so reading rows by child index is reliable. The tests
 * walk categories to topics to pages, miscellaneous and favourites, search, settings, share and
 * copy, and audio playback, idling the main looper after clicks and back steps so fragment changes
 * are committed.
 */
package com.fenrovio.dua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Models.Audio;
import com.fenrovio.R;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.DuaFavoritesDao;
import com.fenrovio.TestApi;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.Views.Fragments.dua.models.DuaFavorite;
import com.fenrovio.service.PlayerService;
import com.xw.repo.BubbleSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The dua screens, opened from HomeActivity as the Others tab opens them, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DuaScreensTest {

    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private SharedPreferences preferences;
    private DuaFavoritesDao favorites;

    @Before
    public void setUp() throws Exception {
        TestApi.startServer();
        Context app = RuntimeEnvironment.getApplication();
        // The "qmt" preferences file, where the settings test writes fcm_token before turning the
        // daily dua on.
        preferences = app.getSharedPreferences("qmt", Context.MODE_PRIVATE);
        favorites = AppDatabase.getDatabase(app).DuaFavoriteDao();
        // Deletes every stored favourite so the favourites test starts from an empty list,
        // whatever an earlier test stored.
        for (DuaFavorite favorite : favorites.getDuaFavoriteList()) favorites.delete(favorite);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        // Each click is followed by an idle so the fragment it opens is committed before the next
        // view lookup.
        activity.findViewById(R.id.othersTv).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.duaAndDikrLayout).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The list with this id on screen, once it shows the given number of rows. */
    private RecyclerView list(int id, int rows) throws InterruptedException {
        // The adapter can be set before its data arrives, and rows exist as children only after
        // layout, so both counts must match. With rows set to 0, this waits for an empty list.
        TestApi.await(() -> {
            RecyclerView list = shown(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                    && list.getChildCount() == rows;
        });
        return shown(id);
    }

    /** The view with this id on the screen shown, looked for first in the page a pager shows. */
    private <T extends View> T shown(int id) {
        return find(screen(), id);
    }

    private static <T extends View> T find(Fragment fragment, int id) {
        // Depth-first search through child fragments. Pages that are not resumed, or have no view,
        // are skipped, so a page kept off screen cannot supply a match.
        for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
            if (page.isResumed() && page.getView() != null) {
                T found = find(page, id);
                if (found != null) return found;
            }
        }
        // Falls back to the fragment's own view, and returns null when the fragment has none.
        return fragment.getView() == null ? null : fragment.getView().findViewById(id);
    }

    private String shownText(int id) {
        return ((TextView) shown(id)).getText().toString();
    }

    private static String text(RecyclerView list, int row, int id) {
        // Child index equals row position only because list() waited until every row was laid out.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void back() {
        // popBackStack is asynchronous; the idle runs it before the next lookup.
        activity.getSupportFragmentManager().popBackStack();
        ShadowLooper.idleMainLooper();
    }

    private void click(int id) {
        shown(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the pages of the first category's second topic, "At night". */
    private RecyclerView openAtNightDuas() throws InterruptedException {
        // Each tap waits for the next list to fill before tapping into it.
        list(R.id.categoryRecyclerView, 2).getChildAt(0).performClick();
        list(R.id.duaSubTopicList, 2).getChildAt(1).performClick();
        return list(R.id.rvDuaDetailList, 1);
    }

    @Test
    public void categoryTopicsAndTheTopicsDuasInPages() throws Exception {
        RecyclerView categories = list(R.id.categoryRecyclerView, 2);
        assertEquals("Morning and evening", text(categories, 0, R.id.txtCategoryName));
        assertEquals("Travel", text(categories, 1, R.id.txtCategoryName));
        ImageView image = categories.getChildAt(0).findViewById(R.id.categoryImage);
        // The image loads asynchronously, so this waits for a bitmap whose top-left pixel is the
        // grey Color.rgb(128, 128, 128).
        TestApi.await(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) == Color.rgb(128, 128, 128));

        categories.getChildAt(0).performClick();
        RecyclerView topics = list(R.id.duaSubTopicList, 2);
        assertEquals("Morning and evening", shownText(R.id.topicName));
        assertEquals("At night", text(topics, 1, R.id.txtTopicName));

        topics.getChildAt(1).performClick();
        RecyclerView duas = list(R.id.rvDuaDetailList, 1);
        assertEquals("At night", shownText(R.id.subTopicName));
        assertEquals("Before sleeping", text(duas, 0, R.id.duaTitle));
        assertEquals("In Your name, O God, I die and I live", text(duas, 0, R.id.expandedTranslation));
        // These are the defaults: translation shown and transliteration hidden. The settings test
        // turns both the other way.
        assertEquals(View.VISIBLE, duas.getChildAt(0).findViewById(R.id.layoutTranslation).getVisibility());
        assertEquals(View.GONE, duas.getChildAt(0).findViewById(R.id.layoutTransliteration).getVisibility());

        // The system rebuilds the pages with their topics.
        controller.recreate();
        activity = controller.get();
        // The rebuilt pages are awaited again, since the old list belonged to the replaced
        // activity.
        duas = list(R.id.rvDuaDetailList, 1);
        assertEquals("Before sleeping", text(duas, 0, R.id.duaTitle));

        // The reference "67:1" opens the verse.
        duas.getChildAt(0).findViewById(R.id.expandedReference).performClick();
        ShadowLooper.idleMainLooper();
        // The verse screen replaces the dua pages in the container.
        assertEquals("VerseDetailFragment", screen().getClass().getSimpleName());
    }

    /** Taps "For a journey", the second miscellaneous dua. */
    private void openJourneyFromMiscellaneous() throws InterruptedException {
        click(R.id.mMiscellaneous);
        RecyclerView duas = list(R.id.rvMiscellaneous, 3);
        assertEquals("For a journey", text(duas, 1, R.id.txtDuaTitle));
        // Taps row 1, so the pages should open at that dua rather than at the first one.
        duas.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void miscellaneousDuaOpensAtTheTappedOneAndItsFavouriteIsListedTillUnfavourited() throws Exception {
        openJourneyFromMiscellaneous();
        assertEquals("For a journey", shownText(R.id.txtDuaTitle));
        // The id shown is "2", matching the second miscellaneous dua.
        assertEquals("2", shownText(R.id.txtDuaId));
        // Marks it as a favourite, then goes back so the favourites tab can be opened.
        click(R.id.icon_favorite);
        back();

        click(R.id.mFavorites);
        RecyclerView listed = list(R.id.rvDuaFavorites, 1);
        assertEquals("For a journey", text(listed, 0, R.id.txtDuaTitle));

        listed.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Protection on the road", shownText(R.id.expandedBenefits));
        // A second tap on the same icon removes the favourite.
        click(R.id.icon_favorite);
        back();
        click(R.id.mFavorites);
        // Waits for zero rows; the empty-list message is then shown instead.
        list(R.id.rvDuaFavorites, 0);
        assertEquals(View.VISIBLE, shown(R.id.txtNoData).getVisibility());
    }

    @Test
    public void searchFindsDuasByTextAndAnEmptyQueryFindsNone() throws Exception {
        // The popup is used only to obtain an empty Menu for the activity to fill, so the search
        // action's visibility can be checked.
        PopupMenu popup = new PopupMenu(activity, null);
        activity.onCreateOptionsMenu(popup.getMenu());
        assertTrue(popup.getMenu().findItem(R.id.action_dua_search).isVisible());
        // clickMenuItem routes the item to the activity's options handling, as a toolbar tap
        // would.
        shadowOf(activity).clickMenuItem(R.id.action_dua_search);
        ShadowLooper.idleMainLooper();

        EditText search = shown(R.id.edtSearch);
        search.setText("journey");
        // Sends the keyboard's search action to the field's editor listener, which runs the query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = list(R.id.duaSearchRv, 1);
        assertEquals("For a journey", text(found, 0, R.id.txtDuaTitle));

        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        list(R.id.duaSearchRv, 0);
        assertEquals(View.VISIBLE, shown(R.id.txtNoData).getVisibility());
    }

    @Test
    public void settingsChangeFontSizeWhatIsShownAndTheDailyDua() throws Exception {
        // commit() writes synchronously, so the token is stored before the daily dua switch is
        // used.
        preferences.edit().putString("fcm_token", "device-token-1").commit();
        shadowOf(activity).clickMenuItem(R.id.action_dua_settings);
        ShadowLooper.idleMainLooper();

        ((SwitchCompat) shown(R.id.switchTranslation)).setChecked(false);
        ((SwitchCompat) shown(R.id.switchTransliteration)).setChecked(true);
        BubbleSeekBar malayalam = shown(R.id.malayalamSeekBar);
        malayalam.setProgress(70);
        // setProgress only moves the bar, so the listener's stop-tracking call is made by hand, as
        // the end of a drag would make it.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(malayalam).getOnSeekBarChangeListener();
        drag.onStopTrackingTouch(malayalam);

        SwitchCompat daily = shown(R.id.dayDuaNotification);
        daily.setChecked(true);
        // The confirmation toast can arrive asynchronously, so this waits for any toast before
        // checking its text.
        TestApi.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Daily dua set for "));
        // Clears the toast so the next wait cannot match the earlier one and must see the "turned
        // off" toast.
        ShadowToast.reset();
        // Opened again, the screen shows the daily dua on, with its time to change.
        back();
        shadowOf(activity).clickMenuItem(R.id.action_dua_settings);
        ShadowLooper.idleMainLooper();
        daily = shown(R.id.dayDuaNotification);
        assertTrue(daily.isChecked());
        // With the daily dua on, the time text is drawn in Color.BLACK.
        assertEquals(Color.BLACK, ((TextView) shown(R.id.txtTime)).getCurrentTextColor());
        daily.setChecked(false);
        TestApi.await(() -> "Daily dua turned off".equals(ShadowToast.getTextOfLatestToast()));

        back();
        RecyclerView duas = openAtNightDuas();
        View row = duas.getChildAt(0);
        // The pages follow the settings changed above: translation hidden and transliteration
        // shown.
        assertEquals(View.GONE, row.findViewById(R.id.layoutTranslation).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.layoutTransliteration).getVisibility());
        // The transliteration size is 15 sp, converted to pixels with scaledDensity.
        assertEquals(15f * activity.getResources().getDisplayMetrics().scaledDensity,
                ((TextView) row.findViewById(R.id.txtExpandedTransliteration)).getTextSize(), 0.01f);
    }

    @Test
    public void shareAndCopyGiveTheDuaText() throws Exception {
        openAtNightDuas();
        click(R.id.icon_share);
        // Picks the copy option in the share dialog, which puts the dua text on the clipboard.
        ShadowDialog.getLatestDialog().findViewById(R.id.mCopyTextView).performClick();
        String copied = activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        // The whole copied text is compared: topic, title, description, the dua and its
        // translation under Malayalam labels, and then the app download footer.
        assertEquals("*Topic :*\nAt night\n\n*Title :*\nBefore sleeping\n\n*Description :*\nSaid lying down.\n\n"
                + "*പ്രാർത്ഥന :*\nبِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا\n\n*പരിഭാഷ :*\nIn Your name, O God, I die and I live\n\n"
                + "Download Quran Malayalam Thafseer(QMT) app from the below links: \n"
                + "iPhone: https://ios-app.example/download\nAndroid: https://android-app.example/download", copied);

        click(R.id.icon_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.mSharetextview).performClick();
        // Share starts a chooser; the send intent it wraps, held in EXTRA_INTENT, must carry the
        // same text that was copied.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(copied, shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void playHandsTheDuasAudioToThePlayer() throws Exception {
        openAtNightDuas();
        click(R.id.icon_play);
        Intent player = shadowOf(activity).getNextStartedService();
        // Other services may have been started before this, so earlier starts are skipped until
        // the PlayerService one.
        while (!player.getComponent().getClassName().equals(PlayerService.class.getName())) {
            player = shadowOf(activity).getNextStartedService();
        }
        ArrayList<Audio> audio = player.getParcelableArrayListExtra(PlayerService.PARAM_AUDIO_LIST);
        // The first audio entry is compared by the path that TestApi.served gives for its address.
        assertEquals("/media/assets/media/dua3.mp3", TestApi.served(audio.get(0).getAudio()));
    }
}
