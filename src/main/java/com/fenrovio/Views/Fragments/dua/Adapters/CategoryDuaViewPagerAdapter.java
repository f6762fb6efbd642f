package com.fenrovio.Views.Fragments.dua.Adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.gson.Gson;
import com.fenrovio.Views.Fragments.dua.DuaDetailsFragment;
import com.fenrovio.Views.Fragments.dua.models.dua_category.Topic;

import java.util.List;

/**
 * Pager adapter giving one DuaDetailsFragment per topic, in list order.
 */
public class CategoryDuaViewPagerAdapter extends FragmentStateAdapter {

    List<Topic> topics;
    Context context;

    public CategoryDuaViewPagerAdapter(@NonNull Fragment fragmentManager, List<Topic> topics,Context context) {
        super(fragmentManager);
        this.topics = topics;
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The topic is passed through the constructor and, as JSON, in the arguments, so a
        // fragment recreated by the system from its arguments gets the topic back.
        Fragment f= new DuaDetailsFragment(context,topics.get(position));
        Bundle arguments =new Bundle();
        arguments.putString(DuaDetailsFragment.TOPIC, new Gson().toJson(topics.get(position)));
        f.setArguments(arguments);
        return f;
    }

    @Override
    public int getItemCount() {
        return topics.size();

    }
}
