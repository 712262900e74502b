/*
 * Gives typed access to the views of the activity_sign_up layout, including two nested bindings
 * for sub-layouts found by id. inflate creates the view tree and passes its root to bind. bind
 * looks up each required child in a fixed order and, for the two sub-layout views, builds a child
 * binding from the found view on the spot. Only after every lookup succeeds does it call the
 * private constructor, which stores the references. The first missing id stops the process with a
 * NullPointerException that names it.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrerio.us.legacy.R;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts its argument to NestedScrollView, so a root of another
   * class fails with a ClassCastException just before construction.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every view field and both nested bindings are non-null once an instance exists, since bind
   * constructs only after all lookups succeed.
   */
  @NonNull
  public final TextView applyPromoCodeBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView bottomImageViewSignUp;

  @NonNull
  public final ImageView bottomPirate;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final TextView completeBtn;

  @NonNull
  public final LinearLayout completeBtnSection;

  @NonNull
  public final TextView continuePromoCodeBtn;

  @NonNull
  public final ImageView emailVerifyImage;

  @NonNull
  public final TextView enterPromoTxtView;

  @NonNull
  public final ComposeView errorSignUp;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final CardView llPromoCode;

  @NonNull
  public final CardView llSignUpComplete;

  @NonNull
  public final LinearLayout promoBtnSection;

  @NonNull
  public final EditText promoCodeEdtTxt;

  /**
   * A binding over the view with id signUpAddress, built by SignUpAddressBinding.bind during this
   * class's bind; it is not the raw View itself.
   */
  @NonNull
  public final SignUpAddressBinding signUpAddress;

  @NonNull
  public final SignUpFieldsBinding signUpFields;

  @NonNull
  public final TextView skipPromoCodeBtn;

  @NonNull
  public final Guideline topGuideSignUp;

  @NonNull
  public final ConstraintLayout upperView;

  @NonNull
  public final TextView validPromoTxtView;

  /**
   * Private, so instances come only from bind; it only stores the given references and checks
   * nothing.
   */
  private ActivitySignUpBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView applyPromoCodeBtn, @NonNull ImageView backBtn,
      @NonNull ImageView bottomImageViewSignUp, @NonNull ImageView bottomPirate,
      @NonNull ConstraintLayout bottomView, @NonNull TextView completeBtn,
      @NonNull LinearLayout completeBtnSection, @NonNull TextView continuePromoCodeBtn,
      @NonNull ImageView emailVerifyImage, @NonNull TextView enterPromoTxtView,
      @NonNull ComposeView errorSignUp, @NonNull TextView headerTxt, @NonNull CardView llPromoCode,
      @NonNull CardView llSignUpComplete, @NonNull LinearLayout promoBtnSection,
      @NonNull EditText promoCodeEdtTxt, @NonNull SignUpAddressBinding signUpAddress,
      @NonNull SignUpFieldsBinding signUpFields, @NonNull TextView skipPromoCodeBtn,
      @NonNull Guideline topGuideSignUp, @NonNull ConstraintLayout upperView,
      @NonNull TextView validPromoTxtView) {
    this.rootView = rootView;
    this.applyPromoCodeBtn = applyPromoCodeBtn;
    this.backBtn = backBtn;
    this.bottomImageViewSignUp = bottomImageViewSignUp;
    this.bottomPirate = bottomPirate;
    this.bottomView = bottomView;
    this.completeBtn = completeBtn;
    this.completeBtnSection = completeBtnSection;
    this.continuePromoCodeBtn = continuePromoCodeBtn;
    this.emailVerifyImage = emailVerifyImage;
    this.enterPromoTxtView = enterPromoTxtView;
    this.errorSignUp = errorSignUp;
    this.headerTxt = headerTxt;
    this.llPromoCode = llPromoCode;
    this.llSignUpComplete = llSignUpComplete;
    this.promoBtnSection = promoBtnSection;
    this.promoCodeEdtTxt = promoCodeEdtTxt;
    this.signUpAddress = signUpAddress;
    this.signUpFields = signUpFields;
    this.skipPromoCodeBtn = skipPromoCodeBtn;
    this.topGuideSignUp = topGuideSignUp;
    this.upperView = upperView;
    this.validPromoTxtView = validPromoTxtView;
  }

  /**
   * Returns the narrower NestedScrollView type rather than the plain View declared by ViewBinding.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call inflates with attachToRoot false even when attaching, because true would make
    // inflate return the parent instead of the new root. The parent is still passed so the root
    // gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run top to bottom, and only the first missing id is reported. For example, if backBtn
    // and validPromoTxtView are both absent, the message names backBtn.
    missingId: {
      id = R.id.applyPromoCodeBtn;
      // findChildViewById returns null when no view with this id is found under the root. Its
      // generic result is cast to the local's type, so a view of the wrong class fails with a
      // ClassCastException here rather than a null.
      TextView applyPromoCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyPromoCodeBtn == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomImageViewSignUp;
      ImageView bottomImageViewSignUp = ViewBindings.findChildViewById(rootView, id);
      if (bottomImageViewSignUp == null) {
        break missingId;
      }

      id = R.id.bottomPirate;
      ImageView bottomPirate = ViewBindings.findChildViewById(rootView, id);
      if (bottomPirate == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.completeBtn;
      TextView completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.completeBtnSection;
      LinearLayout completeBtnSection = ViewBindings.findChildViewById(rootView, id);
      if (completeBtnSection == null) {
        break missingId;
      }

      id = R.id.continuePromoCodeBtn;
      TextView continuePromoCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (continuePromoCodeBtn == null) {
        break missingId;
      }

      id = R.id.emailVerifyImage;
      ImageView emailVerifyImage = ViewBindings.findChildViewById(rootView, id);
      if (emailVerifyImage == null) {
        break missingId;
      }

      id = R.id.enterPromoTxtView;
      TextView enterPromoTxtView = ViewBindings.findChildViewById(rootView, id);
      if (enterPromoTxtView == null) {
        break missingId;
      }

      id = R.id.errorSignUp;
      ComposeView errorSignUp = ViewBindings.findChildViewById(rootView, id);
      if (errorSignUp == null) {
        break missingId;
      }

      id = R.id.headerTxt;
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.llPromoCode;
      CardView llPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (llPromoCode == null) {
        break missingId;
      }

      id = R.id.llSignUpComplete;
      CardView llSignUpComplete = ViewBindings.findChildViewById(rootView, id);
      if (llSignUpComplete == null) {
        break missingId;
      }

      id = R.id.promoBtnSection;
      LinearLayout promoBtnSection = ViewBindings.findChildViewById(rootView, id);
      if (promoBtnSection == null) {
        break missingId;
      }

      id = R.id.promoCodeEdtTxt;
      EditText promoCodeEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeEdtTxt == null) {
        break missingId;
      }

      id = R.id.signUpAddress;
      // Looked up as a plain View, because it is only the root for the nested binding built below.
      View signUpAddress = ViewBindings.findChildViewById(rootView, id);
      if (signUpAddress == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later ids are
      // checked. An exception thrown inside SignUpAddressBinding.bind passes straight out of this
      // method, ahead of any later missing id.
      SignUpAddressBinding binding_signUpAddress = SignUpAddressBinding.bind(signUpAddress);

      id = R.id.signUpFields;
      View signUpFields = ViewBindings.findChildViewById(rootView, id);
      if (signUpFields == null) {
        break missingId;
      }
      // Built the same way as the address binding, with the same ordering. Its failures also
      // propagate before skipPromoCodeBtn and the views after it are checked.
      SignUpFieldsBinding binding_signUpFields = SignUpFieldsBinding.bind(signUpFields);

      id = R.id.skipPromoCodeBtn;
      TextView skipPromoCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipPromoCodeBtn == null) {
        break missingId;
      }

      id = R.id.topGuideSignUp;
      // A Guideline is looked up and checked like any other view, so it too must carry its id in
      // the layout.
      Guideline topGuideSignUp = ViewBindings.findChildViewById(rootView, id);
      if (topGuideSignUp == null) {
        break missingId;
      }

      id = R.id.upperView;
      ConstraintLayout upperView = ViewBindings.findChildViewById(rootView, id);
      if (upperView == null) {
        break missingId;
      }

      id = R.id.validPromoTxtView;
      TextView validPromoTxtView = ViewBindings.findChildViewById(rootView, id);
      if (validPromoTxtView == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The two nested bindings, not their raw
      // views, go into the signUpAddress and signUpFields fields.
      return new ActivitySignUpBinding((NestedScrollView) rootView, applyPromoCodeBtn, backBtn,
          bottomImageViewSignUp, bottomPirate, bottomView, completeBtn, completeBtnSection,
          continuePromoCodeBtn, emailVerifyImage, enterPromoTxtView, errorSignUp, headerTxt,
          llPromoCode, llSignUpComplete, promoBtnSection, promoCodeEdtTxt, binding_signUpAddress,
          binding_signUpFields, skipPromoCodeBtn, topGuideSignUp, upperView, validPromoTxtView);
    }
    // id still holds the value set just before the failed lookup, so this names the exact view
    // missing. getResourceName turns it into the "package:type/entry" form and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
