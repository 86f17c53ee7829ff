/*
 * Enables the register button exactly when the whole register form passes validation, and disables
 * it on any failure.
 */
package com.garvatia.emcs.cczb.custom.activity;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

class RegisterSubmitValidationListener implements Validator.ValidationListener {

    final RegisterActivity activity;

    RegisterSubmitValidationListener(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onValidationSucceeded() {
        activity.registerButton.setEnabled(true);

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        activity.registerButton.setEnabled(false);
    }
}
