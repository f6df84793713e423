/*
 * Describes a catalog country with its display text and lender names.
 */
package com.example.creditguide.data

data class CatalogCountry(
    val id: String,
    val name: String,
    val flagEmoji: String,
    val citizensLabel: String,
    val lenders: List<String>,
)
