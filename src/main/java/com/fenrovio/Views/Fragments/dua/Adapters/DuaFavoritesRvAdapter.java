/*
 * Lists the user's favourite duas with a running number, a plain-text title and HTML-rendered
 * content. A tap sends the stored dua id and the 1-based row number to DuaSelectedListener. The
 * list is held by reference, so changes to it need a notify call from the owner.
 */
package com.fenrovio.Views.Fragments.dua.Adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.R;
import com.fenrovio.Views.Fragments.dua.interfaces.DuaSelectedListener;
import com.fenrovio.Views.Fragments.dua.models.DuaFavorite;

import java.util.List;

public class DuaFavoritesRvAdapter extends RecyclerView.Adapter<DuaFavoritesRvAdapter.ViewHolder> {

    private Context context;
    private DuaSelectedListener duaSelectedListener;
    private List<DuaFavorite> duaFavoriteList;

    public DuaFavoritesRvAdapter(Context context, DuaSelectedListener duaSelectedListener, List<DuaFavorite> duaFavoriteList) {
        this.context = context;
        this.duaSelectedListener = duaSelectedListener;
        this.duaFavoriteList = duaFavoriteList;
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
            // Passes getDua_id() together with position + 1. The second value is the displayed row
            // number, not an index into the list.
            duaSelectedListener.onDuaSelected(duaFavoriteList.get(position).getDua_id(), position + 1);
        });

        // The row number comes from the list position, so removing a favourite renumbers the rows
        // that follow it.
        holder.txtDuaId.setText("" + (position + 1));

        // Blank titles and blank content each hide their view, and the else branches make them
        // visible again on recycled holders. Content is parsed as HTML; the title is set as plain
        // text.
        if (duaFavoriteList.get(position).getTitle().trim().isEmpty()) {
            holder.txtDuaTitle.setVisibility(View.GONE);
        } else {
            holder.txtDuaTitle.setVisibility(View.VISIBLE);
            holder.txtDuaTitle.setText(duaFavoriteList.get(position).getTitle());
        }

        if (duaFavoriteList.get(position).getContent().trim().isEmpty()) {
            holder.txtDuaContent.setVisibility(View.GONE);
        } else {
            holder.txtDuaContent.setVisibility(View.VISIBLE);
            holder.txtDuaContent.setText(Html.fromHtml(duaFavoriteList.get(position).getContent()));
        }
    }

    @Override
    public int getItemCount() {
        return duaFavoriteList.size();
    }

    /**
     * Holds the three text views found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtDuaId, txtDuaTitle, txtDuaContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtDuaId = itemView.findViewById(R.id.txtDuaId);
            txtDuaTitle = itemView.findViewById(R.id.txtDuaTitle);
            txtDuaContent = itemView.findViewById(R.id.txtDuaContent);
        }
    }
}
