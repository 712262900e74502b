/*
 * Opens a web address through an ACTION_VIEW intent, prefixing https when no scheme appears
 * anywhere in the text; the store link reuses that path.
 */
package com.evrerio.us.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.openUrl(dir: String) {
    var url = dir
    if (!url.contains("http://") && !url.contains("https://")) {
        url = "https://$dir"
    }
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun Context.openGooglePlay() {
    val dir = "https://play.google.com/store/apps/details?id=com.evrerio.us"
    openUrl(dir)
}
