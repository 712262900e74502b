/*
 * Draws a fixed-size tappable button: a yellow drawable is stretched behind a centered row holding
 * bold "Sign up/Login" text and a small icon. A tap asks the SignUpViewModel returned by getVM to
 * navigate to Route.LOGIN.
 */
package com.evrerio.us.ui.legacy.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.viewModels.sign.SignUpViewModel

@Composable
fun SignInButton() {
    val vm: SignUpViewModel = getVM(SignUpViewModel::class.java)
    // Box children stack in order, so the background image is drawn first and the row sits on top
    // of it.
    Box(
        modifier = Modifier
            .width(145.dp)
            .height(32.00001.dp)
            .click {
                // The route sent is LOGIN for both parts of the "Sign up/Login" label.
                vm.navigate(Route.LOGIN)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the drawable to the box's full 145 by about 32 dp, ignoring its
        // aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.login_yellow),
            contentDescription = "image description",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
        )
        // The row fills the box so that centering is measured against the whole button. The -1 dp
        // offset lifts the content without changing its layout size.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .offset(y = (-1).dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // spacedBy with CenterHorizontally keeps the text and the icon 4 dp apart and centers
            // the pair as one group.
            Text(
                text = "Sign up/Login",
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    color = Black28,
                    textAlign = TextAlign.Center,
                    fontFamily = montserrat
                )
            )
            // Padding comes before width and height, so it sits outside the 20 dp size and the
            // icon takes about 22.4 dp. ContentScale.None draws the drawable unscaled.
            Image(
                painter = painterResource(id = R.drawable.image_login_button),
                contentDescription = "image description",
                contentScale = ContentScale.None,
                modifier = Modifier
                    .padding(1.19044.dp)
                    .width(20.dp)
                    .height(20.00001.dp)
            )
        }
    }
}
