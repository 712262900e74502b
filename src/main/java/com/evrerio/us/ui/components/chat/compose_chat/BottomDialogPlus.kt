/*
 * Shows the chat's "add" bottom sheet, whose content is picked by the string in
 * model.suggestionSheet: a menu with suggestions, GIF and image rows, the trash-talk picker, the
 * GIF grid, or the camera flow. Choosing a menu row only writes that string, and the sheet then
 * recomposes into the matching content. Every way out writes "neutral" back and sets
 * chatViewModel.showAddMenu to false, so the two flags are always reset together. The image path
 * checks the camera permission, opens the cropper, and hands the cropped file to
 * editProfileVM.uploadImageToS3 with the "chat" tag.
 */
package com.evrerio.us.ui.components.chat.compose_chat

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.evrerio.us.R
import com.evrerio.us.core.R as CoreR
import com.evrerio.us.core.context.handleNoInternet
import com.evrerio.us.core.context.isOnline
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.chat.compose_chat.elements.SetGifGrid
import com.evrerio.us.ui.components.chat.compose_chat.elements.SetTrashTalk
import com.evrerio.us.ui.components.sheets.InsetSeparator
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.viewModels.EditProfileViewModel
import com.evrerio.us.viewModels.contest.ContestProfileScreenPills
import kotlinx.coroutines.launch

