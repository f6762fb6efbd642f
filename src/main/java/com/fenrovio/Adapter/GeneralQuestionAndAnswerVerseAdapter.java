/*
 * Binds a RecyclerView of GeneralQAVerse rows, each showing the verse reference, the Arabic text,
 * a Malayalam translation with an optional search keyword highlighted, and an optional
 * word-meaning grid. Taps on the row, card, translation, definition icons and share icon go to
 * MainTopicsAdapterInterface, so the host handles navigation, copying and sharing. The share icon
 * opens a dialog whose four check boxes set adapter-wide flags, and the copy or share button then
 * reads those flags to decide what to send. The word-meaning icon flips a flag on the verse model
 * and rebinds every row.
 */
package com.fenrovio.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Listeners.MainTopicsAdapterInterface;
import com.fenrovio.Models.GeneralQAVerse;
import com.fenrovio.Models.WordMeaningListNew;
import com.fenrovio.R;
import com.fenrovio.utils.FontUtils;
import com.fenrovio.utils.Preference.PreferenceManager;
import com.fenrovio.utils.RtlGridLayoutManager;

import java.text.MessageFormat;
import java.util.List;

public class GeneralQuestionAndAnswerVerseAdapter extends RecyclerView.Adapter<GeneralQuestionAndAnswerVerseAdapter.ViewHolder> {


    private Context context;
    /**
     * The list is held by reference, so the word-meaning toggle writes directly into the caller's
     * model objects.
     */
    private List<GeneralQAVerse> generalQAVerseList;
    private MainTopicsAdapterInterface mainTopicsAdapterInterface;
    private FontUtils fontUtils;
    /**
     * ShareString is rebuilt from scratch on each share tap; keyword is the search term to
     * highlight and may be null.
     */
    private String page, ShareString, keyword;
    private boolean syncStatus;
    /**
     * These flags hold the share-dialog choices; as instance fields they outlive a single dialog
     * and are shared by every dialog this adapter opens.
     */
    private Boolean versearabicBool = true, translationBool = true, wordmeaningBool = false, tafsirBool = false;
    private String optionImageViewOn, chapterName, sTranslationNumber;


