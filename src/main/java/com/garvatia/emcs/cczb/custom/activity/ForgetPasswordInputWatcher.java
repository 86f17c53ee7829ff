/*
 * Text watcher for the code and new-password fields that re-runs the activity's form validator
 * after each edit, so the submit button follows the latest input.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Code and new password only count for the submit button.
 */
class ForgetPasswordInputWatcher implements TextWatcher {

    final ForgetPasswordActivity activity;

    ForgetPasswordInputWatcher(ForgetPasswordActivity activity){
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
        activity.validator.validate();
    }
}
