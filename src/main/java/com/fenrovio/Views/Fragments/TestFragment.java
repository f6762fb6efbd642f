/*
 * Lets the user pick a chapter and a starting verse for a verse test, then opens
 * TestDetailsFragment with them. TestListController fetches the chapter list when the view is
 * built and calls back fetchingSuccess or fetchingFailure. On success the list fills both the
 * chapter popup menu and a RecyclerView whose TestAdapter reports row taps through passDataIndex.
 * Both paths put the chapter id and name in a Bundle, the Apply path adds the verse, and each asks
 * the host activity to switch fragments. The host activity must implement Utility.OnFragmnetSwitch
 * and Utility.menuIconChange.
 */
package com.fenrovio.Views.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Adapter.TestAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.TestListController;
import com.fenrovio.Listeners.TestAdapterListener;
import com.fenrovio.Listeners.TestChapterListListener;
import com.fenrovio.Models.TestChapterList;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Constants;
import com.fenrovio.utils.Preference.PreferenceManager;
import com.fenrovio.utils.Utility;

import java.util.List;

public class TestFragment extends BaseFragment implements TestAdapterListener, TestChapterListListener {

    /**
     * Null until fetchingSuccess stores the controller's list; the chapter popup reads it.
     */
    List<TestChapterList> tChapterList;
    private Utility.OnFragmnetSwitch mOnFragmnetSwitch;
    private TestDetailsFragment fragment;
    private TestAdapter testAdapter;
    private RecyclerView testRecycleView;
    private Utility.menuIconChange OnMenuIconChange;
    private boolean clickedOnMenu = false;
    private TextView chapterNameTxtView;
    private TextView applyButton;
    private EditText verseId;
    /**
     * Menu item id of the chapter picked in the popup, held as a string; null until a pick is
     * made.
     */
    private String chapterId;
    private TestListController testListController;
    private ProgressBar progressBar;
    private PopupMenu menu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        mainfunction(view,savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        // Clears the shared first, middle and last flags each time this screen comes back to the
        // front.
        Constants.ISFIRST = Constants.ISMIDDLE = Constants.ISLAST = false;
        mOnFragmnetSwitch.loadTitle("VERSE HIFZ TEST");
        OnMenuIconChange.iconChange(this);
        // Records this fragment as the activity's current fragment in a static field.
        HomeActivity.fragment = this;
        super.onResume();
    }

    public void mainfunction(View mFragmentView, Bundle savedInstanceState) {
        // Clears the new-feature dialog preference each time this view is built.
        PreferenceManager.getManager().setNewFeatureDialog(false);
        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        mOnFragmnetSwitch = (Utility.OnFragmnetSwitch) getActivity();
        mOnFragmnetSwitch.loadTitle("VERSE HIFZ TEST");
        testRecycleView = mFragmentView.findViewById(R.id.testRecycler);
        chapterNameTxtView = mFragmentView.findViewById(R.id.chapterNameTxtVw);
        progressBar = mFragmentView.findViewById(R.id.test_progressBar);
        // Tells RecyclerView its size does not depend on its items, so item changes do not force a
        // relayout of the list itself.
        testRecycleView.setHasFixedSize(true);
        testListController = new TestListController(getContext(), this);
        // The fetch starts before the popup and Apply listeners are attached; its result arrives
        // later through fetchingSuccess or fetchingFailure.
        testListController.startFetching();
        verseId = mFragmentView.findViewById(R.id.fromVerseTxtVw);
        applyButton = mFragmentView.findViewById(R.id.mApplyTextView);


        chapterNameTxtView.setOnClickListener(view -> {
            // A new PopupMenu is built on each tap, so items from earlier taps are not added
            // again.
            menu = new PopupMenu(getActivity(), view);

            // tChapterList is null until fetchingSuccess runs, so tapping before the list loads
            // does nothing.
            if (tChapterList == null) {
                return;
            }
            for (int i = 0; i < tChapterList.size(); i++) {
                String mName = tChapterList.get(i).getSurahNo() + ". " + tChapterList.get(i).getChapterName();
                // The chapter id becomes the item id and must parse as an integer, or this throws
                // NumberFormatException; list order sets item order. For example, surah number 2
                // named Name with id "2" gives item 2 titled "2. Name".
                menu.getMenu().add(0, Integer.parseInt(tChapterList.get(i).getChapterId()), i, mName);
            }
            menu.show();
            menu.setOnMenuItemClickListener((MenuItem item) -> {
                chapterNameTxtView.setText(item.getTitle());
                    // Turns the item id back into a string id, so item 2 gives "2".
                    chapterId = item.getItemId() +"";
                return true;
            });
        });

        applyButton.setOnClickListener(view -> {
            // Goes ahead only when the label is not the literal "Select Chapter" and some verse
            // text is typed; the verse text is not checked as a number here.
            if (!chapterNameTxtView.getText().toString().equals("Select Chapter") &&
                    !verseId.getText().toString().isEmpty()) {
                // Sends the IME done action to the verse field before leaving the screen.
                verseId.onEditorAction(EditorInfo.IME_ACTION_DONE);
                Bundle bundle = new Bundle();
                bundle.putString("CHAPTER_ID", chapterId);
                bundle.putString("CHAPTER_NAME", chapterNameTxtView.getText().toString());
                bundle.putString("VERSE_ID", verseId.getText().toString());
                fragment = new TestDetailsFragment();
                fragment.setArguments(bundle);
                mOnFragmnetSwitch.onFragmentChange(fragment, "details", true);
                dismissKeyboard(getActivity());


            }else{
                // Otherwise shows an alert asking for both a chapter and a verse; pressing OK also
                // clears the new-feature dialog preference.
                new AlertDialog.Builder(getActivity())
                        .setTitle(getActivity().getApplicationContext().getString(R.string.alert))
                        .setMessage(getActivity().getApplicationContext().getString(R.string.chapterAndVerseAlert))
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                PreferenceManager.getManager().setNewFeatureDialog(false);
                                dialog.cancel();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Hides the soft keyboard only if some view in the activity has focus, since the window token
     * is taken from that view.
     */
    public void dismissKeyboard(Activity activity) {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void passDataIndex(String chapterId,String chapterName) {
        Bundle bundle = new Bundle();
        bundle.putString("CHAPTER_ID", chapterId);
        bundle.putString("CHAPTER_NAME", chapterName);
        fragment = new TestDetailsFragment();
        fragment.setArguments(bundle);
        mOnFragmnetSwitch.onFragmentChange(fragment, "details", true);
    }

    @Override
    public void fetchingSuccess(List<TestChapterList> tChapterList) {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        this.tChapterList = tChapterList;
        testAdapter = new TestAdapter(this, getContext(), tChapterList);
        testRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));

        testRecycleView.setAdapter(testAdapter);

        mOnFragmnetSwitch.loadTitle("VERSE HIFZ TEST");
    }

    @Override
    public void fetchingFailure() {
        // Skips the toast when the fragment is detached, because there is then no activity to show
        // it in.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "No Data Loaded", Toast.LENGTH_SHORT).show();
        }
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // The controller exists only if the view was built, so it is released only in that case.
        if (testListController != null) {
            testListController.destroy();
        }
        super.onDestroy();
    }
}
