/*
 * Feeds a ViewPager from a list of fragments that can change: add and remove edit the list in
 * place and call notifyDataSetChanged, getItemId follows each fragment object, and getItemPosition
 * tells the pager which fragments moved or left.
 */
package com.dorrivik.guagua.customView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a list of fragments that may grow or shrink: a fragment keeps its item id wherever it
 * moves, and a removed one reports no position.
 */
public class CommonPageAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied, so edits here show up in the caller's list and the other way
     * round; add and remove need a mutable list.
     */
    private List<Fragment> fragments;

    public CommonPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void addFragment(int position, Fragment fragment) {
        fragments.add(position, fragment);
        notifyDataSetChanged();
    }

    public void removeFragment(int position) {
        fragments.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter finds attached fragments by item id, so an id tied to the object
        // rather than the index lets a moved fragment be found again.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        // A fragment no longer in the list gets POSITION_NONE, so the pager drops it.
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
