/*
 * Shows the user's profile image in a modal bottom sheet, built from UserProfileViewModel state. A
 * black column stacks a gradient strip, a header row with a close icon, the image and a separator.
 * Dismissing the sheet and tapping the close icon both set vm.showUserImage to false. The header
 * places its children with UserImageCloseConstraints and UserImageTitleConstraints.
 */
package com.evrerio.us.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.evrerio.us.R
import com.evrerio.us.ui.components.sheets.InsetSeparator
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.HeaderGradient
import com.evrerio.us.viewModels.UserProfileViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ViewUserImage() {
    // The view model supplies userImage and holds the showUserImage flag that this sheet clears.
    val vm = getVM(UserProfileViewModel::class.java)

    val context = LocalContext.current
    // Loader with ImageDecoder support so animated images can be shown
    val imageLoader = ImageLoader.Builder(context).components {
        // The loader built here is used only by the image painter below.
        add(ImageDecoderDecoder.Factory())
    }.build()

    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no half-open
    // stop.
    ModalBottomSheet(
        onDismissRequest = { vm.showUserImage = false },
        sheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {

        Column(
            Modifier.background(color = Color.Black),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            // Empty text serving only as a 20 dp gradient strip above the header row.
            Text(
                "",
                modifier = Modifier
                    .height(20.dp)
                    .fillMaxWidth()
                    .background(HeaderGradient)
            )

            ConstraintLayout(
                Modifier
                    .height(60.dp)
                    .background(HeaderGradient)
                    .fillMaxWidth()
            ) {
                // profName is bound to an empty Box, so the centred title slot shows nothing.
                val (profName, dismiss) = createRefs()
                // Tapping the icon runs HideUserImageClick, which has the same effect as
                // dismissing the sheet.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(dismiss, UserImageCloseConstraints)
                        .clickable(onClick = HideUserImageClick(vm))
                )
                Box(
                    Modifier.constrainAs(profName, UserImageTitleConstraints)
                )
            }

            // Size.ORIGINAL loads the image at its full size rather than the view's size.
            // FillWidth then scales it to the sheet width and keeps its aspect ratio. If loading
            // vm.userImage fails, the no_photo_profile drawable is shown.
            Image(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .error(R.drawable.no_photo_profile)
                        .data(vm.userImage)
                        .size(Size.ORIGINAL)
                        .build(),
                    imageLoader = imageLoader
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            InsetSeparator()
        }
    }
}
