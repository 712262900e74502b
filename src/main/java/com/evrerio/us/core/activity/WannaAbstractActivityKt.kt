/*
 * Direction codes for overrideTransitions; any value except TRANSITION_LEFT slides right.
 */
package com.evrerio.us.core.activity

const val TRANSITION_LEFT = 0
const val TRANSITION_RIGHT = 1
