/*
 * Renders one lazy list row per payment type: a card whose color and content depend on the
 * withdraw flag and whose click selects that payment. The invoke operator drives the Compose
 * composer by hand. It folds the change state of scope and index into a dirty bit mask, may skip
 * the whole body, wraps the body in replace groups with tracing, and keeps the click handler in
 * the composer's remembered slot. NewPaymentMethodCardContent draws the card's inside, and
 * NewPaymentMethodSelectAction acts on taps.
 */
package com.evrerio.us.ui.parlay.purchase_elements

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrerio.us.models.PaymentTypeResponse
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.viewModels.CreateParlayViewModel
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.PackagesViewModel

class NewPaymentMethodItem(
    val items: List<PaymentTypeResponse>,
    val withdraw: Boolean,
    val depositViewModel: DepositViewModel,
    val packages: Boolean,
    val vmPackage: PackagesViewModel,
    val createParlayVM: CreateParlayViewModel
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer = currentComposer,
        changed: Int = 0
    ) {
        var dirty = changed
        sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma")
        // Bits 1 to 2 of changed being zero means the caller gave no change state for scope, so it
        // is checked here: 4 if it differs from the last composition, 2 if equal.
        if (changed and 6 == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // Bits 4 to 5 (0x30) do the same for index: 32 if it changed, 16 if equal.
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // A skip needs the masked bits to equal 146, meaning 0x80, 0x10 and 0x02 are set and bit 0
        // is clear. With the default changed of 0 and nothing changed, dirty is 2 or 16 = 18, and
        // 18 and 0x93 gives 18, not 146, so the body runs. Only a caller passing bit 0x80 in
        // changed can reach the skip.
        if (dirty and 0x93 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Both the start and the end are guarded by isTraceInProgress, so they stay paired
            // within one pass.
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                )
            }
            // index must be within items, or this throws.
            val currency = items[index]
            // This group stays open until the end of the else branch. Starts and ends must stay
            // balanced and nested: this one closes last, after the inner group.
            composer.startReplaceGroup(-1498351649)

            // A payment that is not allowed under the withdraw flag gets WhiteF1 at 70% alpha; an
            // allowed one gets plain White.
            val colors = CardDefaults.cardColors(
                containerColor = if (withdraw) {
                    if (!currency.canWithdraw) WhiteF1
                        .copy(alpha = 0.7f) else White
                } else {
                    if (!currency.canDeposit) WhiteF1
                        .copy(alpha = 0.7f) else White
                }
            )
            val modifier = Modifier.padding(16.dp, 4.dp).fillMaxWidth()

            // Re-create the click handler only when one of its captured values changed
            composer.startReplaceGroup(228790673)
            val invalid = composer.changedInstance(currency) or
                composer.changedInstance(depositViewModel) or
                composer.changed(packages) or
                composer.changedInstance(vmPackage) or
                composer.changedInstance(createParlayVM)
            // Composer.Empty marks the first composition, before any handler has been stored.
            var remembered = composer.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = NewPaymentMethodSelectAction(
                    withdraw,
                    currency,
                    depositViewModel,
                    packages,
                    vmPackage,
                    createParlayVM
                )
                composer.updateRememberedValue(remembered)
            }
            // The slot holds Any?, so the value is cast back to the function type it was stored
            // as.
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composer.endReplaceGroup()

            val content = NewPaymentMethodCardContent(currency, withdraw)
            Card(modifier = modifier.click(onClick), content = { content(this) }, colors = colors)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
