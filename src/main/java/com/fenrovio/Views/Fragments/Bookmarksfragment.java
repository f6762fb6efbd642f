/*
 * Lists saved verses as plain string-array rows in one RecyclerView, with an empty-state text when
 * there are none. reload() is the one refresh path: it replaces rows with loadRows(), notifies the
 * adapter and toggles the empty text. It runs on view creation and after every delete. A subclass
 * can override title(), loadRows() and deleteNote() to show another set of verses in the same
 * layout and row format. A row tap goes through callVerseDetails to VerseDetailFragment, and the
 * other BookmarkListener methods do nothing here.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Listeners.BookmarkListener;
import com.fenrovio.Models.Bookmark;
import com.fenrovio.R;
import com.fenrovio.RoomDb.AsyncTasks.DeleteBookMarkTask;
import com.fenrovio.RoomDb.AsyncTasks.GetBookmarkActiveTask;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookmarked verses: a row opens its verse, and its delete removes the bookmark.
 * Favouritesfragment shows the favourite verses the same way.
 */
public class Bookmarksfragment extends BaseFragment implements BookmarkListener {

    Context context;
    /** Each row: id, chapter name, chapter number, verse number, text. */
    List<String[]> rows = new ArrayList<>();
    RecyclerView bookmarkRecyclerView;
    TextView emptyTxtVw;

    public Bookmarksfragment() {
    }

    public Bookmarksfragment(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bookmarks, container, false);
        emptyTxtVw = view.findViewById(R.id.emptyTxtVw);
        bookmarkRecyclerView = view.findViewById(R.id.bookmarkRecyclerView);
        bookmarkRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bookmarkRecyclerView.setAdapter(new RowAdapter());
        reload();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((Utility.menuIconChange) getActivity()).iconChange(this);
        HomeActivity.fragment = this;
        ((Utility.OnFragmnetSwitch) getActivity()).loadTitle(getString(title()));
    }

    int title() {
        return R.string.bookmarks;
    }

    List<String[]> loadRows() {
        List<String[]> rows = new ArrayList<>();
        try {
            // The task runs on the thread pool, but get() blocks the calling thread until it ends,
            // so rows is complete before reload notifies the adapter.
            for (Bookmark bookmark : new GetBookmarkActiveTask(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get()) {
                // The fifth slot stays empty for bookmarks, which hides the text line in
                // onBindViewHolder.
                rows.add(new String[]{String.valueOf(bookmark.getBookmark_id()), bookmark.getChapter_name(), bookmark.getSurah_no(), bookmark.getAyat_no(), ""});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rows;
    }

    void reload() {
        rows = loadRows();
        // The adapter reads the rows field at bind time, so replacing the list and notifying is
        // enough to redraw it.
        bookmarkRecyclerView.getAdapter().notifyDataSetChanged();
        emptyTxtVw.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void deleteNote(int bookmark_id, int positionInner) {
        Bookmark bookmark = new Bookmark();
        bookmark.setBookmark_id(bookmark_id);
        try {
            // get() waits for the delete to finish, so the reload that follows reads the table
            // without the removed row.
            new DeleteBookMarkTask(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bookmark).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        reload();
    }

    @Override
    public void callVerseDetails(String title, String url, String noteChapter, String verseKey, String verseByVerseTranslation) {
        ((Utility.OnFragmnetSwitch) getActivity()).onFragmentChange(new VerseDetailFragment(getActivity(), url, title, verseKey), "", true);
    }

    @Override
    public void popupDetailPage() {
    }

    @Override
    public void passDetailsForNotes(String title, String url, String noteChapter) {
    }

    @Override
    public void showNotes(String title, String url, String noteChapter) {
    }

    @Override
    public void passVerseDetails(String title, String url, String noteChapter, String verseKey, String verseByVerseTranslation) {
    }

    @Override
    public void editNote(int bookmark_id, int positionInner, String stringtext, String noteChapter, String noteKey, String verseByVerseTranslation) {
    }

    @Override
    public void shareString(String title, String url, String noteChapter) {
    }

    class RowAdapter extends RecyclerView.Adapter<RowAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String[] row = rows.get(position);
            // For the row {"12", "Name", "2", "255", ""} the title reads "Name  2 : 255", and the
            // empty fifth slot hides the text line.
            holder.titleTxtVw.setText(row[1] + "  " + row[2] + " : " + row[3]);
            holder.textTxtVw.setText(row[4]);
            holder.textTxtVw.setVisibility(TextUtils.isEmpty(row[4]) ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(v -> callVerseDetails(row[1], row[2], row[1], row[3], row[4]));
            // The id was stored as text in row[0] and is parsed back for the delete, so "12"
            // becomes 12.
            holder.deleteTxtVw.setOnClickListener(v -> deleteNote(Integer.parseInt(row[0]), position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView titleTxtVw, textTxtVw, deleteTxtVw;

            ViewHolder(View view) {
                super(view);
                titleTxtVw = view.findViewById(R.id.titleTxtVw);
                textTxtVw = view.findViewById(R.id.textTxtVw);
                deleteTxtVw = view.findViewById(R.id.deleteTxtVw);
            }
        }
    }
}
