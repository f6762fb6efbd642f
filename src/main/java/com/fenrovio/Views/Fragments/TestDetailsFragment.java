/*
 * Shows the chapter's test pages in a ViewPager and loads them in batches of ten through
 * TestDetailsController, which answers through the fetching callbacks. Each page registers a
 * SwitchListener and a NextVerseClickListener here. The toggles write shared flags into Constants
 * and then tell the listener of the current page to redraw, through AsyncCaller. The pager's
 * position, stored in currentIndex, indexes the page list, the listener lists and the
 * highest-revealed-verse list in the same way. Footer number buttons follow the pager, and tick
 * and eye callbacks change counters kept only as the text of two TextViews.
 */
package com.fenrovio.Views.Fragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenrovio.Adapter.TestViewPagerAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.TestDetailsController;
import com.fenrovio.Listeners.AllAudioListner;
import com.fenrovio.Listeners.EyeClickInterface;
import com.fenrovio.Listeners.EyeScoreClickInterface;
import com.fenrovio.Listeners.EyeUndoClickInterface;
import com.fenrovio.Listeners.NextVerseClickListener;
import com.fenrovio.Listeners.SwitchListener;
import com.fenrovio.Listeners.TestDetailsAdapterListener;
import com.fenrovio.Listeners.TestDetailsListener;
import com.fenrovio.Listeners.TickClickInterface;
import com.fenrovio.Listeners.TickUndoClickInterface;
import com.fenrovio.Models.TestDetails.Page;
import com.fenrovio.Models.TestDetails.TestDetailsModel;
import com.fenrovio.R;
import com.fenrovio.utils.Constants;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;

