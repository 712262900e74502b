/*
 * Builds the screen for editing personal info: a top bar, a scrolling column of labelled fields,
 * and a save button below them. Each field gets an InfoItemParams with an index and a label. Its
 * onValueChange lambda usually stores the text, sometimes trimmed, in the params and then calls
 * the matching validate method on PersonalInfoViewModel. Dialogs reads two boolean flags on the
 * view model to show either a discard-changes prompt or a save confirmation, and the save is
 * started from the second one. User data is requested from the view model once, when the screen
 * enters composition.
 */
package com.evrerio.us.ui.personal_info

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrerio.us.core.R
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.contest.CenterBar
import com.evrerio.us.ui.parlay.NoSoFastDialog
import com.evrerio.us.ui.resources.GrayF4
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.viewModels.PersonalInfoViewModel

@Composable
fun PersonalInfo() {
    // Both this screen and Dialogs obtain PersonalInfoViewModel through getVM, and every field
    // callback and dialog flag goes through it.
    val vm = getVM(PersonalInfoViewModel::class.java)
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()

    // The back action calls backConfirmation rather than navigating; the actual pop happens in the
    // discard dialog inside Dialogs.
    Scaffold(
        topBar = {
            CenterBar(
                stringResource(R.string.personal_info),
                false,
                backAction = { vm.backConfirmation() },
                rightIcon = false
            )
        }
    ) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // weight(1f) gives the fields whatever height the column has left, and
                // verticalScroll lets them overflow it. The save button column that follows is
                // outside the scroll.
                Column(
                    Modifier
                        .weight(1f)
                        .verticalScroll(scrollState)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    PersonalInfoBalloon()

                    // Fields are numbered 0 to 8. Most lambdas write the text into
                    // paramsItem.value before validating, so the validator sees the params already
                    // updated.
                    PersonalInfoItem(
                        Modifier.fillMaxWidth(),
                        PersonalInfoViewModel.InfoItemParams(
                            0,
                            R.string.first_name,
                            onValueChange = { it, paramsItem ->
                                paramsItem.value = it
                                vm.validateFirstName(it, paramsItem)
                            }
                        )
                    )

                    PersonalInfoItem(
                        Modifier.fillMaxWidth(),
                        PersonalInfoViewModel.InfoItemParams(
                            1,
                            R.string.last_name,
                            onValueChange = { it, paramsItem ->
                                paramsItem.value = it
                                vm.validateLastName(it, paramsItem)

                            }
                        )
                    )

                    // The email field has no onValueChange and enabled = false, so it is shown but
                    // cannot be edited here.
                    PersonalInfoItem(
                        Modifier.fillMaxWidth(),
                        PersonalInfoViewModel.InfoItemParams(2, R.string.email, enabled = false),
                    )

                    PersonalInfoItem(
                        Modifier.fillMaxWidth(),
                        PersonalInfoViewModel.InfoItemParams(
                            3, R.string.phone,
                            onValueChange = { it, paramsItem ->
                                paramsItem.value = if (it.length > 10) it.substring(0, 10) else it
                                vm.validatePhoneNumber(paramsItem)

                            }
                        ),
                    )

                    PersonalInfoItem(
                        Modifier.fillMaxWidth(),
                        PersonalInfoViewModel.InfoItemParams(
                            4, R.string.address,
                            onValueChange = { it, paramsItem ->
                                paramsItem.value = it
                                vm.validateAddress(it, paramsItem)

                            }
                        ),
                    )

                    PersonalInfoItem(
                        Modifier.fillMaxWidth(),
                        PersonalInfoViewModel.InfoItemParams(
                            5, R.string.city,
                            onValueChange = { it, paramsItem ->
                                paramsItem.value = it
                                vm.validateCity(it, paramsItem)

                            }
                        ),
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Unlike the other lambdas, this one does not write paramsItem.value
                        // itself. It passes the raw text only to validateState.
                        PersonalInfoItem(
                            Modifier.weight(1f),
                            PersonalInfoViewModel.InfoItemParams(
                                6, R.string.state,
                                onValueChange = { it, paramsItem ->
                                    vm.validateState(it, paramsItem)
                                }
                            ),

                            )

                        // State and zip share one row, and weight(1f) on each splits the width
                        // evenly.
                        PersonalInfoItem(
                            Modifier.weight(1f),
                            PersonalInfoViewModel.InfoItemParams(
                                7, R.string.zip,
                                onValueChange = { it, paramsItem ->
                                    paramsItem.value = if (it.length <= 5) it else it.substring(0 , 5)
                                    vm.validateZipCode(it, paramsItem)
                                }
                            ),

                            )
                    }

                    PersonalInfoItem(
                        Modifier.fillMaxWidth(),
                        PersonalInfoViewModel.InfoItemParams(
                            8, R.string.dob,
                            onValueChange = { it, paramsItem ->
                                paramsItem.value = if (it.length <= 8) it else it.substring(0, 8)
                                vm.validateDOB(it, paramsItem)
                            }
                        )
                    )
                }

                // Kept outside the scrolling column, so the save button stays below the fields
                // instead of scrolling with them.
                Column(
                    modifier = Modifier, verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    PersonalInfoSaveButton()
                }
            }
        }
    }

    // Composed after the Scaffold, so a visible dialog is drawn over the screen.
    Dialogs()

    // The key is the constant true, so the effect runs once each time PersonalInfo enters
    // composition, not on every recomposition.
    LaunchedEffect(true){
        vm.getUserInfo()
    }
}

