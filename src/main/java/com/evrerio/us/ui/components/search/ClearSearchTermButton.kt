/*
 * Composes a trailing clear icon only while the search view model holds a non-empty term. Tapping
 * the icon empties the term, calls initViewModel on the view model and clears keyboard focus.
 */
package com.evrerio.us.ui.components.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager

import com.evrerio.us.viewModels.GlobalSearchViewModel

internal class ClearSearchTermButton(
    private val viewModel: GlobalSearchViewModel,
    private val focusManager: FocusManager,
) {
    // Delete Search Term button
    @Composable
    operator fun invoke() {
        // With an empty term nothing is composed here, so there is no clear icon to tap.
        if (viewModel.searchTerm.isNotEmpty()) {
            TrailingIcon(
                onClick = {
                    viewModel.searchTerm = ""
                    viewModel.initViewModel()
                    focusManager.clearFocus()
                }
            )
        }
    }
}
