/*
 * Supplies one page view per banner for the inherited banner container. Each call inflates a new
 * view_home_banner layout and has Universal Image Loader load that banner's URL into its image
 * view using the inherited imageOptions.
 */
package com.garvatia.emcs.cczb.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvatia.emcs.cczb.R;
import com.garvatia.emcs.cczb.custom.view.banner.Banner;
import com.garvatia.emcs.cczb.custom.view.banner.BaseBannerViewContainer;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HomeBannerViewContainer extends BaseBannerViewContainer {

	public HomeBannerViewContainer(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public HomeBannerViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HomeBannerViewContainer(Context context) {
		super(context);
	}

	@Override
	public View getView(ViewGroup container, int position) {
		// No parent is passed here, so the caller attaches the returned view itself.
		View view = View.inflate(getContext(), R.layout.view_home_banner, null);
		ImageLoader.getInstance().displayImage(((Banner) banners.get(position)).getUrl(),
				(ImageView) view.findViewById(R.id.promotion_img),
				imageOptions);
		return view;
	}

}
