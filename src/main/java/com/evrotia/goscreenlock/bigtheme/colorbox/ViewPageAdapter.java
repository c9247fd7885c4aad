/*
 * A PagerAdapter over a fixed list of views, with each view as its own page key.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** One page per view of the list. */
public class ViewPageAdapter extends PagerAdapter {
	/**
	 * A raw list whose elements must be Views, because the casts below fail otherwise.
	 */
	private final List mListViews;

	public ViewPageAdapter(List listViews) {
		mListViews = listViews;
	}

	@Override
	public int getCount() {
		return mListViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = (View) mListViews.get(position);
		// A view can have only one parent. Instantiating a page whose view is still attached
		// throws.
		container.addView(view);
		// The view itself is the page key, which isViewFromObject compares.
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison, since instantiateItem returns the view itself.
		return view == object;
	}
}
