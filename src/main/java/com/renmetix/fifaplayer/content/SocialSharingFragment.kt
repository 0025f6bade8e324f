/*
 * Shows a player's shareable images for one match in a three-column grid, previews the selected
 * one in a social sharing view, lets the user crop it with UCrop, and hands the current choices to
 * a finishing fragment. onCreateView inflates the layout and requests the images, then waits for
 * the combined player info and image LiveData before wiring up the preview and the buttons. The
 * mutable fields hold the current image URL, resolution, color pair and stats flag. Grid clicks,
 * the resolution switch, crop results and callbacks from the finishing fragment write them, and
 * nextClick reads them. openFragment and closeFragment share closeJob, so a pending delayed hide
 * is cancelled when a new finishing fragment opens.
 */
package com.renmetix.fifaplayer.content

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.GridLayoutManager
import com.renmetix.androidcore.android.ActivityResultResolver
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.adapters.SharingImagesAdapter
import com.renmetix.fifaplayer.databinding.FragmentSocialSharingBinding
import com.renmetix.fifaplayer.json.player.CompetitionInfo
import com.renmetix.fifaplayer.json.player.Match
import com.renmetix.fifaplayer.json.player.PlayerInfo
import com.renmetix.fifaplayer.utils.addToFragment
import com.renmetix.fifaplayer.utils.removeFromFragment
import com.renmetix.fifaplayer.utils.GridItemOffsetDecoration
import com.renmetix.fifaplayer.view.ResolutionSwitchView
import com.renmetix.fifaplayer.view.models.SharingColorPair
import com.renmetix.fifaplayer.view.social.BaseSocialSharingView
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SocialSharingFragment(
    private val localContext: Context,
    private val viewModel: FifaPlayerViewModel,
    private val match: Match,
    private val playerInfo: PlayerInfo?,
    competitionInfo: CompetitionInfo?,
    val close: (Fragment) -> Unit
) : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter fails through
     * checkNotNull outside that window, while the delayed close code reads _binding with safe
     * calls so it can run after the view is gone.
     */
    private var _binding: FragmentSocialSharingBinding? = null

    private val binding: FragmentSocialSharingBinding
        get() = checkNotNull(_binding)

    /**
     * Assigned in the observer only when images exist, picking one of the two sharing views in the
     * layout by competition type.
     */
    private lateinit var viewSocialSharing: BaseSocialSharingView

    /**
     * The URL that is previewed and passed on to the finishing fragment; after a successful crop
     * it holds the cropped file URI instead of a grid URL.
     */
    private var currentTransformUrl: String = ""
    /**
     * Changes only on grid clicks, so the crop tool always starts from the uncropped image even
     * after earlier crops.
     */
    private var currentOriginalTransformUrl: String = ""
    private var currentResolution: ResolutionSwitchView.SwitchType =
        ResolutionSwitchView.SwitchType.Square
    private var currentColorPair: SharingColorPair = SharingColorPair.BurgundyMagenta
    private var showStats = true
    private var closeJob: Job? = null
    /**
     * A null competitionInfo passes a null key to getCompetitionTypeByKey.
     */
    private val competitionType: CompetitionType =
        CompetitionType.getCompetitionTypeByKey(competitionInfo?.competitionEditionKey)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSocialSharingBinding.inflate(inflater, container, false)

        // Stores the new type, re-renders the preview at its shareResolution with the current
        // image, then calls showStats again with the new resolution.
        binding.resolutionSwitch.onSelected = { type ->
            currentResolution = type
            viewSocialSharing.changeResolution(type.shareResolution, currentTransformUrl)
            viewSocialSharing.showStats(showStats, currentResolution, match, competitionType)
        }

        // The spinner stays up until the combined observer below first fires.
        binding.progress.isVisible = true

        lifecycleScope.launch {
            // The result is not used here; the images arrive through the playerShareableImages
            // LiveData observed below.
            viewModel.requestPlayerShareableImages(match.registrationKey)
        }

        // switchMap re-subscribes to playerShareableImages for each new userPlayerInfo, so the
        // observer receives a pair whenever either source changes, and each emission rebuilds the
        // grid and listeners.
        viewModel.userPlayerInfo.switchMap { playerInfo ->
            viewModel.playerShareableImages.map {
                Pair(playerInfo, it)
            }
        }.observe(viewLifecycleOwner) { (userPlayerInfo, images) ->
            binding.progress.isVisible = false
            binding.closeSocialSharing.setOnClickListener {
                close(this@SocialSharingFragment)
            }
            // A null images object and an empty personImages list both lead to the no-data state.
            if (images?.personImages.isNullOrEmpty()) {
                binding.noDataView.isVisible = true
                binding.contentGroup.isVisible = false
                binding.buttonNext.isVisible = false
            } else {
                binding.noDataView.isVisible = false
                binding.contentGroup.isVisible = true

                // Only WWC_2023 uses the women's view; the other view is hidden so only one
                // preview shows.
                viewSocialSharing = if (competitionType == CompetitionType.WWC_2023) {
                    binding.viewSocialSharingWomen.also {
                        binding.viewSocialSharing.isVisible = false
                        it.isVisible = true
                    }
                } else {
                    binding.viewSocialSharing.also {
                        binding.viewSocialSharing.isVisible = true
                        binding.viewSocialSharingWomen.isVisible = false
                    }
                }

                // The first image is the default selection; the non-null assertion holds because
                // this branch runs only for a non-empty list.
                currentTransformUrl = images?.personImages!![0].transformUrl
                currentOriginalTransformUrl = images.personImages[0].transformUrl

                // Fixed three-column grid that does not scroll on its own
                binding.recyclerView.layoutManager =
                    object : GridLayoutManager(context, 3) {
                        override fun canScrollVertically(): Boolean = false
                    }
                binding.recyclerView.adapter =
                    SharingImagesAdapter(images.personImages, onClick = {
                        currentOriginalTransformUrl = it
                        currentTransformUrl = it
                        viewSocialSharing.updateImage(currentTransformUrl)
                    })
                // The observer can fire more than once, so this check keeps a single offset
                // decoration and stops the spacing from stacking.
                if (binding.recyclerView.itemDecorationCount == 0) {
                    binding.recyclerView.addItemDecoration(
                        GridItemOffsetDecoration(3, resources.getDimensionPixelSize(R.dimen.grid_space))
                    )
                }

                binding.buttonNext.isVisible = true

                binding.buttonNext.setOnClickListener {
                    // The stats switch in the next step is locked when the match has no top stats;
                    // the container below triggers the same step.
                    nextClick(match.topStats.isNullOrEmpty())
                }

                binding.nextContainer.setOnClickListener {
                    nextClick(match.topStats.isNullOrEmpty())
                }

                binding.openCropTool.setOnClickListener {
                    val imageUrl = currentOriginalTransformUrl
                    // The current time in milliseconds names the crop output, stored in the app's
                    // filesDir with a lowercase png extension.
                    val destinationFileName = Date().time.toString()

                    val dstFile = File(requireContext().applicationContext.filesDir, "$destinationFileName.${Bitmap.CompressFormat.PNG.name.lowercase()}")
                    val options = UCrop.Options().also {
                        it.setCompressionFormat(Bitmap.CompressFormat.PNG)
                        it.setCompressionQuality(100)
                    }
                    // The crop is started from the activity, so its result reaches the activity
                    // and comes back here through the resolver registered by
                    // submitForActivityResult.
                    UCrop.of(Uri.parse(imageUrl), Uri.fromFile(dstFile))
                        .withAspectRatio(5f, 4f)
                        .withMaxResultSize(1080, 1920)
                        .start(requireActivity())
                }

                viewSocialSharing.setData(
                    currentTransformUrl,
                    match,
                    userPlayerInfo,
                    competitionType,
                    currentResolution
                )
                // Registers a resolver each time the observer reaches this branch with images.
                submitForActivityResult()
            }
        }
        return binding.root
    }

    private fun submitForActivityResult() {
        localContext.coreLiveData.submitActivityResultResolver(object : ActivityResultResolver {
            override fun resolve(requestCode: Int, resultCode: Int, data: Intent?) {
                // Register again so the next activity result is handled too
                submitForActivityResult()
                // Only a successful crop changes currentTransformUrl; currentOriginalTransformUrl
                // stays on the grid image.
                if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                    if (data != null) {
                        val resultUri: Uri? = UCrop.getOutput(data)
                        currentTransformUrl = "$resultUri"
                        viewSocialSharing.updateImage(currentTransformUrl)
                    }
                } else if (resultCode == UCrop.RESULT_ERROR && data != null) {
                    val cropError: Throwable? = UCrop.getError(data)
                    Timber.e(cropError)
                }
            }
        })
    }

    /**
     * The finishing fragment gets a snapshot of the current values, and its callbacks write any
     * changes back into these fields and the preview.
     */
    private fun nextClick(lockShowStatSwitch: Boolean) {
        val socialFinishingFragment =
            SocialSharingFinishingFragment(
                currentTransformUrl,
                match,
                playerInfo,
                currentResolution,
                currentColorPair,
                showStats,
                lockShowStatSwitch,
                competitionType
            )
        socialFinishingFragment.closeClick = {
            closeFragment(socialFinishingFragment)
        }
        socialFinishingFragment.colorChangeCallback = {
            currentColorPair = it
            viewSocialSharing.setColors(it)
        }
        // With the switch locked, no stats callback is attached, so showStats keeps its current
        // value.
        if (!lockShowStatSwitch) {
            socialFinishingFragment.statSwitchChanged = {
                showStats = it
                viewSocialSharing.showStats(showStats, currentResolution, match, competitionType)
            }
        }
        openFragment(socialFinishingFragment)
    }

    private fun openFragment(fragment: Fragment) {
        // Cancelling the pending hide stops an earlier close from hiding the container that is
        // being opened now.
        closeJob?.cancel()
        _binding?.fragmentContainer?.isVisible = true
        _binding?.fragmentContainer?.bringToFront()
        fragment.addToFragment(
            this@SocialSharingFragment,
            R.id.fragment_container,
            "SocialFinishingFragment"
        )
    }

    private fun closeFragment(fragment: Fragment) {
        fragment.removeFromFragment(
            this
        )

        // Hide and clear the container after a short delay
        closeJob = lifecycleScope.launch(Dispatchers.Default) {
            // The 500 ms wait runs on Default, then the view work moves to Main; the safe calls
            // cover a view destroyed during the wait.
            delay(500)
            withContext(Dispatchers.Main) {
                _binding?.fragmentContainer?.isVisible = false
                _binding?.fragmentContainer?.removeAllViews()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the view hierarchy after its view
        // is destroyed.
        _binding = null
    }
}
