package com.renmetix.androidcore.engine

/**
 * A class for creating and caching Retrofit services.
 */
class PlatformServiceCache(private val platformServices: PlatformServices) {
    /**
     * Starting as null means the first call always builds a service, so cachedService is set
     * before it is read.
     */
    private var baseUrl: String? = null
    private var cachedInterfaceClass: Class<*>? = null
    private lateinit var cachedService: Any

    operator fun <T> get(url: String, interfaceClass: Class<T>): T {
        // A new service is built only when the URL or interface differs from the previous call's.
        if (url != baseUrl || interfaceClass != cachedInterfaceClass) {
            baseUrl = url
            cachedInterfaceClass = interfaceClass
            cachedService = platformServices.createService(url, interfaceClass)!!
        }

        @Suppress("UNCHECKED_CAST")
        return cachedService as T
    }

    inline fun <reified T> get(url: String): T {
        return get(url, T::class.java)
    }
}
