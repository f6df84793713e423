package com.example.creditguide.data

import org.json.JSONObject

// Lenders whose review page slug is not derivable via slugify (percent-encoded diacritics).
private val reviewSlugOverrides = mapOf(
    "Szybka Gotowka" to "szybka-got%C3%B3wka",
    "Smart Pozyczka" to "smart-po%C5%BCyczka",
    "Fiesta Credito" to "fiesta-cr%C3%A9dito",
)

/**
 * Case-insensitive key. Only the lender name is trimmed, so "Poland" and " Szybka Gotowka " give
 * "poland|szybka gotowka".
 */
private fun loanKey(countryId: String, lenderName: String): String {
    return "${countryId.lowercase()}|${lenderName.trim().lowercase()}"
}

private fun buildReviewUrl(countryId: String, lenderName: String): String {
    val countrySlug = countryId.replace('_', '-')
    // Override keys must match the lender name exactly, untrimmed and case-sensitive. Other names
    // fall back to slugify.
    val lenderSlug = reviewSlugOverrides[lenderName] ?: slugify(lenderName)
    return "https://reviews.example/loans-for-$countrySlug-citizens/$lenderSlug"
}

/**
 * Keeps Unicode letters and digits and turns each run of other characters into one hyphen, e.g. "
 * Cash & Go 24 " gives "cash-go-24".
 */
private fun slugify(value: String): String {
    return value.trim()
        .lowercase()
        .replace(Regex("[^\\p{L}\\p{Nd}]+"), "-")
        .trim('-')
}

/**
 * Unknown country ids yield an empty string, not null.
 */
private fun currencyForCountry(countryId: String): String =
    when (countryId) {
        "kazakhstan" -> "KZT"
        "uzbekistan" -> "UZS"
        "mexico" -> "MXN"
        "poland" -> "PLN"
        "russia" -> "RUB"
        "czech_republic" -> "CZK"
        "colombia" -> "COP"
        "ukraine" -> "UAH"
        "usa" -> "USD"
        "india" -> "INR"
        "spain" -> "EUR"
        "sri_lanka" -> "LKR"
        "viet_nam" -> "VND"
        "romania" -> "RON"
        "philippines" -> "PHP"
        else -> ""
    }

private fun flagForCountry(countryId: String): String =
    when (countryId) {
        "kazakhstan" -> "🇰🇿"
        "uzbekistan" -> "🇺🇿"
        "mexico" -> "🇲🇽"
        "poland" -> "🇵🇱"
        "russia" -> "🇷🇺"
        "czech_republic" -> "🇨🇿"
        "colombia" -> "🇨🇴"
        "ukraine" -> "🇺🇦"
        "usa" -> "🇺🇸"
        "india" -> "🇮🇳"
        "spain" -> "🇪🇸"
        "sri_lanka" -> "🇱🇰"
        "viet_nam" -> "🇻🇳"
        "romania" -> "🇷🇴"
        "philippines" -> "🇵🇭"
        else -> ""
    }

/**
 * isNull is true both for a missing key and for JSON null. Either case yields null rather than
 * throwing.
 */
private fun JSONObject.optNullableInt(key: String): Int? = if (isNull(key)) null else getInt(key)

private fun JSONObject.optNullableDouble(key: String): Double? = if (isNull(key)) null else getDouble(key)

private fun JSONObject.getStringList(key: String): List<String> {
    val array = getJSONArray(key)
    return buildList {
        for (index in 0 until array.length()) {
            add(array.getString(index))
        }
    }
}
