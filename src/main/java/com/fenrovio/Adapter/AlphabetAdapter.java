/*
 * Binds a list of Alphabets into a RecyclerView of clickable cards, each showing one getAlphabet
 * value, and reports taps to an ItemClickListner by position.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Models.Alphabets;
import com.fenrovio.Models.ItemClickListner;
import com.fenrovio.R;

import java.util.List;

public class AlphabetAdapter extends RecyclerView.Adapter<AlphabetAdapter.MyViewHolder> {
    private List<Alphabets> alphabetsList;
    Context context;
    ItemClickListner itemClickListner;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CardView cv_alphabet;
        public TextView tv_alphabet;



        public MyViewHolder(View view) {
            super(view);
            cv_alphabet = view.findViewById(R.id.cv_alphabet);
            tv_alphabet = view.findViewById(R.id.tv_alphabet);
        }
    }

    public AlphabetAdapter(List<Alphabets> alphabetsList, ItemClickListner itemClickListner, Context context) {
        this.alphabetsList = alphabetsList;
        this.itemClickListner = itemClickListner;
        this.context = context;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.alphabets, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tv_alphabet.setText(alphabetsList.get(position).getAlphabet());

        // A new listener is set on every bind, so a recycled card always reports the position it
        // was last bound to.
        holder.cv_alphabet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bound position is passed, so the receiver must index the same list
                // given to this adapter to find the letter.
                itemClickListner.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list is never replaced after construction, so changes to it show only after the
        // owner makes a notify call.
        return alphabetsList.size();
    }


}
