/*
 * Shows a list of verse entries as cards, each with a "title : verse" header, Arabic text, a
 * translation with any search keyword coloured, and an optional grid of word meanings. Taps on a
 * card are passed to the MainTopicsAdapterInterface callbacks for navigating, showing an
 * explanation or opening the detailed definition. The share icon opens a dialog built in
 * showpopupDialog. Its checkboxes write four Boolean fields on the adapter, and those fields
 * decide what the copy and share buttons hand back to the same interface. Word-meaning visibility
 * is stored on each model item rather than on the views, so toggling it changes the item and then
 * redraws the whole list.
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
import com.fenrovio.Models.IndexVerseList;
import com.fenrovio.Models.WordMeaningListNew;
import com.fenrovio.R;
import com.fenrovio.utils.FontUtils;
import com.fenrovio.utils.Preference.PreferenceManager;
import com.fenrovio.utils.RtlGridLayoutManager;

import java.text.MessageFormat;
import java.util.List;

public class MainindexVerseAdapter extends RecyclerView.Adapter<MainindexVerseAdapter.ViewHolder> {
    /**
     * Held by reference: setWordMeaningItems swaps it, and the word-meaning toggle changes its
     * items in place.
     */
    private List<IndexVerseList> mainIndexVerseList;
    private MainTopicsAdapterInterface mainTopicsAdapterInterface;
    /**
     * When keyword is non-null, it is coloured inside each bound translation.
     */
    private String page, keyword, chapterName;
    /**
     * Rebuilt from the header on every share tap, so no text carries over from a previous share.
     */
    private String ShareString;
    private String optionImageViewOn;
    private Context context;
    private FontUtils fontUtils;
    private boolean syncStatus;
    /**
     * Read once in the constructor. The share text compares it with two fixed labels, so a later
     * change to the preference is not seen until a new adapter is created.
     */
    private String sTranslationNumber;
    /**
     * These four flags hold the current share-dialog selection. Because they are fields, every
     * dialog opened from this adapter shares them, which is why showpopupDialog resets them each
     * time it opens.
     */
    private Boolean translationBool = true;
    private Boolean versearabicBool = true;
    private Boolean wordmeaningBool = false;
    private Boolean tafsirBool = false;


    public MainindexVerseAdapter(List<IndexVerseList> mainIndexVerseList, MainTopicsAdapterInterface mainTopicsAdapterInterface, String page, String keyword, Context context, String chapterName) {
        this.mainIndexVerseList = mainIndexVerseList;
        this.mainTopicsAdapterInterface = mainTopicsAdapterInterface;
        this.page = page;
        this.keyword = keyword;
        this.context = context;
        this.chapterName = chapterName;
        sTranslationNumber = PreferenceManager.getManager().getTranslation(); //To check, which translation user selected,
        fontUtils = new FontUtils();
    }

    @Override
    public MainindexVerseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.index_verselist_item, parent, false);
        return new MainindexVerseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainindexVerseAdapter.ViewHolder holder, int position) {
        // For a title "X" and verse number "5" the header reads "X : 5".
        holder.mChapternoTextView.setText(MessageFormat.format("{0} : {1}", mainIndexVerseList.get(position).getTitle(), mainIndexVerseList.get(position).getVerse_no()));
        holder.mMeaningArabicTextView.setText(mainIndexVerseList.get(position).getMeaning_arabic());
        fontUtils.setMalayalamFont(holder.mChapternoTextView, "medium");
        fontUtils.setArabicFontFamily(holder.mMeaningArabicTextView, context);
        fontUtils.setArabicFont(holder.mMeaningArabicTextView, "medium");
        fontUtils.setMalayalamFont(holder.mTranslation, "medium");

        // Highlight the search keyword inside the available translation
        if (mainIndexVerseList.get(position).getMeaning_malayalam() != null) {
            String mean = mainIndexVerseList.get(position).getMeaning_malayalam();
            if (keyword != null) {
                if (mean.contains(keyword)) {
                    // String.replace wraps every literal, case-sensitive match, so "a b a" with
                    // keyword "a" colours both matches. Only this branch passes the text through
                    // Html.fromHtml; the other branches set the raw text.
                    String search = mean.replace(keyword, "<ic_note_selected><font color=#2825A6>" + keyword + "</font></ic_note_selected>");
                    holder.mTranslation.setText(Html.fromHtml(search));
                } else {
                    holder.mTranslation.setText(mean);
                }
            } else {
                holder.mTranslation.setText(mean);
            }

        } else if (mainIndexVerseList.get(position).getMeaning_malayalam_new() != null) {
            String mean = mainIndexVerseList.get(position).getMeaning_malayalam_new();
            if (keyword != null) {
                if (mean.contains(keyword)) {
                    String search = mean.replace(keyword, "<ic_note_selected><font color=#2825A6>" + keyword + "</font></ic_note_selected>");
                    holder.mTranslation.setText(Html.fromHtml(search));
                } else {
                    holder.mTranslation.setText(mean);
                }
            } else {
                holder.mTranslation.setText(mean);
            }

        }


        // A new inner adapter is built on each bind, so the grid always shows this item's word
        // list. The three-column layout manager set up in the ViewHolder is kept.
        if (mainIndexVerseList.get(position).isWordMeaning()) {
            holder.mWordMeaningRecylerView.setVisibility(View.VISIBLE);
            WordMeaningHorizontalNewAdapter wordMeaningHorizontalNewAdapter = new WordMeaningHorizontalNewAdapter(mainIndexVerseList.get(position).getWord_meaning(), context);
            holder.mWordMeaningRecylerView.setAdapter(wordMeaningHorizontalNewAdapter);

        } else {
            holder.mWordMeaningRecylerView.setVisibility(View.GONE);
        }

        // The icon appears only for a definition of at least 10 characters. INVISIBLE rather than
        // GONE keeps its space, so the row layout stays the same either way.
        if (mainIndexVerseList.get(position).getDetailed_definition() != null && mainIndexVerseList.get(position).getDetailed_definition().length() >= 10) {
            holder.vykaranakuripImageView.setVisibility(View.VISIBLE);
        } else {
            holder.vykaranakuripImageView.setVisibility(View.INVISIBLE);
        }

        // Passes the item's own definition text together with its chapter and verse to the
        // callback.
        holder.vykaranakuripImageView.setOnClickListener(v -> mainTopicsAdapterInterface.verse_vyakyanakurip(mainIndexVerseList.get(position).getDetailed_definition(), mainIndexVerseList.get(position).getChapter_no(), mainIndexVerseList.get(position).getVerse_no()));

        //To navigate chapter`s offset verse
        holder.linearLayout.setOnClickListener(v -> mainTopicsAdapterInterface.chapterSelected(mainIndexVerseList.get(position).getTitle(), mainIndexVerseList.get(position).getChapter_no(), mainIndexVerseList.get(position).getVerse_no()));

        // The translation text and the card send the same chapterSelected call as the row layout,
        // so a tap anywhere on the entry navigates to that verse.
        holder.mTranslation.setOnClickListener(v -> mainTopicsAdapterInterface.chapterSelected(mainIndexVerseList.get(position).getTitle(), mainIndexVerseList.get(position).getChapter_no(), mainIndexVerseList.get(position).getVerse_no()));
        holder.cardview.setOnClickListener(v -> mainTopicsAdapterInterface.chapterSelected(mainIndexVerseList.get(position).getTitle(), mainIndexVerseList.get(position).getChapter_no(), mainIndexVerseList.get(position).getVerse_no()));
        // Unlike the definition icon, this only passes title, chapter and verse; showExplanation
        // gets no text from the adapter.
        holder.detailedDefenition.setOnClickListener(v -> mainTopicsAdapterInterface.showExplanation(mainIndexVerseList.get(position).getTitle(), mainIndexVerseList.get(position).getChapter_no(), mainIndexVerseList.get(position).getVerse_no()));

        // To share string
        holder.shareImageView.setOnClickListener(v -> showpopupDialog(
                mainIndexVerseList.get(position).getChapter_no(),
                mainIndexVerseList.get(position).getVerse_no(),
                mainIndexVerseList.get(position).getTitle(),
                mainIndexVerseList.get(position).getMeaning_arabic(),
                mainIndexVerseList.get(position).getMeaning_malayalam(),
                mainIndexVerseList.get(position).getMeaning_malayalam_new(),
                mainIndexVerseList.get(position).getWord_meaning(),
                mainIndexVerseList.get(position).getAudio_category_tafsir()
        ));

        holder.wordMeaningImgVw.setOnClickListener(v -> {
            if (mainIndexVerseList.get(position).isWordMeaning()) {
                mainIndexVerseList.get(position).setWordMeaning(false);
            } else {
                mainIndexVerseList.get(position).setWordMeaning(true);
            }
            notifyDataSetChanged();
        });
    }

    /**
     * Uses the caller's list directly and redraws all rows.
     */
    public void setWordMeaningItems(List<IndexVerseList> items) {
        mainIndexVerseList = items;
        notifyDataSetChanged();
    }

    /**
     * The arguments are the fields of the tapped item, read when the icon is clicked. The share
     * text is built only from these arguments and the adapter's flags and preference.
     */
    public void showpopupDialog(String chapterno, String verseno, String chaptername, String verse, String translationn, String translation_new, List<WordMeaningListNew> wordmeaninglist, String tasfeer) {
        Dialog dialog = new Dialog(context);
        // Dropping the title and making the window transparent lets the share_dialog layout draw
        // its own background.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.share_dialog);
        TextView mSharetextview = dialog.findViewById(R.id.mSharetextview);
        TextView mCopyTextView = dialog.findViewById(R.id.mCopyTextView);
        TextView verseTxtVw = dialog.findViewById(R.id.verseTxtVw);
        TextView translationTxtVw = dialog.findViewById(R.id.translationTxtVw);
        TextView wordMeaningTxtVw = dialog.findViewById(R.id.wordMeaningTxtVw);
        TextView tasfeerTxtVw = dialog.findViewById(R.id.tasfeerTxtVw);

        CheckBox checkBoxVerseArabic = dialog.findViewById(R.id.versearabic);
        CheckBox checkBoxTranslation = dialog.findViewById(R.id.translation);
        CheckBox checkBoxWordMeaning = dialog.findViewById(R.id.wordmeaning);
        CheckBox checkBoxTasfeer = dialog.findViewById(R.id.cb_tafsir);

        Spinner fromSpnr = dialog.findViewById(R.id.verseFromSpnr);
        Spinner toSpnr = dialog.findViewById(R.id.verseToSpnr);

        Group grp_verse = dialog.findViewById(R.id.verseGroup);
        // With the verse-range controls hidden, copy and share cover only the single tapped verse.
        grp_verse.setVisibility(View.GONE);


        // Tapping a label flips its checkbox. That fires the checkbox's change listener, which
        // updates the matching flag.
        verseTxtVw.setOnClickListener(v -> {
            if (checkBoxVerseArabic.isChecked()) {
                checkBoxVerseArabic.setChecked(false);
            } else {
                checkBoxVerseArabic.setChecked(true);
            }
        });

        translationTxtVw.setOnClickListener(v -> {
            if (checkBoxTranslation.isChecked()) {
                checkBoxTranslation.setChecked(false);
            } else {
                checkBoxTranslation.setChecked(true);
            }
        });

        wordMeaningTxtVw.setOnClickListener(v -> {
            if (checkBoxWordMeaning.isChecked()) {
                checkBoxWordMeaning.setChecked(false);
            } else {
                checkBoxWordMeaning.setChecked(true);
            }
        });


        // The tafsir label flips its box only while the box is enabled.
        tasfeerTxtVw.setOnClickListener(v -> {
            if (checkBoxTasfeer.isEnabled()) {
                if (checkBoxTasfeer.isChecked()) {
                    checkBoxTasfeer.setChecked(false);
                } else {
                    checkBoxTasfeer.setChecked(true);
                }
            }
        });

        // Unchecking the Arabic box turns the share button back on and restores its blue
        // background.
        checkBoxVerseArabic.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b == false) {
                mSharetextview.setClickable(true);
                mSharetextview.setEnabled(true);
                mSharetextview.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gradient_blue));
                checkBoxVerseArabic.setChecked(false);
                versearabicBool = false;
            } else {
                checkBoxVerseArabic.setChecked(true);
                versearabicBool = true;

            }
        });


        // Keeps translationBool in step with the checkbox; the share text reads the flag, not the
        // checkbox.
        checkBoxTranslation.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b == false) {
                checkBoxTranslation.setChecked(false);
                translationBool = false;
            } else {
                checkBoxTranslation.setChecked(true);
                translationBool = true;
            }
        });

        checkBoxWordMeaning.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b == false) {
                checkBoxWordMeaning.setChecked(false);
                wordmeaningBool = false;
            } else {
                checkBoxWordMeaning.setChecked(true);
                wordmeaningBool = true;
            }
        });

        // Checking tafsir greys out and disables the share button, and unchecking it brings the
        // button back. Copy stays available in both states and receives the tafsir flag.
        checkBoxTasfeer.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b == false) {
                checkBoxTasfeer.setChecked(false);
                tafsirBool = false;

                mSharetextview.setClickable(true);
                mSharetextview.setEnabled(true);
                mSharetextview.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gradient_blue));
            } else {
                checkBoxTasfeer.setChecked(true);
                tafsirBool = true;
                mSharetextview.setClickable(false);
                mSharetextview.setEnabled(false);
                mSharetextview.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gray));
            }
        });


        // The defaults are set after the listeners are attached so the listeners can run.
        // setChecked fires a listener only when the state actually changes, so the flags are also
        // assigned directly below to be certain they match.
        checkBoxVerseArabic.setChecked(true);
        checkBoxTranslation.setChecked(true);
        checkBoxWordMeaning.setChecked(false);
        checkBoxTasfeer.setChecked(false);
        versearabicBool = true;
        translationBool = true;
        wordmeaningBool = false;
        tafsirBool = false;

        // Passes verseno as both ends of the range, along with the four flags, then closes the
        // dialog.
        mCopyTextView.setOnClickListener(v -> {
            String verseFrom = (String) fromSpnr.getSelectedItem();
            String verseto = (String) toSpnr.getSelectedItem();
            mainTopicsAdapterInterface.copyString(chapterno, verseno, verseno, versearabicBool, tafsirBool, translationBool, wordmeaningBool);
            dialog.dismiss();
        });

        mSharetextview.setOnClickListener(v -> {

            // The share text is built only while tafsir is unchecked.
            if (!tafsirBool) {
                // With chaptername "X", chapterno "2" and verseno "5" the header is "*X  2 : 5*"
                // followed by a newline.
                ShareString = "*" + Html.fromHtml("<ic_note_selected>" + chaptername + "</ic_note_selected>") + "  " + chapterno + " : " + verseno + "*" + "\n";

                if (versearabicBool) {
                    // Adds the Arabic verse under a "Verse" label, followed by a blank line.
                    ShareString = ShareString + "Verse\n " + verse + "\n" + "\n";
                }
                if (translationBool) {
                    // The stored translation preference decides which text is shared, compared
                    // case-insensitively with two fixed labels. The first label uses
                    // translation_new and the second uses translationn. If neither matches, no
                    // translation is added. Either match also puts a newline at the start of the
                    // whole string.
                    if (sTranslationNumber.equalsIgnoreCase("\u0d1a\u0d46\u0d31\u0d3f\u0d2f\u0d2e\u0d41\u0d23\u0d4d\u0d1f\u0d02/ \u0d2a\u0d31\u0d2a\u0d4d\u0d2a\u0d42\u0d7c")) {
                        ShareString = "\n" + ShareString + "Verse Translation\n(\u0d1a\u0d46\u0d31\u0d3f\u0d2f\u0d2e\u0d41\u0d23\u0d4d\u0d1f\u0d02/ \u0d2a\u0d31\u0d2a\u0d4d\u0d2a\u0d42\u0d7c):\n" + translation_new + "\n";
                    } else if (sTranslationNumber.equalsIgnoreCase("\u0d05\u0d2e\u0d3e\u0d28\u0d3f \u0d24\u0d2b\u0d4d\u0d38\u0d40\u0d7c")) {
                        ShareString = "\n" + ShareString + "VerseTranslation\n(\u0d05\u0d2e\u0d3e\u0d28\u0d3f \u0d24\u0d2b\u0d4d\u0d38\u0d40\u0d7c)" + ":\n" + translationn + "\n";
                    }

                }
                // Each entry adds one "malayalam = arabic" line, so two entries give "\nw1 =
                // a1\nw2 = a2\n". The list must be non-null whenever this flag is set.
                if (wordmeaningBool) {
                    String ii_words = "\n";
                    int len = wordmeaninglist.size();
                    for (int j = 0; j < len; j++) {
                        ii_words = ii_words + wordmeaninglist.get(j).getMalayalam_word() + " = " + wordmeaninglist.get(j).getArabic_word() + "\n";
                    }
                    ShareString = ShareString + "\nWord Meaning " + ii_words;
                }


                if (tafsirBool) {
                    mainTopicsAdapterInterface.shareString(ShareString, chapterno, verseno);
                } else {
                    mainTopicsAdapterInterface.shareString(ShareString, null, null);
                }
                // The dialog is closed only after the text has been handed to the interface.
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    @Override
    public int getItemCount() {
        // The count follows whichever list was set last.
        return mainIndexVerseList.size();
    }

    /**
     * An inner (non-static) class so the constructor can use the adapter's context for the grid
     * layout manager.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardview;
        LinearLayout linearLayout;
        private TextView mChapternoTextView, mTranslation, mMeaningArabicTextView;
        private ImageView shareImageView, vykaranakuripImageView, detailedDefenition, wordMeaningImgVw;
        private RecyclerView mWordMeaningRecylerView;

        public ViewHolder(View itemView) {
            super(itemView);
            shareImageView = (ImageView) itemView.findViewById(R.id.shareImageView);
            vykaranakuripImageView = (ImageView) itemView.findViewById(R.id.vykaranakuripImageView);
            mChapternoTextView = (TextView) itemView.findViewById(R.id.mChapternoTextView);
            mTranslation = (TextView) itemView.findViewById(R.id.mTranslation);
            mMeaningArabicTextView = (TextView) itemView.findViewById(R.id.mMeaningArabicTextView);
            cardview = itemView.findViewById(R.id.cardview);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            detailedDefenition = itemView.findViewById(R.id.detailedDefenition);
            wordMeaningImgVw = itemView.findViewById(R.id.wordMeaningImgVw);
            mWordMeaningRecylerView = itemView.findViewById(R.id.mWordMeaningRecylerView);
            // The three-column right-to-left grid is created once per holder, and each bind only
            // swaps in a new adapter.
            mWordMeaningRecylerView.setLayoutManager(new RtlGridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        }

    }
}
