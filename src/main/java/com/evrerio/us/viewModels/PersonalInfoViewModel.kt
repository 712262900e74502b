/*
 * Keeps the form as a list of field objects looked up by idx. Each field has its own Compose state
 * for value, error and dropdown. The save button's disabled flag is derived from whether any field
 * has an error, and every validator sets its field's error and then recomputes that flag.
 * checkPhoneInUse, the date of birth check and the confirmation run in turn, and saveUserInfo
 * sends the current values. The snapshot set through setInitialValues lets backConfirmation warn
 * about unsaved edits; reset clears the fields, the selection and that snapshot.
 */
package com.evrerio.us.viewModels

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evrerio.us.core.R
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.PersonalInfoBody
import com.evrerio.us.models.sign.CheckSignUp
import com.evrerio.us.ui.legacy.onboarding.signup.nameLastValidation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/** Personal info form: the fields (by idx 0..8), their validation, and loading / saving them. */
class PersonalInfoViewModel @Inject constructor(api: ApiClient?, prefs: PrefsWrapper?, eventBus: EventBus?) : WannaAbstractViewModel(api, prefs, eventBus) {

    /**
     * Passes null for the API client, the preferences and the event bus.
     */
    constructor() : this(null, null, null)

    /** One form field: 0 first name, 1 last name, 2 email, 3 phone, 4 address, 5 city, 6 state, 7 zip, 8 date of birth. */
    class InfoItemParams(
        val idx: Int = 0,
        @StringRes val title: Int = R.string.first_name,
        val enabled: Boolean = true,
        val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        onValueChange: ((String, InfoItemParams) -> Unit)? = null
    ) {
        // The callback receives the new text and the field itself, which lets validateName serve
        // both name fields.
        val onValueChanged: ((String, InfoItemParams) -> Unit)? = onValueChange
        var value by mutableStateOf("")
        var error by mutableStateOf(false)
        var errorText by mutableStateOf("")
        // expanded is a dropdown's open state; validateState closes it after a pick.
        var expanded by mutableStateOf(false)
    }

    /**
     * -1 means no field is selected; reset restores it.
     */
    var idxSelected by mutableStateOf(-1)
    /**
     * This is a plain list, not Compose state: adding or removing fields does not itself recompose
     * anything, only each field's own states do.
     */
    val paramsArray = mutableListOf<InfoItemParams>()
    var showNoSoFastDialog by mutableStateOf(false)
    var showConfirmationDialog by mutableStateOf(false)
    var saveButtonDisabled by mutableStateOf(false)
    /**
     * Null until setInitialValues runs. While it is null, backConfirmation never warns and pops
     * straight back.
     */
    private var initialValues: PersonalInfoBody? = null

    override fun reset() {
        idxSelected = -1
        paramsArray.clear()
        initialValues = null
    }

    /**
     * A missing idx gives an empty string, so a partly built form still yields a complete body.
     */
    private fun valueOf(idx: Int): String = paramsArray.firstOrNull { it.idx == idx }?.value ?: ""

    private fun currentValues() = PersonalInfoBody(
        firstName = valueOf(0),
        lastName = valueOf(1),
        email = valueOf(2),
        phoneNumber = valueOf(3),
        address = valueOf(4),
        city = valueOf(5),
        state = valueOf(6),
        zip = valueOf(7),
        dateOfBirth = formatDate(valueOf(8))
    )

    /**
     * Eight characters are split 2/2/4, so 01311990 becomes 01/31/1990. Any other length passes
     * through unchanged, so an already slashed 10-character date stays as it is.
     */
    private fun formatDate(date: String): String =
        if (date.length == 8) "${date.substring(0, 2)}/${date.substring(2, 4)}/${date.substring(4)}" else date

    fun setInitialValues(data: PersonalInfoBody) {
        initialValues = data
    }

