/*
 * Shows thumbnails of shareable images, with one position marked selected, starting with the
 * first, and passes the tapped image's transformUrl to onClick. Item ids equal positions, so the
 * stored selected id also serves as a position for change notifications.
 */
package com.renmetix.fifaplayer.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.renmetix.fifaplayer.databinding.ViewSharingImageBinding
import com.renmetix.fifaplayer.json.images.FPSharableImage

class SharingImagesAdapter(
    val data: List<FPSharableImage>,
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<SharingImagesAdapter.ViewHolder>() {

    init {
        setHasStableIds(true)
    }

    /**
     * getItemId returns the position as a Long, so this starts at 0 even when data is empty.
     */
    private var selectedImageId = getItemId(0)

    class ViewHolder(binding: ViewSharingImageBinding) : RecyclerView.ViewHolder(binding.root) {
        val imageView: ImageView = binding.iv

        val selectedFrame: ImageView = binding.selectedImage
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewSharingImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = data[position]
        // The thumbnail is center-cropped, then its corners are rounded with a 10 pixel radius.
        Glide.with(holder.itemView.context)
            .load(image.thumbnailUrl)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(10)))
            .into(holder.imageView)

        holder.selectedFrame.visibility =
            if (selectedImageId == getItemId(position)) View.VISIBLE else View.GONE

        holder.imageView.setOnClickListener {
            refreshSelectedFrame(position)
            onClick(image.transformUrl)
        }
    }

    /**
     * Notifies the tapped row and the previously selected row so both rebind with updated frames.
     * For example, moving from 2 to 5 notifies 5 and 2, then stores 5. Tapping the already
     * selected row notifies it twice.
     */
    private fun refreshSelectedFrame(position: Int) {
        notifyItemChanged(position)
        notifyItemChanged(selectedImageId.toInt())
        selectedImageId = getItemId(position)
    }

    override fun getItemCount() = data.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
