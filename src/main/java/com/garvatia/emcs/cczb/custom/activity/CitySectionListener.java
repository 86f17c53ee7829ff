/*
 * Moves cityListView to the first city under the letter picked on the index bar. The adapter gives
 * -1 when no city starts with that letter, and the list is then left where it is. The +1 skips the
 * list's first row, which is not an adapter item.
 */
package com.garvatia.emcs.cczb.custom.activity;

import com.garvatia.emcs.cczb.custom.view.sortlist.LetterChangeListener;

class CitySectionListener implements LetterChangeListener {
    final CitySelectActivity activity;

    CitySectionListener(CitySelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(final String letter) {
        int position = activity.cityAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            activity.cityListView.setSelection(position + 1);
        }
    }
}
