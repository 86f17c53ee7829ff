/*
 * Sorts entries by sortLetter with every "#" entry last; two "#" entries compare equal.
 */
package com.garvatia.emcs.cczb.custom.view.sortlist;

import java.util.Comparator;

/**
 * 按首字母排序，"#"排在最后
 */
public class SortKeyComparator implements Comparator<SortEntry> {

	@Override
	public int compare(SortEntry o1, SortEntry o2) {
		if (o1.getSortLetter().equals("#")) {
			return o2.getSortLetter().equals("#") ? 0 : 1;
		}
		if (o2.getSortLetter().equals("#")) {
			return -1;
		}
		// Other letters compare as strings, so "B" sorts before "C".
		return o1.getSortLetter().compareTo(o2.getSortLetter());
	}
}
