/*
 * Draws a modal bottom sheet while vm.ssnVisible is true: HeaderSSN, TopSSN, a number-keyboard
 * field bound to vm.ssnValue, and a Save button that calls the caller's onSave. Dismissing the
 * sheet sets ssnVisible to false.
 */
package com.evrerio.us.ui.wallet.elements.ssn

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.evrerio.us.core.R
import com.evrerio.us.viewModels.DepositViewModel

// Bottom sheet asking for the social security number before a withdrawal
@Composable
fun SSNBottomModal(vm: DepositViewModel, onSave: () -> Unit) {
    if (vm.ssnVisible) {
        ModalBottomSheet(onDismissRequest = { vm.ssnVisible = false }) {
            Column {
                HeaderSSN()
                TopSSN()
                // Each edit stores the text and sets validSSN back to true, so an error shown
                // after a failed check disappears as soon as the user types; KeyboardType.Number
                // only picks the on-screen keyboard and does not filter what is entered.
                OutlinedTextField(
                    value = vm.ssnValue,
                    onValueChange = {
                        vm.ssnValue = it
                        vm.validSSN = true
                    },
                    label = { Text(stringResource(R.string.your_social_security)) },
                    isError = !vm.validSSN,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                )
                // onSave gets no arguments, so it has to read vm.ssnValue itself; the sheet stays
                // open after Save unless onSave clears ssnVisible.
                Button(
                    onClick = onSave,
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                ) {
                    Text(stringResource(R.string.save))
                }
            }
        }
    }
}
