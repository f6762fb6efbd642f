package com.fenrovio;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.fenrovio.Views.Activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsWithTitleAndContainer() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle().toString());
        ViewGroup container = activity.findViewById(R.id.container);
        assertEquals(0, container.getChildCount());
    }
}
