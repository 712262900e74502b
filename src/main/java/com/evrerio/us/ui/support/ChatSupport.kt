/*
 * Builds the support screen: a top bar titled with the support string and two centred white pill
 * buttons on a gradient background. One button composes an email through an ACTION_SENDTO intent,
 * and the other opens an Instagram profile through the Compose URI handler. The context and URI
 * handler are read once during composition and then captured by the back and click lambdas, which
 * run later outside composition.
 */
package com.evrerio.us.ui.support

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.R
import com.evrerio.us.core.context.getWannaAbstractActivity
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.contest.CenterBar
import com.evrerio.us.ui.resources.HeaderGradient
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.InAppPopupViewModel

@Composable
fun Support() {
    // Composition locals can only be read during composition, so both are captured here for use
    // inside the callbacks below.
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    Scaffold(topBar = {
        CenterBar(
            stringResource(com.evrerio.us.core.R.string.txt_support),
            action = false,
            backAction = {
                InAppPopupViewModel.LoadPopup("menu__support__tap_back_arrow", context) {
                    // Popping back is handed to LoadPopup as its callback, so leaving the screen
                    // depends on LoadPopup invoking it for the "menu__support__tap_back_arrow"
                    // key.
                    context.getWannaAbstractActivity().popBack()
                }
            })
    }) {
        // Scaffold's inner padding is applied before the background, so the gradient fills only
        // the area below the top bar, not the area under it.
        Column(
            modifier = Modifier
                .padding(it)
                .background(HeaderGradient)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Background comes before padding, so the white rounded shape includes the 12 dp
            // horizontal and 5 dp vertical inset around the icon and label.
            Row(
                modifier = Modifier
                    .width(200.dp)
                    .background(White, RoundedCornerShape(20.dp))
                    .padding(horizontal = 12.dp, vertical = 5.dp)
                    .click {
                        val body = context.getString(com.evrerio.us.core.R.string.support_email_body)
                        // SENDTO with a bare "mailto:" URI limits matching apps to email clients,
                        // and the recipient goes in EXTRA_EMAIL as an array.
                        val intent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:")
                            putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@mail.example"))
                            putExtra(Intent.EXTRA_TEXT, body)
                            // The same body text is also put under a plain "body" key, so apps
                            // that read that key rather than EXTRA_TEXT still get it.
                            putExtra(
                                "body",
                                body
                            )
                        }
                        // startActivity throws ActivityNotFoundException when no app matches, and
                        // the empty catch turns the tap into a no-op instead of a crash.
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No app on the device handles mailto links.
                        }
                    },
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The email icon fills the whole 40 dp box, while the Instagram icon below pads
                // itself by 5 dp, drawing at 30 dp in the same 40 dp box so both rows keep equal
                // height.
                Image(
                    painterResource(R.drawable.ic_email), contentDescription = "in",
                    modifier = Modifier.size(40.dp)
                )
                Text(
                    text = "E-mail",
                    style = TextStyle(
                        color = PurpleB0,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center
                    )
                )
            }

            // The 30 dp spacer is the only gap between the two buttons, since the column centres
            // them as one group.
            Spacer(modifier = Modifier.height(30.dp))

            Row(
                modifier = Modifier
                    .width(200.dp)
                    .background(White, RoundedCornerShape(20.dp))
                    .padding(horizontal = 12.dp, vertical = 5.dp)
                    .click {
                        // Unlike the email row, this call is not wrapped in a try/catch.
                        uriHandler.openUri("https://www.instagram.com/sampleaccount/")
                    },
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.drawable.instagram), contentDescription = "in",
                    modifier = Modifier
                        .size(40.dp)
                        .padding(5.dp)
                )
                Text(
                    text = "Instagram",
                    style = TextStyle(
                        color = PurpleB0,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}
