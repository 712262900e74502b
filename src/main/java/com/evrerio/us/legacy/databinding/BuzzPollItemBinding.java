/*
 * Binds the views of the buzz_poll_item layout, which holds two SeekBars and three text views
 * under a ConstraintLayout root. inflate creates the layout and hands its root to bind, and bind
 * can also be called on a view that already exists. bind resolves five ids in a fixed order and
 * returns a binding only when each one is present. If one is absent, bind throws a
 * NullPointerException with the resource name of the first id missing.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrerio.us.legacy.R;

public final class BuzzPollItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so an item view of another
   * class cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both SeekBar fields are separate views with their own ids. bind requires each one, so a layout
   * that carries only one of them fails to bind.
   */
  @NonNull
  public final SeekBar pollSeek;

  @NonNull
  public final SeekBar pollSeekSettled;

  @NonNull
  public final AppCompatTextView tvPollOption;

  @NonNull
  public final AppCompatTextView tvPollPercentage;

  @NonNull
  public final AppCompatTextView tvPollResume;

  private BuzzPollItemBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar pollSeek,
      @NonNull SeekBar pollSeekSettled, @NonNull AppCompatTextView tvPollOption,
      @NonNull AppCompatTextView tvPollPercentage, @NonNull AppCompatTextView tvPollResume) {
    this.rootView = rootView;
    this.pollSeek = pollSeek;
    this.pollSeekSettled = pollSeekSettled;
    this.tvPollOption = tvPollOption;
    this.tvPollPercentage = tvPollPercentage;
    this.tvPollResume = tvPollResume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzPollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzPollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new view because attach is false, and the view is added to parent
    // afterwards only on request. parent may be null only while attachToParent is false.
    View root = inflater.inflate(R.layout.buzz_poll_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzPollItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The block is left at the first null lookup, so id names exactly that view. For example, if
    // pollSeek and pollSeekSettled exist but tvPollOption does not, the error names tvPollOption.
    missingId: {
      id = R.id.pollSeek;
      // Looks among the descendants of rootView, not rootView itself. A match of a class other
      // than SeekBar throws a ClassCastException here rather than returning null.
      SeekBar pollSeek = ViewBindings.findChildViewById(rootView, id);
      if (pollSeek == null) {
        break missingId;
      }

      id = R.id.pollSeekSettled;
      SeekBar pollSeekSettled = ViewBindings.findChildViewById(rootView, id);
      if (pollSeekSettled == null) {
        break missingId;
      }

      id = R.id.tvPollOption;
      AppCompatTextView tvPollOption = ViewBindings.findChildViewById(rootView, id);
      if (tvPollOption == null) {
        break missingId;
      }

      id = R.id.tvPollPercentage;
      AppCompatTextView tvPollPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPollPercentage == null) {
        break missingId;
      }

      id = R.id.tvPollResume;
      AppCompatTextView tvPollResume = ViewBindings.findChildViewById(rootView, id);
      if (tvPollResume == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view.
      return new BuzzPollItemBinding((ConstraintLayout) rootView, pollSeek, pollSeekSettled,
          tvPollOption, tvPollPercentage, tvPollResume);
    }
    // Converts the int id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
