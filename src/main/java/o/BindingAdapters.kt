/*
 * Data binding adapters that let layout XML attributes drive views: visibility, clicks, touch
 * gestures, images, GIFs, tooltips, animations, colors, fonts, tags and RecyclerView spacing or
 * snapping. Each adapter runs when the binding sets its attributes, so several keep state on the
 * view itself (tags, listeners, decorations) to avoid stacking work on a rebind. Images load
 * through Glide or ImageLoader, tooltips go through showTooltip with a view counter kept in the
 * preference store, and chat touches go through ChatGestureListener. Many adapters catch
 * exceptions and print them, then leave the view as it was or fall back to a default.
 */
package o

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.CommonUtils
import common.AnimationEndListener
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.ui.CustomSwipeToRefresh
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo
import com.app.dream11.ui.Dream11ToolTipManager
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.bumptech.glide.Glide
import com.facebook.drawee.generic.RoundingParams
import com.facebook.shimmer.ShimmerFrameLayout
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.views.GPHGridCallback
import com.giphy.sdk.ui.views.GifView
import com.giphy.sdk.ui.views.GiphyGridView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import java.util.LinkedHashMap
import o.ImageLoader.ResourceCallback
import o.ImageLoader.load
import o.ImageLoader.loadDrawable
import shared.BuildFlags

@BindingAdapter(value = ["rank"])
fun setRankImage(view: ImageView, rankChange: RankChange?) {
    // INC and DEC get arrows; any other value, including null, shows the no-change icon.
    when (rankChange) {
        RankChange.INC -> view.setImageResource(R.drawable.ic_rank_up)
        RankChange.DEC -> view.setImageResource(R.drawable.ic_rank_down)
        else -> view.setImageResource(R.drawable.ic_rank_no_change)
    }
}

/**
 * The listener is kept in a view tag so that a rebind removes the previous one first; without
 * that, each rebind would add another listener and the callback would fire once per binding. With
 * shouldComponentBeVisible true, attach and detach are reported only while the view is VISIBLE;
 * false or absent reports every event.
 */
@BindingAdapter(value = ["onViewAttachedToWindowListener", "shouldComponentBeVisible"], requireAll = false)
fun setOnAttachListener(view: View, listener: ((Boolean) -> Unit)?, shouldBeVisible: Boolean?) {
    val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (shouldBeVisible == true) {
                if (v.visibility == View.VISIBLE) listener?.invoke(true)
            } else {
                listener?.invoke(true)
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            if (shouldBeVisible == true) {
                if (v.visibility == View.VISIBLE) listener?.invoke(false)
            } else {
                listener?.invoke(false)
            }
        }
    }

    (view.getTag(R.id.onViewAttachedListener) as? View.OnAttachStateChangeListener)?.let { tag -> view.removeOnAttachStateChangeListener(tag) }
    view.addOnAttachStateChangeListener(attachListener)
    view.setTag(R.id.onViewAttachedListener, attachListener)
}

@BindingAdapter(value = ["setVerificationStatus"])
fun setVerificationStatus(view: TextView, status: String) {
    // Only the exact value INREVIEW is reworded; any other status is shown as given.
    view.text = if (status == "INREVIEW") "IN REVIEW" else status
}

@BindingAdapter("onClick")
fun setOnClick(view: View, onClick: (() -> Unit)?) {
    view.setOnClickListener {
        onClick?.invoke()
    }
}

@BindingAdapter("performanceDescription")
fun setPerformanceDescription(view: View, desc: String?) {
    // Other view types are ignored. Automator builds put the text in contentDescription instead of
    // the visible label, and a null description changes nothing.
    if (view is PerformanceLabelView) {
        if (BuildFlags.isAutomatorBuild) {
            desc?.let {
                view.contentDescription = it
            }
        } else {
            desc?.let {
                view.setPerformanceDescriptionLabel(it)
            }
        }
    }
}

@BindingAdapter("android:visibility")
fun setVisibilityBinding(view: View, show: Boolean?) {
    // Null counts as hidden, and hidden means GONE, so the view also gives up its layout space.
    view.visibility = if (show == true) View.VISIBLE else View.GONE
}

