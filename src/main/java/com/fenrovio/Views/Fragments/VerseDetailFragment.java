/*
 * Builds a verse list for either a chapter or a juz. In chapter mode the verses come from the
 * chapter's rows in the verse table. In juz mode they come from the juz detail rows, each verse
 * turned into a VerseDetail by a Gson round trip. dataVerseDetails swaps the list behind the
 * adapter. For a chapter it also takes the name from the first verse, scrolls to the chosen verse
 * and stores chapter, verse and name as last read. The inner row adapter shares the fragment's
 * list and fields. Each bind queries the bookmark, favourite and note tables to set the row's
 * buttons, and a click toggles the row in the database and rebinds it. On recreation, onCreate
 * restores the fields from the arguments and the juz table.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Listeners.VerseDetailListener;
import com.fenrovio.Models.Bookmark;
import com.fenrovio.Models.Favorites;
import com.fenrovio.Models.JuzDetailNew;
import com.fenrovio.Models.ReciterModel;
import com.fenrovio.Models.Verse;
import com.fenrovio.Models.VerseDetail;
import com.fenrovio.Models.VerseExplanation;
import com.fenrovio.Models.WordMeaningListNew;
import com.fenrovio.R;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.BookMarkDao;
import com.fenrovio.RoomDb.Dao.FavouritesDao;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.FontUtils;
import com.fenrovio.utils.Preference.PreferenceManager;
import com.fenrovio.utils.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The verses of a chapter, opened at a chosen verse, or of a juz: Arabic, translation and word
 * meanings, each verse with its bookmark, favourite and note. Opening a chapter stores it and the
 * verse as the last read.
 */
public class VerseDetailFragment extends BaseFragment implements VerseDetailListener {

    /**
     * Null only when the system rebuilt the fragment through the empty constructor; onCreate tests
     * it to decide whether to read the arguments.
     */
    Context context;
    /**
     * A non-null juzNo switches to juz mode: the title shows the juz, and the scroll and last-read
     * steps are skipped.
     */
    String chapterNo, chapterName, verseNo, juzNo;
    /**
     * Given straight by the juz constructor and not put in the arguments; after recreation it is
     * read from the juz detail table instead.
     */
    List<JuzDetailNew> juzDetail;
    RecyclerView verseRecyclerView;
    /**
     * Starts empty so getItemCount works before any data is set; dataVerseDetails replaces the
     * reference rather than filling this list.
     */
    List<VerseDetail> verseDetailList = new ArrayList<>();
    /**
     * One adapter for the whole life of the fragment, created before the view; as an inner class
     * it reads verseDetailList and juzNo from this fragment.
     */
    VerseAdapter verseAdapter = new VerseAdapter();
    FontUtils fontUtils = new FontUtils();

    /** For the system, which rebuilds the fragment from the arguments the other constructors set. */
    public VerseDetailFragment() {
    }

    /**
     * Puts no JUZ_NO in the arguments, so a recreated fragment comes back in chapter mode.
     */
    public VerseDetailFragment(Context context, String chapterNo, String chapterName, String verseNo) {
        this.context = context;
        this.chapterNo = chapterNo;
        this.chapterName = chapterName;
        this.verseNo = verseNo;
        Bundle arguments = new Bundle();
        arguments.putString("CHAPTER_NO", chapterNo);
        arguments.putString("CHAPTER_NAME", chapterName);
        arguments.putString("VERSE_NO", verseNo);
        setArguments(arguments);
    }

    /**
     * Only the juz number goes into the arguments; the detail rows cannot be stored there, so
     * onCreate reads them again.
     */
    public VerseDetailFragment(Context context, String juzNo, List<JuzDetailNew> juzDetail) {
        this.context = context;
        this.juzNo = juzNo;
        this.juzDetail = juzDetail;
        Bundle arguments = new Bundle();
        arguments.putString("JUZ_NO", juzNo);
        setArguments(arguments);
    }

