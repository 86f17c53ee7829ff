/*
 * Validates four inputs with Saripaar: phone pattern, non-empty text, a 6-to-16 character password
 * and a checked box. validate() checks them in @Order sequence and reports to the listener passed
 * in.
 */
package com.garvatia.emcs.cczb.custom.helper;

import android.widget.CheckBox;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Checked;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Pattern;

public class RegisterForm {
    @Order(1)
    @Pattern(regex = "^1\\d{10}$")
    private EditText phoneField;

    @Order(2)
    @NotEmpty(trim = true)
    private EditText requiredField;

    @Order(3)
    @Length(min = 6,max = 16)
    @Password
    private EditText passwordField;

    /**
     * Fails unless the box is checked; as last in order it is reached only when the three text
     * fields pass.
     */
    @Order(4)
    @Checked
    private CheckBox agreementBox;

    private Validator validator ;

    public RegisterForm(EditText phoneField,EditText requiredField,EditText passwordField,CheckBox agreementBox,Validator.ValidationListener validationListener) {
        this.phoneField=phoneField;
        this.requiredField=requiredField;
        this.passwordField=passwordField;
        this.agreementBox=agreementBox;
        // Initialize Validator
        validator = new Validator(this);
        // The first failing field ends the run, so the listener sees a single error.
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        validator.setValidationListener(validationListener);
    }

    public void  validate(){
        validator.validate();
    }

}
