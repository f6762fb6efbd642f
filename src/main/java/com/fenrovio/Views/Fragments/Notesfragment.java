/*
 * Reads every note through a background task, waits for the result, groups the notes by chapter
 * name in the order first seen, and hands the groups to a list adapter, with an empty-list message
 * when there are none. The fragment also takes the adapter's edit, delete and share callbacks. An
 * edit remembers the note's id, so the next save updates that note; otherwise a save inserts a new
 * note for the verse the fragment was opened with. Every save and delete reloads the whole list.
 * Chapter, verse and source are kept both in fields and in the arguments, so onCreate can restore
 * them after the system recreates the fragment.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Adapter.NotesListAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Listeners.BookmarkListener;
import com.fenrovio.Models.Notes;
import com.fenrovio.Models.NotesList;
import com.fenrovio.R;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.AsyncTasks.GetNoteListTask;
import com.fenrovio.RoomDb.AsyncTasks.GetNotesWithIdActiveTask;
import com.fenrovio.RoomDb.AsyncTasks.UpdateNoteTask;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The notes, grouped by chapter, with edit, delete and share. Opened from a verse, it also takes
 * a new note for that verse; opened from the dashboard ("dash") it only lists, edits and deletes.
 */
public class Notesfragment extends BaseFragment implements BookmarkListener {

    /**
     * Set only by the argument constructor; null after the system recreates the fragment, which is
     * how onCreate knows to read the arguments.
     */
    Context context;
    String chapterName, chapterNo, verseNo, source;
    /**
     * Id of the note being edited, or 0 when the next save should insert a new note; editNote sets
     * it and saveNote puts it back to 0.
     */
    int editingNoteId;
    View noteEditLayout;
    TextView noteVerseTxtVw, emptyNotesTxtVw;
    EditText noteEditText;
    RecyclerView notesRecyclerView;
    NotesListAdapter notesListAdapter;

    /** For the system, which rebuilds the fragment from the arguments the other constructor sets. */
    public Notesfragment() {
    }

