/*
 * Shows a two-button alert titled with the app name and a message taken from the fragment
 * arguments, and reports the user's choice to the callback passed to the constructor. With the
 * no-argument constructor, which the framework also uses when it recreates a fragment, the
 * callback is null and both buttons only close the dialog.
 */
package com.fenrovio.Views.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.fenrovio.R;

public class MessageDialog extends DialogFragment {


    public static final String PARAM_MESSAGE = "PARAM_MESSAGE";

    private String message;

    private final MessageDialogInterface messageDialogInterface;

    public MessageDialog(){
        this(null);
    }

    public MessageDialog(MessageDialogInterface dialogInterface){
        this.messageDialogInterface = dialogInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional; without them message stays null and the alert is built with no
        // message text set.
        if (getArguments() != null) {
            message = getArguments().getString(PARAM_MESSAGE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.app_name))
                .setMessage(message)
                .setPositiveButton(R.string.reset, (dialog, id) -> {
                    if (messageDialogInterface != null) messageDialogInterface.messageDialogResponse(true);
                })
                .setNegativeButton(R.string.cancel, (dialog, id) -> {
                    if (messageDialogInterface != null) messageDialogInterface.messageDialogResponse(false);
                })
                .create();
    }

    public interface MessageDialogInterface {
        void messageDialogResponse(boolean isPositiveClicked);
    }
}
