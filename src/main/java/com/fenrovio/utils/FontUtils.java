/*
 * Turns the Malayalam and Arabic font-size levels stored in PreferenceManager into concrete sizes:
 * a WebView text-zoom percentage, or an sp text size for a TextView or RadioButton. The
 * constructor reads both levels once and keeps them in two fields, which the setters can overwrite
 * and every apply method reads. Each apply method looks up its result in a fixed table indexed by
 * the level string and by a small, medium or large type. A level or type outside the table leaves
 * the view untouched. Preference changes made after construction are not seen unless a setter is
 * called.
 */
package com.fenrovio.utils;

import android.content.Context;
import android.util.TypedValue;
import android.webkit.WebSettings;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.fenrovio.R;
import com.fenrovio.utils.Preference.PreferenceManager;

/**
 * File is used to set font size for malayalam and arabic
 */
public class FontUtils {

    /**
     * Type keys matched exactly by the switch statements below, so case matters: "Large" or
     * "LARGE" selects no branch and leaves the view unchanged.
     */
    public static final String FONT_UTILS_TYPE_LARGE = "large";
    public static final String FONT_UTILS_TYPE_MEDIUM = "medium";
    public static final String FONT_UTILS_TYPE_SMALL = "small";


    /**
     * Level strings share one scale with the Malayalam tables below ("0" to "6"); at level "2" a
     * medium TextView gets 12sp and a WebView gets 90% zoom.
     */
    public static final String  MALAYALAM_FONT_DEFAULT_SMALL = "2";
    /**
     * Equal to the level the constructor substitutes for a stored "DEFAULT" Malayalam value, so
     * medium text at this level is 14sp and medium web zoom is 100%.
     */
    public static final String  MALAYALAM_FONT_DEFAULT="3";
    /**
     * Equal to the level the constructor substitutes for a stored "DEFAULT" Arabic value; on the
     * Arabic scale ("0" to "8") this gives 22sp small, 24sp medium and 28sp large.
     */
    public static final String  ARABIC_FONT_DEFAULT="6";


    /**
     * Current Malayalam level as a digit string, read by setWebSettingsFont and both
     * setMalayalamFont overloads; only "0" to "6" produce a size.
     */
    private String malayalamFont;
   /**
    * Current Arabic level as a digit string, read only by setArabicFont; only "0" to "8" produce a
    * size.
    */
   private  String arabicfont;

    /**
     * Takes a snapshot of both stored levels when the object is built; a FontUtils kept alive
     * across a settings change still applies the old levels.
     */
    public FontUtils(){
        // Values are compared with equals right after being read, so this code relies on the
        // manager returning non-null strings.
        malayalamFont= PreferenceManager.getManager().getMalayalamFont();
        arabicfont=PreferenceManager.getManager().getArabicFont();
        if(malayalamFont.equals("DEFAULT"))//stored "DEFAULT" maps to the default size level
            malayalamFont="3";

        // Same substitution for Arabic, to the value held in ARABIC_FONT_DEFAULT, so the lookup
        // tables never see "DEFAULT".
        if (arabicfont.equals("DEFAULT"))
            arabicfont="6";
    }

    /***
     * set arabic font to particular string value as needed
     * @param font
     */
    public void setArabicFontSize(String font){
        // Overrides the level read at construction for later setArabicFont calls on this instance
        // only; nothing is written back to preferences and the value is not checked, so a string
        // outside "0" to "8" makes setArabicFont do nothing.
        arabicfont=font;
    }

    /***
     * set Malayalam font to particular string value as needed
     * @param font
     */
    public void setMalayalamFontSize(String font){
        // Overrides the Malayalam level for later WebView and Malayalam text calls on this
        // instance; nothing is persisted and a value outside "0" to "6" makes those calls do
        // nothing.
        malayalamFont=font;
    }

