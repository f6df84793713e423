/*
 * Describes one loan offer as an immutable value: where it applies and in which currency, who
 * lends it, its amount, term and rate ranges, and where its details come from.
 */
package com.example.creditguide.data

/**
 * Each min/max pair and productType are nullable, so either bound may be absent, and as a data
 * class two instances are equal when all their fields match.
 */
data class LoanProduct(
    val id: String,
    val countryId: String,
    val countryName: String,
    val currencyCode: String,
    val lenderName: String,
    val title: String,
    val summary: String,
    val minAmount: Int?,
    val maxAmount: Int?,
    val minTermDays: Int?,
    val maxTermDays: Int?,
    val rateFrom: Double?,
    val rateTo: Double?,
    val lastUpdated: String,
    val sourceName: String,
    val sourceUrl: String,
    val externalLabel: String,
    val externalUrl: String,
    val productType: String?,
    val repaymentOptions: List<String>,
    val borrowerRequirements: List<String>,
    val requiredDocuments: List<String>,
    val payoutMethods: List<String>,
    val repaymentMethods: List<String>,
    val processingNotes: List<String>,
    val disclaimer: String,
)
