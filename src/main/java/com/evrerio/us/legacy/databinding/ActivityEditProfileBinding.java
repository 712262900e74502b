/*
 * Gives typed field access to the views of the activity_edit_profile layout. inflate methods lead
 * to bind, which checks eleven children by ID in order, reuses the root as a RelativeLayout for
 * the parent field, and hands everything to the private constructor. A missing child stops binding
 * with a NullPointerException that names the first missing ID.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrerio.us.legacy.R;

/**
 * The constructor is private and all fields are final, so an instance exists only once bind has
 * found all eleven children.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatEditText bioEdtTxt;

  @NonNull
  public final AppCompatEditText fullNameEdtTxt;

  @NonNull
  public final LinearLayout headerRelay;

  @NonNull
  public final AppCompatImageView okImg;

  /**
   * Holds the root itself, not a separate child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final AppCompatTextView postDetailUsername;

  @NonNull
  public final AppCompatImageView profileImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarRelay;

  @NonNull
  public final AppCompatTextView txtChangeImg;

  @NonNull
  public final AppCompatEditText userNameEdtTxt;

  /**
   * Assigns references without checks; bind has already confirmed every argument is non-null.
   */
  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatEditText bioEdtTxt,
      @NonNull AppCompatEditText fullNameEdtTxt, @NonNull LinearLayout headerRelay,
      @NonNull AppCompatImageView okImg, @NonNull RelativeLayout parent,
      @NonNull AppCompatTextView postDetailUsername, @NonNull AppCompatImageView profileImg,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBarRelay,
      @NonNull AppCompatTextView txtChangeImg, @NonNull AppCompatEditText userNameEdtTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bioEdtTxt = bioEdtTxt;
    this.fullNameEdtTxt = fullNameEdtTxt;
    this.headerRelay = headerRelay;
    this.okImg = okImg;
    this.parent = parent;
    this.postDetailUsername = postDetailUsername;
    this.profileImg = profileImg;
    this.progressBar = progressBar;
    this.progressBarRelay = progressBarRelay;
    this.txtChangeImg = txtChangeImg;
    this.userNameEdtTxt = userNameEdtTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws; the root is added
    // as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // Each ID is stored before its lookup, so when a break happens id still names the child that
      // was not found.
      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bioEdtTxt;
      AppCompatEditText bioEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (bioEdtTxt == null) {
        break missingId;
      }

      id = R.id.fullNameEdtTxt;
      AppCompatEditText fullNameEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEdtTxt == null) {
        break missingId;
      }

      id = R.id.headerRelay;
      LinearLayout headerRelay = ViewBindings.findChildViewById(rootView, id);
      if (headerRelay == null) {
        break missingId;
      }

      id = R.id.okImg;
      AppCompatImageView okImg = ViewBindings.findChildViewById(rootView, id);
      if (okImg == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of an ID lookup, so it never triggers a missing-ID
      // break; a root that is not a RelativeLayout throws ClassCastException here, after the first
      // five lookups.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.postDetailUsername;
      AppCompatTextView postDetailUsername = ViewBindings.findChildViewById(rootView, id);
      if (postDetailUsername == null) {
        break missingId;
      }

      id = R.id.profileImg;
      AppCompatImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      // Resource IDs keep underscores and mixed case, such as progress_bar_Relay, while fields use
      // camel case, so search the XML by these IDs.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_Relay;
      RelativeLayout progressBarRelay = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRelay == null) {
        break missingId;
      }

      id = R.id.txtChangeImg;
      AppCompatTextView txtChangeImg = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeImg == null) {
        break missingId;
      }

      id = R.id.userNameEdtTxt;
      AppCompatEditText userNameEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdtTxt == null) {
        break missingId;
      }

      return new ActivityEditProfileBinding((RelativeLayout) rootView, backBtn, bioEdtTxt,
          fullNameEdtTxt, headerRelay, okImg, parent, postDetailUsername, profileImg, progressBar,
          progressBarRelay, txtChangeImg, userNameEdtTxt);
    }
    // Runs only after a break; the resource name gives the full package:type/entry form of the
    // failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