@Composable
fun Dialogs(){
    val vm = getVM(PersonalInfoViewModel::class.java)

    // Confirming clears the flag and then pops back. Because of the safe call, a null context only
    // closes the dialog.
    if(vm.showNoSoFastDialog) {
        NoSoFastDialog(
            title = stringResource(R.string.no_so_fast),
            text = stringResource(R.string.unsaved_changes),
            confirmText = stringResource(R.string.leave_and_discard_changes),
            dismissText = stringResource(R.string.stay_in_this_screen),
            confirmAction = {
                vm.showNoSoFastDialog = false
                vm.context?.popBack()

            },
            dismissAction = {
                vm.showNoSoFastDialog = false
            }
        )
    }

    // The button roles are crossed. The confirm slot, labelled edit_information, only closes the
    // dialog so the user can keep editing. The dismiss slot, labelled confirm, closes it and calls
    // saveUserInfo.
    if (vm.showConfirmationDialog) {
        NoSoFastDialog(
            title = stringResource(R.string.confirmation),
            text = stringResource(R.string.confirmation_text),
            confirmText = stringResource(R.string.edit_information),
            dismissText = stringResource(R.string.confirm),
            confirmAction = {
                vm.showConfirmationDialog = false

            },
            dismissAction = {
                vm.showConfirmationDialog = false
                vm.saveUserInfo()
            }
        )
    }
}

@Composable
fun PersonalInfoBalloon(
    modifier: Modifier = Modifier
) {
    // The balloon is a flat card with 5 dp rounded corners, a 2 dp PurpleB0 border, a GrayF4
    // background and zero elevation.
    val shape = RoundedCornerShape(5.dp)
    val border = BorderStroke(2.dp, color = PurpleB0)
    val cardColor = CardDefaults.cardColors(GrayF4)
    val cardElevation = CardDefaults.cardElevation(0.dp)

    // The 8 dp padding is applied before fillMaxWidth, so it sits outside the card's full width.
    // The same modifier is also passed to PersonalInfoBalloonText, and that call's result is
    // invoked with the card's ColumnScope.
    Card(
        shape = shape,
        colors = cardColor,
        elevation = cardElevation,
        border = border,
        modifier = modifier
            .padding(8.dp)
            .fillMaxWidth(),
        content = { PersonalInfoBalloonText(modifier)(this) }
    )
}
