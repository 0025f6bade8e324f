package com.renmetix.androidcore.engine

import com.bumptech.glide.Glide
import com.renmetix.androidcore.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test

/** Image loading through the Glide loaders that the app's Glide module registers. */
class ImagesTest : EngineTest() {
    @Test
    fun glideLoadsImagesThroughTheProxy() {
        signedInToContent()
        // No such host: only the proxy, which serves the file of that name, can answer.
        val future = Glide.with(app).asBitmap().load("https://images.example/photo.png?o4c_art=a1").submit()
        StandIn.waitFor { future.isDone }
        val bitmap = future.get()
        assertEquals(4 to 3, bitmap.width to bitmap.height)
    }
}
