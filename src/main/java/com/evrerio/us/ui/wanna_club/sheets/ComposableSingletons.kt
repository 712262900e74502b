/*
 * Holds ready-made composable lambdas for the wanna club sheets, grouped by sheet, so a caller
 * passes the same stored instance each time instead of building a new lambda per call.
 * CancelSubscriptionSheet pairs headers with content for cancelling, the cancelled notice and
 * reactivation. ConfirmPayment pairs a drag handle with the payment dialog body. None of the
 * lambdas keep state, so any can be used alone and in any order.
 */
package com.evrerio.us.ui.wanna_club.sheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.roboto
import com.evrerio.us.ui.components.sheets.HeaderUpdated
import com.evrerio.us.ui.resources.Black20
import com.evrerio.us.ui.resources.Gray4F
import com.evrerio.us.ui.resources.HeaderGradient

// Shared composable lambda instances used by the wanna club sheets.
object ComposableSingletons {

    object CancelSubscriptionSheet {

        /**
         * Header for the cancel question; it uses the same HeaderGradient brush as lambda_5, so
         * both headers match.
         */
        internal val lambda_1: @Composable () -> Unit = {
            HeaderUpdated(
                title = "Are you sure?",
                brush = HeaderGradient
            )
        }

        /**
         * The ColumnScope receiver lets this fill a Column-scoped content slot.
         */
        internal val lambda_2: @Composable ColumnScope.() -> Unit = {
            CancelBottomView()
        }

        /**
         * The fixed 32.dp height equals the 32.sp line height, leaving room for one line of title.
         */
        internal val lambda_3: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.subscription_canceled_title),
                modifier = Modifier.height(32.dp),
                style = TextStyle(
                    color = Black20,
                    fontSize = 24.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = roboto,
                    lineHeight = 32.sp
                )
            )
        }

        /**
         * String.format fills the resource's format specifier with the fixed text "00/00/24".
         * Extra arguments are ignored, but a second specifier would throw when composed.
         */
        internal val lambda_4: @Composable () -> Unit = {
            Text(
                text = String.format(stringResource(id = R.string.subscription_canceled_text), "00/00/24"),
                style = TextStyle(
                    color = Gray4F,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = roboto,
                    letterSpacing = 0.25.sp,
                    lineHeight = 20.sp
                )
            )
        }

        internal val lambda_5: @Composable () -> Unit = {
            HeaderUpdated(
                title = "Reactivate Membership",
                brush = HeaderGradient
            )
        }

        internal val lambda_6: @Composable ColumnScope.() -> Unit = {
            ReactivateMembershipView()
        }
    }

    object ConfirmPayment {

        internal val lambda_1: @Composable () -> Unit = {
            DragHandler()
        }

        internal val lambda_2: @Composable ColumnScope.() -> Unit = {
            ConfirmPaymentDialogView()
        }
    }
}
