package com.garvatia.emcs.cczb.custom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a helper row's child views so findViewById runs only once per inflated row.
 */
class HelperViewHolder {
	/**
	 * Filled once when a row is inflated and kept as the row's tag.
	 */
	ImageView photo;
	TextView name;
	TextView level;
	TextView score;
	TextView serviceCount;
}
