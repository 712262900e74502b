/*
 * Shows a deposit web page in a bottom sheet that the user cannot collapse or hide, drawn only
 * while the view model's webViewVisible flag is set. The composable reads the payment methods and
 * the selected id from DepositViewModel to decide whether to add a close row, then hosts a WebView
 * built by createWebView for model.urlDeposit. The page can end the flow through two JavaScript
 * bridges named "Done" and "Wanna"; each calls model.hideWebView and then onDone or onDismiss. The
 * sheet goes away only when webViewVisible changes.
 */
package com.evrerio.us.ui.wallet.elements

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.evrerio.us.R
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.viewModels.DepositViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewBottomModal(
    model: DepositViewModel = DepositViewModel(),
    onDone: () -> Unit,
    onDismiss: () -> Unit,
    onCancelClicked: Boolean
) {
    // Returning false from confirmValueChange rejects every state change the sheet asks for, so
    // drags cannot move it; with skipHiddenState and an Expanded start it stays fully open.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
        confirmValueChange = { false },
        skipHiddenState = true
    )

    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)

    // Solo mostrar la modal si `webViewVisible` es verdadero
    if (model.webViewVisible) {
        BottomSheetScaffold(
            sheetContent = {
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Null when no method's id equals model.selected or when that method has no
                    // localized name.
                    val mtd =
                        model.paymentMethods.firstOrNull { it.id == model.selected }?.paymentMethodLocalized?.localizedName

                    // The close row appears only for names containing "ach" in any case, e.g. "ACH
                    // Transfer" lowercases to "ach transfer" and matches; a null name compares as
                    // null == true, which is false.
                    if (mtd?.lowercase()?.contains("ach") == true) {
                        // Keyed on model, so the same lambda is kept across recompositions until
                        // the model instance changes.
                        val cancel = remember(model) {
                            {
                                model.hideWebView()
                            }
                        }
                        Row(
                            modifier = Modifier
                                .background(Color.White)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Row(Modifier.click(cancel), verticalAlignment = Alignment.CenterVertically) {
                                Image(painter = painterResource(R.drawable.close_icon),
                                    contentDescription = stringResource(com.evrerio.us.core.R.string.receive_all),
                                    modifier = Modifier
                                        .background(Color.White)
                                        .size(54.dp)
                                        .padding(start = 20.dp, top = 20.dp),
                                    colorFilter = ColorFilter.tint(
                                        color = Color.Gray
                                    )
                                )
                                Text("Close", color = Color.Gray, fontSize = 12.sp)
                            }
                        }
                    }

                    val urlDeposit = model.urlDeposit
                    // AndroidView calls the factory only when it first creates the view, and the
                    // update block is empty, so the page loads once each time the sheet enters
                    // composition.
                    AndroidView(
                        factory = remember(model, onDismiss, onDone, urlDeposit) {
                            { context ->
                                createWebView(
                                    urlDeposit, model, onDismiss, onDone, context
                                )
                            }

                        },
                        modifier = Modifier
                            .padding(bottom = 0.dp)
                            .weight(1f),
                        update = {
                        }
                    )
                }
            },
            scaffoldState = scaffoldState,
        ) {
        }
    }
}

/**
 * Builds a full-size WebView with JavaScript on, wires both bridges to the view model and
 * callbacks, and starts loading url.
 */
private fun createWebView(
    url: String,
    model: DepositViewModel,
    onDismiss: () -> Unit,
    onDone: () -> Unit,
    context: Context
): WebView {
    return WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        settings.javaScriptEnabled = true
        // Loads ignore the HTTP cache, so every visit fetches the page again.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        webViewClient = WannaWebClient()
        // The page reaches this object as "Done"; hideWebView runs before onDone, so the flag is
        // cleared before the caller reacts.
        addJavascriptInterface(
            DoneInterface {
                model.hideWebView()
                onDone()
            }, "Done"
        )
        // Same pattern as "Done", but it ends with onDismiss instead of onDone.
        val wannaInterface = WannaJsInterface {
            model.hideWebView()
            onDismiss()
        }
        addJavascriptInterface(wannaInterface, "Wanna")
        // The client and both interfaces are set before the first load, so the first page already
        // sees the bridges.
        loadUrl(url)
    }
}
