/*
 * Caches one ServiceProductAdapter row's image, name and price views, so recycled rows avoid
 * repeated lookups.
 */
package com.garvatia.emcs.cczb.custom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	ImageView image;
	TextView name;
	TextView price;
}
