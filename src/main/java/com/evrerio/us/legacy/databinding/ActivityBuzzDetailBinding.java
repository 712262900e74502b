/*
 * Builds a typed holder for the views of the activity_buzz_detail layout. inflate turns the layout
 * into a view tree and hands it to bind, which finds each required child by id once. bind then
 * passes them to the private constructor, which stores them in final fields. Every lookup must
 * succeed before an instance is made, so a returned binding has all its fields set, and callers
 * reach the views through these fields instead of searching by id again.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evrerio.us.legacy.R;

/**
 * Instances come only from bind, since the constructor is private; each field keeps the view found
 * at bind time and is never reassigned.
 */
public final class ActivityBuzzDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView addCommentBuzz;

  @NonNull
  public final AppBarLayout appBarBuzz;

  @NonNull
  public final CoordinatorLayout buzzCoordinatorLayout;

  @NonNull
  public final ComposeView chatBuzz;

  @NonNull
  public final RelativeLayout chatLayoutBuzz;

  @NonNull
  public final CollapsingToolbarLayout collapsingBuzz;

  @NonNull
  public final ComposeView fullImageDetail;

  @NonNull
  public final LinearLayout generalBuzzDetails;

  private ActivityBuzzDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView addCommentBuzz, @NonNull AppBarLayout appBarBuzz,
      @NonNull CoordinatorLayout buzzCoordinatorLayout, @NonNull ComposeView chatBuzz,
      @NonNull RelativeLayout chatLayoutBuzz, @NonNull CollapsingToolbarLayout collapsingBuzz,
      @NonNull ComposeView fullImageDetail, @NonNull LinearLayout generalBuzzDetails) {
    this.rootView = rootView;
    this.addCommentBuzz = addCommentBuzz;
    this.appBarBuzz = appBarBuzz;
    this.buzzCoordinatorLayout = buzzCoordinatorLayout;
    this.chatBuzz = chatBuzz;
    this.chatLayoutBuzz = chatLayoutBuzz;
    this.collapsingBuzz = collapsingBuzz;
    this.fullImageDetail = fullImageDetail;
    this.generalBuzzDetails = generalBuzzDetails;
  }

  /**
   * Narrows the interface's View return type to CoordinatorLayout, so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuzzDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given with attachToRoot false, so the inflater can build the root's layout
   * params from it without adding it. Adding happens by hand only when attachToParent is true, and
   * then parent must not be null.
   */
  @NonNull
  public static ActivityBuzzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buzz_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuzzDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.addCommentBuzz;
      ComposeView addCommentBuzz = ViewBindings.findChildViewById(rootView, id);
      if (addCommentBuzz == null) {
        break missingId;
      }

      id = R.id.appBarBuzz;
      AppBarLayout appBarBuzz = ViewBindings.findChildViewById(rootView, id);
      if (appBarBuzz == null) {
        break missingId;
      }

      // The root is itself this layout's coordinator, so it is taken by cast rather than by id
      // lookup. A root of any other class fails here with a ClassCastException.
      CoordinatorLayout buzzCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.chatBuzz;
      ComposeView chatBuzz = ViewBindings.findChildViewById(rootView, id);
      if (chatBuzz == null) {
        break missingId;
      }

      id = R.id.chatLayoutBuzz;
      RelativeLayout chatLayoutBuzz = ViewBindings.findChildViewById(rootView, id);
      if (chatLayoutBuzz == null) {
        break missingId;
      }

      id = R.id.collapsingBuzz;
      CollapsingToolbarLayout collapsingBuzz = ViewBindings.findChildViewById(rootView, id);
      if (collapsingBuzz == null) {
        break missingId;
      }

      id = R.id.fullImageDetail;
      ComposeView fullImageDetail = ViewBindings.findChildViewById(rootView, id);
      if (fullImageDetail == null) {
        break missingId;
      }

      id = R.id.generalBuzzDetails;
      LinearLayout generalBuzzDetails = ViewBindings.findChildViewById(rootView, id);
      if (generalBuzzDetails == null) {
        break missingId;
      }

      return new ActivityBuzzDetailBinding((CoordinatorLayout) rootView, addCommentBuzz,
          appBarBuzz, buzzCoordinatorLayout, chatBuzz, chatLayoutBuzz, collapsingBuzz,
          fullImageDetail, generalBuzzDetails);
    }
    // id still holds the lookup that failed. A layout lacking chatBuzz gets a message naming that
    // id in package:type/entry form, and views after it in the order above are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
