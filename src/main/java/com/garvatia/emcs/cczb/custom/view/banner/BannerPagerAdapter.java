package com.garvatia.emcs.cczb.custom.view.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages of the banner strip; each page is made by the owner's getView and dropped when it leaves.
 */
class BannerPagerAdapter extends PagerAdapter {

	final BaseBannerViewContainer owner;

	BannerPagerAdapter(BaseBannerViewContainer owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		// Read live from the owner's list, which setDataSource replaces together with the adapter.
		return owner.banners.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is its own root view, as returned by instantiateItem.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = owner.getView(container, position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Pages are removed, not cached, so getView builds a fresh view whenever a page comes
		// back.
		container.removeView((View) object);
	}
}
