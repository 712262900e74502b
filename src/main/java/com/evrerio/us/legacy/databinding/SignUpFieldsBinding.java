/*
 * Binds the sign_up_fields layout to typed fields, one per view the screen needs. The two inflate
 * overloads inflate that layout and pass the root to bind; bind can also be given a view inflated
 * elsewhere. bind resolves the ids one by one and builds the instance through the private
 * constructor only if none is missing; at the first missing id it throws with that id's resource
 * name. The resulting object holds no other state and does no work beyond returning the stored
 * views.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrerio.us.legacy.R;

/**
 * Every field is final and assigned once in the constructor, so each instance stays bound to the
 * view tree it was built from. The ViewBinding interface exposes that tree's root through getRoot.
 */
public final class SignUpFieldsBinding implements ViewBinding {
  /**
   * The view handed to bind, returned unchanged by getRoot for the caller to attach or display.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView availableStates;

  @NonNull
  public final ImageView bottomImageViewSignUp;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final TextView createAccountBtn;

  @NonNull
  public final LinearLayout createBtnSection;

  /**
   * The same object as rootView, because bind fills it from the root instead of searching for it.
   */
  @NonNull
  public final CardView cvSignUp;

  @NonNull
  public final TextView disconnectGoogleBtn;

  @NonNull
  public final EditText emailConfirmEdtTxt;

  @NonNull
  public final EditText emailEdtTxt;

  @NonNull
  public final TextInputLayout emailInput;

  /**
   * Typed as TextInputEditText rather than plain EditText like the other text fields, so the
   * layout must use that class under this id or bind fails on the cast.
   */
  @NonNull
  public final TextInputEditText passwordEdtTxt;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final EditText phoneEdtTxt;

  @NonNull
  public final TextInputLayout phoneInput;

  @NonNull
  public final TextView ruleLowerCase;

  @NonNull
  public final TextView ruleMinimum;

  @NonNull
  public final TextView ruleNumber;

  @NonNull
  public final TextView ruleUppercase;

  @NonNull
  public final LinearLayout rulesPassword;

  @NonNull
  public final ImageView signUpGoogleBtn;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvSignUpWith;

  @NonNull
  public final TextView tvUsMask;

  @NonNull
  public final EditText usernameEdtTxt;

  @NonNull
  public final TextInputLayout usernameInput;

  /**
   * Declared only as View, so any view class placed under this id in the layout satisfies bind.
   */
  @NonNull
  public final View viewPhoneSignUp;

