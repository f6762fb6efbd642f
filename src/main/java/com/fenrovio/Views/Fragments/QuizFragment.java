/*
 * Runs a multiple-choice quiz one question at a time. QuizFragmentController fetches the questions
 * and calls back fetchingSuccess or fetchingFailure, and setData shows the question at
 * questionIndex with options A to D. The Next button first checks the chosen option against the
 * question's answer letter, and a later press advances to the next question. A check opens a
 * QuizResultDialog with SUCCESS or FAILED and this fragment as its listener; the callbacks next,
 * checkResult and onDialogDismiss all work on the same questionIndex and quizList. Once the index
 * passes the last question, the fragment leaves through the activity's onBackPressed.
 */
package com.fenrovio.Views.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.QuizFragmentController;
import com.fenrovio.Listeners.QuizListener;
import com.fenrovio.Models.Quiz;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.Views.dialog.QuizResultDialog;
import com.fenrovio.utils.Utility;

import java.util.List;

public class QuizFragment extends BaseFragment implements QuizListener, QuizResultDialog.QuizResultDialogInterface {
    private ProgressBar progressBar;
    private List<Quiz> quizList;
    /**
     * Zero-based position in quizList. The number shown to the user is questionIndex + 1, and
     * onDialogDismiss sets it to -1 after the last question.
     */
    private int questionIndex = 0;
    private TextView questionTxtVw, questionNumberTxtVw;
    private RadioButton radioBtnA, radioBtnB, radioBtnC, radioBtnD;
    private RadioGroup radioGroup;

    /**
     * False while the current question waits for an answer check. It becomes true when the result
     * dialog is shown, so the next press of Next advances instead of checking again, and setData
     * resets it for each new question.
     */
    private boolean isResultChecked = false;

    public static String SUCCESS = "SUCCESS";
    public static String FAILED = "FAILED";

