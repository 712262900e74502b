/*
 * Composes the back arrow of a centre bar as a callable object. The click runs through the home
 * view model's clickOnce. Inside it, either the supplied back action runs or, when none was given,
 * the abstract activity reached from the context pops back. The tint is read from a shared atomic
 * reference each time the button composes.
 */
package com.evrerio.us.ui.contest

import android.content.Context
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evrerio.us.core.context.wannaAbstractActivity
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * The constructor arguments are the button's whole state. Nothing is stored between compositions
 * except the remembered click lambda.
 */
internal class CenterBarBackButton(
    val vm: HomeActivityViewModel,
    val backAction: (() -> Unit)?,
    val context: Context,
    val textColor : AtomicReference<Color?>

) {

    @Composable
    operator fun invoke() {

        // The lambda is rebuilt only when the view model, back action or context instance changes.
        // textColor is not a key because the callback never reads it.
        val callback = remember(vm, backAction, context) {
            {
                vm.clickOnce {
                    // A null backAction selects the default path: popBack on the activity obtained
                    // from the context.
                    if (backAction == null) {
                        context.wannaAbstractActivity.popBack()
                    } else backAction.invoke()
                }
            }
        }

        // The button fills the bar's height and is 63 dp wide, which gives a wider tap target than
        // the icon itself.
        IconButton(onClick = callback, modifier = Modifier
            .fillMaxHeight()
            .width(63.dp)) {
            // textColor must hold a colour whenever this composes, because a null value throws at
            // the non-null assertion.
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                "",
                modifier = Modifier.padding(end = 15.dp),
                tint = textColor.get()!!
            )
        }
    }
}
