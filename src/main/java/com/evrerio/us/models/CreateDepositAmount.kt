/*
 * Pairs an integer bet amount with a mutable boolean check flag.
 */
package com.evrerio.us.models

data class CreateDepositAmount(var bet_amount: Int, var check: Boolean)
