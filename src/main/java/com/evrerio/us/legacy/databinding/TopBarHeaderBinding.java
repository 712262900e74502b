/*
 * Gives typed access to the root ConstraintLayout of the top_bar_header layout and to three image
 * views and one text view inside it. The inflate overloads inflate the layout and hand the root to
 * bind; bind resolves the four ids in order and builds the instance, or throws naming the first id
 * it cannot find.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrerio.us.legacy.R;

public final class TopBarHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtnTopHeader;

  @NonNull
  public final AppCompatImageView deleteBetDetail;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final AppCompatTextView titleTopBar;

  /**
   * Private, so only bind creates instances. The three image views share a type, so swapping their
   * order here against the call in bind would still compile.
   */
  private TopBarHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtnTopHeader, @NonNull AppCompatImageView deleteBetDetail,
      @NonNull AppCompatImageView shareImage, @NonNull AppCompatTextView titleTopBar) {
    this.rootView = rootView;
    this.backBtnTopHeader = backBtnTopHeader;
    this.deleteBetDetail = deleteBetDetail;
    this.shareImage = shareImage;
    this.titleTopBar = titleTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes take effect only once it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params that fit
    // parent.
    View root = inflater.inflate(R.layout.top_bar_header, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarHeaderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    // id is updated before each lookup, so if, say, shareImage is missing, the break leaves id at
    // R.id.shareImage and titleTopBar is never looked up.
    missingId: {
      id = R.id.backBtnTopHeader;
      AppCompatImageView backBtnTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (backBtnTopHeader == null) {
        break missingId;
      }

      id = R.id.deleteBetDetail;
      AppCompatImageView deleteBetDetail = ViewBindings.findChildViewById(rootView, id);
      if (deleteBetDetail == null) {
        break missingId;
      }

      id = R.id.shareImage;
      AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.titleTopBar;
      AppCompatTextView titleTopBar = ViewBindings.findChildViewById(rootView, id);
      if (titleTopBar == null) {
        break missingId;
      }

      // Besides the missing-id error below, this cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new TopBarHeaderBinding((ConstraintLayout) rootView, backBtnTopHeader,
          deleteBetDetail, shareImage, titleTopBar);
    }
    // getResourceName turns the leftover numeric id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
