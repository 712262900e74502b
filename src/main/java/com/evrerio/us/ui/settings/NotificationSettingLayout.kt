/*
 * A Compose screen for choosing one of three chat notification levels, backed by a
 * NotificationSettingsViewModel. When first shown, it fetches the stored setting code ("all",
 * "some" or anything else) and turns it into one of the localized option labels, which it keeps in
 * model.selectedValue. Tapping a row or its radio button writes that row's label to selectedValue
 * and sends the matching code through updateNotificationSettings. Selection is tracked by label
 * text, so the same string resources link what is shown to what is stored. The system back action
 * is handled by popBack on the current context.
 */
package com.evrerio.us.ui.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.R
import com.evrerio.us.core.context.popBack
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.GrayBC
import com.evrerio.us.ui.resources.HeaderGradient
import com.evrerio.us.ui.resources.PurpleB0

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsSettingLayout(model: NotificationSettingsViewModel = NotificationSettingsViewModel()) {
    val aContext = LocalContext.current
    // Order matters: index 0, 1 and 2 here are the positions that the loaded code is mapped to
    // below.
    val radioOptions: List<String> = listOf(
        stringResource(R.string.receive_all),
        stringResource(R.string.replies_and_mentions_only),
        stringResource(R.string.mute_all)
    )
    // Used only inside the load callback, as the index picked from the stored code before its
    // label is read.
    var positionRadio = 0
    // Rows are compared to the selected value by label, so a row is selected only when its text
    // equals selectedValue exactly.
    val isSelectedItem: (String) -> Boolean = { s -> model.selectedValue == s }
    // Only the label is written here; saving the matching code happens in each row's onClick.
    val onChangeState: (String) -> Unit = {
        model.selectedValue = it
    }

    // Keyed on model, so the fetch starts when this model first enters composition and is not
    // repeated on later recompositions with the same model.
    LaunchedEffect(model) {
        // map the stored setting to the index of its option
        model.getNotificationSettings {
            // For example "some" gives index 1 and the replies_and_mentions_only label, while
            // "none" or any unrecognized code falls through to index 2 and mute_all.
            if (it == "all"){
                positionRadio = 0
            } else if (it == "some"){
                positionRadio = 1
            } else {
                positionRadio = 2
            }
            // The label is looked up from the options list captured when this effect started.
            model.selectedValue = radioOptions[positionRadio]
        }
    }

    // The top bar's container is transparent, so the HeaderGradient background behind it shows
    // through, with white title and icon.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    NotificationSettingsTitle(aContext)()
                },
                modifier = Modifier.background(HeaderGradient),
                navigationIcon = {
                    NotificationSettingsBackButton(aContext)()
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent,
                    titleContentColor = Color.White,
                    navigationIconContentColor = Color.White
                )
            )
        }
    ) { parentPadding ->
        Column(
            modifier = Modifier
                .padding(parentPadding)
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Section heading above the chat options.
            Text(
                text = stringResource(R.string.chat),
                modifier = Modifier.padding(start = 18.dp, top = 20.dp),
                color = Gray55,
                fontSize = 21.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )

            // selectableGroup marks the rows as one single-choice set for accessibility services.
            Column(
                modifier = Modifier
                    .selectableGroup()
                    .padding(top = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                radioOptions.forEach { text ->
                    if (text == stringResource(R.string.mute_all)){
                        Spacer(modifier = Modifier.height(10.dp))
                    }

                    // This maps a label back to its code, the reverse of the load mapping:
                    // receive_all gives "all", replies_and_mentions_only gives "some", and any
                    // other label gives "none".
                    val onClick = {
                        onChangeState(text)
                        model.updateNotificationSettings(
                            if (text == aContext.getString(R.string.receive_all)){
                                "all"
                            } else if (text == aContext.getString(R.string.replies_and_mentions_only)){
                                "some"
                            } else{
                                "none"
                            }
                        )
                    }

                    // The whole row is the click target with a radio-button role. indication set
                    // to null removes the press ripple, and each row remembers its own interaction
                    // source.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .selectable(
                                selected = isSelectedItem(text),
                                onClick = onClick,
                                role = Role.RadioButton,
                                indication = null, // remove ripple
                                interactionSource = remember { MutableInteractionSource() }
                            )
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The weight makes the text column fill the row's free width, keeping the
                        // radio button at the end.
                        Column(
                            modifier = Modifier
                                .padding(end = 5.dp)
                                .weight(1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = text,
                                color = Black28,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = montserrat
                            )

                            // Only the receive_all option shows a subtitle line under its label.
                            if (text == stringResource(R.string.receive_all)){
                                Text(
                                    text = stringResource(R.string.reactions_replies_mentions_chats_i_am_involved_in),
                                    modifier = Modifier.padding(top = 3.dp),
                                    color = Gray88,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = montserrat
                                )
                            }

                        }

                        // The button uses the same onClick as the row, so tapping the button
                        // itself also updates and saves the setting.
                        RadioButton(
                            selected = isSelectedItem(text),
                            onClick = onClick,
                            colors = RadioButtonDefaults.colors(
                                selectedColor = PurpleB0,
                                unselectedColor = GrayBC,
                                disabledSelectedColor = GrayBC

                            ),
                            modifier = Modifier
                                .size(20.dp)
                        )
                    }
                }
            }
        }
    }


    // Intercepts the system back action and pops the screen through the context's popBack.
    BackHandler {
        aContext.popBack()
    }
}
