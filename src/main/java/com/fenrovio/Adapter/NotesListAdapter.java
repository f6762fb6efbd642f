/*
 * Shows one row per chapter of saved notes: a header reading the chapter name and its note count,
 * a nested list of that chapter's notes drawn by NotesAdapter, and a delete icon. Tapping the
 * header shows or hides the nested list, and the delete icon reports to the BookmarkListener,
 * which also goes to every nested NotesAdapter. Calling update swaps in a new list and redraws
 * every row.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Listeners.BookmarkListener;
import com.fenrovio.Models.Notes;
import com.fenrovio.Models.NotesList;
import com.fenrovio.R;
import com.fenrovio.utils.FontUtils;

import java.util.List;

public class NotesListAdapter extends RecyclerView.Adapter<NotesListAdapter.ViewHolder> {
    private List<NotesList> bookmarkList;
    private BookmarkListener bookmarkListener;
    private Context context;
    private boolean showVerse = false;
    private FontUtils fontUtils;

    public NotesListAdapter(Context context, BookmarkListener bookmarkListener, List<NotesList> bookmarkList) {
        this.bookmarkList = bookmarkList;
        this.bookmarkListener = bookmarkListener;
        this.context = context;
        fontUtils = new FontUtils();
    }

    public NotesListAdapter(Context context, BookmarkListener bookmarkListener, List<NotesList> bookmarkList, boolean showVerse) {
        this.bookmarkList = bookmarkList;
        this.bookmarkListener = bookmarkListener;
        this.context = context;
        this.showVerse = showVerse;
        fontUtils = new FontUtils();
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws all rows, since no finer change
     * is reported.
     */
    public void update(List<NotesList> notesLists){
        this.bookmarkList = notesLists;
        notifyDataSetChanged();
    }

    @Override
    public NotesListAdapter.ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notes_list_item, parent, false);
        return new NotesListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NotesListAdapter.ViewHolder holder, int i) {
        // The header joins name and size, so a chapter holding 3 notes reads "<chapter name>: 3".
        holder.chaptername.setText(bookmarkList.get(i).getChapter_name()+": "+bookmarkList.get(i).getNotesArrayList().size());

        // Holders are recycled, so the layout manager is attached only on a holder's first bind
        // and reused after that.
        if(holder.notesRecyclerview.getLayoutManager() == null) holder.notesRecyclerview.
                setLayoutManager(new LinearLayoutManager(context));
        // The first bind creates a NotesAdapter; later binds of a recycled holder hand the new
        // chapter's notes to the existing one through updateData instead of building another
        // adapter.
        if(holder.notesRecyclerview.getAdapter() == null)   {
            NotesAdapter adapter = new NotesAdapter(context, bookmarkListener, bookmarkList.get(i).getNotesArrayList());
            holder.notesRecyclerview.setAdapter(adapter);
        }
        else {
            ((NotesAdapter)holder.notesRecyclerview.getAdapter()).updateData(
                    bookmarkList.get(i).getNotesArrayList()
            );
        }
        // Toggles between VISIBLE and GONE; binding never resets this, so a recycled holder keeps
        // whatever state it was left in.
        holder.chaptername.setOnClickListener(view -> {
            if(holder.notesRecyclerview.getVisibility() == View.VISIBLE){
                holder.notesRecyclerview.setVisibility(View.GONE);
            }else{
                holder.notesRecyclerview.setVisibility(View.VISIBLE);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the id of the chapter's first note with the position captured at bind
                // time; an empty notes list would make get(0) throw.
                bookmarkListener.deleteNote(bookmarkList.get(i).getNotesArrayList().get(0).getNote_id(),i);
            }
        });
        // Reapplied on every bind so each recycled header gets the medium Malayalam font.
        fontUtils.setMalayalamFont(holder.chaptername, "medium");
    }

    @Override
    public int getItemCount() {
        return bookmarkList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout view;
        private TextView chaptername,NotesListtextview;
        private RecyclerView notesRecyclerview;
        private ImageView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            // The child views are looked up inside the constraint layout rather than directly on
            // itemView.
            View view = (ConstraintLayout)itemView.findViewById(R.id.constratinLayout);
            chaptername = view.findViewById(R.id.chaptername);
            NotesListtextview = view.findViewById(R.id.notestextview);
            notesRecyclerview = view.findViewById(R.id.notesRecyclerView);
            delete = view.findViewById(R.id.delete);
        }
    }

}
