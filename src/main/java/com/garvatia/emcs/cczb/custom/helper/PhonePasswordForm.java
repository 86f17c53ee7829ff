/*
 * Validates phone, required-text and password fields with Saripaar; the constructor stores the
 * three views, attaches a Validator to this object and sends its outcome to the caller's listener
 * whenever validate() runs.
 */
package com.garvatia.emcs.cczb.custom.helper;

import android.widget.EditText;

import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Pattern;

public class PhonePasswordForm {
    @Order(1)
    @Pattern(regex = "^1\\d{10}$")
    private EditText phoneField;

    @Order(2)
    @NotEmpty(trim = true)
    private EditText requiredField;

    /**
     * The password needs 6 to 16 characters: a 5-character entry fails, 16 passes, 17 fails.
     */
    @Order(3)
    @Length(min = 6,max = 16)
    @Password
    private EditText passwordField;

    private Validator validator ;

    public PhonePasswordForm(EditText phoneField,EditText requiredField,EditText passwordField, Validator.ValidationListener validationListener) {
        this.phoneField=phoneField;
        this.requiredField=requiredField;
        this.passwordField=passwordField;

        // Initialize Validator
        validator = new Validator(this);
        // IMMEDIATE mode checks fields in @Order sequence and stops at the first failure, so one
        // error is reported at a time.
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        validator.setValidationListener(validationListener);
    }

    public void  validate(){
        validator.validate();
    }

}
