/*
 * Binds the three views of the buzz_poll layout, a RecyclerView and two text views under a
 * ConstraintLayout root. The layout can be inflated through inflate, or an existing view can be
 * passed to bind. BuzzContentCardBinding.bind calls this bind on its pollBuzz sub-view. bind
 * returns the binding only when all three ids are found. Otherwise it throws a
 * NullPointerException naming the first id missing.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrerio.us.legacy.R;

public final class BuzzPollBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so the poll sub-view
   * must have that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPoll;

  @NonNull
  public final AppCompatTextView tvPollEta;

  @NonNull
  public final AppCompatTextView tvVotesPoll;

  private BuzzPollBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvPoll,
      @NonNull AppCompatTextView tvPollEta, @NonNull AppCompatTextView tvVotesPoll) {
    this.rootView = rootView;
    this.rvPoll = rvPoll;
    this.tvPollEta = tvPollEta;
    this.tvVotesPoll = tvVotesPoll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflated view is returned rather than parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.buzz_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzPollBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The lookups run in the order rvPoll, tvPollEta, tvVotesPoll. The first one that is absent is
    // the one reported.
    missingId: {
      id = R.id.rvPoll;
      RecyclerView rvPoll = ViewBindings.findChildViewById(rootView, id);
      if (rvPoll == null) {
        break missingId;
      }

      id = R.id.tvPollEta;
      AppCompatTextView tvPollEta = ViewBindings.findChildViewById(rootView, id);
      if (tvPollEta == null) {
        break missingId;
      }

      id = R.id.tvVotesPoll;
      AppCompatTextView tvVotesPoll = ViewBindings.findChildViewById(rootView, id);
      if (tvVotesPoll == null) {
        break missingId;
      }

      // When this bind is called from BuzzContentCardBinding, a throw on the lines below stops
      // that outer bind as well.
      return new BuzzPollBinding((ConstraintLayout) rootView, rvPoll, tvPollEta, tvVotesPoll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
