/*
 * Shows one verse linked to a question-and-answer reference and lets the user copy or share
 * selected parts of it. mainFunction reads the reference and chapter arguments, shows a progress
 * dialog and asks GeneralQAVerseFragmentController to fetch the verse;
 * fetchingSuccess(GeneralQAVerse) stores it and fills the heading, Arabic text and translation
 * views. The share icon first resolves the chapter name from a chapter list, then opens a dialog
 * whose checkboxes set four flag fields that copyString and the share button read. When the
 * explanation is wanted and not stored, VerseExplanationController fetches it, and
 * datapassingChapterExplanation finishes the copy by appending it to the shared shareString field.
 */
package com.fenrovio.Views.Fragments;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.GeneralQAVerseFragmentController;
import com.fenrovio.Controllers.VerseExplanationController;
import com.fenrovio.Listeners.GeneralQuestionAndAnswerVerseListener;
import com.fenrovio.Listeners.VerseDetailListener;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.Models.GeneralQAVerse;
import com.fenrovio.Models.ReciterModel;
import com.fenrovio.Models.VerseDetail;
import com.fenrovio.Models.VerseExplanation;
import com.fenrovio.Models.WordMeaningListNew;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Constants;
import com.fenrovio.utils.FontUtils;
import com.fenrovio.utils.Preference.PreferenceManager;
import com.fenrovio.utils.Utility;

import java.util.List;

/**
 * Acts as the listener for both the verse controller and the verse explanation controller, so
 * fetch results from both arrive through the callbacks below.
 */
public class GeneralQuestionAndAnswerVerseFragment extends BaseFragment implements GeneralQuestionAndAnswerVerseListener,VerseDetailListener {

    private Utility.menuIconChange OnMenuIconChange;
    private Utility.OnFragmnetSwitch mOnFragmentSwitch;
    /**
     * Reference sent to the verse fetch; stays null when no arguments were passed.
     */
    private String referenceId;
    private String malayalamFont;
    /**
     * Set only by a non-null fetch result; the share dialog, copyString and fetchingSuccess(List)
     * read it without a null check, so they must run after the verse has loaded.
     */
    private GeneralQAVerse generalQAVerse;
    private GeneralQAVerseFragmentController mGeneralQAVerseFragmentController;
    private TextView mMeaningArabicTextView, mTranslation,chapterVerseTxtVW;
    /**
     * Progress dialog built once by progress(); later callbacks dismiss it but never clear the
     * field.
     */
    private Dialog mDialog;
    /**
     * Argument keys read in mainFunction; the chapter number under CHAPTER_NUMBER is what
     * copyString uses for the explanation lookup.
     */
    public static String REFERENCE_ID= "REFERENCE_ID";
    public static String CHAPTER_NUMBER= "CHAPTER_NUMBER";
    /**
     * Text being copied or shared, kept in a field so datapassingChapterExplanation can append an
     * explanation that arrives after copyString or shareString has returned.
     */
    private String shareString;
    /**
     * Filled by fetchingSuccess(List) from the chapter list; keeps its previous value, empty at
     * first, when no chapter number matches.
     */
    private String chapterName = "";;
    private String chapterNo;

    //For Saving the bool
    private Boolean translationBool = true;
    /**
     * These flags outlive each dialog because the dialog's click listeners read them later; the
     * checkbox listeners keep them in step with the boxes.
     */
    private Boolean versearabicBool = true;
    private Boolean wordmeaningBool = false;
    private Boolean tafsirBool = false;


    public GeneralQuestionAndAnswerVerseFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to the container, as onCreateView must return the root for
        // the framework to add.
        View mView = inflater.inflate(R.layout.fragment_question_and_answer_verse,
                container, false);
        mainFunction(mView, savedInstanceState);
        return mView;
    }

    /**
     * Called after both text views are looked up in mainFunction; before that they are null.
     */
    public void setFontSize(){
        FontUtils mFontutils = new FontUtils();
        mFontutils.setArabicFont(mMeaningArabicTextView,"medium");
        mFontutils.setMalayalamFont(mTranslation,"medium");
    }

    //Shows the dialog for choosing which parts of the verse to share or copy
    public void showpopupDialog(String chapnumber, String verseNumber, String chapterTitle, String verseContent,String translationOld, String translationNew, List<WordMeaningListNew> mWordMeaningList, String mexplanation) {
        // A new dialog is built on each share tap, with its title removed and a transparent window
        // so only the layout's own background shows.
        Dialog mShareDialog = new Dialog(getContext());
        mShareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mShareDialog.getWindow() != null) {
            mShareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mShareDialog.setContentView(R.layout.share_dialog);

        //TextViews
        TextView mShareTextview = (TextView) mShareDialog.findViewById(R.id.mSharetextview);
        TextView mCopyTextView = (TextView) mShareDialog.findViewById(R.id.mCopyTextView);
        TextView verseTxtVw = (TextView) mShareDialog.findViewById(R.id.verseTxtVw);
        TextView translationTxtVw = (TextView) mShareDialog.findViewById(R.id.translationTxtVw);
        TextView wordMeaningTxtVw = (TextView) mShareDialog.findViewById(R.id.wordMeaningTxtVw);
        TextView tasfeerTxtVw = (TextView) mShareDialog.findViewById(R.id.tasfeerTxtVw);


        //CheckBox
        CheckBox verseCB = (CheckBox) mShareDialog.findViewById(R.id.versearabic);
        CheckBox translationCB = (CheckBox) mShareDialog.findViewById(R.id.translation);
        CheckBox wordmeaningCB = (CheckBox) mShareDialog.findViewById(R.id.wordmeaning);
        CheckBox tasfeerCB = (CheckBox) mShareDialog.findViewById(R.id.cb_tafsir);

        // The verse group is hidden in every dialog this method opens.
        Group verseGroup = (Group) mShareDialog.findViewById(R.id.verseGroup);
        verseGroup.setVisibility(View.GONE);
        Context context = getContext();

        //verseTxtVw
        verseTxtVw.setOnClickListener(view -> {
           if (verseCB.isChecked()){
               verseCB.setChecked(false);
           }else {
               verseCB.setChecked(true);
           }
        });

        //translationTxtVw
        translationTxtVw.setOnClickListener(view -> {
            if (translationCB.isChecked()){
                translationCB.setChecked(false);
            }else {
                translationCB.setChecked(true);
            }


        });

        //word meaning checkbox
        wordMeaningTxtVw.setOnClickListener(view -> {
            if (wordmeaningCB.isChecked()){
                wordmeaningCB.setChecked(false);
            }else {
                wordmeaningCB.setChecked(true);
            }
        });

        //tafsir CheckBox
        tasfeerTxtVw.setOnClickListener(view -> {
            // The label toggles the tafsir box only while that box is enabled.
            if (tasfeerCB.isEnabled()){
                if (tasfeerCB.isChecked()){
                    tasfeerCB.setChecked(false);
                }else {
                    tasfeerCB.setChecked(true);
                }
            }
        });

        //VERSE CHECKBOX
        verseCB.setOnCheckedChangeListener((view, isChecked) ->{
            // Re-setting the same checked state inside the listener does not fire it again, since
            // CompoundButton only notifies on a real change.
            if (!isChecked){
                mShareTextview.setClickable(true);
                mShareTextview.setEnabled(true);
                mShareTextview.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_gradient_blue));
                verseCB.setChecked(false);
                versearabicBool = false;
            }else {
                verseCB.setChecked(true);
                versearabicBool = true;
            }
        });

        //TRANSLATION CHECKBOX
        translationCB.setOnCheckedChangeListener((view,isChecked) ->{
            if (!isChecked){
                translationCB.setChecked(false);
                translationBool = false;
            }else {
                translationCB.setChecked(true);
                translationBool = true;
            }
        });

        //WORD MEANING CHECKBOX
        wordmeaningCB.setOnCheckedChangeListener((view,isChecked) ->{
            if (!isChecked){
                wordmeaningCB.setChecked(false);
                wordmeaningBool = false;
            }else {
                wordmeaningCB.setChecked(true);
                wordmeaningBool = true;
            }
        });

        //Tasfeer check box
        tasfeerCB.setOnCheckedChangeListener((view,isChecked) ->{
            // Checking the tafsir box greys out and disables the share button; unchecking restores
            // it.
            if (!isChecked){
                tasfeerCB.setChecked(false);
                tafsirBool = false;
                mShareTextview.setClickable(true);
                mShareTextview.setEnabled(true);
                mShareTextview.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_gradient_blue));
            }else {
                tasfeerCB.setChecked(true);
                tafsirBool = true;
                mShareTextview.setClickable(false);
                mShareTextview.setEnabled(false);
                mShareTextview.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_gray));
            }
        });

        // These starting states are set after the listeners are attached, so any change they cause
        // also updates the flag fields.
        verseCB.setChecked(true);
        translationCB.setChecked(true);
        wordmeaningCB.setChecked(false);
        tasfeerCB.setChecked(false);

        // With no word meanings for the verse, both the label and its checkbox are hidden.
        if (generalQAVerse.getWord_meaning() ==null || generalQAVerse.getWord_meaning().isEmpty()){
            wordMeaningTxtVw.setVisibility(View.GONE);
            wordmeaningCB.setVisibility(View.GONE);
        }

        // Copying uses the current flag fields, not the values at dialog creation, and closes the
        // dialog.
        mCopyTextView.setOnClickListener(view -> {
            copyString(versearabicBool,tafsirBool,translationBool,wordmeaningBool);
            mShareDialog.dismiss();
        });


                mShareTextview.setOnClickListener(view -> {
                    // The share button only builds text while tafsir is off; with tafsir on the
                    // tap does nothing and the dialog stays open.
                    if (!tafsirBool) {
                        // Concatenation turns the Spanned from Html.fromHtml into plain text; the
                        // heading is chapter name, chapter and verse between asterisks, such as
                        // "*Name  2 : 255*".
                        String sharestring = "*" + Html.fromHtml("<ic_note_selected>" + chapterName + "</ic_note_selected>") + "  " + chapnumber + " : " + verseNumber + "*" + "\n";
                        if (versearabicBool) {

                            sharestring = sharestring + "Verse\n" + " " + verseContent + "\n\n";
                        }
                        if (translationBool) {

                            String translation = PreferenceManager.getManager().getTranslation();
                            // Only the two translation names matched here add a translation; any
                            // other stored preference adds none, and each match puts a newline
                            // before the text built so far.
                            if (translation.equalsIgnoreCase("ചെറിയമുണ്ടം/ പറപ്പൂർ")) {
                                sharestring = "\n" + sharestring + "Verse Translation\n" + "(ചെറിയമുണ്ടം/ പറപ്പൂർ):\n" + translationNew + "\n";
                            } else if (translation.equalsIgnoreCase("അമാനി തഫ്സീർ")) {
                                sharestring = "\n" + sharestring + "VerseTranslation\n" + "(അമാനി തഫ്സീർ):\n" + translationOld + "\n";

                            }
                        }
                        if (wordmeaningBool) {
                            String wordMeaning = "" + "\n";
                            // Each line reads "Malayalam = Arabic"; the list comes from the verse
                            // model and is assumed non-null here.
                            for (int i = 0; i < mWordMeaningList.size(); i++) {

                                wordMeaning = wordMeaning + mWordMeaningList.get(i).getMalayalam_word() + " = " + mWordMeaningList.get(i).getArabic_word() + "\n";
                            }
                            sharestring = sharestring + "\nWord Meaning " + wordMeaning;
                        }
                        // Inside the !tafsirBool block this flag is false, so the call that runs
                        // passes null chapter and verse, which makes shareString open the share
                        // sheet.
                        if (tafsirBool) {

                            shareString(sharestring, chapnumber, verseNumber);

                        } else {

                            shareString(sharestring, null, null);
                        }
                        mShareDialog.dismiss();

                    }


                });


                mShareDialog.show();


    }


    /**
     * Runs from onCreateView, so the views and controller exist before any fetch callback arrives.
     */
    public void mainFunction(View mView, Bundle savedInstanceState) {
        malayalamFont = PreferenceManager.getManager().getMalayalamFont();
        // The host activity must implement both Utility interfaces or these casts throw
        // ClassCastException.
        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();

        //Intializing Controllers
        mGeneralQAVerseFragmentController = new GeneralQAVerseFragmentController(this);

        //Intializing TextViews
        chapterVerseTxtVW = mView.findViewById(R.id.chapterVerseTxtVW);
        mMeaningArabicTextView = mView.findViewById(R.id.mMeaningArabicTextView);
        mTranslation = mView.findViewById(R.id.mTranslation);

        //Setting of font size
        setFontSize();

        //Intializing ImageViews
        ImageView detailedDefinition = mView.findViewById(R.id.detailedDefinition);
        ImageView shareImageView = mView.findViewById(R.id.shareImageView);


        detailedDefinition.setOnClickListener(view -> {
            if (generalQAVerse != null) {
                showExplanation(generalQAVerse.getTitle(),generalQAVerse.getChapter_no(),generalQAVerse.getVerse_no());
            }
        });

        shareImageView.setOnClickListener(view -> {
            if (mGeneralQAVerseFragmentController != null && generalQAVerse != null) {
                // A non-empty chapter list from the controller's stored data goes straight to
                // fetchingSuccess; otherwise the controller is asked to fetch it.
                List<ChapterList> chapterLists = mGeneralQAVerseFragmentController.checkDataPresent(getContext());
                if (chapterLists != null && !chapterLists.isEmpty()) {
                    fetchingSuccess(chapterLists);
                }
                else {
                    mGeneralQAVerseFragmentController.getAllChapterListVerse();
                }
            }

        });

        // Missing arguments leave referenceId and chapterNo null.
        Bundle mBundle = getArguments();
        if (mBundle != null) {

            referenceId = mBundle.getString(REFERENCE_ID);
            chapterNo = mBundle.getString(CHAPTER_NUMBER);

        }

        // progress() must run before startFetching, because fetchingSuccess dismisses mDialog
        // without a null check.
        if (isNetworkAvailable()) {
            progress();
            Constants.INDEX_PAGE = "main";
            mGeneralQAVerseFragmentController.startFetching(referenceId);
        } else
            Toast.makeText(getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Tells the host activity which fragment is showing so it can set its menu icon, and
        // records this fragment in HomeActivity's static field.
        OnMenuIconChange.iconChange(this);
        HomeActivity.fragment = this;
    }

    @Override
    public void progress() {
        // Builds and shows the dialog only while the field is null; once built, later calls leave
        // it as it is.
        if (mDialog == null) {
            mDialog = Utility.showProgressBar(getActivity());
            mDialog.show();
        }
    }

    @Override
    public void fetchingSuccess(List<ChapterList> response) {
        // Matches chapters by number equality of strings; if several match, the last one's name is
        // kept.
        for (int i=0; i< response.size();i++){
            if (response.get(i).getSurah_no().equals(generalQAVerse.getChapter_no())){
                chapterName = response.get(i).getChapter_name();
            }
        }
        // Passes the old and new Malayalam meanings as the two translations and an empty
        // explanation.
        showpopupDialog(generalQAVerse.getChapter_no(), generalQAVerse.getVerse_no(), chapterName, generalQAVerse.getMeaning_arabic(), generalQAVerse.getMeaning_malayalam(),generalQAVerse.getMeaning_malayalam_new(),generalQAVerse.getWord_meaning(),"");
    }

    @Override
    public void reciterModel(List<ReciterModel> response) {

    }

    @Override
    public void dataVerseDetails(List<VerseDetail> response) {

    }

    @Override
    public void fetchingSuccess(GeneralQAVerse response) {

        if (response!= null) {
            generalQAVerse = response;

            // This is the verse fetch started in mainFunction, which always calls progress()
            // first, so the dialog exists here.
            mDialog.dismiss();
            // Keeps the title text before the first "(": for "Name (Arabic)" the heading becomes
            // "Name " followed by "  2 : 255".
            String[] mWithoutArabic = response.getTitle().split("\\(");
            // Java's split drops trailing empty strings, so only a title made of opening
            // parentheses alone gives an empty array and reaches the else branch.
            if (mWithoutArabic.length > 0){
                chapterVerseTxtVW.setText(mWithoutArabic[0] + "  " + response.getChapter_no() + " : " + response.getVerse_no());

            }
            else {
                chapterVerseTxtVW.setText(response.getTitle() + "  " + response.getChapter_no() + " : " + response.getVerse_no());
            }


            // The Arabic text and the chosen translation are shown with HTML stripped; an
            // unmatched translation preference leaves the translation view unchanged.
            mMeaningArabicTextView.setText(Utility.stripHtml(response.getMeaning_arabic()));
            String translation = PreferenceManager.getManager().getTranslation();
            if (translation.equalsIgnoreCase("ചെറിയമുണ്ടം/ പറപ്പൂർ")){
                mTranslation.setText(Utility.stripHtml(response.getMeaning_malayalam_new()));
            }else if (translation.equalsIgnoreCase("അമാനി തഫ്സീർ")){
                mTranslation.setText(Utility.stripHtml(response.getMeaning_malayalam()));

            }
        }
        else {
            mDialog.dismiss();
            if (getActivity() != null)
                Toast.makeText(getActivity(), "No data", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void fetchingFailure() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void verse_explanation(String chapterid, String ayatno, String name) {

    }

    @Override
    public void verse_vyakyanakurip(String vyakyanakurip, String chapterid, String ayatno) {

        // Opens the explanation-notes screen in place of this one, passing the stored Malayalam
        // font.
        mOnFragmentSwitch.onFragmentChange(new VyakyanakuripFragment(vyakyanakurip, getActivity(), chapterid, ayatno,malayalamFont), "VYAKYANAKURIPPU", true);
    }

    @Override
    public void wordmeaningOn(String ayatno) {

    }

    @Override
    public void addToFavourites(String chaptername, String chapterno, String ayatno, String verse, String translation) {

    }

    @Override
    public void datapassingChapterExplanation(VerseExplanation verseExplanation) {
        // Reached after a VerseExplanationController fetch started by copyString or shareString;
        // the result is always copied to the clipboard, not shared, and a null explanation copies
        // shareString unchanged.
        String explanation = verseExplanation.getExplanation();
        if (explanation != null) {
            shareString = shareString + "\n" + Html.fromHtml(explanation);
        }
        // getContext() is used here before the null check below, so this assumes the fragment is
        // still attached.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getContext().getString(R.string.app_name), shareString);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        if (getContext() != null)
            Toast.makeText(getContext(), getContext().getText(R.string.text_copied), Toast.LENGTH_SHORT).show();

    }



    /*Copies the selected parts of the verse to the clipboard, fetching the explanation first when it is not stored yet */
    public void copyString(boolean versearabicBool,boolean tasfirbool,boolean translation,boolean wordmeaning){
        Context context = getContext();
        //Intialize the variable
        String mVerseNumber = generalQAVerse.getVerse_no();


        String mVerseArabic = generalQAVerse.getMeaning_arabic();
        String mTranslationold = generalQAVerse.getMeaning_malayalam();
        String mTranslationnew = generalQAVerse.getMeaning_malayalam_new();

        // Starts with chapter name and verse number only, such as "Name 255"; the chapter number
        // is not included.
        shareString = chapterName + " " + mVerseNumber;

        //Showing arabic verse
        if (versearabicBool) {
            shareString = shareString + "\n" + "Verse" + "\n " + mVerseArabic + "\n\n\n";
        }
        //Showing translation
        String translationString = PreferenceManager.getManager().getTranslation();
        if (translation) {
            // Falls back to the old translation whenever the first name is not chosen or the new
            // text is null, so copying always adds some translation when the box is ticked.
            if (translationString.equalsIgnoreCase("ചെറിയമുണ്ടം/ പറപ്പൂർ") && mTranslationnew != null) {
                shareString = "\n" + shareString + "Verse Translation\n" + "(ചെറിയമുണ്ടം/ പറപ്പൂർ):\n" + mTranslationnew + "\n";
            } else {

                    shareString = "\n" + shareString + "VerseTranslation\n" + "(അമാനി തഫ്സീർ):\n" + mTranslationold + "\n";



            }
        }


        //Word Meaning
        if (wordmeaning) {

            List<WordMeaningListNew> mWordMeaningList = generalQAVerse.getWord_meaning();
            // A null word-meaning list still adds the "Word Meaning" heading with an empty body.
            String wordMeaning = "" + "\n";
            if (mWordMeaningList != null) {
                for (int i = 0; i < mWordMeaningList.size(); i++) {
                    wordMeaning = wordMeaning + mWordMeaningList.get(i).getMalayalam_word() + " = " + mWordMeaningList.get(i).getArabic_word() + "\n";
                }
            }
            shareString = shareString + "\nWord Meaning " + wordMeaning;
        }

        if(tasfirbool) {
            VerseExplanationController VerseExplanationController = new VerseExplanationController(this, getActivity());
            // Looks up a stored explanation by chapterNo from the arguments, not the loaded
            // verse's chapter number.
            VerseExplanation mVerseExplanaton = VerseExplanationController.checkExplanationDataPresent(chapterNo, mVerseNumber);
            //Check the data is present in db
            if (mVerseExplanaton != null) {
                String explanation = mVerseExplanaton.getExplanation();
                shareString = shareString + "\nവിശദീകരണം:\n" + Html.fromHtml(explanation);
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(context.getString(R.string.app_name), shareString);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                if (getContext() != null)
                    Toast.makeText(getContext(), getContext().getText(R.string.text_copied), Toast.LENGTH_SHORT).show();

            }
            //Else the data is not present in db
            else {
                // Without a stored explanation, the copy finishes later in
                // datapassingChapterExplanation; offline, nothing is copied and only a toast
                // appears.
                if (isNetworkAvailable()) {
                    progress();
                    VerseExplanationController = new VerseExplanationController(this, getActivity());
                    VerseExplanationController.startFetching(chapterNo, mVerseNumber);
                } else {
                    Toast.makeText(getContext(), R.string.network_not_found, Toast.LENGTH_SHORT).show();
                }

            }
        }

        // Without tafsir the built text is copied at once.
        if(!tasfirbool){
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(context.getString(R.string.app_name), shareString);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            if (getContext() != null)
                Toast.makeText(getContext(), getContext().getText(R.string.text_copied), Toast.LENGTH_SHORT).show();

        }


    }



    /*Shares the text, or with a chapter and verse given copies it or adds the verse explanation */
    public void shareString(String result,String chapNumber,String verseNumber) {
        Context context = getContext();
        // Stored so datapassingChapterExplanation can extend it if an explanation fetch is started
        // below.
        this.shareString = result;
        VerseExplanationController VerseExplanationController = new VerseExplanationController(this, getActivity());
        if(isNetworkAvailable()) {

            // A null chapter or verse means plain sharing: the text goes to the system share sheet
            // as-is.
            if (chapNumber == null || verseNumber == null) {

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Verse");
                intent.putExtra(Intent.EXTRA_TEXT, result);
                startActivity(Intent.createChooser(intent, "ic_share via"));

            }
            else {
                // An empty chapter number copies the text instead of sharing it.
                if (chapNumber.isEmpty()  ) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(context.getString(R.string.app_name), result);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                    }
                    if (getContext() != null)
                        Toast.makeText(getContext(), getContext().getText(R.string.text_copied), Toast.LENGTH_SHORT).show();

                }
                else {
                    // Online with a chapter, the explanation is fetched and the callback copies
                    // the combined text to the clipboard rather than sharing it.
                    progress();
                    VerseExplanationController.startFetching(chapNumber, verseNumber);
                }
            }

        }
        else {
            // Offline, shared text gets a download note with store links appended.
            if (chapNumber == null || verseNumber == null) {

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Verse");
                intent.putExtra(Intent.EXTRA_TEXT, result + "\n\n Download Quran Malayalam Thafseer(QMT) app from the below links: Android\n" +
                        "https://download.example/android \n" + "iPhone\n" + "https://download.example/iphone");
                startActivity(Intent.createChooser(intent, "ic_share via"));

            }
            else {
                if (chapNumber.isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(context.getString(R.string.app_name), result);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                    }
                    if (getContext() != null)
                        Toast.makeText(getContext(), getContext().getText(R.string.text_copied), Toast.LENGTH_SHORT).show();

                } else {
                    //Checking if the data is present on db
                    VerseExplanation mVerseExplanaton = VerseExplanationController.checkExplanationDataPresent(chapNumber, verseNumber);

                    if (mVerseExplanaton == null) {

                        // Offline with a chapter, sharing only works when the explanation is
                        // already stored; otherwise just a toast is shown.
                        Toast.makeText(getActivity(), "No Data Loaded", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        String explanation = mVerseExplanaton.getExplanation();
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Verse");
                        intent.putExtra(Intent.EXTRA_TEXT, result + "\nവിശദീകരണം:\n" + Html.fromHtml(explanation) + "\n Download Quran Malayalam Thafseer(QMT) app from the below links: Android\n" +
                                "https://download.example/android \n" + "iPhone\n" + "https://download.example/iphone");
                        startActivity(Intent.createChooser(intent, "ic_share via"));

                    }
                }
            }

        }

    }




    public void showExplanation(String title, String chapterno, String verseNo) {

        // Replaces this fragment with the full explanation view, using the verse title as the
        // back-stack name.
        mOnFragmentSwitch.onFragmentChange(new VerseExplanationFragment(getActivity(), chapterno, verseNo, title, malayalamFont), title, true);
    }
}