    fun backConfirmation() {
        val initial = initialValues
        // The current email is copied into the snapshot before comparing, so an edit to the email
        // alone never shows the dialog. The date of birth is compared after formatDate, so the
        // snapshot must hold it in that slashed form to compare equal.
        if (initial != null && initial.copy(email = valueOf(2)) != currentValues()) {
            showNoSoFastDialog = true
        } else {
            context?.popBack()
        }
    }

    fun enableSaveButton() {
        // Any field with an error disables saving. With no fields at all, saving is enabled.
        saveButtonDisabled = paramsArray.any { it.error }
    }

    private fun validateName(value: String, params: InfoItemParams) {
        // Fewer than 2 characters fails, as does any value for which nameLastValidation returns
        // true; for example, "A" fails on length.
        params.error = value.length < 2 || nameLastValidation(value)
        params.errorText = if (params.error) context?.getString(R.string.invalid_name) ?: "" else ""
        enableSaveButton()
    }

    fun validateFirstName(value: String, params: InfoItemParams) = validateName(value, params)

    fun validateLastName(value: String, params: InfoItemParams) = validateName(value, params)

    /**
     * This reads the field's stored value, not new input, so the value must already be updated.
     * Exactly 10 characters pass.
     */
    fun validatePhoneNumber(params: InfoItemParams) {
        params.error = params.value.length != 10
        params.errorText = ""
        enableSaveButton()
    }

    /**
     * Address and city only require non-blank input and leave errorText unchanged.
     */
    fun validateAddress(value: String, params: InfoItemParams) {
        params.error = value.isBlank()
        enableSaveButton()
    }

    fun validateCity(value: String, params: InfoItemParams) {
        params.error = value.isBlank()
        enableSaveButton()
    }

    /**
     * Unlike the other validators, this also stores the value and closes the dropdown, so one pick
     * both fills the field and closes it.
     */
    fun validateState(value: String, params: InfoItemParams) {
        params.value = value
        params.expanded = false
        params.error = value.isBlank()
        enableSaveButton()
    }

    /**
     * Like the phone check, this reads params.value and ignores value. Exactly 5 characters pass.
     */
    fun validateZipCode(value: String, params: InfoItemParams) {
        params.error = params.value.length != 5
        enableSaveButton()
    }

    /**
     * This expects exactly 8 characters before formatting, for example 01311990. The error text is
     * a fixed English string.
     */
    fun validateDOB(value: String, params: InfoItemParams) {
        params.error = params.value.length != 8
        params.errorText = if (params.error) "Invalid date of birth" else ""
        enableSaveButton()
    }

    fun getUserInfo() {
        load(true, PersonalInfoLoad(this))
    }

    /** Checks the phone number is free first; the date of birth check and the confirmation follow. */
    fun checkPhoneInUse() {
        // Does nothing while any field has an error.
        if (saveButtonDisabled) return
        val phoneField = paramsArray.firstOrNull { it.idx == 3 }
        // A missing phone field or username is sent as an empty string; the other two arguments
        // are null.
        val body = CheckSignUp(prefs?.sessionUser?.username ?: "", null, phoneField?.value ?: "", null)
        load(true, PersonalInfoPhoneCheck(this, body, phoneField))
    }

    /** Called from within the phone check's load (still running), so it starts on its own rather than through load(). */
    fun checkDateOfBirth() {
        // The fresh SupervisorJob belongs to no view model scope, so this coroutine is not
        // cancelled along with the view model.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            loadSuspend(true, PersonalInfoDateOfBirthCheck(this@PersonalInfoViewModel, formatDate(valueOf(8))))
        }
    }

    fun performConfirmation() {
        // The flag is recomputed first, so a stale value cannot open the dialog.
        enableSaveButton()
        if (!saveButtonDisabled) showConfirmationDialog = true
    }

    fun saveUserInfo() {
        // A missing user id is sent as 0.
        val id = prefs?.userID ?: 0
        load(true, PersonalInfoSave(this, id, currentValues()))
    }
}
