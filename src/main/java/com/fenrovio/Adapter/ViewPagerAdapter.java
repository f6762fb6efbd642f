package com.fenrovio.Adapter;

import static com.fenrovio.service.QMTFirebaseMessagingService.IMAGE;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.fenrovio.Listeners.MediaSelectionListener;
import com.fenrovio.Models.MediaModel;
import com.fenrovio.R;

import java.util.ArrayList;

/**
 * Pager of media previews, one page per item, showing a play icon on anything that is not an
 * image.
 */
public class ViewPagerAdapter extends PagerAdapter {
    // on below line we are creating a
    // variable for context and layout inflater
    Context context;
    ArrayList<MediaModel> mediaModels;

    LayoutInflater mLayoutInflater;
    MediaSelectionListener mediaSelectionListener;

    // creating a constructor.
    public ViewPagerAdapter(Context context, ArrayList<MediaModel> mediaModels,
                            MediaSelectionListener mediaSelectionListener) {
        this.context = context;
        this.mediaModels = mediaModels;
        this.mediaSelectionListener = mediaSelectionListener;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // this method returns the number
        // of media items.
        return mediaModels.size();
    }



    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires the layout's root to be a CardView; any other root fails here with
        // ClassCastException.
        return view == (CardView) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // inflating our layout file on below line.
        View itemView = mLayoutInflater.inflate(R.layout.general_question_detail_media_single_item, container, false);

        MediaModel model = mediaModels.get(position);
        // initializing our image view and video icon.
        ImageView imageView = itemView.findViewById(R.id.list_image);
        ImageView videoIconImage = itemView.findViewById(R.id.video_icon_image);
        // Compares media types with ==, so the types are expected to be numbers; anything but
        // IMAGE counts as video.
        if(model.getMediaType() == IMAGE){
            videoIconImage.setVisibility(View.GONE);
        } else {
            videoIconImage.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(model.getUrl()).into(imageView);

        // adding our layout file to container
        // on below line.
        container.addView(itemView);

        itemView.setOnClickListener(view -> {
            // The listener is told only whether the item is an image; the URL is sent as an empty
            // string.
            mediaSelectionListener.onMediaSelection(model.getMediaType() == IMAGE, "");
        });

        return itemView;
    }


    // below line is use to destroy the item and remove it.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned as the page key.
        container.removeView((CardView) object);
    }
}
