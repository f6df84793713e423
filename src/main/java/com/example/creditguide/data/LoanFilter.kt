/*
 * Optional loan criteria; both default to null when not given.
 */
package com.example.creditguide.data

data class LoanFilter(
    val maxRate: Double? = null,
    val minAmount: Int? = null,
)
