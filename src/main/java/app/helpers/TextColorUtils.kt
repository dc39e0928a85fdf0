package app.helpers

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Applies a foreground color span to a string.
 *
 * @param context The context used to resolve the color.
 * @param text The string to style.
 * @param colorResId The resource ID of the color to apply.
 * @return A Spannable string with the specified color applied.
 */
fun colorize(context: Context, text: CharSequence?, @ColorRes colorResId: Int?): Spannable {
    val spannableText = SpannableString(text)
    // With a null colorResId, the text is returned unstyled.
    if (colorResId != null) {
        val color = ContextCompat.getColor(context, colorResId)
        // The span covers the whole text. EXCLUSIVE_EXCLUSIVE means text inserted at either edge
        // does not take the color.
        spannableText.setSpan(
            ForegroundColorSpan(color),
            0,
            spannableText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableText
}

/**
 * Sets the view's background to the given drawable resource.
 */
fun android.view.View.setBackgroundDrawableRes(@androidx.annotation.DrawableRes drawableRes: Int) {
    setBackgroundResource(drawableRes)
}
