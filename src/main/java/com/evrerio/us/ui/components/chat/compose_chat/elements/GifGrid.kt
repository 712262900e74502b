/*
 * A Compose GIF picker: a header, a rounded search field and a grid of GIFs below it. It gets
 * GifViewModel through getVM and keeps that view model's searchGif and gif holders for the life of
 * this composition. Each non-empty edit writes searchGif and asks the view model for matching
 * GIFs, and the callback replaces gif, which ShowGifs renders. On entering, the view model is set
 * up, a thread is created and, with an empty query, a default list is fetched; on leaving, cleanup
 * runs and checkThread is set back to false.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.chat.compose_chat.GifViewModel
import com.evrerio.us.ui.components.chat.compose_chat.TrashTalkViewModel
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.GrayBC
import com.evrerio.us.ui.resources.GrayE4

/**
 * width is passed unchanged to ShowGifs, and onSend, which may be null, is forwarded with it.
 */
@Composable
fun SetGifGrid(
    width: Int,
    onSend: (() -> Unit)? = null
) {
    val viewModel = getVM(GifViewModel::class.java)
    val iconSize = 18.dp
    val heightRow = 36.dp
    // remember has no key, so the holder captured on the first composition stays in use on later
    // recompositions even if the view model's property is reassigned.
    val search = remember { viewModel.searchGif }
    val gifs = remember { viewModel.gif }

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    // Size 13sp, weight 600 and montserrat match the placeholder Text below, so the hint and the
    // typed text look alike.
    val textStyle = TextStyle.Default.copy(
        color = Gray88,
        fontSize = 13.sp,
        fontWeight = FontWeight(600),
        fontFamily = montserrat
    )
    // BasicTextField takes a Brush, not a Color, so a gradient between two equal colours gives a
    // solid cursor.
    val cursorBrush = Brush.horizontalGradient(listOf(Gray88, Gray88))
    // All indicator colours are transparent, so the decoration box draws no underline inside the
    // rounded background.
    val colorTextField = TextFieldDefaults.colors(
        focusedTextColor = Gray88,
        unfocusedTextColor = Gray88,
        focusedContainerColor = GrayE4,
        unfocusedContainerColor = GrayE4,
        cursorColor = GrayBC,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )

    // Keyed on viewModel, so this runs once per view model instance while the composable stays on
    // screen. initViewModel comes first, then checkThread is set before createThread is called.
    LaunchedEffect(viewModel) {
        viewModel.initViewModel()
        viewModel.checkThread = true
        viewModel.createThread(focusManager)

        // The default list is loaded only for an empty query. A query still held in searchGif
        // leaves whatever gif already contains.
        if (search.value.isEmpty()) {
            viewModel.getGifs {
                gifs.value = it
            }
        }
    }

    // The disposal steps undo the set-up done in the LaunchedEffect above, and checkThread is
    // cleared only after the three reset calls have run.
    DisposableEffect(viewModel) {
        onDispose {
            viewModel.cleanResources()
            viewModel.refreshStatePostThreadChat()
            viewModel.resetTypeInput()

            viewModel.checkThread = false
        }
    }

    // The height is a fixed 700dp, whatever the grid's content.
    Column(
        modifier = Modifier
            .background(Color.Transparent)
            .fillMaxWidth()
            .height(700.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The header is driven by TrashTalkViewModel, not by the GifViewModel that feeds the grid.
        SetTitleHeaderDialog(model = getVM(TrashTalkViewModel::class.java), headerTitle = "GIF")
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .height(heightRow),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) lets this pill take the width left between the two 8dp spacers. The click
            // handler covers the whole pill, so a tap on the icon or the padding also focuses the
            // field and shows the keyboard.
            Row(
                modifier = Modifier
                    .background(
                        shape = CircleShape,
                        color = GrayE4
                    )
                    .height(heightRow)
                    .weight(1f)
                    .click(action = remember(keyboardController) {
                        {
                            // requestFocus needs the requester to be attached, which happens
                            // through the focusRequester modifier on the text field inside this
                            // pill.
                            focusRequester.requestFocus()
                            keyboardController?.show()
                        }
                    }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                Spacer(modifier = Modifier.width(12.dp))
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "",
                    modifier = Modifier.size(iconSize),
                    tint = GrayBC
                )

                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    BasicTextField(
                        value = search.value,
                        onValueChange =
                        {
                            search.value = it
                            if (search.value.isNotEmpty()) {
                                // A search is started on every edit that leaves text, with no
                                // delay between them. For example, typing "cat" starts searches
                                // for "c", "ca" and "cat", and the grid shows the result whose
                                // callback runs last. The failure callback is empty, so an error
                                // leaves the previous list. Clearing the field starts no request,
                                // so the last results stay visible.
                                viewModel.getGifsSearch(search.value, { lol ->
                                    gifs.value = lol
                                }, { })
                            }
                        },
                        modifier = Modifier
                            .height(heightRow)
                            .focusRequester(focusRequester),
                        singleLine = true,
                        textStyle = textStyle,
                        keyboardActions = KeyboardActions(onDone =
                        {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }),
                        interactionSource = interactionSource,
                        cursorBrush = cursorBrush,
                        decorationBox = { innerTextField ->
                            TextFieldDefaults.DecorationBox(
                                value = search.value,
                                placeholder = {
                                    Row(verticalAlignment = Alignment.Top)
                                    {
                                        // DecorationBox applies contentPadding to both the
                                        // placeholder and the typed text. This spacer therefore
                                        // puts the hint 12dp further right than typed text, which
                                        // only gets the 4dp start padding.
                                        Spacer(modifier = Modifier.width(12.dp))
                                        Text(
                                            text = "Search",
                                            fontSize = 13.sp,
                                            color = GrayBC,
                                            fontWeight = FontWeight(600),
                                            fontFamily = montserrat
                                        )
                                    }
                                },
                                visualTransformation = VisualTransformation.None,
                                innerTextField = innerTextField,
                                singleLine = true,
                                enabled = true,
                                interactionSource = interactionSource,
                                contentPadding = PaddingValues(
                                    start = 4.dp,
                                    top = 0.dp,
                                    end = 0.dp,
                                    bottom = 0.dp
                                ),
                                colors = colorTextField
                            )
                        }
                    )
                }
            }

            Spacer(modifier = Modifier.width(8.dp))
        }

        // gifs.value is read here, so the grid shows whichever list the last callback stored.
        ShowGifs(gifs = gifs.value, width, onSend)
    }
}
