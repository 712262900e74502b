/*
 * Binds the buzz_card layout, a CardView whose one required child is found by the buzzCard ID and
 * then bound as a BuzzContentBinding. The nested bind does its own lookups, so a view missing
 * inside the content layout makes BuzzContentBinding.bind throw with that inner ID before this
 * class reaches its own error path.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrerio.us.legacy.R;

public final class BuzzCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A nested binding rather than a plain view; the content's views are reached through its fields,
   * for example buzzCard.bottomBarBuzz.
   */
  @NonNull
  public final BuzzContentBinding buzzCard;

  private BuzzCardBinding(@NonNull CardView rootView, @NonNull BuzzContentBinding buzzCard) {
    this.rootView = rootView;
    this.buzzCard = buzzCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buzz_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buzzCard;
      View buzzCard = ViewBindings.findChildViewById(rootView, id);
      if (buzzCard == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding, so it must be a ConstraintLayout or
      // the cast inside BuzzContentBinding.bind fails.
      BuzzContentBinding binding_buzzCard = BuzzContentBinding.bind(buzzCard);

      return new BuzzCardBinding((CardView) rootView, binding_buzzCard);
    }
    // Only a missing buzzCard view gets here; failures inside the nested bind throw from there
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
