/*
 * Pages a list of fragments, with optional tab titles, through a FragmentStatePagerAdapter.
 * setFragments swaps both lists and notifies the pager. getItemPosition then reports fragments no
 * longer in the list as POSITION_NONE, so the pager removes them. destroyItem only hands those
 * removed fragments to the superclass.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zd.zjsj.R;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

	private List<Fragment> mFragments;
	private List<String> mTabTitle;
	/**
	 * Set only by the four-argument constructor. getTabView needs that constructor.
	 */
	private Context mContext;//上下文

	public MyFragmentPagerAdapter(FragmentManager fm,
								  List<String> tabTitle, List<Fragment> fragments) {
		super(fm);
		this.mTabTitle = tabTitle;
		this.mFragments = fragments;
	}

	public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		mFragments = fragments;
	}

	public MyFragmentPagerAdapter(List<Fragment> list, FragmentManager fm, Context context, List<String> tabTitle) {
		super(fm);
		mContext = context;
		mFragments = list;
		mTabTitle = tabTitle;
	}


	@Override
	public String getPageTitle(int position) {
		// With no title list, tabs get a null title. Otherwise a title is needed for every
		// fragment position.
		return mTabTitle == null ? null : mTabTitle.get(position);
	}

	/**
	 * 设置Fragments和Titles
	 */
	public void setFragments(List<String> titles, List<Fragment> fragments) {
		this.mTabTitle = titles;
		this.mFragments = fragments;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Fragments still in the current list keep their place, so a refresh after setFragments
		// only rebuilds pages that were replaced.
		return mFragments.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
	}

	/**
	 * Pages are never torn down when swiped away; only pages replaced via setFragments are removed.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (!mFragments.contains(object)) {
			super.destroyItem(container, position, object);
		}
	}

	public View getTabView(int position) {
		// Inflated without a parent. The title comes from the same index as the fragment, so both
		// lists must be the same length.
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_tab, null);
		TextView tv = (TextView) v.findViewById(R.id.tv_type);
		tv.setText(mTabTitle.get(position));
		return v;
	}

}
