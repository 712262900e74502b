/*
 * Gives typed access to the views of the activity_change_password layout. A RelativeLayout root
 * holds three text input layouts with their edit fields, four rule text views, containers for the
 * inputs, rules, header and progress, and several controls and texts. inflate builds the tree
 * without attaching it, attaches it only on request, and delegates to bind. bind resolves all
 * eighteen children by id in a fixed order; any miss aborts with an exception naming the first
 * absent id. An instance therefore only ever exists with every reference set, and the constructor
 * runs only after every lookup has passed.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrerio.us.legacy.R;

/**
 * Exposes each required child as a public final field, so callers reuse the references found once
 * in bind instead of calling findViewById repeatedly.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView btnChangePassword;

  @NonNull
  public final AppCompatTextView errorMsgTxt;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etCurrentPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final LinearLayout headerRelay;

  @NonNull
  public final LinearLayout llInputsChangePass;

  @NonNull
  public final LinearLayout passwordRules;

  @NonNull
  public final AppCompatTextView postDetailUsername;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final TextView ruleLowerCase;

  @NonNull
  public final TextView ruleMinimum;

  @NonNull
  public final TextView ruleNumber;

  @NonNull
  public final TextView ruleUppercase;

  @NonNull
  public final TextInputLayout txtInputConfirmPassword;

  @NonNull
  public final TextInputLayout txtInputCurrentPassword;

  @NonNull
  public final TextInputLayout txtInputNewPassword;

  /**
   * Stores the root and the eighteen views found by bind. It does no checks of its own and relies
   * on bind to pass only non-null references.
   */
  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView btnChangePassword,
      @NonNull AppCompatTextView errorMsgTxt, @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextInputEditText etCurrentPassword, @NonNull TextInputEditText etNewPassword,
      @NonNull LinearLayout headerRelay, @NonNull LinearLayout llInputsChangePass,
      @NonNull LinearLayout passwordRules, @NonNull AppCompatTextView postDetailUsername,
      @NonNull LinearLayout progressBarLayout, @NonNull TextView ruleLowerCase,
      @NonNull TextView ruleMinimum, @NonNull TextView ruleNumber, @NonNull TextView ruleUppercase,
      @NonNull TextInputLayout txtInputConfirmPassword,
      @NonNull TextInputLayout txtInputCurrentPassword,
      @NonNull TextInputLayout txtInputNewPassword) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnChangePassword = btnChangePassword;
    this.errorMsgTxt = errorMsgTxt;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.headerRelay = headerRelay;
    this.llInputsChangePass = llInputsChangePass;
    this.passwordRules = passwordRules;
    this.postDetailUsername = postDetailUsername;
    this.progressBarLayout = progressBarLayout;
    this.ruleLowerCase = ruleLowerCase;
    this.ruleMinimum = ruleMinimum;
    this.ruleNumber = ruleNumber;
    this.ruleUppercase = ruleUppercase;
    this.txtInputConfirmPassword = txtInputConfirmPassword;
    this.txtInputCurrentPassword = txtInputCurrentPassword;
    this.txtInputNewPassword = txtInputNewPassword;
  }

  /**
   * Returns the RelativeLayout root that bind was given, the view to hand to setContentView or a
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching, so the root is left detached and
   * without parent-derived layout params.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToRoot false lets the inflater size the root for that parent
   * while still returning the root itself. If inflation attached directly, it would return the
   * parent, and bind would look up the wrong view. When attachToParent is true, parent must not be
   * null.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step assigns id before searching, so a break leaves the failing id behind for the
      // message. Checks go strictly in this order, and only the first missing view is ever
      // reported.
      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      AppCompatImageView btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.errorMsgTxt;
      AppCompatTextView errorMsgTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTxt == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      TextInputEditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.headerRelay;
      LinearLayout headerRelay = ViewBindings.findChildViewById(rootView, id);
      if (headerRelay == null) {
        break missingId;
      }

      id = R.id.llInputsChangePass;
      LinearLayout llInputsChangePass = ViewBindings.findChildViewById(rootView, id);
      if (llInputsChangePass == null) {
        break missingId;
      }

      // Field names are camelCase forms of the layout ids, so password_rules is bound to
      // passwordRules. Because the message is built from the id, a missing view here would be
      // reported as password_rules, not by the field name.
      id = R.id.password_rules;
      LinearLayout passwordRules = ViewBindings.findChildViewById(rootView, id);
      if (passwordRules == null) {
        break missingId;
      }

      id = R.id.postDetailUsername;
      AppCompatTextView postDetailUsername = ViewBindings.findChildViewById(rootView, id);
      if (postDetailUsername == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      // The four rule_ ids follow the same mapping, for example rule_lowerCase becomes
      // ruleLowerCase and rule_minimum becomes ruleMinimum.
      id = R.id.rule_lowerCase;
      TextView ruleLowerCase = ViewBindings.findChildViewById(rootView, id);
      if (ruleLowerCase == null) {
        break missingId;
      }

      id = R.id.rule_minimum;
      TextView ruleMinimum = ViewBindings.findChildViewById(rootView, id);
      if (ruleMinimum == null) {
        break missingId;
      }

      id = R.id.rule_number;
      TextView ruleNumber = ViewBindings.findChildViewById(rootView, id);
      if (ruleNumber == null) {
        break missingId;
      }

      id = R.id.rule_uppercase;
      TextView ruleUppercase = ViewBindings.findChildViewById(rootView, id);
      if (ruleUppercase == null) {
        break missingId;
      }

      id = R.id.txtInputConfirmPassword;
      TextInputLayout txtInputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtInputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.txtInputCurrentPassword;
      TextInputLayout txtInputCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtInputCurrentPassword == null) {
        break missingId;
      }

      id = R.id.txtInputNewPassword;
      TextInputLayout txtInputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtInputNewPassword == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the layout root to be
      // a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, backBtn,
          btnChangePassword, errorMsgTxt, etConfirmPassword, etCurrentPassword, etNewPassword,
          headerRelay, llInputsChangePass, passwordRules, postDetailUsername, progressBarLayout,
          ruleLowerCase, ruleMinimum, ruleNumber, ruleUppercase, txtInputConfirmPassword,
          txtInputCurrentPassword, txtInputNewPassword);
    }
    // Converts the failing numeric id to its package:type/entry name. For example, a layout
    // without etNewPassword produces a message ending in that id's entry name, and the lookups
    // after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