    /***
     * set Webview font to particular string value as needed
     * @param webSettings
     * @param type
     */
    public void setWebSettingsFont(WebSettings webSettings,String type){
        // Chooses a zoom table by type, then a zoom percentage by Malayalam level; the Arabic
        // level plays no part. setTextZoom takes a percentage, 100 meaning unscaled. A Java switch
        // on a null type throws NullPointerException.
        switch (type){
            // Small table from level 0 to 6 is 60, 70, 80, 90, 100, 120, 130; for example, the
            // default level "3" gives 90%.
            case FONT_UTILS_TYPE_SMALL:
                if(malayalamFont.equalsIgnoreCase("0"))
                    webSettings.setTextZoom(60);
                else if(malayalamFont.equalsIgnoreCase("1"))
                    webSettings.setTextZoom(70);
                else if(malayalamFont.equalsIgnoreCase("2"))
                    webSettings.setTextZoom(80);
                else if(malayalamFont.equalsIgnoreCase("3"))
                    webSettings.setTextZoom(90);
                else if(malayalamFont.equalsIgnoreCase("4"))
                    webSettings.setTextZoom(100);
                else if(malayalamFont.equalsIgnoreCase("5"))
                    webSettings.setTextZoom(120);
                else if(malayalamFont.equalsIgnoreCase("6"))
                    webSettings.setTextZoom(130);
                break;
            // Medium steps by 10 from 70 to 130, so the default level "3" lands on 100%, the
            // unscaled size.
            case FONT_UTILS_TYPE_MEDIUM:
                if(malayalamFont.equalsIgnoreCase("0"))
                    webSettings.setTextZoom(70);
                else if(malayalamFont.equalsIgnoreCase("1"))
                    webSettings.setTextZoom(80);
                else if(malayalamFont.equalsIgnoreCase("2"))
                    webSettings.setTextZoom(90);
                else if(malayalamFont.equalsIgnoreCase("3"))
                    webSettings.setTextZoom(100);
                else if(malayalamFont.equalsIgnoreCase("4"))
                    webSettings.setTextZoom(110);
                else if(malayalamFont.equalsIgnoreCase("5"))
                    webSettings.setTextZoom(120);
                else if(malayalamFont.equalsIgnoreCase("6"))
                    webSettings.setTextZoom(130);
                break;
            // Large table is the medium table shifted up one step, 80 to 140, so level "3" gives
            // 110% and level "6" gives 140%.
            case FONT_UTILS_TYPE_LARGE:
                if(malayalamFont.equalsIgnoreCase("0"))
                    webSettings.setTextZoom(80);
                else if(malayalamFont.equalsIgnoreCase("1"))
                    webSettings.setTextZoom(90);
                else if(malayalamFont.equalsIgnoreCase("2"))
                    webSettings.setTextZoom(100);
                else if(malayalamFont.equalsIgnoreCase("3"))
                    webSettings.setTextZoom(110);
                else if(malayalamFont.equalsIgnoreCase("4"))
                    webSettings.setTextZoom(120);
                else if(malayalamFont.equalsIgnoreCase("5"))
                    webSettings.setTextZoom(130);
                else if(malayalamFont.equalsIgnoreCase("6"))
                    webSettings.setTextZoom(140);
                break;
        }
    }

