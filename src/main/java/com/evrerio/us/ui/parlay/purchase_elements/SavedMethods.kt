/*
 * Renders a saved-methods section: a bold centered heading and a divider between 8dp spacers, then
 * a lazy list with one row per entry in the deposit view model's recentPaymentMethods.
 * SavedMethodItem builds each row from that list, the three view models and the packages flag, and
 * its result is invoked with the item scope and row index.
 */
package com.evrerio.us.ui.parlay.purchase_elements

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.viewModels.CreateParlayViewModel
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.PackagesViewModel

@Composable
fun SavedMethods(
    packages: Boolean
) {
    // The deposit view model supplies the list, and all three view models go to every row.
    val vmDeposit = getVM(DepositViewModel::class.java)
    val vmCreateParlay = getVM(CreateParlayViewModel::class.java)
    val vmPackages = getVM(PackagesViewModel::class.java)

    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = stringResource(id = R.string.save_method),

        fontSize = 16.sp,
        color = Black28,
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.W800,
        fontFamily = montserrat
    )

    Spacer(modifier = Modifier.height(8.dp))

    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 0.dp),
        thickness = 1.dp,
        color = GrayE4
    )
    Spacer(modifier = Modifier.height(8.dp))

    LazyColumn(
    ) {
        // The list's size fixes the row count, so an empty list shows only the heading and
        // divider.
        val recentPaymentMethods = vmDeposit.recentPaymentMethods
        items(
            count = recentPaymentMethods.size,
            key = null,
            // No distinct content types
            contentType = { index: Int ->
                recentPaymentMethods[index]
                null
            },
            itemContent = { index -> SavedMethodItem(
                recentPaymentMethods,
                vmDeposit,
                packages,
                vmPackages,
                vmCreateParlay
            )(this, index) }
        )
    }
}
