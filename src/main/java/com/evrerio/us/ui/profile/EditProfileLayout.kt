/*
 * Embeds a view-binding edit-profile form in Compose below a header, fills its fields from the
 * view model's user and watches the edits. The full-name watcher compares the current text with
 * the stored user values and enables or disables the OK button through manageOkBtnClick. Tapping
 * the change-image text checks camera permission, then opens the cropper. A successful crop shows
 * the picture, uploads it, marks the profile as changed and enables OK. The back button goes
 * through alertMessageForUpdate, which leaves at once when nothing differs and otherwise asks
 * whether to save or discard.
 */
package com.evrerio.us.ui.profile

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Window
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.evrerio.us.core.R
import com.evrerio.us.core.context.isOnline
import com.evrerio.us.core.context.popBack
import com.evrerio.us.legacy.databinding.ActivityEditProfileBinding
import com.evrerio.us.ui.components.bars.ScreenHeader
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.viewModels.EditProfileViewModel
import com.evrerio.us.viewModels.InAppPopupViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import java.util.concurrent.atomic.AtomicReference

@Composable
fun EditProfileLayout() {

    val context = LocalContext.current
    val editProfileViewModel = getVM(EditProfileViewModel::class.java)
    val homeActivityViewModel = getVM(HomeActivityViewModel::class.java)

    // Stays null until the binding block below has run, so the crop result's ?.let shows and
    // uploads nothing before the views exist.
    var editProfileBinding: ActivityEditProfileBinding? = null
    // Only the upload callback sets this to true, so a new image counts as a change even when all
    // three text fields still match the stored user.
    var isProfileChanged  = false

    // No source URI is passed and both gallery and camera are enabled, so the cropper lets the
    // user choose where the image comes from.
    val cropImageContractOptions = CropImageContractOptions(
        null,
        CropImageOptions(
            imageSourceIncludeGallery = true,
            imageSourceIncludeCamera = true
        )
    )

    val imageCropLauncher =
        rememberLauncherForActivityResult(
            contract =
            CropImageContract(), onResult = { result ->
                if (result.isSuccessful) {
                    // use the returned uri
                    val uriContent: Uri? = result.uriContent
                    // The upload needs both the content URI and a file path; if either is null,
                    // nothing is shown or uploaded.
                    if (uriContent != null) {
                        val uriFilePath = result.getUriFilePath(context)
                        if (uriFilePath != null) {
                            editProfileBinding?.let {
                                Glide.with(context).load(uriContent).circleCrop().into(it.profileImg)
                                // When the upload callback fires, passing false to
                                // manageOkBtnClick enables OK whatever the text fields hold.
                                editProfileViewModel.uploadImageToS3(uriContent, uriFilePath, context, "EDIT", onActionClick = {
                                    isProfileChanged = true
                                    manageOkBtnClick(false, it)
                                })
                            }
                        }
                    }
                }

            }
        )
    // Asks for CAMERA permission, launched from the change-image tap. When it is granted the
    // cropper opens directly, without the online check that the already-granted path makes. When
    // it is denied, nothing happens.
    val pickImgLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isPermissionGranted ->
        if (isPermissionGranted) {
            imageCropLauncher.launch(cropImageContractOptions)
        }
    }

    Box(Modifier, contentAlignment = Alignment.TopStart) {

        ScreenHeader()


        // Keeps the inflated binding so the crop callback can reach profileImg and okImg, then
        // resets OK to its disabled look and wires up every listener.
        AndroidViewBinding(factory = ActivityEditProfileBinding::inflate, Modifier.fillMaxSize()) {
            editProfileBinding = this
            // Puts OK in the same state as manageOkBtnClick(true): half alpha, not clickable and
            // not enabled.
            this.okImg.alpha = 0.5f
            this.okImg.isClickable = false
            this.okImg.isEnabled = false

            this.backBtn.setOnClickListener {
                homeActivityViewModel.clickOnce {
                    alertMessageForUpdate(
                        context = context,
                        binding = this,
                        editVM = editProfileViewModel,
                        isProfileChanged = isProfileChanged
                    )
                }
            }

            this.okImg.setOnClickListener {
                editProfileViewModel.updateUserProfile(context, this)
            }

            // The stored image loads only when it is present and not blank; otherwise profileImg
            // keeps whatever the layout gives it.
            editProfileViewModel.user?.image?.let { image ->
                if (image.isNotBlank() || image.isNotEmpty()) {
                    Glide.with(context).load(image).circleCrop().into(this.profileImg)
                }
            }

            this.fullNameEdtTxt.setText(editProfileViewModel.user?.full_name)
            this.userNameEdtTxt.setText(editProfileViewModel.user?.username)
            this.bioEdtTxt.setText(editProfileViewModel.user?.title)

            this.txtChangeImg.setOnClickListener {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    if (context.isOnline()) {
                        imageCropLauncher.launch(cropImageContractOptions)
                    } else {
                        Toast.makeText(context, context.getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    pickImgLauncher.launch(Manifest.permission.CAMERA)
                }
            }

            this.fullNameEdtTxt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // check is true only when all three fields equal the stored user and no image
                    // was uploaded, so OK stays disabled. The username text has every "@" removed
                    // first, so the field "@alice" matches the stored "alice".
                    val check = editProfileViewModel.user?.full_name == this@AndroidViewBinding.fullNameEdtTxt.text.toString() &&
                        editProfileViewModel.user?.username == this@AndroidViewBinding.userNameEdtTxt.text.toString().replace("@", "") &&
                        editProfileViewModel.user?.title == this@AndroidViewBinding.bioEdtTxt.text.toString() && !isProfileChanged
                    manageOkBtnClick(check, this@AndroidViewBinding)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // Starts at 0 and is handed to the username watcher, which gets the binding, context
            // and view model as well.
            val lastEnterName = AtomicReference<Int?>(0)
            this.userNameEdtTxt.addTextChangedListener(UsernameAtPrefixWatcher(this, context, lastEnterName, editProfileViewModel))

            this.bioEdtTxt.addTextChangedListener(BioLineLimitWatcher(this, editProfileViewModel))
        }
    }

    // Keyed on the view model, so the slug is set once when the screen enters composition, not
    // again on recomposition.
    LaunchedEffect(editProfileViewModel) {
        InAppPopupViewModel.slug = "user_profile__edit__enter"
    }

    DisposableEffect(homeActivityViewModel) {
        // As the last expression of the DisposableEffect, this call supplies the result that runs
        // when the screen leaves composition.
        InitHomeViewModelOnDispose(homeActivityViewModel)
    }
}

