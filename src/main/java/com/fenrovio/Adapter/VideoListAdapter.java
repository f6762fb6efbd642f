/*
 * Shows media thumbnails in a RecyclerView: each row loads a MediaModel's URL with Glide,
 * center-cropped, into its ImageView, and a tap passes that same URL to the OnVideoClickListener
 * given at construction. The adapter keeps the list it was given, so counts and URLs are read from
 * it at bind and click time.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrovio.Listeners.OnVideoClickListener;
import com.fenrovio.Models.MediaModel;
import com.fenrovio.R;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    Context context;
    ArrayList<MediaModel> mediaModels;
    OnVideoClickListener videoClickListener;

    public VideoListAdapter(Context context, OnVideoClickListener videoClickListener, ArrayList<MediaModel> mediaModels) {
        this.context = context;
        this.videoClickListener = videoClickListener;
        this.mediaModels = mediaModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_single_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide.with(context) ties the load to the context's lifecycle; the URL is used both as
        // the image source and as the value sent on tap.
        Glide.with(context).load(mediaModels.get(position).getUrl())
                .centerCrop()
                .into(holder.imageView);
        // The lambda captures this bind's position and reads the URL again when tapped, so the
        // list must still hold an item at that index.
        holder.imageView.setOnClickListener(view -> {
         videoClickListener.onVideoItemClicked(mediaModels.get(position).getUrl());
        });
    }

    @Override
    public int getItemCount() {
        return mediaModels.size();
    }

    /**
     * Inner, non-static holder; it only looks up list_image once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.list_image);
        }
    }

}
