/*
 * Starts the TestApi server before each test, then drives HomeActivity or HomeActivityController
 * and waits with TestApi.await for the asynchronous result: an update dialog, a failure callback,
 * or flags in the "qmt" preferences. Two tests change the static Constants.DEVICE_TYPE, which
 * picks the server's version row, and restore it in finally so that later tests see the original
 * value.
 */
package com.fenrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.TextView;

import com.fenrovio.Controllers.HomeActivityController;
import com.fenrovio.Listeners.HomeActivityListener;
import com.fenrovio.Models.Version;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** HomeActivity's start jobs, through the repository, Retrofit and the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartJobsTest {

    @Before
    public void startServer() throws Exception {
        TestApi.startServer();
    }

    @Test
    public void newerServerVersionIsAnnounced() throws Exception {
        // The server's "android" row is this build's version; its "android_beta" row is newer.
        String deviceType = Constants.DEVICE_TYPE;
        // Set before the activity is built, so its start-up request carries the beta name.
        Constants.DEVICE_TYPE = "android_beta";
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Polls until any dialog exists; its text is then read from the standard
            // android.R.id.message view.
            TestApi.await(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.update_available),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        } finally {
            Constants.DEVICE_TYPE = deviceType;
        }
    }

    @Test
    public void serverErrorReachesTheFailureCallback() throws Exception {
        // A one-element array lets the anonymous listener set a flag the lambda below can read,
        // since captured locals have to be effectively final.
        boolean[] failed = {false};
        String deviceType = Constants.DEVICE_TYPE;
        // A name with no matching row makes the server answer with an error, which has to reach
        // versionCodeFetchingFailure.
        Constants.DEVICE_TYPE = "unknown";
        try {
            new HomeActivityController(RuntimeEnvironment.getApplication(), new HomeActivityListener() {
                @Override
                public void versionCodeFetchingSuccess(Version version) {
                }

                @Override
                public void versionCodeFetchingFailure() {
                    failed[0] = true;
                }
            }).startFetching();
            TestApi.await(() -> failed[0]);
        } finally {
            Constants.DEVICE_TYPE = deviceType;
        }
    }

    @Test
    public void deviceIsRegisteredForTheDailyDua() throws Exception {
        // Gives Robolectric's device a known ANDROID_ID before the activity starts.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SharedPreferences preferences = activity.getSharedPreferences("qmt", 0);
        // Waits for the first-time flag, then checks the second flag written alongside it.
        TestApi.await(() -> preferences.getBoolean("first_time_dua_notification", false));
        assertTrue(preferences.getBoolean("dau_dua_notification", false));
    }
}
