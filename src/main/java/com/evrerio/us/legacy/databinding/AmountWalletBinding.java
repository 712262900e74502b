/*
 * Binds the amount_wallet layout: inflate builds the tree and bind looks up the single required
 * EditText, then passes it and the root to the private constructor. A missing amountValueText
 * makes bind throw a NullPointerException naming that ID, and a root that is not a
 * ConstraintLayout fails the cast.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrerio.us.legacy.R;

public final class AmountWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountValueText;

  /**
   * Same object as rootView: bind sets it from rootView cast to ConstraintLayout, not from an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  private AmountWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amountValueText, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.amountValueText = amountValueText;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the returned view the layout's root, which bind casts; attaching happens in
    // the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.amount_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amountValueText;
      EditText amountValueText = ViewBindings.findChildViewById(rootView, id);
      if (amountValueText == null) {
        break missingId;
      }

      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new AmountWalletBinding((ConstraintLayout) rootView, amountValueText, parent);
    }
    // id can only hold R.id.amountValueText here, since that is the only lookup that can break
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
