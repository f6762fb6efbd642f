/*
 * Lists favorite question-and-answer pairs, showing both texts parsed as HTML and a read-more
 * link. Items missing a question or an answer stay in the count but their rows are hidden. A tap
 * on the row or on the link passes that item's QAFavorite to the FavoriteListSelectedListener.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Models.QAFavorite;
import com.fenrovio.R;

import java.util.List;

public class QaFavoritesAdapter extends RecyclerView.Adapter<QaFavoritesAdapter.ViewHolder> {
    Context context;
    List<QAFavorite> favoriteList;
    FavoriteListSelectedListener favoriteListSelectedListener;

    public QaFavoritesAdapter(Context context, List<QAFavorite> favoriteList, FavoriteListSelectedListener favoriteListSelectedListener) {
        this.context = context;
        this.favoriteList = favoriteList;
        this.favoriteListSelectedListener = favoriteListSelectedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.question_favorite_single_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is captured here so both click handlers below report the favorite bound at this
        // position.
        QAFavorite modelItem = favoriteList.get(position);
        // Both texts must be non-null to be shown; otherwise the row is set GONE but still takes a
        // position.
        if (modelItem.getAnswer() != null && modelItem.getQuestion() != null) {
            // a recycled holder may have been hidden by an incomplete item
            holder.itemView.setVisibility(View.VISIBLE);
            holder.txtQuestion.setText(Html.fromHtml(modelItem.getQuestion()));
            holder.txtAnswer.setText(Html.fromHtml(modelItem.getAnswer()));
            // Measures the raw HTML string, tags included, so a 120-character answer shows the
            // link even if its rendered text is shorter.
            if (modelItem.getAnswer().length() > 105) {
                holder.txtReadMore.setVisibility(View.VISIBLE);
            } else {
                holder.txtReadMore.setVisibility(View.GONE);
            }
            // The branch below gives the final link visibility for complete items: one favorite
            // shows its whole answer with no link, while two or more always show the link.
            if(favoriteList.size() == 1) {
                holder.txtReadMore.setVisibility(View.GONE);
                holder.txtAnswer.setMaxLines(Integer.MAX_VALUE);
            }else{
                holder.txtReadMore.setVisibility(View.VISIBLE);
            }
        } else {
            holder.itemView.setVisibility(View.GONE);
        }


        // Listeners are set even on hidden rows; row and link lead to the same callback.
        holder.itemView.setOnClickListener(_v -> {
            favoriteListSelectedListener.onFavoriteItemSelected(modelItem);
        });

        holder.txtReadMore.setOnClickListener(_v -> {
            favoriteListSelectedListener.onFavoriteItemSelected(modelItem);
        });

    }

    @Override
    public int getItemCount() {
        return favoriteList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtQuestion, txtAnswer, txtReadMore;

        public ViewHolder(View convertView) {
            super(convertView);
            txtQuestion = convertView.findViewById(R.id.txtQuestion);
            txtAnswer = convertView.findViewById(R.id.txtAnswer);
            txtReadMore = convertView.findViewById(R.id.txtReadMore);
        }
    }

    public interface FavoriteListSelectedListener{
        void onFavoriteItemSelected(QAFavorite favorite);
    }
}
