/*
 * Lists duas with a 1-based number, a title and HTML-rendered description, and reports taps to
 * DuaSelectedListener. The isMiscellaneous flag, fixed at construction, swaps the number column
 * for a dropdown icon in every row. The same row layout as the favourites list is reused.
 */
package com.fenrovio.Views.Fragments.dua.Adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.R;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaSelectedListener;
import com.fenrovio.Views.Fragments.dua.models.DuaList;

import java.util.List;

public class DuaListRvAdapter extends RecyclerView.Adapter<DuaListRvAdapter.ViewHolder> {

    private Context context;
    private DuaSelectedListener duaSelectedListener;
    private List<DuaList> duaList;
    /**
     * Applies to every row alike; when true, the number column is hidden and the dropdown icon is
     * shown instead.
     */
    private boolean isMiscellaneous;

    public DuaListRvAdapter(Context context, DuaSelectedListener duaSelectedListener, List<DuaList> duaList, boolean isMiscellaneous) {
        this.context = context;
        this.duaSelectedListener = duaSelectedListener;
        this.duaList = duaList;
        this.isMiscellaneous = isMiscellaneous;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.miscellaneous_dua_single_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(view -> {
            // The dua id is stored as a String and parsed at tap time. An id that is not numeric
            // throws NumberFormatException when the row is tapped, not while it is bound.
            duaSelectedListener.onDuaSelected(Integer.parseInt(duaList.get(position).getDuaId()), position + 1);
        });

        // Both branches set both views, so a recycled holder never keeps the other mode's
        // visibility.
        if (isMiscellaneous) {
            holder.duaIdLayout.setVisibility(View.GONE);
            holder.dropDown.setVisibility(View.VISIBLE);
        } else {
            holder.duaIdLayout.setVisibility(View.VISIBLE);
            holder.dropDown.setVisibility(View.GONE);
        }

        // Writing position + 1 + "" gives, for position 0, 0 + 1 = 1 and then "1", because the
        // addition runs left to right before the string join.
        holder.txtDuaId.setText(position + 1 + "");

        // Whitespace-only titles and descriptions count as empty and hide their views; the
        // description is rendered from HTML.
        if (duaList.get(position).getDuaTitle().trim().isEmpty()) {
            holder.txtTitle.setVisibility(View.GONE);
        } else {
            holder.txtTitle.setVisibility(View.VISIBLE);
            holder.txtTitle.setText(duaList.get(position).getDuaTitle());
        }

        if (duaList.get(position).getmDescription().trim().isEmpty()) {
            holder.txtContent.setVisibility(View.GONE);
        } else {
            holder.txtContent.setVisibility(View.VISIBLE);
            holder.txtContent.setText(Html.fromHtml(duaList.get(position).getmDescription()));
        }
    }

    @Override
    public int getItemCount() {
        return duaList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtDuaId, txtTitle, txtContent;
        LinearLayout duaIdLayout;
        /**
         * Shown only in miscellaneous mode, in place of duaIdLayout.
         */
        ImageView dropDown;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtDuaId = itemView.findViewById(R.id.txtDuaId);
            txtTitle = itemView.findViewById(R.id.txtDuaTitle);
            txtContent = itemView.findViewById(R.id.txtDuaContent);
            duaIdLayout = itemView.findViewById(R.id.duaIdView);
            dropDown = itemView.findViewById(R.id.dropdown);
        }
    }
}
