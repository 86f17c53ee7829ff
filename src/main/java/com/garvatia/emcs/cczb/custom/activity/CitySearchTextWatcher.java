/*
 * Text watcher for the city search box that passes the whole current text to the activity's
 * filterCities after each edit. The before-change and on-change callbacks do nothing.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the city list on every edit of the search box.
 */
class CitySearchTextWatcher implements TextWatcher {

    final CitySelectActivity activity;

    CitySearchTextWatcher(CitySelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.filterCities(s.toString());
    }
}
