/*
 * Shows an entry-limit message in a bottom sheet, either dismissable or locked against swipes.
 * Both dialogs put the title in the sheet's drag-handle header and pass an empty title to
 * EntryLimitExceededBody, so the title is shown only once. The body's button forwards to
 * backToContest. The preview renders the body alone with fixed text.
 */
package com.evrerio.us.ui.components.sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import com.evrerio.us.R
import com.evrerio.us.core.R as CoreR
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.ui.home.HomeActivity

@Composable
fun EntryLimitExceededDialogPreview() {
    painterResource(id = R.drawable.money_bag)
    // Sample text and no click handler, so the button does nothing in the preview.
    EntryLimitExceededBody(
        "You\u2019re good!",
        "Enjoy this one tonight. But tomorrow, get ready to go back to work. Don\u2019t let \u2018em say it was just luck. ",
        stringResource(id = CoreR.string.see_results),
    )
}

@Composable
fun EntryLimitExceededBody(
    title: String,
    subTitle: String,
    buttonText: String,
    onButtonClick: (()-> Unit)? = null
) {
    Column {
        // No image or extra content is passed. A null onButtonClick leaves the button inert
        // instead of failing.
        SheetBody(title, bottomText = subTitle, bottomContent = null, painter = null, buttonText = buttonText, onButtonClick = {
            onButtonClick?.invoke()
        })
        InsetSeparator()
    }
}

@Composable
fun EntryLimitExceededDialog(
    title: String,
    subTitle: String,
    buttonText: String,
    onDismiss: (()-> Unit)? = null,
    backToContest: (()-> Unit)? = null,
    onDismissed: (()-> Unit)? = null
) {
    // Skipping the partial state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This must be composed inside HomeActivity, or the cast throws ClassCastException.
    val activity = LocalContext.current as HomeActivity

    ModalBottomSheet(
        onDismissRequest = {
            onDismiss?.invoke()
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(8.dp),
        dragHandle = {
            HeaderUpdated(title = title)
        }) {

        EntryLimitExceededBody(
            "",
            subTitle = subTitle,
            buttonText,
            backToContest
        )
    }
}

@Composable
fun NotDismissDialog(
    title: String,
    subTitle: String,
    buttonText: String,
    onDismiss: (()-> Unit)? = null,
    backToContest: (()-> Unit)? = null,
    onDismissed: (()-> Unit)? = null
) {
    // Every state change is refused, so the sheet can't be swiped away
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { false })
    // Unlike the dismissable dialog, any WannaAbstractActivity host passes this cast.
    val activity = LocalContext.current as WannaAbstractActivity

    ModalBottomSheet(
        onDismissRequest = {
            onDismiss?.invoke()
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(8.dp),
        dragHandle = {
            HeaderUpdated(title = title)
        },
        properties = ModalBottomSheetProperties(
            securePolicy = SecureFlagPolicy.SecureOff,
            shouldDismissOnBackPress = true
        )
    ) {

        EntryLimitExceededBody(
            "",
            subTitle = subTitle,
            buttonText,
            backToContest
        )
    }
}
