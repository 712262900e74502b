/*
 * Gives typed field access to the views of the activity_drawer layout, so callers avoid repeated
 * ID lookups and casts. Callers either use one of the two inflate methods, which end in bind, or
 * call bind directly on a view that already holds this layout. bind looks up 27 children by ID in
 * a fixed order, then passes them and the root, cast to ScrollView, to the private constructor, so
 * every field of a returned instance is set. If any child is absent, no instance is made and a
 * NullPointerException names the first missing ID.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrerio.us.legacy.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding always points at the same view objects it was built with.
 */
public final class ActivityDrawerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts it to
   * ScrollView, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView autoUpdateButtonText;

  @NonNull
  public final RelativeLayout checkYourStatus;

  @NonNull
  public final ConstraintLayout clUseBonus;

  @NonNull
  public final ProgressBar downloadIndicator;

  @NonNull
  public final TextView imgBonus;

  @NonNull
  public final ImageView ivGCLogo;

  @NonNull
  public final TextView notificationUnReadBadgeDrawer;

  @NonNull
  public final TextView privacyPolicyBtn;

  @NonNull
  public final RelativeLayout rlAutoUpdate;

  @NonNull
  public final RelativeLayout rlNotifications;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlPromotions;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final RelativeLayout rlWallet;

  @NonNull
  public final RelativeLayout rulesRelay;

  @NonNull
  public final ImageView settingsArrow;

  @NonNull
  public final ImageView supportArrow;

  @NonNull
  public final RelativeLayout supportRelay;

  @NonNull
  public final TextView termsBtn;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView txtCheckYourStatus;

  @NonNull
  public final TextView txtVerifyAccountStatus;

  @NonNull
  public final RelativeLayout verifyYourAccount;

  @NonNull
  public final TextView versionName;

  /**
   * Typed as plain View, so callers get no widget-specific methods and must cast if they need any.
   */
  @NonNull
  public final View viewCheckYourStatus;

  @NonNull
  public final View viewVerifyAccount;

  @NonNull
  public final RelativeLayout wannaTutorialRelay;

  /**
   * Stores references only and does no checking; bind has already confirmed that each argument is
   * non-null before calling it.
   */
  private ActivityDrawerBinding(@NonNull ScrollView rootView,
      @NonNull TextView autoUpdateButtonText, @NonNull RelativeLayout checkYourStatus,
      @NonNull ConstraintLayout clUseBonus, @NonNull ProgressBar downloadIndicator,
      @NonNull TextView imgBonus, @NonNull ImageView ivGCLogo,
      @NonNull TextView notificationUnReadBadgeDrawer, @NonNull TextView privacyPolicyBtn,
      @NonNull RelativeLayout rlAutoUpdate, @NonNull RelativeLayout rlNotifications,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlPromotions,
      @NonNull RelativeLayout rlSettings, @NonNull RelativeLayout rlWallet,
      @NonNull RelativeLayout rulesRelay, @NonNull ImageView settingsArrow,
      @NonNull ImageView supportArrow, @NonNull RelativeLayout supportRelay,
      @NonNull TextView termsBtn, @NonNull TextView tvDisclaimer,
      @NonNull TextView txtCheckYourStatus, @NonNull TextView txtVerifyAccountStatus,
      @NonNull RelativeLayout verifyYourAccount, @NonNull TextView versionName,
      @NonNull View viewCheckYourStatus, @NonNull View viewVerifyAccount,
      @NonNull RelativeLayout wannaTutorialRelay) {
    this.rootView = rootView;
    this.autoUpdateButtonText = autoUpdateButtonText;
    this.checkYourStatus = checkYourStatus;
    this.clUseBonus = clUseBonus;
    this.downloadIndicator = downloadIndicator;
    this.imgBonus = imgBonus;
    this.ivGCLogo = ivGCLogo;
    this.notificationUnReadBadgeDrawer = notificationUnReadBadgeDrawer;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.rlAutoUpdate = rlAutoUpdate;
    this.rlNotifications = rlNotifications;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlPromotions = rlPromotions;
    this.rlSettings = rlSettings;
    this.rlWallet = rlWallet;
    this.rulesRelay = rulesRelay;
    this.settingsArrow = settingsArrow;
    this.supportArrow = supportArrow;
    this.supportRelay = supportRelay;
    this.termsBtn = termsBtn;
    this.tvDisclaimer = tvDisclaimer;
    this.txtCheckYourStatus = txtCheckYourStatus;
    this.txtVerifyAccountStatus = txtVerifyAccountStatus;
    this.verifyYourAccount = verifyYourAccount;
    this.versionName = versionName;
    this.viewCheckYourStatus = viewCheckYourStatus;
    this.viewVerifyAccount = viewVerifyAccount;
    this.wannaTutorialRelay = wannaTutorialRelay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout params here, and
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_drawer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; it adds the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDrawerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // The label and the String declared after the block share a name without conflict, because
    // Java keeps label names apart from variable names.
    missingId: {
      // id is set before each lookup, so at any break it still holds the ID that failed; for
      // example, if rlAutoUpdate is found but rl_notifications is not, id stays
      // R.id.rl_notifications.
      id = R.id.autoUpdateButtonText;
      // findChildViewById searches the root's descendants and returns null when nothing matches,
      // and a null result is what triggers the break.
      TextView autoUpdateButtonText = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdateButtonText == null) {
        break missingId;
      }

      id = R.id.checkYourStatus;
      RelativeLayout checkYourStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkYourStatus == null) {
        break missingId;
      }

      id = R.id.clUseBonus;
      ConstraintLayout clUseBonus = ViewBindings.findChildViewById(rootView, id);
      if (clUseBonus == null) {
        break missingId;
      }

      id = R.id.downloadIndicator;
      ProgressBar downloadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (downloadIndicator == null) {
        break missingId;
      }

      id = R.id.imgBonus;
      TextView imgBonus = ViewBindings.findChildViewById(rootView, id);
      if (imgBonus == null) {
        break missingId;
      }

      id = R.id.ivGCLogo;
      ImageView ivGCLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGCLogo == null) {
        break missingId;
      }

      id = R.id.notificationUnReadBadgeDrawer;
      TextView notificationUnReadBadgeDrawer = ViewBindings.findChildViewById(rootView, id);
      if (notificationUnReadBadgeDrawer == null) {
        break missingId;
      }

      id = R.id.privacyPolicyBtn;
      TextView privacyPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.rlAutoUpdate;
      RelativeLayout rlAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoUpdate == null) {
        break missingId;
      }

      // The resource ID keeps its underscore while the variable and field are camel-cased, so
      // searching the layout XML for the field name will not find this view.
      id = R.id.rl_notifications;
      RelativeLayout rlNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifications == null) {
        break missingId;
      }

      id = R.id.rlPrivacyPolicy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_promotions;
      RelativeLayout rlPromotions = ViewBindings.findChildViewById(rootView, id);
      if (rlPromotions == null) {
        break missingId;
      }

      id = R.id.rl_settings;
      RelativeLayout rlSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlSettings == null) {
        break missingId;
      }

      id = R.id.rl_wallet;
      RelativeLayout rlWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlWallet == null) {
        break missingId;
      }

      id = R.id.rulesRelay;
      RelativeLayout rulesRelay = ViewBindings.findChildViewById(rootView, id);
      if (rulesRelay == null) {
        break missingId;
      }

      id = R.id.settings_arrow;
      ImageView settingsArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingsArrow == null) {
        break missingId;
      }

      id = R.id.support_arrow;
      ImageView supportArrow = ViewBindings.findChildViewById(rootView, id);
      if (supportArrow == null) {
        break missingId;
      }

      id = R.id.supportRelay;
      RelativeLayout supportRelay = ViewBindings.findChildViewById(rootView, id);
      if (supportRelay == null) {
        break missingId;
      }

      id = R.id.termsBtn;
      TextView termsBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsBtn == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.txtCheckYourStatus;
      TextView txtCheckYourStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckYourStatus == null) {
        break missingId;
      }

      id = R.id.txtVerifyAccountStatus;
      TextView txtVerifyAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifyAccountStatus == null) {
        break missingId;
      }

      id = R.id.verifyYourAccount;
      RelativeLayout verifyYourAccount = ViewBindings.findChildViewById(rootView, id);
      if (verifyYourAccount == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.viewCheckYourStatus;
      View viewCheckYourStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckYourStatus == null) {
        break missingId;
      }

      id = R.id.viewVerifyAccount;
      View viewVerifyAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyAccount == null) {
        break missingId;
      }

      id = R.id.wannaTutorialRelay;
      RelativeLayout wannaTutorialRelay = ViewBindings.findChildViewById(rootView, id);
      if (wannaTutorialRelay == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed; the cast assumes the layout's top element is a
      // ScrollView.
      return new ActivityDrawerBinding((ScrollView) rootView, autoUpdateButtonText,
          checkYourStatus, clUseBonus, downloadIndicator, imgBonus, ivGCLogo,
          notificationUnReadBadgeDrawer, privacyPolicyBtn, rlAutoUpdate, rlNotifications,
          rlPrivacyPolicy, rlPromotions, rlSettings, rlWallet, rulesRelay, settingsArrow,
          supportArrow, supportRelay, termsBtn, tvDisclaimer, txtCheckYourStatus,
          txtVerifyAccountStatus, verifyYourAccount, versionName, viewCheckYourStatus,
          viewVerifyAccount, wannaTutorialRelay);
    }
    // getResourceName returns the full package:type/entry form of the ID, which makes the error
    // message name the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than a checked exception, so callers are not made to
    // catch it; it means the layout and this binding disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
