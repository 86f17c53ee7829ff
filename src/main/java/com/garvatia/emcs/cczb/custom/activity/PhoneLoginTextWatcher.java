package com.garvatia.emcs.cczb.custom.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches phone and code: the send-code text depends on the phone, the login button on both.
 */
class PhoneLoginTextWatcher implements TextWatcher {

    final PhoneLoginActivity activity;

    PhoneLoginTextWatcher(PhoneLoginActivity activity){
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
        // Both run on every edit of either field, so the send-code text and the login button
        // always match the current input.
        activity.smsHelper.validate();
        activity.loginValidator.validate();
    }
}
