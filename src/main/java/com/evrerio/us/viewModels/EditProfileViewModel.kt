/*
 * Lets a user upload images through presigned S3 URLs and save edits to their profile.
 * uploadImageToS3 names the file and passes it to callAPiUrlS3. That method asks the API for a
 * presigned URL and uploads the file on a worker thread. Back on the main thread, it routes the
 * stored path by typeSource to the support chat, the chat, or newProfileImage. updateUserProfile
 * validates the form and sends newProfileImage with the other fields. An EDIT upload must
 * therefore finish before the update is sent, or the previous image path goes out.
 */
package com.evrerio.us.viewModels

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evrerio.us.core.R
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.AmazonS3Api
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.legacy.databinding.ActivityEditProfileBinding
import com.evrerio.us.models.PostBodyParlay
import com.evrerio.us.models.User
import com.evrerio.us.models.response.PreSignedUrlRequest
import com.evrerio.us.models.response.UpdateUserDetailBody
import com.evrerio.us.response.PostBodySupport
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.SupportChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.extension.setPreviewImage
import java.io.File
import java.util.regex.Pattern
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class EditProfileViewModel @Inject constructor(api : ApiClient? , prefs : PrefsWrapper? , eventBus : EventBus?) : WannaAbstractViewModel(api, prefs, eventBus) {

    /**
     * Passes null for the API client, preferences and event bus, so every prefs?.… read below then
     * yields null.
     */
    constructor() : this(null, null, null)

    /**
     * Seeds the editable image from the stored session user, so an update sent without a new
     * upload resends the current image; with no session user it starts as "".
     */
    override fun initViewModel() {
        user = prefs?.sessionUser
        newProfileImage = this.user?.image ?: ""
    }

    // Initialize all variables with default values and state
    var user by mutableStateOf<User?>(null)
    /**
     * Image path sent by updateUserProfile; only an EDIT_SOURCE upload replaces it.
     */
    private var newProfileImage = ""
    private var userId = ""

    override fun reset() {
        userId = ""
    }

    /**
     * The Uri is used only as a null check; the bytes uploaded come from pathImage. onActionClick
     * runs only after a successful upload.
     */
    fun uploadImageToS3(imageUriToUpload: Uri?, pathImage: String, context: Context, typeSource: String,
                        onActionClick: () -> Unit) {

        if (imageUriToUpload == null) {
            Toast.makeText(context, "Could not find the filepath of the selected file", Toast.LENGTH_LONG).show()
            return
        }
        val file = File(pathImage)
        // A millisecond-timestamp prefix keeps repeated uploads of the same file from sharing a
        // name, e.g. time 1234 and photo.jpg give 1234photo.jpg.
        val nameFile = System.currentTimeMillis().toString() + file.name
        callAPiUrlS3(nameFile, file, context, typeSource, onActionClick)
    }

    private fun callAPiUrlS3(nameFile: String, file: File, context: Context, typeSource: String,
                             onActionClick: () -> Unit) {
        val request = PreSignedUrlRequest(nameFile)

        load {
            // When doWhenOnline yields null, the block ends and no URL is requested.
            val apiClient = doWhenOnline() ?: return@load
            apiClient.generatePreSignedUrl(request)?.let { preSignedResponse ->
                preSignedResponse.result(this, { response ->
                    if (response.status == 200) {
                        // The upload runs on a new thread, and both of its callbacks hop back to
                        // the main looper before touching Toasts or view models. Statuses other
                        // than 200, and the empty failure handler, leave the upload undone with no
                        // message.
                        Thread {
                            AmazonS3Api.uploadS3file(
                                file, response.data.url, {
                                    Handler(Looper.getMainLooper()).post {
                                        // There is no else branch, so an unknown typeSource routes
                                        // nothing, though onActionClick still runs.
                                        when (typeSource) {
                                            SUPPORT_SOURCE -> {
                                                val supportChatVM = context.getViewModel(SupportChatViewModel::class.java)
                                                supportChatVM.setPreviewImage(
                                                    PostBodySupport(
                                                        0,
                                                        0,
                                                        "image",
                                                        response.data.path,
                                                        supportChatVM.idTicket,
                                                        ""
                                                    )
                                                )
                                            }
                                            EDIT_SOURCE -> {
                                                this.newProfileImage = response.data.path
                                            }
                                            CHAT_SOURCE -> {
                                                val chatVM = context.getViewModel(ChatViewModel::class.java)

                                                setPreviewImage(chatVM, PostBodyParlay(
                                                    0,
                                                    0,
                                                    "image",
                                                    response.data.path,
                                                    chatVM.id,
                                                    ""
                                                ))
                                            }
                                        }
                                        // Runs for every source after the routing step, on the
                                        // main thread.
                                        onActionClick()
                                    }
                                }, {
                                    // On failure only the Toast and log line appear; onActionClick
                                    // is not called.
                                    Handler(Looper.getMainLooper()).post {
                                        Toast.makeText(context, "Error changing your profile picture ", Toast.LENGTH_SHORT)
                                            .show()
                                        println("Error on uploading image with preSigned Url")
                                    }
                                })
                        }.start()
                    }
                }, {})
            }
        }
    }

    fun updateUserProfile(
        context: Context,
        binding: ActivityEditProfileBinding
    ) {
        val name = binding.userNameEdtTxt.text.toString().trim()
        val bio = binding.bioEdtTxt.text.toString().trim()
        val fullName = binding.fullNameEdtTxt.text.toString().trim()

        // Only one leading @ is removed: "@@bob" becomes "@bob", which the username pattern then
        // rejects.
        var userName = name
        if (name.startsWith("@")) {
            userName = name.substring(1)
        }
        // Checks run in order and stop at the first failure, which shows its Toast and returns
        // without a request.
        if (fullName.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.alert_enter_full_name), Toast.LENGTH_SHORT).show()
            return
        } else if (fullName.length < 5) {
            Toast.makeText(context, context.getString(R.string.full_name_limit), Toast.LENGTH_SHORT).show()
            return
        } else if (Pattern.matches("[0-9]+", fullName)) {
            Toast.makeText(context, context.getString(R.string.only_contains_letters_special_char), Toast.LENGTH_SHORT).show()
            return
        } else if (!Pattern.matches(
                "^[a-zA-ZÀ-ÖØ-öø-ÿ-Z !\"#\$%&'()" + "*+,-./:;<=>?@\\[\\\\\\]^_`{|}~]*\$",
                fullName
            )
        ) {
            Toast.makeText(context, context.getString(R.string.only_contains_letters_special_char), Toast.LENGTH_SHORT).show()
            return
        }
        if (userName.isEmpty()) {
            Toast.makeText(
                context,
                context.getString(R.string.alert_enter_your_username),
                Toast.LENGTH_SHORT
            ).show()

            return
        } else if (userName.length < 3) {
            Toast.makeText(context, context.getString(R.string.alert_username_min), Toast.LENGTH_SHORT)
                .show()

            return
        } else if (!Pattern.matches("^[a-zA-ZÀ-š-Z0-9_-]*\$", userName)) {
            Toast.makeText(
                context,
                context.getString(R.string.alert_username_should_unique),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        load {
            val apiClient = doWhenOnline() ?: return@load

            // Falls back to user id 0 when preferences are absent.
            val userID = prefs?.userID ?: 0
            val updateUserDetailBody = UpdateUserDetailBody(
                username = userName,
                image = this.newProfileImage,
                title = bio,
                fullName = fullName,
                instagramUsername = prefs?.sessionUser?.instagram_username
            )

            apiClient.updateUserDetail(userID, updateUserDetailBody)?.let { updateResponse ->
                updateResponse.result(this, { response ->
                    prefs?.sessionUser = response.user
                    Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show()
                    // The cast requires the context to be a WannaAbstractActivity, otherwise it
                    // throws.
                    val activity = context as WannaAbstractActivity
                    activity.hideKeyboard()
                    activity.popBack()
                }, { response ->
                    Toast.makeText(context, response?.message(), Toast.LENGTH_SHORT).show()
                })
            }
        }


    }
}

/**
 * These values are matched exactly by the when in callAPiUrlS3, so case matters: "edit" would not
 * select EDIT_SOURCE.
 */
const val CHAT_SOURCE = "chat"
const val EDIT_SOURCE = "EDIT"
const val SUPPORT_SOURCE = "support_chat"
