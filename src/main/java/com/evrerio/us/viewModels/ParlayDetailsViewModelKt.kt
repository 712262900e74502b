/*
 * Intent extra key under which a ContestEntry reaches ParlayDetailsViewModel.
 */
package com.evrerio.us.viewModels

const val CONTEST_ENTRY = "contestEntry"
