/*
 * Shows dua categories as tiles, each with a Glide-loaded image and a name, and hands the tapped
 * category's Title object to an OnDuaCategorySelected listener. The adapter keeps the caller's
 * list by reference and never copies it, so after changing that list the caller must call the
 * adapter's notify methods for the screen to match.
 */
package com.fenrovio.Views.Fragments.dua.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrovio.R;
import com.fenrovio.Views.Fragments.dua.interfaces.OnDuaCategorySelected;
import com.fenrovio.Views.Fragments.dua.models.Title;

import java.util.List;

public class DuaCategoryAdapter extends RecyclerView.Adapter<DuaCategoryAdapter.ViewHolder> {

    private List<Title> categoryModelArrayList;
    private Context context;
    /**
     * Receives every tap on a tile, with the Title bound at that row.
     */
    private OnDuaCategorySelected categorySelectedListner;

    public DuaCategoryAdapter(List<Title> modelArrayList, Context context, OnDuaCategorySelected categorySelectedListner) {
        this.categoryModelArrayList = modelArrayList;
        this.context = context;
        this.categorySelectedListner = categorySelectedListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dua_category_single_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Glide loads the image in the background and shows the launcher icon until it arrives;
        // Glide.with(context) ties the request to the lifecycle it derives from that context.
        Glide.with(context).load((categoryModelArrayList.get(position).getCatImage())).placeholder(R.mipmap.ic_launcher_round).into(holder.categoryImage);
        holder.categoryName.setText(categoryModelArrayList.get(position).getName());

        // A new listener replaces the old one on every bind, so a recycled tile does not report
        // the category it showed before.
        holder.itemView.setOnClickListener(view -> {
            categorySelectedListner.onCategorySelected(categoryModelArrayList.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return categoryModelArrayList.size();
    }

    /**
     * Looks up the name and image views once per holder, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView categoryName;
        private ImageView categoryImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.txtCategoryName);
            categoryImage = itemView.findViewById(R.id.categoryImage);
        }
    }
}
