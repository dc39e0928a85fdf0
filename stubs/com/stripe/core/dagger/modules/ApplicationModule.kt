// Stand-in of the card-reader SDK's application module (the SDK is not served): the content
// resolver and files folder of the application it is given.
package com.stripe.core.dagger.modules

import android.content.ContentResolver
import android.content.Context
import java.io.File

class ApplicationModule(private val context: Context) {
    fun provideContentResolver(): ContentResolver = context.contentResolver
    fun provideFilesDirectory(): File = context.filesDir
}
