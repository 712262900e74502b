/*
 * Builds a bottom sheet that asks the user to confirm a membership payment: a card row, the ticket
 * allowance, the cost for the selected term, and a button that calls activateMembership on
 * SubscriptionsViewModel. ConfirmPaymentSheet is composed only while the view model's
 * showConfirmPaymentSheet flag is true, and dismissing the sheet clears that flag and
 * showErrorToastMessage together. DragHandler fills the sheet's drag-handle slot with an optional
 * error toast above the header, and ConfirmPaymentDialogView fills the body. Cost picks the price
 * from the selected term string and passes it to Price as text, which styles the part from the
 * decimal point on separately.
 */
package com.evrerio.us.ui.wanna_club.sheets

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
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.sheets.HeaderUpdated
import com.evrerio.us.ui.components.sheets.ErrorToast
import com.evrerio.us.ui.components.sheets.InsetSeparator
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.HeaderGradient
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.viewModels.wanna_club.SubscriptionsViewModel

@Composable
fun ConfirmPaymentSheet() {
    val vm = getVM<SubscriptionsViewModel>()
    // Returning before any remember call removes the sheet and its state from composition whenever
    // the flag is false, so each opening starts with fresh sheet state.
    if(!vm.showConfirmPaymentSheet) return

    // The sheet state never changes by itself; it is closed only through onDismissRequest
    val sheet = rememberModalBottomSheetState(
        skipPartiallyExpanded = true, confirmValueChange = { false }
    )
    val s = rememberCoroutineScope()

    // The container is transparent and square, so the slot content draws the white body and the
    // rounded top of the header. Closing the sheet also clears the toast flag, so a toast left
    // open does not show again on the next opening.
    ModalBottomSheet(
        onDismissRequest = {
            vm.showErrorToastMessage = false
            vm.showConfirmPaymentSheet = false
        },
        sheetState = sheet,
        shape = RoundedCornerShape(0.dp),
        containerColor = Color.Transparent,
        dragHandle = { DragHandler() },
        content = { ConfirmPaymentDialogView() })

}

@Composable
fun DragHandler(){
    val vm = getVM<SubscriptionsViewModel>()
    Column {
        // The toast sits above the header inside the drag-handle slot, so it appears over the
        // sheet rather than in its body. Its close action clears only the toast flag and leaves
        // the sheet open.
        if(vm.showErrorToastMessage){
            ErrorToast("Testing Message", true) {
                vm.showErrorToastMessage=false
            }
            Spacer(Modifier.height(12.dp))
        }

        // The clip rounds only the top corners, which gives the sheet its rounded top while the
        // body below stays square.
        Column( modifier = Modifier
            .background(Color.Transparent)
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp,bottomEnd = 0.dp,bottomStart = 0.dp)),

        ){
            HeaderUpdated("Confirm Payment",HeaderGradient)
        }
    }

}

@Composable
fun ConfirmPaymentDialogView() {
    val vm = getVM<SubscriptionsViewModel>()
    // The white background is needed because the sheet container is transparent; without it,
    // whatever lies behind the sheet would show through the body.
    Column (
        modifier = Modifier.background(Color.White)
    ){
        Column (
            modifier = Modifier.padding(8.dp,16.dp,8.dp,0.dp )
        ){

            CardOnFile()
            EntryTickets()
            Spacer(Modifier.height(8.dp))
            // The selected term sets both the label and the price shown; see Cost for how the
            // string is matched.
            Cost(vm.subscriptionTermSelected)
            BecomeAMemberButton()

        }
        InsetSeparator()
    }
}





/**
 * Uses the same row layout as CardOnFile, but with a single label in place of the two-line card
 * details.
 */
