/*
 * Draws one field of a personal-info form as a bordered card, choosing its colors from the
 * enabled, error and selected state and its input widget from the item's idx. The item shares a
 * mutable InfoItemParams object with PersonalInfoViewModel: the widgets write params.value and
 * params.expanded directly and pass edits out through params.onValueChanged. The view model's
 * idxSelected decides which card gets the selected border. Tapping a card or focusing its field
 * sets idxSelected. idx 3 is a phone field, 8 a masked date field and 6 a state picker built by
 * StateDropDownMenu. Every item adds its params to vm.paramsArray when it first enters
 * composition.
 */
package com.evrerio.us.ui.personal_info

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.GrayBC
import com.evrerio.us.ui.resources.GrayF4
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.Red2E
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.PersonalInfoViewModel
import com.evrerio.us.viewModels.PhoneVisualTransformation
import com.evrerio.us.viewModels.sign.SignUpViewModel

@Composable
fun PersonalInfoItem(
    modifier: Modifier = Modifier,
    params: PersonalInfoViewModel.InfoItemParams = PersonalInfoViewModel.InfoItemParams()
) {
    // Every item reads and writes this same view model, so setting idxSelected in one card changes
    // which card shows the selected border on the next recomposition.
    val vm = getVM(PersonalInfoViewModel::class.java)
    // These defaults stay in effect for an enabled item that has no error and isn't selected.
    var grayF4Color = GrayF4
    var colorLabel = PurpleB0
    var colorField = Black28
    val requester = remember { FocusRequester() }

    // The branch order sets the priority: disabled beats error, and error beats selection. For
    // example, an enabled item with error set and idxSelected equal to its idx gets the red
    // border, not the purple one, so the extra checks on the selection branch never change the
    // outcome.
    if (!params.enabled) {
        colorLabel = GrayBC
        colorField = GrayBC
    } else if (params.error) {
        grayF4Color = Red2E
        colorLabel = Gray88
        colorField = Red2E
    } else if (vm.idxSelected == params.idx && params.enabled && !params.error) {
        grayF4Color = PurpleB0
        colorLabel = PurpleB0
        colorField = Black28
    }

    Column(modifier = modifier.padding(4.dp)) {
        Card(
            modifier = Modifier
                .padding(4.dp)
                .click {
                    // A card tap selects the item and moves focus to its text field. The state
                    // picker (idx 6) instead opens its menu by setting params.expanded.
                    if (params.enabled) {
                        vm.idxSelected = params.idx
                        if (params.idx != 6) {
                            requester.requestFocus()
                        } else {
                            params.expanded = true
                        }
                    }
                },
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(containerColor = White),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(2.dp, grayF4Color),
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top
            ) {
                // Unlike the card and title handlers, this one doesn't set idxSelected. For text
                // fields, selection then comes from the onFocusChanged handler once focus arrives.
                // For idx 6, only the menu is opened.
                Column(
                    modifier = Modifier
                        .weight(10f)
                        .padding(8.dp)
                        .click {
                            if (params.enabled && params.idx != 6) {
                                requester.requestFocus()
                            } else if (params.enabled) {
                                params.expanded = true
                            }
                        },
                    verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title's click handler repeats the card's, so a tap on the label both
                    // selects the item and focuses or opens it.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .click {
                                if (params.enabled) {
                                    vm.idxSelected = params.idx
                                    if (params.idx != 6) {
                                        requester.requestFocus()
                                    } else {
                                        params.expanded = true
                                    }
                                }
                            },
                        text = stringResource(id = params.title),
                        style = TextStyle(
                            color = colorLabel,
                            fontSize = 12.sp,
                            fontFamily = montserrat,
                            fontWeight = FontWeight.W600,
                        )
                    )
                    // The widget is picked by idx: an enabled plain field here, phone at 3, date
                    // at 8, state picker at 6. The read-only text is used only for disabled items
                    // whose idx is 3, 6 or 8 none of. The phone, date and picker widgets are
                    // chosen by idx alone, so they appear even when params.enabled is false. The
                    // phone branch stores the stripped digits in params.value before forwarding.
                    // For example, "555 123-4567" becomes "5551234567".
                    if(params.enabled && params.idx != 3 && params.idx != 6 && params.idx != 8) {
                        // This branch doesn't write params.value itself. The typed text shows up
                        // in the field only if the onValueChanged callback stores it back into
                        // params.
                        BasicTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(requester)
                                .onFocusChanged {
                                    // Focus gained through requestFocus or the keyboard also marks
                                    // this item selected, so the highlighted border follows focus.
                                    if (it.hasFocus) {
                                        vm.idxSelected = params.idx
                                    }
                                },
                            enabled = true,
                            keyboardOptions = params.keyboardOptions,
                            value = params.value,
                            onValueChange = { newValue ->
                                params.onValueChanged?.invoke(newValue, params)
                            },
                            textStyle = TextStyle(
                                color = colorField,
                                fontSize = 14.sp,
                                fontFamily = montserrat,
                                fontWeight = FontWeight.W600,
                            )
                        )
                    } else if(params.idx == 3) {
                        // Phone number: spaces and dashes are stripped before storing
                        BasicTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(requester)
                                .onFocusChanged {
                                    if (it.hasFocus) {
                                        vm.idxSelected = params.idx
                                    }
                                },
                            enabled = true,
                            keyboardOptions = params.keyboardOptions,
                            value = params.value,
                            onValueChange = {
                                val num = it.replace(" ", "").replace("-", "")
                                params.value = num
                                params.onValueChanged?.invoke(params.value, params)
                            },
                            visualTransformation = PhoneVisualTransformation("+1 (000) 000-0000", '0'),
                            textStyle = TextStyle(
                                color = colorField,
                                fontSize = 14.sp,
                                fontFamily = montserrat,
                                fontWeight = FontWeight.W600,
                            )
                        )
                    } else if(params.idx == 8) {
                        // Date field shown with a 00/00/0000 mask
                        BasicTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(requester)
                                .onFocusChanged {
                                    // The date branch stores the raw input unchanged. Any
                                    // formatting to the 00/00/0000 pattern is left to the visual
                                    // transformation, so params.value holds only what was typed.
                                    if (it.hasFocus) {
                                        vm.idxSelected = params.idx
                                    }
                                },
                            enabled = true,
                            keyboardOptions = params.keyboardOptions,
                            value = params.value,
                            onValueChange = {
                                params.value = it
                                params.onValueChanged?.invoke(it, params)
                            },
                            visualTransformation = PhoneVisualTransformation("00/00/0000", '0'),
                            textStyle = TextStyle(
                                color = colorField,
                                fontSize = 14.sp,
                                fontFamily = montserrat,
                                fontWeight = FontWeight.W600,
                            )
                        )
                    } else if(params.idx == 6){
                        // State picker
                        StateDropDownMenu(modifier = Modifier.focusRequester(requester), params = params) {
                            // A chosen state is only forwarded through onValueChanged. Neither
                            // params.value nor params.expanded is changed here.
                            params.onValueChanged?.invoke(it, params)
                        }
                    } else {
                        // This text uses colorLabel, and it is only reached for disabled items, so
                        // it is drawn in GrayBC. Its empty click handler does nothing.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .click { },
                            text = params.value,
                            style = TextStyle(
                                color = colorLabel,
                                fontSize = 14.sp,
                                fontFamily = montserrat,
                                fontWeight = FontWeight.W600,
                            )
                        )
                    }
                }
                // Only the state picker gets this trailing chevron column. Tapping it opens the
                // menu without changing idxSelected.
                if(params.idx == 6) {
                    Column(
                        modifier = Modifier
                            .height(45.dp)
                            .padding(horizontal = 8.dp)
                            .click {
                                params.expanded = true
                            },
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        // The chevron is rotated 90 degrees and always tinted black, whatever the
                        // enabled or error state.
                        Image(
                            painter = painterResource(id = R.drawable.chevron_gray),
                            contentDescription = "image description",
                            contentScale = ContentScale.None,
                            modifier = Modifier
                                .height(18.dp)
                                .width(18.dp)
                                .rotate(90f),
                            colorFilter = ColorFilter.tint(Color.Black)
                        )
                    }
                }
            }
        }
        // The error line appears only for idx 0, 1, 3, 7 and 8. Errors on other indices change
        // only the colors.
        if(params.error && (params.idx == 0 || params.idx == 1 || params.idx == 3  || params.idx == 7 || params.idx == 8)) {
            // For 0, 1 and 8, errorText is shown as is. idx 3 falls back to the invalid-phone
            // string when errorText is empty. The else branch is reached only by idx 7, so it
            // always shows the invalid-zip string and ignores errorText.
            val text = when(params.idx) {
                0 -> params.errorText
                1 -> params.errorText
                3 -> {
                    if(params.errorText == "") {
                        stringResource(id = com.evrerio.us.core.R.string.invalid_phone_number)
                    } else {
                        params.errorText
                    }
                }
                8 -> {
                    params.errorText
                }
                else -> {
                    stringResource(id = com.evrerio.us.core.R.string.invalid_zip)
                }
            }
            Text(modifier = Modifier
                .padding(start = 4.dp),
                text = text,
                style = TextStyle(
                    color = Red2E,
                    fontSize = 10.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.W400
                ),
            )
        }
    }
    // The effect is keyed on a constant, so it runs once each time this item enters composition.
    // If the item leaves and re-enters composition, the same params object is added to paramsArray
    // again.
    LaunchedEffect(key1 = true) {
        vm.paramsArray.add(params)
    }
}

