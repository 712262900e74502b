/*
 * Binds the activity_full_youtube layout, whose only required child is a fragment container.
 * inflate leads to bind, which checks for that child, casts the root to ConstraintLayout and
 * builds the binding; if the child is missing, a NullPointerException names its ID.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrerio.us.legacy.R;

public final class ActivityFullYoutubeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentYoutube;

  private ActivityFullYoutubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentYoutube) {
    this.rootView = rootView;
    this.fragmentYoutube = fragmentYoutube;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true, parent must be non-null before
    // addView runs.
    View root = inflater.inflate(R.layout.activity_full_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullYoutubeBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out and reports its ID.
    int id;
    missingId: {
      id = R.id.fragmentYoutube;
      FragmentContainerView fragmentYoutube = ViewBindings.findChildViewById(rootView, id);
      if (fragmentYoutube == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ActivityFullYoutubeBinding((ConstraintLayout) rootView, fragmentYoutube);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Gives the full package:type/entry name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
