/*
 * Gives fragments a connectivity check. It falls back to the application context when the fragment
 * is detached, and reports false when there is no connectivity service or no active network.
 */
package com.fenrovio.Base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;

/** The screens' common base. */
public class BaseFragment extends Fragment {

    public boolean isNetworkAvailable() {
        Context context = getContext() != null ? getContext() : BaseApplication.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
