package com.garvatia.emcs.cczb.custom.activity;

import android.widget.CompoundButton;

/**
 * Ticking the agreement enables register directly; unticking disables it, independent of the form
 * validator.
 */
class RegisterAgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    final RegisterActivity activity;

    RegisterAgreementCheckListener(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.registerButton.setEnabled(isChecked);
    }
}
