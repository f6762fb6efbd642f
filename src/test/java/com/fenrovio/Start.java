package com.fenrovio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovio.Views.Activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start: the API stand-in on the port of the app's setting, then HomeActivity run by
 * Robolectric, printing its title and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The server must be listening before setup, since the activity's start jobs call the API.
        TestApi.startServer();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs what is queued on the main looper, so the views are printed in their settled state.
        ShadowLooper.idleMainLooper();
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        print(activity.findViewById(R.id.container));
    }

    private static void print(View view) {
        // A hidden or gone view is skipped with all its children; non-empty texts print depth
        // first in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
