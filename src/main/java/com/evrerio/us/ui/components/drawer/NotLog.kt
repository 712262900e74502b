/*
 * Renders the drawer content for a visitor who is not logged in. It shows a close control, a
 * slogan, LOGIN and SIGN UP buttons that navigate through the context, a rules row, and two legal
 * text links that open external pages through the URI handler. Everything sits in one centered
 * Column, so each child is centered horizontally unless it fills the width itself. The close
 * control is the only part that uses the view model, launching work on its coroutineScope; the
 * other actions need only the LocalContext and LocalUriHandler read at the top.
 */
package com.evrerio.us.ui.components.drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.legacy.R
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.viewModels.home.HomeActivityViewModel

import kotlinx.coroutines.launch

@Composable
fun NotLog(model: HomeActivityViewModel = HomeActivityViewModel()) {

    // Both locals are read once during composition and captured by the click lambdas below,
    // because CompositionLocal values cannot be read inside those non-composable callbacks.
    val context = LocalContext.current
    val handler = LocalUriHandler.current
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        // Weights split the width left after the 6dp gap in a 9:1 ratio. In a 306dp row the spacer
        // gets 270dp and the close control 30dp, which pushes the control to the end.
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.weight(9f))

            Row(Modifier.weight(1f).click {
                        // Runs DrawerToggleBlock(model) as the coroutine body on the model's
                        // scope, so the launched work lives only as long as that scope does.
                        model.coroutineScope.launch(block = DrawerToggleBlock(model))
                    }, verticalAlignment = Alignment.CenterVertically) {
                Text("Close", color = Color.White, fontSize = 12.sp)
                Image(
                    painter = painterResource(id = R.drawable.ic_left),
                    contentDescription = stringResource(id = com.evrerio.us.core.R.string.app_name),
                    modifier = Modifier
                        .padding(end = 10.dp)
                )
            }
        }

        // Filling the width lets TextAlign.Center center each wrapped line across the whole drawer
        // instead of within a content-sized box.
        Text(
            text = stringResource(id = R.string.if_you_re_not_here_to_have_fun_and_win_you_might_be_in_the_wrong_place),
            modifier = Modifier
                .padding(vertical = 10.dp, horizontal = 0.dp)
                .fillMaxWidth(),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontFamily = montserrat,
                fontWeight = FontWeight(800),
                textAlign = TextAlign.Center,
                lineBreak = LineBreak.Heading
            )
        )
        Spacer(modifier = Modifier.height(10.dp))
        // background comes before width and padding in the chain, yet it still paints the full
        // 180dp-wide pill, including the 8dp vertical padding, because it draws over the whole
        // size of the modified element.
        Text(
            text = "LOGIN",
            modifier = Modifier
                .background(Color(0xFFFFC933), RoundedCornerShape(20.dp))
                .width(180.dp)
                .padding(vertical = 8.dp, horizontal = 0.dp)
                .click {
                    context.navigate(Route.LOGIN)
                },
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Black28,
                fontSize = 16.sp,
                fontFamily = montserrat,
                fontWeight = FontWeight(800),
                lineBreak = LineBreak.Heading
            )
        )
        Spacer(modifier = Modifier.height(8.dp))

        // Here width precedes background, unlike LOGIN, but both produce the same 180dp white pill
        // for the same reason.
        Text(
            text = "SIGN UP",
            modifier = Modifier
                .width(180.dp)
                .background(Color.White, RoundedCornerShape(20.dp))
                .padding(vertical = 8.dp, horizontal = 0.dp)
                .click {
                    context.navigate(Route.SIGNUP)

                },
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Black28,
                fontSize = 16.sp,
                fontFamily = montserrat,
                fontWeight = FontWeight(800),
                lineBreak = LineBreak.Heading
            )
        )

        // With no horizontal padding this divider spans the full column width, unlike the inset
        // divider below the rules row.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 16.dp),
            color = Color(0xFF8B59CD)
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The whole row is one tap target for the rules page. The label's weight(1f) takes the
        // leftover space and pushes the arrow icon to the row's end.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .click {
                    handler.openUri("https://sportsbook-app.example/terms/#rules")
                }
        ) {
            Image(
                painter = painterResource(id = R.drawable.question_mark),
                contentDescription = stringResource(id = com.evrerio.us.core.R.string.app_name)
            )

            Text(
                text = stringResource(id = com.evrerio.us.core.R.string.txt_rules),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight(600),
                    lineBreak = LineBreak.Heading
                )
            )

            Image(
                painter = painterResource(id = R.drawable.ic_right),
                contentDescription = stringResource(id = com.evrerio.us.core.R.string.app_name),
                modifier = Modifier
                    .padding(end = 10.dp)
                    .size(18.dp)
            )
        }

        // The 20dp horizontal inset lines this divider up with the rules row's 20dp padding above.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            color = Color(0xFF8B59CD)
        )

        Spacer(modifier = Modifier.height(25.dp))
        // The two links sit side by side from the start, and their start paddings of 10dp and 20dp
        // set the gaps. Nothing carries a weight, so the row only takes the width its content
        // needs.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(horizontal = 10.dp)
        ) {

            Text(
                text = "Privacy Policy",
                modifier = Modifier
                    .padding(start = 10.dp)
                    .click { handler.openUri("https://sportsbook-app.example/terms/#privacy-policy") },
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight(600),
                    lineBreak = LineBreak.Heading
                )
            )
            Text(
                text = "Terms & Conditions",
                modifier = Modifier
                    .padding(start = 20.dp)
                    .click { handler.openUri("https://sportsbook-app.example/terms/#terms-conditions") },
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight(600),
                    lineBreak = LineBreak.Heading
                )
            )
        }
    }

}
