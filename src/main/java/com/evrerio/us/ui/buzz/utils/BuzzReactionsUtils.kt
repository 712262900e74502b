/*
 * Handles upvote and downvote taps on a buzz bottom bar. buzz.buzzLike holds the user's current
 * vote: 0 for upvoted, 1 for downvoted, -1 for none. Each tap picks a set or remove call from that
 * value, and the call's success callback updates buzzLike, the icons and the counts. Counts are
 * cached in likeCount and unLikeCount, read from the buzz's "Upvote" and "Downvote" reactions and
 * written back into them after each change, so the buzz stays in step with the screen.
 */
package com.evrerio.us.ui.buzz.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.evrerio.us.R
import com.evrerio.us.legacy.databinding.BuzzBottomBarBinding
import com.evrerio.us.models.buzz.Buzz
import com.evrerio.us.viewModels.BuzzViewModel
import com.evrerio.us.viewModels.removeReaction
import com.evrerio.us.viewModels.setReaction

class BuzzReactionsUtils (
     private val context: Context,
     private val buzz: Buzz,
     private val vm : BuzzViewModel
){

    /**
     * Keeps its last value when no matching reaction exists, starting from 0.
     */
    private var likeCount = 0

    private var unLikeCount = 0

    /**
     * For example, with buzzLike 1 and 5 downvotes, the downvote icon is reset at once and shows
     * 4. Reaction 1 is then set, and on success buzzLike becomes 0 and the upvote count rises by
     * one.
     */
    fun setClickLike(binding: BuzzBottomBarBinding, imgDialog : Boolean){
        setCountLikeUnLike()
        when (buzz.buzzLike) {
            // Already upvoted, so this tap removes the upvote.
            0 -> {
                setLikeUnLike(1,binding,true,true,imgDialog)
            }
            1 -> {
                setUnLikeUnActive(binding,imgDialog)
                setLikeUnLike(1,binding,true,false,imgDialog)
            }
            -1 -> {
                setLikeUnLike(1,binding,true,false,imgDialog)
            }
        }
    }

    /**
     * Mirrors setClickLike with reaction 2. From 0 the upvote is reset locally before the downvote
     * is set, from 1 the downvote is removed, and from -1 it is set.
     */
    fun setClickUnLike(binding: BuzzBottomBarBinding,imgDialog: Boolean){
        setCountLikeUnLike()
        when (buzz.buzzLike) {
            0 -> {
                setLikeUnActive(binding,imgDialog)
                setLikeUnLike(2,binding,false,false,imgDialog)
            }
            1 -> {
                setLikeUnLike(2,binding,false,true,imgDialog)
            }
            -1 -> {
                setLikeUnLike(2,binding,false,false,imgDialog)
            }
        }
    }

    /**
     * Called at the start of each tap and again in setLikeUnLike, so a local decrement written
     * back by a reset is picked up before the request.
     */
    private fun setCountLikeUnLike(){
        buzz.reactions?.firstOrNull { it.name == "Upvote" }?.let { likeCount = it.count }
        buzz.reactions?.firstOrNull { it.name == "Downvote" }?.let { unLikeCount = it.count }
    }

    /**
     * idReaction is the id sent to the view model (1 up, 2 down). like picks which icon and count
     * change, and remove picks removeReaction over setReaction. buzzLike changes only in the
     * success callbacks; failures are only printed.
     */
    private fun setLikeUnLike(idReaction:Int,binding: BuzzBottomBarBinding
                              ,like:Boolean,remove:Boolean,imgDialog: Boolean){
        setCountLikeUnLike()
        if(like){
            if(!remove){
                setReaction(vm,idReaction,buzz.id,{
                    buzz.buzzLike = 0
                    setLikeActive(binding)
                },{
                    println("error on set Reaction $it")
                })
            }else{
                removeReaction(vm,idReaction,buzz.id,{
                    buzz.buzzLike = -1
                    setLikeUnActive(binding,imgDialog)
                },{
                    println("error on remove Reaction like $it")
                })
            }
        }else{
            if(!remove){
                setReaction(vm,idReaction,buzz.id,{
                    buzz.buzzLike = 1
                    setUnLikeActive(binding)
                },{
                    println("error unlike on set Reaction $it")
                })
            }else{
                removeReaction(vm,idReaction,buzz.id,{
                    buzz.buzzLike = -1
                    setUnLikeUnActive(binding,imgDialog)
                },{
                    println("error on remove unlike Reaction $it")
                })
            }
        }
    }

    private fun setLikeActive(binding: BuzzBottomBarBinding) {
        binding.imgLike.setImageResource(R.drawable.ic_like_active)
        binding.tvLikeCount.setTextColor(ContextCompat.getColor(context, com.evrerio.us.legacy.R.color.buzz_like))
        // The new count is written back into the matching reaction, so a later setCountLikeUnLike
        // reads it.
        likeCount++
        buzz.reactions?.firstOrNull { it.name == "Upvote"}?.count = likeCount
        binding.tvLikeCount.text = likeCount.toString()
        // Re-enables both vote buttons one second later, on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.imgLike.isEnabled = true
            binding.imgUnLike.isEnabled = true
        }, 1000)
    }

    private fun setLikeUnActive(binding: BuzzBottomBarBinding,imgDialog: Boolean) {
        binding.imgLike.setImageResource(com.evrerio.us.legacy.R.drawable.ic_fire)
        // imgDialog picks white for the count text instead of grayLight.
        binding.tvLikeCount.setTextColor(if (imgDialog){
            ContextCompat.getColor(context, com.evrerio.us.legacy.R.color.white)
        }else{
            ContextCompat.getColor(context, com.evrerio.us.legacy.R.color.grayLight)
        })
        // The guard keeps the count from going below zero.
        if (likeCount > 0) {
            likeCount--
            buzz.reactions?.firstOrNull { it.name == "Upvote" }?.count = likeCount
            binding.tvLikeCount.text = likeCount.toString()
        }
        Handler(Looper.getMainLooper()).postDelayed({
            binding.imgLike.isEnabled = true
            binding.imgUnLike.isEnabled = true
        }, 1000)
    }

    private fun setUnLikeActive(binding: BuzzBottomBarBinding) {
        binding.imgUnLike.setImageResource(R.drawable.ic_unlike_active)
        binding.tvUnLikeCount.setTextColor(ContextCompat.getColor(context, com.evrerio.us.legacy.R.color.buzz_unlike))
        unLikeCount++
        buzz.reactions?.firstOrNull { it.name == "Downvote"}?.count = unLikeCount
        binding.tvUnLikeCount.text = unLikeCount.toString()
        Handler(Looper.getMainLooper()).postDelayed({
            binding.imgLike.isEnabled = true
            binding.imgUnLike.isEnabled = true
        }, 1000)
    }

    private fun setUnLikeUnActive(binding: BuzzBottomBarBinding,imgDialog: Boolean) {
        binding.imgUnLike.setImageResource(com.evrerio.us.legacy.R.drawable.ic_unlike_buzz)
        binding.tvUnLikeCount.setTextColor(if (imgDialog){
            ContextCompat.getColor(context, com.evrerio.us.legacy.R.color.white)
        }else{
            ContextCompat.getColor(context, com.evrerio.us.legacy.R.color.grayLight)
        })
        if (unLikeCount > 0) {
            unLikeCount--
            buzz.reactions?.firstOrNull { it.name == "Downvote" }?.count = unLikeCount
            binding.tvUnLikeCount.text = unLikeCount.toString()
        }
        Handler(Looper.getMainLooper()).postDelayed({
            binding.imgLike.isEnabled = true
            binding.imgUnLike.isEnabled = true
        }, 1000)
    }
}