@BindingAdapter("invisibility")
fun setInvisibility(view: View, show: Boolean?) {
    // Unlike the android:visibility adapter, hidden here is INVISIBLE, which keeps the layout
    // space.
    view.visibility = if (show == true) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("onFocusChange")
fun setOnFocusChange(editText: EditText, listener: View.OnFocusChangeListener) {
    editText.onFocusChangeListener = listener
}

@BindingAdapter("chatMessageViewTouchListener")
fun setChatMessageTouchListener(view: View?, messageViewTouchListener: IMessageViewTouchListener?) {
    // A null view does nothing. The detector is created once per binding and holds the view and
    // listener, so a rebind replaces it with a new one.
    view?.setOnTouchListener(object : View.OnTouchListener {
        private val detector = GestureDetector(
                view.context,
                ChatGestureListener(
                        view,
                        messageViewTouchListener
                )
        )

        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            v?.let {
                // Pressed is true only for the ACTION_DOWN event; the next move, up or cancel
                // event clears it.
                it.isPressed = event.action == MotionEvent.ACTION_DOWN
            }
            detector.onTouchEvent(event)
            // Consuming every event keeps the view's own click handling from running, so taps
            // reach the listener only through the gesture detector.
            return true
        }
    })
}

@BindingAdapter("srcResource")
fun setSrcResource(view: ImageView?, value: Int) {
    try {
        // Skips loading when isActivityAlive reports false or when the id is zero or negative,
        // since those are not resource ids.
        if (view != null && isActivityAlive(view.context) && value > 0)
            Glide.with(view.context).load(value).into(view)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/*AddToolTip*/
@BindingAdapter(
        value = ["tooltipName", "toolTipOccurance", "lifecycleOwner", "toolTipTextMessage", "toolTipColor", "toolTipAnimation",
            "toolTipLayout", "showToolTipOnce", "toolTipfocusable", "shouldShowTooltip", "viewClickCallback", "toolTipDirection",],
        requireAll = false
)
/**
 * With showToolTipOnce, the tooltip waits for the first layout pass in which the view is VISIBLE.
 * Otherwise a click listener shows it, replacing any click listener already set on the view.
 * Attributes left out arrive as null, false or 0.
 */
fun setTooltip(view: View, tooltipName: String?, toolTipOccurance: Int?, context: Context?, toolTipTextMessage: String?, toolTipColor: Int,
        toolTipAnimation: Boolean, toolTipLayout: Int, showToolTipOnce: Boolean, toolTipfocusable: Boolean,shouldShowTooltip : Boolean?, viewClickCallback: (() -> Unit)?,
        toolTipDirection : Int) {

    if (showToolTipOnce) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private var isShown = false
            override fun onGlobalLayout() {
                if (view.visibility == View.VISIBLE && !isShown) {
                    // isShown guards against a second show if this listener runs again in the same
                    // dispatch after being removed.
                    isShown = true
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    showTooltip(view, context, toolTipTextMessage, toolTipColor, toolTipAnimation, toolTipLayout, toolTipfocusable, tooltipName, toolTipOccurance, toolTipDirection)
                } else {
                    // Every layout pass before the tooltip is shown asks a new tool tip manager
                    // to dismiss.
                    Dream11ToolTipManager(view.context, view.context as? LifecycleOwner).dismiss()
                }
            }
        })
    } else {
        view.setOnClickListener{
            showTooltipOnClick(shouldShowTooltip, view, context, toolTipTextMessage, toolTipColor, toolTipAnimation, toolTipLayout, toolTipfocusable, tooltipName, toolTipOccurance, toolTipDirection, viewClickCallback)
        }
    }
}

private fun showTooltipOnClick(shouldShowTooltip : Boolean?, view : View,context: Context?, toolTipTextMessage: String?, toolTipColor: Int,
                               toolTipAnimation: Boolean, toolTipLayout: Int, toolTipfocusable: Boolean, tooltipName: String?, toolTipOccurance: Int?,
                               toolTipDirection : Int,
                               viewClickCallback : (()-> Unit)?
){
    // Null counts as show, and only an explicit false suppresses it. The click callback runs
    // either way, after any tooltip.
    if(shouldShowTooltip != false)
        showTooltip(view, context, toolTipTextMessage, toolTipColor, toolTipAnimation, toolTipLayout, toolTipfocusable, tooltipName, toolTipOccurance, toolTipDirection)
    viewClickCallback?.invoke()
}

/**
 * setTooltip passes its color, animation flag and layout values into the alignment,
 * isCentralAligned and topMargin positions here.
 */
