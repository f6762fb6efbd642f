package com.fenrovio.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestApi.startServer();
        // No verse read yet, as the dashboard sees an unset value.
        PreferenceManager.getManager().setLastViewedChapterName("DEFAULT");
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private Fragment shown() {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the tile, checks the screen it opens, and goes back to the dashboard. */
    private void open(int tile, Class<? extends Fragment> screen) {
        activity.findViewById(tile).performClick();
        assertEquals(screen, shown().getClass());
        activity.onBackPressed();
        assertTrue(shown() instanceof DashBoardFragment);
    }

    @Test
    public void labelsSwitchPagesAndArePainted() {
        ViewPager pager = activity.findViewById(R.id.dashboardViewPager);
        TextView quran = activity.findViewById(R.id.quranTv);
        TextView others = activity.findViewById(R.id.othersTv);
        others.performClick();
        ShadowLooper.idleMainLooper();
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
        activity.findViewById(R.id.othersTv).performClick();
        ShadowLooper.idleMainLooper();
        open(R.id.qAndALayout, GeneralQuestionAndFavoritesFragment.class);
        open(R.id.quizLayout, QuizFragment.class);
        open(R.id.duaAndDikrLayout, DuaMainFragment.class);
        open(R.id.bookmarkLayout, Bookmarksfragment.class);
        open(R.id.favoriteLayout, Favouritesfragment.class);
        open(R.id.notesLayout, Notesfragment.class);
    }
}
