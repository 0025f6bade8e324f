// Stand-in for com.babylon.certificatetransparency (that package isn't served): hands on to the served
// com.appmattus.certificatetransparency, the same library under its later name.
package com.babylon.certificatetransparency

import com.appmattus.certificatetransparency.CTInterceptorBuilder
import okhttp3.Interceptor

typealias BasicAndroidCTLogger = com.appmattus.certificatetransparency.BasicAndroidCTLogger

fun certificateTransparencyInterceptor(init: CTInterceptorBuilder.() -> Unit = {}): Interceptor =
    com.appmattus.certificatetransparency.certificateTransparencyInterceptor(init)
