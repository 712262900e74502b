package com.evrerio.us.ui.wanna_club.sheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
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

    object CancelSubscriptionSheetKt {

        internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
            3665555,
            false
        ) { composer: Composer?, i: Int ->
            if ((i and 3) != 2 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        3665555,
                        i,
                        -1,
                        "com.evrerio.us.ui.wanna_club.sheets.ComposableSingletons\$CancelSubscriptionSheetKt.lambda-1.<anonymous> (CancelSubscriptionSheet.kt:71)"
                    )
                }
                HeaderUpdated(
                    headerText = "Are you sure?",
                    headerGrad = HeaderGradient
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

        internal val lambda_2: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(
            -465878701,
            false
        ) { it: ColumnScope, composer: Composer?, i: Int ->
            if ((i and 17) != 16 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -465878701,
                        i,
                        -1,
                        "com.evrerio.us.ui.wanna_club.sheets.ComposableSingletons\$CancelSubscriptionSheetKt.lambda-2.<anonymous> (CancelSubscriptionSheet.kt:76)"
                    )
                }
                CancelBottomView()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<ColumnScope, Composer, Int, Unit>

        internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -439147860,
            false
        ) { composer: Composer?, i: Int ->
            if ((i and 3) != 2 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -439147860,
                        i,
                        -1,
                        "com.evrerio.us.ui.wanna_club.sheets.ComposableSingletons\$CancelSubscriptionSheetKt.lambda-3.<anonymous> (CancelSubscriptionSheet.kt:213)"
                    )
                }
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
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

        internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1921613037,
            false
        ) { composer: Composer?, i: Int ->
            if ((i and 3) != 2 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1921613037,
                        i,
                        -1,
                        "com.evrerio.us.ui.wanna_club.sheets.ComposableSingletons\$CancelSubscriptionSheetKt.lambda-4.<anonymous> (CancelSubscriptionSheet.kt:231)"
                    )
                }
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
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

        internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1077439463,
            false
        ) { composer: Composer?, i: Int ->
            if ((i and 3) != 2 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1077439463,
                        i,
                        -1,
                        "com.evrerio.us.ui.wanna_club.sheets.ComposableSingletons\$CancelSubscriptionSheetKt.lambda-5.<anonymous> (CancelSubscriptionSheet.kt:295)"
                    )
                }
                HeaderUpdated(
                    headerText = "Reactivate Membership",
                    headerGrad = HeaderGradient
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

        internal val lambda_6: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(
            -120299865,
            false
        ) { it: ColumnScope, composer: Composer?, i: Int ->
            if ((i and 17) != 16 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -120299865,
                        i,
                        -1,
                        "com.evrerio.us.ui.wanna_club.sheets.ComposableSingletons\$CancelSubscriptionSheetKt.lambda-6.<anonymous> (CancelSubscriptionSheet.kt:300)"
                    )
                }
                ReactivateMembershipView()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<ColumnScope, Composer, Int, Unit>
    }

    object ConfirmPaymentKt {

        internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -490052871,
            false
        ) { composer: Composer?, i: Int ->
            if ((i and 3) != 2 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -490052871,
                        i,
                        -1,
                        "com.evrerio.us.ui.wanna_club.sheets.ComposableSingletons\$ConfirmPaymentKt.lambda-1.<anonymous> (ConfirmPayment.kt:75)"
                    )
                }
                DragHandler()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

        internal val lambda_2: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(
            464631865,
            false
        ) { it: ColumnScope, composer: Composer?, i: Int ->
            if ((i and 17) != 16 || !composer!!.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        464631865,
                        i,
                        -1,
                        "com.evrerio.us.ui.wanna_club.sheets.ComposableSingletons\$ConfirmPaymentKt.lambda-2.<anonymous> (ConfirmPayment.kt:82)"
                    )
                }
                ConfirmPaymentDialogView()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<ColumnScope, Composer, Int, Unit>
    }
}