/**
 * Renders the current state name as the anchor of a Material exposed dropdown and lists the states
 * taken from SignUpViewModel. Open and closed is read from and written to params.expanded, and a
 * pick is reported through onStateChosen.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StateDropDownMenu(
    modifier: Modifier,
    params: PersonalInfoViewModel.InfoItemParams,
    onStateChosen: (String) -> Unit,
) {
    val vm = getVM(PersonalInfoViewModel::class.java)
    Box(modifier = modifier
        .onFocusChanged {

        }
        .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // onExpandedChange ignores the value it is given and toggles params.expanded. It therefore
        // depends on params.expanded matching what is currently shown.
        ExposedDropdownMenuBox(
            expanded = params.expanded,
            onExpandedChange = {
                params.expanded = !params.expanded
            }
        ) {
            // With Color.Unspecified the anchor text takes the surrounding content color, not the
            // field colors computed in PersonalInfoItem.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = params.value,
                style = TextStyle(
                    color = Color.Unspecified,
                    fontSize = 14.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.W600,
                )
            )
            // Dismissing the menu by tapping outside or pressing back closes it by clearing
            // params.expanded.
            ExposedDropdownMenu(
                expanded = params.expanded,
                onDismissRequest = {
                    params.expanded = false
                }
            ) {
                // The list is shown in the order of SignUpViewModel.states. Picking an item only
                // calls onStateChosen and leaves the menu's expanded flag for the caller to
                // handle.
                getVM(SignUpViewModel::class.java).states.forEach { state ->
                    DropdownMenuItem(onClick = { onStateChosen.invoke(state) }) { Text(state) }
                }
            }
        }
    }
}
