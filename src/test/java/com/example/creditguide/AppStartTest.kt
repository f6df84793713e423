/*
 * Asserts only that the first-launch onboarding card and its Continue button are on screen. The
 * printout and the picture carry no assertions, so a change in them never fails the test.
 */
package com.example.creditguide

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start: launches MainActivity under Robolectric, prints the texts on its first screen and
 * writes a picture of it to target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun firstLaunchShowsOnboardingCard() {
        rule.onNodeWithText("Before you continue").assertIsDisplayed()
        rule.onNodeWithText("Continue").assertIsDisplayed()
        println(rule.onRoot().printToString())
        // Drawing a view must happen on the UI thread, and the NATIVE graphics mode is what lets
        // Robolectric render real pixels into the bitmap.
        rule.runOnUiThread {
            val view = rule.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The relative path resolves against the test's working directory, and its target
            // folder must already exist, because outputStream does not create directories. PNG is
            // lossless and ignores the quality value of 100.
            File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
