/*
 * Holds shared contest-screen constants, exposed to Java as ContestProfileViewModelKt.
 */
@file:JvmName("ContestProfileViewModelKt")

package com.evrerio.us.viewModels.contest

const val PARLAY_CONTEST = "parlayContest"

const val VISIBLE = 1
const val INVISIBLE = 2
