/*
 * Feeds an AnimatedExpandableListView with AmaniChapterList groups whose children are AyatFromTo
 * verse ranges. Children of group 0 take their labels from
 * Constants.amaniThafseerMughavuraMalayalamArray by child index. In other groups a child shows
 * "Verse from - Verse to", a 99 to 99 entry is relabeled from
 * Constants.amaniThafseerMughavuraArray counted from the group's end, and a missing bound shows
 * "Verse Range". A child tap sends the group's surah number, name and meaning, with the child's
 * bounds, id and that array index (or -1), to the AmaniChapterListner. Group headers prefix the
 * chapter id unless it is "0", and always hide the meaning line.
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

import com.fenrovio.Models.AmaniChapterList;
import com.fenrovio.Models.AyatFromTo;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.R;
import com.fenrovio.RoomDb.Dao.AmaniChapterListner;
import com.fenrovio.utils.AnimatedExpandableListView;
import com.fenrovio.utils.Constants;
import com.fenrovio.utils.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class AmaniExpandableListAdapterTest extends AnimatedExpandableListView.AnimatedExpandableListAdapter {


    public AmaniChapterListner amaniChapterListner;
    private List<AmaniChapterList> items = new ArrayList<>();
    private List<ChapterList> itemsS = new ArrayList<>();
    private LayoutInflater inflater;
    private Context _context;
    private String malayalamFont;
    private String arabicfont;
    FontUtils fontUtils;

    public AmaniExpandableListAdapterTest(AmaniChapterListner amaniChapterListner, Context context, List<AmaniChapterList> originalList, String malayalamFont, String arabicfont) {
        this._context = context;
        this.items = originalList;
        this.amaniChapterListner = amaniChapterListner;
        this.malayalamFont = malayalamFont;
        this.arabicfont = arabicfont;
       fontUtils = new FontUtils();

    }

    /**
     * Replaces the list that every getter and click handler reads, then redraws.
     */
    public void updateList(List<AmaniChapterList> list) {
        items = list;
        this.notifyDataSetChanged();

    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Looks up the group first, then the entry inside its getAyat list; an index out of range
        // in either throws.
        return this.items.get(groupPosition).getAyat().get(childPosititon);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getRealChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild childHolder;


        if (convertView == null) {
            childHolder = new ViewHolderChild();
            LayoutInflater infalInflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item_test, null);
            childHolder.tv_verseRange = (TextView) convertView.findViewById(R.id.tv_verseRange);

            convertView.setTag(childHolder);
        } else {
            childHolder = (ViewHolderChild) convertView.getTag();
        }

        // Group 0 indexes the Malayalam array directly by child position, so that array needs at
        // least as many entries as group 0 has children.
        if (groupPosition == 0) {
            childHolder.tv_verseRange.setText(Constants.amaniThafseerMughavuraMalayalamArray[childPosition]);
        }
        else if(items.get(groupPosition).getAyat().get(childPosition).getAyat_no_to()!=null && items.get(groupPosition).getAyat().get(childPosition).getAyat_no_from()!=null){
            AyatFromTo rangeAyat = items.get(groupPosition).getAyat().get(childPosition);
            // For from "1" and to "7" this reads "Verse 1 - Verse 7".
            childHolder.tv_verseRange.setText("Verse "+rangeAyat.getAyat_no_from()+" - " + "Verse "+rangeAyat.getAyat_no_to());

            // Verse 99-99 entries are the introduction items listed at the end of the group
            if (rangeAyat.getAyat_no_from().equals("99") && rangeAyat.getAyat_no_to().equals("99")) {
                    // Counts from the group's end: with 10 children and an array of 3, positions
                    // 7, 8 and 9 map to 0, 1 and 2, while a 99 to 99 child at position 5 gives -2
                    // and keeps its verse label.
                    int stextIndex = childPosition - (items.get(groupPosition).getAyat().size() - Constants.amaniThafseerMughavuraArray.length);

                    if (stextIndex >= 0 && stextIndex < Constants.amaniThafseerMughavuraArray.length) {
                        String stext = Constants.amaniThafseerMughavuraArray[stextIndex];
                        childHolder.tv_verseRange.setText(stext);
                    }
                }
    }

    else {
            // Reached only outside group 0, when either bound is null.
            childHolder.tv_verseRange.setText("Verse "+"Range");
        }


        // The handler reads items at tap time, so the size check guards against a list that
        // updateList has swapped in since the row was bound.
        childHolder.tv_verseRange.setOnClickListener(v -> {
            if (items.get(groupPosition).getAyat().size()> childPosition){
                // Stays -1 for every child that is not a 99 to 99 entry.
                int stextIndex = -1; // Default value

                // Unlike binding, this compares the from and to values without a separate null
                // check; a null bound simply does not match.
                if ("99".equals(items.get(groupPosition).getAyat().get(childPosition).getAyat_no_from()) &&
                        "99".equals(items.get(groupPosition).getAyat().get(childPosition).getAyat_no_to())) {
                    // Uses the same end-relative count as binding but without the range check, so
                    // a 99 to 99 child early in a group sends a negative index below -1.
                    stextIndex = childPosition - (items.get(groupPosition).getAyat().size() - Constants.amaniThafseerMughavuraArray.length);
                }

                // The id sent is the child's getId; the number sent is getSurah_no, while the
                // header shows getChapter_id.
                amaniChapterListner.amaniAudioParameter(items.get(groupPosition).getSurah_no(),
                        items.get(groupPosition).getChapter_name(),
                        items.get(groupPosition).getChapter_name_meaning(),
                        items.get(groupPosition).getAyat().get(childPosition).getAyat_no_from(),
                        items.get(groupPosition).getAyat().get(childPosition).getAyat_no_to(),
                        items.get(groupPosition).getAyat().get(childPosition).getId(),
                        stextIndex
                );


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

        AmaniChapterList group = items.get(groupPosition);

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater infalInflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.amaniplayergrupitem, null);
            holder.lblListHeader = (TextView) convertView.findViewById(R.id.chapternameTextView);
            holder.img = (ImageView) convertView.findViewById(R.id.dropdown);
            holder.chaptermeaning = (TextView) convertView.findViewById(R.id.chapterMeaningTextView);
            // Bold is applied only when the row is first inflated.
            holder.lblListHeader.setTypeface(null, Typeface.BOLD);


            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Reset on each bind because recycled headers keep the previous group's arrow.
        if (isExpanded) {
            holder.img.setImageResource(R.drawable.ic_arrow_open);
        } else {
            holder.img.setImageResource(R.drawable.ic_arrow_closed);
        }


            // The meaning line is hidden for every group, whatever its data.
            holder.chaptermeaning.setVisibility(View.GONE);


        // Id "0" shows just the trimmed name; id "3" with name " Name " shows "3. Name".
        if (group.getChapter_id().equalsIgnoreCase("0")) {
            holder.lblListHeader.setText(group.getChapter_name().trim());
        } else {
            holder.lblListHeader.setText(group.getChapter_id() + ". " + group.getChapter_name().trim());
        }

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
        TextView tv_verseRange;
    }

}
