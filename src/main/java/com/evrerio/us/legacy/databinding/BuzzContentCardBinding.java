/*
 * Gives typed, non-null access to the views of the buzz_content_card layout. A caller can inflate
 * the layout through inflate, which passes the new view on to bind, or can pass an already
 * inflated view straight to bind. bind looks up each required child by id and wraps the poll
 * sub-view in its own BuzzPollBinding. It stores the results in public final fields and keeps the
 * layout root for getRoot. If a view is missing, binding stops with a NullPointerException that
 * names the first id not found.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.evrerio.us.legacy.R;

public final class BuzzContentCardBinding implements ViewBinding {
  /**
   * Root of the bound layout and the value getRoot returns. bind casts the view it is given to
   * ConstraintLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImg;

  @NonNull
  public final MaterialCardView cardLink;

  @NonNull
  public final ConstraintLayout clLink;

  @NonNull
  public final AppCompatImageView imgBuzz;

  @NonNull
  public final AppCompatImageView imgBuzzTall;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  /**
   * Not a View but a nested binding over the sub-layout found under R.id.pollBuzz. The poll's own
   * views are reached through its fields.
   */
  @NonNull
  public final BuzzPollBinding pollBuzz;

  @NonNull
  public final ProgressBar progressBuzz;

  @NonNull
  public final AppCompatTextView tvLink;

  @NonNull
  public final AppCompatTextView tvLinkDescription;

  @NonNull
  public final AppCompatTextView tvTextBuzz;

  @NonNull
  public final YouTubePlayerView videoBuzz;

  private BuzzContentCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardImg,
      @NonNull MaterialCardView cardLink, @NonNull ConstraintLayout clLink,
      @NonNull AppCompatImageView imgBuzz, @NonNull AppCompatImageView imgBuzzTall,
      @NonNull AppCompatImageView imgThumbnail, @NonNull BuzzPollBinding pollBuzz,
      @NonNull ProgressBar progressBuzz, @NonNull AppCompatTextView tvLink,
      @NonNull AppCompatTextView tvLinkDescription, @NonNull AppCompatTextView tvTextBuzz,
      @NonNull YouTubePlayerView videoBuzz) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.cardLink = cardLink;
    this.clLink = clLink;
    this.imgBuzz = imgBuzz;
    this.imgBuzzTall = imgBuzzTall;
    this.imgThumbnail = imgThumbnail;
    this.pollBuzz = pollBuzz;
    this.progressBuzz = progressBuzz;
    this.tvLink = tvLink;
    this.tvLinkDescription = tvLinkDescription;
    this.tvTextBuzz = tvTextBuzz;
    this.videoBuzz = videoBuzz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the new view rather than the
    // parent, and bind needs that view. A given parent still supplies layout params. The view is
    // added by hand afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.buzz_content_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzContentCardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The lookups run in a fixed order and the first null one breaks out, so only one id is ever
    // reported. For example, if cardImg is present and cardLink is absent, id still holds
    // R.id.cardLink at the break.
    missingId: {
      id = R.id.cardImg;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id. A view of an unexpected class fails at this assignment with a
      // ClassCastException instead.
      CardView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.cardLink;
      MaterialCardView cardLink = ViewBindings.findChildViewById(rootView, id);
      if (cardLink == null) {
        break missingId;
      }

      id = R.id.clLink;
      ConstraintLayout clLink = ViewBindings.findChildViewById(rootView, id);
      if (clLink == null) {
        break missingId;
      }

      id = R.id.imgBuzz;
      AppCompatImageView imgBuzz = ViewBindings.findChildViewById(rootView, id);
      if (imgBuzz == null) {
        break missingId;
      }

      id = R.id.imgBuzzTall;
      AppCompatImageView imgBuzzTall = ViewBindings.findChildViewById(rootView, id);
      if (imgBuzzTall == null) {
        break missingId;
      }

      id = R.id.imgThumbnail;
      AppCompatImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.pollBuzz;
      // Looked up as a plain View because it is handed to BuzzPollBinding rather than stored
      // directly.
      View pollBuzz = ViewBindings.findChildViewById(rootView, id);
      if (pollBuzz == null) {
        break missingId;
      }
      // BuzzPollBinding.bind checks the poll's own children and throws its own
      // NullPointerException, for example naming rvPoll. That happens before progressBuzz and the
      // later ids are looked up.
      BuzzPollBinding binding_pollBuzz = BuzzPollBinding.bind(pollBuzz);

      id = R.id.progressBuzz;
      ProgressBar progressBuzz = ViewBindings.findChildViewById(rootView, id);
      if (progressBuzz == null) {
        break missingId;
      }

      id = R.id.tvLink;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvLinkDescription;
      AppCompatTextView tvLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkDescription == null) {
        break missingId;
      }

      id = R.id.tvTextBuzz;
      AppCompatTextView tvTextBuzz = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBuzz == null) {
        break missingId;
      }

      id = R.id.videoBuzz;
      YouTubePlayerView videoBuzz = ViewBindings.findChildViewById(rootView, id);
      if (videoBuzz == null) {
        break missingId;
      }

      // Reached only when all twelve lookups above returned a view.
      return new BuzzContentCardBinding((ConstraintLayout) rootView, cardImg, cardLink, clLink,
          imgBuzz, imgBuzzTall, imgThumbnail, binding_pollBuzz, progressBuzz, tvLink,
          tvLinkDescription, tvTextBuzz, videoBuzz);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message ends
    // in something like id/cardLink rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
