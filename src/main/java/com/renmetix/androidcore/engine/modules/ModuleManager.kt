package com.renmetix.androidcore.engine.modules

import android.content.Context
import android.util.Log
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.renmetix.androidcore.BuildConfig
import com.renmetix.androidcore.CoreApplicationModel

/**
 * The Module Manager handles installation and initialization of modules
 *
 * It provides the lifecycle entry points for the modules listed in BuildConfig.MODULES.
 */
class ModuleManager (private val appContext: Context, private val appModel: CoreApplicationModel) {

    companion object {
        const val TAG = "ModuleManager"
    }

    /**
     * moduleName must equal the split name used in BuildConfig.MODULES and in the install request.
     * moduleClassName must name an object implementing ModuleInterface.
     */
    enum class Module(val moduleName: String, val moduleClassName: String) {
        ACTIVITY_RECOGNITION("activityrecognition", "com.renmetix.activityrecognition.ActivityTransitionTracker"),
        ;

        companion object {
            /**
             * Returns null for any name not listed here, and callers log it as unknown.
             */
            fun fromCode(code: String) : Module? {
                for (m in Module.values()) {
                    if (m.moduleName == code) {
                        return m
                    }
                }
                return null
            }
        }
    }

    /**
     * Lazy, so the SplitInstallManager is created only when the first module check runs.
     */
    private val manager: SplitInstallManager by lazy {
        SplitInstallManagerFactory.create(appContext)
    }

    /**
     * Call the initialize() function from the module to allow it to construct its items it needs
     *
     * @param module The module which is installed and desired to be initialized
     */
    internal fun initModule(module: Module) {
        if (manager.installedModules.contains(module.moduleName)) {
            try {
                val moduleClass = Class.forName(module.moduleClassName).kotlin
                // objectInstance is null unless the class is a Kotlin object declaration, so the
                // cast then throws and is logged by the catch below, as is a
                // ClassNotFoundException when the class cannot be loaded.
                val moduleInterface = moduleClass.objectInstance as ModuleInterface
                moduleInterface.initialize(appContext, appModel)
            } catch (t: Throwable) {
                Log.e(TAG, "Cannot init ${module.moduleName}", t)
            }
        } else {
            Log.e(TAG, "Cannot init ${module.moduleName} - Module not installed")
        }
    }

    /**
     * Performs handling of the installation of a module.  This not only requests the install,
     * it will also do initialization if it is indicated
     */
    private fun installModule(module: Module, initAfterInstall: Boolean) {
        // An already installed module is initialized at once, on this call. Otherwise
        // initialization waits for the install task, so initialize() returns before the module is
        // ready.
        if (!manager.installedModules.contains(module.moduleName)) {
            val request = SplitInstallRequest
                .newBuilder()
                .addModule(module.moduleName)
                .build()
            val listener = object : SplitInstallStateUpdatedListener {
                override fun onStateUpdate(state: SplitInstallSessionState) {
                    if (!state.moduleNames().contains(module.moduleName)) return
                    when (state.status()) {
                        SplitInstallSessionStatus.INSTALLED -> {
                            manager.unregisterListener(this)
                            Log.i(TAG, "Module installed successfully: ${module.moduleName}")
                            // A failed install never reaches here, so the module stays uninitialized and
                            // is skipped by onResume and onStop.
                            if (initAfterInstall) {
                                initModule(module)
                            }
                        }
                        SplitInstallSessionStatus.FAILED,
                        SplitInstallSessionStatus.CANCELED -> manager.unregisterListener(this)
                    }
                }
            }
            manager.registerListener(listener)
            val startInstallTask = manager.startInstall(request)
                startInstallTask
            .addOnFailureListener {
                manager.unregisterListener(listener)
                Log.e(TAG, "Failed to install module", it)
            }
                .addOnSuccessListener {
                Log.i(TAG, "Module install started: ${module.moduleName}")
                }
        } else if (initAfterInstall) {
            initModule(module)
        }
    }

    /**
     * Install the modules as needed and call their initializers in order
     */
    fun initialize() {
        // Modules that are already installed are initialized in the order of BuildConfig.MODULES.
        // Newly installed ones are initialized in whatever order their installs succeed.
        for (mod in BuildConfig.MODULES) {
            val module = Module.fromCode(mod)
            if (module != null) {
                when (module) {
                    Module.ACTIVITY_RECOGNITION -> installModule(
                        module,
                        initAfterInstall = true
                    )
                    else -> {
                    }
                }
            } else {
                Log.e(TAG, "Unknown module type: $mod")
            }
        }
    }

    /**
     * This calls the onResume function on the Modules that need to be notified of this lifecycle
     * function
     *
     * @param context The context passed on to the modules
     */
    fun onResume(context: Context) {
        for (mod in BuildConfig.MODULES) {
            val module = Module.fromCode(mod)
            if (module != null) {
                // Modules that are not installed yet are skipped without a log entry, so a resume
                // during a pending install does not reach the module.
                if (manager.installedModules.contains(module.moduleName)) {
                    when (module) {
                        Module.ACTIVITY_RECOGNITION -> {
                            try {
                                val moduleClass = Class.forName(module.moduleClassName).kotlin
                                val moduleInterface = moduleClass.objectInstance as ModuleInterface
                                moduleInterface.onResume(context)
                            } catch (t: Throwable) {
                                Log.e(TAG, "Cannot init ${module.moduleName}", t)
                            }
                        }
                        else -> {}
                    }
                }
            } else {
                Log.e(TAG, "Unknown module type: $mod")
            }
        }
    }

    /**
     * This calls the onStop function on the Modules that need to be notified of this lifecycle
     * function
     *
     * @param context The context passed on to the modules
     */
    fun onStop(context: Context) {
        for (mod in BuildConfig.MODULES) {
            val module = Module.fromCode(mod)
            if (module != null) {
                if (manager.installedModules.contains(module.moduleName)) {
                    when (module) {
                        Module.ACTIVITY_RECOGNITION -> {
                            try {
                                val moduleClass = Class.forName(module.moduleClassName).kotlin
                                val moduleInterface = moduleClass.objectInstance as ModuleInterface
                                moduleInterface.onStop(context)
                            } catch (t: Throwable) {
                                Log.e(TAG, "Cannot init ${module.moduleName}", t)
                            }
                        }
                        else -> {}
                    }
                }
            } else {
                Log.e(TAG, "Unknown module type: $mod")
            }
        }
    }
}
