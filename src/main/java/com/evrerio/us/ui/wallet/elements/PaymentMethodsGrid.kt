/*
 * Shows the view model's payment methods in a two-column grid, fetching them once the screen
 * resumes with none loaded. The grid's height comes from the item count and the withdraw flag, and
 * each item is drawn by ItemPayment with that same flag.
 */
package com.evrerio.us.ui.wallet.elements

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.currentStateAsState
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.wallet.ItemPayment
import com.evrerio.us.viewModels.DepositViewModel

@Composable
fun PaymentMethodsGrid(withdraw: Boolean) {
    val vm = getVM<DepositViewModel>()

    val lifecycleOwner = LocalLifecycleOwner.current
    val lifeCycleState by lifecycleOwner.lifecycle.currentStateAsState()

    // Keyed on the lifecycle state, so the effect reruns on each state change, and coming back to
    // the screen retries the fetch if the list is still empty.
    LaunchedEffect(lifeCycleState) {
        when (lifeCycleState) {
            Lifecycle.State.CREATED, Lifecycle.State.STARTED -> {}
            Lifecycle.State.RESUMED -> {
                if (vm.paymentMethods.isNullOrEmpty()) {
                    vm.getPaymentMethods(false)
                }
            }

            Lifecycle.State.DESTROYED, Lifecycle.State.INITIALIZED -> {}
        }
    }

    if (vm.paymentMethods.isNotEmpty()) {
        // With two columns, 1–2 items fill one row and 3–4 fill two; for example, 3 deposit
        // methods give 155.dp. Items beyond that height scroll inside the grid.
        val itemHeight = if (withdraw) {
            when (vm.paymentMethods.size) {
                1, 2 -> 110.dp
                3, 4 -> 135.dp
                5, 6, 7, 8 -> 135.dp
                else -> 135.dp
            }
        } else {
            when (vm.paymentMethods.size) {
                1, 2 -> 100.dp
                3, 4 -> 155.dp
                5, 6, 7, 8 -> 200.dp
                else -> 200.dp
            }
        }

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.height(itemHeight),
            contentPadding = PaddingValues(12.dp, 10.dp, 12.dp, 10.dp),
        ) {
            items(vm.paymentMethods) {
                ItemPayment(it, withdraw)
            }
        }
    }
}
