/*
 * Draws a floating notification control for a chat: a main round button whose icon reflects
 * model.stateFloat, two option buttons that slide in below it while the menu is open, and a
 * translucent toast to its left. The option buttons call model.updateChatSetting with
 * NotificationSettings("all"), ("some") or ("none"), and their onSuccess callbacks move stateFloat
 * between RING, AT and NO_RING. Closing the open menu shows the toast and clears enabled, and a
 * main-looper Handler restores both 3000 ms later. While enabled is false, the main button and the
 * ring/mention option ignore taps. model.stateFloat chooses the icon and the branch each tap
 * takes, while isMenuOpen, enabled and toastVisible are local Compose state.
 */
package com.evrerio.us.ui.components.chat.compose_chat

import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrerio.us.R
import com.evrerio.us.models.response.NotificationSettings
import com.evrerio.us.ui.resources.Gray55

/**
 * Notification states kept in model.stateFloat. The option buttons reach RING by sending "all", AT
 * by sending "some" and NO_RING by sending "none".
 */
const val RING = 0
const val AT = 1
const val NO_RING = 2
/**
 * Matches none of the three states. In the main button and in the second when of each option
 * button it falls to the else branch, where an open menu sends a "none" request, and the icon
 * shows no_ring for it.
 */
const val NOT_STATE = -1

/**
 * When no model is passed, the default expression ChatViewModel() runs on each call that omits the
 * argument, so each such call works on its own instance's stateFloat, type and id.
 */
