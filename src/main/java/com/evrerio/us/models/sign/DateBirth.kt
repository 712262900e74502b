/*
 * Wraps the date-of-birth check result, reusing the per-field available-and-message shape.
 */
package com.evrerio.us.models.sign

import java.io.Serializable

data class DateBirth(
    val dob: DataSignUpCheckBody
): Serializable