    /***
     * set Malayalam font to particular string value as needed for RadioButton only
     * @param editText
     * @param type
     */
    public void setMalayalamFont(RadioButton editText, String type){

        // Same sp tables as the TextView overload; Java picks this overload when the argument's
        // static type is RadioButton, and RadioButton is a TextView subclass. Sizes are in sp, so
        // the system font scale multiplies them again.
        switch (type){
            // Small sizes from level 0 to 6 are 7, 8, 10, 12, 14, 16, 18 sp; the default level "3"
            // gives 12sp.
            case FONT_UTILS_TYPE_SMALL:
                if(malayalamFont.equalsIgnoreCase("0"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
                else if(malayalamFont.equalsIgnoreCase("1"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                else if(malayalamFont.equalsIgnoreCase("2"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                else if(malayalamFont.equalsIgnoreCase("3"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                else if(malayalamFont.equalsIgnoreCase("4"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                else if(malayalamFont.equalsIgnoreCase("5"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                else if(malayalamFont.equalsIgnoreCase("6"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case FONT_UTILS_TYPE_MEDIUM:
                if(malayalamFont.equalsIgnoreCase("0"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                else if(malayalamFont.equalsIgnoreCase("1"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                else if(malayalamFont.equalsIgnoreCase("2"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                else if(malayalamFont.equalsIgnoreCase("3"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                else if(malayalamFont.equalsIgnoreCase("4"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                else if(malayalamFont.equalsIgnoreCase("5"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                else if(malayalamFont.equalsIgnoreCase("6"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                break;
            // Large sizes are 10, 12, 14, 18, 20, 22, 24 sp; the step from level 2 to 3 is 4sp
            // while the others are 2sp.
            case FONT_UTILS_TYPE_LARGE:
                if(malayalamFont.equalsIgnoreCase("0"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                else if(malayalamFont.equalsIgnoreCase("1"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                else if(malayalamFont.equalsIgnoreCase("2"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                else if(malayalamFont.equalsIgnoreCase("3"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                else if(malayalamFont.equalsIgnoreCase("4"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                else if(malayalamFont.equalsIgnoreCase("5"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                else if(malayalamFont.equalsIgnoreCase("6"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                break;

        }
    }

    /***
     * set Malayalam font to particular string value as needed for TextView only
     * @param editText
     * @param type
     */
    public void setMalayalamFont(TextView editText, String type){

        // Selects the sp size from the type and the Malayalam level only; a level outside "0" to
        // "6" or an unknown type keeps whatever size the view already had.
        switch (type){
            case FONT_UTILS_TYPE_SMALL:
                if(malayalamFont.equalsIgnoreCase("0"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
                else if(malayalamFont.equalsIgnoreCase("1"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                else if(malayalamFont.equalsIgnoreCase("2"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                else if(malayalamFont.equalsIgnoreCase("3"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                else if(malayalamFont.equalsIgnoreCase("4"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                else if(malayalamFont.equalsIgnoreCase("5"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                else if(malayalamFont.equalsIgnoreCase("6"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            // Medium sizes are 9, 10, 12, 14, 16, 18, 20 sp, so the default level "3" gives 14sp,
            // 2sp more than small at the same level.
            case FONT_UTILS_TYPE_MEDIUM:
                if(malayalamFont.equalsIgnoreCase("0"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                else if(malayalamFont.equalsIgnoreCase("1"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                else if(malayalamFont.equalsIgnoreCase("2"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                else if(malayalamFont.equalsIgnoreCase("3"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                else if(malayalamFont.equalsIgnoreCase("4"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                else if(malayalamFont.equalsIgnoreCase("5"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                else if(malayalamFont.equalsIgnoreCase("6"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                break;
            case FONT_UTILS_TYPE_LARGE:
                if(malayalamFont.equalsIgnoreCase("0"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                else if(malayalamFont.equalsIgnoreCase("1"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                else if(malayalamFont.equalsIgnoreCase("2"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                else if(malayalamFont.equalsIgnoreCase("3"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                else if(malayalamFont.equalsIgnoreCase("4"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                else if(malayalamFont.equalsIgnoreCase("5"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                else if(malayalamFont.equalsIgnoreCase("6"))
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                break;

        }
    }

    /**
     * Sets only the typeface, loaded from the bundled arabic_font resource through
     * ResourcesCompat; it does not read arabicfont or change the text size, so callers pair it
     * with setArabicFont for both.
     */
    public void setArabicFontFamily(TextView view, Context context){
        view.setTypeface(ResourcesCompat.getFont(context, R.font.arabic_font));
    }

    /**
     * Arabic tables have nine levels, "0" to "8", against seven for Malayalam, and read arabicfont
     * rather than malayalamFont; sizes are in sp.
     */
    public void setArabicFont(TextView view, String type){
        switch (type){
            // Small sizes are 11, 13, 16, 17, 18, 20, 22, 24, 26 sp; the default level "6" gives
            // 22sp.
            case FONT_UTILS_TYPE_SMALL:
                if(arabicfont.equalsIgnoreCase("0"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                else if(arabicfont.equalsIgnoreCase("1"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                else if(arabicfont.equalsIgnoreCase("2"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                else if(arabicfont.equalsIgnoreCase("3"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                else if(arabicfont.equalsIgnoreCase("4"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                else if(arabicfont.equalsIgnoreCase("5"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                else if(arabicfont.equalsIgnoreCase("6"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                else if(arabicfont.equalsIgnoreCase("7"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                else if(arabicfont.equalsIgnoreCase("8"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                break;
            // Medium runs evenly from 12 to 28 sp in 2sp steps, so the default level "6" gives
            // 24sp.
            case FONT_UTILS_TYPE_MEDIUM:
                if(arabicfont.equalsIgnoreCase("0"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                else if(arabicfont.equalsIgnoreCase("1"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                else if(arabicfont.equalsIgnoreCase("2"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                else if(arabicfont.equalsIgnoreCase("3"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                else if(arabicfont.equalsIgnoreCase("4"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                else if(arabicfont.equalsIgnoreCase("5"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                else if(arabicfont.equalsIgnoreCase("6"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                else if(arabicfont.equalsIgnoreCase("7"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                else if(arabicfont.equalsIgnoreCase("8"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                break;
            // Large sizes are 14, 16, 20, 22, 24, 26, 28, 30, 32 sp; the default level "6" gives
            // 28sp.
            case FONT_UTILS_TYPE_LARGE:
                if(arabicfont.equalsIgnoreCase("0"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                else if(arabicfont.equalsIgnoreCase("1"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                else if(arabicfont.equalsIgnoreCase("2"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                else if(arabicfont.equalsIgnoreCase("3"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                else if(arabicfont.equalsIgnoreCase("4"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                else if(arabicfont.equalsIgnoreCase("5"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                else if(arabicfont.equalsIgnoreCase("6"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                else if(arabicfont.equalsIgnoreCase("7"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                else if(arabicfont.equalsIgnoreCase("8"))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                break;
        }
    }
}
