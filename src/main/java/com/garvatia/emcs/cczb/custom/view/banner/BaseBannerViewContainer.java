package com.garvatia.emcs.cczb.custom.view.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garvatia.emcs.cczb.custom.CustomApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告条：每个banner一页，可左右滑动；每页由子类的getView生成。
 */
public abstract class BaseBannerViewContainer extends FrameLayout {

	/**
	 * Empty until setDataSource; getView reads items from it by position.
	 */
	protected List banners = new ArrayList();
	/**
	 * Stays null in the layout editor, so getView must cope with that there.
	 */
	protected DisplayImageOptions imageOptions;
	ViewPager viewPager;

	public BaseBannerViewContainer(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		// All three constructors call initView, so the pager exists however the view is built.
		initView();
	}

	public BaseBannerViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public BaseBannerViewContainer(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		viewPager = new ViewPager(getContext());
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		// The layout editor has no application, so the image options are left unset there.
		if (!isInEditMode()) {
			imageOptions = CustomApplication.application.getImageCacheOptions();
		}
	}

	/**
	 * Shows one page per item; a new adapter is set so pages of the previous data are dropped.
	 */
	public void setDataSource(List banners) {
		// Keeps the given list itself, so later changes to it affect the pages.
		this.banners = banners;
		viewPager.setAdapter(new BannerPagerAdapter(this));
	}

	/**
	 * Builds the page for banners.get(position).
	 */
	public abstract View getView(ViewGroup container, int position);
}
