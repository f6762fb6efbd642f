package com.fenrovio.Views;

import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.fenrovio.R;
import com.fenrovio.TestApi;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.Views.Fragments.Tajweedfragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TajweedTest {

    private HomeActivity activity;
    private ExpandableListView lessons;

    @Before
    public void openTajweed() throws Exception {
        TestApi.startServer();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.onFragmentChange(new Tajweedfragment(activity), "TAJWEED", true);
        ShadowLooper.idleMainLooper();
        lessons = activity.findViewById(R.id.tajweedListView);
        TestApi.await(() -> lessons.getExpandableListAdapter().getGroupCount() > 0);
    }

    private String name(Object row) {
        return ((Map<?, ?>) row).get("name").toString();
    }

    @Test
    public void lessonsAreListed() {
        assertEquals("TAJWEED", activity.getSupportActionBar().getTitle().toString());
        ExpandableListAdapter adapter = lessons.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals("Noon sakinah and tanween", name(adapter.getGroup(1)));
    }

    @Test
    public void aLessonOpensIntoItsClassAudio() throws Exception {
        lessons.expandGroup(0);
        ExpandableListAdapter adapter = lessons.getExpandableListAdapter();
        TestApi.await(() -> adapter.getChildrenCount(0) > 0);
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals("Makharij, class 2", name(adapter.getChild(0, 1)));
    }
}
