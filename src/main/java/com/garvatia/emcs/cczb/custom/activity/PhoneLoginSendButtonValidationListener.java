/*
 * Saripaar validation callbacks that toggle the phone-login send-SMS control: a failure disables
 * it, and a success re-enables it only under one condition.
 */
package com.garvatia.emcs.cczb.custom.activity;

import com.garvatia.emcs.cczb.custom.R;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

class PhoneLoginSendButtonValidationListener implements Validator.ValidationListener {
    final PhoneLoginActivity phoneLoginActivity;

    PhoneLoginSendButtonValidationListener(PhoneLoginActivity phoneLoginActivity) {
        this.phoneLoginActivity = phoneLoginActivity;
    }

    @Override
    public void onValidationSucceeded() {
        // A success re-enables the control only when its text equals the send-SMS string resource,
        // so while it shows any other text it stays disabled.
        if (phoneLoginActivity.sendSmsText.getText().toString().equals(phoneLoginActivity.getString(R.string.str_send_sms))) {
            phoneLoginActivity.sendSmsText.setEnabled(true);
        }
    }

    @Override
    public void onValidationFailed(List errors) {
        phoneLoginActivity.sendSmsText.setEnabled(false);
    }
}
