/*
 * Shows the login screen over a looping background video, with layout views bound to a
 * LoginViewModel. That model is built through LoginViewModelFactory from the activity-scoped
 * CoreApplicationModel, so its callback comes from the model the activity shares. A MediaPlayer is
 * created when the video surface appears and released when the surface goes away. It is paused in
 * onPause and restarted in onResume only if it is still the current player. When the fragment is
 * being removed, onStop reports a dismissal to the view model.
 */
package com.renmetix.androidcore.welcome

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.renmetix.androidcore.CoreApplicationModel
import com.renmetix.androidcore.R
import com.renmetix.androidcore.getAppComponents
import com.renmetix.androidcore.android.findActivity
import com.renmetix.androidcore.databinding.FragmentLoginBinding

class LoginFragment : Fragment() {
    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroy.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: LoginViewModel

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Holds only a player that onPause actually paused, so onResume restarts video that was
     * playing and nothing else.
     */
    private var pausedPlayer: MediaPlayer? = null
    /**
     * Built on first use, inside surfaceCreated, from the package name of the context attached at
     * that moment.
     */
    private val videoUri by lazy {
        Uri.parse(
            "android.resource://${context?.packageName}/${R.raw.fifa_wwc_login}"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container must be non-null here. findActivity resolves the hosting activity, so this
        // CoreApplicationModel is the instance shared with the activity.
        val coreViewModel = ViewModelProvider(
            container!!.findActivity()
        )[CoreApplicationModel::class.java]

        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        // viewModel must be assigned here, because onStart and onStop use it without a check.
        viewModel = getViewModel(coreViewModel, binding.root.context)
        // Using the view lifecycle lets bound observables such as isLoggingIn update the layout
        // only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        binding.videoView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                // Playback starts only once the video surface exists, and loops until the surface
                // is destroyed or onDestroy releases the player.
                mediaPlayer = MediaPlayer().apply {
                    setDataSource(binding.root.context, videoUri)
                    setDisplay(surfaceHolder)
                    prepareAsync()
                    setOnPreparedListener { mediaPlayer ->
                        mediaPlayer.isLooping = true
                        mediaPlayer.start()
                    }
                }
            }

            override fun surfaceChanged(
                surfaceHolder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            // Each surface gets its own player. If the surface is created again, surfaceCreated
            // builds a fresh one.
            override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                mediaPlayer?.release()
                mediaPlayer = null
            }
        })

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        context?.let {
            it.getAppComponents()?.navigationBarManager?.updateConfig(null)
        }
        viewModel.becameVisible()
    }

    override fun onResume() {
        super.onResume()
        if (_binding != null) {
            // Uses an identity check. If the surface was destroyed and recreated while paused, the
            // old player was released and mediaPlayer is a new instance. The stale one is then not
            // started.
            pausedPlayer?.takeIf { it === mediaPlayer }?.start()
        }
        // Cleared in every case, so no reference to a released player survives into the next
        // pause.
        pausedPlayer = null
    }

    override fun onPause() {
        super.onPause()
        if (_binding != null) {
            // A player that is not playing is left alone, and pausedPlayer becomes null.
            pausedPlayer = mediaPlayer?.takeIf { it.isPlaying }?.also { it.pause() }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops caused by backgrounding or a configuration change do not count. Only real removal
        // becomes a dismissal.
        if (isRemoving) {
            viewModel.dismissed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        // Releases any player the surface callback has not already released.
        mediaPlayer?.apply {
            release()
        }
        mediaPlayer = null
    }

    /**
     * The provider is scoped to this fragment, so the factory runs only when no LoginViewModel is
     * stored yet, and the same model survives configuration changes.
     */
    private fun getViewModel(
        coreViewModel: CoreApplicationModel,
        context: Context
    ): LoginViewModel =
        ViewModelProvider(
            this,
            LoginViewModelFactory(
                coreViewModel,
                context.getAppComponents(),
            )
        )[LoginViewModel::class.java]
}
