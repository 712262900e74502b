/*
 * Shows the long-press options dialog for a post or reply in a chat. A signed-out user is sent to
 * sign-up instead. The owner of the item gets a delete option, which calls the ChatViewModel.
 * Anyone else gets a report option, which opens a second dialog listing reasons. The chosen reason
 * is sent through sendReportPost, but only when online. setBottomPadding is separate: it picks a
 * list bottom padding from the comment count and screen density.
 */
package com.evrerio.us.ui.components.chat.utils

import android.content.Context
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrerio.us.R
import com.evrerio.us.core.R as CoreR
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.context.handleNoInternet
import com.evrerio.us.core.context.isOnline
import com.evrerio.us.core.context.longToast
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.models.ReportPostCommentBody
import com.evrerio.us.models.SpamContentType
import com.evrerio.us.models.response.PostResponseData
import com.evrerio.us.models.response.Reply
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel

class UtilsChat {
    companion object {
        /**
         * The optional action callback runs on the delete, report and cancel buttons. For delete
         * it runs again when the request finishes, on success or on error. A non-null reply
         * targets that reply; a null reply targets the post itself.
         */
        fun showReportDelete(
            context: WannaAbstractActivity,
            postResponseData: PostResponseData,
            reply: Reply?,
            action: (() -> Unit)? = null,
        ) {
            val vm = context.getViewModel(ChatViewModel::class.java)
            val prefs = vm.prefs
            // If there is no session user, the return inside the with block leaves
            // showReportDelete itself. The dialog is never built, even when the home view model
            // has no context to navigate with.
            prefs?.sessionUser ?: run {
                with(context.getViewModel(HomeActivityViewModel::class.java)) {
                    this.context?.navigate(Route.SIGNUP_POPUP)
                    return
                }
            }
            val builder = AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
            builder.setTitle(context.getString(CoreR.string.app_name))
            // Ownership is checked against the reply's createdBy here and against the post's
            // postBy below. Only one of the delete or report buttons is added, never both.
            reply?.let {
                if (reply.createdBy == prefs.userID) {
                    builder.setPositiveButton(context.getString(CoreR.string.delete)) { _, _ ->
                        vm.deleteReply(reply.id, {
                            // A null message from the delete response shows an empty toast rather
                            // than skipping it.
                            context.longToast(it.message ?: "")
                            action?.invoke()
                        }, {
                            action?.invoke()
                            println("error delete reply $it")
                        })
                    }
                } else
                    builder.setNegativeButton(context.getString(CoreR.string.report)) { _, _ ->
                        action?.invoke()
                        reportReply(context, reply.id)
                    }
            } ?: kotlin.run {
                if (prefs.userID == postResponseData.postBy) {
                    builder.setPositiveButton(context.getString(CoreR.string.delete)) { _, _ ->
                        vm.deleteComment(postResponseData.id, {
                            action?.invoke()
                            context.longToast(it.message ?: "")
                        }, {
                            action?.invoke()
                            println("error delete comment $it")
                        })
                    }
                } else
                    builder.setNegativeButton(context.getString(CoreR.string.report)) { _, _ ->
                        action?.invoke()
                        reportPost(context, postResponseData)
                    }
            }
            // Cancel is always present, so the dialog has at least two buttons in every branch.
            builder.setNeutralButton(context.getString(CoreR.string.cancel)) { dialog, int ->
                dialog.dismiss()
                action?.invoke()
            }

            val dialog = builder.create().apply {
                // Touching outside does not dismiss the dialog, so the caller's action is only
                // invoked through one of the buttons.
                setCanceledOnTouchOutside(false)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
            dialog.show()
        }

        /**
         * Both post and reply reports go through here. The body's content type field tells them
         * apart.
         */
        private fun sendReportPost(context: WannaAbstractActivity, reportSpamBody: ReportPostCommentBody) {
            val vm = context.getViewModel(ChatViewModel::class.java)
            if (context.isOnline())
                vm.reportPost(reportSpamBody, {
                    // Only status 200 or 201 gives user feedback. Any other status, or an error,
                    // is silent apart from the printed log line.
                    if (it.status == 201 || it.status == 200) {
                        context.longToast(context.getString(CoreR.string.reported_successfully))
                    }
                }, {
                    println("error on spam report ")
                })
            else context.handleNoInternet()
        }

        /**
         * Each list index maps to a fixed reason code. The mapping therefore depends on the order
         * of prohibited_content_array. For example, tapping the second entry sends MISLEADING for
         * this post's id.
         */
        private fun reportPost(context: WannaAbstractActivity, postResponse: PostResponseData) {
            val cameraStringArray = context.resources.getStringArray(CoreR.array.prohibited_content_array)
            AlertDialog.Builder(context)
                .setTitle(context.getString(CoreR.string.why_reporting_txt))
                .setNeutralButton(context.getString(CoreR.string.txt_dismiss)) { dialog, which ->
                    dialog.dismiss()
                }.setItems(cameraStringArray) { dialog, which ->
                    when (which) {
                        0 -> {
                            sendReportPost(context,
                                ReportPostCommentBody(
                                    "PROHIBITED",
                                    SpamContentType.POST.toString(),
                                    postResponse.id
                                )
                            )
                        }
                        1 -> {
                            sendReportPost(context,
                                ReportPostCommentBody("MISLEADING", SpamContentType.POST.toString(), postResponse.id))
                        }
                        2 -> {
                            sendReportPost(context, ReportPostCommentBody("OFFENSIVE", SpamContentType.POST.toString(), postResponse.id))
                        }
                    }
                    // An index outside 0 to 2 sends nothing, but the list dialog still closes.
                    dialog.dismiss()
                }.create().run {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    show()
                }
        }

        /**
         * Same reason mapping as reportPost, but the body carries the reply id and the REPLY
         * content type.
         */
        private fun reportReply(context: WannaAbstractActivity, replyId: Int) {
            val cameraStringArray = context.resources.getStringArray(CoreR.array.prohibited_content_array)
            AlertDialog.Builder(context)
                .setTitle(context.getString(CoreR.string.why_reporting_txt))
                .setNeutralButton(context.getString(CoreR.string.txt_dismiss)) { dialog, which ->
                    dialog.dismiss()
                }.setItems(cameraStringArray) { dialog, which ->
                    when (which) {
                        0 -> {
                            sendReportPost(context,
                                ReportPostCommentBody(
                                    "PROHIBITED",
                                    SpamContentType.REPLY.toString(),
                                    replyId
                                )
                            )
                        }
                        1 -> {
                            sendReportPost(context,
                                ReportPostCommentBody(
                                    "MISLEADING",
                                    SpamContentType.REPLY.toString(),
                                    replyId
                                )
                            )
                        }
                        2 -> {
                            sendReportPost(context,
                                ReportPostCommentBody(
                                    "OFFENSIVE",
                                    SpamContentType.REPLY.toString(),
                                    replyId
                                )
                            )
                        }
                    }
                    dialog.dismiss()
                }.create().run {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    show()
                }
        }

        /**
         * Returns 65dp or 80dp. For example, 5 comments at density 2.75 gives 65dp. 12 comments at
         * any density gives 80dp. 5 comments at density 3.5 gives 80dp.
         */
        fun setBottomPadding(context: Context, totalComments: Int): Dp {
            // The fallback density of 2.2 applies only when resources or displayMetrics is null.
            // It then counts as a low-density screen, so fewer than 9 comments give 65dp.
            val density = context.resources?.displayMetrics?.density ?: 2.2f
            var pad = 80.dp

            // With 9 or more comments the default 80dp is kept regardless of density.
            if (totalComments < 9) {
                // Both density branches give 65dp, so in effect any density below 3.0 shrinks the
                // padding.
                if (density < 2.6) pad = 65.dp
                else if (density < 3.0) pad = 65.dp
            }

            return pad
        }
    }
}
