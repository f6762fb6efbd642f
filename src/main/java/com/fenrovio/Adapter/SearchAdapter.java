/*
 * Shows verse search results: each row has a "surah:ayat" label, a Malayalam meaning and the
 * Arabic text, with the search word wrapped in an orange font tag and rendered through
 * Html.fromHtml. Malayalam text and exact Arabic matches use a literal replace. When the Arabic
 * text has no exact match, normalize is applied to both the text and the word, so whole
 * space-separated words can match despite marks or letter variants. Tapping "read more" hands the
 * surah, ayat and chapter name to the search listener.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Listeners.SearchListner;
import com.fenrovio.Models.VerseDetail;
import com.fenrovio.R;
import com.fenrovio.utils.FontUtils;
import com.fenrovio.utils.RtlGridLayoutManager;

import java.text.MessageFormat;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {


    private List<VerseDetail> verseDetailList;
    private Context context;
    private SearchListner mSearchListner;
    public String sTranslationNumber, sWordMeaningRadioButton;
    public String malayalamFont,arabicfont;

    /**
     * When null, every row shows plain text with no highlight and no HTML parsing.
     */
    private String highlightWord;

    public SearchAdapter(SearchListner listener, List<VerseDetail> verseDetailList, Context context,String malayalamfont,String fontfamily,String highlightWord) {
        this.verseDetailList = verseDetailList;
        this.context = context;
        mSearchListner = listener;
        this.malayalamFont = malayalamfont;
        this.arabicfont = fontfamily;
        this.highlightWord = highlightWord;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter before the rows and the count
     * update.
     */
    public void setItems(List<VerseDetail> newVerselist) {
        verseDetailList = newVerselist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ayat_search_adapter, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        // E.g. surah 2 and ayat 255 give "2:255".
        viewHolder.mChapterNoTextView.setText(MessageFormat.format("{0}:{1}", verseDetailList.get(i).getSurah_no(), verseDetailList.get(i).getAyat_no()));


        // The older Malayalam meaning wins, and the new one is used only when the older is null;
        // if both are null, this bind leaves the view's text unchanged.
        if (verseDetailList.get(i).getMeaning_malayalam() != null){
            if (highlightWord != null) {
                // String.replace is literal and case-sensitive and wraps every occurrence, so "a b
                // a" with word "a" marks both; the whole meaning then goes through Html.fromHtml,
                // so any markup characters already in it are parsed too.
                String ss = verseDetailList.get(i).getMeaning_malayalam().replace(highlightWord, "<ic_note_selected><font color=#f64b11>" + highlightWord + "</font></ic_note_selected>");
                viewHolder.mMeaningMalayalamTextView.setText(Html.fromHtml(ss));
            }
            else {
                viewHolder.mMeaningMalayalamTextView.setText(verseDetailList.get(i).getMeaning_malayalam());
            }
        }

        else if (verseDetailList.get(i).getMeaning_malayalam_new() != null){
            if (highlightWord != null) {
                String ss = verseDetailList.get(i).getMeaning_malayalam_new().replace(highlightWord, "<ic_note_selected><font color=#f64b11>" + highlightWord + "</font></ic_note_selected>");
                viewHolder.mMeaningMalayalamTextView.setText(Html.fromHtml(ss));
            }
            else {
                viewHolder.mMeaningMalayalamTextView.setText(verseDetailList.get(i).getMeaning_malayalam_new());
            }
        }

        if (verseDetailList.get(i).getMeaning_arabic() != null) {
            if (highlightWord != null) {
                String s = verseDetailList.get(i).getMeaning_arabic();
                // An exact match is tried first and wraps only the matched characters.
                if(s.contains(highlightWord)){
                    s = s.replace(highlightWord, "<ic_note_selected><font color=#f64b11>" + highlightWord + "</font></ic_note_selected>");
                } else if (normalize(s).contains(normalize(highlightWord))){
                    String[] kk = s.split(" ");
                    StringBuilder stringy = new StringBuilder();
                    for (int j=0;j<kk.length;j++){
                        // normalize(highlightWord) is recomputed for every word, though it gives
                        // the same result each time.
                        if (normalize(kk[j]).contains(normalize(highlightWord))){
                            kk[j] = "<ic_note_selected><font color=#f64b11>" + kk[j] + "</font></ic_note_selected>";
                        }
                        stringy.append(kk[j]);
                        stringy.append(" ");
                    }
                    s = stringy.toString();

                }
                // With no match either way, s is still the original text and is passed through
                // Html.fromHtml unchanged.
                viewHolder.mMeaningArabicTextView.setText(Html.fromHtml(s));
            }
            else {
                viewHolder.mMeaningArabicTextView.setText(verseDetailList.get(i).getMeaning_arabic());
            }
        }

        // The lambda captures bind position i and reads the list at tap time.
        viewHolder.txt_read_more.setOnClickListener((v1) -> {
            mSearchListner.openversedetail(verseDetailList.get(i).getSurah_no(), verseDetailList.get(i).getAyat_no(), verseDetailList.get(i).getChapter_name());
        });


        // The option menu and its layout are hidden on every bind, so search rows never show them.
        viewHolder.mOptionMenu.setVisibility(View.GONE);

        viewHolder.menuLayout.setVisibility(View.GONE);

        // Fonts are applied on each bind, so every bound row gets them, whether newly created or
        // recycled.
        FontUtils fontUtils = new FontUtils();
        fontUtils.setArabicFont(viewHolder.mMeaningArabicTextView,"medium");

        fontUtils.setMalayalamFont((TextView) viewHolder.mMeaningMalayalamTextView,"medium");

        fontUtils.setArabicFontFamily(viewHolder.mMeaningArabicTextView,this.context);



    }

    /**
     * Removes the Arabic marks in U+0610–061A, U+06D6–06ED, U+064B–065F and U+0670, plus tatweel
     * U+0640, then folds the listed letter variants onto one base letter each; for example, U+0623
     * and U+0625 both become U+0627. Removal runs before folding, and the search text and the
     * search word go through the same steps, so both sides are compared in one form. replaceAll
     * takes a regex, but none of these characters is a regex metacharacter, so each matches
     * literally.
     */
    private String normalize(String text) {
        return text.replaceAll("\u0610", "")
                .replaceAll("\u0611", "")
                .replaceAll("\u0612", "")
                .replaceAll("\u0613", "")
                .replaceAll("\u0614", "")
                .replaceAll("\u0615", "")
                .replaceAll("\u0616", "")
                .replaceAll("\u0617", "")
                .replaceAll("\u0618", "")
                .replaceAll("\u0619", "")
                .replaceAll("\u061A", "")
                .replaceAll("\u06D6", "")
                .replaceAll("\u06D7", "")
                .replaceAll("\u06D8", "")
                .replaceAll("\u06D9", "")
                .replaceAll("\u06DA", "")
                .replaceAll("\u06DB", "")
                .replaceAll("\u06DC", "")
                .replaceAll("\u06DD", "")
                .replaceAll("\u06DE", "")
                .replaceAll("\u06DF", "")
                .replaceAll("\u06E0", "")
                .replaceAll("\u06E1", "")
                .replaceAll("\u06E2", "")
                .replaceAll("\u06E3", "")
                .replaceAll("\u06E4", "")
                .replaceAll("\u06E5", "")
                .replaceAll("\u06E6", "")
                .replaceAll("\u06E7", "")
                .replaceAll("\u06E8", "")
                .replaceAll("\u06E9", "")
                .replaceAll("\u06EA", "")
                .replaceAll("\u06EB", "")
                .replaceAll("\u06EC", "")
                .replaceAll("\u06ED", "")

                // tatweel, fathatan, dammatan, kasratan, fatha, damma, kasra, shadda, sukun
                .replaceAll("\u0640", "")
                .replaceAll("\u064B", "")
                .replaceAll("\u064C", "")
                .replaceAll("\u064D", "")
                .replaceAll("\u064E", "")
                .replaceAll("\u064F", "")
                .replaceAll("\u0650", "")
                .replaceAll("\u0651", "")
                .replaceAll("\u0652", "")

                // remaining combining marks and superscript alef
                .replaceAll("\u0653", "")
                .replaceAll("\u0654", "")
                .replaceAll("\u0655", "")
                .replaceAll("\u0656", "")
                .replaceAll("\u0657", "")
                .replaceAll("\u0658", "")
                .replaceAll("\u0659", "")
                .replaceAll("\u065A", "")
                .replaceAll("\u065B", "")
                .replaceAll("\u065C", "")
                .replaceAll("\u065D", "")
                .replaceAll("\u065E", "")
                .replaceAll("\u065F", "")
                .replaceAll("\u0670", "")

                .replaceAll("\u0624", "\u0648")
                .replaceAll("\u0629", "\u0647")
                .replaceAll("\u064A", "\u0649")
                .replaceAll("\u0626", "\u0649")
                .replaceAll("\u0622", "\u0627")
                .replaceAll("\u0623", "\u0627")
                .replaceAll("\u0625", "\u0627");
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mChapterNoTextView;
        private TextView mMeaningMalayalamTextView;
        private TextView mMeaningArabicTextView;
        TextView txt_read_more;
        ImageView mOptionMenu;
        CardView cardview;
        RecyclerView mWordMeaningRecyclerView;
        ImageView mBismiTextView;
        private RelativeLayout menuLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            cardview = itemView.findViewById(R.id.cardview);
            mOptionMenu = (ImageView) itemView.findViewById(R.id.mOptionMenu);
            mChapterNoTextView = (TextView) itemView.findViewById(R.id.mChapternoTextView);
            txt_read_more = (TextView) itemView.findViewById(R.id.txt_read_more);
            mMeaningArabicTextView = (TextView) itemView.findViewById(R.id.mMeaningArabicTextView);
            mMeaningMalayalamTextView = (TextView) itemView.findViewById(R.id.mMeaningMalayalamTextView);
            mWordMeaningRecyclerView = (RecyclerView) itemView.findViewById(R.id.mWordMeaningRecylerView);
            mBismiTextView = (ImageView) itemView.findViewById(R.id.mBismiTextview);
            menuLayout = (RelativeLayout) itemView.findViewById(R.id.menulayout);
            // Each holder gets a three-column right-to-left grid for the word-meaning list; it
            // uses the adapter's context field, which is set in the constructor.
            RtlGridLayoutManager verticalLayoutManager = new RtlGridLayoutManager(context,3,GridLayoutManager.VERTICAL,false);
            mWordMeaningRecyclerView.setLayoutManager(verticalLayoutManager);

        }
    }

    @Override
    public int getItemCount() {
        // Counts the current list reference, which setItems can change without a notify.
        return verseDetailList.size();
    }
}