    /**
     * Opened by the dashboard's last read, going back shows the chapter list (the dashboard sets the
     * flag, in the package-named preferences).
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (context == null) {
            context = getContext();
            chapterNo = getArguments().getString("CHAPTER_NO");
            chapterName = getArguments().getString("CHAPTER_NAME");
            verseNo = getArguments().getString("VERSE_NO");
            juzNo = getArguments().getString("JUZ_NO");
            // A juz's verses are read again from the table they were first read from.
            if (juzNo != null) juzDetail = AppDatabase.getDatabase(context).juzDetailListDao().getJuzDetailList(juzNo);
        }
        // The flag is read from preferences named after the application's package, through the
        // hosting activity.
        SharedPreferences preferences = requireActivity().getSharedPreferences(requireActivity().getPackageName(), Context.MODE_PRIVATE);
        // Cleared as soon as it is read, so only the first fragment created after the dashboard
        // sets the flag gets the back callback.
        if (!preferences.getBoolean("SHOW_CHAPTER_LIST_ON_BACK_PRESS", false)) return;
        preferences.edit().putBoolean("SHOW_CHAPTER_LIST_ON_BACK_PRESS", false).apply();
        // Registered with this fragment as the lifecycle owner, so the callback is dropped when
        // the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disabled first so a second back press goes to the normal handling instead of
                // running this again.
                setEnabled(false);
                // Pops this fragment off the back stack, then opens the chapter list in its place.
                getParentFragmentManager().popBackStack();
                ((Utility.OnFragmnetSwitch) getActivity()).onFragmentChange(new Readingfragment(getActivity()), "", true);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verse_detail, container, false);
        verseRecyclerView = view.findViewById(R.id.verseRecyclerView);
        verseRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        verseRecyclerView.setAdapter(verseAdapter);
        // A null juzDetail means chapter mode; the chapter's rows are read on the calling thread.
        if (juzDetail == null) {
            dataVerseDetails(AppDatabase.getDatabase(getActivity()).verseDetailListDao().getVerseDetailList(chapterNo));
        } else {
            List<VerseDetail> juzVerses = new ArrayList<>();
            Gson gson = new Gson();
            for (JuzDetailNew detail : juzDetail) {
                // Juz rows with no verse list add nothing.
                if (detail.getVerse() == null) continue;
                for (Verse verse : detail.getVerse()) {
                    // Writing each Verse to JSON and reading it back as a VerseDetail copies the
                    // fields whose JSON names match; fields with no match are dropped or left at
                    // their defaults.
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
        // Keeps the caller's list itself rather than a copy, and the adapter redraws from it
        // straight away.
        this.verseDetailList = verseDetailList;
        verseAdapter.notifyDataSetChanged();
        // A juz spans several chapters, so it has no single name, verse to scroll to or last read;
        // an empty list has no first verse to take the name from.
        if (juzNo != null || verseDetailList.isEmpty()) return;
        // The callers know the chapter's number but not always its name; the verses carry it.
        chapterName = verseDetailList.get(0).getChapter_name();
        // Every verse is checked and a later match scrolls again; with verseNo "3" and verses 1 to
        // 7 it scrolls to index 2, and a verseNo that matches nothing leaves the list at the top.
        for (int i = 0; i < verseDetailList.size(); i++) {
            if (verseDetailList.get(i).getAyat_no().equals(verseNo)) {
                verseRecyclerView.scrollToPosition(i);
            }
        }
        // Saved every time a chapter list is set, so reopening a chapter makes it the last read
        // again.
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

    /** Adds the verse to the favourites, or removes it when it is one already. */
    @Override
    public void addToFavourites(String chaptername, String chapterno, String ayatno, String verse, String translation) {
        FavouritesDao favouritesDao = AppDatabase.getDatabase(getActivity()).FavouritesDao();
        // Looked up by chapter number and verse number only, so one favourite stands for the verse
        // whatever name it was saved with.
        Favorites favourite = favouritesDao.getIsFavourite(chapterno, ayatno);
        if (favourite != null) {
            favouritesDao.delete(favourite);
            // Returning here makes each click a toggle: an existing favourite is removed and
            // nothing is inserted.
            return;
        }
        favourite = new Favorites();
        favourite.setChapter_name(chaptername);
        favourite.setSurah_no(chapterno);
        favourite.setAyat_no(ayatno);
        favourite.setMeaning_arabic(verse);
        // The translation is whatever the row showed, so it can be the newer translation when the
        // first one was null.
        favourite.setMeaning_malayalam(translation);
        favouritesDao.insertFavourites(favourite);
    }

