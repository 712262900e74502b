/*
 * Binds the layout_full_experience layout, whose RelativeLayout root holds six required children:
 * two text views, two image views and two buttons. Callers either inflate the layout through one
 * of the two inflate overloads or pass an existing root to bind. Every path ends in bind, which
 * resolves the six IDs in declaration order and hands them to the private constructor. The
 * resulting object exposes each child as a public final field and the root through getRoot, so one
 * instance serves one inflated view tree.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrerio.us.legacy.R;

public final class LayoutFullExperienceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView exploreWannaBtn;

    @NonNull
    public final AppCompatImageView ivCloseFullExperience;

    @NonNull
    public final AppCompatButton loginBtnFull;

    @NonNull
    public final AppCompatImageView signInButton;

    @NonNull
    public final AppCompatButton signUpBtnFull;

    @NonNull
    public final AppCompatTextView tvTitleFullExperience;

    /**
     * Private, so instances come only from bind, which reaches this constructor only after all six
     * lookups have returned a view.
     */
    private LayoutFullExperienceBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView exploreWannaBtn,
            @NonNull AppCompatImageView ivCloseFullExperience,
            @NonNull AppCompatButton loginBtnFull,
            @NonNull AppCompatImageView signInButton,
            @NonNull AppCompatButton signUpBtnFull,
            @NonNull AppCompatTextView tvTitleFullExperience) {
        this.rootView = rootView;
        this.exploreWannaBtn = exploreWannaBtn;
        this.ivCloseFullExperience = ivCloseFullExperience;
        this.loginBtnFull = loginBtnFull;
        this.signInButton = signInButton;
        this.signUpBtnFull = signUpBtnFull;
        this.tvTitleFullExperience = tvTitleFullExperience;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFullExperienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFullExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached, with parent used only to build layout params; the attach
        // flag is handled by the addView call below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_full_experience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFullExperienceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.exploreWannaBtn;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment; a view with this ID but a different class fails with ClassCastException
            // instead of reaching the missing-ID path.
            AppCompatTextView exploreWannaBtn = ViewBindings.findChildViewById(rootView, id);
            if (exploreWannaBtn == null) {
                break missingId;
            }

            id = R.id.ivCloseFullExperience;
            AppCompatImageView ivCloseFullExperience = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseFullExperience == null) {
                break missingId;
            }

            id = R.id.loginBtnFull;
            AppCompatButton loginBtnFull = ViewBindings.findChildViewById(rootView, id);
            if (loginBtnFull == null) {
                break missingId;
            }

            // The ID in the layout is snake_case while the field and local are camelCase; renaming
            // the ID in the layout changes this constant, not the field.
            id = R.id.sign_in_button;
            AppCompatImageView signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R.id.signUpBtnFull;
            AppCompatButton signUpBtnFull = ViewBindings.findChildViewById(rootView, id);
            if (signUpBtnFull == null) {
                break missingId;
            }

            id = R.id.tvTitleFullExperience;
            AppCompatTextView tvTitleFullExperience = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleFullExperience == null) {
                break missingId;
            }

            // The cast needs the root to be a RelativeLayout; any other root type throws
            // ClassCastException here, after all lookups have succeeded.
            return new LayoutFullExperienceBinding((RelativeLayout) rootView, exploreWannaBtn,
                    ivCloseFullExperience, loginBtnFull, signInButton, signUpBtnFull, tvTitleFullExperience);
        }
        // Example: if only tvTitleFullExperience is absent, id still holds
        // R.id.tvTitleFullExperience, and getResourceName yields a name of the form
        // package:id/tvTitleFullExperience, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
