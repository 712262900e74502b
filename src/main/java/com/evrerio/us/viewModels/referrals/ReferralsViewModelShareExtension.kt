/*
 * Shares a referral invite with an image and text. copyAssetToCache copies a bundled asset into
 * cacheDir/images and returns that File, or null when there is no context or the copy throws.
 * shareInviteLink needs that file first, turns it into a content URI through FileProvider at the
 * "<packageName>.provider" authority, and builds an ACTION_SEND carrying the image and message. It
 * grants read access to each app the chooser resolves, then starts the chooser.
 */
package com.evrerio.us.viewModels.referrals

import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import com.evrerio.us.core.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun ReferralsViewModel.copyAssetToCache(assetName: String): File? {
    getContext()?.let { context ->
        val imageDir = File(getContext()?.cacheDir, "images")
        if (!imageDir.exists()) {
            // The result of mkdirs is ignored, so a failure here shows up as an IOException when
            // the file is written below.
            imageDir.mkdirs()
        }
        // The file is named after the asset, so each call overwrites the previous copy.
        val imageFile = File(imageDir, assetName)

        try {
            context.assets.open(assetName).use { inputStream ->
                FileOutputStream(imageFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            return imageFile
        } catch (e: IOException) {
            // The error is only logged, and control falls through to return null.
            e.printStackTrace()
        }
    }

    return null
}

fun ReferralsViewModel.shareInviteLink() {

    // Returns without sharing when the asset could not be cached.
    val cachedImage = copyAssetToCache("share.png") ?: return

    getContext()?.let {context ->

        val imageUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            cachedImage
        )

        // The share message's format argument is the literal "REFERRAL", and the link string is
        // appended after a space.
        val allMessage = context.resources.getString(
            R.string.referral_share_message,
            "REFERRAL"
        ) + " " + context.resources.getString(R.string.referral_share_link)

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            putExtra(Intent.EXTRA_TEXT, allMessage)
            putExtra("sms_body", allMessage) // Preenche o texto para o app de mensagens
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val chooserIntent = Intent.createChooser(shareIntent, "Share via...")
        // Each package found gets the permission granted explicitly, on top of the flag set on the
        // send intent.
        val resInfoList = context.packageManager.queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY)
        resInfoList.forEach {
            context.grantUriPermission(
                it.activityInfo.packageName,
                imageUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
        context.startActivity(chooserIntent)

    }

}