public class TestDetailsFragment extends BaseFragment implements TestDetailsAdapterListener, TestDetailsListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private ViewPager viewPager;
    private HorizontalScrollView scrollView;
    LinearLayout buttonLayout, arrowLeftLayout, arrowrightLayout;
    private LinearLayout nextVerse;
    private TextView heading, score, eyeScore;
    private String chapterId, headingName, verseId;
    private ProgressBar progressBar;
    private TestDetailsModel testDetailsModel;
    /**
     * lastPosition is the previously selected page, used to choose the footer scroll direction;
     * currentIndex is the selected page and the index into every per-page list.
     */
    private int lastPosition = 0, currentIndex;
    private int noOfButtons;
    private TextView buttons[];
    private ProgressDialog pdLoading;
    private TestDetailsController testDetailsController;
    Switch audioSwitch, firstSwitch, middleSwitch, lastSwitch, meaningSwitch;
    private boolean first, middle, last;
    /**
     * scoreValue and eyeScoreValue are only scratch copies; the live counts are the integer text
     * of score and eyeScore, which must stay parseable.
     */
    private Integer scoreValue = 0, eyeScoreValue;
    /**
     * Listeners are appended in registration order and later fetched by pager position, so their
     * order is assumed to match page order.
     */
    private ArrayList<SwitchListener> callbackList = new ArrayList<SwitchListener>();
    private ArrayList<NextVerseClickListener> nextVerseClickListener = new ArrayList<>();
    private TestViewPagerAdapter testViewPagerAdapter;
    /**
     * Per page, the index of the highest verse revealed so far; -1 means none yet. Grows by one
     * entry per loaded page.
     */
    private ArrayList<Integer> highestEyeClickedPosList = new ArrayList<>();
    private ArrayList<Integer> TickClickedPosList = new ArrayList<>();
    private AllAudioListner allAudioListner;

    /**
     * paginationFrom is the first page index of the batch last requested; paginationCount is the
     * batch size and also scales the footer size.
     */
    private int paginationFrom = 0, paginationCount = 10;
    private ArrayList<Page> pageArrayList = new ArrayList<>();

    /**
     * Comma-joined adapter positions already registered; a listener is skipped when the position's
     * digits already appear in the string.
     */
    private String savedPages = "", nextVerseSavedPages = "";
    private Utility.OnFragmnetSwitch mOnFragmnetSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_details, container, false);
        mainFunction(view, savedInstanceState);
        return view;
    }

    /**
     * Binds views, reads the chapter, name and verse ids from the arguments, resets the per-page
     * state and starts the first batch request before the toggles are wired.
     */
    public void mainFunction(View mFragmentView, Bundle savedInstanceState) {
        viewPager = mFragmentView.findViewById(R.id.testViewpager);
        heading = mFragmentView.findViewById(R.id.tv_heading);
        score = mFragmentView.findViewById(R.id.text_score);
        eyeScore = mFragmentView.findViewById(R.id.eye_text_score);
        progressBar = mFragmentView.findViewById(R.id.testDetails_progressBar);
        buttonLayout = mFragmentView.findViewById(R.id.btnLay);
        scrollView = mFragmentView.findViewById(R.id.hScroll);
        arrowLeftLayout = mFragmentView.findViewById(R.id.arrow_left_layout);
        arrowrightLayout = mFragmentView.findViewById(R.id.arrow_right_layout);

        // Consume touches so the footer only scrolls along with the pager
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        nextVerse = mFragmentView.findViewById(R.id.next_verse_button);
        // The host activity must implement AllAudioListner and Utility.OnFragmnetSwitch, or these
        // casts throw ClassCastException.
        allAudioListner = (AllAudioListner) getActivity();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            chapterId = bundle.getString("CHAPTER_ID");
            headingName = bundle.getString("CHAPTER_NAME");
            verseId = bundle.getString("VERSE_ID");
        }
        mOnFragmnetSwitch = (Utility.OnFragmnetSwitch) getActivity();
        mOnFragmnetSwitch.loadTitle(headingName);
        // Audio starts off on each new view, whatever the switch showed before.
        Constants.ISAUDIO = false;
        testDetailsController = new TestDetailsController(getContext(), this);
        // A retained instance gets a new view each time it is shown again, so the loaded state is
        // rebuilt from the first batch.
        paginationFrom = 0;
        currentIndex = 0;
        lastPosition = 0;
        pageArrayList.clear();
        highestEyeClickedPosList.clear();
        callbackList.clear();
        nextVerseClickListener.clear();
        savedPages = "";
        nextVerseSavedPages = "";
        // Pages the system restored have lost their listeners; the adapter makes them again from
        // the new batch.
        if (savedInstanceState != null) {
            for (Fragment page : getChildFragmentManager().getFragments())
                getChildFragmentManager().beginTransaction().remove(page).commitNow();
        }
        // progressBar is already bound here, which fetchFromNetwork needs; the toggles found below
        // are only made clickable once a fetching callback runs.
        fetchFromNetwork(paginationFrom, paginationCount);

        audioSwitch = mFragmentView.findViewById(R.id.audio_switch);
        firstSwitch = mFragmentView.findViewById(R.id.first_switch);
        middleSwitch = mFragmentView.findViewById(R.id.middle_switch);
        lastSwitch = mFragmentView.findViewById(R.id.last_switch);
        meaningSwitch = mFragmentView.findViewById(R.id.meaning_switch);
        // Set before the listener is attached, so restoring the meaning state does not trigger a
        // redraw.
        meaningSwitch.setChecked(Constants.MEANING);
        // The first, middle, last and audio toggles stay locked until a batch has arrived; the
        // meaning toggle is never locked.
        audioSwitch.setClickable(false);
        firstSwitch.setClickable(false);
        middleSwitch.setClickable(false);
        lastSwitch.setClickable(false);
        nextVerse.setClickable(true);
        pdLoading = new ProgressDialog(getContext());
        pdLoading.setMessage("\tLoading...");
        audioSwitch.setOnCheckedChangeListener(this);
        firstSwitch.setOnCheckedChangeListener(this);
        middleSwitch.setOnCheckedChangeListener(this);
        lastSwitch.setOnCheckedChangeListener(this);
        meaningSwitch.setOnCheckedChangeListener(this);
        nextVerse.setOnClickListener(this);
    }

    /**
     * Shows the spinner and asks the controller for paginationCount pages starting at
     * paginationFrom, passing both as strings along with the chapter and verse ids.
     */
    private void fetchFromNetwork(int paginationFrom, int paginationCount) {
        progressBar.setVisibility(View.VISIBLE);
        testDetailsController.startFetching(chapterId, "", "", paginationFrom + "", paginationCount + "", verseId);
    }

    /**
     * Stores the new toggle state, globally in Constants and for first, middle and last also in
     * the fields AsyncCaller passes on, then redraws the current page if any page has registered.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.getId() == R.id.audio_switch) {
            Constants.ISAUDIO = isChecked;
        } else if (compoundButton.getId() == R.id.first_switch) {
            Constants.ISFIRST = isChecked;
            first = isChecked;
        } else if (compoundButton.getId() == R.id.middle_switch) {
            Constants.ISMIDDLE = isChecked;
            middle = isChecked;
        } else if (compoundButton.getId() == R.id.last_switch) {
            Constants.ISLAST = isChecked;
            last = isChecked;
        } else if (compoundButton.getId() == R.id.meaning_switch) {
            Constants.MEANING = isChecked;
        }
        if (!(callbackList.isEmpty()))
            new AsyncCaller().execute(currentIndex);
    }

    /**
     * Called by pages to register for the next-verse button; registration order decides which page
     * currentIndex reaches.
     */
    public void setVerseInterface(NextVerseClickListener nextVerseClickListeners, final int adapterPos) {
        if (!(nextVerseSavedPages.contains(String.valueOf(adapterPos)))) {
            nextVerseSavedPages += "," + adapterPos;

            nextVerseClickListener.add(nextVerseClickListeners);
        }
    }

    /**
     * Reveals the verse after the highest one shown on the current page. With the initial -1, the
     * first press reveals verse 0; once the last verse is shown, nothing happens. A page not yet
     * registered or tracked throws IndexOutOfBoundsException, which is only logged.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.next_verse_button) {
            if (nextVerseClickListener != null) {
                try {
                    if ((highestEyeClickedPosList.get(currentIndex) + 1) < pageArrayList.get(currentIndex).getVerse().size()) {
                        nextVerseClickListener.get(currentIndex).onClick(pageArrayList.get(currentIndex), highestEyeClickedPosList.get(currentIndex) + 1);
                        nextVerseClickListener.get(currentIndex).onUpdate();
                    }
                } catch (IndexOutOfBoundsException ex) {
                    Log.e("index", "" + ex);
                }
            }
            viewPager.setFocusable(true);
        }
    }

    /**
     * Same deduplication as setVerseInterface, for the toggle-redraw listener list used by
     * AsyncCaller.
     */
    public void setSwitchInterface(SwitchListener switchListener, final int adapterPos) {
        if (!(savedPages.contains(String.valueOf(adapterPos)))) {
            savedPages += "," + adapterPos;
            callbackList.add(switchListener);

        }
    }

    @Override
    public void passCount(int nextVerse) {
    }

    /**
     * Appends the batch to the list shared with the adapter. The first batch builds the pager and
     * footer; later ones only notify the adapter. Then one -1 entry per new page keeps
     * highestEyeClickedPosList aligned with pageArrayList.
     */
    @Override
    public void fetchingSuccess(TestDetailsModel testDetailsModel) {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        this.testDetailsModel = testDetailsModel;
        pageArrayList.addAll(testDetailsModel.getPage());

        if (paginationFrom == 0)
            setUpViewPager(testDetailsModel);
        else {
            testViewPagerAdapter.notifyDataSetChanged();
        }
        setInitialValuesForHighestArray(testDetailsModel);
        audioSwitch.setClickable(true);
        firstSwitch.setClickable(true);
        middleSwitch.setClickable(true);
        lastSwitch.setClickable(true);
        nextVerse.setClickable(true);
    }

    private void setInitialValuesForHighestArray(TestDetailsModel testDetailsModel) {
        for (int i = 0; i < testDetailsModel.getPage().size(); i++) {
            highestEyeClickedPosList.add(-1);
        }
    }


    /**
     * Unlocks the same four toggles and the next-verse button as a successful fetch, so the screen
     * stays usable without new data.
     */
    @Override
    public void fetchingFailure() {
        if (getActivity() != null)
            Toast.makeText(getActivity(), "No Data Loaded", Toast.LENGTH_SHORT).show();

        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        audioSwitch.setClickable(true);
        firstSwitch.setClickable(true);
        middleSwitch.setClickable(true);
        lastSwitch.setClickable(true);
        nextVerse.setClickable(true);
    }

    /**
     * Handles a reply the server marked as failed: its message is shown and the controls are
     * unlocked as on failure.
     */
    @Override
    public void fetchingFalseStatus(String messages, String code) {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        if (getActivity() != null)
            Toast.makeText(getActivity(), messages, Toast.LENGTH_SHORT).show();
        audioSwitch.setClickable(true);
        firstSwitch.setClickable(true);
        middleSwitch.setClickable(true);
        lastSwitch.setClickable(true);
        nextVerse.setClickable(true);
    }

    /**
     * Builds the adapter with the shared page list and the score callbacks, then attaches the
     * pager. Returns early when the fragment is detached, which leaves the adapter null for later
     * batches.
     */
    private void setUpViewPager(TestDetailsModel testDetailsModel) {
        if (!isAdded())
            return;
        testViewPagerAdapter = new TestViewPagerAdapter(getChildFragmentManager(), getContext(), this, this, testDetailsModel, this, new EyeClickInterface() {
            @Override
            public void highestEyeClickedPosition(int eyeHighestPos) {
                try {
                    // Records the highest verse revealed on the page currently shown, not
                    // necessarily the page that reported it.
                    highestEyeClickedPosList.set(currentIndex, eyeHighestPos);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, pageArrayList, new TickClickInterface() {
            @Override
            public void TickClickedPosition(int TickCount) {
                // The counter is read back from the displayed text, so with "4" shown a tick makes
                // it "5".
                scoreValue = Integer.parseInt(String.valueOf(score.getText()));
                score.setText("" + (scoreValue + 1));
            }
        }, new EyeScoreClickInterface() {
            @Override
            public void eyeClickedPosition(int eyeClickCount) {
                eyeScoreValue = Integer.parseInt(String.valueOf(eyeScore.getText()));
                eyeScore.setText("" + (eyeScoreValue + 1));
            }
        }, new TickUndoClickInterface() {
            @Override
            public void tickUndoClickInterface(boolean isUndo) {
                if (isUndo) {
                    // Both undo callbacks lower the tick counter in score; the eye counter is only
                    // ever increased.
                    scoreValue = Integer.parseInt(String.valueOf(score.getText()));
                    score.setText("" + (scoreValue - 1));
                }
            }
        }, new EyeUndoClickInterface() {
            @Override
            public void eyeUndoClickInterface(boolean undo) {
                if (undo) {
                    scoreValue = Integer.parseInt(String.valueOf(score.getText()));
                    score.setText("" + (scoreValue - 1));
                }
            }
        });
        // Uses the first page's number as the label base and the first batch's size to size the
        // footer.
        ButtonFooter(pageArrayList.get(0).getPageNumber(), pageArrayList.size());
        viewPager.setAdapter(testViewPagerAdapter);
        // Keeps this instance across configuration changes, which is why mainFunction resets its
        // fields for each new view.
        setRetainInstance(true);
        // Keeps every page of the first batch alive, so their registered listeners stay valid
        // while paging.
        viewPager.setOffscreenPageLimit(pageArrayList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires once the pager settles on the last page of the current batch. With from 0
                // and count 10, resting on page 9 sets from to 10 and requests pages 10 to 19; the
                // next trigger is page 19.
                if (position == (paginationFrom + paginationCount - 1) && positionOffset == 0f) {
                    paginationFrom = position + 1;
                    fetchFromNetwork(paginationFrom, paginationCount);
                    // fetchFromNetwork has just shown the spinner, so controls lock until a
                    // fetching callback unlocks them.
                    if (progressBar.getVisibility() == View.VISIBLE) {
                        audioSwitch.setClickable(false);
                        firstSwitch.setClickable(false);
                        middleSwitch.setClickable(false);
                        lastSwitch.setClickable(false);
                        nextVerse.setClickable(false);
                    }

                }
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("positionPage", "" + position);
                // Each footer button is 80 px wide, so the strip moves one button per page step.
                if (lastPosition > position) {
                    scrollView.scrollTo(scrollView.getScrollX() - 80, scrollView.getScrollY());
                } else if (lastPosition < position) {
                    scrollView.scrollTo(scrollView.getScrollX() + 80, scrollView.getScrollY());
                }
                lastPosition = position;
                try {
                    currentIndex = position;
                    // Highlights the current button and blanks its neighbours; page 0 has no left
                    // neighbour. An index past the footer array is swallowed by the catch.
                    if (position == 0) {
                        buttons[position].setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_golden_gradient_round_edge));
                        buttons[position].setTextColor(getResources().getColor(android.R.color.white));
                        buttons[position + 1].setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        buttons[position + 1].setTextColor(getResources().getColor(android.R.color.transparent));
                    } else if (position > 0) {
                        buttons[position].setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_golden_gradient_round_edge));
                        buttons[position].setTextColor(getResources().getColor(android.R.color.white));
                        buttons[position - 1].setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        buttons[position - 1].setTextColor(getResources().getColor(android.R.color.transparent));
                        buttons[position + 1].setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        buttons[position + 1].setTextColor(getResources().getColor(android.R.color.transparent));
                    }
                } catch (Exception ex) {

                }
                // Redraws the newly selected page with the current toggle flags.
                new AsyncCaller().execute(currentIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Creates noOfButtons labelled buttons, labels counting up from pageNumber. A first batch of
     * 10 pages starting at number 5 gives 100 buttons, "5" to "104", only the first visible.
     */
    private void ButtonFooter(Integer pageNumber, Integer totalPage) {
        noOfButtons = totalPage * paginationCount;
        buttons = new TextView[noOfButtons];
        // paginationFrom is 0 when called from setUpViewPager, so every slot is filled.
        for (int i = paginationFrom; i < noOfButtons; i++) {
            try {
                buttons[i] = new TextView(getContext());
                buttons[i].setBackgroundColor(getResources().getColor(android.R.color.transparent));
                buttons[i].setText("" + (pageNumber + i));
                buttons[i].setGravity(Gravity.CENTER);
                if (i == 0) {
                    buttons[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_golden_gradient_round_edge));
                    buttons[i].setTextColor(getResources().getColor(android.R.color.white));
                    viewPager.setCurrentItem(i);
                } else {
                    buttons[i].setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    buttons[i].setTextColor(getResources().getColor(android.R.color.transparent));
                }
                // Width 80 matches the scroll step in onPageSelected.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(80, 60));
                buttonLayout.addView(buttons[i], lp);
                // The arrows step one page from currentIndex; assigned again on each pass, with
                // the same effect each time.
                arrowrightLayout.setOnClickListener(view -> {
                    viewPager.setCurrentItem(currentIndex + 1);
                });
                arrowLeftLayout.setOnClickListener(view -> {
                    viewPager.setCurrentItem(currentIndex - 1);
                });
            } catch (NullPointerException ex) {

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any global player left running is stopped, released and dropped on return, and the
        // activity is told so that its audio controls reset.
        if (Constants.player != null) {
            Constants.player.stop();
            Constants.player.release();
            Constants.player = null;
            allAudioListner.stopPressed(true);
        }
        Constants.wordClickedModel.clear();
    }

    /**
     * Runs a page's onSwitch with the current flags off the main thread, then its onUpdate on the
     * main thread; the page index is passed through as the result.
     */
    private class AsyncCaller extends AsyncTask<Integer, Void, Integer> {

        @Override
        protected Integer doInBackground(Integer... params) {
            // Indexes the listener list by pager position; an unregistered index throws inside the
            // task.
            SwitchListener switchListener = callbackList.get(params[0]);
            switchListener.onSwitch(first, middle, last, Constants.ISAUDIO);
            return params[0];
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Integer params) {
            super.onPostExecute(params);
            SwitchListener switchListener = callbackList.get(params);
            switchListener.onUpdate();
        }
    }

    /**
     * Refills the list with -1 for each page of the most recent batch only, as testDetailsModel
     * holds the last fetched batch rather than all pages.
     */
    public void resetHighestPosList() {
        highestEyeClickedPosList.clear();
        if (testDetailsModel != null && testDetailsModel.getPage() != null) {
            for (int i = 0; i < testDetailsModel.getPage().size(); i++) {
                highestEyeClickedPosList.add(-1);
            }
        }
    }

}
