/*
 * Renders one top-three leaderboard entry (medal icon, avatar, position badge, name and score) as
 * a LinearLayout that inflates its own child layout. Construction reads styled attributes into
 * fields first, then bindViews inflates the layout, looks up the child views and styles them from
 * those fields, so that order must hold. Position 1 gets larger text, avatar and badge sizes,
 * applied only during that construction pass. Public setters store new values and write them into
 * the looked-up child views; the level setters also call requestLayout.
 */
package ng.verifyme.agent.ui.leaderboard.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.card.MaterialCardView
import de.hdodenhof.circleimageview.CircleImageView
import ng.verifyme.agent.AttrIdTable
import ng.verifyme.agent.R
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardLevel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LeaderboardTopThreeItemView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private lateinit var containerLayout: LinearLayout

    /**
     * Medal key matched case-sensitively by updateMedalIcon against "gold", "silver", "bronze" and
     * "unranked"; any other value hides the icon.
     */
    private var level:String? = null
    /**
     * Set only from the XML attribute at construction; no setter changes it, so champion styling
     * and the avatar border rule depend on that value alone.
     */
    private var position = 0
    private var medalDrawable: Drawable? = null
    private var score = 0f
    private var displayName:String = ""
    private var medalColor = Color.GREEN
    /**
     * Assigned only by setLevel(LeaderboardLevel).
     */
    private lateinit var leaderboardLevel: LeaderboardLevel


    /**
     * Declared above the init block, so it is initialised before bindViews calls applyTypeface;
     * edit-mode previews fall back to the default typeface instead of loading the font resource.
     */
    private val typeface: Typeface = if (!isInEditMode) {
        Typeface.create(ResourcesCompat.getFont(context, R.font.avenir_book), Typeface.BOLD)
    } else {
        Typeface.DEFAULT
    }

    init {
        readAttributes(attrs, 0, 0)
    }

    private fun readAttributes(
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // Indices below are positions in attrIdSet076: 0 medal drawable, 1 name, 2 level, 3 medal
        // colour, 5 position, 6 score; index 4 is not read.
        val arr = context.obtainStyledAttributes(
            attrs,
            AttrIdTable.attrIdSet076,
            defStyleAttr,
            defStyleRes
        )
        // Indices into the styleable attribute set
        level = arr.getString(2)
        displayName = arr.getString(1) ?: ""
        position = arr.getInt(5, 0)
        score = arr.getFloat(6, 0f)
        // Falls back to the field's current value, Color.GREEN, when the attribute is absent.
        medalColor = arr.getColor(3, medalColor)

        if (arr.hasValue(0)) {
            medalDrawable = arr.getDrawable(0)
            // Registers this view as callback so the drawable's invalidation requests reach it.
            medalDrawable?.callback = this
        }

        // Every needed value has already been copied into fields, so recycling before bindViews is
        // fine.
        arr.recycle()
        bindViews()

        if (isInEditMode) {
            invalidate()
            requestLayout()
        }

    }

    private var medalIcon: ImageView? = null
    private var avatarView: CircleImageView? = null
    private var positionView: TextView? = null
    private var nameView: TextView? = null
    private var scoreView: TextView? = null
    private var badgeView: MaterialCardView? = null
    private var frameView: FrameLayout? = null

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so entries without a medal keep the same
     * layout.
     */
    private fun updateMedalIcon(medal: String) {
        when (medal) {
            "gold" -> {
                medalIcon?.setImageResource(R.drawable.ic_diamond_one)
                medalIcon?.visibility = View.VISIBLE
            }
            "silver" -> {
                medalIcon?.setImageResource(R.drawable.ic_group_cup)
                medalIcon?.visibility = View.VISIBLE
            }
            "bronze" -> {
                medalIcon?.setImageResource(R.drawable.ic_group_medal)
                medalIcon?.visibility = View.VISIBLE
            }
            "unranked" -> {
                medalIcon?.setImageResource(R.drawable.crown)
                medalIcon?.visibility = View.VISIBLE
            }
            else -> medalIcon?.visibility = View.INVISIBLE
        }
    }

    private fun bindViews() {
        // With a non-null root, inflate attaches the layout and returns that root, so
        // containerLayout is this view itself and the cast succeeds.
        containerLayout =
            View.inflate(context, R.layout.layout_leaderboard_top_three_item_view, this) as LinearLayout

        medalIcon = containerLayout.findViewById(R.id.medal_icon)
        avatarView = containerLayout.findViewById(R.id.civ_medal_avatar)
        positionView = containerLayout.findViewById(R.id.tv_medal_position)
        nameView = containerLayout.findViewById(R.id.tv_medal_agent_name)
        scoreView = containerLayout.findViewById(R.id.tv_medal_agent_score)
        badgeView = containerLayout.findViewById(R.id.medal_position_badge)
        frameView = containerLayout.findViewById(R.id.medal_frame)

        // A null level hides the icon instead of matching a key.
        level?.let {
            updateMedalIcon(it)
        } ?: medalIcon?.also {
            it.visibility = View.INVISIBLE
        }

        positionView?.let {
            it.text = this.position.toString()
        }

        // Champion sizing; for example at density 2.0 the 8dp offset is 16px, the badge 36dp is
        // 72px and the avatar 96dp is 192px.
        if (position == 1) {
            // Champion styles (larger)
            nameView?.let {
                applyTypeface(it)
                it.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 18f)
            }
            positionView?.let {
                applyTypeface(it)
                it.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 18f)
            }
            scoreView?.let {
                applyTypeface(it)
                it.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 20f)
            }
            
            // Push the badge further down slightly
            val dx = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
            // The same offset serves as the frame's bottom padding and the badge's downward
            // translation, keeping the two aligned.
            frameView?.setPadding(0, 0, 0, dx.toInt())
            
            badgeView?.let {
                val lp = it.layoutParams
                // toInt truncates fractional pixels.
                lp.width = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 36f, resources.displayMetrics).toInt()
                lp.height = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 36f, resources.displayMetrics).toInt()
                it.translationY = dx
            }

            avatarView?.let {
                val lp = it.layoutParams
                lp.width = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 96f, resources.displayMetrics).toInt()
                lp.height = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 96f, resources.displayMetrics).toInt()
            }
        }

    }

    fun setDisplayName(name: String) {
        displayName = name
        nameView?.let {
            it.text = name
        }
    }

    fun setLevel(level:String) {
        this.level = level
        updateMedalIcon(level)

        requestLayout()
    }

    fun setMedalColor(color: Int) {
        this.medalColor = color

        // Only the position text's background takes the colour; the medal drawable is left
        // untouched.
        positionView?.setBackgroundColor(color)
    }

    fun setProfilePicture(pic: String) {
        avatarView?.let {
            // Shows the avatar placeholder while loading and circle-crops the loaded image.
            Glide.with(context)
                .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.ic_male_avatar))
                .load(pic)
                .apply(RequestOptions.circleCropTransform())
                .into(it)
        }
    }

    fun setScore(score: Int) = setScore(score.toFloat())

    fun setScore(score: Float) {
        this.score = score
        scoreView?.also {
            // toInt truncates toward zero, so 12.7 displays as "12".
            it.text = score.toInt().toString()
        }
    }

    fun setLevel(level: LeaderboardLevel) {
        this.leaderboardLevel = level
        // The level's name becomes the medal key, so only names exactly equal to the lowercase
        // keys show an icon.
        this.level = level.name

        if (position == 1) {
            // parseColor throws IllegalArgumentException if the level's colour string is not a
            // parsable colour.
            avatarView?.borderColor = Color.parseColor(level.color)
        }

        updateMedalIcon(level.name)
        requestLayout()
    }

    private fun applyTypeface(view: TextView) {
        view.typeface = typeface
    }

}
