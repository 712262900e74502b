/*
 * Binds the views of the buzz_top_creator layout, an ImageView and two text views under a
 * ConstraintLayout root. inflate creates the layout and passes it to bind, and bind can also take
 * an existing view. bind looks up each of the three ids in turn and returns the binding only when
 * all are present. Otherwise it throws a NullPointerException that names the first id it could not
 * find.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrerio.us.legacy.R;

public final class BuzzTopCreatorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root of another
   * class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain ImageView rather than AppCompatImageView, so any ImageView subclass under
   * this id is accepted.
   */
  @NonNull
  public final ImageView imgUserCreator;

  @NonNull
  public final AppCompatTextView tvEtaBuzz;

  @NonNull
  public final AppCompatTextView tvNameCreator;

  private BuzzTopCreatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgUserCreator, @NonNull AppCompatTextView tvEtaBuzz,
      @NonNull AppCompatTextView tvNameCreator) {
    this.rootView = rootView;
    this.imgUserCreator = imgUserCreator;
    this.tvEtaBuzz = tvEtaBuzz;
    this.tvNameCreator = tvNameCreator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzTopCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzTopCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call yields the new view instead of parent. When attachToParent is
    // true, parent is then required to be non-null for addView.
    View root = inflater.inflate(R.layout.buzz_top_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzTopCreatorBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups go in the order imgUserCreator, tvEtaBuzz, tvNameCreator. If, say, tvEtaBuzz is
    // missing, id still holds it at the break and tvNameCreator is never looked up.
    missingId: {
      id = R.id.imgUserCreator;
      ImageView imgUserCreator = ViewBindings.findChildViewById(rootView, id);
      if (imgUserCreator == null) {
        break missingId;
      }

      id = R.id.tvEtaBuzz;
      AppCompatTextView tvEtaBuzz = ViewBindings.findChildViewById(rootView, id);
      if (tvEtaBuzz == null) {
        break missingId;
      }

      id = R.id.tvNameCreator;
      AppCompatTextView tvNameCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCreator == null) {
        break missingId;
      }

      return new BuzzTopCreatorBinding((ConstraintLayout) rootView, imgUserCreator, tvEtaBuzz,
          tvNameCreator);
    }
    // Reports the resource name of the id that ended the block, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
