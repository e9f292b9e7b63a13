/*
 * Supplies the match pager's pages: there are MatchesView.NUM_ITEMS of them, each built by
 * MatchFragmentStatic.newInstance from its page index. FragmentPagerAdapter calls getItem only for
 * pages its FragmentManager does not already hold.
 */
package com.minotix.qualifiers.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.minotix.qualifiers.MatchesView;
import com.minotix.qualifiers.fragments.MatchFragmentView;

public class MatchFragmentAdapter extends FragmentPagerAdapter {
	
	public MatchFragmentAdapter(FragmentManager fm) {
        super(fm);
	}
	
	@Override
    public int getCount() {
        return MatchesView.NUM_ITEMS;
    }

    @Override
    public Fragment getItem(int position) {
        return MatchFragmentView.MatchFragmentStatic.newInstance(position);
    }
}
