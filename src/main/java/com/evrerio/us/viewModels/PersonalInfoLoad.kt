/*
 * Runs as a suspending action that fetches personal info for the stored user ID and copies each
 * returned value into the paramsArray entry with the matching idx, 0 through 8. It stops without
 * changes when doWhenOnline or getPersonalInfo gives null.
 */
package com.evrerio.us.viewModels

import com.evrerio.us.core.context.result

/** Loads the user's personal info and fills the form fields by their idx. */
internal class PersonalInfoLoad(
    private val viewModel: PersonalInfoViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        // With no prefs or no userID, the request is sent for ID 0.
        val id = viewModel.prefs?.userID ?: 0
        val client = viewModel.doWhenOnline() ?: return
        val response = client.getPersonalInfo(id) ?: return

        response.result(
            viewModel,
            {
                // setInitialValues receives the data as returned, so the slashes removed at idx 8
                // are still in it.
                viewModel.setInitialValues(it.data)

                viewModel.paramsArray.firstOrNull { it.idx == 0 }?.value = it.data.firstName ?: ""
                viewModel.paramsArray.firstOrNull { it.idx == 1 }?.value = it.data.lastName ?: ""
                viewModel.paramsArray.firstOrNull { it.idx == 2 }?.value = it.data.email ?: ""
                viewModel.paramsArray.firstOrNull { it.idx == 3 }?.value = it.data.phoneNumber ?: ""
                viewModel.paramsArray.firstOrNull { it.idx == 4 }?.value = it.data.address ?: ""
                viewModel.paramsArray.firstOrNull { it.idx == 5 }?.value = it.data.city ?: ""
                viewModel.paramsArray.firstOrNull { it.idx == 6 }?.value = it.data.state ?: ""
                viewModel.paramsArray.firstOrNull { it.idx == 7 }?.value = it.data.zip ?: ""
                // Slashes are dropped, e.g. 01/02/1990 becomes 01021990; an idx absent from
                // paramsArray is skipped, and a null value is written as empty.
                viewModel.paramsArray.firstOrNull { it.idx == 8 }?.value = it.data.dateOfBirth?.replace("/", "") ?: ""
            }
        )
    }
}
