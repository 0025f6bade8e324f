package com.renmetix.androidcore

/**
 * Useful request codes when we open other activities. Those activities often expect a request
 * code because the result gets propagated in the Activity.onActivityResult method.
 */
object Constants {

    // Request codes
    const val REQUEST_IMAGE_CAPTURE_CODE = 1
    /**
     * Keep every code unique: onActivityResult tells requests apart only by this number.
     */
    const val REQUEST_IMAGE_IMPORT_CODE = 2
    const val SHARE_ARTICLE_CODE = 3
    const val REQUEST_CAMERA_PERMISSION = 4
    const val REQUEST_LOCATION_PERMISSION = 5

    // File provider
    const val FILE_PROVIDER = "com.example.app.fileprovider"

    // Params
    const val ARTICLE_ID_PARAM = "o4c_art"
}
