/*
 * Draws a search header whose text field is bound to GlobalSearchViewModel's searchTerm, and sends
 * every edit to vm.search. The view model holds all state shared between the handlers: searchTerm,
 * showEmptyState and enabledBasicField. Both ways of leaving the screen, the system back gesture
 * and the on-screen Back row, clear these three fields in the same order before calling popBack. A
 * launch effect keeps the field disabled at first and enables it 600 ms after the composable
 * enters composition. TrailingIcon is a standalone "Clear" label and close icon that passes taps
 * to an optional callback.
 */
package com.evrerio.us.ui.components.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.core.context.popBack
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.HeaderGradient
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.WannaGreen
import com.evrerio.us.viewModels.GlobalSearchViewModel
import com.evrerio.us.viewModels.popup
import kotlinx.coroutines.delay

/**
 * Lays out a 58 dp gradient row with the Back control on the left and the weighted search field on
 * the right. The lambdas below read and write the view model taken from the context.
 */
@Composable
fun SearchElement() {

    val context = LocalContext.current
    val keyboard = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val vm = context.getViewModel(GlobalSearchViewModel::class.java)

    val focusOnTextField = remember { mutableStateOf(false) }
    val focus = LocalFocusManager.current

    // Intercepts the system back press while this composable is in composition. It runs the same
    // reset as the Back row, so both exits leave the term empty, the empty state hidden and the
    // field disabled.
    BackHandler {
        vm.searchTerm = ""
        vm.showEmptyState = false
        vm.enabledBasicField = false
        context.popBack()
    }

    LaunchedEffect(key1 = focusRequester) {
        if (focusOnTextField.equals(true)) {
            focusRequester.requestFocus()
            delay(100)
            keyboard?.show()
        }
    }

    // Keeps the field disabled for a short moment after the screen opens
    LaunchedEffect(true) {
        // The field is set to false before the delay, so a true value already held by the view
        // model cannot skip the wait. Because the key is constant, this runs once each time the
        // composable enters composition, and the field accepts input 600 ms later.
        vm.enabledBasicField = false
        delay(600)
        vm.enabledBasicField = true
    }

    Row(
        modifier = Modifier
            .background(HeaderGradient)
            .height(58.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(Modifier.clickableOnce {

                // The reset and popBack are not run directly. They go in the block handed to
                // vm.popup, together with this event key string.
                vm.popup("general__search__tap_back_arrow") {
                    vm.searchTerm = ""
                    vm.showEmptyState = false
                    vm.enabledBasicField = false
                    context.popBack()
                }
            }, verticalAlignment = Alignment.CenterVertically) {
            Image(
                painterResource(com.evrerio.us.legacy.R.drawable.ic_left),
                contentDescription = "")
            Text("Back", color = Color.White, fontSize = 12.sp)
        }
        // Each edit stores the full new text and then searches with it. For example, typing "ab"
        // calls search("a") and then search("ab"). The field is the only weighted child, so it
        // takes the width left over after the Back row.
        BasicTextField(
            value = vm.searchTerm,
            onValueChange = { commentChange ->
                vm.searchTerm = commentChange
                vm.search(commentChange)
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(5f)
                .height(65.dp)
                .focusRequester(focusRequester)
                .padding(top = 11.dp, bottom = 11.dp, start = 8.dp, end = 12.dp),
            enabled = vm.enabledBasicField,
            textStyle = TextStyle.Default.copy(
                color = Black28, fontSize = 13.sp, fontWeight = FontWeight(600), fontFamily = montserrat
            ),
            keyboardActions = KeyboardActions(onDone = {
                keyboard?.hide()
                focus.clearFocus()
            }),
            singleLine = true,
            cursorBrush = Brush.horizontalGradient(listOf(PurpleB0, PurpleB0)),
        ) { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = vm.searchTerm,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                interactionSource = MutableInteractionSource(),
                visualTransformation = VisualTransformation.None,
                placeholder = { },
                trailingIcon = {
                    ClearSearchTermButton(vm, focus)()
                },
                shape = RoundedCornerShape(34.dp),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = Color.Black,
                    unfocusedTextColor = Color.Blue,
                    focusedContainerColor = Color.Yellow,
                    unfocusedContainerColor = Color.White,
                    cursorColor = WannaGreen,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
                contentPadding = PaddingValues(start = 19.dp, top = 5.dp, end = 5.dp, bottom = 5.dp)
            )
        }
    }
}

/**
 * The whole row is the tap target, covering both the label and the icon. When onClick is null, the
 * safe call makes a tap do nothing.
 */
@Composable
fun TrailingIcon(onClick: (() -> Unit)? = null) {
    Row(Modifier.click {
            onClick?.invoke()
        }, verticalAlignment = Alignment.CenterVertically) {
        Text("Clear", color = Gray55, fontSize = 12.sp)
        Image(
            painterResource(com.evrerio.us.R.drawable.close_arrow),
            contentDescription = "")
    }
}
