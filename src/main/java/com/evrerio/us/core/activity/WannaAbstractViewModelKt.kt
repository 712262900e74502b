/*
 * Holds the shared transition duration constant under a fixed JVM name.
 */
@file:JvmName("WannaAbstractViewModelKt")

package com.evrerio.us.core.activity

const val TRANSITION_DURATION = 500
