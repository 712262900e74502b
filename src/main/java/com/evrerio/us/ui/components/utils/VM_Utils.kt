/*
 * Composable helpers that read the current Context from LocalContext and pass it to context
 * extensions for view models, navigation and going back, build Coil painters for remote or local
 * images, hide the soft keyboard, tie a back-press callback to composition, and pick bottom
 * insets. Each helper must be called from inside a composable.
 */
package com.evrerio.us.ui.components.utils

import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.evrerio.us.R
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.core.context.getWannaAbstractActivity
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.context.popBack
import com.evrerio.us.core.utils.routes.Route

@Composable
inline fun <reified T : WannaAbstractViewModel> getVM(vmClass: Class<T> = T::class.java): T {
    val context = LocalContext.current
    return context.getViewModel(vmClass)
}

@Composable
fun Navigate(destination: Route) {
    val context = LocalContext.current
    context.navigate(destination.route)
}

@Composable
fun Back(function: () -> Unit) {
    val context = LocalContext.current
    context.popBack(function)
}

@Composable
fun Back(isAnimated:Boolean, function: () -> Unit) {
    val context = LocalContext.current
    context.popBack(isAnimated,function)
}

@Composable
fun Back() {
    val context = LocalContext.current
    context.popBack()
}

@Composable
fun asyncPainter(userImage:String?):Painter {
    val context = LocalContext.current
    // Null or empty strings skip loading and get a plain white painter.
    if (!userImage.isNullOrEmpty()) {
        // The request is remembered per URL, so it is rebuilt only when userImage changes.
        return rememberAsyncImagePainter(
            model = remember(userImage) {
                // The URL is both disk and memory cache key, and a failed load shows
                // no_photo_profile.
                ImageRequest.Builder(context)
                    .data(userImage)
                    .decoderFactory(SvgDecoder.Factory())
                    .allowHardware(false)
                    .diskCacheKey(userImage)
                    .memoryCacheKey(userImage)
                    .error(R.drawable.no_photo_profile)
                    .build()
            }
        )
    } else {
        return ColorPainter(Color.White)
    }
}

@Composable
fun asyncLocalGifPainter(localImage:Int):Painter {
    val context = LocalContext.current
    return rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(data = localImage)
            .also {
                // ORIGINAL keeps the resource's own dimensions rather than the layout's size.
                it.size(coil.size.Size.ORIGINAL)
            }
            .build(),
        imageLoader = ImageLoader.Builder(context)
            .components {
                // This separate loader's only added component is this decoder.
                add(ImageDecoderDecoder.Factory())
            }
            .build()
    )
}

@Composable
fun HideKeyboard() {
    val keyboardController = LocalSoftwareKeyboardController.current
    keyboardController?.hide()
}

@Composable
fun OnBackPressed(function: (()-> Unit)? = null) {
    val context = LocalContext.current
    val wannaActivity = context.getWannaAbstractActivity()

    // Keyed on context, so the callback is removed on dispose or when the context changes.
    DisposableEffect(context) {
        // Enabled from the start; with a null function, back presses are taken and do nothing.
        val callback = object :OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                function?.invoke()
            }
        }
        wannaActivity.onBackPressedDispatcher.addCallback(callback)
        onDispose {
            callback.remove()
        }
    }
}

@Composable
fun getCurrentInsets(): WindowInsets {
    val context = LocalContext.current
    // 47 dp of bottom inset with a visible navigation bar, otherwise 16 dp.
    return if (context.getWannaAbstractActivity().isNavigationBarVisible) {
        WindowInsets(
            bottom = 47.dp
        )
    } else {
        WindowInsets(
            bottom = 16.dp
        )
    }
}
