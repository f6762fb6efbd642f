/*
 * Shows the verses of an index topic fetched by the controller, and carries out the verse actions
 * of the two listener interfaces. onCreateView reads the arguments, shows a progress dialog and
 * starts the fetch. The controller answers through parseMainIndexVerse or fetchingFailure, and
 * each of them dismisses the dialog. Copying is split in two: copyString builds copyText and
 * either copies it at once or, when the explanation is asked for, leaves it to
 * datapassingChapterExplanation, which may run later after the explanation controller has fetched
 * it. The navigation actions hand new fragments to the activity's fragment switch.
 */
package com.fenrovio.Views.Fragments;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Adapter.MainindexVerseAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.MainTopicsIndexVerseListFragmentController;
import com.fenrovio.Controllers.VerseExplanationController;
import com.fenrovio.Listeners.MainTopicsAdapterInterface;
import com.fenrovio.Listeners.VerseDetailListener;
import com.fenrovio.Models.IndexVerseList;
import com.fenrovio.Models.MaintopicIndex;
import com.fenrovio.Models.ReciterModel;
import com.fenrovio.Models.VerseDetail;
import com.fenrovio.Models.VerseExplanation;
import com.fenrovio.Models.WordMeaningListNew;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Preference.PreferenceManager;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * The verses of one index topic (REFERENCE_ID), or of a question's reference (QUESTIONID), with
 * the keyword highlighted; each verse can be shared or copied.
 */
public class MainTopicsIndexVerseListFragment extends BaseFragment implements MainTopicsAdapterInterface, VerseDetailListener {
    /**
     * Argument keys read in onCreateView. A key missing from the bundle leaves its field null, and
     * that null is passed on unchanged to the controller and the adapter.
     */
    public static final String REFERENCE_ID = "REFERENCE_ID";
    public static final String PAGE = "PAGE";
    public static final String KEYWORD = "KEYWORD";
    public static final String CHAPTERNAME = "CHAPTERNAME";
    public static final String QUESTIONID = "QUESTIONID";

