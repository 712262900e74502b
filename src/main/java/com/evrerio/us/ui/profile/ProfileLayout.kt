/*
 * Renders a user's profile screen in Compose. Profile places a top bar over either the parlay list
 * or a no-connection box, starts the view models with the given userId on entry, and clears user
 * info on exit. ProfileUserInfo draws the avatar, an optional edit button, names and bio, with
 * NavPills below it. Choosing a pill updates the selection and reloads parlays. State is shared
 * through UserProfileViewModel and ContestProfileViewModel, obtained with getVM or
 * context.getViewModel.
 */
package com.evrerio.us.ui.profile

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.context.popBack
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.core.utils.fonts.Monserrat_bold
import com.evrerio.us.core.utils.fonts.Monserrat_medium
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.models.ui.PillElement
import com.evrerio.us.ui.components.ParlayUserProfileList
import com.evrerio.us.ui.components.bars.HomeHeader
import com.evrerio.us.ui.components.pills.PillGroup
import com.evrerio.us.ui.components.utils.asyncPainter
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.contest.CenterBar
import com.evrerio.us.ui.home.no_connection.NoConnection
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.DividerBackground
import com.evrerio.us.ui.resources.EndGradientColor
import com.evrerio.us.ui.resources.gradientBottomCard
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.White
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.viewModels.UserProfileViewModel
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel

@Composable
fun Profile(homeVM: HomeActivityViewModel = HomeActivityViewModel(), userId: String = "") {
    val viewModel                  = getVM(UserProfileViewModel::class.java)
    // Top offset that pushes the list below the header bar; the remembered start value is
    // overwritten on every recomposition by the line below.
    var padding                    by remember { mutableStateOf(46.dp) }
    val usersState                 = rememberLazyListState()
    val vmContestProfile           = getVM(ContestProfileViewModel::class.java)

    // Recomputed on each recomposition: 58 dp once the list state can scroll backward (it is away
    // from its start), otherwise 46 dp, so the offset grows by 12 dp after scrolling.
    padding = if(usersState.canScrollBackward) 58.dp else 46.dp


    ConstraintLayout(modifier = Modifier.fillMaxSize())  {
        val headerModal = createRef()
        val profileImage = createRef()
        Row (
            modifier = Modifier.constrainAs(headerModal, profileConstraint1()),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // showEditButton picks the bar: true shows the home header, false shows a centered bar
            // whose back action runs profileCenterAction.
            if(viewModel.showEditButton)
                HomeHeader(homeVM = homeVM)
            else
                CenterBar(backAction = { profileCenterAction(vmProfile = viewModel, vmContestProfile = vmContestProfile) } )
        }

        // Remembered once, so later changes to profileZIndex do not reach this composition.
        val zIndex = remember { viewModel.profileZIndex }
        // Both branches use the same reference and identical constraints, so the list and the
        // no-connection box take the same slot with the same offset.
        if(homeVM.internetConnection){
            ParlayUserProfileList(modifier = Modifier
                .fillMaxSize()
                .zIndex(zIndex)
                .padding(start = 0.dp, end = 0.dp, top = padding, bottom = 0.dp)
                .constrainAs(profileImage, profileConstraint2()))
        } else {
            Box(modifier = Modifier
                .fillMaxSize()
                .zIndex(zIndex)
                .padding(start = 0.dp, end = 0.dp, top = padding, bottom = 0.dp)
                .constrainAs(profileImage, profileConstraint3())) {
                NoConnection()
            }

        }
    }

    // Runs once when Profile enters composition. userId must be a decimal integer string, because
    // toInt throws NumberFormatException otherwise, which also covers the empty default.
    LaunchedEffect(true) {
        viewModel.initViewModel(userId = userId)
        vmContestProfile.setUserID(id = userId.toInt())

        // Sends a fixed tracking event each time this effect starts.
        AdjustTrack.trackEvent("vbp4e2")
    }

    // onDispose runs when Profile leaves composition and hands cleanup to disposeProfile.
    DisposableEffect(true) {
        onDispose { disposeProfile(vm = viewModel, vmContestProfile = vmContestProfile, homeVM = homeVM) }
    }
}

// Top bar pinned to the top of the profile
fun profileConstraint1(): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

// Profile list filling the screen under the top bar
fun profileConstraint2(): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

// No-connection box in place of the profile list
fun profileConstraint3(): ConstrainScope.() -> Unit = profileConstraint2()

// Back from another user's profile: back to the own user and to the contest profile
fun profileCenterAction(vmProfile: UserProfileViewModel, vmContestProfile: ContestProfileViewModel) {
    // Points the profile back at the id stored in prefs; if prefs is null the safe call yields
    // null and toString stores the text "null".
    vmProfile.userId = vmProfile.prefs?.userID.toString()
    // Raised before popping back so the contest profile can tell it was reached from here.
    vmContestProfile.isComingFromProfile = true
    // The safe call skips navigation entirely when the contest view model has no context.
    vmContestProfile.context?.popBack()
}

/**
 * Only the profile view model is reset here; it clears the shown user's info once Profile is
 * disposed.
 */
fun disposeProfile(vm: UserProfileViewModel, vmContestProfile: ContestProfileViewModel, homeVM: HomeActivityViewModel) {
    vm.clearUserInfo()
}

// User image at the top start
fun userInfoConstraint1(): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
}

// Edit button at the top end
fun userInfoConstraint2(): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
}

// Names and bio under the image
fun userInfoConstraint3(): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/**
 * ProfileUserInfo reads this flag on recomposition and then composes ViewUserImage.
 */
