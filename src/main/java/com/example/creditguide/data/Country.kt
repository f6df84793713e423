/*
 * A country summary; only id and name must be supplied.
 */
package com.example.creditguide.data

data class Country(
    val id: String,
    val name: String,
    val flagEmoji: String = "",
    val currencyCode: String? = null,
    val lenderCount: Int = 0,
)
