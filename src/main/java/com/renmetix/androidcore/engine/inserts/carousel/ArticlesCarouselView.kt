/*
 * A horizontal RecyclerView shows article cells one page at a time, snapping with PagerSnapHelper,
 * and advances to the next page every 7.5 seconds. Assigning articles feeds a binding adapter that
 * diffs cells by article id and article equality. Assigning a style adds or removes the page
 * indicator decoration and passes the style on to it. The advance runnable is posted on attach and
 * again on touch, held off while the view has focus, and removed on detach. Because it reposts
 * itself after each run, one post keeps the cycle going until it is removed.
 */
package com.renmetix.androidcore.engine.inserts.carousel

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.androidcore.BR
import com.renmetix.androidcore.android.bindingRecyclerAdapter
import com.renmetix.androidcore.grid.article.ArticleCellItem

class ArticlesCarouselView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

  companion object {
    // Binds the cell item and its style to the cell's binding variables
    private fun setArticleCellItem(binding: ViewDataBinding, item: ArticleCellItem) {
      binding.setVariable(BR.item, item)
      binding.setVariable(BR.style, item.style)
    }
  }

  /**
   * Only a non-null style reaches updateStyle, so assigning null leaves the indicator and its
   * current look unchanged.
   */
  var style: CarouselStyle? = null
    set(value) {
      field = value
      value?.let { updateStyle(it) }
    }

  private val adapter = bindingRecyclerAdapter<ArticleCellItem, ViewDataBinding> {

    binder { binding, item, _ -> setArticleCellItem(binding, item) }

    layouts { it!!.layoutResource }

    // Matching by id lets a moved article animate as a move, and comparing whole articles rebinds
    // a cell whose article data changed.
    areItemsTheSame { oldItem, newItem ->
      oldItem.article.id == newItem.article.id
    }

    areContentsTheSame { oldItem, newItem ->
      oldItem.article == newItem.article
    }
  }

  /**
   * Assigning null clears the adapter with an empty list.
   */
  var articles: List<ArticleCellItem>?
    get() = adapter.items
    set(value) { adapter.items = value ?: emptyList() }  // bindings handle style setting on items

  private val layoutManager = LinearLayoutManager(context, HORIZONTAL, false)

  private val pagerSnapHelper = PagerSnapHelper()

  private val pagerIndicator = CarouselPageIndicator(resources)

  /**
   * The indicator is already added in init, so the hasItemDecoration check keeps it from being
   * added twice when a style shows it again.
   */
  private fun updateStyle(style: CarouselStyle) {
    if (style.hidePageControl) {
      removeItemDecoration(pagerIndicator)
    } else {
      if (!hasItemDecoration(pagerIndicator)) {
        addItemDecoration(pagerIndicator)
      }

      pagerIndicator.updateStyle(style)
    }
  }

  private fun hasItemDecoration(decoration: ItemDecoration): Boolean =
      (0 until itemDecorationCount).any { getItemDecorationAt(it) == decoration }


  init {
    setLayoutManager(layoutManager)
    setAdapter(adapter)

    pagerSnapHelper.attachToRecyclerView(this)
    // The indicator shows by default, until a style with hidePageControl removes it.
    addItemDecoration(pagerIndicator)
  }

  // Auto-scroll to next page timer

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    startScrollNextTimer()
  }

  // When the user touches the view, reset the timer (don't yank the view out from under their fingers.
  override fun onTouchEvent(e: MotionEvent?): Boolean {
    // Removing first leaves only one advance queued, and the 7.5 second wait restarts from this
    // touch.
    stopScrollNextTimer()
    startScrollNextTimer()
    return super.onTouchEvent(e)
  }

  @Suppress("JoinDeclarationAndAssignment")
  private val scrollNextRunnable: Runnable

  private fun stopScrollNextTimer() = removeCallbacks(scrollNextRunnable)
  private fun startScrollNextTimer() = postDelayed(scrollNextRunnable, 7500L) // 7.5s

  override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

    // Gaining focus leaves the timer stopped; losing focus starts it again.
    stopScrollNextTimer()
    if (!gainFocus) startScrollNextTimer()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Ends the self-reposting cycle while detached; onAttachedToWindow starts it again.
    removeCallbacks(scrollNextRunnable)
  }

  /**
   * This block runs after the first init block, so the runnable is still unassigned there, and
   * that block does not touch the timer.
   */
  init {
    scrollNextRunnable = object : Runnable {
      override fun run() {
        val pageCount = articles?.size ?: 0
        // With zero or one page nothing scrolls, but the runnable still reposts itself.
        if (pageCount > 1) {
          // Wraps to the start: with 4 pages and position 3 fully visible, (3 + 1) % 4 = 0; if no
          // item is fully visible, NO_POSITION (-1) also gives 0.
          val asked = (layoutManager.findFirstCompletelyVisibleItemPosition() + 1) % pageCount
          layoutManager.smoothScrollToPosition(this@ArticlesCarouselView, null, asked)
        }
        postDelayed(this, 7500L)
      }
    }
  }
}
