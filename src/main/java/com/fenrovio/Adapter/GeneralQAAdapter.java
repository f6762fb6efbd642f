/*
 * Feeds an expandable list of questions and answers. Each GeneralQA is one group: its header shows
 * the question and its single child shows the answer, a reference line and an optional
 * continue-reading link. Group and child rows are recycled through holder objects stored as view
 * tags. Every bind resets text, visibility, line limits and click listeners, so a reused row keeps
 * nothing from its previous item. The term set through updateList colours matching parts of
 * questions, and reference taps go to GeneralQAListener with the item's id and surah number.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrovio.Listeners.GeneralQAListener;
import com.fenrovio.Models.GeneralQA;
import com.fenrovio.R;
import com.fenrovio.utils.FontUtils;
import com.fenrovio.utils.Utility;

import java.util.List;

public class GeneralQAAdapter extends BaseExpandableListAdapter {

    private List<GeneralQA> qaListArrayList;
    private Context context;
    private FontUtils fontUtils;
    private GeneralQAListener qaListener;
    /**
     * Null turns highlighting off. Only the two-argument updateList changes this term, so the
     * one-argument version leaves the previous term in place.
     */
    private String highligh=null;

    public GeneralQAAdapter(GeneralQAListener listener,Context context, List<GeneralQA> juzlist) {
        this.qaListArrayList = juzlist;
        this.context = context;
        this.qaListener = listener;
        this.fontUtils = new FontUtils();
    }

    /**
     * Replaces the list and redraws; any highlight term set earlier still applies to the new
     * questions.
     */
    public void updateList(List<GeneralQA> juzlist) {
        this.qaListArrayList = juzlist;
        this.fontUtils = new FontUtils();
        notifyDataSetChanged();
    }
    public void updateList(List<GeneralQA> page,String highlight) {
        this.qaListArrayList = page;
        this.highligh = highlight;
        notifyDataSetChanged();
    }


    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // Any child index gives back the group's own GeneralQA, because the answer belongs to the
        // same object as the question.
        return qaListArrayList.get(listPosition);
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // One child per question: the answer row that getChild gives for every index.
        return 1;
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // Child ids are the child index, which is always 0 here, so they are unique only within
        // one group.
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, final int expandedListPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final GeneralQA qaDataModel = qaListArrayList.get(listPosition);
        final ViewHolderChild holder;
        if (convertView == null) {
            holder = new ViewHolderChild();
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the layout's root layout_ attributes are not
            // resolved against the list.
            convertView = mInflater.inflate(R.layout.general_qa_listitem, null);
            holder.answerTxtVw = (TextView) convertView.findViewById(R.id.answerTxtVw);
            holder.continueReading = (TextView) convertView.findViewById(R.id.continueReading);
            holder.reference = (TextView) convertView.findViewById(R.id.reference);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChild) convertView.getTag();
        }

        // Leading left-to-right mark keeps the answer text direction stable
        holder.answerTxtVw.setText(String.format("\u200E%s", Utility.stripHtml(qaDataModel.getAnswers())));
        // The length check uses the raw answer, including any markup that stripHtml removes for
        // display. A 150-character answer gets the link and is cut to 7 lines with an ellipsis; an
        // 80-character answer shows in full.
        if (qaDataModel.getAnswers().length() > 100) {
            holder.continueReading.setVisibility(View.VISIBLE);
            holder.answerTxtVw.setMaxLines(7);
            holder.answerTxtVw.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            holder.continueReading.setVisibility(View.GONE);
            // Both branches set the line limit and ellipsis, so a view truncated for a long answer
            // is fully reset when it is reused for a short one.
            holder.answerTxtVw.setMaxLines(Integer.MAX_VALUE);
            holder.answerTxtVw.setEllipsize(null);
        }
        fontUtils.setMalayalamFont(holder.answerTxtVw, "medium");
        fontUtils.setMalayalamFont(holder.reference, "small");
        holder.reference.setText("Reference : "+qaDataModel.getSurah_no()+" : "+qaDataModel.getAyat_no());

        // Listeners are replaced on every bind so a recycled row reports its current item, not the
        // item it showed before.
        holder.reference.setOnClickListener(view -> {
            qaListener.reference(qaDataModel.getId(),qaDataModel.getSurah_no());
        });

        // Expansion is not stored anywhere, so when the row is rebound the length check collapses
        // it again.
        holder.continueReading.setOnClickListener(v -> {
            holder.continueReading.setVisibility(View.GONE);
            holder.answerTxtVw.setMaxLines(Integer.MAX_VALUE);
            holder.answerTxtVw.setEllipsize(null);

        });
        return convertView;
    }

    public class ViewHolderChild {
        TextView answerTxtVw;
        TextView continueReading,reference;
    }

    @Override
    public Object getGroup(int listPosition) {
        return qaListArrayList.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return qaListArrayList.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GeneralQA qaDataModel = qaListArrayList.get(listPosition);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.general_qa_group_item, null);

            holder.chapternameTextView = (TextView) convertView.findViewById(R.id.chapternameTextView);
            holder.imgArrow = (ImageView) convertView.findViewById(R.id.dropdown);

            holder.chapternameTextView.setTypeface(null, Typeface.BOLD);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        fontUtils.setMalayalamFont(holder.chapternameTextView, "medium");

        String str=qaDataModel.getQuestions();
        // Highlighting needs an exact, case-sensitive substring match. String.replace then wraps
        // every occurrence of the term, not just the first.
        if(highligh!=null && str.contains(highligh)) {
            // This string goes through Html.fromHtml rather than stripHtml, so the font color tag
            // colours the term and any other HTML in the question is rendered as well.
            String styledText= android.text.TextUtils.concat(  "\u200E",str.replace(highligh, "<ic_note_selected><font color=#2825A6>"+highligh+"</font></ic_note_selected>")).toString();
            holder.chapternameTextView.setText(Html.fromHtml(styledText));
        }else{
            // Without a highlight term, or when the question lacks it, the question goes through
            // stripHtml, so no markup is shown.
            String styledText= android.text.TextUtils.concat(  "\u200E",str).toString();
            holder.chapternameTextView.setText(Utility.stripHtml(styledText));
        }
        // The arrow is chosen on every bind because a recycled header may have last shown a group
        // in the other state.
        if (isExpanded) {
            holder.imgArrow.setImageResource(R.drawable.ic_arrow_open);
        } else {
            holder.imgArrow.setImageResource(R.drawable.ic_arrow_closed);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids come from positions (see getGroupId and getChildId), so an id names a slot in the
        // current list, not a particular question.
        return true;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        // Returning true lets the list deliver click and selection events to answer rows.
        return true;
    }

    public class ViewHolder {
        TextView chapternameTextView;
        ImageView imgArrow;

    }

}
