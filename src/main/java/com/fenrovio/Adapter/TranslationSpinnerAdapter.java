/*
 * Backs a spinner with a string array, one row per entry, each row inflated from list_item_spinner
 * with the string set in its textHint view; the count is the array length, and getView inflates a
 * new row on each call.
 */
package com.fenrovio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrovio.R;

public class TranslationSpinnerAdapter extends BaseAdapter {
    int[] images;
    Context context;
    String[] fruit;
    LayoutInflater inflter;


    public TranslationSpinnerAdapter(Context applicationContext, String[] fruit) {
        this.context = applicationContext;
        this.fruit = fruit;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return fruit.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflter.inflate(R.layout.list_item_spinner, null);

        TextView names = view.findViewById(R.id.textHint);
        // i indexes fruit directly, so it stays below fruit.length as reported by getCount.
        names.setText(fruit[i]);
        return view;
    }
}
