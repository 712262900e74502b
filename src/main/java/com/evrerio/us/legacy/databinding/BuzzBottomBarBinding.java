/*
 * Binds the buzz_bottom_bar layout, whose root is a LinearLayout holding five image views and
 * three text views. inflate builds the tree from R.layout.buzz_bottom_bar and passes its root to
 * bind. bind looks up the eight views in a fixed order and builds the instance only when all of
 * them are present. BuzzContentBinding.bind also calls this bind on the view it finds under
 * bottomBarBuzz, so a failure here surfaces from that outer bind carrying this layout's missing
 * ID.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrerio.us.legacy.R;

public final class BuzzBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buzzDivider;

  @NonNull
  public final AppCompatImageView commentBuzz;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgUnLike;

  @NonNull
  public final AppCompatImageView shareBuzz;

  @NonNull
  public final AppCompatTextView tvCommentCount;

  @NonNull
  public final AppCompatTextView tvLikeCount;

  @NonNull
  public final AppCompatTextView tvUnLikeCount;

  /**
   * Private; reached only from bind, after all eight lookups have returned non-null views.
   */
  private BuzzBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buzzDivider, @NonNull AppCompatImageView commentBuzz,
      @NonNull AppCompatImageView imgLike, @NonNull AppCompatImageView imgUnLike,
      @NonNull AppCompatImageView shareBuzz, @NonNull AppCompatTextView tvCommentCount,
      @NonNull AppCompatTextView tvLikeCount, @NonNull AppCompatTextView tvUnLikeCount) {
    this.rootView = rootView;
    this.buzzDivider = buzzDivider;
    this.commentBuzz = commentBuzz;
    this.imgLike = imgLike;
    this.imgUnLike = imgUnLike;
    this.shareBuzz = shareBuzz;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvUnLikeCount = tvUnLikeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the returned view the layout's LinearLayout root rather than the parent, so the
    // cast in bind holds; parent only supplies layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.buzz_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzBottomBarBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the error path after it can read which lookup was the
    // last one attempted.
    int id;
    missingId: {
      // Each lookup sets id first, so when its null check breaks out, id names exactly that view.
      id = R.id.buzzDivider;
      AppCompatImageView buzzDivider = ViewBindings.findChildViewById(rootView, id);
      if (buzzDivider == null) {
        break missingId;
      }

      id = R.id.commentBuzz;
      AppCompatImageView commentBuzz = ViewBindings.findChildViewById(rootView, id);
      if (commentBuzz == null) {
        break missingId;
      }

      id = R.id.imgLike;
      AppCompatImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.imgUnLike;
      AppCompatImageView imgUnLike = ViewBindings.findChildViewById(rootView, id);
      if (imgUnLike == null) {
        break missingId;
      }

      id = R.id.shareBuzz;
      AppCompatImageView shareBuzz = ViewBindings.findChildViewById(rootView, id);
      if (shareBuzz == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      AppCompatTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      // Example: if only tvLikeCount is missing, the six lookups before it succeed, id stays
      // R.id.tvLikeCount, and tvUnLikeCount is never checked.
      id = R.id.tvLikeCount;
      AppCompatTextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvUnLikeCount;
      AppCompatTextView tvUnLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLikeCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so any other root type throws ClassCastException
      // even after all eight lookups succeed.
      return new BuzzBottomBarBinding((LinearLayout) rootView, buzzDivider, commentBuzz, imgLike,
          imgUnLike, shareBuzz, tvCommentCount, tvLikeCount, tvUnLikeCount);
    }
    // Reached only through a break; getResourceName converts the last id set into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
