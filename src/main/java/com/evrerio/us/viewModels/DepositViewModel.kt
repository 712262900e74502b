package com.evrerio.us.viewModels

const val DEPOSIT = "depo"

const val TICKET_PACKAGE = "package"

const val INSUFFICIENT = "insufficient"
