package com.fenrovio.Views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.fenrovio.Models.Audio;
import com.fenrovio.R;
import com.fenrovio.TestApi;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.Views.Fragments.Tajweedfragment;
import com.fenrovio.service.PlayerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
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
        // Rows are maps, and the name shown is their "name" entry.
        return ((Map<?, ?>) row).get("name").toString();
    }

    /** The audio last handed to the player. */
    private Audio played() {
        List<Intent> started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        // Takes the most recent start, so each check sees the audio of the tap just made.
        Intent intent = started.get(started.size() - 1);
        assertEquals(PlayerService.class.getName(), intent.getComponent().getClassName());
        List<Audio> audio = intent.getParcelableArrayListExtra(PlayerService.PARAM_AUDIO_LIST);
        assertEquals(1, audio.size());
        return audio.get(0);
    }

    @Test
    public void lessonsAreListedAndAClassAudioGoesToThePlayer() throws Exception {
        assertEquals("TAJWEED", activity.getSupportActionBar().getTitle().toString());
        ExpandableListAdapter adapter = lessons.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals("Noon sakinah and tanween", name(adapter.getGroup(1)));

        lessons.expandGroup(0);
        // The children of a group are filled in after the group is expanded, so they are awaited.
        TestApi.await(() -> adapter.getChildrenCount(0) > 0);
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals("Makharij, class 2", name(adapter.getChild(0, 1)));
        // performItemClick takes flat positions: group 0 is at 0 and its children at 1 and 2, so
        // position 2 is the second lesson, class 2.
        lessons.performItemClick(null, 2, 0);
        assertEquals("/media/assets/audio/tajweed/makharij_2.mp3", TestApi.served(played().getAudio()));
    }

    @Test
    public void aChapterOpensIntoItsTajweedRecitationWhichPlays() throws Exception {
        ExpandableListView chapters = activity.findViewById(R.id.ulQuranListView);
        TestApi.await(() -> chapters.getExpandableListAdapter().getGroupCount() > 0);
        assertEquals("1. Al-Fatiha", name(chapters.getExpandableListAdapter().getGroup(0)));
        chapters.expandGroup(0);
        TestApi.await(() -> chapters.getExpandableListAdapter().getChildrenCount(0) > 0);
        // Flat position 1 is the first child under the expanded first chapter.
        chapters.performItemClick(null, 1, 0);
        assertEquals("/media/assets/audio/tajweed/001.mp3", TestApi.served(played().getAudio()));
        assertEquals("1", played().getSurah_no());
    }
}