    /**
     * Both are the host activity cast in onCreateView, so the activity must implement these
     * interfaces.
     */
    Utility.menuIconChange OnMenuIconChange;
    Utility.OnFragmnetSwitch mOnFragmnetSwitch;
    RecyclerView mIndexVerseRecycler;
    TextView nodatatextview;
    String referenceId, page, keyword, chapterName, questionId;
    /**
     * Replaced by the controller's list in parseMainIndexVerse. copyString looks the verse up in
     * this list.
     */
    List<IndexVerseList> indexVerseList = new ArrayList<>();
    MainTopicsIndexVerseListFragmentController controller;
    /**
     * Null when there was no network at creation, which is why each callback checks it before
     * dismissing.
     */
    Dialog mDialog;
    /**
     * Built by copyString and kept in a field, because when the explanation must be fetched first,
     * datapassingChapterExplanation appends to it later.
     */
    String copyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mFragmentView = inflater.inflate(R.layout.fragment_main_topics_index_verse_list, container, false);
        // The casts throw ClassCastException if the host activity does not implement these
        // interfaces.
        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        mOnFragmnetSwitch = (Utility.OnFragmnetSwitch) getActivity();
        mIndexVerseRecycler = mFragmentView.findViewById(R.id.mIndexVerseRecycler);
        nodatatextview = mFragmentView.findViewById(R.id.nodatatextview);
        mIndexVerseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Without arguments all five fields stay null, and the fetch is started with null ids.
        Bundle bundle = getArguments();
        if (bundle != null) {
            referenceId = bundle.getString(REFERENCE_ID);
            page = bundle.getString(PAGE);
            keyword = bundle.getString(KEYWORD);
            chapterName = bundle.getString(CHAPTERNAME);
            questionId = bundle.getString(QUESTIONID);
        }
        controller = new MainTopicsIndexVerseListFragmentController(this);
        // Without network nothing is fetched, so the list stays blank and only the toast is shown.
        if (isNetworkAvailable()) {
            mDialog = Utility.showProgressBar(getActivity());
            mDialog.show();
            controller.startFetching(referenceId, questionId);
        } else {
            Toast.makeText(getActivity(), R.string.network_not_found, Toast.LENGTH_SHORT).show();
        }
        return mFragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the front updates the menu icon and records this fragment in
        // HomeActivity's static field.
        OnMenuIconChange.iconChange(this);
        HomeActivity.fragment = this;
    }

    @Override
    public void parseMainIndexVerse(List<IndexVerseList> verselist) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        indexVerseList = verselist;
        // An empty result shows the no-data text, and any result hides it again.
        nodatatextview.setVisibility(verselist.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is made for each result. page, keyword and chapterName are passed through
        // exactly as they came from the arguments.
        mIndexVerseRecycler.setAdapter(new MainindexVerseAdapter(indexVerseList, this, page, keyword, getActivity(), chapterName));
    }

    @Override
    public void fetchingFailure() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // The controller may answer after the fragment has been detached, so the toast is shown
        // only while an activity is present.
        if (getActivity() != null)
            Toast.makeText(getActivity(), R.string.network_not_found, Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the chosen parts of the verse: its title and number, the Arabic text, the
     * translation that the settings choose, the word meanings and the verse's explanation (tafsir),
     * which is fetched first when it has not been downloaded.
     */
    @Override
    public void copyString(String chapterNo, String verseFrom, String verseTo, boolean versearabicBool, boolean tafsirBool, boolean translationBool, boolean wordmeaningBool) {
        IndexVerseList verse = null;
        // The loop does not stop at the first match, so when two items share the chapter and verse
        // numbers, the last one is used. verseTo plays no part in the lookup.
        for (IndexVerseList item : indexVerseList) {
            if (chapterNo.equals(item.getChapter_no()) && verseFrom.equals(item.getVerse_no())) {
                verse = item;
            }
        }
        // Example: title T, chapter 2 and verse 255 give the header "T 2 : 255". Each selected
        // part is then appended to it in this order.
        copyText = verse.getTitle() + " " + chapterNo + " : " + verseFrom;
        if (versearabicBool) {
            copyText = copyText + "\n" + "Verse" + "\n " + verse.getMeaning_arabic() + "\n\n\n";
        }
        if (translationBool) {
            // When the saved translation preference equals this label (case ignored) and the verse
            // has the newer translation, that translation is copied under the label. In every
            // other case the older translation is copied under the other label.
            if (PreferenceManager.getManager().getTranslation().equalsIgnoreCase("ചെറിയമുണ്ടം/ പറപ്പൂർ") && verse.getMeaning_malayalam_new() != null) {
                copyText = copyText + "Verse Translation\n" + "(ചെറിയമുണ്ടം/ പറപ്പൂർ):\n" + verse.getMeaning_malayalam_new() + "\n";
            } else {
                copyText = copyText + "Verse Translation\n" + "(അമാനി തഫ്സീർ):\n" + verse.getMeaning_malayalam() + "\n";
            }
        }
        if (wordmeaningBool && verse.getWord_meaning() != null) {
            // Each word meaning becomes its own line, Malayalam word first. Example: words a and b
            // give "a = b".
            String wordMeaning = "\n";
            for (WordMeaningListNew word : verse.getWord_meaning()) {
                wordMeaning = wordMeaning + word.getMalayalam_word() + " = " + word.getArabic_word() + "\n";
            }
            copyText = copyText + "\nWord Meaning " + wordMeaning;
        }
        // When no explanation is wanted, the text is complete, so it is copied now.
        if (!tafsirBool) {
            copyToClipboard(copyText);
            return;
        }
        VerseExplanationController verseExplanationController = new VerseExplanationController(this, getActivity());
        // An explanation already stored on the device is used at once. Otherwise it is fetched,
        // and the controller, which has this fragment as its listener, delivers it to
        // datapassingChapterExplanation. With no network, nothing is copied.
        VerseExplanation verseExplanation = verseExplanationController.checkExplanationDataPresent(chapterNo, verseFrom);
        if (verseExplanation != null) {
            datapassingChapterExplanation(verseExplanation);
        } else if (isNetworkAvailable()) {
            verseExplanationController.startFetching(chapterNo, verseFrom);
        } else {
            Toast.makeText(getActivity(), R.string.network_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the text built by copyString with the verse's explanation added.
     */
    @Override
    public void datapassingChapterExplanation(VerseExplanation verseExplanation) {
        // Html.fromHtml turns the explanation's HTML into styled text. The string concatenation
        // keeps only its characters, so the styling is not part of the clip.
        copyToClipboard(copyText + "\nവിശദീകരണം:\n" + Html.fromHtml(verseExplanation.getExplanation()));
    }

    /**
     * Needs an attached activity for the system service. The clip is plain text labelled with the
     * app name.
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), text));
        Toast.makeText(getActivity(), R.string.text_copied, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shares the text that the verse's share dialog built.
     */
    @Override
    public void shareString(String text, String chapterNo, String verseNo) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Verse");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Only text reaches the intent; chapterNo and verseNo go unused. The chooser lets the user
        // pick the receiving app.
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Opens the verse in its chapter.
     */
    @Override
    public void chapterSelected(String title, String chapterNo, String verseNo) {
        // Opens the chapter's verse screen at verseNo, passing an empty title to the switch.
        mOnFragmnetSwitch.onFragmentChange(new VerseDetailFragment(getActivity(), chapterNo, title, verseNo), "", true);
    }

    @Override
    public void showExplanation(String title, String chapterNo, String verseNo) {
        // The Malayalam font setting is read at the moment of the tap, and the verse title becomes
        // the screen title.
        mOnFragmnetSwitch.onFragmentChange(new VerseExplanationFragment(getActivity(), chapterNo, verseNo, title, PreferenceManager.getManager().getMalayalamFont()), title, true);
    }

    @Override
    public void verse_vyakyanakurip(String definition, String chapterNo, String verseNo) {
        // The note screen gets the definition text directly and a fixed title.
        mOnFragmnetSwitch.onFragmentChange(new VyakyanakuripFragment(definition, getActivity(), chapterNo, verseNo, PreferenceManager.getManager().getMalayalamFont()), "VYAKYANAKURIPPU", true);
    }

    /**
     * The remaining callbacks of the two interfaces have no use on this screen and are left empty.
     */
    @Override
    public void itemClicked(MaintopicIndex indexList) {
    }

    @Override
    public void progress() {
    }

    @Override
    public void dataVerseDetails(List<VerseDetail> verseDetailList) {
    }

    @Override
    public void verse_explanation(String chapterid, String ayatno, String name) {
    }

    @Override
    public void wordmeaningOn(String ayatno) {
    }

    @Override
    public void addToFavourites(String chaptername, String chapterno, String ayatno, String verse, String translation) {
    }

    @Override
    public void reciterModel(List<ReciterModel> recitersList) {
    }

    @Override
    public void passKeyWordReference(String chapterKeywordNumber, String verse_number) {
    }
}
