/*
 * Switches a buzz card between its list form and its detail form by moving the card view out of or
 * into the list container and rebinding the tap handlers each time. Both functions share the
 * holder's isList flag. getDetailsView detaches the card and clears the flag. getListView
 * re-initializes and reattaches the card only while the flag is clear, then sets it. In list mode,
 * taps lead to the detail and chat routes; in detail mode, the creator avatar and name open the
 * creator's profile instead.
 */
package com.evrerio.us.ui.buzz.model_holder

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import com.evrerio.us.core.utils.routes.Route

fun BuzzItemViewHolder.getDetailsView(): View {
    val root = cardBinding.buzzCard.root

    // Clears the list-mode tap that opens the detail route, so tapping the card while it is
    // already in detail form does nothing.
    root.setOnClickListener(null)
    // Without a creator user id, the avatar and name keep whatever listeners they had before this
    // call.
    buzz.content_creator?.user_id?.let { id ->
        cardBinding.buzzCard.topCreator.imgUserCreator.setOnClickListener {
            viewModel.context?.navigate(Route.USER_PROFILE_WORKING.withParameter(id.toString()))
        }
        cardBinding.buzzCard.topCreator.tvNameCreator.setOnClickListener {
            cardBinding.buzzCard.topCreator.imgUserCreator.performClick()
        }
    }
    cardBinding.buzzCard.bottomBarBuzz.commentBuzz.setOnClickListener {
    }
    contentBuzz.imgBuzz.setOnClickListener {
        viewModel.singleBuzz = buzz
        viewModel.showFullImage = true
    }
    contentBuzz.imgBuzzTall.setOnClickListener {
        contentBuzz.imgBuzz.performClick()
    }
    contentBuzz.clLink.setOnClickListener {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(buzz.media_url)
        }
        root.context.startActivity(intent)
    }
    (root.parent as ViewGroup).removeView(root)

    // Cleared so that a later getListView call rebuilds and reattaches the card instead of
    // returning the list container as it is.
    isList = false
    return root
}

fun BuzzItemViewHolder.getListView(): View {
    // An earlier call already attached and wired the card, so nothing below is redone.
    if (isList) {
        return cardBinding.root
    }
    initBuzzCard()
    val root = cardBinding.buzzCard.root
    (root.parent as ViewGroup).removeView(root)
    val listRoot = cardBinding.root
    listRoot.addView(root)
    isList = true
    root.setOnClickListener {
        // Records the tapped position in the view model before navigating to the detail route for
        // this buzz id.
        viewModel.itemClickedIndex = idx
        viewModel.context
            ?.navigate(Route.BUZZ_DETAIL.withParameter(listOf(buzz.id.toString())))
    }
    cardBinding.buzzCard.topCreator.imgUserCreator.setOnClickListener {
        root.performClick()
    }
    cardBinding.buzzCard.topCreator.tvNameCreator.setOnClickListener {
        root.performClick()
    }

    cardBinding.buzzCard.bottomBarBuzz.commentBuzz.setOnClickListener {
        // Opens the chat route with the buzz id and a second parameter of "0".
        viewModel.context
            ?.navigate(Route.BUZZ_CHAT.withParameter(listOf(buzz.id.toString(), "0")))
    }
    contentBuzz.imgBuzz.setOnClickListener {
        viewModel.singleBuzz = buzz
        viewModel.showFullImage = true
    }
    contentBuzz.imgBuzzTall.setOnClickListener {
        contentBuzz.imgBuzz.performClick()
    }
    contentBuzz.clLink.setOnClickListener {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(buzz.media_url)
        }
        listRoot.context.startActivity(intent)
    }
    return listRoot
}
