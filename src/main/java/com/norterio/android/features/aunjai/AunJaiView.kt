/*
 * Custom FrameLayout that inflates its own data-bound layout from every constructor, shows an
 * image and a formatted message, and switches between a loading state and a content state. The
 * layout calls back into onClickAunJai, which forwards to the replaceable onClick lambda. Before
 * changing visibility, showLoading and showContent each pass the root and a new transition to
 * hha.a.
 */
package com.norterio.android.features.aunjai

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import norterio.BrAunJai
import norterio.LayoutAunJaiViewBinding
import norterio.TextFormatter
import norterio.f11
import norterio.hha
import norterio.nl

class AunJaiView : FrameLayout {

    /**
     * Assigned by inflateBinding in every constructor, so it is set before any public method can
     * read it.
     */
    lateinit var binding: LayoutAunJaiViewBinding
    // Click action for AunJai view.
    var onClick: () -> Any = {}

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        inflateBinding()
    }

    fun inflateBinding() {
        val layoutInflater = LayoutInflater.from(context)
        binding = f11.e(
            layoutInflater,
            BrAunJai.aunjai, this, true
        )
        // Gives the layout a reference to this view, so its click binding can reach onClickAunJai.
        binding.setView(this)
    }

    // Invoked from the layout's click binding.
    fun onClickAunJai() {
        onClick()
    }

    fun setImage(drawable: Drawable?) {
        binding.ivContentAunjai.setImageDrawable(drawable)
    }

    /**
     * The loading state keeps layoutAunjai shown but hides the message card; showContent differs
     * only in showing the card as well.
     */
    fun showLoading() {
        // A new transition with duration 200 and ordering 0 is built on each call and is applied
        // to the root before the visibility changes below.
        val transition = nl().apply {
            setDuration(200L)
            setOrdering(0)
        }
        hha.a(binding.layoutRootAunjai, transition)
        binding.layoutAunjai.visibility = View.VISIBLE
        binding.cvMessageAunjai.visibility = View.GONE
    }

    fun showContent() {
        val transition = nl().apply {
            setDuration(200L)
            setOrdering(0)
        }
        hha.a(binding.layoutRootAunjai, transition)
        binding.cvMessageAunjai.visibility = View.VISIBLE
        binding.layoutAunjai.visibility = View.VISIBLE
    }

    /**
     * Runs the text through a new TextFormatter before setting it; any TextView works, though
     * setMessage is the only caller here.
     */
    fun setHtmlText(textView: TextView, text: String) {
        val formattedText = TextFormatter().format(text)
        textView.text = formattedText
    }

    fun setMessage(message: String?) {
        // A null message leaves the text that is already shown unchanged.
        if (message != null) {
            val textView = binding.textMessageAunJaiHome
            setHtmlText(textView, message)
        }
    }

}
