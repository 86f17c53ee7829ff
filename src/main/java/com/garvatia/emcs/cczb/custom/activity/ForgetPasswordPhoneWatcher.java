/*
 * After each edit of the phone field, re-runs the SMS helper's check first and then the form
 * validator, so both the send-code control and the submit button follow the new number.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The phone field counts for both the send-code text and the submit button.
 */
class ForgetPasswordPhoneWatcher implements TextWatcher {

    final ForgetPasswordActivity activity;

    ForgetPasswordPhoneWatcher(ForgetPasswordActivity activity){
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
        activity.smsHelper.validate();
        activity.validator.validate();
    }
}
