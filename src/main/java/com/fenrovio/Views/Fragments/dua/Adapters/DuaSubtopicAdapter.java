/*
 * Shows subtopic names as a plain text list and reports a tapped SubTitle, with its adapter
 * position, to DuaTopicSelectedListner. The list is held by reference and shown in the given
 * order.
 */
package com.fenrovio.Views.Fragments.dua.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.R;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaTopicSelectedListner;
import com.fenrovio.Views.Fragments.dua.models.SubTitle;

import java.util.List;

public class DuaSubtopicAdapter extends RecyclerView.Adapter<DuaSubtopicAdapter.ViewHolder> {

    private Context context;
    private DuaTopicSelectedListner duaTopicSelectedListner;
    private List<SubTitle> subtopics;

    public DuaSubtopicAdapter(Context context, DuaTopicSelectedListner duaTopicSelectedListner, List<SubTitle> subtopics) {
        this.context = context;
        this.duaTopicSelectedListner = duaTopicSelectedListner;
        this.subtopics = subtopics;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dua_subtopic_list_single_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the subtitle text is bound; each row has no other state.
        holder.txtTopicName.setText(subtopics.get(position).getSubtitle());

        holder.itemView.setOnClickListener(view -> {
            // The position is read from the holder at tap time rather than captured at bind time,
            // so it matches the row's current place after inserts or moves. It is read twice, once
            // for the list lookup and once for the argument passed to the listener.
            duaTopicSelectedListner.onTopicSelected(subtopics.get(holder.getAbsoluteAdapterPosition()), holder.getAbsoluteAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return subtopics.size();
    }

    /**
     * Keeps the single text view found when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTopicName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTopicName = itemView.findViewById(R.id.txtTopicName);
        }
    }
}
