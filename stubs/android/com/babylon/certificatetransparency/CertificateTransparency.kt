// Stand-in for com.babylon.certificatetransparency (that package isn't served): hands on to the served
// com.appmattus.certificatetransparency, the same library under its later name.
package com.babylon.certificatetransparency

import com.appmattus.certificatetransparency.CTLogger
import okhttp3.Interceptor

typealias BasicAndroidCTLogger = com.appmattus.certificatetransparency.BasicAndroidCTLogger

class CTInterceptorBuilder internal constructor(private val builder: com.appmattus.certificatetransparency.CTInterceptorBuilder) {
    // "*.*" named every host here; the later library checks every host unless told otherwise and refuses "*.*"
    operator fun String.unaryPlus() {
        if (this != "*.*") builder.includeHost(this)
    }

    fun setLogger(logger: CTLogger) {
        builder.setLogger(logger)
    }
}

fun certificateTransparencyInterceptor(init: CTInterceptorBuilder.() -> Unit = {}): Interceptor =
    com.appmattus.certificatetransparency.certificateTransparencyInterceptor { CTInterceptorBuilder(this).init() }
