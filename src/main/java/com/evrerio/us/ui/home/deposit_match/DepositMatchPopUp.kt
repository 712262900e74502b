/*
 * Shows a full-screen deposit-match promotion whenever the HomeActivityViewModel's
 * showDepositMatch flag is true, and emits nothing when it is false. A stretched background image
 * sits underneath, with a column on top holding a skip button, a headline between two animated
 * flames, an info image and a pill-shaped deposit button. Both buttons clear the same flag, so the
 * overlay is gone the next time this composable runs; the deposit button also opens the deposit
 * route. Weighted children, not fixed offsets, set most of the vertical spacing.
 */
package com.evrerio.us.ui.home.deposit_match

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.evrerio.us.R
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.fonts.Druk_Medium
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.legacy.onboarding.ExploreButton
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.viewModels.home.HomeActivityViewModel

@Composable
fun DepositMatchPopUp()
{
    // The view model holds showDepositMatch. It is read here to decide visibility and written by
    // both buttons, so any other code that sets the flag to true brings this screen back.
    val viewModel = getVM(HomeActivityViewModel::class.java)

    val context = LocalContext.current

    // Loader able to decode the animated flame drawable
    val imageLoader = ImageLoader.Builder(context)
    .components {
        // This decoder uses Android's ImageDecoder, which can play animated drawables such as the
        // purple flame; a loader without it would show only a still frame.
        add(ImageDecoderDecoder.Factory())
    }
    .build()


    // When the flag is false the whole tree below is skipped. No placeholder or empty box is laid
    // out.
    if (viewModel.showDepositMatch) {
        // The two full-size children are stacked, and the later one is drawn over the first. The
        // white background art therefore sits under the buttons.
        Box(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ) {
                Column( ) {
                    // FillBounds stretches the image to the exact screen size and ignores its
                    // aspect ratio, so the art may distort on unusual screen shapes.
                    Image(
                        painter = painterResource(id = R.drawable.deposi),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }

            Box(modifier = Modifier.fillMaxSize()) {
                Column( ) {
                    // Skip only hides the overlay and does not navigate anywhere.
                    ExploreButton(text = stringResource(com.evrerio.us.core.R.string.skip), action = {
                        viewModel?.showDepositMatch = false
                    })
                    // An empty Text acts as a weighted spacer. Height left after the skip button,
                    // the 10dp spacer and the 48dp deposit row is split by weights 0.16, 1.1 and
                    // 0.1 (total 1.36). The top gap gets about 12%, the headline and info section
                    // about 81%, and the bottom gap about 7%.
                    Text("",modifier = Modifier.weight(.16f))

                    Column(
                        modifier = Modifier
                            .weight(1.1f),
                    ) {

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // Size.ORIGINAL decodes the flame at its own pixel size, and it is
                            // then drawn into a 43dp square. The second flame builds an identical
                            // request.
                            Image(
                                painter = rememberAsyncImagePainter(
                                    ImageRequest.Builder(context).data(R.drawable.purple_flame).apply(block = {
                                        size(Size.ORIGINAL)
                                    }).build(), imageLoader
                                ),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(43.dp)
                                    .height(43.dp)
                            )
                            // The literal is uppercased at runtime, so changing the text here
                            // changes the headline without any styling changes.
                            Text(
                                text = "Now is the time!".uppercase(),
                                style = TextStyle.Default.copy(
                                    color = Black28,
                                    fontSize = 40.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = Druk_Medium,
                                    textAlign = TextAlign.Center,
                                ),
                            )
                            Image(
                                painter = rememberAsyncImagePainter(
                                    ImageRequest.Builder(context).data(R.drawable.purple_flame).apply(block = {
                                        size(Size.ORIGINAL)
                                    }).build(), imageLoader
                                ),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(43.dp)
                                    .height(43.dp)
                            )
                        }
                        // FillWidth scales the info image to the column width and keeps its aspect
                        // ratio, so its height depends on the screen width.
                        Image(
                            painter = painterResource(id = R.drawable.deposit_match_info),
                            contentDescription = "",
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth)
                    }

                    Spacer(modifier = Modifier.height(10.dp))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    )
                    {
                        // The 113dp corner radius is more than half of the 48dp height, so the
                        // ends render fully round as a pill. The background comes before the
                        // padding, so the padding falls inside the purple area.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .background(
                                    PurpleB0,
                                    RoundedCornerShape(113.dp)
                                )
                                .padding(start = 16.dp, end = 16.dp)
                                .click {
                                    // The flag is cleared before navigating, so the overlay is no
                                    // longer drawn behind or after the deposit screen unless
                                    // something sets it again.
                                    viewModel?.showDepositMatch = false
                                    context.navigate(Route.DEPOSIT)
                                },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                        ) {

                            Text(
                                "Deposit Now",
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W800,
                                fontFamily = montserrat,
                                textAlign = TextAlign.Center
                            )

                        }
                    }

                    // A bottom weighted gap with weight 0.1 keeps the deposit button off the
                    // screen's lower edge.
                    Text("",modifier = Modifier.weight(.1f))

                }

            }
        }
    }



}
