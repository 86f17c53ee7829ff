package com.garvatia.emcs.cczb.custom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a news row's child views so findViewById runs only once per inflated row.
 */
class NewsViewHolder {
	/**
	 * Package-private, so the adapter in this package sets and reads them directly.
	 */
	ImageView icon;
	TextView title;
	TextView about;
}
