/*
 * Binds the login screen's ten view fields onto a UserLoginActivity and clears them again. inject
 * resolves each id through the ButterKnife finder, and reset sets the same fields back to null.
 * When a view is added or removed, both methods must list the same fields.
 */
package com.ixrevik.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

/**
 * Auto-generated file.
 */
public class UserLoginActivity$$ViewInjector {

    /**
     * Every lookup is required, so a layout missing any of these ids fails here with the field
     * named in the description string. Each cast must match its field's type or a
     * ClassCastException follows. The activity calls this only after setContentView, so the views
     * already exist.
     */
    public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.user.UserLoginActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.iv_icon_phone, "field 'iconPhoneView'");
        target.iconPhoneView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.et_user_phone, "field 'mPhoneEdi'");
        target.mPhoneEdi = (EditText) view;
        view = finder.findRequiredView(source, R.id.iv_icon_pass, "field 'iconPassView'");
        target.iconPassView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.et_user_password, "field 'mPassEdi'");
        target.mPassEdi = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_user_forget_password, "field 'mForgetPassView'");
        target.mForgetPassView = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_user_login, "field 'mLoginButton'");
        target.mLoginButton = (Button) view;
        view = finder.findRequiredView(source, R.id.tv_user_register, "field 'mRegisterView'");
        target.mRegisterView = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_user_experience, "field 'mExperienceButton'");
        target.mExperienceButton = (Button) view;
        // The two underline views stay plain View, since the activity only changes their
        // background colour.
        view = finder.findRequiredView(source, R.id.line_login, "field 'mLoginLineView'");
        target.mLoginLineView = view;
        view = finder.findRequiredView(source, R.id.line_pass, "field 'mPassLineView'");
        target.mPassLineView = view;
    }

    /**
     * Drops every reference taken in inject, in the same field order.
     */
    public static void reset(com.ixrevik.activity.user.UserLoginActivity target) {
        target.iconPhoneView = null;
        target.mPhoneEdi = null;
        target.iconPassView = null;
        target.mPassEdi = null;
        target.mForgetPassView = null;
        target.mLoginButton = null;
        target.mRegisterView = null;
        target.mExperienceButton = null;
        target.mLoginLineView = null;
        target.mPassLineView = null;
    }
}
