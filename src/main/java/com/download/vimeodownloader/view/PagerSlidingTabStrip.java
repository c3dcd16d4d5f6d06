/*
 * Draws a row of text tabs for a ViewPager and underlines the current page. setViewPager builds
 * one TextView per adapter page and makes the strip the pager's page listener, so any other
 * listener has to go through setOnPageChangeListener; the strip forwards all three callbacks to
 * it. The underline is painted after the children, in dispatchDraw, from the current item's tab
 * bounds, and is redrawn on each page selection. shouldExpand only affects tabs built afterwards,
 * while a new text colour also recolours the tabs that already exist.
 */
package com.download.vimeodownloader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Tabs over a pager: one title per page, a tap selects the page, a line marks the current one. */
public class PagerSlidingTabStrip extends LinearLayout implements OnPageChangeListener {
	private final Paint indicator = new Paint();
	private ViewPager pager;
	private OnPageChangeListener delegate;
	private boolean shouldExpand;
	private int textColor = 0xFF000000;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		indicator.setColor(0xFF000000);
	}

	public void setIndicatorColor(int color) {
		indicator.setColor(color);
		invalidate();
	}

	public void setTextColor(int color) {
		textColor = color;
		for (int i = 0; i < getChildCount(); i++) ((TextView) getChildAt(i)).setTextColor(color);
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		delegate = listener;
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// This replaces any listener set directly on the pager, which is why the delegate exists.
		pager.setOnPageChangeListener(this);
		// Calling it again rebuilds the tabs from the adapter's current count.
		removeAllViews();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			final int page = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setTextColor(textColor);
			tab.setPadding(24, 0, 24, 0);
			tab.setOnClickListener(v -> pager.setCurrentItem(page, true));
			// With shouldExpand, width 0 and weight 1 share the strip equally; otherwise each tab
			// is as wide as its title plus 24 pixels of padding on each side.
			addView(tab, shouldExpand ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1) : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View tab = pager == null ? null : getChildAt(pager.getCurrentItem());
		// A 6-pixel bar along the bottom under the current tab; getChildAt returns null when that
		// page has no tab, so nothing is drawn.
		if (tab != null) canvas.drawRect(tab.getLeft(), getHeight() - 6, tab.getRight(), getHeight(), indicator);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// The bar doesn't follow the scroll; it moves only when a page is selected.
		if (delegate != null) delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		invalidate();
		if (delegate != null) delegate.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (delegate != null) delegate.onPageScrollStateChanged(state);
	}
}
