/*
 * Gesture-state codes stored in ZoomTouchListener's mode and zoomMode fields.
 */
@file:JvmName("ZoomTouchListenerKt")

package com.evrerio.us.ui.buzz.utils

const val NONE = 0
const val DRAG = 1   //movimiento de imagen
const val ZOOM = 2
const val ZO0M_IN = 3
const val ZOOM_OUT = 4
