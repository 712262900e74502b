/*
 * Binds the layout_img_buzz layout: a ConstraintLayout root with two image views and an included
 * bottom bar, which is exposed as its own BuzzBottomBarBinding rather than as a plain view. bind
 * finds the bar first and wraps it, then finds the two images, and throws naming the first missing
 * ID.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrerio.us.legacy.R;

public final class LayoutImgBuzzBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a binding, not a View, because bind wraps the found view before storing it.
     */
    @NonNull
    public final BuzzBottomBarBinding bottomBarBuzzDialog;

    @NonNull
    public final AppCompatImageView closeBtnImgBuzz;

    @NonNull
    public final AppCompatImageView imgBuzzDialog;

    private LayoutImgBuzzBinding(@NonNull ConstraintLayout rootView, @NonNull BuzzBottomBarBinding bottomBarBuzzDialog,
            @NonNull AppCompatImageView closeBtnImgBuzz, @NonNull AppCompatImageView imgBuzzDialog) {
        this.rootView = rootView;
        this.bottomBarBuzzDialog = bottomBarBuzzDialog;
        this.closeBtnImgBuzz = closeBtnImgBuzz;
        this.imgBuzzDialog = imgBuzzDialog;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImgBuzzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImgBuzzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation is always detached; when attachToParent is true the root is added to parent
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_img_buzz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImgBuzzBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottomBarBuzzDialog;
            View bottomBarBuzzDialog = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarBuzzDialog == null) {
                break missingId;
            }
            // The wrap happens right after the bar is found and before the other lookups, so any
            // exception it raises surfaces before the two image views are looked up.
            BuzzBottomBarBinding binding_bottomBarBuzzDialog = BuzzBottomBarBinding.bind(bottomBarBuzzDialog);

            id = R.id.closeBtnImgBuzz;
            AppCompatImageView closeBtnImgBuzz = ViewBindings.findChildViewById(rootView, id);
            if (closeBtnImgBuzz == null) {
                break missingId;
            }

            id = R.id.imgBuzzDialog;
            AppCompatImageView imgBuzzDialog = ViewBindings.findChildViewById(rootView, id);
            if (imgBuzzDialog == null) {
                break missingId;
            }

            return new LayoutImgBuzzBinding((ConstraintLayout) rootView, binding_bottomBarBuzzDialog, closeBtnImgBuzz,
                    imgBuzzDialog);
        }
        // This line is reached only through a break; id holds the last ID assigned, which is the
        // one whose lookup returned null, e.g. R.id.closeBtnImgBuzz if only the close button is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
