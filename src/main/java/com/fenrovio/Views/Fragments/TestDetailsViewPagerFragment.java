/*
 * Shows one page of test verses in a single-column list and links it to its parent
 * TestDetailsFragment and to the host activity. The constructor stores the parent and the
 * listeners. The view setup then builds a TestDetailsAdapter whose eye, tick, score and undo
 * events are passed on to those listeners, and registers a switch listener and a next-verse
 * listener on the parent along with adapterPos. The parent uses these listeners to set per-verse
 * switch flags, mark a verse's eye as clicked, and refresh or scroll the list. Audio lists that
 * reach audioList are checked for a first-verse entry before they go to the activity, with a short
 * progress dialog shown meanwhile.
 */
package com.fenrovio.Views.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Adapter.TestDetailsAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Listeners.AllAudioListner;
import com.fenrovio.Listeners.AudioListner;
import com.fenrovio.Listeners.EyeClickInterface;
import com.fenrovio.Listeners.EyePositionListener;
import com.fenrovio.Listeners.EyeScoreClickInterface;
import com.fenrovio.Listeners.EyeUndoClickInterface;
import com.fenrovio.Listeners.NextVerseClickListener;
import com.fenrovio.Listeners.SwitchListener;
import com.fenrovio.Listeners.TestDetailsAdapterListener;
import com.fenrovio.Listeners.TestDetailsListener;
import com.fenrovio.Listeners.TickClickInterface;
import com.fenrovio.Listeners.TickUndoClickInterface;
import com.fenrovio.Models.Audio;
import com.fenrovio.Models.SpinnerchapterlistModel;
import com.fenrovio.Models.TestDetails.Page;
import com.fenrovio.Models.TestDetails.Verse;
import com.fenrovio.R;

import java.util.List;

