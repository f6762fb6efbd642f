/*
 * Runs HomeActivity under Robolectric through its whole start-up and checks the action bar title
 * and the first screen in the container.
 */
package com.fenrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.Views.Fragments.DashBoardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsWithTitleAndDashboard() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle().toString());
        // Drains pending main-thread tasks so that a fragment transaction posted during start-up
        // has run before the container is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashBoardFragment);
    }
}
