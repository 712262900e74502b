/*
 * Two integer constants that name a collapsed or an expanded view state.
 */
package com.evrerio.us.models

const val COLLAPSED = 0
const val EXPANDED = 1
