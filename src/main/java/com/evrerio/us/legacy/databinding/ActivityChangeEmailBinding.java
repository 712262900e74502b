/*
 * Binds the activity_change_email layout to a typed object holding one final reference per
 * required child view plus the root. inflate creates the view tree and passes it to bind. bind
 * finds every child by id in a fixed order and only then calls the private constructor, so no
 * instance exists with a missing view. The root must be a ConstraintLayout, since bind casts it to
 * that type.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrerio.us.legacy.R;

/**
 * Holds the root and nine child views; because the constructor is private, bind is the only way to
 * get an instance.
 */
public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSettingsGlobal;

  @NonNull
  public final AppCompatImageView closeBtnSettingsGlobal;

  @NonNull
  public final AppCompatEditText etFirstSettings;

  @NonNull
  public final AppCompatEditText etSecondSettings;

  @NonNull
  public final AppCompatEditText etThirdSettings;

  @NonNull
  public final LinearLayout llEditSettings;

  @NonNull
  public final RelativeLayout rlSettingGlobalsHeader;

  @NonNull
  public final AppCompatTextView txtSettingsTitle;

  @NonNull
  public final AppCompatTextView txtSubTittleGlobalSettings;

  private ActivityChangeEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSettingsGlobal,
      @NonNull AppCompatImageView closeBtnSettingsGlobal,
      @NonNull AppCompatEditText etFirstSettings, @NonNull AppCompatEditText etSecondSettings,
      @NonNull AppCompatEditText etThirdSettings, @NonNull LinearLayout llEditSettings,
      @NonNull RelativeLayout rlSettingGlobalsHeader, @NonNull AppCompatTextView txtSettingsTitle,
      @NonNull AppCompatTextView txtSubTittleGlobalSettings) {
    this.rootView = rootView;
    this.btnSettingsGlobal = btnSettingsGlobal;
    this.closeBtnSettingsGlobal = closeBtnSettingsGlobal;
    this.etFirstSettings = etFirstSettings;
    this.etSecondSettings = etSecondSettings;
    this.etThirdSettings = etThirdSettings;
    this.llEditSettings = llEditSettings;
    this.rlSettingGlobalsHeader = rlSettingGlobalsHeader;
    this.txtSettingsTitle = txtSettingsTitle;
    this.txtSubTittleGlobalSettings = txtSubTittleGlobalSettings;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed as such so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The root gets no layout params from a parent and is not
   * attached anywhere, leaving the caller to place it, for example with setContentView.
   */
  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; attaching is done with addView afterwards. This way bind
   * always receives the layout's own root rather than the parent. With attachToParent true, parent
   * must be non-null.
   */
  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, and the first one that returns null decides which id the
      // exception names. A layout missing both etFirstSettings and txtSettingsTitle reports
      // etFirstSettings only.
      id = R.id.btnSettingsGlobal;
      AppCompatButton btnSettingsGlobal = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsGlobal == null) {
        break missingId;
      }

      id = R.id.closeBtnSettingsGlobal;
      AppCompatImageView closeBtnSettingsGlobal = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnSettingsGlobal == null) {
        break missingId;
      }

      id = R.id.etFirstSettings;
      AppCompatEditText etFirstSettings = ViewBindings.findChildViewById(rootView, id);
      if (etFirstSettings == null) {
        break missingId;
      }

      id = R.id.etSecondSettings;
      AppCompatEditText etSecondSettings = ViewBindings.findChildViewById(rootView, id);
      if (etSecondSettings == null) {
        break missingId;
      }

      id = R.id.etThirdSettings;
      AppCompatEditText etThirdSettings = ViewBindings.findChildViewById(rootView, id);
      if (etThirdSettings == null) {
        break missingId;
      }

      id = R.id.llEditSettings;
      LinearLayout llEditSettings = ViewBindings.findChildViewById(rootView, id);
      if (llEditSettings == null) {
        break missingId;
      }

      id = R.id.rlSettingGlobalsHeader;
      RelativeLayout rlSettingGlobalsHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingGlobalsHeader == null) {
        break missingId;
      }

      id = R.id.txtSettingsTitle;
      AppCompatTextView txtSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingsTitle == null) {
        break missingId;
      }

      id = R.id.txtSubTittleGlobalSettings;
      AppCompatTextView txtSubTittleGlobalSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTittleGlobalSettings == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityChangeEmailBinding((ConstraintLayout) rootView, btnSettingsGlobal,
          closeBtnSettingsGlobal, etFirstSettings, etSecondSettings, etThirdSettings, llEditSettings,
          rlSettingGlobalsHeader, txtSettingsTitle, txtSubTittleGlobalSettings);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException instead if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
