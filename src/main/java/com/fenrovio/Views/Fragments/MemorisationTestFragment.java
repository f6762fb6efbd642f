/*
 * Runs a verse memorization test over a chosen range of chapters and verses. onCreate reads the
 * hint mode, test type, flow and range from the arguments. onViewCreated binds the views and asks
 * the chapters controller for the chapter list; setChaptersList then resolves the two boundary
 * chapters and asks the test controller for the verses in that range. setMemorizationAudioList
 * stores those verses and startTest begins at index 0, shuffling them in random flow while keeping
 * an ordered copy. The next and previous buttons move testCount, findSequenceCount maps the
 * current verse back into the ordered copy and skips verses without a usable neighbour, and
 * showHide fills the views and drives a blinking loop on the shared handler.
 */
package com.fenrovio.Views.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.MemorizationFragmentController;
import com.fenrovio.Controllers.MemorizationTestFragmentController;
import com.fenrovio.Listeners.MemorizationDashboardListener;
import com.fenrovio.Listeners.MemorizationTestListener;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.Models.VerseAudio;
import com.fenrovio.R;
import com.fenrovio.Views.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MemorisationTestFragment extends BaseFragment implements MemorizationTestListener, MemorizationDashboardListener {
	/**
	 * The hint mode is stored under this key string, so callers must put it in the arguments
	 * through this constant and not through a literal copied from its name.
	 */
	public static String PARAM_HINT = "PARAM_RECITER_ID";
	public static String PARAM_TYPE = "PARAM_TYPE";
	public static String PARAM_FLOW = "PARAM_FLOW";
	public static String PARAM_CHAPTER_ID_ONE = "PARAM_CHAPTER_ID_ONE";
	public static String PARAM_CHAPTER_ID_TWO = "PARAM_CHAPTER_ID_TWO";
	public static String PARAM_VERSE_ONE = "PARAM_VERSE_ONE";
	public static String PARAM_VERSE_TWO = "PARAM_VERSE_TWO";

	private String hint;
	private String testType;
	private String flow;
	private String chapterIdOne;
	private String chapterIdTwo;
	/**
	 * The "1" defaults survive only when the fragment has no arguments at all; with arguments,
	 * Bundle.getString returns null for a missing key and overwrites them.
	 */
	private String verseOne = "1";
	private String verseTwo = "1";

	private String[] flowArray;
	private List<ChapterList> chaptersList;
	private ChapterList chapterOne;
	private ChapterList chapterTwo;

	private ProgressBar progressBar;

	private TextView flowTypeTxtVw;
	private TextView testTypeTxtVw;
	private TextView selectedVerseTxtVw;
	private TextView hintTxtVw;
	private TextView suraTxtVw;
	private TextView ayatTxtVw;
	private TextView arabicTxtVw;
	private TextView translationTxtTxtVw;
	private TextView translationTxtVw;
	private TextView sura2TxtVw;
	private TextView ayat2TxtVw;
	private TextView arabic2TxtVw;
	private TextView translation2TxtVw;
	private TextView noHint1TxtVw;
	private TextView noHint2TxtVw;
	private Group suraVerseGroup;
	private Group suraVerse2Group;

	private TextView showTxtVw;
	private ConstraintLayout constraintLayoutBottom;
	private ConstraintLayout constraintLayoutTop;
	private Button previousBtn;
	private Button nextBtn;

	/**
	 * Verses of the selected range in test order; in random flow startTest shuffles this list in
	 * place, and testCount indexes into it.
	 */
	private List<VerseAudio> memorizationAudioList;

	private Handler handler;
	private Runnable mUpdateTimeTask;
	/**
	 * Index of the verse now under test in memorizationAudioList; the buttons, startTest and
	 * findSequenceCount all move it.
	 */
	private int testCount = 0;

	/**
	 * Copy of the verse list in its received order, taken before the shuffle; neighbouring verses
	 * for the before and after tests are read from it through sequenceCount.
	 */
	private List<VerseAudio> sequentialAudioList;
	/**
	 * Set by onBackPressed so that a fetch failure reported after leaving shows no toast.
	 */
	private boolean isCanceled = false;

	/**
	 * Both flags are recomputed by findSequenceCount from the ordered copy, and showHide reads
	 * them to show dashes or skip verses at chapter edges.
	 */
	private boolean isLastAyatInChapter = false;
	private boolean isFirstAyatInChapter = false;
	/**
	 * Position of the current verse in sequentialAudioList; it is only updated when a match is
	 * found, so otherwise it keeps its previous value.
	 */
	private int sequenceCount = 0;
	/**
	 * Direction of the last move, telling findSequenceCount whether to skip a verse by stepping
	 * forward or backward.
	 */
	private boolean isNext = true;
	private final MemorizationFragmentController memorizationFragmentController = new MemorizationFragmentController(getActivity(), this);
	private final MemorizationTestFragmentController memorizationTestFragmentController = new MemorizationTestFragmentController(getActivity(), this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without an arguments bundle, hint, testType and flow stay null, and later equals calls
		// on them rely on arguments having been supplied.
		if (getArguments() != null) {
			hint = getArguments().getString(PARAM_HINT);
			testType = getArguments().getString(PARAM_TYPE);
			flow = getArguments().getString(PARAM_FLOW);
			chapterIdOne = getArguments().getString(PARAM_CHAPTER_ID_ONE);
			chapterIdTwo = getArguments().getString(PARAM_CHAPTER_ID_TWO);
			verseOne = getArguments().getString(PARAM_VERSE_ONE);
			verseTwo = getArguments().getString(PARAM_VERSE_TWO);
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.memorisation_fragment, container, false);
	}

	@Override
	public void onDestroyView() {
		// Drops every pending blink runnable, because that runnable reposts itself forever and
		// would otherwise keep changing views of a destroyed layout.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Only the length of this array is used, as a guard in startTest.
		flowArray = getResources().getStringArray(R.array.flow);

		selectedVerseTxtVw = view.findViewById(R.id.selectedVerseTxtVw);
		flowTypeTxtVw = view.findViewById(R.id.flowTypeTxtVw);
		testTypeTxtVw = view.findViewById(R.id.testTypeTxtVw);
		hintTxtVw = view.findViewById(R.id.hintTxtVw);
		suraTxtVw = view.findViewById(R.id.suraTxtVw);
		ayatTxtVw = view.findViewById(R.id.ayatTxtVw);
		arabicTxtVw = view.findViewById(R.id.arabicTxtVw);
		translationTxtVw = view.findViewById(R.id.translationTxtVw);
		translationTxtTxtVw = view.findViewById(R.id.translationTxtTxtVw);
		sura2TxtVw = view.findViewById(R.id.sura2TxtVw);
		ayat2TxtVw = view.findViewById(R.id.ayat2TxtVw);
		arabic2TxtVw = view.findViewById(R.id.arabic2TxtVw);
		translation2TxtVw = view.findViewById(R.id.translation2TxtVw);

		progressBar = view.findViewById(R.id.progressBar);

		previousBtn = view.findViewById(R.id.previousBtn);
		showTxtVw = view.findViewById(R.id.showTxtVw);
		constraintLayoutBottom = view.findViewById(R.id.constraintLayoutBottom);
		constraintLayoutTop = view.findViewById(R.id.constraintLayoutTop);
		noHint1TxtVw = view.findViewById(R.id.noHint1TxtVw);
		noHint2TxtVw = view.findViewById(R.id.noHint2TxtVw);
		suraVerseGroup = view.findViewById(R.id.suraVerseGroup);
		suraVerse2Group = view.findViewById(R.id.suraVerse2Group);

		// A single handler carries the blink loop, so showHide can cancel the previous loop with
		// removeCallbacksAndMessages before starting another.
		handler = new Handler();
		nextBtn = view.findViewById(R.id.nextBtn);

		previousBtn.setOnClickListener(view1 -> {
			// Nothing happens before the verse list has arrived or while at index 0; in random
			// flow the backward skip in findSequenceCount may move further back past verses
			// without a neighbour.
			if (memorizationAudioList != null && testCount > 0) {
				testCount--;
				// isNext is set to false first so that findSequenceCount skips unsuitable verses
				// by stepping backward, not forward.
				if (flow.equals(getString(R.string.random))) {
					isNext = false;
					findSequenceCount();
				}
				setTestValues();
			}
		});

		// Moves to the next verse. In random flow it lets findSequenceCount skip onward, and once
		// past the end it shows a dialog offering a restart.
		nextBtn.setOnClickListener(view12 -> {
			if (memorizationAudioList != null) {
				testCount++;
				if (flow.equals(getString(R.string.random))) {
					isNext = true;
					findSequenceCount();
				}
				// findSequenceCount may have pushed testCount to the list size or beyond, which is
				// why the bound is checked only after skipping.
				if (testCount < memorizationAudioList.size()) {
					setTestValues();
				} else {
					// testCount is pulled back by one to the last valid index, so that pressing
					// previous from the dialog state still works. For example, with 5 verses it
					// goes from 5 to 4.
					if (testCount > 0) {
						testCount = testCount - 1;
					}
					// Confirming restarts from index 0 with the same shuffled order, because
					// startTest reshuffles only while sequentialAudioList is empty; declining
					// leaves the screen through the activity's back handling.
					MessageDialog messageDialog = new MessageDialog(confirmed -> {
						if (confirmed) {
							startTest();
						} else {
							if (getActivity() != null) {
								getActivity().onBackPressed();
							}
						}
					});
					Bundle bundle = new Bundle();
					bundle.putString("PARAM_MESSAGE", getString(R.string.no_move_verse_to_show));
					messageDialog.setArguments(bundle);
					messageDialog.show(getChildFragmentManager(), "MessageDialog");
				}
			}
		});

		// The label doubles as the state: its text is compared with the show string to decide the
		// direction, and setTestValues resets it to show on every new verse.
		showTxtVw.setOnClickListener(view13 -> {
			if (getContext() != null && memorizationAudioList != null) {
				if (showTxtVw.getText().equals(getString(R.string.show))) {
					showTxtVw.setText(getString(R.string.hide));
					showHide(true);
				} else {
					showTxtVw.setText(getString(R.string.show));
					showHide(false);
				}
			}
		});

		// Called last, so that every view field is bound before any callback can reach
		// setTestValues or showHide.
		getChaptersList();
	}

	/**
	 * Uses the controller's cached chapter list when it has entries. Otherwise it starts
	 * fetchChaptersList if a network is available, and setChaptersList, this fragment's listener
	 * callback, continues the flow.
	 */
	private void getChaptersList() {
		/*
		 * call API if values not available
		 * */
		chaptersList = memorizationFragmentController.getChaptersList();
		// A null or empty cache counts as missing; without a network only a toast is shown and the
		// test never starts.
		if (chaptersList == null || chaptersList.isEmpty()) {
			if (isNetworkAvailable()) {
				memorizationFragmentController.fetchChaptersList();
			} else {
				Toast.makeText(getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
			}
		} else {
			setChaptersList(chaptersList);
		}
	}

	@Override
	public void setChaptersList(List<ChapterList> chaptersList) {
		if (getContext() != null) {
			this.chaptersList = chaptersList;
			if (!this.chaptersList.isEmpty()) {
				// When the first entry's name equals this fixed Malayalam title, that entry is
				// removed before searching, so it can never be picked as a boundary chapter.
				if (this.chaptersList.get(0).getChapter_name().equals("മുഖവുര ")) {
					this.chaptersList.remove(0);
				}

				// Surah numbers are compared without regard to case against both argument ids;
				// both ids may match the same chapter when the range lies inside one chapter.
				for (int i = 0; i < this.chaptersList.size(); i++) {
					if (this.chaptersList.get(i).getSurah_no().equalsIgnoreCase(chapterIdOne)) {
						this.chapterOne = this.chaptersList.get(i);
					}

					if (this.chaptersList.get(i).getSurah_no().equalsIgnoreCase(chapterIdTwo)) {
						this.chapterTwo = this.chaptersList.get(i);
					}
				}

				// getPracticeAudioList reads the surah number of both chapterOne and chapterTwo,
				// so it relies on both ids having matched an entry above.
				getPracticeAudioList();
			}
		}
	}

	public void showProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	public void hideProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * The progress bar stays visible until setMemorizationAudioList or fetchingFailure hides it.
	 */
	private void getPracticeAudioList() {
		showProgress();
		memorizationTestFragmentController.fetchMemorizationAudioList(chapterOne.getSurah_no(), chapterTwo.getSurah_no(), verseOne, verseTwo);
	}

	@Override
	public void fetchingFailure() {
		// After onBackPressed has set isCanceled, a late failure leaves the progress bar and shows
		// no toast.
		if (getContext() != null && !isCanceled) {
			hideProgress();
			Toast.makeText(getContext(), getString(R.string.network_not_found), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void setMemorizationAudioList(List<VerseAudio> memorizationAudioList) {
		if (getContext() != null) {
			hideProgress();
			if (memorizationAudioList != null && !memorizationAudioList.isEmpty()) {
				this.memorizationAudioList = memorizationAudioList;
				startTest();
			}
		}
	}

	/**
	 * Marks the fragment as canceled before stopping the fetch, so that a failure callback raised
	 * by stopping is silenced by fetchingFailure.
	 */
	public void onBackPressed() {
		if (memorizationTestFragmentController != null) {
			isCanceled = true;
			memorizationTestFragmentController.stopFetchMemorizationListData();
		}
	}

	/**
	 * Resets to the first verse; used on the first load and again when the end-of-list dialog is
	 * confirmed.
	 */
	public void startTest() {
		if (getContext() != null) {
			if (flowArray.length > 0 && flow.equals(getString(R.string.random))) {
				// The ordered copy is made before the in-place shuffle, and only once: later
				// restarts keep both the copy and the shuffled order.
				if (sequentialAudioList == null || sequentialAudioList.isEmpty()) {
					sequentialAudioList = new ArrayList<>();
					sequentialAudioList.addAll(memorizationAudioList);
					Collections.shuffle(memorizationAudioList);
				}
			}

			// In random flow the forward search may move testCount past verses whose neighbour is
			// unavailable before the first one is shown.
			testCount = 0;
			if (flow.equals(getString(R.string.random))) {
				isNext = true;
				findSequenceCount();
			}
			setTestValues();
		}
	}

	/**
	 * Finds where the current verse sits in the ordered copy and sets the chapter-edge flags. In
	 * random flow it then moves testCount in the isNext direction, recursing until it finds a
	 * verse that has the neighbour the test type needs, or until testCount leaves the list.
	 */
	public void findSequenceCount() {
		// The flags are cleared on every call, so a verse not found below is treated as lying
		// inside a chapter.
		isFirstAyatInChapter = false;
		isLastAyatInChapter = false;

		// A verse is matched by both ayat and surah number, because the same ayat number occurs in
		// several chapters.
		if (flow.equals(getString(R.string.random)) && memorizationAudioList.size() > testCount) {
			// locate the current shuffled verse in the original order
			for (int i = 0; i < sequentialAudioList.size(); i++) {
				if (sequentialAudioList.get(i).getAyat_no().equals(memorizationAudioList.get(testCount).getAyat_no())
						&& sequentialAudioList.get(i).getSurah_no().equals(memorizationAudioList.get(testCount).getSurah_no())) {
					sequenceCount = i;
					// The last entry of the whole list is never flagged here, because it has no
					// next entry; the after test handles that verse through sequenceCount instead.
					if (sequentialAudioList.size() > (i + 1) && !sequentialAudioList.get(i).getSurah_no().equals(sequentialAudioList.get(i + 1).getSurah_no())) {
						isLastAyatInChapter = true;
					}

					// Index 0 is never flagged here; the before test skips it through the
					// sequenceCount == 0 check.
					if (i > 0 && !sequentialAudioList.get(i).getSurah_no().equals(sequentialAudioList.get(i - 1).getSurah_no())) {
						isFirstAyatInChapter = true;
					}
				}
			}
		}

		// Recursion ends once testCount reaches the list size, which the next button then treats
		// as the end of the test.
		if (testCount < memorizationAudioList.size() && flow.equals(getString(R.string.random))) {
			// Skips a verse that has no neighbour at all. With ordered verses [2:5, 2:6, 3:1], a
			// before test cannot use 2:5 (index 0), and an after test cannot use 3:1 (index 2 =
			// size - 1).
			if (((testType.equals(getString(R.string.recite_the_verse_before)) && sequenceCount == 0)) || (testType.equals(getString(R.string.recite_the_verse_after)) && sequenceCount == memorizationAudioList.size() - 1)) {
				// Each skip moves one step in the current direction and runs the search again for
				// the new index.
				if (isNext) {
					testCount++;
				} else {
					// Going backwards stops at index 0, and from there the search turns forward.
					if (testCount > 0) {
						testCount = testCount - 1;
					} else {
						isNext = true;
					}
				}
				findSequenceCount();
			} else if (hint.equals(getString(R.string.no_hint)) && ((testType.equals(getString(R.string.recite_the_verse_before)) && isFirstAyatInChapter) || (testType.equals(getString(R.string.recite_the_verse_after)) && isLastAyatInChapter))) {
				if (isNext) {
					testCount++;
				} else {
					if (testCount > 0) {
						testCount = testCount - 1;
					} else {
						isNext = true;
					}
				}
				findSequenceCount();
			}
		}
	}

	/**
	 * Refreshes the header texts and the previous button for the current verse, then shows it in
	 * its hidden state; it does nothing when testCount is out of range.
	 */
	public void setTestValues() {
		if (memorizationAudioList.size() > testCount) {
			constraintLayoutTop.setVisibility(View.VISIBLE);
			constraintLayoutBottom.setVisibility(View.VISIBLE);
			showTxtVw.setText(getString(R.string.show));
			String flowType = "Flow type: " + flow;
			String testTypeStr = "Test type: " + testType;
			// Builds the range header from both boundary chapters; chapters 2 and 3 with verses 5
			// and 10 give "Selected range: 2:5-3:10".
			String selectedVerse = "Selected range: " + chapterOne.getSurah_no() + ":" + verseOne + "-" + chapterTwo.getSurah_no() + ":" + verseTwo;

			selectedVerseTxtVw.setText(selectedVerse);
			flowTypeTxtVw.setText(flowType);
			testTypeTxtVw.setText(testTypeStr);

			// Previous is disabled at the first verse, and for the after test type also at index
			// 1, in either flow.
			if (testCount == 0 || (testType.equals(getString(R.string.recite_the_verse_after)) && testCount == 1)) {
				previousBtn.setEnabled(false);
				previousBtn.setClickable(false);
			} else {
				previousBtn.setEnabled(true);
				previousBtn.setClickable(true);
			}
			// Every new verse starts hidden, matching the show label set above.
			showHide(false);
		}
	}

	/**
	 * Fills the two verse slots for the current test type and hint mode; true reveals the verse to
	 * recite, false keeps it hidden or shows only the hint. In both random and non-random flow the
	 * recite-the-verse type works on the first slot and hides the bottom layout; in non-random
	 * flow that is the only test type this method updates.
	 */
	public void showHide(boolean isShowCliked) {
		// Cancels any running blink loop first, so that switching verse or show state never leaves
		// two loops toggling the groups.
		handler.removeCallbacksAndMessages(null);
		if (isShowCliked) {
			// Revealed state: the verse to recite is shown in full, and for the before and after
			// types its slot blinks.
			if (flow.equals(getString(R.string.random))) {
				if (testType.equals(getString(R.string.recite_the_verse))) {
					hintTxtVw.setText("ما قبل");
					hintTxtVw.setVisibility(View.GONE);
					if (memorizationAudioList.size() > testCount) {
						suraTxtVw.setText(memorizationAudioList.get(testCount).getSurah_no());
						ayatTxtVw.setText(memorizationAudioList.get(testCount).getAyat_no());
					}

					constraintLayoutBottom.setVisibility(View.GONE);
					if (hint.equals(getString(R.string.no_hint))) {
						if (memorizationAudioList.size() > testCount) {
							arabicTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
						}

						arabicTxtVw.setVisibility(View.VISIBLE);
						noHint1TxtVw.setVisibility(View.GONE);
					} else if (hint.equals(getString(R.string.show_part_of_verse))) {
						if (memorizationAudioList.size() > testCount) {
							arabicTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
						}
					} else if (hint.equals(getString(R.string.show_translation))) {
						if (memorizationAudioList.size() > testCount) {
							arabicTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
							arabicTxtVw.setVisibility(View.VISIBLE);
							translationTxtVw.setVisibility(View.VISIBLE);
							translationTxtTxtVw.setVisibility(View.VISIBLE);
							translationTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_malayalam_new());
						}
					}
				} else if (testType.equals(getString(R.string.recite_the_verse_after))) {
					// After test: the first slot holds the current verse, or dashes when it is the
					// last verse of its chapter, and the second slot holds the next verse in the
					// ordered copy.
					hintTxtVw.setText("ما بعد");
					hintTxtVw.setVisibility(View.VISIBLE);
					// The dashes only replace the numbers and text of the first slot; the second
					// slot still reads index sequenceCount + 1 when one exists.
					if (isLastAyatInChapter) {
						if (memorizationAudioList.size() > testCount) {
							suraTxtVw.setText(getString(R.string.dashe));
							ayatTxtVw.setText(getString(R.string.dashe));
						}
					} else {
						if (memorizationAudioList.size() > testCount) {
							suraTxtVw.setText(memorizationAudioList.get(testCount).getSurah_no());
							ayatTxtVw.setText(memorizationAudioList.get(testCount).getAyat_no());
						}
					}
					// The guard leaves the second slot unchanged when the current verse is the
					// last entry of the ordered copy.
					if (sequentialAudioList.size() > (sequenceCount + 1)) {
						sura2TxtVw.setText(sequentialAudioList.get(sequenceCount + 1).getSurah_no());
						ayat2TxtVw.setText(sequentialAudioList.get(sequenceCount + 1).getAyat_no());
					}

					// Each hint mode reveals the full next verse; only no-hint also swaps its
					// placeholder for the Arabic text.
					if (hint.equals(getString(R.string.no_hint))) {
						if (isLastAyatInChapter) {
							arabicTxtVw.setText(getString(R.string.dashes));
						} else {
							if (memorizationAudioList.size() > testCount) {
								arabicTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
							}
						}

						if (sequentialAudioList.size() > (sequenceCount + 1)) {
							arabic2TxtVw.setText(sequentialAudioList.get(sequenceCount + 1).getMeaning_arabic());
							arabic2TxtVw.setVisibility(View.VISIBLE);
							noHint2TxtVw.setVisibility(View.GONE);
						}
					} else if (hint.equals(getString(R.string.show_part_of_verse))) {
						if (isLastAyatInChapter) {
							arabicTxtVw.setText(getString(R.string.dashes));
						} else {
							if (memorizationAudioList.size() > testCount) {
								arabicTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
							}
						}

						if (sequentialAudioList.size() > (sequenceCount + 1)) {
							arabic2TxtVw.setText(sequentialAudioList.get(sequenceCount + 1).getMeaning_arabic());
						}
					} else if (hint.equals(getString(R.string.show_translation))) {
						if (isLastAyatInChapter) {
							arabicTxtVw.setText(getString(R.string.dashes));
						} else {
							if (memorizationAudioList.size() > testCount) {
								arabicTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
							}
						}


						if (sequentialAudioList.size() > (sequenceCount + 1)) {
							arabic2TxtVw.setText(sequentialAudioList.get(sequenceCount + 1).getMeaning_arabic());
							arabic2TxtVw.setVisibility(View.VISIBLE);
							translation2TxtVw.setText(sequentialAudioList.get(sequenceCount + 1).getMeaning_malayalam_new());
							translation2TxtVw.setVisibility(View.GONE);
						}
					}

					// blink the verse to recite
					mUpdateTimeTask = () -> {
						// Blinks the slot of the verse to recite: the group is visible for 1000 ms
						// and hidden for 200 ms, repeating. The first toggle comes 200 ms after
						// posting.
						if (suraVerse2Group.getVisibility() == View.VISIBLE) {
							suraVerse2Group.setVisibility(View.INVISIBLE);
							handler.postDelayed(mUpdateTimeTask, 200);
						} else {
							suraVerse2Group.setVisibility(View.VISIBLE);
							handler.postDelayed(mUpdateTimeTask, 1000);
						}
					};
					handler.postDelayed(mUpdateTimeTask, 200);
				} else if (testType.equals(getString(R.string.recite_the_verse_before))) {
					// Before test: the slots are mirrored. The first slot holds the preceding
					// verse from the ordered copy (sequenceCount - 1), the second holds the
					// current verse, and the first slot blinks.
					hintTxtVw.setText("ما قبل");
					hintTxtVw.setVisibility(View.VISIBLE);
					// The second slot is made visible here, so a group left invisible by an
					// earlier after-test blink does not stay hidden.
					if (sequentialAudioList.size() > (sequenceCount - 1)) {
						suraTxtVw.setText(sequentialAudioList.get(sequenceCount - 1).getSurah_no());
						ayatTxtVw.setText(sequentialAudioList.get(sequenceCount - 1).getAyat_no());
					}

					if (memorizationAudioList.size() > testCount) {
						sura2TxtVw.setText(memorizationAudioList.get(testCount).getSurah_no());
						ayat2TxtVw.setText(memorizationAudioList.get(testCount).getAyat_no());
						suraVerse2Group.setVisibility(View.VISIBLE);
					}

					if (hint.equals(getString(R.string.no_hint))) {
						if (sequentialAudioList.size() > (sequenceCount - 1)) {
							arabicTxtVw.setText(sequentialAudioList.get(sequenceCount - 1).getMeaning_arabic());
							arabicTxtVw.setVisibility(View.VISIBLE);
							noHint1TxtVw.setVisibility(View.GONE);
						}

						if (memorizationAudioList.size() > testCount) {
							arabic2TxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
						}
					} else if (hint.equals(getString(R.string.show_part_of_verse))) {
						if (sequentialAudioList.size() > (sequenceCount - 1)) {
							arabicTxtVw.setText(sequentialAudioList.get(sequenceCount - 1).getMeaning_arabic());
						}

						if (memorizationAudioList.size() > testCount) {
							arabic2TxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
						}
					} else if (hint.equals(getString(R.string.show_translation))) {
						if (sequentialAudioList.size() > (sequenceCount - 1)) {
							arabicTxtVw.setText(sequentialAudioList.get(sequenceCount - 1).getMeaning_arabic());
							arabicTxtVw.setVisibility(View.VISIBLE);
							translationTxtVw.setText(sequentialAudioList.get(sequenceCount - 1).getMeaning_malayalam_new());
							translationTxtVw.setVisibility(View.GONE);
						}

						if (memorizationAudioList.size() > testCount) {
							arabic2TxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
						}
					}

					// Same self-reposting blink as the after test, but on the first slot group,
					// holding the preceding verse that is to be recited.
					mUpdateTimeTask = () -> {
						if (suraVerseGroup.getVisibility() == View.VISIBLE) {
							suraVerseGroup.setVisibility(View.INVISIBLE);
							handler.postDelayed(mUpdateTimeTask, 200);
						} else {
							suraVerseGroup.setVisibility(View.VISIBLE);
							handler.postDelayed(mUpdateTimeTask, 1000);
						}
					};
					handler.postDelayed(mUpdateTimeTask, 200);
				}
			} else {
				// Non-random flow reveals the current verse exactly as the random branch does for
				// this type.
				if (testType.equals(getString(R.string.recite_the_verse))) {
					hintTxtVw.setText("ما قبل");
					hintTxtVw.setVisibility(View.GONE);
					if (memorizationAudioList.size() > testCount) {
						suraTxtVw.setText(memorizationAudioList.get(testCount).getSurah_no());
						ayatTxtVw.setText(memorizationAudioList.get(testCount).getAyat_no());
					}

					constraintLayoutBottom.setVisibility(View.GONE);
					if (hint.equals(getString(R.string.no_hint))) {
						if (memorizationAudioList.size() > testCount) {
							arabicTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
						}

						arabicTxtVw.setVisibility(View.VISIBLE);
						noHint1TxtVw.setVisibility(View.GONE);
					} else if (hint.equals(getString(R.string.show_part_of_verse))) {
						if (memorizationAudioList.size() > testCount) {
							arabicTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
						}
					} else if (hint.equals(getString(R.string.show_translation))) {
						if (memorizationAudioList.size() > testCount) {
							arabicTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
							arabicTxtVw.setVisibility(View.VISIBLE);
							translationTxtVw.setVisibility(View.VISIBLE);
							translationTxtTxtVw.setVisibility(View.VISIBLE);
							translationTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_malayalam_new());
						}
					}
				}
			}
		} else {
			// Hidden state: the verse to recite is replaced by a placeholder, part of the verse or
			// its translation, depending on the hint mode.
			if (flow.equals(getString(R.string.random))) {
				if (testType.equals(getString(R.string.recite_the_verse))) {
					hintTxtVw.setVisibility(View.GONE);
					if (memorizationAudioList.size() > testCount) {
						suraTxtVw.setText(memorizationAudioList.get(testCount).getSurah_no());
						ayatTxtVw.setText(memorizationAudioList.get(testCount).getAyat_no());
					}

					constraintLayoutBottom.setVisibility(View.GONE);
					// No hint hides the Arabic text behind the placeholder view while still
					// loading the text, so revealing only has to switch visibility.
					if (hint.equals(getString(R.string.no_hint))) {
						if (memorizationAudioList.size() > testCount) {
							arabicTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
						}

						// The show_part_of_verse branch below changes text but not visibility, so
						// it shows the Arabic view in whatever visibility state it already has.
						arabicTxtVw.setVisibility(View.GONE);
						noHint1TxtVw.setVisibility(View.VISIBLE);
					} else if (hint.equals(getString(R.string.show_part_of_verse))) {
						if (memorizationAudioList.size() > testCount) {
							// The hint is a short prefix from getPartOfVerse, not the full text.
							arabicTxtVw.setText(getPartOfVerse(memorizationAudioList.get(testCount).getMeaning_arabic()));
						}
					} else if (hint.equals(getString(R.string.show_translation))) {
						if (memorizationAudioList.size() > testCount) {
							arabicTxtVw.setVisibility(View.GONE);
							translationTxtTxtVw.setVisibility(View.VISIBLE);
							translationTxtVw.setVisibility(View.VISIBLE);
							translationTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_malayalam_new());
						}
					}
				} else if (testType.equals(getString(R.string.recite_the_verse_after))) {
					// The current verse stays readable as the prompt, while the following verse in
					// the second slot is hidden in a way that depends on the hint mode.
					hintTxtVw.setText("ما بعد");
					hintTxtVw.setVisibility(View.VISIBLE);
					if (isLastAyatInChapter) {
						suraTxtVw.setText(getString(R.string.dashe));
						ayatTxtVw.setText(getString(R.string.dashe));
					} else {
						if (memorizationAudioList.size() > testCount) {
							suraTxtVw.setText(memorizationAudioList.get(testCount).getSurah_no());
							ayatTxtVw.setText(memorizationAudioList.get(testCount).getAyat_no());
						}
					}
					if (sequentialAudioList.size() > (sequenceCount + 1)) {
						sura2TxtVw.setText(sequentialAudioList.get(sequenceCount + 1).getSurah_no());
						ayat2TxtVw.setText(sequentialAudioList.get(sequenceCount + 1).getAyat_no());
					}

					if (hint.equals(getString(R.string.no_hint))) {
						if (isLastAyatInChapter) {
							arabicTxtVw.setText(getString(R.string.dashes));
						} else {
							if (memorizationAudioList.size() > testCount) {
								arabicTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
							}
						}

						// Loads the full next verse but shows the placeholder instead, so no-hint
						// gives only its numbers.
						if (sequentialAudioList.size() > (sequenceCount + 1)) {
							arabic2TxtVw.setText(sequentialAudioList.get(sequenceCount + 1).getMeaning_arabic());
							arabic2TxtVw.setVisibility(View.GONE);
							noHint2TxtVw.setVisibility(View.VISIBLE);
						}
					} else if (hint.equals(getString(R.string.show_part_of_verse))) {
						if (isLastAyatInChapter) {
							arabicTxtVw.setText(getString(R.string.dashes));
						} else {
							if (memorizationAudioList.size() > testCount) {
								arabicTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
							}
						}

						if (sequentialAudioList.size() > (sequenceCount + 1)) {
							arabic2TxtVw.setText(getPartOfVerse(sequentialAudioList.get(sequenceCount + 1).getMeaning_arabic()));
						}
					} else if (hint.equals(getString(R.string.show_translation))) {
						if (isLastAyatInChapter) {
							arabicTxtVw.setText(getString(R.string.dashes));
						} else {
							if (memorizationAudioList.size() > testCount) {
								arabicTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
							}
						}
						if (sequentialAudioList.size() > (sequenceCount + 1)) {
							arabic2TxtVw.setText(sequentialAudioList.get(sequenceCount + 1).getMeaning_arabic());
							arabic2TxtVw.setVisibility(View.GONE);
							translation2TxtVw.setText(sequentialAudioList.get(sequenceCount + 1).getMeaning_malayalam_new());
							translation2TxtVw.setVisibility(View.VISIBLE);
						}
					}

					// The blink runs in the hidden state too, drawing the eye to the slot whose
					// verse has to be recited.
					mUpdateTimeTask = () -> {
						if (suraVerse2Group.getVisibility() == View.VISIBLE) {
							suraVerse2Group.setVisibility(View.INVISIBLE);
							handler.postDelayed(mUpdateTimeTask, 200);
						} else {
							suraVerse2Group.setVisibility(View.VISIBLE);
							handler.postDelayed(mUpdateTimeTask, 1000);
						}
					};
					handler.postDelayed(mUpdateTimeTask, 200);
				} else if (testType.equals(getString(R.string.recite_the_verse_before))) {
					// Mirror of the after branch: the preceding verse in the first slot is hidden
					// or hinted, and the current verse in the second slot is shown in full as the
					// prompt.
					hintTxtVw.setText("ما قبل");
					hintTxtVw.setVisibility(View.VISIBLE);
					if (sequentialAudioList.size() > (sequenceCount - 1)) {
						suraTxtVw.setText(sequentialAudioList.get(sequenceCount - 1).getSurah_no());
						ayatTxtVw.setText(sequentialAudioList.get(sequenceCount - 1).getAyat_no());
					}

					if (memorizationAudioList.size() > testCount) {
						sura2TxtVw.setText(memorizationAudioList.get(testCount).getSurah_no());
						ayat2TxtVw.setText(memorizationAudioList.get(testCount).getAyat_no());
						suraVerse2Group.setVisibility(View.VISIBLE);
					}

					// No hint hides the preceding verse's Arabic behind the first-slot
					// placeholder.
					if (hint.equals(getString(R.string.no_hint))) {
						if (sequentialAudioList.size() > (sequenceCount - 1)) {
							arabicTxtVw.setText(sequentialAudioList.get(sequenceCount - 1).getMeaning_arabic());
							arabicTxtVw.setVisibility(View.GONE);
							noHint1TxtVw.setVisibility(View.VISIBLE);
						}

						if (memorizationAudioList.size() > testCount) {
							arabic2TxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
						}
					} else if (hint.equals(getString(R.string.show_part_of_verse))) {
						if (sequentialAudioList.size() > (sequenceCount - 1)) {
							arabicTxtVw.setText(getPartOfVerse(sequentialAudioList.get(sequenceCount - 1).getMeaning_arabic()));
						}

						if (memorizationAudioList.size() > testCount) {
							arabic2TxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
						}
					} else if (hint.equals(getString(R.string.show_translation))) {
						if (sequentialAudioList.size() > (sequenceCount - 1)) {
							arabicTxtVw.setText(sequentialAudioList.get(sequenceCount - 1).getMeaning_arabic());
							arabicTxtVw.setVisibility(View.GONE);
							translationTxtVw.setText(sequentialAudioList.get(sequenceCount - 1).getMeaning_malayalam_new());
							translationTxtVw.setVisibility(View.VISIBLE);
						}

						if (memorizationAudioList.size() > testCount) {
							arabic2TxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
						}
					}

					mUpdateTimeTask = () -> {
						if (suraVerseGroup.getVisibility() == View.VISIBLE) {
							suraVerseGroup.setVisibility(View.INVISIBLE);
							handler.postDelayed(mUpdateTimeTask, 200);
						} else {
							suraVerseGroup.setVisibility(View.VISIBLE);
							handler.postDelayed(mUpdateTimeTask, 1000);
						}
					};
					handler.postDelayed(mUpdateTimeTask, 200);
				}
			} else {
				// Non-random flow in the hidden state handles only recite-the-verse, using the
				// same hint rules as the random branch.
				if (testType.equals(getString(R.string.recite_the_verse))) {
					hintTxtVw.setText("ما قبل");
					hintTxtVw.setVisibility(View.GONE);

					if (memorizationAudioList.size() > testCount) {
						suraTxtVw.setText(memorizationAudioList.get(testCount).getSurah_no());
						ayatTxtVw.setText(memorizationAudioList.get(testCount).getAyat_no());
					}

					constraintLayoutBottom.setVisibility(View.GONE);
					if (hint.equals(getString(R.string.no_hint))) {
						if (memorizationAudioList.size() > testCount) {
							arabicTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
						}

						arabicTxtVw.setVisibility(View.GONE);
						noHint1TxtVw.setVisibility(View.VISIBLE);
					} else if (hint.equals(getString(R.string.show_part_of_verse))) {
						if (memorizationAudioList.size() > testCount) {
							arabicTxtVw.setText(getPartOfVerse(memorizationAudioList.get(testCount).getMeaning_arabic()));
						}
					} else if (hint.equals(getString(R.string.show_translation))) {
						if (memorizationAudioList.size() > testCount) {
							arabicTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_arabic());
							arabicTxtVw.setVisibility(View.GONE);
							translationTxtTxtVw.setVisibility(View.VISIBLE);
							translationTxtVw.setVisibility(View.VISIBLE);
							translationTxtVw.setText(memorizationAudioList.get(testCount).getMeaning_malayalam_new());
						}
					}
				}
			}
		}

	}

	// long verses give their first three words, shorter ones the first non-empty word
	public String getPartOfVerse(String meaning_arabic) {
		// Splits on single spaces, so consecutive spaces produce empty tokens; meaning_arabic must
		// not be null, or split throws.
		String[] arrOfStr = meaning_arabic.split(" ");
		// More than eight tokens gives the first three joined by spaces, even when some of them
		// are empty. For example, nine words "a b c d e f g h i" give "a b c".
		if (arrOfStr.length > 8) {
			return arrOfStr[0] + " " + arrOfStr[1] + " " + arrOfStr[2];
		} else if (arrOfStr.length > 0) {
			// Eight tokens or fewer give the first non-empty token, skipping the empty strings
			// left by leading or doubled spaces.
			for (int i = 0; i < arrOfStr.length; i++) {
				if (!arrOfStr[i].isEmpty()) {
					return arrOfStr[i];
				}
			}
		}
		// Reached when every token is empty, for example for an empty input, which splits into one
		// empty token.
		return "";
	}
}
