/*
 * Uploads video bytes by PATCH to a full upload URL given per call, using tus headers.
 * Upload-Offset is fixed at 0, so every call sends from the start.
 */
package com.renmetix.androidcore.engine.media.upload

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Url

public interface VimeoUploadService {
  @PATCH
  @Headers(
    "Accept: application/vnd.vimeo.*+json;version=3.4",
    "Content-Type: application/offset+octet-stream",
    "Upload-Offset: 0",
    "Tus-Resumable: 1.0.0"
  )
  public suspend fun uploadVideo(@Url uploadUrl: String, @Body body: RequestBody): Response<ResponseBody>
}
