package com.renmetix.androidcore.engine

import com.renmetix.androidcore.engine.internal.interceptor.addHeader
import okhttp3.HttpUrl
import okhttp3.MultipartBody
import okhttp3.Request

/**
 * Helper for setting the Renmetix API query parameters identifying the magazine and
 * providing contextual information on the current physical device.
 */
class PlatformParamsInjector(private val platformParams: PlatformParams) {
    /**
     * A bare URL gets the parameters only as query parameters.
     */
    fun inject(url: HttpUrl) = platformParams.attachQueryParams(url)

    fun inject(request: Request): Request {
        val updated = addParameters(request, platformParams)
        // The header is set after the parameters are attached, for every supported method,
        // including GET and DELETE.
        return updated.addHeader("Content-Type", "application/json")
    }

    private fun addParameters(request: Request, platformParams: PlatformParams): Request {
        // GET and DELETE carry the parameters in the URL. Multipart PUT and POST also use the URL
        // because their parts are left untouched. Any other method, such as PATCH or HEAD, throws
        // IllegalStateException.
        return when (request.method) {
            "GET" -> addQueryParameters(request, platformParams)
            "PUT" -> {
                if (request.body is MultipartBody) {
                    addQueryParameters(request, platformParams)
                } else {
                    addFormBodyParameters(request, platformParams)
                }
            }
            "POST" -> {
                if (request.body is MultipartBody) {
                    addQueryParameters(request, platformParams)
                } else {
                    addFormBodyParameters(request, platformParams)
                }
            }
            "DELETE" -> addQueryParameters(request, platformParams)
            else -> error("Unsupported HTTP method: ${request.method}")
        }
    }

    companion object {
        /**
         * Add the client parameter for the request URL.
         *
         * @param request Request the incoming request.
         * @param parameters PlatformParams the application parameters to append.
         * @return Request the new request with parameters appended to the URL.
         */
        private fun addQueryParameters(request: Request, parameters: PlatformParams): Request {
            val url = parameters.attachQueryParams(request.url)
            return request.newBuilder().url(url).build()
        }

        /**
         * Append client parameters to the request's JSON body
         *
         * @param request Request the incoming request.
         * @param parameters PlatformParams the application parameters to append.
         * @return Request the new request with body values appended.
         */
        private fun addFormBodyParameters(
            request: Request,
            parameters: PlatformParams
        ): Request {
            val body = request.body
            // A missing or zero-length body is replaced by a JSON body holding only the
            // parameters. An unknown length (-1) falls through to the JSON check.
            val newBody = if (body == null || body.contentLength() == 0L) {
                parameters.createJsonRequestBody()
            } else {
                // A non-JSON body throws IllegalArgumentException here.
                body.contentType().let {
                    if (it?.subtype != "json")
                        throw IllegalArgumentException("Unsupported request body type for POST request: $it")
                }
                parameters.attachJsonBodyParams(body)
            }
            // Only PUT and POST reach this point, and the rebuilt request keeps the original
            // method.
            return if (request.method == "PUT") {
                request.newBuilder().put(newBody).build()
            } else {
                request.newBuilder().post(newBody).build()
            }
        }
    }
}
