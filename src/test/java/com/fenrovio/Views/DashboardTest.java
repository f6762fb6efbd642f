package com.fenrovio.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenrovio.R;
import com.fenrovio.TestApi;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.Views.Fragments.AudioMainFragment;
import com.fenrovio.Views.Fragments.Bookmarksfragment;
import com.fenrovio.Views.Fragments.DashBoardFragment;
import com.fenrovio.Views.Fragments.Favouritesfragment;
import com.fenrovio.Views.Fragments.GeneralQuestionAndFavoritesFragment;
import com.fenrovio.Views.Fragments.HIFLFragment;
import com.fenrovio.Views.Fragments.Notesfragment;
import com.fenrovio.Views.Fragments.QuizFragment;
import com.fenrovio.Views.Fragments.QuranIndexfragment;
import com.fenrovio.Views.Fragments.Readingfragment;
import com.fenrovio.Views.Fragments.Searchfragment;
import com.fenrovio.Views.Fragments.Tajweedfragment;
import com.fenrovio.Views.Fragments.dua.DuaMainFragment;
import com.fenrovio.utils.Preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestApi.startServer();
        // No verse read yet, as the dashboard sees an unset value.
        PreferenceManager.getManager().setLastViewedChapterName("DEFAULT");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        // Runs posted work so the dashboard fragment is in the container before any test looks it
        // up.
        ShadowLooper.idleMainLooper();
    }

    private Fragment shown() {
        // Fragment transactions from a tap are committed on the main looper, so it is idled before
        // the container is read.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the tile, checks the screen it opens, and goes back to the dashboard. */
    private void open(int tile, Class<? extends Fragment> screen) {
        activity.findViewById(tile).performClick();
        assertEquals(screen, shown().getClass());
        // Back pops the opened screen; the title check shows that the dashboard puts the app name
        // back instead of keeping the screen's title.
        activity.onBackPressed();
        assertTrue(shown() instanceof DashBoardFragment);
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void labelsSwitchPagesAndArePainted() {
        ViewPager pager = activity.findViewById(R.id.dashboardViewPager);
        TextView quran = activity.findViewById(R.id.quranTv);
        TextView others = activity.findViewById(R.id.othersTv);
        others.performClick();
        ShadowLooper.idleMainLooper();
        // Page 1 is the others page; the chosen label turns juz_text_blue and the other turns
        // white, and tapping quranTv reverses both.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getColor(R.color.juz_text_blue), others.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.white), quran.getCurrentTextColor());
        quran.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(activity.getColor(R.color.juz_text_blue), quran.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.white), others.getCurrentTextColor());
    }

    @Test
    public void quranTilesOpenTheirScreens() {
        open(R.id.chaptersLayout, Readingfragment.class);
        open(R.id.indexLayout, QuranIndexfragment.class);
        open(R.id.audioLayout, AudioMainFragment.class);
        open(R.id.tajweedLayout, Tajweedfragment.class);
        open(R.id.hifzLayout, HIFLFragment.class);
        open(R.id.search, Searchfragment.class);
    }

    @Test
    public void othersTilesOpenTheirScreens() {
        // Shows the others page first, so the taps go to tiles a user would see there.
        activity.findViewById(R.id.othersTv).performClick();
        ShadowLooper.idleMainLooper();
        open(R.id.qAndALayout, GeneralQuestionAndFavoritesFragment.class);
        open(R.id.quizLayout, QuizFragment.class);
        open(R.id.duaAndDikrLayout, DuaMainFragment.class);
        open(R.id.bookmarkLayout, Bookmarksfragment.class);
        open(R.id.favoriteLayout, Favouritesfragment.class);
        open(R.id.notesLayout, Notesfragment.class);
    }

    /** The system rebuilds an open screen, as after the process was stopped in the background. */
    @Test
    public void screensComeBackWhenTheSystemRebuildsThem() {
        int[] tiles = {R.id.chaptersLayout, R.id.indexLayout, R.id.search, R.id.qAndALayout, R.id.duaAndDikrLayout, R.id.bookmarkLayout};
        for (int i = 0; i < tiles.length; i++) {
            // From index 3 on, the tiles are the others-page ones, so that page is shown once,
            // before the first of them.
            if (i == 3) activity.findViewById(R.id.othersTv).performClick();
            activity.findViewById(tiles[i]).performClick();
            Class<?> screen = shown().getClass();
            // recreate() destroys the activity and builds a new instance from its saved state, so
            // the field must be read again, and the restored container must hold the same fragment
            // class.
            controller.recreate();
            activity = controller.get();
            assertEquals(screen, shown().getClass());
            activity.onBackPressed();
            assertTrue(shown() instanceof DashBoardFragment);
        }
    }

    @Test
    public void aTurnAndADarkModeSwitchKeepTheScreenAndTheTilesOpen() throws Exception {
        activity.findViewById(R.id.indexLayout).performClick();
        Fragment index = shown();
        TestApi.await(() -> ((RecyclerView) activity.findViewById(R.id.mAlltopicsRecycler)).getAdapter() != null);
        for (String change : new String[] {"+land", "+night"}) {
            // Qualifiers add up, so the second pass is landscape and night together.
            RuntimeEnvironment.setQualifiers(change);
            controller.configurationChange();
            // assertSame requires the very same fragment instance after each configuration change,
            // not a rebuilt one of the same class.
            assertSame(index, shown());
            assertTrue(((RecyclerView) activity.findViewById(R.id.mAlltopicsRecycler)).getAdapter().getItemCount() > 0);
        }
        activity.onBackPressed();
        // Checks that the tiles still open a screen after the two configuration changes.
        open(R.id.chaptersLayout, Readingfragment.class);
    }

    @Test
    @Config(qualifiers = "night")
    public void everyLabelReadsOnItsArtAtNight() {
        for (int id : new int[] {R.id.quranTv, R.id.othersTv, R.id.chaptersLayout, R.id.indexLayout, R.id.audioLayout,
                R.id.tajweedLayout, R.id.hifzLayout, R.id.search, R.id.qAndALayout, R.id.quizLayout,
                R.id.duaAndDikrLayout, R.id.bookmarkLayout, R.id.favoriteLayout, R.id.notesLayout}) {
            View art = activity.findViewById(id);
            // A label is either the tile itself or the first child of the tile's layout.
            TextView label = art instanceof TextView ? (TextView) art : (TextView) ((ViewGroup) art).getChildAt(0);
            Bitmap bitmap = ((BitmapDrawable) art.getBackground()).getBitmap();
            // The centre pixel of the tile's bitmap background is taken as the colour behind the
            // text; a background that is not a bitmap fails the cast above.
            int background = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            // The contrast ratio runs from 1 for equal colours to 21 for black on white, and 3 is
            // the floor checked here.
            assertTrue(label.getText() + " on its art", ColorUtils.calculateContrast(label.getCurrentTextColor(), background) >= 3);
        }
    }
}