/**
 * check true means there is nothing to save, so the button is dimmed to 0.5 alpha and cannot be
 * clicked. false restores full alpha and enables it.
 */
internal fun manageOkBtnClick(check: Boolean, binding: ActivityEditProfileBinding) {
    if (check) {
        binding.okImg.alpha = 0.5f
        binding.okImg.isClickable = false
        binding.okImg.isEnabled = false
    } else {
        binding.okImg.alpha = 1f
        binding.okImg.isClickable = true
        binding.okImg.isEnabled = true
    }
}

fun alertMessageForUpdate(
    context: Context,
    binding: ActivityEditProfileBinding,
    editVM: EditProfileViewModel,
    isProfileChanged: Boolean
) {
    // Uses the same comparison as the full-name watcher, including "@" removal and the
    // isProfileChanged value passed in. A match pops back without a prompt.
    if (editVM.user?.full_name == binding.fullNameEdtTxt.text.toString() &&
        editVM.user?.username == binding.userNameEdtTxt.text.toString().replace(
            "@",
            ""
        ) && editVM.user?.title == binding.bioEdtTxt.text.toString() && !isProfileChanged
    ) {
        context.popBack()
    } else {
        // The dialog cannot be cancelled, so the user must pick Discard, which dismisses and pops
        // back, or Save, which dismisses and calls updateUserProfile without popping here.
        AlertDialog.Builder(context).setTitle(context.getString(R.string.would_you_like_to_save_changes))
            .setCancelable(false).setNegativeButton(context.getString(R.string.discard)) { it, _ ->
                it.dismiss()
                context.popBack()
            }.setPositiveButton(
                context.getString(R.string.save)
            ) { dialog, _ ->
                dialog.dismiss()
                editVM.updateUserProfile(context, binding)
            }.create().apply {
                // The title feature is removed on the created dialog before show() is called.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                show()
            }
    }
}
