/*
 * Binds the recover_password layout, whose RelativeLayout root must contain 25 identified
 * descendants: text inputs with their TextInputLayout wrappers, several text views, containers, a
 * card, a progress bar and two plain views. The public inflate overloads produce the root and pass
 * it to bind. bind looks up every ID in a fixed order and stops at the first one it does not find;
 * otherwise it passes all 25 views plus the root to the private constructor. The returned object
 * only holds references into the view tree; the views stay owned and laid out by their parents,
 * and nothing here changes their state.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrerio.us.legacy.R;

public final class RecoverPasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Public final references, one per required child, filled once by the constructor and never
     * reassigned; a missing child never yields a null field, because bind throws instead.
     */
    @NonNull
    public final ImageView WannaBtn;

    @NonNull
    public final ImageView backBtnRecovery;

    @NonNull
    public final TextView btnEnter;

    @NonNull
    public final CardView cardRecover;

    @NonNull
    public final TextInputEditText etConfirmPassword;

    @NonNull
    public final TextInputEditText etPasswordRecovery;

    /**
     * Declared as a plain EditText, so bind accepts any EditText subclass under this ID, whereas
     * the three other input fields require TextInputEditText.
     */
    @NonNull
    public final EditText etRecovery;

    @NonNull
    public final TextInputEditText etTemporalPassword;

    @NonNull
    public final TextView headerTxt;

    @NonNull
    public final TextInputLayout inputConfirm;

    @NonNull
    public final TextInputLayout inputEmailTemporal;

    @NonNull
    public final TextInputLayout inputPasswordRecovery;

    @NonNull
    public final TextInputLayout inputTemporalPassword;

    @NonNull
    public final LinearLayout llNewPassword;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout progressSignIn;

    @NonNull
    public final TextView ruleLowerCase;

    @NonNull
    public final TextView ruleMinimum;

    @NonNull
    public final TextView ruleNumber;

    @NonNull
    public final TextView ruleUppercase;

    @NonNull
    public final LinearLayout rulesPassword;

    @NonNull
    public final LinearLayout submitBtn;

    @NonNull
    public final TextView titleRecovery;

    /**
     * view3 and view4 are typed as View, so a widget of any class with these IDs passes the
     * assignment in bind.
     */
    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    /**
     * Takes the root and the 25 children in the same order as the fields; it is private, so the
     * only way to obtain an instance is through bind.
     */
    private RecoverPasswordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView WannaBtn,
            @NonNull ImageView backBtnRecovery, @NonNull TextView btnEnter, @NonNull CardView cardRecover,
            @NonNull TextInputEditText etConfirmPassword, @NonNull TextInputEditText etPasswordRecovery,
            @NonNull EditText etRecovery, @NonNull TextInputEditText etTemporalPassword, @NonNull TextView headerTxt,
            @NonNull TextInputLayout inputConfirm, @NonNull TextInputLayout inputEmailTemporal,
            @NonNull TextInputLayout inputPasswordRecovery, @NonNull TextInputLayout inputTemporalPassword,
            @NonNull LinearLayout llNewPassword, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout progressSignIn, @NonNull TextView ruleLowerCase, @NonNull TextView ruleMinimum,
            @NonNull TextView ruleNumber, @NonNull TextView ruleUppercase, @NonNull LinearLayout rulesPassword,
            @NonNull LinearLayout submitBtn, @NonNull TextView titleRecovery, @NonNull View view3,
            @NonNull View view4) {
        this.rootView = rootView;
        this.WannaBtn = WannaBtn;
        this.backBtnRecovery = backBtnRecovery;
        this.btnEnter = btnEnter;
        this.cardRecover = cardRecover;
        this.etConfirmPassword = etConfirmPassword;
        this.etPasswordRecovery = etPasswordRecovery;
        this.etRecovery = etRecovery;
        this.etTemporalPassword = etTemporalPassword;
        this.headerTxt = headerTxt;
        this.inputConfirm = inputConfirm;
        this.inputEmailTemporal = inputEmailTemporal;
        this.inputPasswordRecovery = inputPasswordRecovery;
        this.inputTemporalPassword = inputTemporalPassword;
        this.llNewPassword = llNewPassword;
        this.progressBar = progressBar;
        this.progressSignIn = progressSignIn;
        this.ruleLowerCase = ruleLowerCase;
        this.ruleMinimum = ruleMinimum;
        this.ruleNumber = ruleNumber;
        this.ruleUppercase = ruleUppercase;
        this.rulesPassword = rulesPassword;
        this.submitBtn = submitBtn;
        this.titleRecovery = titleRecovery;
        this.view3 = view3;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Covariant override returning RelativeLayout, which matches the cast performed in bind.
        return rootView;
    }

    @NonNull
    public static RecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root gets no parent and no layout
        // params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecoverPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // attaching; the addView call below then does the attaching, and it throws
        // NullPointerException if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.recover_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if bind throws, the root has already been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static RecoverPasswordBinding bind(@NonNull View rootView) {
        // id tracks the ID of the lookup in progress; it is declared outside the labelled block so
        // that the code after the block can read it.
        int id;
        // Each break leaves this labelled block early and skips the return, landing on the throw
        // below; the only normal exit is the return once all 25 lookups have succeeded.
        missingId: {
            id = R.id.WannaBtn;
            // findChildViewById returns null when no view under rootView has this ID; its generic
            // result is cast to ImageView on assignment, so a view of another class throws
            // ClassCastException instead of breaking.
            ImageView WannaBtn = ViewBindings.findChildViewById(rootView, id);
            if (WannaBtn == null) {
                break missingId;
            }

            id = R.id.backBtnRecovery;
            ImageView backBtnRecovery = ViewBindings.findChildViewById(rootView, id);
            if (backBtnRecovery == null) {
                break missingId;
            }

            id = R.id.btnEnter;
            TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
            if (btnEnter == null) {
                break missingId;
            }

            id = R.id.cardRecover;
            CardView cardRecover = ViewBindings.findChildViewById(rootView, id);
            if (cardRecover == null) {
                break missingId;
            }

            id = R.id.etConfirmPassword;
            TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.etPasswordRecovery;
            TextInputEditText etPasswordRecovery = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordRecovery == null) {
                break missingId;
            }

            // Example: if the layout lacks etRecovery, the seven lookups before it succeed and
            // this one returns null. The break then exits with id equal to R.id.etRecovery, and
            // the exception message ends with a resource name of the form package:id/etRecovery.
            id = R.id.etRecovery;
            EditText etRecovery = ViewBindings.findChildViewById(rootView, id);
            if (etRecovery == null) {
                break missingId;
            }

            id = R.id.etTemporalPassword;
            TextInputEditText etTemporalPassword = ViewBindings.findChildViewById(rootView, id);
            if (etTemporalPassword == null) {
                break missingId;
            }

            id = R.id.headerTxt;
            TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
            if (headerTxt == null) {
                break missingId;
            }

            id = R.id.inputConfirm;
            TextInputLayout inputConfirm = ViewBindings.findChildViewById(rootView, id);
            if (inputConfirm == null) {
                break missingId;
            }

            id = R.id.inputEmailTemporal;
            TextInputLayout inputEmailTemporal = ViewBindings.findChildViewById(rootView, id);
            if (inputEmailTemporal == null) {
                break missingId;
            }

            id = R.id.inputPasswordRecovery;
            TextInputLayout inputPasswordRecovery = ViewBindings.findChildViewById(rootView, id);
            if (inputPasswordRecovery == null) {
                break missingId;
            }

            id = R.id.inputTemporalPassword;
            TextInputLayout inputTemporalPassword = ViewBindings.findChildViewById(rootView, id);
            if (inputTemporalPassword == null) {
                break missingId;
            }

            id = R.id.llNewPassword;
            LinearLayout llNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (llNewPassword == null) {
                break missingId;
            }

            // The ID in the layout is progress_bar, while the field and local are named
            // progressBar.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // progressSignIn is a RelativeLayout, separate from the ProgressBar just found; both
            // are required.
            id = R.id.progressSignIn;
            RelativeLayout progressSignIn = ViewBindings.findChildViewById(rootView, id);
            if (progressSignIn == null) {
                break missingId;
            }

            id = R.id.ruleLowerCase;
            TextView ruleLowerCase = ViewBindings.findChildViewById(rootView, id);
            if (ruleLowerCase == null) {
                break missingId;
            }

            id = R.id.ruleMinimum;
            TextView ruleMinimum = ViewBindings.findChildViewById(rootView, id);
            if (ruleMinimum == null) {
                break missingId;
            }

            id = R.id.ruleNumber;
            TextView ruleNumber = ViewBindings.findChildViewById(rootView, id);
            if (ruleNumber == null) {
                break missingId;
            }

            id = R.id.ruleUppercase;
            TextView ruleUppercase = ViewBindings.findChildViewById(rootView, id);
            if (ruleUppercase == null) {
                break missingId;
            }

            id = R.id.rulesPassword;
            LinearLayout rulesPassword = ViewBindings.findChildViewById(rootView, id);
            if (rulesPassword == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            LinearLayout submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.titleRecovery;
            TextView titleRecovery = ViewBindings.findChildViewById(rootView, id);
            if (titleRecovery == null) {
                break missingId;
            }

            // view3 and view4 are checked last, so if several IDs are missing, the message names
            // the earliest one in this order, not all of them.
            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout; this can happen only
            // after every child lookup has passed.
            return new RecoverPasswordBinding((RelativeLayout) rootView, WannaBtn, backBtnRecovery, btnEnter,
                    cardRecover, etConfirmPassword, etPasswordRecovery, etRecovery, etTemporalPassword, headerTxt,
                    inputConfirm, inputEmailTemporal, inputPasswordRecovery, inputTemporalPassword, llNewPassword,
                    progressBar, progressSignIn, ruleLowerCase, ruleMinimum, ruleNumber, ruleUppercase, rulesPassword,
                    submitBtn, titleRecovery, view3, view4);
        }
        // getResourceName turns the numeric ID back into its package:type/entry name; it throws
        // Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
