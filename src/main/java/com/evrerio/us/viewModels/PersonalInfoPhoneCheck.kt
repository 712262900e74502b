/*
 * Runs as a suspending action that asks checkUser whether the phone number in body is available,
 * sets phoneField's error state from the answer, then calls checkDateOfBirth. It stops without
 * changes when doWhenOnline or checkUser gives null.
 */
package com.evrerio.us.viewModels

import com.evrerio.us.core.context.result
import com.evrerio.us.models.sign.CheckSignUp
import com.evrerio.us.viewModels.PersonalInfoViewModel.InfoItemParams

/** Checks whether the phone number is already in use, then continues with the date of birth check. */
internal class PersonalInfoPhoneCheck(
    private val viewModel: PersonalInfoViewModel,
    private val body: CheckSignUp,
    private val phoneField: InfoItemParams?
) : suspend () -> Unit {

    override suspend fun invoke() {
        val client = viewModel.doWhenOnline() ?: return
        val response = client.checkUser(body) ?: return

        response.result(
            viewModel,
            { data ->
                data.data.phoneNumber?.let {
                    // A null available counts as unavailable, so the returned message is shown.
                    if (it.available == true) {
                        phoneField?.errorText = ""
                        phoneField?.error = false
                    } else {
                        phoneField?.errorText = it.message
                        phoneField?.error = true
                    }

                    // Runs only when the response has a phoneNumber entry; otherwise the date of
                    // birth check is skipped.
                    viewModel.checkDateOfBirth()
                }
            }
        )
    }
}