    /** Bookmarks the verse, or removes its bookmark. */
    void bookmark(VerseDetail verse) {
        BookMarkDao bookMarkDao = AppDatabase.getDatabase(getActivity()).bookMarkDao();
        // Looked up by chapter name, verse number and chapter number; all three must match for a
        // bookmark to be found and removed.
        Bookmark bookmark = bookMarkDao.getBookmark(verse.getChapter_name(), verse.getAyat_no(), verse.getSurah_no());
        if (bookmark != null) {
            bookMarkDao.delete(bookmark);
            return;
        }
        bookmark = new Bookmark();
        bookmark.setChapter_name(verse.getChapter_name());
        bookmark.setSurah_no(verse.getSurah_no());
        bookmark.setAyat_no(verse.getAyat_no());
        // The page field gets the chapter number.
        bookmark.setPage(verse.getSurah_no());
        // Null in chapter mode, so only bookmarks made from a juz carry a juz number.
        bookmark.setJuz_no(juzNo);
        bookmark.setActive("1");
        bookMarkDao.insert(bookmark);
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
            // The position indexes whatever list the fragment holds at bind time.
            VerseDetail verse = verseDetailList.get(position);
            holder.verseNoTxtVw.setText(verse.getSurah_no() + " : " + verse.getAyat_no());
            holder.arabicTxtVw.setText(verse.getMeaning_arabic());
            fontUtils.setArabicFontFamily(holder.arabicTxtVw, holder.itemView.getContext());
            fontUtils.setArabicFont(holder.arabicTxtVw, FontUtils.FONT_UTILS_TYPE_MEDIUM);
            // Falls back to the newer translation field when the first one is null.
            holder.translationTxtVw.setText(verse.getMeaning_malayalam() != null ? verse.getMeaning_malayalam() : verse.getMeaning_malayalam_new());
            fontUtils.setMalayalamFont(holder.translationTxtVw, FontUtils.FONT_UTILS_TYPE_MEDIUM);
            StringBuilder words = new StringBuilder();
            if (verse.getWord_meaning() != null) {
                for (WordMeaningListNew word : verse.getWord_meaning()) {
                    // One line per word, as "arabic : translation"; the trim below drops the final
                    // newline, and a verse with no words gives an empty text.
                    words.append(word.getArabic_word()).append(" : ").append(word.getMalayalam_word()).append('\n');
                }
            }
            holder.wordMeaningTxtVw.setText(words.toString().trim());
            // The flag is a Boolean, and null counts as hidden.
            holder.wordMeaningTxtVw.setVisibility(Boolean.TRUE.equals(verse.getWordmeaning()) ? View.VISIBLE : View.GONE);
            holder.wordMeaningBtn.setSelected(Boolean.TRUE.equals(verse.getWordmeaning()));
            // Each bind runs three queries on the main thread, so the buttons always reflect the
            // tables, including changes made on other screens.
            AppDatabase db = AppDatabase.getDatabase(holder.itemView.getContext());
            holder.bookmarkBtn.setSelected(db.bookMarkDao().getBookmark(verse.getChapter_name(), verse.getAyat_no(), verse.getSurah_no()) != null);
            holder.favouriteBtn.setSelected(db.FavouritesDao().getIsFavourite(verse.getSurah_no(), verse.getAyat_no()) != null);
            holder.noteBtn.setSelected(!db.noteDao().getallnotes(verse.getSurah_no(), verse.getAyat_no()).isEmpty());
            holder.bookmarkBtn.setOnClickListener(v -> {
                bookmark(verse);
                // Rebinding this row queries the tables again, so the button shows the toggled
                // state; the position is the one captured at bind time.
                notifyItemChanged(position);
            });
            holder.favouriteBtn.setOnClickListener(v -> {
                // The translation passed in is the row's displayed text, which already has the
                // fallback applied.
                addToFavourites(verse.getChapter_name(), verse.getSurah_no(), verse.getAyat_no(), verse.getMeaning_arabic(), holder.translationTxtVw.getText().toString());
                notifyItemChanged(position);
            });
            // Opens the notes screen with source "verse", so its box for a new note on this verse
            // is shown.
            holder.noteBtn.setOnClickListener(v -> ((Utility.OnFragmnetSwitch) getActivity()).onFragmentChange(
                    new Notesfragment(getActivity(), verse.getChapter_name(), verse.getSurah_no(), verse.getAyat_no(), "verse"), "", true));
            holder.wordMeaningBtn.setOnClickListener(v -> {
                // The flag is stored on the verse object, so it survives rebinding and scrolling
                // for as long as this list is kept; null turns into true.
                verse.setWordmeaning(!Boolean.TRUE.equals(verse.getWordmeaning()));
                wordmeaningOn(verse.getAyat_no());
                // Rebinds so the word meanings appear or disappear and the button's selected state
                // follows.
                notifyItemChanged(position);
            });
        }

        @Override
        public int getItemCount() {
            return verseDetailList.size();
        }

        /**
         * All eight views are TextViews, the four buttons included.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView verseNoTxtVw, arabicTxtVw, translationTxtVw, wordMeaningTxtVw, wordMeaningBtn, bookmarkBtn, favouriteBtn, noteBtn;

            ViewHolder(View view) {
                super(view);
                verseNoTxtVw = view.findViewById(R.id.verseNoTxtVw);
                arabicTxtVw = view.findViewById(R.id.arabicTxtVw);
                translationTxtVw = view.findViewById(R.id.translationTxtVw);
                wordMeaningTxtVw = view.findViewById(R.id.wordMeaningTxtVw);
                wordMeaningBtn = view.findViewById(R.id.wordMeaningBtn);
                bookmarkBtn = view.findViewById(R.id.bookmarkBtn);
                favouriteBtn = view.findViewById(R.id.favouriteBtn);
                noteBtn = view.findViewById(R.id.noteBtn);
            }
        }
    }
}
