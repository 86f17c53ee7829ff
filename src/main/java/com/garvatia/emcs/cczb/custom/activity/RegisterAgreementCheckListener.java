package com.garvatia.emcs.cczb.custom.activity;

import android.widget.CompoundButton;

/**
 * Ticking or unticking the agreement revalidates the form, which enables register only when it
 * passes.
 */
class RegisterAgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    final RegisterActivity activity;

    RegisterAgreementCheckListener(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.registerValidator.validate();
    }
}
