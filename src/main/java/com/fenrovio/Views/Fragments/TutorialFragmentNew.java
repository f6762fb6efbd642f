/*
 * Plays a tutorial video in an embedded WebView and offers a button that opens the same link
 * outside the app. The WebView loads Verseurl as soon as the view is built, with JavaScript on
 * and, on API 17 and later, no user gesture needed to start media. onResume sets the title and the
 * menu icon through the host activity, which must implement both Utility interfaces.
 */
package com.fenrovio.Views.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Utility;

public class TutorialFragmentNew extends BaseFragment {
    String Verseurl = "https://youtu.be/WAfuIXTSBoQ";
    String Quranurl = "https://youtu.be/BEdjSu-5dDs";
    Utility.OnFragmnetSwitch mOnFragmnetSwitch;
    Utility.menuIconChange OnMenuIconChange;
    private Button btn_click;
    private TextView tv_chapterReading,tv_verseExplanation,tv_quranIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        mainfunction(view);
        return view;
    }

    private void mainfunction(View mFragmentView) {
        mOnFragmnetSwitch = (Utility.OnFragmnetSwitch) getActivity();
        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        WebView webView = mFragmentView.findViewById(R.id.webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, which is why the version
        // check is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(Verseurl);

        btn_click = (Button) mFragmentView.findViewById(R.id.btn_click);
        btn_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // ACTION_VIEW lets the system choose an app for the link; if none can handle
                    // it, startActivity throws ActivityNotFoundException.
                    Uri uri = Uri.parse(Verseurl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        mOnFragmnetSwitch.loadTitle("TUTORIAL");
        OnMenuIconChange.iconChange(this);
        // Records this fragment as the current fragment in HomeActivity's static field.
        HomeActivity.fragment = this;
    }
}
