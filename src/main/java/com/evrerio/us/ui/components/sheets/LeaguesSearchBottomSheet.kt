/*
 * Shows a modal bottom sheet with 8dp rounded corners. Its drag handle is replaced by a header
 * titled with the search string, and its content is the search body.
 */
package com.evrerio.us.ui.components.sheets

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrerio.us.core.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeaguesSearchBottomSheet(
    onDismiss: (() -> Unit)? = null,
) {
    rememberCoroutineScope()
    // Skipping the partially expanded state makes the sheet move straight between hidden and fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val shapeRadius = RoundedCornerShape(8.dp)

    // onDismiss is optional; when it is null, dismiss requests invoke nothing.
    ModalBottomSheet(
        onDismissRequest = { onDismiss?.invoke() },
        sheetState = sheetState,
        shape = shapeRadius,
        dragHandle = {
            Header(stringResource(R.string.search), onDismiss)
        },
    ) {
        SearchBody()
    }
}

@Composable
@Preview(showBackground = true)
fun SearchBody() {

}
