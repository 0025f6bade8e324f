package com.renmetix.androidcore.engine.assets

import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import com.renmetix.androidcore.getResourcesDir
import java.io.File
import java.io.FileNotFoundException

class TemplateAssetsLoader(private val assets: AssetManager, private val context: Context) {

    /**
     * Loads the static content of the given template. First looks for the template in the
     * resources folder and then in the apps assets.
     *
     * @param name The name of the template.
     * @param addHtmlExtension Appends the `.html` extension if this is set to `true` (default), No extension will be appended
     * if this is set to `false`.
     * @return The template as string or `null` if the template cannot be loaded.
     */
    fun load(name: String, addHtmlExtension: Boolean = true): String? {
        return try {
            // Templates in the resources directory take precedence over bundled assets with the
            // same relative path under "templates/".
            val templatesDir = File(context.getResourcesDir(), "templates")
            val namePart = if (addHtmlExtension) "${name}.html" else name
            val templateFile = File(templatesDir, namePart)
            if (templateFile.exists()) {
                templateFile.readText()
            } else {
                assets.open("templates/${namePart}").use {
                    it.reader().readText()
                }
            }
        } catch (e: FileNotFoundException) {
            null
        }
    }

    companion object Factory {
        fun create(application: Application): TemplateAssetsLoader {
            return TemplateAssetsLoader(application.assets, application.applicationContext)
        }
    }

}
