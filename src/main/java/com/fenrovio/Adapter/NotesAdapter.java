/*
 * Binds notes to RecyclerView rows and passes each row's edit, delete and share taps to a
 * BookmarkListener, which does the work itself. The list is swapped as a whole through updateData,
 * after which every row is bound again.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Listeners.BookmarkListener;
import com.fenrovio.Models.Notes;
import com.fenrovio.R;

import java.util.List;

/**
 * The notes of one chapter: each note with its verse, and edit, delete and share.
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.ViewHolder> {
    private Context context;
    private BookmarkListener bookmarkListener;
    private List<Notes> notes;

    public NotesAdapter(Context context, BookmarkListener bookmarkListener, List<Notes> notes) {
        this.context = context;
        this.bookmarkListener = bookmarkListener;
        this.notes = notes;
    }

    /**
     * Keeps the reference it is given rather than a copy. notifyDataSetChanged redraws every row,
     * with no per-item change events.
     */
    public void updateData(List<Notes> notes) {
        this.notes = notes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.notes_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Notes note = notes.get(position);
        // Surah first, then ayah: surah 2, ayah 255 gives "2 : 255". The same text goes to the
        // edit and share callbacks.
        String verseKey = note.getSurah_no() + " : " + note.getAyat_no();
        holder.noteTxtVw.setText(note.getNote());
        holder.noteVerseTxtVw.setText(verseKey + "   " + note.getNoteDate());
        // Each lambda holds the position and note from this bind, so a tap reports the index the
        // row had when it was last bound. Edit passes an empty string as its last argument.
        holder.editNoteBtn.setOnClickListener(v -> bookmarkListener.editNote(note.getNote_id(), position, note.getNote(), note.getChapter_name(), verseKey, ""));
        holder.deleteNoteBtn.setOnClickListener(v -> bookmarkListener.deleteNote(note.getNote_id(), position));
        holder.shareNoteBtn.setOnClickListener(v -> bookmarkListener.shareString(note.getNote(), verseKey, note.getChapter_name()));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null before the RecyclerView asks for the count.
        return notes.size();
    }

    /**
     * Looks up the row's views once, when the holder is created. The three action views are
     * TextViews used as buttons.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView noteTxtVw, noteVerseTxtVw, editNoteBtn, deleteNoteBtn, shareNoteBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            noteTxtVw = itemView.findViewById(R.id.noteTxtVw);
            noteVerseTxtVw = itemView.findViewById(R.id.noteVerseTxtVw);
            editNoteBtn = itemView.findViewById(R.id.editNoteBtn);
            deleteNoteBtn = itemView.findViewById(R.id.deleteNoteBtn);
            shareNoteBtn = itemView.findViewById(R.id.shareNoteBtn);
        }
    }
}
