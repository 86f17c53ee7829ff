package com.garvatia.emcs.cczb.custom.adapter;

import android.widget.TextView;

/**
 * Caches a community row's child views so findViewById runs only once per inflated row.
 */
class CommunityViewHolder {
	/**
	 * Filled once when a row is inflated and kept as the row's tag.
	 */
	TextView name;
	TextView address;
	TextView check;
}
