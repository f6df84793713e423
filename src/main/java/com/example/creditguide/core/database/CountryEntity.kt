/*
 * Room row for the countries table, keyed by id, listed by name.
 */
package com.example.creditguide.core.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "countries")
data class CountryEntity(
    @PrimaryKey val id: String,
    val name: String,
    val currencyCode: String
)
