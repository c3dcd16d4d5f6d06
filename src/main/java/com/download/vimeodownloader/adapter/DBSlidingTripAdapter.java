/*
 * Serves a ViewPager's pages from two parallel lists: the fragment at an index and the tab title
 * at the same index.
 */
package com.download.vimeodownloader.adapter;

import android.app.FragmentManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** The pager's fragments and their tab titles, index for index. */
public class DBSlidingTripAdapter extends FragmentPagerAdapter {
	private final ArrayList<Fragment> fragments;
	private final ArrayList<String> titles;

	public DBSlidingTripAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
		super(fm);
		// The lists are held by reference; titles needs at least as many entries as fragments,
		// since the count comes from fragments.
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}
}
