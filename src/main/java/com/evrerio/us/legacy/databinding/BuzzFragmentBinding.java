/*
 * Binds the views of the buzz_fragment layout to typed public fields, rooted at a
 * ConstraintLayout. inflate creates the layout, attaches it by hand if asked, and hands it to
 * bind. bind can also be called on a view inflated elsewhere. bind resolves thirteen child ids one
 * after another and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException that carries the resource name of the first missing id.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrerio.us.legacy.R;

public final class BuzzFragmentBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to ConstraintLayout, so a layout with
   * another root class cannot be bound here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBuzzTabBar;

  @NonNull
  public final ConstraintLayout clEmptyReactions;

  @NonNull
  public final ConstraintLayout clReactionsBar;

  @NonNull
  public final AppCompatImageView imgEyeBuzz;

  @NonNull
  public final AppCompatTextView tvCommentsBuzz;

  @NonNull
  public final AppCompatTextView tvDislikes;

  @NonNull
  public final AppCompatTextView tvEmptyComment;

  /**
   * Typed as TextView rather than AppCompatTextView, so the lookup accepts any TextView subclass
   * under this id.
   */
  @NonNull
  public final TextView tvFeedBuzz;

  @NonNull
  public final AppCompatTextView tvLikes;

  @NonNull
  public final AppCompatTextView tvNoReactions;

  @NonNull
  public final TextView tvReactionsBuzz;

  /**
   * Typed as a plain View, so any kind of view carrying this id satisfies bind.
   */
  @NonNull
  public final View viewFeedBuzz;

  @NonNull
  public final View viewHorizontalBuzz;

  private BuzzFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBuzzTabBar, @NonNull ConstraintLayout clEmptyReactions,
      @NonNull ConstraintLayout clReactionsBar, @NonNull AppCompatImageView imgEyeBuzz,
      @NonNull AppCompatTextView tvCommentsBuzz, @NonNull AppCompatTextView tvDislikes,
      @NonNull AppCompatTextView tvEmptyComment, @NonNull TextView tvFeedBuzz,
      @NonNull AppCompatTextView tvLikes, @NonNull AppCompatTextView tvNoReactions,
      @NonNull TextView tvReactionsBuzz, @NonNull View viewFeedBuzz,
      @NonNull View viewHorizontalBuzz) {
    this.rootView = rootView;
    this.clBuzzTabBar = clBuzzTabBar;
    this.clEmptyReactions = clEmptyReactions;
    this.clReactionsBar = clReactionsBar;
    this.imgEyeBuzz = imgEyeBuzz;
    this.tvCommentsBuzz = tvCommentsBuzz;
    this.tvDislikes = tvDislikes;
    this.tvEmptyComment = tvEmptyComment;
    this.tvFeedBuzz = tvFeedBuzz;
    this.tvLikes = tvLikes;
    this.tvNoReactions = tvNoReactions;
    this.tvReactionsBuzz = tvReactionsBuzz;
    this.viewFeedBuzz = viewFeedBuzz;
    this.viewHorizontalBuzz = viewHorizontalBuzz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the binding with its root still detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the inflater returns the new view instead of parent. When
    // attachToParent is true, addView runs on parent, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.buzz_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null, id is left naming that
    // view. Lookups after the failing one are never run.
    missingId: {
      id = R.id.clBuzzTabBar;
      // Matches among the descendants of rootView only. The result is null when no view has the
      // id, while a view of the wrong class throws a ClassCastException at the assignment.
      ConstraintLayout clBuzzTabBar = ViewBindings.findChildViewById(rootView, id);
      if (clBuzzTabBar == null) {
        break missingId;
      }

      id = R.id.clEmptyReactions;
      ConstraintLayout clEmptyReactions = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyReactions == null) {
        break missingId;
      }

      id = R.id.clReactionsBar;
      ConstraintLayout clReactionsBar = ViewBindings.findChildViewById(rootView, id);
      if (clReactionsBar == null) {
        break missingId;
      }

      id = R.id.imgEyeBuzz;
      AppCompatImageView imgEyeBuzz = ViewBindings.findChildViewById(rootView, id);
      if (imgEyeBuzz == null) {
        break missingId;
      }

      id = R.id.tvCommentsBuzz;
      AppCompatTextView tvCommentsBuzz = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsBuzz == null) {
        break missingId;
      }

      id = R.id.tvDislikes;
      AppCompatTextView tvDislikes = ViewBindings.findChildViewById(rootView, id);
      if (tvDislikes == null) {
        break missingId;
      }

      id = R.id.tvEmptyComment;
      AppCompatTextView tvEmptyComment = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyComment == null) {
        break missingId;
      }

      id = R.id.tvFeedBuzz;
      TextView tvFeedBuzz = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBuzz == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      AppCompatTextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvNoReactions;
      AppCompatTextView tvNoReactions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReactions == null) {
        break missingId;
      }

      id = R.id.tvReactionsBuzz;
      TextView tvReactionsBuzz = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionsBuzz == null) {
        break missingId;
      }

      id = R.id.viewFeedBuzz;
      // Any view class is accepted here because the field is a plain View, so only the absence of
      // the id can fail this step.
      View viewFeedBuzz = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedBuzz == null) {
        break missingId;
      }

      id = R.id.viewHorizontalBuzz;
      View viewHorizontalBuzz = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalBuzz == null) {
        break missingId;
      }

      // Reached only when all thirteen ids resolved. The views are passed in the same order as the
      // constructor's parameters.
      return new BuzzFragmentBinding((ConstraintLayout) rootView, clBuzzTabBar, clEmptyReactions,
          clReactionsBar, imgEyeBuzz, tvCommentsBuzz, tvDislikes, tvEmptyComment, tvFeedBuzz,
          tvLikes, tvNoReactions, tvReactionsBuzz, viewFeedBuzz, viewHorizontalBuzz);
    }
    // Turns the failing int id into its full resource name for the message. For example, a layout
    // without tvLikes reports a name ending in id/tvLikes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
