/*
 * Turns the register send-code button on or off from the phone check.
 */
package com.garvatia.emcs.cczb.custom.activity;

import com.garvatia.emcs.cczb.R;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

class RegisterSendButtonValidationListener implements Validator.ValidationListener{
    final RegisterActivity activity;

    RegisterSendButtonValidationListener(RegisterActivity activity){
        this.activity = activity;
    }
    @Override
    public void onValidationSucceeded() {
        // Enables it only while it shows the idle "get SMS" label, so during "37秒" a valid phone
        // leaves it disabled.
        if (activity.sendCodeButton.getText().toString().equals(activity.getString(R.string.btn_text_get_sms))) {
            activity.sendCodeButton.setEnabled(true);
        }
    }
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        activity.sendCodeButton.setEnabled(false);
    }
}
