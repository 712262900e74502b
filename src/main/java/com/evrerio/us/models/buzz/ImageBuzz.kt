/*
 * Image link with optional pixel width and height, serializable alongside Buzz.
 */
package com.evrerio.us.models.buzz

import java.io.Serializable

data class ImageBuzz(val url: String?, val width: Int?, val height: Int?) : Serializable
