/*
 * Runs as a suspending action that sends the entered date of birth to checkDOB and writes the
 * outcome into the paramsArray entry whose idx is 8. It stops without changes when doWhenOnline or
 * checkDOB gives null. An available date clears that entry's error and calls performConfirmation,
 * and an unavailable one shows the returned message. An error response marks the entry and calls
 * enableSaveButton.
 */
package com.evrerio.us.viewModels

import com.evrerio.us.core.context.result
import com.evrerio.us.models.sign.DateOfBirth

/** Checks the entered date of birth and updates the date of birth field (idx 8). */
internal class PersonalInfoDateOfBirthCheck(
    private val viewModel: PersonalInfoViewModel,
    private val dateOfBirth: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        val client = viewModel.doWhenOnline() ?: return
        val response = client.checkDOB(DateOfBirth(dateOfBirth)) ?: return

        response.result(
            viewModel,
            { data ->
                viewModel.paramsArray.firstOrNull { it.idx == 8 }?.let { params ->
                    data.data.dob.available?.let {
                        if (it) {
                            viewModel.performConfirmation()
                            params.errorText = ""
                            params.error = false
                        } else {
                            params.errorText = data.data.dob.message
                            params.error = true
                        }
                    }
                }
            },
            { error ->
                viewModel.paramsArray.firstOrNull { it.idx == 8 }?.let { params ->
                    params.error = true
                    params.errorText = error?.message ?: ""
                }
                viewModel.enableSaveButton()
            }
        )
    }
}