@Composable
fun BottomDialogPlus(
    model: TrashTalkViewModel = TrashTalkViewModel(),
    betId: Int = 0
) {
    // Passing true skips the partially expanded state, so the sheet opens straight to full height.
    val sheetState = rememberModalBottomSheetState(true)
    val scope = rememberCoroutineScope()
    val context = LocalContext .current
    val cameraPermissionState = rememberPermissionState(permission = Manifest.permission.CAMERA)
    val editProfileVM = getVM(EditProfileViewModel::class.java)
    val chatViewModel = getVM(ChatViewModel::class.java)


    // The cropper result returns here after the sheet has already gone back to "neutral". On
    // success, the menu closes before the upload, and the upload only starts when the uri resolves
    // to a file path; a success with a null uriContent changes no state. A failed or cancelled
    // crop only closes the menu.
    val imageCropLauncher = rememberLauncherForActivityResult(CropImageContract()) {
        if (it.isSuccessful) {
            it.uriContent?.let { uri ->
                model.suggestionSheet.value = "neutral"
                chatViewModel.showAddMenu = false
                it.getUriFilePath(context)?.let { fname ->
                    editProfileVM.uploadImageToS3(uri , fname, context, "chat"){ }
                }

            }
        } else {
            chatViewModel.showAddMenu = false
            model.suggestionSheet.value = "neutral"
        }
    }

    // No source uri is given, so the cropper first lets the user choose the image.
    val imageCropOptions = CropImageContractOptions(
        uri = null ,
        cropImageOptions = CropImageOptions(
            true,
            true
        )
    )

    // A swipe down or a tap outside the sheet resets the same two flags as the Cancel text.
    ModalBottomSheet(
        onDismissRequest = {
            model.suggestionSheet.value = "neutral"
            chatViewModel.showAddMenu = false
        }, sheetState = sheetState) {
        Column(
            Modifier
                .background(Color.White)
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // All clickables share this source and pass indication = null, so taps show no ripple.
            val interactionSource = remember {
                MutableInteractionSource()
            }
        // Any value not matched below, including "neutral", falls through to the menu.
        when (model.suggestionSheet.value){
            "camera" ->{
                // This is written on every composition of the camera branch, before the permission
                // is known.
                editProfileVM.prefs?.pillAux = ContestProfileScreenPills.CHAT.id.toString()
                // The request is made during composition. Because the permission status is
                // observable, granting it recomposes this branch, which then takes the else path
                // and launches the cropper.
                if (!cameraPermissionState.status.isGranted){
                    cameraPermissionState.launchPermissionRequest()

                } else {
                    if (context.isOnline()) {
                        // Setting "neutral" right after the launch keeps the next recomposition
                        // from launching the cropper a second time. showAddMenu is left true here
                        // and is cleared in the crop callback.
                        imageCropLauncher.launch(
                            imageCropOptions,
                        )
                        model.suggestionSheet.value = "neutral"
                    } else {
                        model.suggestionSheet.value = "neutral"
                        chatViewModel.showAddMenu = false
                        context.handleNoInternet()
                    }
                }
            }
            "trash" -> {
                // The callback closes the picker and the menu together.
                SetTrashTalk(model, true, betId) {
                    model.suggestionSheet.value = "neutral"
                    chatViewModel.showAddMenu = false
                }}
            "gif" -> {
                // Here betId is passed on its own, without the model. Closing works the same way
                // as for trash talk.
                SetGifGrid(betId) {
                    model.suggestionSheet.value = "neutral"
                    chatViewModel.showAddMenu = false
                }
            }
        else -> {
            // Collapses the sheet
            Image(
                painter = painterResource(id = R.drawable.collapse_create_bet),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 20.dp)
                    .clickable(interactionSource = interactionSource, indication = null, onClick = {
                        scope
                            .launch { sheetState.hide() }
                            .invokeOnCompletion {
                                // invokeOnCompletion also runs when the hide animation is
                                // cancelled. The menu flag is cleared only if the sheet really
                                // ended up hidden.
                                if (!sheetState.isVisible) {
                                    chatViewModel.showAddMenu = false
                                }
                            }
                    })
            )
            // This row only switches the sheet to the trash-talk content.
            Row(modifier = Modifier
                .padding(horizontal = 14.dp,vertical = 10.dp)
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource, indication = null, onClick = {
                    model.suggestionSheet.value = "trash"
                }) , verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.suggestion_icon),
                    contentDescription = null
                )
                Text(
                    text = stringResource(CoreR.string.suggestions),
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                    color = Black28,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = montserrat
                )
            }
            // The same 1.3 dp divider also sits between the GIF and image rows.
            Divider(
                Modifier.padding(horizontal = 16.dp , vertical = 10.dp),
                thickness = 1.3.dp,
                color = GrayE4
            )
            // This row switches the sheet to the GIF grid. That state also hides the Cancel block
            // further down.
            Row(modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 10.dp)
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource, indication = null, onClick = {
                    model.suggestionSheet.value = "gif"
                }), verticalAlignment = Alignment.CenterVertically) {
                Image(painter = painterResource(id = R.drawable.gif_icon), contentDescription = null)
                Text(
                    text = "GIF",
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                    color = Black28,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = montserrat
                )
            }
            Divider(
                Modifier.padding(horizontal = 16.dp , vertical = 10.dp),
                thickness = 1.3.dp,
                color = GrayE4
            )
            // This row starts the camera flow, and it runs on the next composition.
            Row(modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 10.dp)
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource, indication = null, onClick = {
                    model.suggestionSheet.value = "camera"
                }), verticalAlignment = Alignment.CenterVertically) {
                Image(painter = painterResource(id = R.drawable.image_icon_pop_chat), contentDescription = null)
                Text(
                    text = stringResource(CoreR.string.image),
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                    color = Black28,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = montserrat
                )
            }
        }
        }
            // Cancel is shown for the menu, trash and camera states, but never for the GIF grid.
            // Its divider has a top gap of 16 dp in the trash state and 10 dp otherwise.
            if (model.suggestionSheet.value != "gif"){
                Divider(
                    Modifier.padding(start = 16.dp, end = 16.dp, top = if (model.suggestionSheet.value == "trash") 16.dp else 10.dp, bottom = 10.dp),
                    thickness = 1.3.dp,
                    color = GrayE4
                )
                Text(
                    text = stringResource(CoreR.string.cancel),
                    modifier = Modifier
                        .padding(bottom = 32.dp)
                        .clickable(interactionSource = interactionSource, indication = null, onClick = {
                            scope
                                .launch { sheetState.hide() }
                                .invokeOnCompletion {
                                    // As with the collapse image, the menu flag waits for the hide
                                    // to finish. suggestionSheet, by contrast, is reset at once.
                                    if (!sheetState.isVisible) {
                                        chatViewModel.showAddMenu = false
                                    }
                                }
                            model.suggestionSheet.value = "neutral"
                        }),
                    color = PurpleB0,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = montserrat
                )
            }
            // The separator is drawn last, under whichever content the state picked.
            InsetSeparator()
        }
    }
}
