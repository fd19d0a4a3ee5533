/*
 * Reads the stored app version once from the data store and shows the splash progress bar. When
 * that version carries a non-empty primary color string, it tints the bar's indeterminate spinner
 * and Instabug's primary color with it.
 */
package com.torlarel.app.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import com.instabug.library.Instabug
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.Colors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ProgressColorCoroutine(
    private val activity: SplashActivity,
    private val progressBar: ProgressBar
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dataStoreManager = activity.dataStoreManager
        // first() takes one emitted value and stops collecting. The cast lets a stored null
        // through to the null-safe reads below.
        val appVersion = dataStoreManager.appVersionRepo.first() as AppVersion?
        progressBar.setVisibility(View.VISIBLE)
        val colors: Colors? = appVersion?.colors
        val primaryColor = colors?.primary
        if (primaryColor != null && primaryColor.length > 0) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // only the emptiness check guards this.
            val parsedColor = Color.parseColor(primaryColor)
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(parsedColor))
            Instabug.setPrimaryColor(Color.parseColor(primaryColor))
        }
    }
}