@Composable
fun ChatFloat(model: ChatViewModel = ChatViewModel()) {
    // Controls whether the two option buttons are shown and dims the main icon to 0.6 alpha while
    // true; plain remember, so it starts false again if the composition is recreated.
    var isMenuOpen by remember { mutableStateOf(false) }
    // Blocks repeated taps: it is cleared when a toast starts and set again 3000 ms later. Unlike
    // the other two flags it uses rememberSaveable, so its value is restored after recreation.
    var enabled by rememberSaveable { mutableStateOf(true) }
    // Plain local copy of the notification state, shared by the menu button handlers
    var stateFloatHelper = model.stateFloat
    // Drives the toast's AnimatedVisibility; every path that sets it true also posts a 3000 ms
    // callback that sets it false.
    var toastVisible by remember { mutableStateOf(false) }

    // End arrangement puts the toast to the left of the button column, with both aligned to the
    // top.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 5.dp, top = 10.dp, end = 7.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {

        // A low-bounce, low-stiffness spring animates the size change while the toast enters and
        // leaves.
        AnimatedVisibility(
            visible = toastVisible,
            modifier = Modifier.animateContentSize(
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioLowBouncy, //0.75f
                    stiffness = Spring.StiffnessLow
                )

            )
        ) {
            // Rounded dark background for the toast; the leading 0xCC is the alpha of the ARGB
            // colour, so the surface is partly see-through.
            Surface(
                shape = RoundedCornerShape(10.dp),
                color = Color(0xCC2B2A28)
            ) {
                // NotificationToastContent(model) returns a composable that the trailing ()
                // invokes at once, and it gets the same model the handlers have just updated.
                NotificationToastContent(model)()
            }
        }

        // Stacks the main button above the two option buttons that appear while the menu is open.
        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            FloatingActionButton(
                onClick = {
                    if(enabled){
                        // Main button: a tap while the menu is closed only opens it, and a tap
                        // while it is open closes it and starts the 3 s toast. Only the else
                        // branch sends a request, and only for a value that is not RING, AT or
                        // NO_RING.
                        when (model.stateFloat) {
                            RING -> {
                                // Example: in RING with the menu open, a tap shows the toast,
                                // blocks taps and closes the menu; at 3000 ms the toast hides and
                                // taps are accepted again.
                                if(isMenuOpen) {
                                    toastVisible = true
                                    enabled = false
                                    isMenuOpen = false
                                    // Posted to the main looper, so both resets run on the UI
                                    // thread once the 3000 ms delay has passed.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        toastVisible = false
                                        enabled = true
                                    }, 3000)
                                }
                                else isMenuOpen = true
                            }
                            // Same close-and-toast path as RING; enabled is cleared before the
                            // toast is shown, which gives the same end state.
                            AT -> {
                                if(isMenuOpen) {
                                    enabled = false
                                    toastVisible = true
                                    isMenuOpen = false
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        toastVisible = false
                                        enabled = true
                                    }, 3000)
                                }
                                else isMenuOpen = true
                            }
                            else -> {
                                // Reached only for a value outside the three states. With the menu
                                // open it sends "none", and only when that succeeds does it record
                                // NO_RING, close the menu and show the toast. Until then nothing
                                // in this handler changes.
                                if(model.stateFloat != NO_RING && isMenuOpen) {
                                    model.updateChatSetting(
                                        onSuccess = {
                                            enabled = false
                                            model.stateFloat = NO_RING
                                            isMenuOpen = false
                                            toastVisible = true
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                enabled = true
                                                toastVisible = false
                                            }, 3000)
                                        },
                                        model.type,
                                        model.id,
                                        NotificationSettings("none")
                                    )

                                }
                                else if(model.stateFloat == NO_RING && isMenuOpen){
                                    // Already muted with the menu open: the menu closes and the
                                    // toast shows without any request.
                                    enabled = false
                                    toastVisible = true
                                    isMenuOpen = false
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        toastVisible = false
                                        enabled = true
                                    }, 3000)
                                }
                                else isMenuOpen = true
                            }

                        }
                    }
                },
                modifier = Modifier
                    .padding(start = 10.dp, top = 6.dp, bottom = 5.dp)
                    .width(44.dp)
                    .height(44.dp)
                    .shadow(
                        elevation = 5.dp,
                        shape = CircleShape,
                        ambientColor = Color(0x26000000),
                        spotColor = Color(0x26000000)
                    ),
                shape = CircleShape,
                containerColor = Color.White,
                contentColor = Gray55

            ) {
                // RING shows ring_bell and AT shows at_icon_chat. NO_RING and any other value fall
                // to no_ring.
                Icon(
                    painter =
                    painterResource(
                        id = when (model.stateFloat) {
                            RING -> R.drawable.ring_bell
                            AT -> R.drawable.at_icon_chat
                            else -> R.drawable.no_ring
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier.alpha(
                        alpha =
                        if (isMenuOpen)
                            0.6f
                        else
                            1f
                    )
                )
            }


            // Ring/mention option, shown only while the menu is open.
            AnimatedVisibility(
                visible = isMenuOpen
            ) {
                // Taps are ignored while enabled is false. The handler reads stateFloatHelper,
                // which is reassigned from model.stateFloat on every recomposition; its onSuccess
                // writes keep it matching the model only until the next one.
                FloatingActionButton(
                    onClick = {
                        if(enabled) {

                            // The first step chooses the request: RING sends "some" and becomes
                            // AT, while AT and NO_RING send "all" and become RING. Any other value
                            // has no branch and sends nothing. Example: in NO_RING a tap sends
                            // "all", and once it succeeds stateFloat is RING.
                            when (stateFloatHelper)
                            {
                                RING -> {
                                    model.updateChatSetting(
                                        onSuccess = {
                                            model.stateFloat = AT
                                            stateFloatHelper = AT
                                        },
                                        model.type,
                                        model.id,
                                        NotificationSettings("some")
                                    )
                                }
                                AT -> {
                                    model.updateChatSetting(
                                        onSuccess = {
                                            model.stateFloat = RING
                                            stateFloatHelper = RING

                                        },
                                        model.type,
                                        model.id,
                                        NotificationSettings("all")
                                    )

                                }
                                NO_RING -> {
                                    model.updateChatSetting(
                                        onSuccess = {
                                            model.stateFloat = RING
                                            stateFloatHelper = RING

                                        },
                                        model.type,
                                        model.id,
                                        NotificationSettings("all")
                                    )
                                }
                            }


                            // Runs right after the request is sent, so unless onSuccess has
                            // already run it sees the state from before the tap. With the menu
                            // open, RING, AT and NO_RING all close it and show the toast.
                            when (model.stateFloat)
                            {
                                RING -> {
                                    if(isMenuOpen) {
                                        enabled = false
                                        toastVisible = true
                                        isMenuOpen = false
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            toastVisible = false
                                            enabled = true
                                        }, 3000)
                                    }
                                    else isMenuOpen = true
                                }
                                AT -> {
                                    if(isMenuOpen) {
                                        enabled = false
                                        toastVisible = true
                                        isMenuOpen = false
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            toastVisible = false
                                            enabled = true
                                        }, 3000)
                                    }
                                    else isMenuOpen = true
                                }
                                else -> {
                                    // For a value outside the three states it sends "none", and
                                    // the menu closes only if that request succeeds.
                                    if(model.stateFloat != NO_RING && isMenuOpen) {
                                        model.updateChatSetting(
                                            onSuccess = {
                                                model.stateFloat = NO_RING
                                                isMenuOpen = false
                                            },
                                            model.type,
                                            model.id,
                                            NotificationSettings("none")
                                        )
                                        // The toast and the tap block start at once, whatever the
                                        // request's outcome.
                                        enabled = false
                                        toastVisible = true
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            toastVisible = false
                                            enabled = true
                                        }, 3000)
                                    }
                                    else if(model.stateFloat == NO_RING && isMenuOpen){
                                        // Muted with the menu open: the first step has already
                                        // sent "all", so this only closes the menu and shows the
                                        // toast.
                                        enabled = false
                                        toastVisible = true
                                        isMenuOpen = false
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            toastVisible = false
                                            enabled = true
                                        }, 3000)
                                    }
                                    else isMenuOpen = true
                                }

                            }
                        }

                    },
                    modifier = Modifier
                        .padding(start = 10.dp, top = 6.dp)
                        .width(44.dp)
                        .height(44.dp)
                        .shadow(
                            elevation = 16.dp,
                            shape = CircleShape,
                            ambientColor = Color(0x26000000),
                            spotColor = Color(0x26000000)
                        ),
                    shape = CircleShape,
                    containerColor = Color.White,
                    contentColor = Gray55

                ) {
                    // Icon built from the model and invoked at once with the trailing ().
                    RingMentionOptionIcon(model)()
                }
            }

            // Mute option, animated with the same spring as the toast and shown only while the
            // menu is open; its handler does not read enabled.
            AnimatedVisibility(
                visible = isMenuOpen,
                modifier = Modifier.animateContentSize(
                    animationSpec = spring(
                        dampingRatio = Spring.DampingRatioLowBouncy, //0.75f
                        stiffness = Spring.StiffnessLow
                    )

                )
            ) {
                FloatingActionButton(
                    onClick = {

                        when(stateFloatHelper)
                        {
                            // First step: RING or AT sends "none" and records NO_RING on success.
                            // NO_RING has no branch here, because its request comes from the
                            // second when below.
                            RING -> {
                                model.updateChatSetting(
                                    onSuccess = {
                                        model.stateFloat = NO_RING
                                        stateFloatHelper = NO_RING

                                    },
                                    model.type,
                                    model.id,
                                    NotificationSettings("none")
                                )
                            }
                            AT -> {
                                model.updateChatSetting(
                                    onSuccess = {
                                        model.stateFloat = NO_RING
                                        stateFloatHelper = NO_RING

                                    },
                                    model.type,
                                    model.id,
                                    NotificationSettings("none")
                                )
                            }
                        }

                        when (model.stateFloat) {
                            // The second step reads the state from before the request unless
                            // onSuccess has already run. With the menu open, RING and AT close it
                            // and show the toast.
                            RING -> {
                                if(isMenuOpen) {
                                    enabled = false
                                    toastVisible = true
                                    isMenuOpen = false
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        toastVisible = false
                                        enabled = true
                                    }, 3000)
                                }
                                else isMenuOpen = true
                            }
                            // Same close-and-toast path as RING, with the same 3000 ms reset.
                            AT -> {
                                if(isMenuOpen) {
                                    enabled = false
                                    toastVisible = true
                                    isMenuOpen = false
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        toastVisible = false
                                        enabled = true
                                    }, 3000)
                                }
                                else {
                                    isMenuOpen = true
                                }
                            }
                            else -> {
                                // For a value outside the three states, "none" is sent and the
                                // toast starts at once, but the menu closes only when the request
                                // succeeds.
                                if(model.stateFloat != NO_RING && isMenuOpen) {
                                    model.updateChatSetting(
                                        onSuccess = {
                                            model.stateFloat = NO_RING
                                            isMenuOpen = false
                                        },
                                        model.type,
                                        model.id,
                                        NotificationSettings("none")
                                    )
                                    enabled = false
                                    toastVisible = true
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        toastVisible = false
                                        enabled = true
                                    }, 3000)
                                }
                                else if(model.stateFloat == NO_RING && isMenuOpen){
                                    // Muted with the menu open: tapping mute again sends "some"
                                    // and moves to AT on success, so this button switches between
                                    // silence and mention-only. Example: NO_RING sends "some", and
                                    // on success stateFloat and stateFloatHelper both become AT.
                                    model.updateChatSetting(
                                        onSuccess = {
                                            model.stateFloat = AT
                                            stateFloatHelper = AT
                                        },
                                        model.type,
                                        model.id,
                                        NotificationSettings("some") //cambiar para pueda ser del grupo cambiar all
                                    )

                                    // The toast, the tap block and the menu close happen
                                    // immediately, without waiting for the request.
                                    enabled = false
                                    toastVisible = true
                                    isMenuOpen = false
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        toastVisible = false
                                        enabled = true
                                    }, 3000)
                                }
                                else{
                                    isMenuOpen = true
                                }

                            }
                        }

                    },
                    modifier = Modifier
                        .padding(start = 10.dp, top = 6.dp, end = 1.dp, bottom = 5.dp)
                        .width(44.dp)
                        .height(44.dp)
                        .shadow(
                            elevation = 7.dp,
                            shape = CircleShape,
                            ambientColor = Color(0x26000000),
                            spotColor = Color(0x26000000)
                        ),
                    shape = CircleShape,
                    containerColor = Color.White,
                    contentColor = Gray55

                    ) {
                    // Mute icon content built from the model and invoked at once.
                    MuteOptionIcon(model)()

                }
            }
        }


    }
}
