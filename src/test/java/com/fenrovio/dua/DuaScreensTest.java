package com.fenrovio.dua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.R;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.DuaFavoritesDao;
import com.fenrovio.TestApi;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.Views.Fragments.dua.DuaMainFragment;
import com.fenrovio.Views.Fragments.dua.models.DuaFavorite;
import com.xw.repo.BubbleSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The dua screens, opened from HomeActivity as the Others tab opens them, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DuaScreensTest {

    private HomeActivity activity;
    private SharedPreferences preferences;
    private DuaFavoritesDao favorites;

    @Before
    public void setUp() throws Exception {
        TestApi.startServer();
        Context app = RuntimeEnvironment.getApplication();
        preferences = app.getSharedPreferences("qmt", Context.MODE_PRIVATE);
        favorites = AppDatabase.getDatabase(app).DuaFavoriteDao();
        for (DuaFavorite favorite : favorites.getDuaFavoriteList()) favorites.delete(favorite);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.onFragmentChange(new DuaMainFragment(activity), "", false);
        ShadowLooper.idleMainLooper();
    }

    /** The list with this id on screen, once it shows the given number of rows. */
    private RecyclerView list(int id, int rows) throws InterruptedException {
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
        for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
            if (page.isResumed() && page.getView() != null) {
                T found = find(page, id);
                if (found != null) return found;
            }
        }
        return fragment.getView() == null ? null : fragment.getView().findViewById(id);
    }

    private String shownText(int id) {
        return ((TextView) shown(id)).getText().toString();
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void back() {
        activity.getSupportFragmentManager().popBackStack();
        ShadowLooper.idleMainLooper();
    }

    private void click(int id) {
        shown(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the pages of the first category's second topic, "At night". */
    private RecyclerView openAtNightDuas() throws InterruptedException {
        list(R.id.categoryRecyclerView, 2).getChildAt(0).performClick();
        list(R.id.duaSubTopicList, 2).getChildAt(1).performClick();
        return list(R.id.rvDuaDetailList, 1);
    }

    @Test
    public void searchFindsDuasByTextAndAnEmptyQueryFindsNone() throws Exception {
        PopupMenu popup = new PopupMenu(activity, null);
        activity.onCreateOptionsMenu(popup.getMenu());
        assertTrue(popup.getMenu().findItem(R.id.action_dua_search).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_dua_search);
        ShadowLooper.idleMainLooper();

        EditText search = shown(R.id.edtSearch);
        search.setText("journey");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = list(R.id.duaSearchRv, 1);
        assertEquals("For a journey", text(found, 0, R.id.txtDuaTitle));

        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        list(R.id.duaSearchRv, 0);
        assertEquals(View.VISIBLE, shown(R.id.txtNoData).getVisibility());
    }

}
