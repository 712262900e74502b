/*
 * Orders PaymentTypeResponse items by ascending order; other element types fail the cast.
 */
package com.evrerio.us.viewModels

import com.evrerio.us.models.PaymentTypeResponse

class PaymentMethodOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as PaymentTypeResponse).order, (o2 as PaymentTypeResponse).order)
    }
}
