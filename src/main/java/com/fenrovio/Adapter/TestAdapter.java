/*
 * Shows chapters as tappable rows, each with a shifted chapter number, the chapter name and its
 * Arabic title. The list is taken from the caller and held by reference. The constructor may drop
 * its first entry before any row is bound. A tap hands that row's chapter id and name to the
 * listener.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Listeners.TestAdapterListener;
import com.fenrovio.Models.TestChapterList;
import com.fenrovio.R;

import java.util.List;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {

    /**
     * Held by reference, so the constructor's removal below changes the caller's list as well.
     */
    private final List<TestChapterList> testChapterList;
    private TestAdapterListener testAdapterListener;
    private Context context;

    /**
     * The list must not be null, and each entry's chapter name must be non-null when the list is
     * non-empty, because the first entry's name is compared directly.
     */
    public TestAdapter(TestAdapterListener testAdapterListener, Context context, List<TestChapterList> testChapterList) {
        this.testAdapterListener = testAdapterListener;
        this.context = context;
        this.testChapterList = testChapterList;
        // While the first entry carries this exact chapter name, including its trailing space,
        // it is dropped from the list, so that entry is never shown.
        if(!testChapterList.isEmpty() && testChapterList.get(0).getChapterName().equals("മുഖവുര ")) {
            testChapterList.remove(0);
        }
    }

    @NonNull
    @Override
    public TestAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TestAdapter.ViewHolder holder, int position) {
        // The number shown is the chapter id parsed as an integer minus one, so id "3" is shown as
        // "2. " followed by the name. An id that is not a plain integer makes parseInt throw
        // NumberFormatException while binding.
        int newPos = Integer.parseInt(testChapterList.get(position).getChapterId())-1;
        holder.chapterNameTextView.setText(newPos + ". " + testChapterList.get(position).getChapterName());
        holder.arabicNameTextView.setText(testChapterList.get(position).getArabicTitle());
        // The listener gets the chapter id string as stored, not the shifted number shown in the
        // row.
        holder.layout.setOnClickListener(view -> testAdapterListener.passDataIndex(testChapterList.get(position).getChapterId(), testChapterList.get(position).getChapterName()));
    }

    @Override
    public int getItemCount() {
        // The count is taken after any constructor removal, so it matches what is displayed.
        return testChapterList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView chapterNameTextView;
        private final TextView arabicNameTextView;
        private final RelativeLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            chapterNameTextView = itemView.findViewById(R.id.TestChapterNameTextView);
            arabicNameTextView = itemView.findViewById(R.id.TestChapterArabicNameTextView);
            layout = itemView.findViewById(R.id.testLayout);
        }
    }
}
