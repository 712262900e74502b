/*
 * Defines the strings "left" and "right" as shared position values.
 */
package com.evrerio.us.response

const val POSITION_LEFT = "left"
const val POSITION_RIGHT = "right"
