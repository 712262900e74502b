/*
 * Binds the views of the buzz_info_dialog layout, whose root is a CardView, to typed public
 * fields. inflate creates the view hierarchy and passes its root to bind. bind finds seven
 * required children by id in a fixed order. On the first child it cannot find, bind throws a
 * NullPointerException with that id's resource name. Otherwise it returns a binding whose getRoot
 * gives back the CardView.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrerio.us.legacy.R;

public final class BuzzInfoDialogBinding implements ViewBinding {
  /**
   * Root of this layout, typed CardView. bind casts the view passed to it, so a root of another
   * class fails with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Held as a ConstraintLayout, so the view found under this id must be a ConstraintLayout or a
   * subclass of it.
   */
  @NonNull
  public final ConstraintLayout btnLetsGo;

  @NonNull
  public final AppCompatImageView collapseInfoBuzz;

  @NonNull
  public final AppCompatImageView imgEbookBuzz;

  @NonNull
  public final AppCompatTextView tvDescriptionBuzz;

  @NonNull
  public final AppCompatTextView tvLetsGo;

  @NonNull
  public final AppCompatTextView tvWelcomeBuzz;

  @NonNull
  public final View viewGray;

  private BuzzInfoDialogBinding(@NonNull CardView rootView, @NonNull ConstraintLayout btnLetsGo,
      @NonNull AppCompatImageView collapseInfoBuzz, @NonNull AppCompatImageView imgEbookBuzz,
      @NonNull AppCompatTextView tvDescriptionBuzz, @NonNull AppCompatTextView tvLetsGo,
      @NonNull AppCompatTextView tvWelcomeBuzz, @NonNull View viewGray) {
    this.rootView = rootView;
    this.btnLetsGo = btnLetsGo;
    this.collapseInfoBuzz = collapseInfoBuzz;
    this.imgEbookBuzz = imgEbookBuzz;
    this.tvDescriptionBuzz = tvDescriptionBuzz;
    this.tvLetsGo = tvLetsGo;
    this.tvWelcomeBuzz = tvWelcomeBuzz;
    this.viewGray = viewGray;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated view, which bind needs,
    // rather than parent. parent must be non-null when attachToParent is true, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.buzz_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzInfoDialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id. For
    // example, if btnLetsGo and collapseInfoBuzz exist but imgEbookBuzz does not, the error names
    // imgEbookBuzz.
    missingId: {
      id = R.id.btnLetsGo;
      // Searches below rootView rather than rootView itself, and returns null if no descendant has
      // this id.
      ConstraintLayout btnLetsGo = ViewBindings.findChildViewById(rootView, id);
      if (btnLetsGo == null) {
        break missingId;
      }

      id = R.id.collapseInfoBuzz;
      AppCompatImageView collapseInfoBuzz = ViewBindings.findChildViewById(rootView, id);
      if (collapseInfoBuzz == null) {
        break missingId;
      }

      id = R.id.imgEbookBuzz;
      AppCompatImageView imgEbookBuzz = ViewBindings.findChildViewById(rootView, id);
      if (imgEbookBuzz == null) {
        break missingId;
      }

      id = R.id.tvDescriptionBuzz;
      AppCompatTextView tvDescriptionBuzz = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionBuzz == null) {
        break missingId;
      }

      id = R.id.tvLetsGo;
      AppCompatTextView tvLetsGo = ViewBindings.findChildViewById(rootView, id);
      if (tvLetsGo == null) {
        break missingId;
      }

      id = R.id.tvWelcomeBuzz;
      AppCompatTextView tvWelcomeBuzz = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeBuzz == null) {
        break missingId;
      }

      id = R.id.viewGray;
      View viewGray = ViewBindings.findChildViewById(rootView, id);
      if (viewGray == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed.
      return new BuzzInfoDialogBinding((CardView) rootView, btnLetsGo, collapseInfoBuzz,
          imgEbookBuzz, tvDescriptionBuzz, tvLetsGo, tvWelcomeBuzz, viewGray);
    }
    // Builds the message from the resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
