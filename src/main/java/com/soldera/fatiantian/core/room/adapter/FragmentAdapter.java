/*
 * Feeds ViewPager2 pages from a list of Fragment objects given through setFragmentList.
 * FragmentStateAdapter calls getItemCount for the page count and createFragment for each position
 * it shows; until a list is set, the pager sees zero pages.
 */
package com.soldera.fatiantian.core.room.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter {

    private static final String TAG = "FragmentAdapter";

    // 保存传入的fragment
    private List<Fragment> fragmentList;

    public FragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public FragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Stores the caller's list by reference, so later changes to it are read on the next
     * getItemCount or createFragment call.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    @Override
    @NonNull
    public Fragment createFragment(int position) {
        // A position past the end of the list gets an empty Fragment rather than an
        // IndexOutOfBoundsException.
        if (null != fragmentList && fragmentList.size() > position) {
            return fragmentList.get(position);
        }
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return null == fragmentList ? 0 : fragmentList.size();
    }
}
