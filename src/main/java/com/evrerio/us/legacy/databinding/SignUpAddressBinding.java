/*
 * Gives typed access to the views of the sign_up_address layout, so callers can use its fields
 * without their own lookups. Either inflate overload inflates the layout and passes the root to
 * bind, or bind can be called directly on a view already inflated from that layout. bind looks up
 * each child by id and calls the private constructor only after every lookup has succeeded;
 * otherwise it throws, naming the first id it could not find. From then on, an instance only
 * stores these views and hands them out.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evrerio.us.legacy.R;

/**
 * Implementing ViewBinding lets generic callers reach the root through getRoot. Every field is
 * final and set once in the constructor, so an instance stays tied to the view tree it was built
 * from.
 */
public final class SignUpAddressBinding implements ViewBinding {
  /**
   * The exact view bind received. getRoot returns it so the caller can add it to a parent or set
   * it as content.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText addressEdtTxt;

  @NonNull
  public final TextInputLayout addressInput;

  @NonNull
  public final TextView availableStates;

  @NonNull
  public final EditText birthEdtTxt;

  @NonNull
  public final TextInputLayout birthInput;

  @NonNull
  public final ImageView bottomImageViewSignUp;

  @NonNull
  public final EditText cityEdtTxt;

  @NonNull
  public final TextInputLayout cityInput;

  /**
   * A ComposeView shows nothing until setContent is called on it, so whoever holds the binding
   * must supply its composable content.
   */
  @NonNull
  public final ComposeView composeGender;

  @NonNull
  public final TextView continueAddressBtn;

  @NonNull
  public final LinearLayout createBtnSection;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than looking
   * it up by id.
   */
  @NonNull
  public final CardView cvSignUpAddress;

  @NonNull
  public final EditText firstNameEdtTxt;

  @NonNull
  public final TextView infoGovernment;

  @NonNull
  public final TextInputLayout lastInput;

  @NonNull
  public final EditText lastNameEdtTxt;

  @NonNull
  public final LinearLayout llCheckBox;

  @NonNull
  public final LinearLayout llStateZip;

  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final EditText stateEdtTxt;

  @NonNull
  public final TextInputLayout stateInput;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final TextView termsCheckboxTxtView;

  @NonNull
  public final EditText zipEdtTxt;

  @NonNull
  public final TextInputLayout zipInput;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked.
   * Many parameters share a type, such as EditText or TextInputLayout, so a swapped argument in
   * bind would still compile and wire the wrong view to a field.
   */
  private SignUpAddressBinding(@NonNull CardView rootView, @NonNull EditText addressEdtTxt,
      @NonNull TextInputLayout addressInput, @NonNull TextView availableStates,
      @NonNull EditText birthEdtTxt, @NonNull TextInputLayout birthInput,
      @NonNull ImageView bottomImageViewSignUp, @NonNull EditText cityEdtTxt,
      @NonNull TextInputLayout cityInput, @NonNull ComposeView composeGender,
      @NonNull TextView continueAddressBtn, @NonNull LinearLayout createBtnSection,
      @NonNull CardView cvSignUpAddress, @NonNull EditText firstNameEdtTxt,
      @NonNull TextView infoGovernment, @NonNull TextInputLayout lastInput,
      @NonNull EditText lastNameEdtTxt, @NonNull LinearLayout llCheckBox,
      @NonNull LinearLayout llStateZip, @NonNull TextInputLayout nameInput,
      @NonNull EditText stateEdtTxt, @NonNull TextInputLayout stateInput,
      @NonNull CheckBox termsCheckbox, @NonNull TextView termsCheckboxTxtView,
      @NonNull EditText zipEdtTxt, @NonNull TextInputLayout zipInput) {
    this.rootView = rootView;
    this.addressEdtTxt = addressEdtTxt;
    this.addressInput = addressInput;
    this.availableStates = availableStates;
    this.birthEdtTxt = birthEdtTxt;
    this.birthInput = birthInput;
    this.bottomImageViewSignUp = bottomImageViewSignUp;
    this.cityEdtTxt = cityEdtTxt;
    this.cityInput = cityInput;
    this.composeGender = composeGender;
    this.continueAddressBtn = continueAddressBtn;
    this.createBtnSection = createBtnSection;
    this.cvSignUpAddress = cvSignUpAddress;
    this.firstNameEdtTxt = firstNameEdtTxt;
    this.infoGovernment = infoGovernment;
    this.lastInput = lastInput;
    this.lastNameEdtTxt = lastNameEdtTxt;
    this.llCheckBox = llCheckBox;
    this.llStateZip = llStateZip;
    this.nameInput = nameInput;
    this.stateEdtTxt = stateEdtTxt;
    this.stateInput = stateInput;
    this.termsCheckbox = termsCheckbox;
    this.termsCheckboxTxtView = termsCheckboxTxtView;
    this.zipEdtTxt = zipEdtTxt;
    this.zipInput = zipInput;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so the layout_ attributes
    // on the layout's root element take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent, while the next step decides whether to attach.
    View root = inflater.inflate(R.layout.sign_up_address, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routed through bind so that freshly inflated views get the same id checks as views passed in
    // from elsewhere.
    return bind(root);
  }

  @NonNull
  public static SignUpAddressBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    // id is set before each lookup, so on a break it still holds the failing id. For example, if
    // addressEdtTxt and addressInput are found but availableStates is not, id stays
    // R.id.availableStates, and the ids after it are never checked.
    missingId: {
      id = R.id.addressEdtTxt;
      // findChildViewById searches below rootView and the result is cast to this local's type, so
      // a view of a different class under this id fails with ClassCastException instead of the
      // missing-view error.
      EditText addressEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressEdtTxt == null) {
        break missingId;
      }

      id = R.id.addressInput;
      TextInputLayout addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.availableStates;
      TextView availableStates = ViewBindings.findChildViewById(rootView, id);
      if (availableStates == null) {
        break missingId;
      }

      id = R.id.birthEdtTxt;
      EditText birthEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (birthEdtTxt == null) {
        break missingId;
      }

      id = R.id.birthInput;
      TextInputLayout birthInput = ViewBindings.findChildViewById(rootView, id);
      if (birthInput == null) {
        break missingId;
      }

      id = R.id.bottomImageViewSignUp;
      ImageView bottomImageViewSignUp = ViewBindings.findChildViewById(rootView, id);
      if (bottomImageViewSignUp == null) {
        break missingId;
      }

      id = R.id.cityEdtTxt;
      EditText cityEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (cityEdtTxt == null) {
        break missingId;
      }

      id = R.id.cityInput;
      TextInputLayout cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.composeGender;
      ComposeView composeGender = ViewBindings.findChildViewById(rootView, id);
      if (composeGender == null) {
        break missingId;
      }

      id = R.id.continueAddressBtn;
      TextView continueAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueAddressBtn == null) {
        break missingId;
      }

