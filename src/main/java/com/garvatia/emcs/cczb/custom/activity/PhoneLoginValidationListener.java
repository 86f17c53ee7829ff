/*
 * Enables the phone-login button exactly when its form passes validation, and disables it
 * otherwise.
 */
package com.garvatia.emcs.cczb.custom.activity;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

class PhoneLoginValidationListener implements Validator.ValidationListener{

    final PhoneLoginActivity activity;

    PhoneLoginValidationListener(PhoneLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onValidationSucceeded() {
        activity.loginButton.setEnabled(true);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        activity.loginButton.setEnabled(false);
    }
}
