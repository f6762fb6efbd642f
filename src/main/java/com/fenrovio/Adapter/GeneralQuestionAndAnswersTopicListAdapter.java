/*
 * Shows each topic name on a card, in bold and with HTML stripped, and hands the tapped card's
 * topic to the supplied interface. The list is stored by reference, not copied, so the caller must
 * notify the adapter after changing it. Topic order and count match the list exactly, since
 * getItemCount returns its size and each bind reads the element at its position.
 */
package com.fenrovio.Adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Models.GeneralQuestionAndAnswersTopic;
import com.fenrovio.R;
import com.fenrovio.utils.Utility;

import java.util.List;

public class GeneralQuestionAndAnswersTopicListAdapter extends RecyclerView.Adapter<GeneralQuestionAndAnswersTopicListAdapter.ViewHolder> {


    private final List<GeneralQuestionAndAnswersTopic> generalQuestionAndAnswersTopicList;
    private final GeneralQuestionAndAnswersTopicListAdapterInterface generalQuestionAndAnswersTopicListAdapterInterface;

    public GeneralQuestionAndAnswersTopicListAdapter(GeneralQuestionAndAnswersTopicListAdapterInterface generalQuestionAndAnswersTopicListAdapterInterface, List<GeneralQuestionAndAnswersTopic> generalQuestionAndAnswersTopicList) {
        this.generalQuestionAndAnswersTopicList = generalQuestionAndAnswersTopicList;
        this.generalQuestionAndAnswersTopicListAdapterInterface = generalQuestionAndAnswersTopicListAdapterInterface;
    }

    @Override
    public GeneralQuestionAndAnswersTopicListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cardView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_general_question_and_answers_topic_item, parent, false);
        return new GeneralQuestionAndAnswersTopicListAdapter.ViewHolder(cardView);
    }


    /**
     * The bold typeface is set on every bind because holders are recycled. The click lambda reads
     * the list at the captured position only when tapped, so the list must still hold that index
     * then.
     */
    @Override
    public void onBindViewHolder(GeneralQuestionAndAnswersTopicListAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.topicNameTxtVw.setTypeface(null, Typeface.BOLD);
        viewHolder.topicNameTxtVw.setText(Utility.stripHtml(generalQuestionAndAnswersTopicList.get(position).getName()));

        viewHolder.cardview.setOnClickListener(view -> generalQuestionAndAnswersTopicListAdapterInterface.itemSelected(generalQuestionAndAnswersTopicList.get(position)));
    }


    @Override
    public int getItemCount() {
        return generalQuestionAndAnswersTopicList.size();
    }

    /**
     * Both views are looked up once per holder, and the same holder is rebound as rows scroll.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CardView cardview;
        private TextView topicNameTxtVw;

        public ViewHolder(View view) {
            super(view);
            topicNameTxtVw = (TextView) view.findViewById(R.id.topicNameTxtVw);
            cardview = (CardView) view.findViewById(R.id.cardview);
        }
    }

    /**
     * Implemented by the host to react to a topic choice; it receives the topic element itself,
     * not its index.
     */
    public interface GeneralQuestionAndAnswersTopicListAdapterInterface {
        void itemSelected(GeneralQuestionAndAnswersTopic generalQuestionAndAnswersTopic);
    }
}
