/*
 * Null-safe User accessors that return 0, an empty string or false when the value is absent.
 */
package com.evrerio.us.models

fun User?.id(): Int = this?.id ?: 0

fun User?.username(): String = this?.username ?: ""

fun User?.isSuperProfile(): Boolean = this?.is_super_profile ?: false
