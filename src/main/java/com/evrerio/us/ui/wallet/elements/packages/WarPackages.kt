/*
 * Shows a "War Packages" title, a horizontal pager of war tier cards taken from PackagesViewModel,
 * and a row of three indicator dots under it. The pager state and coroutine scope are shared by
 * the cards and the dots, so both can move the pager. Tapping a side card scrolls it to the
 * center, and tapping the centered card stores that tier and sets the purchase flags in the view
 * model. On small screens the view model's spacing values are overwritten during composition.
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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.GrayBC
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.WhiteFB
import com.evrerio.us.viewModels.PackagesViewModel

import kotlinx.coroutines.launch

@Composable
fun WarPackages(modifier: Modifier) {
    // Scroll animations started from the click handlers run in this scope, which is tied to this
    // composable's time in composition.
    val sc = rememberCoroutineScope()
    val vm = getVM(PackagesViewModel::class.java)

    // These writes repeat on every recomposition but only when isSmall is true; otherwise the view
    // model's current values are used unchanged.
    if (vm.isSmall) {
        vm.spacersPackages = 9.dp
        vm.heightComponents = 30.dp
        vm.spacersEight = 3.dp
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(if(vm.isSmall) 8.dp else 12.dp))
        /*------------------------------------(title)(text)(/text)(/title)------------------------------------*/
        Text(
            text = "War Packages",
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = White,
                fontSize = if (vm.isSmall) 13.sp else 16.sp,
                fontWeight = FontWeight(800),
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
        )
        Spacer(Modifier.height(vm.spacersPackages))
        /*------------------------------------(war)(pager)(/pager)------------------------------------*/
        val ps: PagerState = rememberPagerState( initialPage = 1, pageCount = { vm.warTiers.size } )
        // The pager starts on page 1, the second tier, and pageCount is read through a lambda, so
        // it follows the current size of warTiers.
        HorizontalPager(
            state = ps,
            contentPadding = PaddingValues(start = 70.dp, end = 90.dp)
        ) { p ->
            Card(
                modifier = Modifier
                    .clickableOnce {
                    // A tap on an off-center card only scrolls it to the center; a second tap on
                    // it, now current, opens the purchase step.
                    if (p != ps.currentPage) {
                        sc.launch {ps.animateScrollToPage(p)}
                    } else {
                        // A missing prefs object or balance counts as 0.0.
                        val myBalance = vm.prefs?.userBalance ?: 0.0
                        vm.ticketInfo = vm.warTiers[p]
                        // A null price counts as 0.0. For example, a balance of 50.0 against a
                        // price of 40 gives true, and against 60 gives false.
                        if (myBalance >= (vm.warTiers[p].price?.toDouble() ?: 0.0)) {
                            vm.packagePurchaseVisible = true
                            vm.enoughBalance = true
                        } else {
                            vm.enoughBalance = false
                            // Both branches show the purchase panel; only enoughBalance differs,
                            // so the panel can react to a short balance.
                            vm.packagePurchaseVisible = true
                        }
                    }
                },
                colors = CardDefaults.cardColors(
                    containerColor = Color.Transparent
                ),
                content = { WarTierCardContent(vm, p)(this) }
            )
        }
        /*------------------------------------(dot)(panel)(/panel)(/dot)------------------------------------*/
        Spacer(Modifier.height(if (vm.isSmall) 3.5.dp else 20.dp))
        // The row height comes from vm.heightComponents, which is 30.dp on small screens.
        Row(
            Modifier
                .height(vm.heightComponents)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            // The count is fixed at three dots whatever warTiers.size is. The dot whose index
            // equals currentPage is 9.dp and WhiteFB, and each other dot is 7.dp and GrayBC.
            for (it in 0 until 3) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 6.dp)
                        .clip(CircleShape)
                        .size(if (ps.currentPage != it) 7.dp else 9.dp)
                        .background(if (ps.currentPage != it) GrayBC else WhiteFB)
                        .click { sc.launch { WarPackagesPageScroll(ps, it)(this) } }
                )
            }
        }
        // On small screens the bottom spacing collapses to zero.
        Spacer(Modifier.height(if(vm.isSmall) 0.dp else 16.dp))
    }
}
