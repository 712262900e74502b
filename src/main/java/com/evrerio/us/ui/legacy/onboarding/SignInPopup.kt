/*
 * Shows a full-screen sign-in prompt, or sends the user home at once when the view model's prefs
 * report an active session. SignInPopup stacks two layers in one Box. The lower layer holds the
 * banner image and the Explore button. The upper layer is a gradient with the SignUp content in
 * its bottom half. SignUp offers the create-account and login actions. Both go through the view
 * model's context and are silent no-ops when that context is null. ExploreButton is a small
 * reusable chip that runs the lambda it is given.
 */
package com.evrerio.us.ui.legacy.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.R
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.GrayBC
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.signInWhiteGradient
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.Yellow45
import com.evrerio.us.viewModels.sign.SignUpViewModel

/**
 * Entry composable for the popup; a null prefs counts as no session, so the popup is shown rather
 * than skipped.
 */
@Composable
fun SignInPopup() {
    val signUpVM: SignUpViewModel = getVM(SignUpViewModel::class.java)
    // Already signed in: skip the popup and go straight home
    if (signUpVM.prefs?.isSessionActive == true) {
        // Keying on Unit launches the navigation once when this branch enters composition; calling
        // navigate directly in the body would repeat it on every recomposition.
        LaunchedEffect(Unit) {
            signUpVM.navigate(Route.HOME)
        }
        // Returning early leaves nothing drawn while the navigation runs.
        return
    }
    // Box draws later children above earlier ones, so the gradient layer declared below overlays
    // the banner and the Explore button.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(White),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // Weights 1.1 and 1 split the column height, so the banner gets 1.1/2.1 of it; on
                // an 800dp-tall screen that is about 419dp, leaving about 381dp of empty space.
                // FillBounds stretches the image to that box without keeping its aspect ratio.
                Image(
                    painter = painterResource(R.drawable.signup_popup_banner),
                    contentDescription = "",
                    modifier = Modifier
                        .weight(1.1f)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillBounds
                )
                Spacer(modifier = Modifier.weight(1f))
            }

            // Declared after the Column in a TopStart Box, so it sits at the top edge over the
            // banner; tapping it goes home without signing in.
            ExploreButton("Explore") {
                signUpVM.navigate(Route.HOME)
            }

        }

        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The gradient background spans the whole column, and it overlaps the lower part of
            // the banner, which reaches slightly past mid-height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(signInWhiteGradient)
            ) {
                // Equal weights on this spacer and the column below put the sign-up content in the
                // bottom half of the screen.
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize()
                ) {
                    SignUp()
                }
            }

        }
    }
}

@Composable
fun SignUp() {
    // Obtained through the same getVM call as SignInPopup. Only its context is used, for the two
    // navigation taps.
    val vm: SignUpViewModel = getVM(SignUpViewModel::class.java)
    // The 40dp spacing separates the header group (image and two texts) from the button group.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(
            space = 40.dp,
            alignment = Alignment.Top
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(
                space = 16.dp,
                alignment = Alignment.Top
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.pirate_popup_signin),
                contentDescription = "image description",
                modifier = Modifier
                    .width(100.dp)
                    .height(113.dp),
                contentScale = ContentScale.Fit
            )

            // uppercase() is applied at runtime, so the literal's casing does not matter. A 30sp
            // line height under a 34sp font tightens the lines.
            Text(
                text = "Wanna parlay".uppercase(),
                style = TextStyle(
                    color = PurpleB0,
                    fontSize = 34.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = Barlow_Condensed_Bold,
                    letterSpacing = 1.02.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 30.sp
                )
            )
            // The embedded newline forces the text onto two centered lines.
            Text(
                text = "SIGN up NOW and receive\nfree entries to win cash prizes".uppercase(),
                style = TextStyle(
                    color = PurpleB0,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )

        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(
                space = 16.dp,
                alignment = Alignment.Top
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Filled pill button of fixed 343dp width. A 113dp corner radius is more than half the
            // 48dp height, so the ends come out fully rounded.
            Row(
                modifier = Modifier
                    .width(343.dp)
                    .height(48.dp)
                    .background(
                        color = Yellow45,
                        shape = RoundedCornerShape(113.dp)
                    )
                    .padding(start = 4.dp, end = 4.dp)
                    .click {
                        // The safe call means a tap does nothing when the view model has no
                        // context.
                        vm.context?.navigate(Route.SIGNUP)
                    },
                horizontalArrangement = Arrangement.spacedBy(
                    space = 10.dp,
                    alignment = Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Create an Account",
                    style = TextStyle(
                        color = Black28,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(800),
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center
                    )
                )
            }

            // Outlined variant of the button above. It has a 1dp border with the same pill shape
            // and no fill.
            Row(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = GrayBC,
                        shape = RoundedCornerShape(113.dp),
                    )
                    .width(343.dp)
                    .height(48.dp)
                    .padding(start = 4.dp, end = 4.dp)
                    .click {
                        // Same null-context behavior as the create-account button, but it leads to
                        // the login route.
                        vm.context?.navigate(Route.LOGIN)
                    },
                horizontalArrangement = Arrangement.spacedBy(
                    space = 10.dp,
                    alignment = Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Already have an account? Login",
                    style = TextStyle(
                        color = Black28,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(800),
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}

/**
 * Right-aligned, full-width row holding one dark chip with the given label and an icon. The action
 * runs on a tap on the chip.
 */
@Composable
fun ExploreButton(text: String, action: () -> Unit) {
    // The row is 62dp tall with 16dp padding at top and bottom, which leaves exactly 30dp for the
    // chip's fixed height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(62.dp)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(
            space = 40.dp,
            alignment = Alignment.End
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 0x80 alpha gives roughly half-transparent black, so the banner shows through behind
        // the label.
        Row(
            modifier = Modifier
                .height(30.dp)
                .background(
                    color = Color(0x80000000),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
                .click { action() },
            horizontalArrangement = Arrangement.spacedBy(
                space = 4.dp,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center
                )
            )
            // The icon is drawn at its intrinsic size (ContentScale.None) in a 22dp box. It is
            // rotated 45 degrees and tinted white whatever the drawable's own colors are.
            Image(
                painter = painterResource(R.drawable.plus_chat_purple),
                contentDescription = "image description",
                modifier = Modifier
                    .width(22.dp)
                    .height(22.dp)
                    .rotate(45f),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(White)
            )
        }
    }
}
