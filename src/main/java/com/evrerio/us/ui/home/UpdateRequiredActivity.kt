/*
 * Shows the UpdateRequired screen and asks for the external storage permissions as soon as the
 * activity is created. Its runUpdate hook downloads through Updater.
 */
package com.evrerio.us.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.utils.autoupdate.PERMISSIONS_EXTERNAL_STORAGE
import com.evrerio.us.utils.autoupdate.Updater

class UpdateRequiredActivity : WannaAbstractActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UpdateRequiredActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { UpdateRequired() }
        requestPermissionsLauncher.launch(PERMISSIONS_EXTERNAL_STORAGE)
    }

    override fun runUpdate() {
        // Whenever the base class calls runUpdate, the download starts with this activity as its
        // context.
        Updater.download(this)
    }
}
