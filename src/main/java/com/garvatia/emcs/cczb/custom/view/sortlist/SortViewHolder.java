/*
 * Keeps a row's letter and name views in the row's tag for reuse.
 */
package com.garvatia.emcs.cczb.custom.view.sortlist;

import android.widget.TextView;

class SortViewHolder {
	TextView letter;
	TextView name;
}
