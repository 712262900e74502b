/*
 * Wraps handleInsufficientCard as a no-argument function object. It holds the five view models
 * and, on each call, passes them to that function in the same order. It returns whatever that
 * function returns, which may be null.
 */
package com.evrerio.us.ui.parlay.purchase_elements

import com.evrerio.us.viewModels.CreateParlayViewModel
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.PackagesViewModel
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

class InsufficientCardCreateParlayAction(
    private val depositViewModel: DepositViewModel,
    private val placeParlayViewModel: PlaceParlayViewModel,
    private val createParlayViewModel: CreateParlayViewModel,
    private val contestProfileViewModel: ContestProfileViewModel,
    private val packagesViewModel: PackagesViewModel
) : (() -> Any?) {
    override fun invoke(): Any? =
        handleInsufficientCard(
            depositViewModel,
            placeParlayViewModel,
            createParlayViewModel,
            contestProfileViewModel,
            packagesViewModel
        )
}