    public GeneralQuestionAndAnswerVerseAdapter(List<GeneralQAVerse> mainIndexVerseList, MainTopicsAdapterInterface mainTopicsAdapterInterface,
                                                String page, String keyword, Context context, String chapterName) {
        this.generalQAVerseList = mainIndexVerseList;
        this.mainTopicsAdapterInterface = mainTopicsAdapterInterface;
        this.page = page;
        this.keyword = keyword;
        this.context = context;
        this.chapterName = chapterName;
        // The translation name is read only once; the share text later compares it with two fixed
        // names, so a setting changed after construction is not seen here.
        sTranslationNumber = PreferenceManager.getManager().getTranslation();
        fontUtils = new FontUtils();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false so the item gets the RecyclerView's layout
        // params without being added to it yet.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.general_qa_verse_list_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The reference line joins the title and verse number with " : ", e.g. "Title : 5".
        viewHolder.mChapternoTextView.setText(MessageFormat.format("{0} : {1}", generalQAVerseList.get(position).getTitle(), generalQAVerseList.get(position).getVerse_no()));
        viewHolder.mMeaningArabicTextView.setText(generalQAVerseList.get(position).getMeaning_arabic());

        fontUtils.setMalayalamFont(viewHolder.mChapternoTextView, "medium");
        fontUtils.setArabicFontFamily(viewHolder.mMeaningArabicTextView, context);
        fontUtils.setArabicFont(viewHolder.mMeaningArabicTextView, "medium");
        fontUtils.setMalayalamFont(viewHolder.mTranslation, "medium");


        // meaning_malayalam is preferred and meaning_malayalam_new is the fallback; both branches
        // highlight the keyword in the same way.
        if (generalQAVerseList.get(position).getMeaning_malayalam() != null) {

            String meaningText = generalQAVerseList.get(position).getMeaning_malayalam();
            if (keyword != null) {
                // contains is case-sensitive and replace wraps every occurrence, so for the text
                // "ab x ab" and the keyword "ab" both copies get the colour markup before
                // Html.fromHtml renders them; text without the keyword is set as plain text with
                // no HTML parsing.
                if (meaningText.contains(keyword)) {
                    String ss = meaningText.replace(keyword, "<ic_note_selected><font color=#2825A6>" + keyword + "</font></ic_note_selected>");
                    viewHolder.mTranslation.setText(Html.fromHtml(ss));
                } else {
                    viewHolder.mTranslation.setText(meaningText);
                }
            } else {
                viewHolder.mTranslation.setText(meaningText);
            }
        } else if (generalQAVerseList.get(position).getMeaning_malayalam_new() != null) {
            String meaningText = generalQAVerseList.get(position).getMeaning_malayalam_new();
            if (keyword != null) {

                if (meaningText.contains(keyword)) {
                    String ss = meaningText.replace(keyword, "<ic_note_selected><font color=#2825A6>" + keyword + "</font></ic_note_selected>");
                    viewHolder.mTranslation.setText(Html.fromHtml(ss));
                } else {
                    viewHolder.mTranslation.setText(meaningText);
                }

            } else {
                viewHolder.mTranslation.setText(meaningText);
            }
        }
        // The grid is shown only while the verse's wordMeaning flag is set, and each bind builds a
        // new WordMeaningHorizontalNewAdapter from that verse's word list.
        if (generalQAVerseList.get(position).isWordMeaning()) {
            viewHolder.mWordMeaningRecylerView.setVisibility(View.VISIBLE);
            WordMeaningHorizontalNewAdapter mWordMeaningHorizontalAdapter = new WordMeaningHorizontalNewAdapter(generalQAVerseList.get(position).getWord_meaning(), context);
            viewHolder.mWordMeaningRecylerView.setAdapter(mWordMeaningHorizontalAdapter);

        } else {
            viewHolder.mWordMeaningRecylerView.setVisibility(View.GONE);
        }
        // The definition icon appears only for a detailed definition of at least 10 characters, so
        // a 9-character one hides it; INVISIBLE rather than GONE keeps the icon's space so the row
        // layout does not shift.
        if (generalQAVerseList.get(position).getDetailed_definition() != null &&
                generalQAVerseList.get(position).getDetailed_definition().length() >= 10) {
            viewHolder.vykaranakuripImageView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vykaranakuripImageView.setVisibility(View.INVISIBLE);
        }

        // Every listener here captures the position of this bind; notifyDataSetChanged rebinds all
        // rows, which refreshes the captured positions.
        viewHolder.vykaranakuripImageView.setOnClickListener(view -> mainTopicsAdapterInterface.verse_vyakyanakurip(generalQAVerseList.get(position).getDetailed_definition(),
                generalQAVerseList.get(position).getChapter_no(),
                generalQAVerseList.get(position).getVerse_no()));

        // The row layout, the translation text and the card all trigger the same chapterSelected
        // callback with title, chapter and verse.
        viewHolder.linearLayout.setOnClickListener(view -> mainTopicsAdapterInterface.chapterSelected(generalQAVerseList.get(position).getTitle(),
                generalQAVerseList.get(position).getChapter_no(),
                generalQAVerseList.get(position).getVerse_no()));

        viewHolder.mTranslation.setOnClickListener(view -> mainTopicsAdapterInterface.chapterSelected(generalQAVerseList.get(position).getTitle(),
                generalQAVerseList.get(position).getChapter_no(),
                generalQAVerseList.get(position).getVerse_no()));
        viewHolder.cardview.setOnClickListener(view -> mainTopicsAdapterInterface.chapterSelected(generalQAVerseList.get(position).getTitle(),
                generalQAVerseList.get(position).getChapter_no(), generalQAVerseList.get(position).getVerse_no()));
        viewHolder.detailedDefenition.setOnClickListener(view -> mainTopicsAdapterInterface.showExplanation(generalQAVerseList.get(position).getTitle(),
                generalQAVerseList.get(position).getChapter_no(), generalQAVerseList.get(position).getVerse_no()));

        viewHolder.shareImageView.setOnClickListener(view -> {

            // The chapter number and verse number are passed as the first and second argument,
            // so the dialog receives them as chapterno and verseno.
            showpopupDialog(generalQAVerseList.get(position).getChapter_no(),
                    generalQAVerseList.get(position).getVerse_no(), chapterName,
                    generalQAVerseList.get(position).getMeaning_arabic(),
                    generalQAVerseList.get(position).getMeaning_malayalam(),
                    generalQAVerseList.get(position).getMeaning_malayalam_new(),
                    generalQAVerseList.get(position).getWord_meaning(), "");
        });

        // The flag is flipped on the verse model itself, so it persists across scrolling, and the
        // full rebind makes onBindViewHolder show or hide the grid.
        viewHolder.wordMeaningImgVw.setOnClickListener(view -> {

            if (generalQAVerseList.get(position).isWordMeaning()) {
                generalQAVerseList.get(position).setWordMeaning(false);
            } else {
                generalQAVerseList.get(position).setWordMeaning(true);
            }
            notifyDataSetChanged();


        });
    }

    /**
     * Swaps in the new list reference and rebinds every row; the old list is no longer read.
     */
    public void setWordMeaningItems(List<GeneralQAVerse> List) {
        generalQAVerseList = List;
        notifyDataSetChanged();
    }