fun showTooltip(
    view: View,
    context: Context?,
    msgStringToDisplay: String?,
    alignment: Int,
    isCentralAligned: Boolean,
    topMargin: Int,
    isShowAlwaysOnCircularLoaderPage: Boolean,
    key: String?,
    maxViews: Int?,
    type: Int?
) {
    // A null message shows nothing and leaves the stored count untouched.
    if (msgStringToDisplay != null) {
        // With both a key and a limit, the count stored under the key caps how often the tooltip
        // appears. With maxViews 3, the calls that read 0, 1 and 2 store 1, 2 and 3 and show; the
        // fourth reads 3 and returns. A null key or limit means no cap.
        if (key != null && maxViews != null) {
            val prefs = DreamApplication.getInstance().getPreferenceStore()
            val count = prefs.getInt(key, 0)
            if (count < maxViews) {
                prefs.putInt(key, count + 1)
            } else {
                return
            }
        }
        // An explicit Context that owns a lifecycle wins over the view's context; with neither,
        // the manager gets null.
        val lifecycleOwner: LifecycleOwner? = when {
            context is LifecycleOwner -> context
            view.context is LifecycleOwner -> view.context as LifecycleOwner
            else -> null
        }
        val tooltipManager = Dream11ToolTipManager(view.context, lifecycleOwner)

        // Type 1 shows above the view; 3, any other value and null all take the same show call.
        when (type) {
            1 -> tooltipManager.showAtTop(
                msgStringToDisplay,
                view,
                isCentralAligned,
                alignment,
                topMargin,
                isShowAlwaysOnCircularLoaderPage
            )
            3 -> tooltipManager.show(
                msgStringToDisplay,
                view,
                isCentralAligned,
                topMargin,
                isShowAlwaysOnCircularLoaderPage
            )
            else -> tooltipManager.show(
                msgStringToDisplay,
                view,
                isCentralAligned,
                topMargin,
                isShowAlwaysOnCircularLoaderPage
            )
        }
    }
}

