/*
 * Builds a typed handle on the views of the activity_log_in layout so callers can reach each one
 * without looking it up by id. inflate creates the view tree and hands its root to bind. bind
 * finds every required child by id in a fixed order and then calls the private constructor, which
 * only stores the references. If any child is missing, no binding is built and bind throws
 * instead, naming that id. The object holds no state beyond these final view references.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrerio.us.legacy.R;

public final class ActivityLogInBinding implements ViewBinding {
  /**
   * Top view of the layout, and the value getRoot returns; bind casts the view it receives to
   * RelativeLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null once an instance exists, because bind reaches the
   * constructor only after each lookup has returned a view.
   */
  @NonNull
  public final ImageView WannaBtn;

  @NonNull
  public final ImageView backBtnLogin;

  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final TextView btnResetPasswordSign;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final CardView cardLogin;

  @NonNull
  public final ComposeView errorLogin;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final TextInputLayout inputLoginUsername;

  /**
   * Filled from the id progress_bar; it is the only field here whose name differs from its id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressSignIn;

  @NonNull
  public final LinearLayout signBtn;

  @NonNull
  public final TextView signUpHere;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private, so instances come only from bind, which has already checked each argument; no lookups
   * or checks happen here.
   */
  private ActivityLogInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView WannaBtn,
      @NonNull ImageView backBtnLogin, @NonNull TextView btnEnter,
      @NonNull TextView btnResetPasswordSign, @NonNull TextView btnSignUp,
      @NonNull CardView cardLogin, @NonNull ComposeView errorLogin,
      @NonNull TextInputEditText etPassword, @NonNull EditText etUsername,
      @NonNull TextView headerTxt, @NonNull TextInputLayout inputLoginUsername,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressSignIn,
      @NonNull LinearLayout signBtn, @NonNull TextView signUpHere, @NonNull TextView tvSignUp,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.WannaBtn = WannaBtn;
    this.backBtnLogin = backBtnLogin;
    this.btnEnter = btnEnter;
    this.btnResetPasswordSign = btnResetPasswordSign;
    this.btnSignUp = btnSignUp;
    this.cardLogin = cardLogin;
    this.errorLogin = errorLogin;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.headerTxt = headerTxt;
    this.inputLoginUsername = inputLoginUsername;
    this.progressBar = progressBar;
    this.progressSignIn = progressSignIn;
    this.signBtn = signBtn;
    this.signUpHere = signUpHere;
    this.tvSignUp = tvSignUp;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Returns the narrower RelativeLayout type rather than the plain View declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always uses attachToRoot false, even when attaching, because inflating with true
    // returns the parent rather than the new root. Passing the parent still lets the inflater
    // build the root's layout params for that container.
    View root = inflater.inflate(R.layout.activity_log_in, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first gap, so only one missing view is
    // reported. For example, if both btnEnter and view4 are absent, the error names btnEnter.
    missingId: {
      id = R.id.WannaBtn;
      // findChildViewById returns null when no view with this id is found under the root. Its
      // generic result is cast to the local's type, so a view of another class fails here with a
      // ClassCastException rather than a null.
      ImageView WannaBtn = ViewBindings.findChildViewById(rootView, id);
      if (WannaBtn == null) {
        break missingId;
      }

      id = R.id.backBtnLogin;
      ImageView backBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (backBtnLogin == null) {
        break missingId;
      }

      id = R.id.btnEnter;
      TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btnResetPasswordSign;
      TextView btnResetPasswordSign = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPasswordSign == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.cardLogin;
      CardView cardLogin = ViewBindings.findChildViewById(rootView, id);
      if (cardLogin == null) {
        break missingId;
      }

      id = R.id.errorLogin;
      ComposeView errorLogin = ViewBindings.findChildViewById(rootView, id);
      if (errorLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.headerTxt;
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.inputLoginUsername;
      TextInputLayout inputLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputLoginUsername == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressSignIn;
      RelativeLayout progressSignIn = ViewBindings.findChildViewById(rootView, id);
      if (progressSignIn == null) {
        break missingId;
      }

      id = R.id.signBtn;
      LinearLayout signBtn = ViewBindings.findChildViewById(rootView, id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.signUpHere;
      TextView signUpHere = ViewBindings.findChildViewById(rootView, id);
      if (signUpHere == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have found a view.
      return new ActivityLogInBinding((RelativeLayout) rootView, WannaBtn, backBtnLogin, btnEnter,
          btnResetPasswordSign, btnSignUp, cardLogin, errorLogin, etPassword, etUsername,
          headerTxt, inputLoginUsername, progressBar, progressSignIn, signBtn, signUpHere, tvSignUp,
          view3, view4);
    }
    // Turns the numeric id into its full "package:type/entry" resource name for the message.
    // getResourceName throws Resources.NotFoundException if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
