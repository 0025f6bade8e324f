package com.renmetix.androidcore.engine.modules

import android.content.Context
import com.renmetix.androidcore.CoreApplicationModel

/**
 * This is the interface that modules must implement to provide initialization and lifecycle
 * callbacks for their use within the whole Application
 */
interface ModuleInterface {
    /**
     * The initialize function is called by the ModuleManager once it finds that the module is
     * installed
     *
     * @param context The context that the initialization can use
     * @param applicationModel The CoreApplicationModel held by the ModuleManager
     */
    fun initialize(context: Context, applicationModel: CoreApplicationModel)

    /**
     * The onResume function is called from the ModuleManager's onResume
     *
     * @param context The context that the resume processing can use
     */
    fun onResume(context: Context)

    /**
     * The onStop function is called from the ModuleManager's onStop
     *
     * @param context The context that the stop processing can use
     */
    fun onStop(context: Context)
}
