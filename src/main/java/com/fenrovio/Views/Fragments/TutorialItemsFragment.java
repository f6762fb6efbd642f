/*
 * Shows a web page, chosen by the fragment's arguments, in a WebView that has JavaScript and media
 * autoplay enabled, and hides a progress bar once the page has finished loading. onCreateView
 * inflates the layout and calls mainfunction, which casts the hosting activity to the title and
 * menu-icon callbacks that onResume uses later. The activity must therefore implement both Utility
 * interfaces, or the casts throw ClassCastException. A VideoView is also bound, and its playback
 * position is saved with the instance state.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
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
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Utility;

public class TutorialItemsFragment extends BaseFragment {
    private Utility.OnFragmnetSwitch mOnFragmentSwitch;
    private Utility.menuIconChange OnMenuIconChange;
    private VideoView videoView;
    private ProgressBar progressBar;
    private Uri uri;

    private String url;
    private Context context;
    public TutorialItemsFragment() {
        // Required empty public constructor
    }

    TutorialItemsFragment(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutoria_versel, container, false);
        mainfunction(view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The video position is stored under "Loc". The url key is written only after startPlaying
        // has set uri.
        outState.putInt("Loc", videoView.getCurrentPosition());
        if (uri != null) {
            outState.putString("url", uri.toString());
        }

    }

    private void mainfunction(View mFragmentView) {
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();
        OnMenuIconChange =  (Utility.menuIconChange) getActivity();

        WebView wv = mFragmentView.findViewById(R.id.webView);

        Bundle bundle = getArguments();
        // The keys are checked in order, so the last one present wins: with both chapterurl and
        // verseurl set, verseurl is loaded.
        if (bundle!=null){
            if(bundle.getString("chapterurl")!=null){
                url = bundle.getString("chapterurl");
            } if(bundle.getString("quranurl")!=null){
                url = bundle.getString("quranurl");
            }if(bundle.getString("verseurl")!=null){
                url = bundle.getString("verseurl");
            }
            // Context is replaced by the activity only when arguments exist; otherwise the
            // constructor's value stays.
            context= getActivity();
        }


        progressBar =  mFragmentView.findViewById(R.id.progressBar);
        videoView =  mFragmentView.findViewById(R.id.videoView);
        wv.setWebViewClient(new WebViewClient());
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv.getSettings().setPluginState(WebSettings.PluginState.ON);
        // setMediaPlaybackRequiresUserGesture only exists from API 17. Turning it off lets page
        // media start without a tap.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wv.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        wv.loadUrl(url);
        // This client replaces the plain WebViewClient set above, and the progress bar stays
        // visible until onPageFinished runs.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);

            }
        });

        wv.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onResume() {
        super.onResume();
        mOnFragmentSwitch.loadTitle("TUTORIAL");
        OnMenuIconChange.iconChange(this);
        // Each resume records this fragment in HomeActivity's static fragment field.
        HomeActivity.fragment = this;
    }

    private void startPlaying(String url) {
        // Keeping the parsed Uri lets onSaveInstanceState write it under "url".
        uri = Uri.parse(url);
        videoView.setVideoURI(uri);
        videoView.start();
    }


}
