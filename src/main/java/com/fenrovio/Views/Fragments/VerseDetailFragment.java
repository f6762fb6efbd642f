package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Listeners.VerseDetailListener;
import com.fenrovio.Models.JuzDetailNew;
import com.fenrovio.Models.ReciterModel;
import com.fenrovio.Models.Verse;
import com.fenrovio.Models.VerseDetail;
import com.fenrovio.Models.VerseExplanation;
import com.fenrovio.Models.WordMeaningListNew;
import com.fenrovio.R;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.FontUtils;
import com.fenrovio.utils.Preference.PreferenceManager;
import com.fenrovio.utils.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The verses of a chapter, opened at a chosen verse, or of a juz: Arabic, translation and word
 * meanings. Opening a chapter stores it and the verse as the last read.
 */
public class VerseDetailFragment extends BaseFragment implements VerseDetailListener {

    Context context;
    String chapterNo, chapterName, verseNo, juzNo;
    List<JuzDetailNew> juzDetail;
    RecyclerView verseRecyclerView;
    List<VerseDetail> verseDetailList = new ArrayList<>();
    VerseAdapter verseAdapter = new VerseAdapter();
    FontUtils fontUtils = new FontUtils();

    public VerseDetailFragment(Context context, String chapterNo, String chapterName, String verseNo) {
        this.context = context;
        this.chapterNo = chapterNo;
        this.chapterName = chapterName;
        this.verseNo = verseNo;
    }

    public VerseDetailFragment(Context context, String juzNo, List<JuzDetailNew> juzDetail) {
        this.context = context;
        this.juzNo = juzNo;
        this.juzDetail = juzDetail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verse_detail, container, false);
        verseRecyclerView = view.findViewById(R.id.verseRecyclerView);
        verseRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        verseRecyclerView.setAdapter(verseAdapter);
        if (juzDetail == null) {
            dataVerseDetails(AppDatabase.getDatabase(getActivity()).verseDetailListDao().getVerseDetailList(chapterNo));
        } else {
            List<VerseDetail> juzVerses = new ArrayList<>();
            Gson gson = new Gson();
            for (JuzDetailNew detail : juzDetail) {
                if (detail.getVerse() == null) continue;
                for (Verse verse : detail.getVerse()) {
                    juzVerses.add(gson.fromJson(gson.toJson(verse), VerseDetail.class));
                }
            }
            dataVerseDetails(juzVerses);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((Utility.menuIconChange) getActivity()).iconChange(this);
        HomeActivity.fragment = this;
        ((Utility.OnFragmnetSwitch) getActivity()).loadTitle(juzNo != null ? getString(R.string.juz) + " " + juzNo : chapterName);
    }

    @Override
    public void dataVerseDetails(List<VerseDetail> verseDetailList) {
        this.verseDetailList = verseDetailList;
        verseAdapter.notifyDataSetChanged();
        if (juzNo != null || verseDetailList.isEmpty()) return;
        // The callers know the chapter's number but not always its name; the verses carry it.
        chapterName = verseDetailList.get(0).getChapter_name();
        for (int i = 0; i < verseDetailList.size(); i++) {
            if (verseDetailList.get(i).getAyat_no().equals(verseNo)) {
                verseRecyclerView.scrollToPosition(i);
            }
        }
        PreferenceManager.getManager().setLastViewedChapterName(chapterName);
        PreferenceManager.getManager().setLastViewedChapterPosition(chapterNo);
        PreferenceManager.getManager().setLastViewedVersePosition(verseNo);
    }

    @Override
    public void progress() {
    }

    @Override
    public void fetchingFailure() {
    }

    @Override
    public void verse_explanation(String chapterid, String ayatno, String name) {
    }

    @Override
    public void verse_vyakyanakurip(String vyakyanakurip, String chapterid, String ayatno) {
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
    public void datapassingChapterExplanation(VerseExplanation verseExplanation) {
    }

    /** One verse a row; its word meanings show and hide with the row's words button. */
    class VerseAdapter extends RecyclerView.Adapter<VerseAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.verse_detail_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            VerseDetail verse = verseDetailList.get(position);
            holder.verseNoTxtVw.setText(verse.getSurah_no() + " : " + verse.getAyat_no());
            holder.arabicTxtVw.setText(verse.getMeaning_arabic());
            fontUtils.setArabicFontFamily(holder.arabicTxtVw, holder.itemView.getContext());
            fontUtils.setArabicFont(holder.arabicTxtVw, FontUtils.FONT_UTILS_TYPE_MEDIUM);
            holder.translationTxtVw.setText(verse.getMeaning_malayalam() != null ? verse.getMeaning_malayalam() : verse.getMeaning_malayalam_new());
            fontUtils.setMalayalamFont(holder.translationTxtVw, FontUtils.FONT_UTILS_TYPE_MEDIUM);
            StringBuilder words = new StringBuilder();
            if (verse.getWord_meaning() != null) {
                for (WordMeaningListNew word : verse.getWord_meaning()) {
                    words.append(word.getArabic_word()).append(" : ").append(word.getMalayalam_word()).append('\n');
                }
            }
            holder.wordMeaningTxtVw.setText(words.toString().trim());
            holder.wordMeaningTxtVw.setVisibility(Boolean.TRUE.equals(verse.getWordmeaning()) ? View.VISIBLE : View.GONE);
            holder.wordMeaningBtn.setSelected(Boolean.TRUE.equals(verse.getWordmeaning()));
            holder.wordMeaningBtn.setOnClickListener(v -> {
                verse.setWordmeaning(!Boolean.TRUE.equals(verse.getWordmeaning()));
                wordmeaningOn(verse.getAyat_no());
                notifyItemChanged(position);
            });
        }

        @Override
        public int getItemCount() {
            return verseDetailList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView verseNoTxtVw, arabicTxtVw, translationTxtVw, wordMeaningTxtVw, wordMeaningBtn;

            ViewHolder(View view) {
                super(view);
                verseNoTxtVw = view.findViewById(R.id.verseNoTxtVw);
                arabicTxtVw = view.findViewById(R.id.arabicTxtVw);
                translationTxtVw = view.findViewById(R.id.translationTxtVw);
                wordMeaningTxtVw = view.findViewById(R.id.wordMeaningTxtVw);
                wordMeaningBtn = view.findViewById(R.id.wordMeaningBtn);
            }
        }
    }
}
