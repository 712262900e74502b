/*
 * Renders the basic-package picker: a title, a horizontal pager of tier cards taken from
 * PackagesViewModel, and a row of page dots. One pager state drives the card scaling, the card
 * clicks and the dots, so all three follow the same current page. Clicking a side card scrolls it
 * to the centre. Clicking the centred card calls clickCard, which stores the tier in the view
 * model and sets the flags that show the purchase view.
 */
package com.evrerio.us.ui.wallet.elements.packages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp

import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.viewModels.PackagesViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.math.absoluteValue
import kotlin.ranges.coerceIn

/**
 * Gets the view model from getVM rather than as a parameter, so size settings and tier data come
 * from that instance.
 */
@Composable
fun BasicPackages(modifier: Modifier){
    val scope = rememberCoroutineScope()
    val vm: PackagesViewModel = getVM(PackagesViewModel::class.java)
    // On small screens the spacing values are written into the view model on every composition,
    // before the layout below reads spacersPackages and heightComponents; spacersEight is set but
    // not read here.
    if(vm.isSmall){
        vm.spacersPackages = 9.dp
        vm.heightComponents = 30.dp
        vm.spacersEight = 3.dp
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Spacer(
            modifier = Modifier
                .height(if (vm.isSmall) 8.dp else 12.dp)
        )

        Text(
            text = "Basic Packages",
            modifier = Modifier
                .fillMaxWidth(),
            style = TextStyle(
                color = Black28,
                fontSize = if (vm.isSmall) 13.sp else 16.sp,
                fontWeight = FontWeight(800),
                fontFamily = montserrat,
                textAlign = TextAlign.Center,
            ),
        )

        Spacer(
            modifier = Modifier
                .height(vm.spacersPackages)
        )

        // Starts on page 1, the second tier, and reads the tier count through a lambda so the
        // pager follows changes to basicTiers.
        val pagerState = rememberPagerState(initialPage = 1, pageCount = { vm.basicTiers.size })

        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(
                start = 70.dp,
                end = 90.dp
            )
            ) {page ->
            Card(
                modifier = Modifier.clickableOnce {
                    // Passes the remembered scope so a scroll can be launched from this click
                    // handler, which is not itself a coroutine.
                    clickCard(page,pagerState,scope, vm)
                }.graphicsLayer {

                    // Calculate the offset for the current page from the
                    // scroll position, used below to animate toward and
                    // away from the center

                    val pageOffset = calculateCurrentOffsetForPage(page,pagerState.currentPage,pagerState.currentPageOffsetFraction).absoluteValue

                    // Scale the current item depending
                    // on if it is in the center or not


                    val scale = lerp(
                        start = 0.99f,
                        stop = 1.0f,
                        fraction = 1f - pageOffset.coerceIn(0f, 1f)
                    )
                    // Only the drawn scale changes. With currentPage 1 and fraction 0.25, page 2
                    // has offset 0.75 and scale lerp(0.99, 1.0, 0.25) = 0.9925; an offset of 1 or
                    // more is clamped, giving 0.99.
                    scaleX = scale
                    scaleY = scale



                },
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.Transparent
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 0.dp,
                )
            ) {
                // BasicTierCardContent returns a function, which is applied to the card's column
                // scope to draw this page's tier.
                BasicTierCardContent(vm, page)(this)
            }
        }

        Spacer(
            modifier = Modifier
                .height(if(vm.isSmall) 3.5.dp else 16.dp)
        )
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .height(vm.heightComponents)
                .fillMaxWidth()
        ) {
            // Draws three dots, indices 0 to 2, whatever the size of basicTiers.
            for (i in 0..2) {
                var color = PurpleB0
                var size = 9.dp
                // The dot for the current page is purple and 9 dp; every other dot is gray and 7
                // dp.
                if (pagerState.currentPage != i) {
                    color = Gray88
                    size = 7.dp
                }
                Box(
                    modifier = Modifier
                        .padding(horizontal = 6.dp)
                        .clip(CircleShape)
                        .size(size)
                        .background(color)
                        .click {
                            scope.launch {
                                // The result of BasicPackagesPageScroll for dot i runs inside the
                                // launched coroutine, with that coroutine's scope as its argument.
                                BasicPackagesPageScroll(pagerState, i)(this)
                            }
                        }
                )
            }
        }

        Spacer(
            modifier = Modifier
                .height(if(vm.isSmall) 0.dp else 16.dp)
        )
    }
}

/**
 * Only a click on the page the pager reports as current opens the purchase view; any other card is
 * scrolled to instead.
 */
fun clickCard(page: Int,pagerState: PagerState, scope: CoroutineScope,vmPackage: PackagesViewModel){
    if (page != pagerState.currentPage) {
        scope.launch {
            pagerState.animateScrollToPage(
                page
            )
        }
    } else {
        // A null prefs counts as a zero balance.
        val userBalance: Double = vmPackage.prefs?.userBalance ?: 0.0
        vmPackage.ticketInfo = vmPackage.basicTiers[page]
        val price = vmPackage.ticketInfo.price ?: "0.0"
        // A price equal to the balance counts as enough, e.g. 5.0 against 5.0. Both branches open
        // the purchase view; only enoughBalance differs.
        if(price.toDouble() <= userBalance){
            vmPackage.enoughBalance = true
            vmPackage.packagePurchaseVisible = true
        }else{
            vmPackage.enoughBalance = false
            vmPackage.packagePurchaseVisible = true
        }
    }
}

/**
 * Gives the signed distance of a page from the scroll position, in pages, positive for pages left
 * of the current one. For example, currentPage 2 with fraction -0.4 gives page 1 an offset of 1 -
 * 0.4 = 0.6.
 */
fun calculateCurrentOffsetForPage(page: Int,currentPage: Int,currentPageOffset: Float): Float {
    return (currentPage - page) + currentPageOffset
}
