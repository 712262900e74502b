/*
 * Status names that ParlayContest.isSettled compares against the contest_status string.
 */
package com.evrerio.us.models.response

enum class ParlayContestStatus {
    Open, Settled
}
