/*
 * Two composables share the InAppPopupViewModel obtained through getVM. GetPopups asks it to load
 * the popups for the slug held in InAppPopupViewModel.slug. Once werePopupsLoaded is true,
 * PopupMessage draws a dialog for the first popup still flagged showThisPopup. Closing a popup
 * clears its flag, so the next run of PopupMessage picks the next flagged popup. When no flagged
 * popup is left, werePopupsLoaded is set back to false and PopupMessage draws nothing until that
 * flag is true again. Colours come from vm.colorScheme, with a fixed fallback for each field that
 * is null.
 */
package com.evrerio.us.ui.in_app_popup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.viewModels.InAppPopupViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel

// Loads the in-app popups of the slug set in InAppPopupViewModel.slug
@Composable
fun GetPopups() {
    val vm = getVM(InAppPopupViewModel::class.java)
    val slug = InAppPopupViewModel.slug
    if (slug.isNotEmpty()) {
        // LaunchedEffect keyed on slug runs loadPopups once per distinct slug while this stays in
        // composition; an empty slug skips the effect, so nothing is requested.
        LaunchedEffect(slug) {
            vm.loadPopups(slug)
        }
    }
}

// Shows the loaded in-app popups one at a time; the button redirects to the popup's destination
@Composable
fun PopupMessage(home: HomeActivityViewModel = HomeActivityViewModel()) {
    val vm = getVM(InAppPopupViewModel::class.java)
    if (!vm.werePopupsLoaded) return
    // Popups are taken in list order: with flags [false, true, true] the second popup is shown,
    // and when every flag is false nothing is drawn.
    val popup = vm.popupList.firstOrNull { it.showThisPopup } ?: return
    val context = LocalContext.current
    // showPopup sits in the composable body, so it is called on every composition of this dialog,
    // not once per popup.
    vm.showPopup(popup)

    // Shared by dismissal and the button: it clears this popup's flag and, if that was the last
    // flagged one, resets werePopupsLoaded so the early return at the top applies.
    val close = {
        popup.showThisPopup = false
        if (vm.popupList.none { it.showThisPopup }) vm.werePopupsLoaded = false
    }

    // On dismissal, dismissDialog gets a callback that invokes the popup's own action, if any,
    // only when it hands back a non-null destination; close runs as soon as the dismissDialog call
    // returns.
    Dialog(onDismissRequest = {
        vm.dismissDialog(popup) { destination -> destination?.let { popup.action?.invoke(it) } }
        close()
    }) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(vm.colorScheme.background ?: Color.White, RoundedCornerShape(16.dp))
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = popup.title,
                color = vm.colorScheme.textColor ?: Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
            Text(
                text = popup.subtitle,
                color = vm.colorScheme.textColor ?: Color.Black,
                fontSize = 14.sp,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
            // The flag is cleared before the redirect, so the popup is already closed when
            // context.redirect sends the user to popup.destination with the home view model.
            Button(
                onClick = {
                    vm.buttonAction(popup)
                    close()
                    context.redirect(popup.destination, home, popup, arrayOf())
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = vm.colorScheme.buttonBackground ?: Color.Yellow,
                    contentColor = vm.colorScheme.textButton ?: Color.Black
                )
            ) {
                Text(text = vm.button, fontFamily = montserrat, fontWeight = FontWeight.Bold)
            }
            // The footer line is drawn only when show_footer is set; otherwise the column ends at
            // the button.
            if (vm.show_footer) {
                Text(
                    text = vm.footer,
                    color = vm.colorScheme.textColor ?: Color.Black,
                    fontSize = 12.sp,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