    private Utility.menuIconChange OnMenuIconChange;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_quiz, container, false);
        mainFunction(view);
        return view;
    }

    /**
     * Questions are only requested when the network is available. Otherwise quizList stays null,
     * and pressing Next with an option selected does nothing.
     */
    public void mainFunction(View mFragmentView) {
        OnMenuIconChange = ((Utility.menuIconChange) getActivity());
        QuizFragmentController quizFragmentController = new QuizFragmentController(getActivity(), this);
        configViews(mFragmentView);
        if (isNetworkAvailable()) {
            quizFragmentController.startFetching();

        }

    }

    private void configViews(View mFragmentView) {
        questionTxtVw = mFragmentView.findViewById(R.id.questionTxtVw);
        questionNumberTxtVw = mFragmentView.findViewById(R.id.questionNumberTxtVw);
        radioGroup = mFragmentView.findViewById(R.id.radioGroup);
        Button nextBtn = mFragmentView.findViewById(R.id.nextBtn);
        progressBar = mFragmentView.findViewById(R.id.progressBar);
        radioBtnA = mFragmentView.findViewById(R.id.radioBtnA);
        radioBtnB = mFragmentView.findViewById(R.id.radioBtnB);
        radioBtnC = mFragmentView.findViewById(R.id.radioBtnC);
        radioBtnD = mFragmentView.findViewById(R.id.radioBtnD);

        // A press either advances after a check or checks the selection. With no option selected
        // it only shows a toast, and with an option selected but no questions loaded it does
        // nothing.
        nextBtn.setOnClickListener(view -> {
            if (isResultChecked) {
                next();
            } else {
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(getContext(), "Please select an option", Toast.LENGTH_SHORT).show();
                } else if (quizList != null) {
                    // The answer counts as right only when the checked button matches the button
                    // for the answer letter, compared exactly with contentEquals. For example,
                    // answer "C" with radioBtnC checked gives SUCCESS, any other pairing gives
                    // FAILED, and a lowercase "c" never matches.
                    String message = (radioGroup.getCheckedRadioButtonId() == radioBtnA.getId() && quizList.get(questionIndex).getAnswer().contentEquals("A")) || (radioGroup.getCheckedRadioButtonId() == radioBtnB.getId() && quizList.get(questionIndex).getAnswer().contentEquals("B")) || (radioGroup.getCheckedRadioButtonId() == radioBtnC.getId() && quizList.get(questionIndex).getAnswer().contentEquals("C")) || (radioGroup.getCheckedRadioButtonId() == radioBtnD.getId() && quizList.get(questionIndex).getAnswer().contentEquals("D")) ? SUCCESS : FAILED;
                    // Set before the dialog is shown, so the following Next press goes to next().
                    isResultChecked=true;
                    QuizResultDialog quizResultDialog = new QuizResultDialog(this);
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_MESSAGE", message);
                    quizResultDialog.setArguments(bundle);
                    quizResultDialog.show(getChildFragmentManager(), "QuizResultDialog");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        OnMenuIconChange.iconChange(this);
        // Records this fragment in HomeActivity's static field each time it resumes; the cast
        // taken in mainFunction means the activity must implement menuIconChange.
        HomeActivity.fragment = this;
        if (getActivity() != null)
            ((Utility.OnFragmnetSwitch) getActivity()).loadTitle(getString(R.string.quiz));
    }

    @Override
    public void fetchingSuccess(List<Quiz> qa) {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        // The fetched list replaces quizList, and display resumes from the current questionIndex,
        // which is 0 on a fresh fragment.
        quizList = qa;
        setData();
    }

    public void setData() {
        // For example, with 5 questions the indices 0 to 4 are shown; when next() raises the index
        // to 5, the else branch passes control to onDialogDismiss, which ends the quiz.
        if (questionIndex < quizList.size()) {
            isResultChecked=false;
            // Clearing the right-hand drawables removes the red and green marks that checkResult
            // left on the previous question.
            radioBtnA.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            radioBtnB.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            radioBtnC.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            radioBtnD.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            questionNumberTxtVw.setText((questionIndex + 1) + ") ");
            questionTxtVw.setText(Utility.stripHtml(quizList.get(questionIndex).getQuestion()));
            radioBtnA.setText(Utility.stripHtml(quizList.get(questionIndex).getA()));
            radioBtnB.setText(Utility.stripHtml(quizList.get(questionIndex).getB()));
            radioBtnC.setText(Utility.stripHtml(quizList.get(questionIndex).getC()));
            radioBtnD.setText(Utility.stripHtml(quizList.get(questionIndex).getD()));
            // Unchecking the group brings back the "Please select an option" state, so Next checks
            // the new question instead of reusing the previous choice.
            radioGroup.clearCheck();
        } else {
            onDialogDismiss();
        }
    }

    @Override
    public void fetchingFailure() {
        if (progressBar != null)
            progressBar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void next() {
        // There is no bound check here; setData decides whether the new index still points to a
        // question.
        questionIndex++;
        setData();
    }

    @Override
    public void checkResult() {
        if (getContext() != null) {
            // The checked option gets a red mark first. If it is also the correct option, the
            // green mark below replaces the red one on the same button, since both use the
            // right-hand drawable slot.
            if (radioGroup.getCheckedRadioButtonId() == radioBtnA.getId()) {
                radioBtnA.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.red_rectangle,0);
            } else if (radioGroup.getCheckedRadioButtonId() == radioBtnB.getId()) {
                radioBtnB.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.red_rectangle,0);
            } else if (radioGroup.getCheckedRadioButtonId() == radioBtnC.getId()) {
                radioBtnC.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.red_rectangle,0);
            } else if (radioGroup.getCheckedRadioButtonId() == radioBtnD.getId()) {
                radioBtnD.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.red_rectangle,0);
            }

            // An answer letter other than A to D leaves no green mark.
            if(quizList.get(questionIndex).getAnswer().contentEquals("A")) {
                radioBtnA.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.green_rectangle,0);
            } else if(quizList.get(questionIndex).getAnswer().contentEquals("B")) {
                radioBtnB.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.green_rectangle,0);
            } else if(quizList.get(questionIndex).getAnswer().contentEquals("C")) {
                radioBtnC.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.green_rectangle,0);
            } else if(quizList.get(questionIndex).getAnswer().contentEquals("D")) {
                radioBtnD.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.green_rectangle,0);
            }
        }
    }

    @Override
    public void onDialogDismiss() {
        // Acts only once the index has run past the last question, so a dismiss in the middle of
        // the quiz does nothing. Setting -1 breaks the equality, so a second dismiss does not
        // press back again.
        if (questionIndex == quizList.size()) {
            questionIndex = -1;
            if (getActivity() != null)
                getActivity().onBackPressed();
        }
    }
}
