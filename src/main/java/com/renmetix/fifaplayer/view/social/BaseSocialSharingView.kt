/*
 * Builds a shareable match card as a CardView, fills it from a Match and PlayerInfo, fits it to
 * the card width and exports it as a PNG image for sharing. Subclasses supply every child view and
 * the two name text styles through abstract properties, and implement setData, changeResolution
 * and setColors, which can call the protected helpers here to fill text, size the bottom section
 * and scale the content. showStats and changeStatView choose which of the stats, venue and cup
 * logo views are visible. Work that needs measured sizes runs at once if the view is already laid
 * out; otherwise it runs once, from a layout listener that removes itself. Sharing draws
 * imageContainer into a bitmap, writes it to the app files directory, and hands a FileProvider URI
 * to a system chooser.
 */
package com.renmetix.fifaplayer.view.social

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.renmetix.androidcore.R
import com.renmetix.fifaplayer.content.CompetitionType
import com.renmetix.fifaplayer.json.player.Match
import com.renmetix.fifaplayer.json.player.PlayerInfo
import com.renmetix.fifaplayer.view.ResolutionSwitchView
import com.renmetix.fifaplayer.view.ResolutionSwitchView.SwitchType
import com.renmetix.fifaplayer.view.models.ShareResolution
import com.renmetix.fifaplayer.view.models.SharingColorPair
import korlibs.time.DateTime
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

abstract class BaseSocialSharingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(context, attrs, defStyleAttr) {
    abstract val bottomSectionBg: View
    abstract val cupLogo: ImageView
    abstract val imageContainer: ConstraintLayout
    abstract val ivAwayFlag: ImageView
    abstract val ivCalendar: ImageView
    abstract val ivClock: ImageView
    abstract val ivHomeFlag: ImageView
    /**
     * Style resource ids for the TextAppearanceSpans in getNameText: bold for fully uppercase name
     * parts, light for all other parts.
     */
    abstract val nameTextStyleBold: Int
    abstract val nameTextStyleLight: Int
    abstract val sharingImage: ImageView
    abstract val statsContainer: ConstraintLayout
    abstract val statsLargeView: BaseSharedStatsLargeView
    abstract val statsView: BaseSharedStatsView
    abstract val topSectionBg: View
    abstract val tvAwayName: TextView
    abstract val tvClock: TextView
    abstract val tvDate: TextView
    abstract val tvHomeName: TextView
    abstract val tvPlayerName: TextView
    abstract val tvScore: TextView
    abstract val tvVenue: ConstraintLayout
    abstract val tvVenueBig: ConstraintLayout
    abstract val tvVenueName: TextView
    abstract val tvVenueNameBig: TextView
    abstract val tvVenueStadium: TextView
    abstract val tvVenueStadiumBig: TextView

    abstract fun changeResolution(shareResolution: ShareResolution, transformUrl: String? = null)

    abstract fun setData(transformUrl: String, match: Match, playerInfo: PlayerInfo?, competitionType: CompetitionType, currentResolution: ResolutionSwitchView.SwitchType)

    abstract fun setColors(colors: SharingColorPair)

