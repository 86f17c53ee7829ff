/*
 * Enables the forgot-password next button exactly when the submit form passes validation, and
 * disables it otherwise.
 */
package com.garvatia.emcs.cczb.custom.activity;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

class ForgetPasswordSubmitValidationListener implements Validator.ValidationListener {

    final ForgetPasswordActivity activity;

    ForgetPasswordSubmitValidationListener(ForgetPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onValidationSucceeded() {
        activity.nextButton.setEnabled(true);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        activity.nextButton.setEnabled(false);
    }
}
