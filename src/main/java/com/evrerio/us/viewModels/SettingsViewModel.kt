/*
 * Handles the settings screen's account actions: logging out, and confirming and then deleting the
 * account. logout asks prefs to log out, and its callback finishes the current activity and
 * restarts the app process. showDeleteAccountAlert builds a centered confirmation dialog whose
 * delete button calls deleteUser. deleteUser sends the delete request inside load, and on success
 * logs out through prefs and navigates to the home route with the first tab selected.
 */
package com.evrerio.us.viewModels

import android.app.AlertDialog
import android.content.DialogInterface
import android.text.Layout
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.view.Window
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.jakewharton.processphoenix.ProcessPhoenix
import com.evrerio.us.core.R
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.context.result
import com.evrerio.us.core.context.getWannaAbstractActivity
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class SettingsViewModel @Inject constructor(
    api: ApiClient? = null,
    prefs: PrefsWrapper? = null,
    eventBus: EventBus? = null
) :
    WannaAbstractViewModel(api, prefs, eventBus) {


    /**
     * Compose snapshot state that starts false; composables that read it recompose when it
     * changes.
     */
    var showDeleteUser by mutableStateOf(false)


    fun logout() {
        prefs?.logout {
            // Runs only after prefs finishes its logout; if context is null, nothing further
            // happens.
            context?.let { context ->
                context.shortToast("User has been logged out")
                prefs?.saveLogOutToast("")
                // The activity is finished before triggerRebirth restarts the process, so the app
                // comes back from a fresh launch.
                context.getWannaAbstractActivity().finish()
                ProcessPhoenix.triggerRebirth(context)

            }
        }
    }


    fun showDeleteAccountAlert() {
        context?.let { context ->
            val builder = AlertDialog.Builder(context)
            val str = SpannableString(context.getString(R.string.are_you_sure_delete))
            // The span runs from 0 to the full length, so the whole title is centered; the message
            // below is treated the same way.
            str.setSpan(
                AlignmentSpan.Standard(
                    Layout.Alignment.ALIGN_CENTER
                ), 0, str.length, 0)
            builder.setTitle(str)
            val str2 = SpannableString(context.getString(R.string.this_action_cannot_reversed))
            str2.setSpan(
                AlignmentSpan.Standard(
                    Layout.Alignment.ALIGN_CENTER
                ), 0, str2.length, 0)
            builder.setMessage(str2)
                .setPositiveButton(
                    context.getString(R.string.delete_account)
                ) { dialog: DialogInterface, _: Int ->
                    deleteUser()
                    // deleteUser is started before the dialog closes.
                    dialog.dismiss()
                }
                .setNegativeButton(
                    context.getString(R.string.cancel)
                ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            val dialog = builder.create()
            // Window features must be requested before the dialog's content is set up, so this
            // comes before show.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.show()
        }
    }

    fun deleteUser() = load {
         // Falls back to user ID 0 when prefs or its userID is null; if doWhenOnline returns null,
         // response is null and neither callback runs.
         val response = doWhenOnline()?.deleteUser(prefs?.userID ?: 0)
      response?.result(this, {
          prefs?.logout {
              // Resets the home tab to index 0 before navigating, so home opens on its first tab.
              context?.getViewModel(HomeActivityViewModel::class.java)?.selectedTab = 0
              context?.navigate(Route.HOME)
          }
       }, {
          println(" error on delete user $it")
          context?.shortToast("Error deleting user")

      })

    }


}
