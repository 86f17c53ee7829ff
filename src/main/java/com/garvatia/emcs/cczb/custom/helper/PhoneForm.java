/*
 * Checks a phone field and a required text field through Saripaar annotations; the constructor
 * binds both views and a Validator to this object, and validate() reports the outcome to the
 * caller's listener.
 */
package com.garvatia.emcs.cczb.custom.helper;

import android.widget.EditText;

import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Pattern;

public class PhoneForm {
    /**
     * Matches 1 plus exactly ten digits: 12345678901 passes, 2345678901 fails.
     */
    @Order(1)
    @Pattern(regex = "^1\\d{10}$")
    private EditText phoneField;

    /**
     * Whitespace-only text counts as empty because of trim.
     */
    @Order(2)
    @NotEmpty(trim = true)
    private EditText requiredField;

    private Validator validator ;

    public PhoneForm(EditText phoneField,EditText requiredField,Validator.ValidationListener validationListener) {
        this.phoneField=phoneField;
        this.requiredField=requiredField;
        // Initialize Validator
        validator = new Validator(this);
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        validator.setValidationListener(validationListener);
    }

    public void  validate(){
        validator.validate();
    }

}
