/*
 * Shows a modal alert dialog with a title, body text and up to two clickable text buttons, one red
 * and one purple. The dialog never hides itself: each button only calls the lambda it was given.
 * The caller must stop composing this function for the dialog to close.
 */
package com.evrerio.us.ui.wallet.elements

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.evrerio.us.core.utils.fonts.roboto
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.PurpleF6

@Composable
fun ReminderDepositMatch(
    title: String = "",
    text: String = "",
    dismissText: String = "",
    confirmText: String,
    dismissAction: (() -> Unit)? = null,
    confirmAction: (() -> Unit)? = null,
    rightBtn: Boolean = false,
) {


    // Outside taps are turned off. A back press still reaches onDismissRequest, which is empty, so
    // the dialog stays open until the caller removes it.
    val dialogProperties = DialogProperties(
        dismissOnClickOutside = false,

        )

    // The red dismissText button goes in the confirmButton slot and the purple confirmText button
    // goes in the dismissButton slot. This controls the order in which the two buttons are laid
    // out.
    AlertDialog(
        onDismissRequest = {
            // Closing is left to the dialog's buttons
        },
        confirmButton = {

            if (dismissText.isNotEmpty()) {
                // This button is drawn only when dismissText is non-empty. With the default "",
                // the dialog shows just the confirm button.
                Text(
                    dismissText, style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontFamily = roboto,
                        fontWeight = FontWeight(500),
                        color = Color(0xFFEA3A2E),

                        letterSpacing = 0.1.sp,
                        textAlign = TextAlign.Center
                    ), modifier = Modifier
                        .fillMaxWidth()
                        .click {
                            // When dismissAction is null, tapping does nothing, and the dialog
                            // stays on screen.
                            dismissAction?.invoke()
                        }
                )
            }

        },
        dismissButton = {
            Spacer(modifier = Modifier.height(40.dp))


            Text(
                confirmText,
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = roboto,
                    fontWeight = FontWeight(500),
                    color = PurpleF6,

                    letterSpacing = 0.1.sp,
                    textAlign = if (rightBtn) {
                        // With rightBtn true, the text is end-aligned and gets 10.dp of end
                        // padding, pushing it toward the right edge.
                        TextAlign.End
                    } else {
                        // Otherwise the text is centred across the full width with no end padding.
                        TextAlign.Center
                    },
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = if (rightBtn) 10.dp else 0.dp)
                    .click {
                        // A null confirmAction makes this tap do nothing. Closing the dialog is
                        // the caller's job.
                        confirmAction?.invoke()
                    }
            )


        },
        title = {
            Text(
                title,
                style = TextStyle(
                    fontSize = 24.sp,
                    lineHeight = 32.sp,
                    fontFamily = roboto,
                    fontWeight = FontWeight(400),
                    color = Color(0xFF1C1B1F),
                )
            )
        },
        text = {
            Text(
                text,
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = roboto,
                    fontWeight = FontWeight(400),
                    color = Color(0xFF49454F),
                    letterSpacing = 0.25.sp
                )

            )
        },
        properties = dialogProperties
    )
}
