/*
 * Shows a buzz's image full-screen in a modal bottom sheet that hosts an older view-binding layout
 * through AndroidViewBinding. The sheet exists only while model.showFullImage is true. The dismiss
 * request, close button and comment button all clear that flag, but only the first two also call
 * onDismiss. Inside the binding block the image is loaded with pinch zoom, the bottom bar is
 * tinted white, reaction counts are refreshed through getIndividualBuzz, and the like, unlike,
 * share and comment clicks are wired.
 */
package com.evrerio.us.ui.buzz

import android.graphics.PorterDuff
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.legacy.databinding.LayoutImgBuzzBinding
import com.evrerio.us.ui.buzz.utils.BuzzCommentUtils
import com.evrerio.us.ui.buzz.utils.BuzzReactionsUtils
import com.evrerio.us.ui.buzz.utils.BuzzUtils
import com.evrerio.us.ui.buzz.utils.ZoomTouchListener
import com.evrerio.us.ui.components.sheets.InsetSeparator
import com.evrerio.us.utils.Share
import com.evrerio.us.utils.saveBitmapMediaStore
import com.evrerio.us.viewModels.BuzzViewModel

@Composable
fun FullImageBuzz(model: BuzzViewModel = BuzzViewModel(), onDismiss: () -> Unit, details: Boolean) {
	// skipPartiallyExpanded = true makes the sheet open straight to full height instead of
	// stopping halfway.
	val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
	val context = LocalContext.current
	// Setting the flag to false takes the whole sheet out of composition, which is how every close
	// path hides it.
	if (model.showFullImage) {
		ModalBottomSheet(
			dragHandle = null,
			onDismissRequest = {
				model.showFullImage = false
				onDismiss()
			},
			sheetState = state,
			modifier = Modifier
				.background(Color.Transparent)
				.padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 5.dp),
			content = {
				Column(
					modifier = Modifier
						.background(Color.Transparent)
						.fillMaxSize(),
					horizontalAlignment = Alignment.CenterHorizontally,
					verticalArrangement = Arrangement.Top
				) {
					// This lambda is the update block of AndroidViewBinding, so it runs on first
					// composition and again on recomposition, setting the listeners again and
					// calling getIndividualBuzz again.
					AndroidViewBinding(LayoutImgBuzzBinding::inflate, modifier = Modifier.fillMaxSize()) {
						closeBtnImgBuzz.setOnClickListener {
							model.showFullImage = false
							onDismiss()
						}
						imgBuzzDialog.setOnTouchListener(ZoomTouchListener())
						// With no singleBuzz or no image, an empty URL is passed.
						BuzzUtils.setImageIntoImageView(
							imgBuzzDialog,
							context,
							model.singleBuzz?.image?.url ?: "",
							false
						)
						imgBuzzDialog.adjustViewBounds = true
						bottomBarBuzzDialog.root.background =
							ContextCompat.getDrawable(context, com.evrerio.us.legacy.R.drawable.shadow_dialog_img)

						bottomBarBuzzDialog.commentBuzz.setColorFilter(
							ContextCompat.getColor(
								context,
								com.evrerio.us.R.color.white
							), PorterDuff.Mode.SRC_IN
						)
						bottomBarBuzzDialog.shareBuzz.setColorFilter(
							ContextCompat.getColor(
								context,
								com.evrerio.us.R.color.white
							), PorterDuff.Mode.SRC_IN
						)
						bottomBarBuzzDialog.tvLikeCount.setTextColor(
							ContextCompat.getColor(
								context,
								com.evrerio.us.R.color.white
							)
						)
						bottomBarBuzzDialog.tvUnLikeCount.setTextColor(
							ContextCompat.getColor(
								context,
								com.evrerio.us.R.color.white
							)
						)
						model.singleBuzz?.apply {
							// The comment icon is only set when num_comments is non-null.
							this.num_comments?.let { nComment ->
								BuzzCommentUtils.setCommentIcon(
									nComment,
									bottomBarBuzzDialog,
									context
								)
							}
						}

						bottomBarBuzzDialog.tvCommentCount.setTextColor(
							ContextCompat.getColor(
								context,
								com.evrerio.us.R.color.white
							)
						)

						// Fresh counts are requested by id. On success the returned buzz's
						// reactions are shown. On error the locally held buzz's reactions are
						// shown instead.
						model.singleBuzz?.let { buzz ->
							model.getIndividualBuzz(
								model.singleBuzz?.id ?: 0,
								onError = {
									BuzzUtils.setReactionsCount(buzz, bottomBarBuzzDialog, context)
								},
								onSuccess = {
									BuzzUtils.setReactionsCount(it.buzz, bottomBarBuzzDialog, context)
								},
							)
							bottomBarBuzzDialog.tvCommentCount.text = buzz.num_comments.toString()
							bottomBarBuzzDialog.imgLike.setOnClickListener {
								// A new BuzzReactionsUtils is built on each click from the buzz
								// captured when this block ran.
								BuzzReactionsUtils(context, buzz, model).setClickLike(
									bottomBarBuzzDialog,
									true
								)
							}
							bottomBarBuzzDialog.imgUnLike.setOnClickListener {
								BuzzReactionsUtils(context, buzz, model).setClickUnLike(
									bottomBarBuzzDialog,
									true
								)
							}
						}

						bottomBarBuzzDialog.shareBuzz.setOnClickListener {
							val share = Share()
							// Sharing captures the layout's root view as a bitmap and saves it as
							// a JPEG through MediaStore. The result is handed to shareImage with
							// the share text.
							share.shareImage(
								saveBitmapMediaStore(
									context,
									Share().getBitmapFromView(root),
									"image/jpeg",
									"testShare"
								),
								context.getString(com.evrerio.us.core.R.string.share_buzz),
								context
							)
						}
						bottomBarBuzzDialog.commentBuzz.setOnClickListener {
							// Outside details, this opens the chat route with the buzz id and "0".
							// In both cases the sheet closes without calling onDismiss.
							if (!details) {
								context.navigate(route = Route.BUZZ_CHAT.withParameter(listOf(model.singleBuzz?.id.toString(), "0")))
								model.showFullImage = false
							} else model.showFullImage = false
						}
					}
					InsetSeparator()
				}
			},
		)
	}
}
