/*
 * Stand-in for TedPermission 2.x (com.gun0912.tedpermission), which no package registry serves (the
 * served 3.x has another API). Only the members the app calls: it checks the permissions and asks the
 * user for the missing ones through the activity's result registry, then reports to the listener; a
 * denial shows the denied message with a button that opens the app's settings.
 */
package com.gun0912.tedpermission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Checks which of the set permissions are not yet granted, asks the user for those through the
 * activity's result registry, and tells the listener the outcome; when a denied message is set, a
 * denial first shows a dialog that can open the app's settings.
 */
public class TedPermission {

    private static int requests;

    private final Context context;
    private PermissionListener listener;
    private CharSequence deniedMessage;
    private CharSequence gotoSettingButtonText = "Setting";
    private String[] permissions = new String[0];

    private TedPermission(Context context) {
        this.context = context;
    }

    public static TedPermission with(Context context) {
        return new TedPermission(context);
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public TedPermission setDeniedMessage(CharSequence deniedMessage) {
        this.deniedMessage = deniedMessage;
        return this;
    }

    public TedPermission setGotoSettingButtonText(CharSequence gotoSettingButtonText) {
        this.gotoSettingButtonText = gotoSettingButtonText;
        return this;
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void check() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
        } else if (context instanceof ComponentActivity) {
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register(
                    "TedPermission" + requests++, new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher[0].unregister();
                        report(result);
                    });
            launcher[0].launch(missing.toArray(new String[0]));
        } else {
            // With a context that is not a ComponentActivity, this stub reports the missing
            // permissions as denied without asking the user, unlike TedPermission, which asks from
            // its own activity for any context.
            denied(missing);
        }
    }

    private void report(Map<String, Boolean> result) {
        List<String> denied = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            if (!entry.getValue()) denied.add(entry.getKey());
        }
        if (denied.isEmpty()) listener.onPermissionGranted();
        else denied(denied);
    }

    private void denied(List<String> denied) {
        if (deniedMessage == null) {
            listener.onPermissionDenied(denied);
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(deniedMessage)
                .setPositiveButton(gotoSettingButtonText, (dialog, which) -> context.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + context.getPackageName()))))
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> listener.onPermissionDenied(denied))
                .show();
    }
}
