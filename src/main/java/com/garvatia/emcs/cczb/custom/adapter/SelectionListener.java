package com.garvatia.emcs.cczb.custom.adapter;

import android.widget.RadioGroup;

/**
 * Told by TabPagerHelper about each tab change; subclasses override the call they need.
 */
public abstract class SelectionListener {

	/**
	 * position is the index of the checked button, i.e. of the fragment now shown.
	 */
	public void onSelectionChanged(RadioGroup group, int checkedId, int position) {
	}

	/**
	 * Called after onSelectionChanged. On the first change, previousCheckedId is the id checked at
	 * construction, or -1 if none was.
	 */
	public void onOptionChanged(RadioGroup group, int checkedId, int previousCheckedId) {
	}
}
