package com.renmetix.androidcore.engine

import android.app.Application
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.json.JsonRequestBody
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.RequestBody
import okio.Buffer
import org.json.JSONObject

/**
 * Holder class for various parameters required by Renmetix API requests.
 */
class PlatformParams(private val appPreferencesRepository: AppPreferencesRepository, val deviceId: String, val deviceIsTablet: Boolean) {

    /**
     * Current login URL from a configuration preferences repository.
     */
    val loginUrl: String
        get() = appPreferencesRepository.magazineConfiguration.loginUrl

    /**
     * Current discovery URL from a configuration preferences repository.
     */
    val discoveryUrl: String
        get() = appPreferencesRepository.magazineConfiguration.discoveryUrl

    /**
     * Return a client parameter map for use in setting request values.
     *
     * cv: The API version.
     * idi: Device ID, used for unique identification of the device.
     * lang: ISO language code representing the user's language.
     * deploy_type: Number or name of the deployment to be used.
     * app_version: App version
     * magazine: The current magazine ID.
     * iz: The API key.
     * os_name: The name of the client operating system.
     *
     * @return the client parameters.
     */
    private fun getParams(): MutableMap<String, String> {
        // The map is rebuilt on every call, so changes to language or magazine configuration in
        // the repository apply to the next request.
        val params = mutableMapOf(
            "cv" to "3.1.7",
            "idi" to deviceId,
            "app_version" to "2.1.5",
            "lang" to appPreferencesRepository.language,
            "os_name" to if (deviceIsTablet) "android-tablet" else "android-phone",
            "deploy_type" to "production"
        )

        // The request parameters pass in the magazine only if it is not null
        val magazineId = appPreferencesRepository.magazineConfiguration.magazineId
        // A missing magazine ID leaves the key out entirely rather than sending an empty value.
        if (magazineId != null) {
            params["magazine"] = magazineId
        }

        // The request parameters pass in the API key only if it is not null
        val apiKey = appPreferencesRepository.magazineConfiguration.apiKey
        // The API key follows the same rule: with no key set, "iz" is never sent.
        if (apiKey != null) {
            params["iz"] = apiKey
        }

        return params
    }

    /**
     * Attach Renmetix's query parameters identifying the magazine and providing contextual
     * information on the current physical device.
     *
     * @param uri the current request URI.
     * @return the updated request URI.
     */
    fun attachQueryParams(uri: Uri): Uri {
        val updatedUrl = uri.buildUpon()
        // Parameters already in the URI win and only the missing keys are added. For example, a
        // URI with lang=fr keeps lang=fr and gets the other keys appended.
        getParams().forEach { (key, value) ->
            if (uri.getQueryParameter(key) == null) {
                updatedUrl.appendQueryParameter(key, value)
            }
        }
        return updatedUrl.build()
    }

    /**
     * Attach Renmetix's query parameters identifying the magazine and providing contextual
     * information on the current physical device.
     *
     * @param url the current request URL.
     * @return the updated request URL.
     *
     */
    fun attachQueryParams(url: HttpUrl): HttpUrl {
        val updatedUrlBuilder = url.newBuilder()
        getParams().forEach { (key, value) ->
            if (url.queryParameter(key) == null) {
                // Existing query keys are kept; addQueryParameter encodes the new values.
                updatedUrlBuilder.addQueryParameter(key, value)
            }
        }
        return updatedUrlBuilder.build()
    }

    /**
     * Attach Renmetix's form parameters identifying the magazine and providing contextual
     * information on the current physical device.
     *
     * @param body the current request body.
     * @return the updated request body.
     */
    fun attachFormBodyParams(body: FormBody): FormBody {
        val updatedUrl = FormBody.Builder()
        val existingKeys = mutableListOf<String>()

        // Existing pairs are copied with addEncoded so already-encoded names and values are not
        // encoded a second time. New pairs go through add, which encodes them once.
        for (i in 0 until body.size) {
            existingKeys.add(body.encodedName(i))
            updatedUrl.addEncoded(body.encodedName(i), body.encodedValue(i))
        }

        // The check compares encoded names against raw keys. The keys here contain only letters
        // and underscores, so both forms are the same.
        getParams().forEach { (key, value) ->
            if (!existingKeys.contains(key)) updatedUrl.add(key, value)
        }
        return updatedUrl.build()
    }

    /**
     * Attach Renmetix's JSON body parameters identifying the magazine and providing contextual
     * information on the current physical device.
     * @param body the current request body.
     * @return the updated request body.
     */
    fun attachJsonBodyParams(body: RequestBody): RequestBody {
        // Only the subtype is checked, so "application/json; charset=utf-8" passes. Other bodies
        // are rejected before anything is read.
        if (body.contentType()?.subtype != "json") {
            throw IllegalArgumentException("Body must have json type")
        }
        val okioBuffer = Buffer()
        // The whole body is serialised into memory. It must hold a JSON object, or the JSONObject
        // constructor throws JSONException.
        body.writeTo(okioBuffer)
        val newBodyJson = JSONObject(okioBuffer.readUtf8())
        getParams().forEach { (key, value) ->
            if (!newBodyJson.has(key)) {
                newBodyJson.put(key, value)
            }
        }
        return JsonRequestBody(newBodyJson.toString())
    }

    /**
     * Build a JSON body that includes the standard API query parameters like a deployment id,
     * device id, app version, etc.
     */
    fun createJsonRequestBody(): RequestBody {
        // The object starts empty, so has() is false for every key and all parameters are written.
        val bodyJson = JSONObject()
        getParams().forEach { (key, value) ->
            if (!bodyJson.has(key)) {
                bodyJson.put(key, value)
            }
        }
        return JsonRequestBody(bodyJson.toString())
    }

    companion object Factory {
        /**
         * Create a new Platform Params object.
         *
         * @param application the current application object
         * @param appPreferencesRepository
         * @throws IllegalStateException if the request parameters cannot be generated due to
         * missing device specific data.
         *
         * @return the new Platform Params object.
         */
        @Suppress("DEPRECATION")
        fun create(application: Application, appPreferencesRepository: AppPreferencesRepository): PlatformParams {
            // The mask keeps only the size bits. Size values rise from SMALL=1 to XLARGE=4, so
            // LARGE and XLARGE both count as tablet.
            val screenSize = application.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            // ANDROID_ID can come back null. error() then throws the IllegalStateException that
            // the doc mentions.
            val deviceId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
                ?: error("Unable to determine device id")

            return PlatformParams(
                appPreferencesRepository,
                deviceId,
                screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE
            )
        }
    }
}
