/*
 * Shows NoSoFastDialog only while packagesVm.notSoFastDialogVisible is true, passing a title, a
 * message, an empty third string and an OK label; confirming clears the flag.
 */
package com.evrerio.us.ui.wallet.elements.packages

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evrerio.us.core.R
import com.evrerio.us.ui.parlay.NoSoFastDialog
import com.evrerio.us.viewModels.PackagesViewModel

// Warns that part of the balance isn't withdrawable when opening the packages screen
@Composable
fun PackagesNotSoFastDialog(packagesVm: PackagesViewModel) {
    if (packagesVm.notSoFastDialogVisible) {
        NoSoFastDialog(
            stringResource(id = R.string.no_so_fast),
            stringResource(id = R.string.if_your_withdrawable),
            "",
            stringResource(id = R.string.ok),
            confirmAction = {
                packagesVm.notSoFastDialogVisible = false
            }
        )
    }
}
