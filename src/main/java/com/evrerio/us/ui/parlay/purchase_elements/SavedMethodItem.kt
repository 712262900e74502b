/*
 * Builds one saved-method row: a 4dp spacer, then a white card. The card's content comes from
 * SavedMethodCardContent, and its click runs a remembered SavedMethodSelectAction for the row's
 * index.
 */
package com.evrerio.us.ui.parlay.purchase_elements

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrerio.us.models.RecentDeposit
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.CreateParlayViewModel
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.PackagesViewModel

// Row content for one saved deposit method in the lazy list
class SavedMethodItem(
	private val items: List<RecentDeposit>,
	private val vmDeposit: DepositViewModel,
	private val packages: Boolean,
	private val vmPackages: PackagesViewModel,
	private val vmCreateParlay: CreateParlayViewModel
) {

	@Composable
	operator fun invoke(scope: LazyItemScope, index: Int) {
		val item = items[index]
		// The spacer is emitted before each card. Consecutive cards are therefore separated by 4dp
		// plus 1dp vertical padding on each card, 6dp in all.
		Spacer(Modifier.height(4.dp))
		val cardColors = CardDefaults.cardColors(
			containerColor = White
		)
		// The action is keyed by index rather than by the item, so it is rebuilt only when the
		// position, a view model or the flag changes. It stores the index, not the RecentDeposit.
		val onClick = remember(vmDeposit, index, packages, vmPackages, vmCreateParlay) {
			SavedMethodSelectAction(vmDeposit, index, packages, vmPackages, vmCreateParlay)
		}
		Card(
			modifier = Modifier
				.padding(horizontal = 16.dp, vertical = 1.dp)
				.fillMaxWidth()
				.click(onClick),
			colors = cardColors,
			content = { SavedMethodCardContent(item)(this) }
		)
	}
}
