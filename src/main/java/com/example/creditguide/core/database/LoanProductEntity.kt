/*
 * Room row for one loan product, storing its country name and currency beside countryId so each
 * row carries them itself; the DAO filters these rows by countryId and sorts them by minAmount.
 */
package com.example.creditguide.core.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "loan_products")
data class LoanProductEntity(
    @PrimaryKey val id: String,
    val countryId: String,
    val countryName: String,
    val currencyCode: String,
    val lenderName: String,
    val title: String,
    val summary: String,
    val minAmount: Int,
    val maxAmount: Int,
    val minTermDays: Int,
    val maxTermDays: Int,
    val rateFrom: Double,
    val rateTo: Double,
    val lastUpdated: String,
    val sourceName: String,
    val sourceUrl: String,
    val externalLabel: String,
    val externalUrl: String,
    val disclaimer: String
)