    /**
     * Gives a card a fixed corner radius of 10 pixels and the translucent white background colour.
     */
    protected fun initializeView(view: CardView) {
        view.radius = 10f
        view.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white_20))
    }

    /**
     * The large stats view is used only in Portrait with exactly four top stats; Portrait with
     * three stats, Square, or null topStats (size is then null, not 4) all use the small view.
     */
    private fun changeStatView(match: Match, ratio: SwitchType) {
        if (ratio == SwitchType.Portrait && match.topStats?.size == 4) {
            statsLargeView.visibility = View.VISIBLE
            statsView.visibility = View.GONE
        } else {
            statsView.visibility = View.VISIBLE
            statsLargeView.visibility = View.GONE
        }
    }

    /**
     * Does nothing if the bitmap file could not be written. Otherwise it sends the image through a
     * chooser, and FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
     */
    fun shareImage() {
        // imageContainer must already have a nonzero size, because Bitmap.createBitmap throws for
        // a width or height of zero.
        val bitmap = viewToBitmap(imageContainer) ?: return
        val imageFile = saveImageFile(bitmap)
        if (!imageFile.exists()) return

        // The authority string must match a FileProvider declared in the app manifest, or
        // getUriForFile throws.
        val imageUri = FileProvider.getUriForFile(context, "com.fifa.player.fileprovider", imageFile)
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, imageUri)
        }
        context.startActivity(Intent.createChooser(intent, "Share Your Image!"))
    }

    /**
     * Only the first "Stadium" substring is not special: every occurrence is removed, so "Eden
     * Park Stadium" becomes "Eden Park " with a trailing space.
     */
    protected fun setValuesToViews(match: Match, playerInfo: PlayerInfo?, getPlayerNameTextSize: ((Float) -> Unit)? = null) {
        // set values to textviews
        tvVenueName.text = match.venueName.replace("Stadium", "")
        tvVenueNameBig.text = match.venueName.replace("Stadium", "")

        val date = DateTime.fromString(match.dateTimeOffset).format("d MMM yyyy")
        tvDate.text = date

        val timePlayedMillis = match.timePlayed
        // timePlayed is read as milliseconds and rounded down to whole minutes: 5,400,000 gives
        // 90, and anything under 60,000 gives 0, so the clock row is hidden.
        val timePlayed = timePlayedMillis?.let { TimeUnit.MILLISECONDS.toMinutes(it.toLong()) }
        if ((timePlayed ?: 0L) > 0L) {
            val message = context.getString(com.renmetix.fifaplayer.R.string.shared_time_played_minutes)
            tvClock.text = String.format(message, timePlayed)
        } else {
            // This method only hides the clock views; it never makes them visible again.
            ivClock.visibility = GONE
            tvClock.visibility = GONE
        }

        // When the view is already laid out, the width is measured now; otherwise it is measured
        // after the next layout. The bold font is set on the paint first, because
        // paint.measureText ignores the spans.
        tvPlayerName.text = getNameText(playerInfo?.nameParts)
        if (ViewCompat.isLaidOut(tvPlayerName) && !tvPlayerName.isLayoutRequested) {
            (tvPlayerName as? TextView)?.let { tv ->
                tv.paint.typeface = ResourcesCompat.getFont(context, com.renmetix.fifaplayer.R.font.wwc2023_bold)
                // measured text width plus 40px
                getPlayerNameTextSize?.invoke(tv.paint.measureText(tv.text, 0, tv.text.length) + 40)
            }
        } else {
            tvPlayerName.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed before measuring, so the callback fires for one layout pass only.
                    v.removeOnLayoutChangeListener(this)
                    (v as? TextView)?.let { tv ->
                        tv.paint.typeface = ResourcesCompat.getFont(context, com.renmetix.fifaplayer.R.font.wwc2023_bold)
                        // measured text width plus 40px
                        getPlayerNameTextSize?.invoke(tv.paint.measureText(tv.text, 0, tv.text.length) + 40)
                    }
                }
            })
        }

        tvHomeName.text = match.homeTeamEdition.name
        tvAwayName.text = match.awayTeamEdition.name
    }

    /**
     * Sorts the name parts into fully uppercase and other parts, keeping their order within each
     * group, and always puts the others first. ["Alex","MORGAN"] and ["MORGAN","Alex"] both give
     * "Alex MORGAN", with Alex light and MORGAN bold. Parts without letters, such as "-", equal
     * their uppercase and so go bold. A null list gives null text.
     */
    private fun getNameText(nameParts: List<String>?): SpannableStringBuilder? {
        nameParts ?: return null

        val uppers = nameParts.filter { it == it.uppercase(Locale.ROOT) }
        val uppersText = uppers.joinToString(separator = " ") { it }

        val lowers = nameParts.filter { it != it.uppercase(Locale.ROOT) }
        val lowersText = lowers.joinToString(separator = " ") { it }

        val span = SpannableStringBuilder().apply {
            // light style for the parts that are not fully uppercase
            val spannableTagsFirst = TextAppearanceSpan(context, nameTextStyleLight)
            val start = length
            append(lowersText)
            setSpan(spannableTagsFirst, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // A lone separator space, so the text starts with a space when there are no
            // non-uppercase parts.
            append(" ")

            // bold style for the uppercase parts
            val spannableTagsSecond = TextAppearanceSpan(context, nameTextStyleBold)
            val start2 = length
            append(uppersText)
            setSpan(spannableTagsSecond, start2, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        return span
    }

    /**
     * The file name is the current epoch milliseconds, so two saves in the same millisecond write
     * to the same file. The PNG quality value has no effect, since PNG is lossless. When compress
     * fails or throws, the file is deleted, so callers must check exists() before using it.
     */
    fun saveImageFile(image: Bitmap): File {
        val fileName = Date().time.toString()
        val internalDirectoryPath = context.applicationContext.filesDir
        val currentFile = File(internalDirectoryPath, "$fileName.png")
        try {
            val fos = FileOutputStream(currentFile)
            val written = image.compress(Bitmap.CompressFormat.PNG, 100, fos)

            fos.flush()
            fos.close()
            if (!written) currentFile.delete()
        } catch (ex: Throwable) {
            ex.printStackTrace()
            currentFile.delete()
        }

        currentFile.deleteOnExit()
        return currentFile
    }

    /**
     * Returns null instead of a missing file when rendering or writing fails.
     */
    fun saveImageFile(): File? {
        val bitmap = viewToBitmap(imageContainer) ?: return null
        return saveImageFile(bitmap).takeIf { it.exists() }
    }

    /**
     * View.draw does not apply the view's own scaleX and scaleY, so the bitmap has the container's
     * full layout size, not its scaled size on screen.
     */
    private fun viewToBitmap(view: View): Bitmap? {
        val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(image)
        view.draw(canvas)
        return image
    }

    /**
     * The layout params are assigned again so that the new height triggers a new layout.
     */
    protected fun setBottomSectionHeight(shareResolution: ShareResolution) {
        val params = bottomSectionBg.layoutParams
        params.height = shareResolution.bottomContentHeight
        bottomSectionBg.layoutParams = params
    }

    /**
     * Both axes get the same scale, card width divided by container width. For a container that is
     * not square, this is then multiplied by width/height. Card 540 with container 1080x1080 gives
     * 0.5. Container 1080x1350 gives 0.5 × 0.8 = 0.4, so the scaled height of 540 matches the card
     * width. finishCallback runs only after the scale has been applied.
     */
    protected fun calculateScaling(finishCallback: (() -> Unit?)? = null) {
        if (ViewCompat.isLaidOut(imageContainer) && !imageContainer.isLayoutRequested) {
            var scaleX = width.toFloat() / imageContainer.width.toFloat()
            var scaleY = width.toFloat() / imageContainer.width.toFloat()
            if (imageContainer.width == imageContainer.height) {
                imageContainer.scaleX = scaleX
                imageContainer.scaleY = scaleY
            } else {
                val extraScale = imageContainer.width.toFloat() / imageContainer.height.toFloat()
                scaleX *= extraScale
                scaleY *= extraScale
                imageContainer.scaleX = scaleX
                imageContainer.scaleY = scaleY
            }
            finishCallback?.invoke()
        } else {
            imageContainer.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)

                    // The same calculation as the immediate path, using the sizes from the layout
                    // that just completed.
                    var scaleX = width.toFloat() / v.width.toFloat()
                    var scaleY = width.toFloat() / v.width.toFloat()
                    if (v.width == v.height) {
                        v.scaleX = scaleX
                        v.scaleY = scaleY
                    } else {
                        val extraScale = v.width.toFloat() / v.height.toFloat()
                        scaleX *= extraScale
                        scaleY *= extraScale
                        v.scaleX = scaleX
                        v.scaleY = scaleY
                    }
                    finishCallback?.invoke()
                }
            })
        }
    }

    /**
     * Loads the image into sharingImage with centerCrop, so it fills the view and any overflow is
     * cut off.
     */
    fun updateImage(transformUrl: String) {
        Glide.with(context).load(transformUrl).centerCrop().into(sharingImage)
    }

    fun showStats(isChecked: Boolean, currentResolution: SwitchType, match: Match, competitionType: CompetitionType) {
        // With no top stats, the switch is ignored: the stats are hidden, the venue view that
        // matches the resolution is shown, and the cup logo appears only for WWC_2023.
        if (match.topStats.isNullOrEmpty()) {
            statsContainer.visibility = View.GONE
            tvVenue.visibility = if (currentResolution == SwitchType.Square) View.VISIBLE else View.GONE
            tvVenueBig.visibility = if (currentResolution == SwitchType.Portrait) View.VISIBLE else View.GONE
            cupLogo.visibility = if (competitionType != CompetitionType.WWC_2023) View.GONE else View.VISIBLE
        } else {
            // With stats, the checked state shows the stats and hides both venue views. Unchecked,
            // the venue view that matches the resolution is shown.
            statsContainer.visibility = if (isChecked) View.VISIBLE else View.GONE
            tvVenue.visibility = if (!isChecked && currentResolution == SwitchType.Square) View.VISIBLE else View.GONE
            tvVenueBig.visibility = if (!isChecked && currentResolution == SwitchType.Portrait) View.VISIBLE else View.GONE
            cupLogo.visibility = if (isChecked || competitionType == CompetitionType.WWC_2023) View.VISIBLE else View.GONE

            if (isChecked) {
                // The large or small stats view is chosen only while the stats are shown.
                changeStatView(match, currentResolution)
            }
            // The logo is visible when the stats are shown or the competition is WWC_2023; this
            // assignment gives the same result as the one above.
            cupLogo.visibility = if (!isChecked && competitionType != CompetitionType.WWC_2023) View.GONE else View.VISIBLE
        }
    }
}
