/*
 * Shows a quiz result in a custom layout: a message equal to QuizFragment.SUCCESS gives the
 * correct image and text, and any other message gives the wrong image and text plus a visible
 * check link. The check link and the next button call their callback method and then dismiss. The
 * ok button only dismisses. Every dismissal passes through onDismiss, so onDialogDismiss always
 * follows checkResult or next. With the no-argument constructor the callback is null and every
 * button only closes the dialog.
 */
package com.fenrovio.Views.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenrovio.R;
import com.fenrovio.Views.Fragments.QuizFragment;

public class QuizResultDialog extends DialogFragment {

    public static final String PARAM_MESSAGE = "PARAM_MESSAGE";

    private String message;

    private final QuizResultDialogInterface quizResultDialogInterface;

    public QuizResultDialog(){
        this(null);
    }

    public QuizResultDialog(QuizResultDialogInterface dialogInterface){
        this.quizResultDialogInterface = dialogInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // message is only set here, so the dialog must be given a PARAM_MESSAGE argument;
        // otherwise it stays null and the equals call in onViewCreated throws.
        if (getArguments() != null) {
            message = getArguments().getString(PARAM_MESSAGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_quiz_result, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView resultImageView = view.findViewById(R.id.resultImgVw);
        TextView resultTextView = view.findViewById(R.id.resultTxtVw);
        TextView checkTextView = view.findViewById(R.id.checkTxtVw);
        Button okButton = view.findViewById(R.id.okBtn);
        Button nextButton = view.findViewById(R.id.nextBtn);

        // Comparison is exact and case-sensitive; any value other than SUCCESS, including an empty
        // string, is treated as a wrong answer.
        if (message.equals(QuizFragment.SUCCESS)){
            resultImageView.setImageResource(R.drawable.ic_quiz_correct);
            resultTextView.setText(getText(R.string.your_answer_is_correct));
            checkTextView.setVisibility(View.GONE);
        } else{
            resultImageView.setImageResource(R.drawable.ic_quiz_wrong);
            resultTextView.setText(getText(R.string.your_answer_is_wrong));
            // The check link is shown only for wrong answers, so checkResult can only be triggered
            // after a wrong result.
            checkTextView.setVisibility(View.VISIBLE);
        }

        checkTextView.setOnClickListener(view1 -> {
            if (quizResultDialogInterface != null) quizResultDialogInterface.checkResult();
            dismiss();
        });

        okButton.setOnClickListener(view1 -> dismiss());

        nextButton.setOnClickListener(view1 -> {
            if (quizResultDialogInterface != null) quizResultDialogInterface.next();
            dismiss();
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The callback runs before the fragment's own dismissal handling, and it also runs for
        // back presses or outside touches, not only for the buttons.
        if (quizResultDialogInterface != null) quizResultDialogInterface.onDialogDismiss();
        super.onDismiss(dialog);
    }

    public interface QuizResultDialogInterface {
        void checkResult();
        void next();
        void onDialogDismiss();
    }
}