  /**
   * Only bind calls this, after null-checking each view. Many arguments share a type, such as
   * TextView, so the order here must match the call in bind, or the compiler will not catch a
   * swap.
   */
  private SignUpFieldsBinding(@NonNull CardView rootView, @NonNull TextView availableStates,
      @NonNull ImageView bottomImageViewSignUp, @NonNull ConstraintLayout clPhone,
      @NonNull TextView createAccountBtn, @NonNull LinearLayout createBtnSection,
      @NonNull CardView cvSignUp, @NonNull TextView disconnectGoogleBtn,
      @NonNull EditText emailConfirmEdtTxt, @NonNull EditText emailEdtTxt,
      @NonNull TextInputLayout emailInput, @NonNull TextInputEditText passwordEdtTxt,
      @NonNull TextInputLayout passwordInput, @NonNull EditText phoneEdtTxt,
      @NonNull TextInputLayout phoneInput, @NonNull TextView ruleLowerCase,
      @NonNull TextView ruleMinimum, @NonNull TextView ruleNumber, @NonNull TextView ruleUppercase,
      @NonNull LinearLayout rulesPassword, @NonNull ImageView signUpGoogleBtn,
      @NonNull TextView tvPhoneError, @NonNull TextView tvSignUpWith, @NonNull TextView tvUsMask,
      @NonNull EditText usernameEdtTxt, @NonNull TextInputLayout usernameInput,
      @NonNull View viewPhoneSignUp) {
    this.rootView = rootView;
    this.availableStates = availableStates;
    this.bottomImageViewSignUp = bottomImageViewSignUp;
    this.clPhone = clPhone;
    this.createAccountBtn = createAccountBtn;
    this.createBtnSection = createBtnSection;
    this.cvSignUp = cvSignUp;
    this.disconnectGoogleBtn = disconnectGoogleBtn;
    this.emailConfirmEdtTxt = emailConfirmEdtTxt;
    this.emailEdtTxt = emailEdtTxt;
    this.emailInput = emailInput;
    this.passwordEdtTxt = passwordEdtTxt;
    this.passwordInput = passwordInput;
    this.phoneEdtTxt = phoneEdtTxt;
    this.phoneInput = phoneInput;
    this.ruleLowerCase = ruleLowerCase;
    this.ruleMinimum = ruleMinimum;
    this.ruleNumber = ruleNumber;
    this.ruleUppercase = ruleUppercase;
    this.rulesPassword = rulesPassword;
    this.signUpGoogleBtn = signUpGoogleBtn;
    this.tvPhoneError = tvPhoneError;
    this.tvSignUpWith = tvSignUpWith;
    this.tvUsMask = tvUsMask;
    this.usernameEdtTxt = usernameEdtTxt;
    this.usernameInput = usernameInput;
    this.viewPhoneSignUp = viewPhoneSignUp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params until it is added to a
    // container, and its layout_ attributes are not applied before then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is known. The parent only shapes the layout params,
    // and attaching is left to the explicit check below.
    View root = inflater.inflate(R.layout.sign_up_fields, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends the new root through the same checks used for views inflated elsewhere.
    return bind(root);
  }

  @NonNull
  public static SignUpFieldsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    // Setting id before each lookup means a break leaves the failing id in place. For example, if
    // availableStates, bottomImageViewSignUp and clPhone resolve but createAccountBtn does not, id
    // ends as R.id.createAccountBtn, and nothing after it is looked up.
    missingId: {
      id = R.id.availableStates;
      // The result of findChildViewById is cast to this local's type, so a view of the wrong class
      // under this id throws ClassCastException here, not the missing-view error.
      TextView availableStates = ViewBindings.findChildViewById(rootView, id);
      if (availableStates == null) {
        break missingId;
      }

      id = R.id.bottomImageViewSignUp;
      ImageView bottomImageViewSignUp = ViewBindings.findChildViewById(rootView, id);
      if (bottomImageViewSignUp == null) {
        break missingId;
      }

      id = R.id.clPhone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.createAccountBtn;
      TextView createAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (createAccountBtn == null) {
        break missingId;
      }

      id = R.id.createBtnSection;
      LinearLayout createBtnSection = ViewBindings.findChildViewById(rootView, id);
      if (createBtnSection == null) {
        break missingId;
      }

      // No search: the root itself is this field, and the cast fails here first if the layout's
      // root element is not a CardView.
      CardView cvSignUp = (CardView) rootView;

      id = R.id.disconnectGoogleBtn;
      TextView disconnectGoogleBtn = ViewBindings.findChildViewById(rootView, id);
      if (disconnectGoogleBtn == null) {
        break missingId;
      }

      id = R.id.emailConfirmEdtTxt;
      EditText emailConfirmEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmEdtTxt == null) {
        break missingId;
      }

      id = R.id.emailEdtTxt;
      EditText emailEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailEdtTxt == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.passwordEdtTxt;
      TextInputEditText passwordEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdtTxt == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.phoneEdtTxt;
      EditText phoneEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdtTxt == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      TextInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.ruleLowerCase;
      TextView ruleLowerCase = ViewBindings.findChildViewById(rootView, id);
      if (ruleLowerCase == null) {
        break missingId;
      }

      id = R.id.ruleMinimum;
      TextView ruleMinimum = ViewBindings.findChildViewById(rootView, id);
      if (ruleMinimum == null) {
        break missingId;
      }

      id = R.id.ruleNumber;
      TextView ruleNumber = ViewBindings.findChildViewById(rootView, id);
      if (ruleNumber == null) {
        break missingId;
      }

      id = R.id.ruleUppercase;
      TextView ruleUppercase = ViewBindings.findChildViewById(rootView, id);
      if (ruleUppercase == null) {
        break missingId;
      }

      id = R.id.rulesPassword;
      LinearLayout rulesPassword = ViewBindings.findChildViewById(rootView, id);
      if (rulesPassword == null) {
        break missingId;
      }

      id = R.id.signUpGoogleBtn;
      ImageView signUpGoogleBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpGoogleBtn == null) {
        break missingId;
      }

      id = R.id.tvPhoneError;
      TextView tvPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneError == null) {
        break missingId;
      }

      id = R.id.tvSignUpWith;
      TextView tvSignUpWith = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpWith == null) {
        break missingId;
      }

      id = R.id.tvUsMask;
      TextView tvUsMask = ViewBindings.findChildViewById(rootView, id);
      if (tvUsMask == null) {
        break missingId;
      }

      id = R.id.usernameEdtTxt;
      EditText usernameEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdtTxt == null) {
        break missingId;
      }

      id = R.id.usernameInput;
      TextInputLayout usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.viewPhoneSignUp;
      // Because the local is typed as View, this lookup fails only when the id is absent, never on
      // the view's class.
      View viewPhoneSignUp = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneSignUp == null) {
        break missingId;
      }

      // Reachable only if every lookup above succeeded, so none of these arguments is null.
      return new SignUpFieldsBinding((CardView) rootView, availableStates, bottomImageViewSignUp,
          clPhone, createAccountBtn, createBtnSection, cvSignUp, disconnectGoogleBtn,
          emailConfirmEdtTxt, emailEdtTxt, emailInput, passwordEdtTxt, passwordInput, phoneEdtTxt,
          phoneInput, ruleLowerCase, ruleMinimum, ruleNumber, ruleUppercase, rulesPassword,
          signUpGoogleBtn, tvPhoneError, tvSignUpWith, tvUsMask, usernameEdtTxt, usernameInput,
          viewPhoneSignUp);
    }
    // Runs only after a break out of the block. getResourceName turns the numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time gives one message naming the missing view, instead of a later null
    // dereference far from the cause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
