// Stand-in for com.github.ihsanBal:LoggingInterceptor (not served here): the log level enum
// of com.ihsanbal.logging. Own code, written from the app's calls (Level.BODY).
package com.ihsanbal.logging

/** How much of each HTTP exchange [LoggingInterceptor] logs. */
enum class Level {
    /** Nothing. */
    NONE,
    /** Request and response lines. */
    BASIC,
    /** Lines and headers. */
    HEADERS,
    /** Lines, headers and bodies. */
    BODY,
}
