/*
 * Two values marking which side of an over/under pick applies.
 */
package com.evrerio.us.models

enum class OUType{
    Over,
    Under
}
