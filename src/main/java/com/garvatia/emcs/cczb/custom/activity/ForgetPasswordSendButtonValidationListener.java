/*
 * Turns the forgot-password send-code text on or off from the phone check.
 */
package com.garvatia.emcs.cczb.custom.activity;

import com.garvatia.emcs.cczb.R;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

class ForgetPasswordSendButtonValidationListener implements Validator.ValidationListener {

    final ForgetPasswordActivity activity;

    ForgetPasswordSendButtonValidationListener(ForgetPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onValidationSucceeded() {
        // Enables only while the text shows the idle "get SMS" label. A countdown label such as
        // "42秒" keeps it disabled even for a valid phone.
        if (activity.sendSmsText.getText().toString().equals(activity.getString(R.string.btn_text_get_sms))) {
            activity.sendSmsText.setEnabled(true);
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        activity.sendSmsText.setEnabled(false);
    }
}
