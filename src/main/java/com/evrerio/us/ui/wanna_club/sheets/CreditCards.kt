/*
 * Shows a modal bottom sheet of saved payment methods whose visibility follows the
 * showCreditCardSavedSheet flag on SubscriptionsViewModel. CreditCardSheet opens the sheet only
 * while that flag is true, and both of its close paths simply clear the flag. Inside the sheet,
 * CreditCardDialogView builds a lazy list: a leading separator item, one row for each entry in
 * recentPaymentMethods, an "Add a new method" heading and an add-card button. RecentMethod,
 * SeparatorItems and AddCreditCardButton are stateless layouts that share card sizes, colours and
 * the montserrat font.
 */
package com.evrerio.us.ui.wanna_club.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.models.RecentDeposit
import com.evrerio.us.ui.components.sheets.HeaderUpdatedSmall
import com.evrerio.us.ui.components.sheets.InsetSeparator
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray1A
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.GrayF3
import com.evrerio.us.ui.resources.HeaderGradient
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.viewModels.wanna_club.SubscriptionsViewModel

/**
 * Entry point for the sheet. Nothing opens it from here: it shows only after something else sets
 * showCreditCardSavedSheet to true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreditCardSheet(){
    val modal = getVM(SubscriptionsViewModel::class.java)
    // While the flag is false this returns before ModalBottomSheet is composed. Clearing the flag
    // therefore removes the sheet on the next recomposition rather than animating sheetState.
    if(!modal.showCreditCardSavedSheet) return

    // The sheet cannot be swiped into another state; it only closes through the header
    val sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = {
            false
        }
    )
    val scope = rememberCoroutineScope()

    // onDismissRequest and the header's onClick both do the same thing: they clear the flag. The
    // dragHandle slot holds the header instead of a grab handle, so the header is the visible way
    // to close the sheet.
    ModalBottomSheet(
        onDismissRequest = { modal.showCreditCardSavedSheet = false },
        sheetState = sheetState,
        shape = RoundedCornerShape(8.dp),
        dragHandle = {
            HeaderUpdatedSmall(
                title = "",
                brush = HeaderGradient,
                onClick = {
                    modal.showCreditCardSavedSheet = false
                }
            )
        }
    ) {
        CreditCardDialogView()
    }

}

/**
 * Grey GrayF3 background column that holds the padded method list, with InsetSeparator drawn below
 * the list and outside its 8dp padding.
 */
@Composable
fun CreditCardDialogView() {

    val modal = getVM(SubscriptionsViewModel::class.java)

    Column(
        modifier = Modifier
            .background(GrayF3)
    ) {
        Column(
            modifier = Modifier.padding(8.dp)
        ) {
            // Items come in a fixed order: separator, saved methods, heading, add button. With an
            // empty recentPaymentMethods the list still shows the separator, the heading and the
            // button.
            LazyColumn {
                item {
                    // CreditCardSeparatorItem(modal) is called first and gives back a function,
                    // which is then called with the item scope as its argument.
                    CreditCardSeparatorItem(modal)(this)
                }
                // items(size) passes the index as it. RecentMethodItem gets the item scope and
                // that index, so for a list of three methods it is called with 0, 1 and 2.
                items(modal.recentPaymentMethods.size){
                    RecentMethodItem(modal)(this, it)
                }
                item {
                    SeparatorItems("Add a new method")
                }
                item {
                    AddCreditCardButton()
                }
            }
        }
        InsetSeparator()
    }
}

/**
 * One saved method as a 50dp-high WhiteF1 card: a card icon, a name line, a detail line and a grey
 * chevron. The default argument lets it be called without data.
 */
