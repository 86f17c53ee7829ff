/*
 * Wraps one phone EditText in a Saripaar Validator; validate() checks it against the
 * 1-plus-ten-digits pattern and reports to the given listener.
 */
package com.garvatia.emcs.cczb.custom.helper;

import android.widget.EditText;

import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Pattern;

public class PhoneOnlyForm {
    /**
     * Read by the validator through reflection, not by this class.
     */
    @Pattern(regex = "^1\\d{10}$")
    private EditText phoneField;

    private Validator validator ;

    public PhoneOnlyForm(EditText phoneField,Validator.ValidationListener validationListener) {
        this.phoneField=phoneField;
        // Initialize Validator
        validator = new Validator(this);
        validator.setValidationListener(validationListener);
    }

    public void  validate(){
        validator.validate();
    }

}
