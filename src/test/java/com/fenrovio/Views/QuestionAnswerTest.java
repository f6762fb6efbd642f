package com.fenrovio.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.fenrovio.R;
import com.fenrovio.TestApi;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.Views.Fragments.QuizFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Supplier;

/** The Q&A chain, its media, favourites and the quiz, driven through HomeActivity against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerTest {

    private HomeActivity activity;

    @Before
    public void start() throws Exception {
        TestApi.startServer();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void quizGradesRightAndWrongAnswersAndMovesOn() {
        open(new QuizFragment());
        await(() -> find("How many verses has Al-Fatiha?"));
        ((RadioButton) view(R.id.radioBtnC)).setChecked(true);
        view(R.id.nextBtn).performClick();
        idle();
        View dialog = dialog();
        assertEquals(activity.getString(R.string.your_answer_is_correct), ((TextView) dialog.findViewById(R.id.resultTxtVw)).getText().toString());
        dialog.findViewById(R.id.nextBtn).performClick();
        idle();
        assertNotNull(find("Which chapter opens the Quran?"));

        ((RadioButton) view(R.id.radioBtnA)).setChecked(true);
        view(R.id.nextBtn).performClick();
        idle();
        dialog = dialog();
        assertEquals(activity.getString(R.string.your_answer_is_wrong), ((TextView) dialog.findViewById(R.id.resultTxtVw)).getText().toString());
        dialog.findViewById(R.id.checkTxtVw).performClick();
        idle();
        assertNotNull(((RadioButton) view(R.id.radioBtnA)).getCompoundDrawables()[2]);
        assertNotNull(((RadioButton) view(R.id.radioBtnB)).getCompoundDrawables()[2]);
        assertNull(((RadioButton) view(R.id.radioBtnC)).getCompoundDrawables()[2]);
    }

    private void open(Fragment fragment) {
        activity.onFragmentChange(fragment, "", false);
        idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View dialog() {
        for (Fragment child : shown().getChildFragmentManager().getFragments()) {
            if (child instanceof DialogFragment) return child.getView();
        }
        throw new AssertionError("no dialog shown");
    }

    private View view(int id) {
        return shown().getView().findViewById(id);
    }

    private TextView find(String text) {
        return find(activity.findViewById(R.id.container), text);
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Waits, through the main looper, until what is asked is shown, and gives it. */
    private static <T> T await(Supplier<T> shown) {
        try {
            TestApi.await(() -> shown.get() != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return shown.get();
    }
}
