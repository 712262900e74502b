/*
 * Mutable bet amount plus a check flag, both required at construction.
 */
package com.evrerio.us.models

class CreateBetAmount {
    var bet_amount : Int
    var check : Boolean

    constructor(bet_amount: Int, check: Boolean) {
        this.bet_amount = bet_amount
        this.check = check
    }
}
