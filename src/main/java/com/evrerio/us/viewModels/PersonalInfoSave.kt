/*
 * Runs as a suspending action that sends body for the given id through savePersonalInfo and, on
 * success, shows a toast and calls popBack. It stops without changes when doWhenOnline or
 * savePersonalInfo gives null.
 */
package com.evrerio.us.viewModels

import com.evrerio.us.core.context.longToast
import com.evrerio.us.core.context.result
import com.evrerio.us.models.PersonalInfoBody

/** Saves the personal info and shows the outcome as toasts. */
internal class PersonalInfoSave(
    private val viewModel: PersonalInfoViewModel,
    private val id: Int,
    private val body: PersonalInfoBody
) : suspend () -> Unit {

    override suspend fun invoke() {
        val client = viewModel.doWhenOnline() ?: return
        val response = client.savePersonalInfo(id, body) ?: return

        response.result(
            viewModel,
            {
                viewModel.context?.longToast("Personal info updated")
                viewModel.context?.popBack()
            },
            {
                // Each listed error gives one toast, showing its dob text when that is non-empty
                // and its detail otherwise.
                it?.errors?.forEach { error ->
                    if (error.dob.isNotEmpty()) {
                        viewModel.context?.longToast(error.dob)
                    } else {
                        viewModel.context?.longToast(error.detail)
                    }
                }
            }
        )
    }
}
