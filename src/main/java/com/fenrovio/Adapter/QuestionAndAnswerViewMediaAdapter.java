/*
 * Shows a grid or strip of media thumbnails for one question, loading each item's URL into an
 * ImageView with Glide. Items whose type is not "image" get a video icon overlay. A tap reports to
 * the MediaSelectionListener whether the item is an image, along with the question id the adapter
 * was built with.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrovio.Listeners.MediaSelectionListener;
import com.fenrovio.Models.MediaModel;
import com.fenrovio.R;

import java.util.List;

public class QuestionAndAnswerViewMediaAdapter extends RecyclerView.Adapter<QuestionAndAnswerViewMediaAdapter.ViewHolder> {
    Context context;
    List<MediaModel> mediaModels;
    MediaSelectionListener mediaSelectionListener;
    /**
     * One id for the whole adapter, passed with every tap no matter which item was chosen.
     */
    String questionId;


    public QuestionAndAnswerViewMediaAdapter(Context context, List<MediaModel> mediaModels, MediaSelectionListener mediaSelectionListener, String questionId){
        this.context = context;
        this.mediaModels = mediaModels;
        this.mediaSelectionListener = mediaSelectionListener;
        this.questionId = questionId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.question_answer_view_image_single_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaModel mediaModel = mediaModels.get(position);

        // Only the exact text "image" counts as an image; any other type, including null, shows
        // the video icon, and calling equals on the literal avoids a null dereference.
        if("image".equals(mediaModel.getMediaType())){
            holder.videoIcon.setVisibility(View.GONE);
        }else{
            holder.videoIcon.setVisibility(View.VISIBLE);
        }

        // Logs the URL at debug level on every bind.
        Log.d("ImagePath :",""+mediaModel.getUrl());
        String imageUrl =          mediaModel.getUrl();
        // Glide loads through the stored context and takes the recycled ImageView as its target,
        // so each bind asks for that position's URL.
        Glide.with(context).load(imageUrl).into(holder.imageView);

        holder.itemView.setOnClickListener(v -> {
            // Only the image flag and questionId are sent; the item's position and URL are not.
            mediaSelectionListener.onMediaSelection("image".equals(mediaModel.getMediaType()) ? true : false, questionId);
        });
    }

    @Override
    public int getItemCount() {
        return  mediaModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView, videoIcon;


        public ViewHolder(View convertView){
            super(convertView);
            imageView = convertView.findViewById(R.id.list_image);
            videoIcon = convertView.findViewById(R.id.video_icon_image);
        }
    }
}
