/*
 * Supplies pager pages from two parallel lists of titles and fragments that addTabs fills, and
 * builds custom tab views that show those titles. getCount reads the title list, while getItem and
 * getPageTitle index both lists by the same position, so the two lists must stay the same length.
 */
package com.alralor.statusdownloader.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alralor.statusdownloader.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViewPagerWAAdapter extends FragmentPagerAdapter {
    private FragmentManager mFragmentManager;
    private Map<Integer, String> mFragmentTags;
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private ArrayList<String> arrayListText = new ArrayList<>();
    private Activity activity;

    public ViewPagerWAAdapter(FragmentManager fm, Activity activity) {
        super(fm);
        mFragmentManager = fm;
        mFragmentTags = new HashMap<>();
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentArrayList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so it
        // removes and re-instantiates them all.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return arrayListText.get(position);
    }

    @Override
    public int getCount() {
        return arrayListText.size();
    }

    /**
     * Does not notify, so tabs added after the pager has read the adapter appear only once the
     * caller calls notifyDataSetChanged.
     */
    public void addTabs(String title, Fragment fragment) {
        arrayListText.add(title);
        fragmentArrayList.add(fragment);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The parent may return a fragment the fragment manager already holds; its tag is recorded
        // for the position either way.
        Object obj = super.instantiateItem(container, position);
        if (obj instanceof Fragment) {
            // record the fragment tag here.
            Fragment f = (Fragment) obj;
            String tag = f.getTag();
            mFragmentTags.put(position, tag);
        }
        return obj;
    }

    public View getTabView(int position) {
        // Inflating with a null parent means the layout parameters on the layout's root view are
        // ignored.
        View view = LayoutInflater.from(activity).inflate(R.layout.wallpaper_category_items, null);
        TextView textView = view.findViewById(R.id.tvThemeName);
        textView.setText(arrayListText.get(position));
        return view;
    }
}
