/*
 * Lists the three challenge kinds: public or private one-on-one, and split bet.
 */
package com.evrerio.us.models

enum class ChallengeType {
    one_on_one_public,
    one_on_one_private,
    split_bet
}
