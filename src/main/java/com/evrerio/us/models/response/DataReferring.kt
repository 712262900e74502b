/*
 * Declares an empty class with no fields, members or constructor parameters.
 */
package com.evrerio.us.models.response

class DataReferring