@Composable
fun CardNotOnFile(){

    Row( modifier = Modifier
        .fillMaxWidth()
        .background(Color.Transparent)
        .padding(8.dp, 0.dp, 8.dp, 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ){

        Box( modifier = Modifier
            .padding(1.dp)
            .width(24.dp)
            .height(24.dp)){
            // Inside the 24dp box, the image's 4dp padding leaves 16dp for the icon, and the box's
            // own 1dp padding sits outside that 24dp.
            Image( painter = painterResource(R.drawable.credit_card), contentDescription = "image description",  contentScale = ContentScale.Fit,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center).padding(4.dp))
        }
        Text(
            text = "Credit Card",
            modifier = Modifier.height(15.dp),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                color = Black28,
                fontFamily = montserrat,
            ))
        // The weighted spacer takes all the leftover width, which pushes the chevron to the far
        // end of the row.
        Spacer(Modifier.weight(1f))
        Box( modifier = Modifier
            .padding(1.dp)
            .width(24.dp)
            .height(24.dp)){
            Image( painter = painterResource(R.drawable.chevron_gray), contentDescription = "image description",  contentScale = ContentScale.Fit,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center).padding(4.dp))
        }


    }
}
@Composable
fun CardOnFile() {  /// Update to Get Card Info
    Row( modifier = Modifier
        .fillMaxWidth()
        .background(Color.Transparent)
        .padding(8.dp, 0.dp, 8.dp, 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ){

        Box( modifier = Modifier
            .padding(1.dp)
            .width(24.dp)
            .height(24.dp)){
            Image( painter = painterResource(R.drawable.credit_card), contentDescription = "image description",  contentScale = ContentScale.Fit,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center).padding(4.dp))
        }
        // The two stacked lines hold the holder name and the masked card number with expiry, and
        // both are fixed strings.
        Column( verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start){
            Text(
                text = "Jane Sample",
                modifier = Modifier.height(15.dp),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(800),
                    color = Black28,
                    fontFamily = montserrat,
                ))
            Text(
                text = "Ending in 1234 - Exp: 07/2026",
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight(600),
                    color = Gray88,
                    fontFamily = montserrat,
                ))
        }

        // As in CardNotOnFile, this weighted spacer keeps the chevron at the right edge however
        // long the card text is.
        Spacer(Modifier.weight(1f))
        Box( modifier = Modifier
            .padding(1.dp)
            .width(24.dp)
            .height(24.dp)){
            Image( painter = painterResource(R.drawable.chevron_gray), contentDescription = "image description",  contentScale = ContentScale.Fit,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center).padding(4.dp))
        }


    }
}
@Composable
fun BecomeAMemberButton(){

    val vm = getVM<SubscriptionsViewModel>()
    Column( modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // The whole 45dp box is the tap target. The image is placed first so the label draws on
        // top of it, and both are centered.
        Box( modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .padding(16.dp, 0.dp, 16.dp, 0.dp)
            .click {
                // This box does not change the sheet or toast flags itself.
                vm.activateMembership()
            }

        ){
            Image( painter = painterResource(R.drawable.create_gold_btn), contentDescription = "",
                modifier = Modifier.align(Alignment.Center))
            Text(
                text = "Become a Member",
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    color = Black28,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center,
                ))
        }

    }
}

@Composable
fun EntryTickets(s:String = "a"){


    Row( modifier = Modifier
        .fillMaxWidth()
        .background(Color.Transparent, RoundedCornerShape(8.dp))
        .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ){

        Text(
            text = "Entry Tickets",
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                color = Gray88,
                fontFamily = montserrat,
                textAlign = TextAlign.Center,
            ))
        Spacer(Modifier.weight(1f))
        Text(
            text = "10 per month",
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                color = Gray88,
                fontFamily = montserrat,
                textAlign = TextAlign.Center,
            ))

    }
}
@Composable
fun Cost(s: String = "a"){
    // Only the exact string "a" selects the annual price and label, and any other term gets the
    // monthly values. For "a", cost is 89.99, so Price receives "$89.99".
    val cost = if(s=="a") 89.99 else 9.99;
    val costLabel = if(s=="a") "Annual Cost" else "Monthly Cost";

    Row( modifier = Modifier
        .fillMaxWidth()
        .background(WhiteF1, RoundedCornerShape(8.dp))
        .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ){

        Text(
            text = costLabel,
            modifier = Modifier.height(15.dp),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(600),
                color = Black28,
                fontFamily = montserrat,
            ))
        Spacer(Modifier.weight(1f))
        // The double is turned into text with its default formatting, so 9.99 becomes "$9.99",
        // which always contains the dot that Price looks for.
        Price("$${cost}")

    }
}


@Composable
fun Price(price: String){

    // Everything from the decimal point on is drawn smaller
    val annotatedString = buildAnnotatedString {
        // Worked example: for "$89.99" the dot is at index 3 and the length is 6, so the span
        // covers ".99" and draws it at 10sp over the 14sp base, while "$89" keeps the base size.
        // The end index is exclusive, so using the length runs the span to the last character.
        val starIndex = price.indexOf(".")
        val starIndex2 = price.length
        append(price)
        addStyle(SpanStyle( fontSize = 10.sp, fontWeight = FontWeight(800), color =  Black28  ), starIndex, starIndex2)
    }

    // ClickableText is given an empty onClick, so it only displays the styled string and tapping
    // it does nothing.
    ClickableText(
        text = annotatedString,
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight(800),
            color = Black28,
            fontFamily = montserrat,
            textAlign = TextAlign.Center,
        ),
        modifier = Modifier.padding(horizontal = 8.dp),
        onClick = {}
    )
}