@BindingAdapter("drawable")
fun setDrawable(imageView: ImageView, drawable: Int) {
    try {
        // A failing resource id is printed and leaves the current image in place.
        imageView.setImageResource(drawable)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter(
        value = ["animFile", "isToBeCleared", "animListener", "animStartOffset"],
        requireAll = false
)
fun setAnimation(view: View?, animFile: Int, isToBeCleared: Boolean, animListener: AnimationEndListener?, animStartOffset: Long?) {
    view?.apply {
        // Clearing stops any running animation and skips loading. Otherwise the resource is
        // loaded, so an absent animFile (0) throws and is caught below.
        if (isToBeCleared) this.clearAnimation()
        else {
            try {
                val animation = AnimationUtils.loadAnimation(context, animFile)
                // The offset delays the start; without one, the resource's own offset stays.
                if (animStartOffset != null) animation.startOffset = animStartOffset
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    // Only the end event is forwarded; start and repeat are ignored.
                    override fun onAnimationEnd(animation: Animation) {
                        animListener?.onAnimationEnd()
                    }
                })
                this.startAnimation(animation)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

@BindingAdapter(
        value = ["showOfficialTickByUserType", "officialTick"],
        requireAll = true
)
fun setOfficialTick(imageView: ImageView, userType: UserType?, url: String?) {
    try {
        // Both attributes are required. Any non-null user type shows the tick when the URL is
        // non-empty by CommonUtils.isEmpty; otherwise the tick is hidden with GONE.
        if (userType == null || CommonUtils.isEmpty(url)) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            load(url, imageView)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("backgroundResource")
fun setBackgroundResource(view: View, backgroundResource: Int) {
    try {
        view.setBackgroundResource(backgroundResource)
        val background = view.background
        // An animated frame background does not run by itself, so it is started here.
        if (background is AnimationDrawable) {
            background.start()
        }
    } catch (e: Exception) {
        // On failure the background is removed.
        view.setBackgroundResource(0)
    }
}

@BindingAdapter("shimmerEffectVisibility")
fun setShimmerVisibility(shimmerFrameLayout: ShimmerFrameLayout, showShimmer: Boolean) {
    if (showShimmer) {
        shimmerFrameLayout.startShimmer()
    } else {
        shimmerFrameLayout.stopShimmer()
    }
}

@BindingAdapter(
        value = ["showOfficialTickByUserType", "officialTickForCelebrity", "officialTickSize"],
        requireAll = true
)
fun setCelebrityTick(textView: TextView?, userType: UserType?, celebrityTickVip: String?, tickSize: Float?) {
    textView?.apply {
        try {
            // Cancels any Glide request tied to this view before a new tick is chosen.
            Glide.with(textView.context).clear(textView)
            if (userType == null || CommonUtils.isEmpty(celebrityTickVip)) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                // The tick goes in the end (right) compound slot, and a null size becomes 0. A
                // failed load clears that slot.
                loadDrawable(textView.context, celebrityTickVip, tickSize?.toInt() ?: 0, object : ResourceCallback<Drawable> {
                    override fun onDrawableLoadSuccess(res: Drawable?) {
                        setCompoundDrawablesWithIntrinsicBounds(null, null, res, null)
                    }

                    override fun onDrawableLoadFailed() {
                        val d = null
                        setCompoundDrawablesWithIntrinsicBounds(null, null, d, null)
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

@BindingAdapter("calculated_height")
fun setCalculatedHeight(view: View, height: Int) {
    // Values of -1 and below are ignored, so -1 leaves the height alone while 0 collapses the
    // view. The view must already have layout params, and reassigning them requests a new layout.
    if (height > -1) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.layoutParams = layoutParams
    }
}

@BindingAdapter("refreshing")
fun setRefreshing(layout: SwipeRefreshLayout?, refreshing: Boolean) {
    layout?.isRefreshing = refreshing
}

@BindingAdapter("onRefresh")
fun setOnRefresh(swipeToRefresh: CustomSwipeToRefresh?, onRefreshCallback: (() -> Unit)?) {
    swipeToRefresh?.setOnRefreshListener {
        onRefreshCallback?.invoke()
    }
}

@BindingAdapter("spacingItemDecoration")
fun setSpacingItemDecoration(recyclerView: RecyclerView, getPadding: ((position: Int, itemCount: Int?) -> Padding)?) {
    // Returns when any decoration already exists. This keeps a rebind from stacking spacing, but a
    // decoration added elsewhere also blocks this one.
    if (recyclerView.itemDecorationCount > 0) return
    getPadding?.let {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                // During removal animations this can be NO_POSITION (-1), and itemCount is null
                // without an adapter; both go to getPadding as they are.
                val position = layoutParams.viewAdapterPosition
                val itemCount = parent.adapter?.itemCount
                val paddings = getPadding(position, itemCount)
                // Padding values are used as pixel offsets, so left 8 and right 8 give 8 pixels on
                // each side of the item.
                outRect.set(paddings.left, paddings.top, paddings.right, paddings.bottom)
            }
        })
    }
}

@BindingAdapter(value = ["tag", "tagId"], requireAll = true)
fun setTag(view: View, data: Any?, tagId: Int?) {
    // Nothing is set unless both are given. setTag with an id key needs a resource id, or the
    // framework throws.
    if (data != null && tagId != null) {
        view.setTag(tagId, data)
    }
}

@BindingAdapter(
    value = ["colorFrom", "colorTo", "animationDuration", "isAnimationNeeded",
    "animationListener", "isHighLight", "hightlightDrawableRes"],
    requireAll = false
)
fun setColorAnimation(view: View, colorFrom: Int, colorTo: Int, animationDuration: Long,
                      isAnimationNeeded: Boolean, animationListener: Animator.AnimatorListener?,
                      isHighLight: Boolean, highlightDrawableRes: Int?) {
    try {
        if (isAnimationNeeded) {
            (ObjectAnimator.ofInt(view, "backgroundColor", colorFrom, colorTo).apply {
                duration = animationDuration
                setEvaluator(ArgbEvaluator())
                animationListener?.let { addListener(it) }
            }).start()
        } else {
            // Without animation, a highlight drawable wins when both the flag and the resource are
            // given; otherwise colorTo is set directly.
            if (isHighLight && highlightDrawableRes != null) {
                view.setBackgroundResource(highlightDrawableRes)
            } else {
                view.setBackgroundColor(colorTo)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("bgTintColor")
fun setBgTintColor(view: View, colorResource: Int) {
    try {
        // Tints only an existing background, and a missing color resource falls back to white.
        view.background?.setTint(view.resources.getColor(colorResource))
    } catch (e: Exception) {
        view.background?.setTint(Color.WHITE)
    }
}

@BindingAdapter("textColorResource")
fun setTextColorResource(view: TextView, colorResource: Int) {
    try {
        // A missing color resource falls back to black.
        view.setTextColor(view.resources.getColor(colorResource))
    } catch (e: Exception) {
        view.setTextColor(Color.BLACK)
    }
}

@BindingAdapter("textFontResource")
fun setTextFontResource(view: TextView, fontResource: Int) {
    try {
        // A missing font falls back to the app's normal-weight font.
        view.typeface = ResourcesCompat.getFont(view.context, fontResource)
    } catch (e: Exception) {
        view.typeface = ResourcesCompat.getFont(view.context, R.font.d11_font_normal__400)
    }
}

@BindingAdapter("snapBehaviour")
fun setSnapBehaviour(recyclerView: RecyclerView, snapEnum: Int) {
    // Only 1 attaches a PagerSnapHelper, which settles on one item per fling; other values attach
    // nothing. attachToRecyclerView throws if a fling listener is already set, for example on a
    // rebind, and that is caught here.
    try {
        (when (snapEnum) {
            //Based on snap Enum value we will attach appropriate SnapHelper to RecyclerView
            1 -> PagerSnapHelper()
            else -> null
        })?.attachToRecyclerView(recyclerView)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("calculated_width")
fun setCalculatedWidth(view: View, width: Int) {
    // There is no sentinel here: any value is applied, so -1 and -2 act as MATCH_PARENT and
    // WRAP_CONTENT.
    view.layoutParams = view.layoutParams.apply {
        this.width = width
    }
}

@BindingAdapter("giphyCallback")
fun setGiphyCallback(view: GiphyGridView?, callback: GPHGridCallback?) {
    view?.setCallback(callback)
}

@BindingAdapter(value = ["gifMedia", "mediaScaleType", "gifMediaListener"],
    requireAll = false)
fun setGifMedia(view: GifView?, gifMedia: String?, mediaScaleType: ImageView.ScaleType?, gifMediaListener: IGifMediaListener?){
    view?.let { gifView->
        try{
            val activatedColor = R.color.grey_400
            // The placeholder is a rounded-top shape tinted grey, and it is shown with 8dp corner
            // rounding until the GIF loads.
            val placeholderImage: Drawable? = ContextCompat.getDrawable(gifView.context, R.drawable.rounder_corner_edge_top)
            placeholderImage?.setTint(ContextCompat.getColor(view.context, activatedColor))
            // Clears the previous media before the new id loads.
            gifView.recycle()
            gifView.setBackgroundVisible(false)
            gifView.hierarchy.setPlaceholderImage(placeholderImage)
            gifView.hierarchy.roundingParams = RoundingParams.fromCornersRadius(CommonUtils.dpToPx(gifView.context, 8F))
            // A null id is passed as an empty string, and the listener gets the id and any error.
            gifView.setMediaWithId(gifMedia ?: "", RenditionType.downsizedSmall, placeholderImage) { response, e ->
                gifMediaListener?.onMediaResponse(gifMedia ?: "", e) }
            // Removes the placeholder once the GIF has loaded.
            gifView.setOnPingbackGifLoadSuccess {gifView.hierarchy.setPlaceholderImage(null) }
            mediaScaleType?.let{
                gifView.scaleType = it
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}

@BindingAdapter("gifPlay")
fun setGifPlay(view: GifView?, shouldPlay : Boolean){
    view?.run {
        if(shouldPlay) play() else pause()
    }
}

@BindingAdapter("drawableLeft")
fun setDrawableLeft(view: TextView?, @DrawableRes drawableRes: Int?) {
    view?.run {
        drawableRes?.let {
            // A null resource clears all four compound drawables, not only the left one.
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(view.context, it), null, null, null)
        } ?: setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }
}

@BindingAdapter(value = ["imagePath", "placeholderRes"], requireAll = true)
fun setImagePath(view: ImageView?, imagePath: String?, placeholderRes: Int) {
    view?.apply {
        try {
            // Nothing loads for a null path or when isActivityAlive reports false; the placeholder
            // is passed on to ImageLoader.
            if (isActivityAlive(context) && imagePath != null) load(context, imagePath, this, placeholderRes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

@BindingAdapter("LocaleText")
fun setLocaleText(textView: TextView, id: String?) {
    textView.apply {
        // A null id leaves the current text unchanged.
        id?.let {
            text = localize(context, it)
        }
    }
}

@BindingAdapter("specialPlayerListInChatCard")
fun setSpecialPlayerList(view : LinearLayout, specialList : LinkedHashMap<Int, PreviewPlayerInfo?>?){
    // Clears earlier cards, then adds one per non-null entry in the map's insertion order; null
    // entries are skipped.
    view.removeAllViews()
    specialList?.forEach {
        it.value?.let { player->
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(view.context), R.layout.special_box_player_card_chat, view, false).apply {
                // Sets the flag on the player object itself, so any other holder of that object
                // also sees the subtitle turned off.
                player.shouldShowSubtitle = false
                setVariable(BR.previewPlayerInfo, player)
            }.root.also {
                // Inflating with the parent but not attaching gives LinearLayout params. The
                // margin of 8 is in pixels, not dp.
                val specialPlayerParam = it.layoutParams as LinearLayout.LayoutParams
                specialPlayerParam.marginStart = 8
                view.addView(it)
            }
        }
    }
}
