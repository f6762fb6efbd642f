/*
 * Feeds an ExpandableListView with a two-level list in which each GeneralQATopic is a group row
 * and the entries of its getSubTopics() are the child rows. Row counts come straight from the list
 * and from each topic's sub-topic list. Group and child views are inflated once and then reused
 * through holders kept in the view tag. Tapping a child row sends the parent topic's name and the
 * sub-topic's name and id to the GeneralQATopicAdapterInterface given to the constructor.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrovio.Models.GeneralQASubTopic;
import com.fenrovio.Models.GeneralQATopic;
import com.fenrovio.R;

import java.util.List;

/**
 * Keeps no state beyond the three constructor arguments; groups and children use separate holder
 * classes because they inflate different layouts.
 */
public class GeneralQATopicAdapter extends BaseExpandableListAdapter {

    /**
     * The caller's list is stored as is, not copied, so group and child positions index directly
     * into it.
     */
    private List<GeneralQATopic> generalQuestionListResponse;
    private Context context;
    private GeneralQATopicAdapterInterface generalQATopicAdapterInterface;

    public GeneralQATopicAdapter(Context context, List<GeneralQATopic> questionListResponse
            , GeneralQATopicAdapterInterface generalQATopicAdapterInterface) {

        this.context = context;
        this.generalQuestionListResponse = questionListResponse;
        this.generalQATopicAdapterInterface = generalQATopicAdapterInterface;
    }

    @Override
    public int getGroupCount() {
        return generalQuestionListResponse.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // The child count for group i is the size of that topic's sub-topic list, e.g. a topic
        // with 4 sub-topics expands to 4 rows.
        return generalQuestionListResponse.get(i).getSubTopics().size();
    }

    @Override
    public Object getGroup(int i) {
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        return generalQuestionListResponse.get(i);

    }

    @Override
    public long getGroupId(int i) {
        // Ids equal positions, so group 2 has id 2 and the third child of any group also has id 2;
        // a child id identifies a row only together with its group.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GeneralQATopic topic = (GeneralQATopic) generalQuestionListResponse.get(groupPosition);

        ViewHolder holder;
        // A fresh row is inflated and its views are looked up once, with the holder stored in the
        // tag; a recycled row reuses that holder, so only the text and the arrow are set again.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.

                    LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.general_topics_layout, parent, false);

            holder.topicTextView = convertView.findViewById(R.id.topicNameTxtVw);
            holder.imgArrow = convertView.findViewById(R.id.dropArrow);
            // Bold is applied only when the row is created; a reused row keeps it because the same
            // text view is kept.
            holder.topicTextView.setTypeface(null, Typeface.BOLD);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Topic names are parsed as HTML, so markup inside a name is rendered as styling rather
        // than shown as raw tags.
        holder.topicTextView.setText(Html.fromHtml(topic.getName()));

        // The arrow is set on every bind because a recycled row may have belonged to a group in
        // the opposite expanded state.
        if (isExpanded) {
            holder.imgArrow.setImageResource(R.drawable.drop_up);
        } else {
            holder.imgArrow.setImageResource(R.drawable.drop_down);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final GeneralQASubTopic subTopic = (GeneralQASubTopic) generalQuestionListResponse.get(groupPosition).getSubTopics().get(childPosition);
        ViewHolderChild childHolder;
        if (convertView == null) {
            childHolder = new ViewHolderChild();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.
                    LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fragment_general_question_and_answer_sub_topic_item, null);
            childHolder.subTopicTextView = convertView.findViewById(R.id.subTopicNameTxtVw);

            convertView.setTag(childHolder);
        } else {
            childHolder = (ViewHolderChild) convertView.getTag();
        }

        childHolder.subTopicTextView.setText(Html.fromHtml(subTopic.getName()));
        // Each bind replaces the row's listener, so a recycled row reports the sub-topic it now
        // shows; groupPosition and subTopic are captured when the row is bound.
        convertView.setOnClickListener(view -> {
            generalQATopicAdapterInterface.itemSelected(generalQuestionListResponse.get(groupPosition).getName(),
                    subTopic.getName(), subTopic.getId());
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    public class ViewHolder {
        TextView topicTextView;
        ImageView imgArrow;
    }


    public class ViewHolderChild {

        TextView subTopicTextView;
    }

    /**
     * Implemented by the host; it receives the topic name, then the sub-topic name, then the
     * sub-topic id of the tapped child row.
     */
    public interface GeneralQATopicAdapterInterface {
        void itemSelected(String topicName, String name, String id);
    }
}
