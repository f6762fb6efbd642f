package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.R;

/**
 * Shows the explanatory note (vyakyanakurip) of one verse, as HTML, under its chapter and verse
 * number.
 */
public class VyakyanakuripFragment extends BaseFragment {
    private String vyakyanakurip = "";
    private String chapterid = "";
    private String ayatno = "";

    /** For the system, which rebuilds the fragment from the arguments the other constructor sets. */
    public VyakyanakuripFragment() {
    }

    public VyakyanakuripFragment(String vyakyanakurip, Context context, String chapterid, String ayatno, String malayalamFont) {
        this.vyakyanakurip = vyakyanakurip;
        this.chapterid = chapterid;
        this.ayatno = ayatno;
        Bundle arguments = new Bundle();
        arguments.putString("VYAKYANAKURIP", vyakyanakurip);
        arguments.putString("CHAPTER_ID", chapterid);
        arguments.putString("AYAT_NO", ayatno);
        setArguments(arguments);
    }

    /** The note, chapter and verse come from the arguments, so the system can rebuild the screen. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vyakyanakurip = getArguments().getString("VYAKYANAKURIP");
        chapterid = getArguments().getString("CHAPTER_ID");
        ayatno = getArguments().getString("AYAT_NO");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vyakyanakurip, container, false);
        TextView verseTxtVw = view.findViewById(R.id.verseTxtVw);
        TextView vyakyanakuripTxtVw = view.findViewById(R.id.vyakyanakuripTxtVw);
        verseTxtVw.setText(chapterid + " : " + ayatno);
        vyakyanakuripTxtVw.setText(Html.fromHtml(vyakyanakurip == null ? "" : vyakyanakurip));
        return view;
    }
}
