/*
 * Shows a tutorial video page. On view creation it loads a web address into a WebView with scripts
 * and automatic media playback allowed, and its button opens the same address through an
 * ACTION_VIEW intent so another app can handle it. On each resume it sets the title and menu icon
 * through the hosting activity and records itself as HomeActivity's current fragment. The host
 * must implement both Utility callback interfaces, because getActivity() is cast to each without a
 * check.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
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

public class QuranIndexTutorialfragment extends BaseFragment {
   Utility.menuIconChange OnMenuIconChange; Utility.OnFragmnetSwitch mOnFragmnetSwitch;
    private TextView tv_quranIndex;
    private TextView tv_chapterReading;
    private TextView tv_verseExplanation;
    private Button btn_click;
    private Context context;
    String Verseurl="https://youtu.be/WAfuIXTSBoQ";
    String Quranurl="https://youtu.be/BEdjSu-5dDs";
    public QuranIndexTutorialfragment()
    {

    }

    /**
     * Keeps the context only for this instance. A fragment rebuilt by the system goes through the
     * empty constructor, which leaves context null.
     */
    public QuranIndexTutorialfragment(Context context)
    {
        this.context=context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_tutoria_quran, container, false);
        mainfunction(view);
        return view;
    }
    private void mainfunction(View mFragmentView) {
        // The casts run on every view creation. A host that lacks either interface fails here with
        // a ClassCastException.
        mOnFragmnetSwitch = ((Utility.OnFragmnetSwitch) getActivity());
        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        WebView mediaPlayer=(WebView)mFragmentView.findViewById(R.id.webView);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing it to
        // a browser.
        mediaPlayer.setWebViewClient(new WebViewClient());
        mediaPlayer.getSettings().setJavaScriptEnabled(true);
        mediaPlayer.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mediaPlayer.getSettings().setPluginState(WebSettings.PluginState.ON);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, so the call is guarded by
        // the SDK check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mediaPlayer.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        WebChromeClient pre=new WebChromeClient();
        mediaPlayer.setWebChromeClient(pre);
        mediaPlayer.loadUrl(Quranurl);
        btn_click=(Button) mFragmentView.findViewById(R.id.btn_click);
        btn_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The button opens Quranurl, the same address the embedded view loads.
               Uri uri=Uri.parse(Quranurl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }
    /**
     * Runs on every return to this screen, so the title, icon and HomeActivity.fragment are set
     * again after back navigation.
     */
    public void onResume() {
        super.onResume();
        mOnFragmnetSwitch.loadTitle("TUTORIAL");
        OnMenuIconChange.iconChange(this);
        HomeActivity.fragment = this;
    }



}
