/*
 * Draws an AlertDialog over the DepositViewModel fetched with getVM, listing rule strings through
 * RulesItem. Both OK and dismissal set rulesDepositMatch to false. The dialog itself draws
 * unconditionally, so whether it appears depends on the caller.
 */
package com.evrerio.us.ui.wallet.elements.deposit_match

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evrerio.us.core.R
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.viewModels.DepositViewModel

// Dialog listing the deposit match rules, opened from the deposit match banner
@Composable
fun RulesDepositMatch() {
    val vm = getVM(DepositViewModel::class.java)
    AlertDialog(
        onDismissRequest = { vm.rulesDepositMatch = false },
        confirmButton = {
            TextButton(onClick = { vm.rulesDepositMatch = false }) {
                Text(stringResource(R.string.ok))
            }
        },
        title = { Text(stringResource(R.string.txt_rules)) },
        text = {
            Column {
                // Four rules, rendered in this fixed order, one RulesItem per string resource.
                RulesItem(stringResource(R.string.amount_earned_rule))
                RulesItem(stringResource(R.string.conversions_rule))
                RulesItem(stringResource(R.string.sign_ups_rule))
                RulesItem(stringResource(R.string.fraud_rule))
            }
        }
    )
}
