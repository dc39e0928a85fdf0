// Stand-in of the card-reader SDK's HTTP client module (the SDK is not served): a plain OkHttp client.
package com.stripe.core.client.dagger

import okhttp3.OkHttpClient

object HttpClientModule {
    fun provideHttpClient(): OkHttpClient = OkHttpClient()
}
