package com.fenrovio.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.util.TimeZone;

public class Utility {

    /** How a screen asks the activity to show another screen or a title. */
    public interface OnFragmnetSwitch {
        void onFragmentChange(Fragment fragment, String tag, boolean flag);

        void loadTitle(String title);
    }

    /** How a screen tells the activity that it is shown, so that the action bar's icons follow it. */
    public interface menuIconChange {
        void iconChange(Fragment fragment);
    }

    /** The text of an HTML string without its tags. */
    public static String stripHtml(String html) {
        // Null gives "", never null.
        if (html == null) return "";
        // This two-argument fromHtml needs API 24. trim drops the trailing newlines that block
        // tags leave.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /** A dialog with a spinning progress bar; the caller shows and dismisses it. */
    public static Dialog showProgressBar(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        // Back does not close it, so the caller must dismiss it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // With a transparent window, only the spinner shows.
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /** A local time in milliseconds as the same wall-clock time in UTC. */
    public static long toUTC(long time, TimeZone timeZone) {
        // The offset is taken at time itself. Example: a zone at UTC+3 has an offset of 10 800 000
        // ms, so 36 000 000 (10:00) becomes 25 200 000 (07:00).
        return time - timeZone.getOffset(time);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, a new unattached View stands in; its window token is null.
        if (view == null) view = new View(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