      id = R.id.createBtnSection;
      LinearLayout createBtnSection = ViewBindings.findChildViewById(rootView, id);
      if (createBtnSection == null) {
        break missingId;
      }

      // Not looked up: this field is the root itself, so this cast also fails right here if the
      // layout's root is not a CardView.
      CardView cvSignUpAddress = (CardView) rootView;

      id = R.id.firstNameEdtTxt;
      EditText firstNameEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEdtTxt == null) {
        break missingId;
      }

      id = R.id.infoGovernment;
      TextView infoGovernment = ViewBindings.findChildViewById(rootView, id);
      if (infoGovernment == null) {
        break missingId;
      }

      id = R.id.lastInput;
      TextInputLayout lastInput = ViewBindings.findChildViewById(rootView, id);
      if (lastInput == null) {
        break missingId;
      }

      id = R.id.lastNameEdtTxt;
      EditText lastNameEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdtTxt == null) {
        break missingId;
      }

      id = R.id.llCheckBox;
      LinearLayout llCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBox == null) {
        break missingId;
      }

      id = R.id.llStateZip;
      LinearLayout llStateZip = ViewBindings.findChildViewById(rootView, id);
      if (llStateZip == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.stateEdtTxt;
      EditText stateEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (stateEdtTxt == null) {
        break missingId;
      }

      id = R.id.stateInput;
      TextInputLayout stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.termsCheckbox;
      CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.termsCheckboxTxtView;
      TextView termsCheckboxTxtView = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckboxTxtView == null) {
        break missingId;
      }

      id = R.id.zipEdtTxt;
      EditText zipEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (zipEdtTxt == null) {
        break missingId;
      }

      id = R.id.zipInput;
      TextInputLayout zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null, as the constructor's
      // annotations demand.
      return new SignUpAddressBinding((CardView) rootView, addressEdtTxt, addressInput,
          availableStates, birthEdtTxt, birthInput, bottomImageViewSignUp, cityEdtTxt, cityInput,
          composeGender, continueAddressBtn, createBtnSection, cvSignUpAddress, firstNameEdtTxt,
          infoGovernment, lastInput, lastNameEdtTxt, llCheckBox, llStateZip, nameInput,
          stateEdtTxt, stateInput, termsCheckbox, termsCheckboxTxtView, zipEdtTxt, zipInput);
    }
    // Runs only after a break. getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so an incomplete layout is reported once with a clear name, rather than
    // later as a null field at some unrelated call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
