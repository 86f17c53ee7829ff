/*
 * Text watcher for the community search box that passes the whole current text to the activity's
 * filterCommunities after every edit. The before-change and on-change callbacks are left empty.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the community list on every edit of the search box.
 */
class CommunitySearchTextWatcher implements TextWatcher {

    final CommunitySelectActivity activity;

    CommunitySearchTextWatcher(CommunitySelectActivity activity){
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
        activity.filterCommunities(s.toString());
    }
}
