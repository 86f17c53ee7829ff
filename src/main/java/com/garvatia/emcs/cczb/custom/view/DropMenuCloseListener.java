/*
 * Forwards a click on the drop menu's header to the close listener the DropMenuLayout holds at
 * click time, and does nothing when none is set.
 */
package com.garvatia.emcs.cczb.custom.view;

import android.view.View;

class DropMenuCloseListener implements View.OnClickListener {

    final DropMenuLayout owner;

    DropMenuCloseListener(DropMenuLayout dropMenuLayout) {
        owner = dropMenuLayout;
    }

    @Override
    public void onClick(View view) {
        if (owner.closeListener != null) {
            owner.closeListener.onClick(view);
        }
    }
}
