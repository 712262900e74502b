/*
 * Binds the buzz_content layout by composing three nested bindings. For each of bottomBarBuzz,
 * contentBuzz and topCreator, it finds the view by ID and then calls that layout's own bind on it.
 * A missing outer ID ends here with a NullPointerException naming it, while a view missing inside
 * a nested layout throws from that nested bind. The root must be a ConstraintLayout, and
 * BuzzCardBinding uses this class for its buzzCard child.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrerio.us.legacy.R;

public final class BuzzContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuzzBottomBarBinding bottomBarBuzz;

  @NonNull
  public final BuzzContentCardBinding contentBuzz;

  @NonNull
  public final BuzzTopCreatorBinding topCreator;

  private BuzzContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuzzBottomBarBinding bottomBarBuzz, @NonNull BuzzContentCardBinding contentBuzz,
      @NonNull BuzzTopCreatorBinding topCreator) {
    this.rootView = rootView;
    this.bottomBarBuzz = bottomBarBuzz;
    this.contentBuzz = contentBuzz;
    this.topCreator = topCreator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the returned view the layout's ConstraintLayout root, which bind casts; parent
    // only supplies layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.buzz_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomBarBuzz;
      View bottomBarBuzz = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBuzz == null) {
        break missingId;
      }
      // Bound right after its lookup, so BuzzBottomBarBinding's checks all run before contentBuzz
      // is looked up; failures surface in this sequence.
      BuzzBottomBarBinding binding_bottomBarBuzz = BuzzBottomBarBinding.bind(bottomBarBuzz);

      id = R.id.contentBuzz;
      View contentBuzz = ViewBindings.findChildViewById(rootView, id);
      if (contentBuzz == null) {
        break missingId;
      }
      BuzzContentCardBinding binding_contentBuzz = BuzzContentCardBinding.bind(contentBuzz);

      id = R.id.topCreator;
      View topCreator = ViewBindings.findChildViewById(rootView, id);
      if (topCreator == null) {
        break missingId;
      }
      BuzzTopCreatorBinding binding_topCreator = BuzzTopCreatorBinding.bind(topCreator);

      // rootView is cast to ConstraintLayout only here, after all three nested binds have
      // succeeded.
      return new BuzzContentBinding((ConstraintLayout) rootView, binding_bottomBarBuzz,
          binding_contentBuzz, binding_topCreator);
    }
    // id covers only the three outer lookups; nested binds throw on their own and never reach this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