public class TestDetailsViewPagerFragment extends BaseFragment implements TestDetailsAdapter.ClickInterface,
        AudioListner {
    private RecyclerView.LayoutManager layoutManager;
    private TestDetailsAdapter testDetailsAdapter;
    private ProgressDialog pdLoading;
    private RecyclerView testRecycleView;
    /**
     * imageClicked becomes true when the parent turns the audio switch on for this page;
     * updateDelay resets it and invisibleeyeclick to false 500 ms after an audio hand-off.
     */
    private boolean imageClicked, invisibleeyeclick;
    private TestDetailsAdapterListener testDetailsAdapterListener;
    private TestDetailsListener testDetailsListener;
    private List<Verse> verse;

    /**
     * Verse index to scroll to; the next-verse click sets it, and it is read when the delayed
     * scroll in onUpdate fires.
     */
    private int scrollPos = 0;
    /**
     * Page index given by the parent; it goes to the adapter and is passed along with both
     * listeners registered on the parent.
     */
    private int adapterPos = 0;
    private AllAudioListner allAudioListner;
    private TestDetailsFragment testDetailsFragment;
    private EyeClickInterface callback;
    private TickClickInterface tickClickInterface;
    private TickUndoClickInterface tickUndoClickInterface;
    private EyeScoreClickInterface eyeScoreClickInterface;
    private EyeUndoClickInterface eyeUndoClickInterface;
    private EyePositionListener eyePositionListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_details_view_pager, container, false);
        mainfunction(view, savedInstanceState);
        return view;
    }

    /**
     * For the system only: a page it restores has no collaborators, and TestDetailsFragment drops
     * it before its view is made.
     */
    public TestDetailsViewPagerFragment() {
    }

    /**
     * Collaborators come only through this constructor; every callback here is used without a
     * null check.
     */
    public TestDetailsViewPagerFragment(
            TestDetailsAdapterListener testDetailsAdapterListener,
            TestDetailsListener testDetailsListener, List<Verse> verse,
            TestDetailsFragment testDetailsFragment, EyeClickInterface callback,
            TickClickInterface tickClickInterface, int adapterPos,
            EyeScoreClickInterface eyeScoreClickInterface, TickUndoClickInterface tickUndoClickInterface,
            EyeUndoClickInterface eyeUndoClickInterface) {
        this.testDetailsAdapterListener = testDetailsAdapterListener;
        this.testDetailsListener = testDetailsListener;
        this.verse = verse;
        this.testDetailsFragment = testDetailsFragment;
        this.callback = callback;
        this.tickClickInterface = tickClickInterface;
        this.tickUndoClickInterface = tickUndoClickInterface;
        this.eyeScoreClickInterface = eyeScoreClickInterface;
        this.eyeUndoClickInterface = eyeUndoClickInterface;
        this.adapterPos = adapterPos;
    }

    /**
     * Called from onCreateView; it builds the adapter first and then registers listeners on the
     * parent, so the parent can only drive this page once its view exists.
     */
    public void mainfunction(View mFragmentView, Bundle savedInstanceState) {
        testRecycleView = mFragmentView.findViewById(R.id.testDetailRecycler);
        // The host activity must implement AllAudioListner, or this cast throws ClassCastException
        // when the view is created.
        allAudioListner = (AllAudioListner) getActivity();

        // Each anonymous wrapper reads its field at call time and forwards the adapter's position
        // or undo flag unchanged to the listener the parent supplied.
        testDetailsAdapter = new TestDetailsAdapter(this, this, getContext(), verse,
                this, new EyeClickInterface() {
            @Override
            public void highestEyeClickedPosition(int highestEyeClickedPos) {
                callback.highestEyeClickedPosition(highestEyeClickedPos);
            }
        }, new TickClickInterface() {
            @Override
            public void TickClickedPosition(int highestTickClickedPos) {
                tickClickInterface.TickClickedPosition(highestTickClickedPos);
            }
        }, adapterPos, new EyeScoreClickInterface() {
            @Override
            public void eyeClickedPosition(int highestTickClickedPos) {
                eyeScoreClickInterface.eyeClickedPosition(highestTickClickedPos);
            }
        }, new TickUndoClickInterface() {
            @Override
            public void tickUndoClickInterface(boolean tickUndoClick) {
                tickUndoClickInterface.tickUndoClickInterface(tickUndoClick);
            }
        }, new EyeUndoClickInterface() {
            @Override
            public void eyeUndoClickInterface(boolean eyeUndoClick) {
                eyeUndoClickInterface.eyeUndoClickInterface(eyeUndoClick);
            }
        });
        // A grid with a span count of 1 lays the rows out like a vertical list.
        testRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        testRecycleView.setAdapter(testDetailsAdapter);
        // Built here with the please-wait text but shown only in dataaudipassing.
        pdLoading = new ProgressDialog(getContext());
        pdLoading.setMessage(getResources().getString(R.string.please_wait));

        testDetailsFragment.setSwitchInterface(new SwitchListener() {
            @Override
            public void onSwitch(boolean firstSwitch, boolean middleSwitch, boolean lastSwitch, boolean audiSwitch) {
                // Writes the same four flags on every verse of this page; the list does not redraw
                // until the parent calls onUpdate.
                for (int i = 0; i < verse.size(); i++) {
                    verse.get(i).setFirstSwitch(firstSwitch);
                    verse.get(i).setMiddleSwitch(middleSwitch);
                    verse.get(i).setLastSwitch(lastSwitch);
                    verse.get(i).setAudioSwitch(audiSwitch);
                    // With an empty verse list no flag is written and imageClicked keeps its old
                    // value.
                    if (audiSwitch)
                        imageClicked = true;
                }
            }

            @Override
            public void onUpdate() {
                testDetailsAdapter.notifyDataSetChanged();
            }
        }, adapterPos);

        testDetailsFragment.setVerseInterface(new NextVerseClickListener() {
            @Override
            public void onClick(Page page, final int position) {
                // Remembered so the delayed scroll in onUpdate moves to this verse.
                scrollPos = position;
                for (int i = 0; i < page.getVerse().size(); i++) {
                    // The body runs once per verse on the page but acts only on the verse at
                    // position, marking its eye and notifying eyePositionListener. Any exception
                    // is swallowed, such as a position past the end of the list or no listener set
                    // through setEyePositionInterface.
                    try {
                        page.getVerse().get(position).setEyeClicked(true);
                        eyePositionListener.onEyePosition(position);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onUpdate() {
                testDetailsAdapter.notifyDataSetChanged();
                // Scroll once the list has had time to redraw
                new CountDownTimer(300, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // Uses scrollPos as it stands when the timer ends, about 300 ms after the
                        // refresh; onTick does nothing.
                        testRecycleView.getLayoutManager().scrollToPosition(scrollPos);
                    }
                }.start();
            }
        }, adapterPos);
    }

    /**
     * Must be called before a next-verse click for the eye position to reach a listener.
     */
    public void setEyePositionInterface(EyePositionListener eyePositionListener) {
        this.eyePositionListener = eyePositionListener;
    }

    @Override
    public void progress() {

    }

    @Override
    public void fetchjuzaudio(String url, List<SpinnerchapterlistModel> listings, String verseminLimit, String versemaxLimit, String chapterName, String chapterId) {

    }

    /**
     * Relays the recording count to the adapter listener supplied by the parent.
     */
    @Override
    public void onCount(int testRecodingCount) {
        testDetailsAdapterListener.passCount(testRecodingCount);
    }

    @Override
    public void fetchaudio(String url, String chapterid, String chaptername, String chapterno, String verseminLimit, String versemaxLimit) {

    }

    @Override
    public void fetchingaudiofailure() {

    }

    /**
     * Passes "1" as the verse to look for, so the list is handed on only if some entry's ayat
     * number equals "1", ignoring case.
     */
    @Override
    public void audioList(List<Audio> audio) {
        dataaudipassing(audio, "1");

    }

    /**
     * Does nothing for a null or empty list or when the fragment is detached. Otherwise it shows
     * the progress dialog and, on the UI thread, forwards the list to the activity if any entry's
     * ayat number matches sVerseMinLimit, or shows a toast that no data is available. For example,
     * entries numbered "3" and "4" with sVerseMinLimit "1" give the toast.
     */
    @Override
    public void dataaudipassing(List<Audio> audio, String sVerseMinLimit) {
        if (audio != null && audio.size() > 0 && getActivity() != null) {
            pdLoading.show();
            getActivity().runOnUiThread(() -> {
                boolean verseDataAvailable = false;
                for (int j = 0; j < audio.size(); j++) {
                    if (audio.get(j).getAyat_no().equalsIgnoreCase(sVerseMinLimit)) {
                        verseDataAvailable = true;
                        break;
                    }
                }
                if (verseDataAvailable) {
                    allAudioListner.dataAudiPassing(audio, "sura", "Verse");
                } else {
                    Toast.makeText(getContext(), "No Data Available", Toast.LENGTH_SHORT).show();
                }
                // Each updateDelay call schedules its own dismissal and flag reset 500 ms later.
                updateDelay();
            });
            updateDelay();
        }
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so the caller must be on a
     * thread that has one, here the main thread. After 500 ms it closes pdLoading and clears both
     * click flags.
     */
    void updateDelay() {
        new Handler().postDelayed(() -> {
            pdLoading.dismiss();
            imageClicked = false;
            invisibleeyeclick = false;
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