    /**
     * Builds an untitled dialog with a transparent background from share_dialog. Tapping a label
     * toggles its check box, each box's listener updates the matching flag, and the copy or share
     * button acts on those flags. The views in verseGroup are hidden.
     */
    public void showpopupDialog(String chapterno, String verseno, String title, String arabic, String translation, String translation_new, List<WordMeaningListNew> wordmeaning, String Tasfeer) {
        final Dialog myDialog = new Dialog(context);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.setContentView(R.layout.share_dialog);
        TextView mSharetextview = (TextView) myDialog.findViewById(R.id.mSharetextview);
        TextView mCopyTextView = (TextView) myDialog.findViewById(R.id.mCopyTextView);
        final CheckBox ver_arabic_Checkbox = (CheckBox) myDialog.findViewById(R.id.versearabic);
        TextView verseTxtVw = (TextView) myDialog.findViewById(R.id.verseTxtVw);
        TextView versearabicTxtVw = (TextView) myDialog.findViewById(R.id.translationTxtVw);
        TextView wordmeaningTxtVw = (TextView) myDialog.findViewById(R.id.wordMeaningTxtVw);
        TextView tasfeerTxtVw = (TextView) myDialog.findViewById(R.id.tasfeerTxtVw);
        final CheckBox translationChkBx = (CheckBox) myDialog.findViewById(R.id.translation);
        final CheckBox wordMeaningCheckBox = (CheckBox) myDialog.findViewById(R.id.wordmeaning);
        final CheckBox tafsirCheckBox = (CheckBox) myDialog.findViewById(R.id.cb_tafsir);
        final Spinner mVerseFromSpnr = (Spinner) myDialog.findViewById(R.id.verseFromSpnr);
        final Spinner mVerseToSpnr = (Spinner) myDialog.findViewById(R.id.verseToSpnr);
        Group verseGroup = (Group) myDialog.findViewById(R.id.verseGroup);
        verseGroup.setVisibility(View.GONE);
        verseTxtVw.setOnClickListener(view -> {
            if (ver_arabic_Checkbox.isChecked()) {
                ver_arabic_Checkbox.setChecked(false);
            } else {
                ver_arabic_Checkbox.setChecked(true);
            }
        });
        versearabicTxtVw.setOnClickListener(view -> {
            if (translationChkBx.isChecked()) {
                translationChkBx.setChecked(false);
            } else {
                translationChkBx.setChecked(true);
            }
        });

        wordmeaningTxtVw.setOnClickListener(view -> {
            if (wordMeaningCheckBox.isChecked()) {
                wordMeaningCheckBox.setChecked(false);
            } else {
                wordMeaningCheckBox.setChecked(true);
            }
        });
        // The tafsir label toggles its box only while that box is enabled.
        tasfeerTxtVw.setOnClickListener(view -> {
            if (tafsirCheckBox.isEnabled()) {
                if (tafsirCheckBox.isChecked()) {
                    tafsirCheckBox.setChecked(false);
                } else {
                    tafsirCheckBox.setChecked(true);
                }
            }
        });
        // CompoundButton.setChecked with the state the box already has does not fire the listener
        // again, so the inner setChecked calls cannot loop. Unchecking the Arabic box also
        // re-enables the share button, as unchecking tafsir does.
        ver_arabic_Checkbox.setOnCheckedChangeListener((compoundButton, b) -> {


            if (!b) {
                mSharetextview.setClickable(true);
                mSharetextview.setEnabled(true);
                mSharetextview.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gradient_blue));
                ver_arabic_Checkbox.setChecked(false);
                versearabicBool = false;
            } else {
                ver_arabic_Checkbox.setChecked(true);
                versearabicBool = true;
            }

        });
        translationChkBx.setOnCheckedChangeListener((compoundButton, b) -> {

            if (!b) {
                translationChkBx.setChecked(false);
                translationBool = false;
            } else {
                translationChkBx.setChecked(true);
                translationBool = true;
            }
        });
        wordMeaningCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (!isChecked) {
                wordMeaningCheckBox.setChecked(false);
                wordmeaningBool = false;
            } else {
                wordMeaningCheckBox.setChecked(true);
                wordmeaningBool = true;
            }
        });
        // Checking tafsir greys out and disables the share button, and the share handler does
        // nothing while tafsirBool is true, so with tafsir checked only copy can act.
        tafsirCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (!isChecked) {
                tafsirCheckBox.setChecked(false);
                tafsirBool = false;
                mSharetextview.setClickable(true);
                mSharetextview.setEnabled(true);
                mSharetextview.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gradient_blue));
            } else {
                tafsirCheckBox.setChecked(true);
                tafsirBool = true;
                mSharetextview.setClickable(false);
                mSharetextview.setEnabled(false);
                mSharetextview.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gray));
            }
        });

        // The initial states are set after the listeners are attached, so any change from the
        // layout's default state runs the listener and updates the matching flag.
        ver_arabic_Checkbox.setChecked(true);
        translationChkBx.setChecked(true);
        wordMeaningCheckBox.setChecked(false);
        tafsirCheckBox.setChecked(false);

        // verseno is passed as both the start and the end of the range, so copying covers this one
        // verse together with the four option flags.
        mCopyTextView.setOnClickListener(v -> {
            String SverseFrom = (String) mVerseFromSpnr.getSelectedItem();
            String sVerseTo = (String) mVerseToSpnr.getSelectedItem();
            mainTopicsAdapterInterface.copyString(chapterno, verseno, verseno, versearabicBool, tafsirBool, translationBool, wordmeaningBool);
            myDialog.dismiss();

        });

        mSharetextview.setOnClickListener(v -> {

            if (!tafsirBool) {
                // The header holds the title, chapter and verse between asterisks, e.g. "*Title  2
                // : 5*" for chapter 2, verse 5; the title is passed through Html.fromHtml and
                // concatenated as plain text.
                ShareString = ("*" + Html.fromHtml("<ic_note_selected>" + title + "</ic_note_selected>") + "  " + chapterno + " : " + verseno + "*" + "\n");

                if (versearabicBool) {
                    ShareString = ShareString + "Verse\n " + arabic + "\n\n";
                }
                // The translation section depends on the saved translation name: the first name
                // appends translation_new, the second appends translation, and any other name adds
                // no translation even when the box is checked. Both branches also put a newline in
                // front of the whole text.
                if (translationBool) {
                    if (sTranslationNumber.equalsIgnoreCase("ചെറിയമുണ്ടം/ പറപ്പൂർ")) {

                        ShareString = "\n" + ShareString
                                + "Verse Translation" + "\n(ചെറിയമുണ്ടം/ പറപ്പൂർ):" + "\n" + translation_new + "\n";
                    } else if (sTranslationNumber.equalsIgnoreCase("അമാനി തഫ്സീർ")) {
                        ShareString = "\n" + ShareString
                                + "VerseTranslation" + "\n(അമാനി തഫ്സീർ):" + "\n" + translation + "\n";
                    }
                }

                if (wordmeaningBool) {
                    String word = "\n";
                    // Each word-meaning entry becomes one "malayalam = arabic" line under a Word
                    // Meaning heading.
                    for (int i = 0; i < wordmeaning.size(); i++) {

                        word = word + wordmeaning.get(i).getMalayalam_word() + " = " + wordmeaning.get(i).getArabic_word() + "\n";
                    }
                    ShareString = ShareString + "\nWord Meaning " + word;

                }

                if (tafsirBool) {
                    mainTopicsAdapterInterface.shareString(ShareString, chapterno, verseno);
                } else {
                    mainTopicsAdapterInterface.shareString(ShareString, null, null);
                }

                // The dialog closes only after a share; while tafsir is checked the tap does
                // nothing and the dialog stays open.
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    @Override
    public int getItemCount() {
        return generalQAVerseList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mChapternoTextView, mTranslation, mMeaningArabicTextView;
        private RecyclerView mWordMeaningRecylerView;
        private ImageView shareImageView, vykaranakuripImageView, detailedDefenition, wordMeaningImgVw;
        CardView cardview;
        LinearLayout linearLayout;

        public ViewHolder(View mViews) {
            super(mViews);

            mChapternoTextView = mViews.findViewById(R.id.mChapternoTextView);
            mMeaningArabicTextView = mViews.findViewById(R.id.mMeaningArabicTextView);
            mTranslation = mViews.findViewById(R.id.mTranslation);
            shareImageView = mViews.findViewById(R.id.shareImageView);
            vykaranakuripImageView = mViews.findViewById(R.id.vykaranakuripImageView);
            mWordMeaningRecylerView = mViews.findViewById(R.id.mWordMeaningRecylerView);
            cardview = mViews.findViewById(R.id.cardview);
            linearLayout = mViews.findViewById(R.id.linearLayout);
            detailedDefenition = mViews.findViewById(R.id.detailedDefenition);
            wordMeaningImgVw = mViews.findViewById(R.id.wordMeaningImgVw);
            // Each holder gets its own RtlGridLayoutManager with 3 columns in vertical
            // orientation, so a bind only has to swap the grid's adapter.
            mWordMeaningRecylerView.setLayoutManager(new RtlGridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        }

    }
}
