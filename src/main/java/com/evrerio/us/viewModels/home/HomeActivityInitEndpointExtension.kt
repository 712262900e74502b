/*
 * Starts home-screen work only when an activity context exists: package and support-ticket
 * requests start at once, while push registration, the launch popup, and user and balance loads
 * run inside the delay(1000) callback.
 */
package com.evrerio.us.viewModels.home

import com.evrerio.us.ui.components.chat.compose_chat.SupportChatViewModel
import com.evrerio.us.viewModels.InAppPopupViewModel
import com.evrerio.us.viewModels.PackagesViewModel
import com.evrerio.us.viewModels.UserProfileViewModel

fun HomeActivityViewModel.startup() {
    val packaVM = getVM(PackagesViewModel::class.java)
    val chatVM = getVM(SupportChatViewModel::class.java)
    val profileVM = context?.getViewModel(UserProfileViewModel::class.java)

    // With a null context nothing below runs, including the package and ticket requests.
    context?.let { activity ->
        delay(1000){
            registerFirebase()
            InAppPopupViewModel.apply {
                if (initialLoad) {
                    LoadPopup("general__app__launch", activity) {
                        // Only tab 0 switches the slug to the lobby popup and clears initialLoad;
                        // other tabs leave initialLoad true, so a later startup loads the launch
                        // popup again.
                        if(selectedTab == 0) {
                            slug = "general__home_lobby__enter"
                            initialLoad = false
                        }
                    }
                }
            }
            // A missing userID or prefs falls back to 0.
            profileVM?.getUser(prefs?.userID ?: 0)
            profileVM?.getUserBalance(prefs?.userID ?: 0)
            prefs?.userProfilePicture?.also {
                userProfilePicture = it
            }
        }

        packaVM?.getPackages({},{})
        chatVM?.getSupportTicket(false)
    }
}
