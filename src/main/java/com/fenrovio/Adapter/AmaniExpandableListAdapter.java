/*
 * Feeds an AnimatedExpandableListView with ChapterList groups, each expanding into the AyatList
 * entries returned by its getAyat. Group rows show "surah number. chapter name" in bold, with an
 * optional meaning line and an arrow that matches the expanded state. Child rows show the ayat
 * number. Tapping a child passes the group's surah number, name and meaning, plus the child's from
 * and to ayat numbers, to the SuraListener. Every lookup goes through the items list, which
 * updateList replaces.
 */
package com.fenrovio.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrovio.Listeners.QuranIndexListener;
import com.fenrovio.Listeners.SuraListener;
import com.fenrovio.Models.AyatList;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.R;
import com.fenrovio.utils.AnimatedExpandableListView;
import com.fenrovio.utils.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class AmaniExpandableListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {


    public QuranIndexListener mQuranIndexListener;
    public SuraListener mSuraListener;
    /**
     * Source for every group and child lookup; a group whose getAyat is null makes the child
     * methods throw.
     */
    private List<ChapterList> items = new ArrayList<>();
    private List<ChapterList> itemsS = new ArrayList<>();
    private LayoutInflater inflater;
    private Context _context;
    private String malayalamFont;
    private String arabicfont;

    public AmaniExpandableListAdapter(QuranIndexListener mQuranIndexListener, SuraListener mSuraListener, Context context, List<ChapterList> originalList, String malayalamFont,String arabicfont) {
        this._context = context;
        this.mSuraListener = mSuraListener;
        this.items = originalList;
        this.mQuranIndexListener = mQuranIndexListener;
        this.malayalamFont = malayalamFont;
        this.arabicfont = arabicfont;
    }

    /**
     * After the swap, all group and child positions refer to the new list, and the view is asked
     * to redraw.
     */
    public void updateList(List<ChapterList> list) {
        items = list;
        this.notifyDataSetChanged();

    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Takes the group index first, then the index inside that group's ayat list; either one
        // out of range throws.
        return this.items.get(groupPosition).getAyat().get(childPosititon);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getRealChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final AyatList childItem = (AyatList) getChild(groupPosition, childPosition);
        ViewHolderChild childHolder;



        // Rows are inflated once and their holder is kept in the tag, so recycled rows skip the
        // view lookups.
        if (convertView == null) {
            childHolder = new ViewHolderChild();
            LayoutInflater infalInflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
            childHolder.txtListChildayat = (TextView) convertView.findViewById(R.id.textHint);

            convertView.setTag(childHolder);
        } else {
            childHolder = (ViewHolderChild) convertView.getTag();
        }



        // The "0" test reads the group's surah number, not the child's: group "2" with ayat "5"
        // shows "Verse 5", while group "0" shows just "5".
        if(items.get(groupPosition).getSurah_no().equalsIgnoreCase("0")){
            childHolder.txtListChildayat.setText(childItem.getAyat_no());
        }else{
            childHolder.txtListChildayat.setText("Verse " +childItem.getAyat_no());

        }


        // The listener is replaced on every bind, so a recycled row reports the group and
        // childItem it currently shows.
        childHolder.txtListChildayat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The range sent is getAyat_no_from to getAyat_no_to, not the getAyat_no shown on
               // the row.
               mSuraListener.amaniaudioParameter(items.get(groupPosition).getSurah_no(),items.get(groupPosition).getChapter_name(),items.get(groupPosition).getChapter_name_meaning(),childItem.getAyat_no_from(),childItem.getAyat_no_to());

            }
        });



        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return this.items.get(groupPosition).getAyat().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {

        return this.items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ChapterList group = items.get(groupPosition);

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater infalInflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.amaniplayergrupitem, null);
            holder.lblListHeader = (TextView) convertView.findViewById(R.id.chapternameTextView);
            holder.img = (ImageView) convertView.findViewById(R.id.dropdown);
            holder.chaptermeaning = (TextView) convertView.findViewById(R.id.chapterMeaningTextView);
            // Bold is set only at inflation and stays on the reused view.
            holder.lblListHeader.setTypeface(null, Typeface.BOLD);




            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Fonts are applied on every bind, to recycled and new rows alike.
        FontUtils fontUtils = new FontUtils();
        fontUtils.setMalayalamFont(holder.lblListHeader, "medium");
        fontUtils.setMalayalamFont(holder.chaptermeaning, "small");

        // The arrow is set in both branches because a recycled row keeps the icon of the group it
        // showed before.
        if (isExpanded) {
            holder.img.setImageResource(R.drawable.ic_arrow_open);
        } else {
            holder.img.setImageResource(R.drawable.ic_arrow_closed);
        }


        // Visibility is set both ways for the same reason; a meaning made only of spaces trims to
        // empty and hides the line.
        if (group.getChapter_name_meaning().trim().isEmpty()) {
            holder.chaptermeaning.setVisibility(View.GONE);
        } else {
            holder.chaptermeaning.setVisibility(View.VISIBLE);
            holder.chaptermeaning.setText(group.getChapter_name_meaning().trim());
        }


        // Unlike child rows, the header always prefixes the surah number, so "0" shows as "0.
        // Name".
        holder.lblListHeader.setText(group.getSurah_no()+". "+ group.getChapter_name().trim());

        holder.lblListHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {




            }
        });


        holder.chaptermeaning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    public class ViewHolder {
        TextView lblListHeader;
        TextView chaptermeaning;
        TextView chapterarabictitle;
        ImageView img;
    }

    public class ViewHolderChild {
        TextView txtListChildayat;
        }

}