fun userInfoImageClick(vmProfile: UserProfileViewModel, context: Context) {
    vmProfile.showUserImage = true
}

/**
 * Opens the edit-profile route through the context's navigate extension.
 */
fun userInfoEditClick(context: Context) {
    context.navigate(Route.EDIT_PROFILE)
}

@Composable
fun ProfileUserInfo(viewModel: UserProfileViewModel = UserProfileViewModel()) {
    val context    = LocalContext.current
    // Composed before the column, so the image view appears alongside the profile info rather than
    // replacing it.
    if(viewModel.showUserImage)
        ViewUserImage()

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        // All three children link to the parent's top and overlap. The avatar (zIndex 10) and edit
        // row (zIndex 100) draw above the info column's white background, and the column's 90 dp
        // top padding keeps the text below the avatar.
        ConstraintLayout(modifier = Modifier.fillMaxWidth())  {
            val userImage = createRef()
            val editButton = createRef()
            val userInfo = createRef()
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
                    .zIndex(10f)
                    .constrainAs(userImage, userInfoConstraint1()),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                // Modifier order matters: the border wraps the 4 dp padding around an 80 dp box,
                // so the avatar is 88 dp tall and ends 2 dp above the text pushed down by 90 dp.
                // Clip and grey background cover only the inner 80 dp circle, and tapping sets
                // showUserImage.
                Image(painter = asyncPainter(viewModel.userImage), contentDescription = "image description",
                    modifier = Modifier
                        .border(4.dp, White, RoundedCornerShape(80.dp))
                        .padding(4.dp)
                        .width(80.dp)
                        .height(80.dp)
                        .clip(RoundedCornerShape(80.dp))
                        .background(Color(0xFFC4C4C4), RoundedCornerShape(80.dp))
                        .click { userInfoImageClick(vmProfile = viewModel, context = context) }, contentScale = ContentScale.Crop)
            }

            Row(
                modifier = Modifier
                    .padding(start = 0.dp, end = 20.dp, top = 20.dp, bottom = 0.dp)
                    .zIndex(100f)
                    .constrainAs(editButton, userInfoConstraint2()),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                // When the edit button is hidden, the else branch sets isComingFromProfile on the
                // contest view model during every composition of this row.
                if(viewModel.showEditButton)
                    Row(
                        modifier = Modifier
                            .border(1.dp, PurpleB0, RoundedCornerShape(100.dp))
                            .width(64.dp)
                            .height(24.dp)
                            .clickable { userInfoEditClick(context = context) },
                        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(modifier = Modifier) {
                            Text(
                                text = "Edit",
                                style = TextStyle(
                                    color = EndGradientColor, fontSize = 12.sp,
                                    fontWeight = FontWeight(600), fontFamily = Monserrat_medium
                                )
                            )
                        }
                    }
                else getVM(ContestProfileViewModel::class.java).isComingFromProfile = true
            }

            // Padding sits after background in the chain, so the white fill spans the whole
            // column, padding included.
            Column(
                modifier = Modifier
                    .background(color = Color.White)
                    .padding(start = 16.dp, end = 0.dp, top = 90.dp, bottom = 16.dp)
                    .constrainAs(userInfo, userInfoConstraint3()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier,
                    text = viewModel.userFullName,
                    style = TextStyle(
                        color = Black28, fontSize = 20.sp,
                        fontWeight = FontWeight(800), fontFamily = Monserrat_bold
                    )
                )
                Text(
                    modifier = Modifier,
                    text = viewModel.userName,
                    style = TextStyle(
                        color = Gray88, fontSize = 16.sp,
                        fontWeight = FontWeight(600), fontFamily = Monserrat_medium
                    )
                )
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = viewModel.userBio,
                    style = TextStyle(
                        color = Black28, fontSize = 14.sp, fontWeight = FontWeight(400),
                        fontFamily = montserrat, lineHeight = 22.sp
                    )
                )
            }
        }

        // Full-width strip with the bottom-card gradient behind the pill navigation.
        Row(modifier = Modifier
            .fillMaxWidth()
            .background(gradientBottomCard),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            NavPills()
        }
    }
}

/**
 * Reads its own UserProfileViewModel from the context instead of taking one as a parameter, so
 * selection changes go to that instance.
 */
@Composable
fun NavPills()
{
    val context        = LocalContext.current

    val viewModel      = context.getViewModel(UserProfileViewModel::class.java)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(5.dp))
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The onSelect lambda is remembered per viewModel, so PillGroup gets the same callback
            // across recompositions until the view model changes.
            PillGroup(items = viewModel.pillsGroup,
                selectedIndex = viewModel.pillSelectedIndex,
                interactive = true,
                onSelect = remember(viewModel) {
                    { pill: PillElement ->
                        viewModel.parlayItems = -1
                        // The index comes from indexOf on pillsGroup: picking the third pill gives
                        // 2, and a pill not in the list gives -1. parlayItems is reset to -1
                        // first.
                        viewModel.pillSelectedIndex = viewModel.pillsGroup.indexOf(pill)
                        // Runs after the new index is stored, so the reload uses the current
                        // selection.
                        viewModel.loadParlays()
                    }
                }
            )
            }
        Spacer(modifier = Modifier.height(5.dp))
        // A 1 dp line inset 5 dp on each side, separating the pills from the list below.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .padding(start = 5.dp, end = 5.dp, top = 0.dp, bottom = 0.dp),
            color = DividerBackground
        )
    }

}