    /**
     * Keeps the values in fields for immediate use and in the arguments under the keys onCreate
     * reads, so both ways of building the fragment end in the same state.
     */
    public Notesfragment(Context context, String chapterName, String chapterNo, String verseNo, String source) {
        this.context = context;
        this.chapterName = chapterName;
        this.chapterNo = chapterNo;
        this.verseNo = verseNo;
        this.source = source;
        Bundle arguments = new Bundle();
        arguments.putString("CHAPTER_NAME", chapterName);
        arguments.putString("CHAPTER_NO", chapterNo);
        arguments.putString("VERSE_NO", verseNo);
        arguments.putString("SOURCE", source);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null context means the argument constructor ran on this instance; otherwise the
        // empty constructor made it and every field comes back from the arguments.
        if (context == null) {
            context = getContext();
            chapterName = getArguments().getString("CHAPTER_NAME");
            chapterNo = getArguments().getString("CHAPTER_NO");
            verseNo = getArguments().getString("VERSE_NO");
            source = getArguments().getString("SOURCE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notes, container, false);
        noteEditLayout = view.findViewById(R.id.noteEditLayout);
        noteVerseTxtVw = view.findViewById(R.id.noteVerseTxtVw);
        noteEditText = view.findViewById(R.id.noteEditText);
        emptyNotesTxtVw = view.findViewById(R.id.emptyNotesTxtVw);
        notesRecyclerView = view.findViewById(R.id.notesRecyclerView);
        notesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With chapterName "Al-Asr", chapterNo "103" and verseNo "2" the label reads "Al-Asr 103 :
        // 2".
        noteVerseTxtVw.setText(chapterName + " " + chapterNo + " : " + verseNo);
        // Only the "dash" source hides the box for a new note; any other source, null included,
        // shows it.
        noteEditLayout.setVisibility("dash".equals(source) ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.saveNoteBtn).setOnClickListener(v -> saveNote());
        // Runs after the views are found, since loadNotes writes to the RecyclerView and the
        // empty-list message.
        loadNotes();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((Utility.menuIconChange) getActivity()).iconChange(this);
        // Records this fragment in the activity's static field, as the other fragments here do on
        // resume.
        HomeActivity.fragment = this;
        ((Utility.OnFragmnetSwitch) getActivity()).loadTitle(getString(R.string.notes));
    }

    private void loadNotes() {
        List<Notes> notes = null;
        try {
            // get() blocks the calling thread until the task finishes on the pool; if anything
            // throws, notes stays null and the list shows as empty.
            notes = new GetNoteListTask(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // LinkedHashMap keeps chapters in the order their first note arrives: notes from chapters
        // A, B, A give group A with two notes, then group B.
        Map<String, List<Notes>> chapters = new LinkedHashMap<>();
        if (notes != null) {
            for (Notes note : notes) {
                // Notes with a null chapter name share one group under the null key.
                if (!chapters.containsKey(note.getChapter_name())) chapters.put(note.getChapter_name(), new ArrayList<>());
                chapters.get(note.getChapter_name()).add(note);
            }
        }
        List<NotesList> notesLists = new ArrayList<>();
        for (Map.Entry<String, List<Notes>> chapter : chapters.entrySet()) {
            notesLists.add(new NotesList(chapter.getKey(), chapter.getValue()));
        }
        // The adapter is created on the first load and then only given new groups, so the
        // RecyclerView keeps the same adapter.
        if (notesListAdapter == null) {
            notesListAdapter = new NotesListAdapter(getActivity(), this, notesLists);
            notesRecyclerView.setAdapter(notesListAdapter);
        } else {
            notesListAdapter.update(notesLists);
        }
        emptyNotesTxtVw.setVisibility(notesLists.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads one note by id through a background task and waits for it; any exception, interruption
     * included, gives null, which every caller treats as no note.
     */
    private Notes getNote(int noteId) {
        try {
            return new GetNotesWithIdActiveTask(getActivity(), String.valueOf(noteId)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (Exception e) {
            return null;
        }
    }

    /** An empty note is not stored. */
    private void saveNote() {
        String text = noteEditText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(getActivity(), R.string.empty_note, Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored as text with a two-digit day and month and a four-digit year, separated by
        // slashes, in the device's default locale.
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        // Id 0 means a new note; an id whose note cannot be read also falls through to inserting a
        // new note for the fragment's own verse.
        Notes note = editingNoteId != 0 ? getNote(editingNoteId) : null;
        if (note != null) {
            note.setNote(text);
            note.setNoteDate(date);
            try {
                // Waits for the update to finish so the reload below shows the changed text.
                new UpdateNoteTask(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, note).get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            note = new Notes();
            note.setActive("1");
            note.setChapter_name(chapterName);
            note.setSurah_no(chapterNo);
            note.setAyat_no(verseNo);
            note.setNote(text);
            note.setNoteDate(date);
            // This insert runs on the calling thread rather than through a task, so it has
            // finished before loadNotes reads the list.
            AppDatabase.getDatabase(getActivity()).noteDao().insert(note);
        }
        // Clearing the id and the text puts the box back into new-note mode; the visibility rule
        // from onCreateView hides it again on the dashboard, where editNote had shown it.
        editingNoteId = 0;
        noteEditText.setText("");
        noteEditLayout.setVisibility("dash".equals(source) ? View.GONE : View.VISIBLE);
        loadNotes();
    }

    /**
     * The adapter's bookmark_id is used as the note's id. The label shows noteChapter and noteKey
     * instead of the fragment's own verse, and the box is shown even on the dashboard;
     * positionInner and the translation are not used.
     */
    @Override
    public void editNote(int bookmark_id, int positionInner, String stringtext, String noteChapter, String noteKey, String verseByVerseTranslation) {
        editingNoteId = bookmark_id;
        noteVerseTxtVw.setText(noteChapter + " " + noteKey);
        noteEditText.setText(stringtext);
        noteEditLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteNote(int bookmark_id, int positionInner) {
        // A note that cannot be read is left alone; the list is reloaded either way.
        Notes note = getNote(bookmark_id);
        if (note != null) AppDatabase.getDatabase(getActivity()).noteDao().delete(note);
        loadNotes();
    }

    @Override
    public void shareString(String title, String url, String noteChapter) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is noteChapter and url on the first line and title on the second, for
        // example "Al-Asr 103:2" followed by the note text.
        intent.putExtra(Intent.EXTRA_TEXT, noteChapter + " " + url + "\n" + title);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    /**
     * The remaining listener callbacks do nothing on this screen.
     */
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
    public void callVerseDetails(String title, String url, String noteChapter, String verseKey, String verseByVerseTranslation) {
    }

    @Override
    public void passVerseDetails(String title, String url, String noteChapter, String verseKey, String verseByVerseTranslation) {
    }
}
