/*
 * Holds typed references to the views of the wallet-info layout, so callers use fields instead of
 * repeated ID lookups. Both inflate overloads build the view tree from
 * R.layout.activity_wallet_info and pass its root to bind. bind finds every required view by ID
 * and hands them all to the private constructor. Because bind is the only place an instance is
 * made, every field of a returned object is non-null. If a required view is absent, bind stops at
 * the first one in its lookup order and throws a NullPointerException naming that ID; a root that
 * is not a CoordinatorLayout fails with a ClassCastException instead.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evrerio.us.legacy.R;

public final class ActivityWalletInfoBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same object as the parent field, because
   * bind fills both from rootView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView balanceApproxTxt;

  @NonNull
  public final AppCompatTextView balanceTitle;

  @NonNull
  public final TextView bonusAmount;

  @NonNull
  public final TextView bonusApproxTxt;

  @NonNull
  public final View bonusSeparator;

  @NonNull
  public final CardView cardDeposit;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardWithdraw;

  @NonNull
  public final AppCompatImageView dropDownImg;

  @NonNull
  public final AppCompatTextView freeTitle;

  /**
   * One of ten Guideline fields; bind requires each of them like any other view, so removing a
   * guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline hBot2;

  @NonNull
  public final Guideline hBot3;

  @NonNull
  public final Guideline hBot4;

  @NonNull
  public final Guideline hCenter;

  @NonNull
  public final Guideline hTop1;

  @NonNull
  public final Guideline hTop2;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Not looked up by ID: bind sets it to rootView itself cast to CoordinatorLayout, so parent and
   * getRoot() always return the same view.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final RelativeLayout rlTransactionHeader;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ComposeView transactionCompose;

  @NonNull
  public final LinearLayout transactionHistoryLinearLayout;

  @NonNull
  public final TextView username;

  @NonNull
  public final Guideline vCenter;

  @NonNull
  public final Guideline vLeft1;

  @NonNull
  public final Guideline vLeft3;

  @NonNull
  public final Guideline vRight2;

  @NonNull
  public final TextView walletAmount;

  @NonNull
  public final TextView withdrawBalanceValue;

  /**
   * Private, so instances come only from bind after each argument has been checked for null; it
   * only stores references and does no lookups of its own.
   */
  private ActivityWalletInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView balanceApproxTxt,
      @NonNull AppCompatTextView balanceTitle, @NonNull TextView bonusAmount,
      @NonNull TextView bonusApproxTxt, @NonNull View bonusSeparator,
      @NonNull CardView cardDeposit, @NonNull CardView cardView, @NonNull CardView cardWithdraw,
      @NonNull AppCompatImageView dropDownImg, @NonNull AppCompatTextView freeTitle,
      @NonNull Guideline hBot2, @NonNull Guideline hBot3, @NonNull Guideline hBot4,
      @NonNull Guideline hCenter, @NonNull Guideline hTop1, @NonNull Guideline hTop2,
      @NonNull ImageView ivIcon, @NonNull CoordinatorLayout parent,
      @NonNull RelativeLayout rlTransactionHeader,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ComposeView transactionCompose,
      @NonNull LinearLayout transactionHistoryLinearLayout, @NonNull TextView username,
      @NonNull Guideline vCenter, @NonNull Guideline vLeft1, @NonNull Guideline vLeft3,
      @NonNull Guideline vRight2, @NonNull TextView walletAmount,
      @NonNull TextView withdrawBalanceValue) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.balanceApproxTxt = balanceApproxTxt;
    this.balanceTitle = balanceTitle;
    this.bonusAmount = bonusAmount;
    this.bonusApproxTxt = bonusApproxTxt;
    this.bonusSeparator = bonusSeparator;
    this.cardDeposit = cardDeposit;
    this.cardView = cardView;
    this.cardWithdraw = cardWithdraw;
    this.dropDownImg = dropDownImg;
    this.freeTitle = freeTitle;
    this.hBot2 = hBot2;
    this.hBot3 = hBot3;
    this.hBot4 = hBot4;
    this.hCenter = hCenter;
    this.hTop1 = hTop1;
    this.hTop2 = hTop2;
    this.ivIcon = ivIcon;
    this.parent = parent;
    this.rlTransactionHeader = rlTransactionHeader;
    this.toolbarLayout = toolbarLayout;
    this.transactionCompose = transactionCompose;
    this.transactionHistoryLinearLayout = transactionHistoryLinearLayout;
    this.username = username;
    this.vCenter = vCenter;
    this.vLeft1 = vLeft1;
    this.vLeft3 = vLeft3;
    this.vRight2 = vRight2;
    this.walletAmount = walletAmount;
    this.withdrawBalanceValue = withdrawBalanceValue;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params for the root, so the
   * root's layout_ attributes take effect only once it is added to a container.
   */
  @NonNull
  public static ActivityWalletInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves the inflater only for building the root's layout params, and addView does
   * the attaching; a true attachToParent therefore needs a non-null parent, or addView fails with
   * a NullPointerException.
   */
  @NonNull
  public static ActivityWalletInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout's own root
    // rather than the parent, which bind needs to cast to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_wallet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Resolves each required view in a fixed order and sets id before every lookup, so on failure id
   * still names the view that was missing.
   */
  @NonNull
  public static ActivityWalletInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error path with a single break,
    // which skips the constructor call.
    missingId: {
      id = R.id.app_bar;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when the
      // ID is absent, which is the case each check below handles.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.balanceApproxTxt;
      TextView balanceApproxTxt = ViewBindings.findChildViewById(rootView, id);
      if (balanceApproxTxt == null) {
        break missingId;
      }

      id = R.id.balanceTitle;
      AppCompatTextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      // Example: if the layout lacks bonusAmount, the lookups for app_bar, balanceApproxTxt and
      // balanceTitle succeed, id is left at R.id.bonusAmount, and the message reads "Missing
      // required view with ID: " followed by a name such as <package>:id/bonusAmount.
      id = R.id.bonusAmount;
      TextView bonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (bonusAmount == null) {
        break missingId;
      }

      id = R.id.bonusApproxTxt;
      TextView bonusApproxTxt = ViewBindings.findChildViewById(rootView, id);
      if (bonusApproxTxt == null) {
        break missingId;
      }

      id = R.id.bonusSeparator;
      View bonusSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bonusSeparator == null) {
        break missingId;
      }

      id = R.id.cardDeposit;
      CardView cardDeposit = ViewBindings.findChildViewById(rootView, id);
      if (cardDeposit == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardWithdraw;
      CardView cardWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (cardWithdraw == null) {
        break missingId;
      }

      id = R.id.dropDownImg;
      AppCompatImageView dropDownImg = ViewBindings.findChildViewById(rootView, id);
      if (dropDownImg == null) {
        break missingId;
      }

      id = R.id.freeTitle;
      AppCompatTextView freeTitle = ViewBindings.findChildViewById(rootView, id);
      if (freeTitle == null) {
        break missingId;
      }

      id = R.id.h_bot_2;
      Guideline hBot2 = ViewBindings.findChildViewById(rootView, id);
      if (hBot2 == null) {
        break missingId;
      }

      id = R.id.h_bot_3;
      Guideline hBot3 = ViewBindings.findChildViewById(rootView, id);
      if (hBot3 == null) {
        break missingId;
      }

      id = R.id.h_bot_4;
      Guideline hBot4 = ViewBindings.findChildViewById(rootView, id);
      if (hBot4 == null) {
        break missingId;
      }

      id = R.id.h_center;
      Guideline hCenter = ViewBindings.findChildViewById(rootView, id);
      if (hCenter == null) {
        break missingId;
      }

      id = R.id.h_top_1;
      Guideline hTop1 = ViewBindings.findChildViewById(rootView, id);
      if (hTop1 == null) {
        break missingId;
      }

      id = R.id.h_top_2;
      Guideline hTop2 = ViewBindings.findChildViewById(rootView, id);
      if (hTop2 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // A cast, not a lookup: if the layout root is not a CoordinatorLayout, this throws
      // ClassCastException before the remaining IDs are checked.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.rlTransactionHeader;
      RelativeLayout rlTransactionHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTransactionHeader == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.transactionCompose;
      ComposeView transactionCompose = ViewBindings.findChildViewById(rootView, id);
      if (transactionCompose == null) {
        break missingId;
      }

      id = R.id.transactionHistoryLinearLayout;
      LinearLayout transactionHistoryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryLinearLayout == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.v_center;
      Guideline vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.v_left_1;
      Guideline vLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (vLeft1 == null) {
        break missingId;
      }

      id = R.id.v_left_3;
      Guideline vLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (vLeft3 == null) {
        break missingId;
      }

      id = R.id.v_right_2;
      Guideline vRight2 = ViewBindings.findChildViewById(rootView, id);
      if (vRight2 == null) {
        break missingId;
      }

      id = R.id.walletAmount;
      TextView walletAmount = ViewBindings.findChildViewById(rootView, id);
      if (walletAmount == null) {
        break missingId;
      }

      id = R.id.withdrawBalanceValue;
      TextView withdrawBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBalanceValue == null) {
        break missingId;
      }

      // Reached only when no break occurred; rootView is cast again for the private field, so
      // rootView and parent end up as one view.
      return new ActivityWalletInfoBinding((CoordinatorLayout) rootView, appBar, balanceApproxTxt,
          balanceTitle, bonusAmount, bonusApproxTxt, bonusSeparator, cardDeposit, cardView,
          cardWithdraw, dropDownImg, freeTitle, hBot2, hBot3, hBot4, hCenter, hTop1, hTop2, ivIcon,
          parent, rlTransactionHeader, toolbarLayout, transactionCompose,
          transactionHistoryLinearLayout, username, vCenter, vLeft1, vLeft3, vRight2, walletAmount,
          withdrawBalanceValue);
    }
    // Runs only after a break; getResourceName turns the numeric id into the package:type/entry
    // form, so the message names the view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, because the lookups after it are never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
