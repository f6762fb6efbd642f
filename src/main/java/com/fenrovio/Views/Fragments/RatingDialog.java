/*
 * Shows a small dialog with two choices. The rating choice calls the listener given to
 * newInstance, if there is one, and then dismisses; the later choice only dismisses. The listener
 * is held only in a field, not in the arguments. After the system recreates the dialog through the
 * empty constructor, the field is null and the rating choice just closes the dialog.
 */
package com.fenrovio.Views.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenrovio.R;

public class RatingDialog extends DialogFragment {
    private RatingDialogInterface  ratingDialogInterface;


    public RatingDialog(){
    }

    public RatingDialog(RatingDialogInterface ratingDialogInterface){
        this.ratingDialogInterface = ratingDialogInterface;
    }


    public static RatingDialog newInstance(RatingDialogInterface ratingDialogInterface) {

        RatingDialog fragment = new RatingDialog(ratingDialogInterface);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.rating_dialog, container,false);
        View giveRatingView = view.findViewById(R.id.giveRatingTxtVw);
        TextView mayBeLaterView = view.findViewById(R.id.mayBeLaterTxtVw);

        giveRatingView.setOnClickListener(v -> {
            if (ratingDialogInterface != null) {
                ratingDialogInterface.showRating();
            }
            dismiss();
        });

        mayBeLaterView.setOnClickListener(v -> {
            dismiss();
        });

        return view;
    }

    /**
     * Implemented by the caller to react to the rating choice. It runs before dismiss, while the
     * dialog is still attached.
     */
    public interface RatingDialogInterface{
        void showRating();
    }
}
