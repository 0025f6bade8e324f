/*
 * Moshi-serialized upload payload holding an image string and its MIME type.
 */
package com.renmetix.androidcore.engine.media.upload

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ImageMediaUploadRequestBody(val image: String, val mimeType: String)