@Composable
fun RecentMethod(deposit: RecentDeposit = RecentDeposit()){
    Column(
        modifier = Modifier.padding(8.dp, 8.dp, 4.dp, 8.dp)
    ) {
        Card(
            Modifier.height(50.dp),
            colors = CardDefaults.cardColors(
                containerColor = WhiteF1,
            ),
            content = {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()

                ) {
                    // The Row fills the card and leaves 8dp on the right. The inner column takes
                    // weight(1f), so the text uses all the free width and the chevron stays pinned
                    // to the right edge.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(end = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            Spacer(Modifier.width(8.dp))

                            Image(
                                painter = painterResource(id = R.drawable.credit_card),
                                contentDescription = "",
                                modifier = Modifier.size(18.dp),
                            )
                            Spacer(Modifier.width(8.dp))
                            Column(
                                Modifier
                                    .weight(1f),
                                content = {

                                    Text(
                                        deposit.customerName ?: "",
                                        style = TextStyle(
                                            color = Black28,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.W800,
                                            fontFamily = montserrat,
                                        ),
                                        textAlign = TextAlign.Start,
                                        modifier = Modifier
                                    )
                                    Spacer(Modifier.height(2.dp))

                                    Text(
                                       "Ending in ${deposit.accountId} - Exp: ${deposit.accountExpiration}",
                                        style = TextStyle(
                                            color = Gray88,
                                            fontSize = 13.sp,
                                            fontWeight = FontWeight.W600,
                                            fontFamily = montserrat,
                                        ),
                                        textAlign = TextAlign.End,
                                        modifier = Modifier
                                    )
                                }
                            )
                            Image(

                                painter = painterResource(id = R.drawable.chevron_gray),
                                contentDescription = "image description",
                                modifier = Modifier.padding(1.33333.dp).width(15.dp).height(15.dp),
                                contentScale = ContentScale.Fit,
                                colorFilter = ColorFilter.tint(Gray88)
                            )
                        },
                    )
                }
            }
        )
    }
}

/**
 * A centred bold heading above a full-width 2dp divider. The default text is "Saved Methods"; the
 * list in CreditCardDialogView passes "Add a new method" instead.
 */
@Composable
fun SeparatorItems(sepText: String = "Saved Methods") {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 8.dp,
                end = 8.dp,
                bottom = 0.dp
            )
    ) {
        // textAlign is set inside the TextStyle here, and fillMaxWidth gives the text the whole
        // row width, so the centring applies across the full width.
        Text(
            sepText, style = TextStyle(
                color = Black28,
                fontSize = 14.sp,
                fontWeight = FontWeight.W800,
                fontFamily = montserrat,
                textAlign = TextAlign.Center,

                ),
            modifier = Modifier.fillMaxWidth()
                .padding(bottom = 8.dp)
        )

        // A Spacer with a background and a fixed 2dp height draws the divider line under the
        // heading.
        Spacer(
            modifier = Modifier
                .background(Gray1A)
                .fillMaxWidth()
                .height(2.dp)
        )
    }
}

/**
 * Uses the same 50dp card height, WhiteF1 colour and 8/8/4/8 outer padding as RecentMethod, so it
 * lines up with the saved-method rows above it.
 */
@Composable
fun AddCreditCardButton(deposit: RecentDeposit = RecentDeposit()){
    Column(
        modifier = Modifier.padding(8.dp, 8.dp, 4.dp, 8.dp)
    ) {
        Card(
            Modifier.height(50.dp),
            colors = CardDefaults.cardColors(
                containerColor = WhiteF1,
            ),
            content = {
                Row (
                    Modifier.fillMaxSize().padding(bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ){
                    // The 8dp padding on the Add icon gives the left inset; RecentMethod uses an
                    // 8dp Spacer for the same purpose.
                    Icon(
                        Icons.Default.Add,
                        contentDescription = "Localized description",
                        Modifier.padding(8.dp)
                    )

                    Column(
                        Modifier
                            .verticalScroll(rememberScrollState()),
                    ) {

                        // The label is larger and heavier (16sp, W900) than the saved-method names
                        // (14sp, W800), with 8dp of horizontal padding between it and the icon.
                        Text(
                            "Add Credit Card",
                            style = TextStyle(
                                color = Black28,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W900,
                                fontFamily = montserrat,
                                textAlign = TextAlign.Start,

                                ),
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)
                        )

                    }
                }
            }
        )
    }
}
