/*
 * Runs an eight-step spotlight tutorial over the screen's mask views. After the container's first
 * global layout it sets up the page indicators and the touch area. Then, 500 ms later, it builds
 * one SpotlightTarget per step from that mask's measured size and an inflated overlay, puts the
 * targets into one Spotlight in order, and starts it. Next buttons and mask overlays call next(),
 * skip buttons call finish(), and onEnded launches setGiveUp(true) and closes the activity. Every
 * setupStepN must run before setupSpotlight, which reads the lateinit targets and views they
 * assign.
 */
package com.norterio.android.features.tutorial

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import com.norterio.common.core.domain.shared.model.Language
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import norterio.BaseActivity
import norterio.CircleShape
import norterio.Contexts
import norterio.Injector
import norterio.LeveledLog
import norterio.R
import norterio.RectShape
import norterio.Scopes
import norterio.ShapeType
import norterio.Spotlight
import norterio.SpotlightCallback
import norterio.SpotlightTarget
import norterio.TutorialAdapter
import norterio.TutorialBinding
import norterio.TutorialImages
import norterio.TutorialViewModel

/**
 * Each step N has the same parts: a maskN anchor in the binding, an overlayN layout, and a
 * view-model method that returns the overlay's position as a Pair of x and y.
 */
internal class TutorialActivity : BaseActivity<TutorialViewModel>() {

    /**
     * The skip, next and mask-overlay views for steps 1 to 8 are found inside each step's overlay
     * by setupStepN and get their listeners in setupSpotlight. Reading one before its setupStep
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var skipButton1: View
    private lateinit var skipButton2: View
    private lateinit var skipButton3: View
    private lateinit var skipButton4: View
    private lateinit var skipButton5: View
    private lateinit var skipButton6: View
    private lateinit var skipButton7: View
    private lateinit var skipButton8: View
    private lateinit var nextButton1: Button
    private lateinit var nextButton2: Button
    private lateinit var nextButton3: Button
    private lateinit var nextButton4: Button
    private lateinit var nextButton5: Button
    private lateinit var nextButton6: Button
    private lateinit var nextButton7: Button
    private lateinit var nextButton8: Button
    private lateinit var maskStep1View: View
    private lateinit var maskStep2View: View
    private lateinit var maskStep3View: View
    private lateinit var maskStep4View: View
    private lateinit var maskStep5View: View
    private lateinit var maskStep6View: View
    private lateinit var maskStep7View: View
    private lateinit var maskStep8View: View

    /**
     * Assigned in onCreate before the layout listener is registered, so every later step can read
     * it.
     */
    private lateinit var binding: TutorialBinding
    /**
     * Built only in setupSpotlight inside the delayed coroutine, so any click handler that reaches
     * it earlier would throw.
     */
    private lateinit var spotlight: Spotlight
    /**
     * Targets for steps 1 to 8, in the same order they are passed to Spotlight.Builder.setTargets,
     * which sets the order the steps are shown in.
     */
    private lateinit var target1: SpotlightTarget
    private lateinit var target2: SpotlightTarget
    private lateinit var target3: SpotlightTarget
    private lateinit var target4: SpotlightTarget
    private lateinit var target5: SpotlightTarget
    private lateinit var target6: SpotlightTarget
    private lateinit var target7: SpotlightTarget
    private lateinit var target8: SpotlightTarget

    /**
     * Gets the view model from the activity's ViewModelProvider using the base class's
     * viewModelFactory, so it survives configuration changes.
     */
    override fun injectViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(TutorialViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens right after super.onCreate and before anything else in this method
        // reads injected members.
        Injector.inject(this)
        binding = TutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val rootView = binding.container
        val vto = rootView.viewTreeObserver
        // Waits for a global layout so the mask views have nonzero measuredWidth and
        // measuredHeight when the shapes are sized from them.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                setupIndicators()
                // The coroutine is tied to the activity's lifecycle, so it is cancelled if the
                // activity is destroyed during the 500 ms delay.
                this@TutorialActivity.lifecycleScope.launch {
                    delay(500)
                    setupStep1()
                    setupStep2()
                    setupStep3()
                    setupStep4()
                    setupStep5()
                    setupStep6()
                    setupStep7()
                    setupStep8()
                    // Comes after all eight setupStep calls because it reads target1 to target8
                    // and every button and mask field they assign.
                    setupSpotlight()
                    spotlight.start()
                }
                // The listener removes itself after its first call so the tutorial is built only
                // once. If the captured observer is no longer alive, removal goes through the
                // view's current observer instead.
                if (vto.isAlive) {
                    vto.removeOnGlobalLayoutListener(this)
                } else {
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * Each time state is saved, setGiveUp(false) is launched in Scopes.scope() rather than
     * lifecycleScope, so it is not cancelled along with this activity.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Scopes.scope().launch(Contexts.context()) {
            viewModel.setGiveUp(false)
        }
    }

    /**
     * Inflating with a non-null root attaches the overlay to that new FrameLayout and returns the
     * FrameLayout itself. So overlay is the wrapper, and findViewById searches inside it.
     */
    private fun setupStep1() {
        val overlay = layoutInflater.inflate(R.layout.overlay1, FrameLayout(this))
        // RectShape gets the mask's height, then its width, then 20F. The shape therefore matches
        // mask1's measured size at the moment this runs.
        target1 = SpotlightTarget.Builder()
            .setAnchor(binding.mask1)
            .setShape(RectShape(binding.mask1.measuredHeight.toFloat(), binding.mask1.measuredWidth.toFloat(), 20F))
            .setOverlay(overlay)
            .build()

        nextButton1 = overlay.findViewById(R.id.buttonStep1)
        skipButton1 = overlay.findViewById(R.id.skipButton1)
        maskStep1View = overlay.findViewById(R.id.maskStep1Layout)

        val overlayLayout = overlay.findViewById<View>(R.id.layoutStep1)
        // Step 1 alone is positioned right away, from mask1 only, without waiting for the overlay
        // to be measured. Its layout must not depend on the overlay's own size.
        val coordinate = viewModel.setmaskLayoutRow1(binding.mask1)
        overlayLayout.x = coordinate.first
        overlayLayout.y = coordinate.second
    }

    private fun setupStep2() {
        val overlay = layoutInflater.inflate(R.layout.overlay2, FrameLayout(this))
        target2 = SpotlightTarget.Builder()
            .setAnchor(binding.mask2)
            .setShape(RectShape(binding.mask2.measuredHeight.toFloat(), binding.mask2.measuredWidth.toFloat(), 20F))
            .setOverlay(overlay)
            .build()

        nextButton2 = overlay.findViewById(R.id.buttonStep2)
        skipButton2 = overlay.findViewById(R.id.skipButton2)
        maskStep2View = overlay.findViewById(R.id.maskStep2Layout)

        val overlayLayout = overlay.findViewById<View>(R.id.layoutStep2)
        // The OneShotPreDrawListener runs once, just before overlayLayout is first drawn, and then
        // removes itself. This lets setmaskLayoutStep2 use the overlay's measured size when
        // placing it relative to mask2.
        OneShotPreDrawListener.add(overlayLayout) {
            val coordinate = viewModel.setmaskLayoutStep2(binding.mask2, overlayLayout)
            overlayLayout.x = coordinate.first
            overlayLayout.y = coordinate.second
        }
    }

    /**
     * Same pattern as step 2, anchored on mask3. Its overlay is placed by setmaskLayoutStep3 once
     * the overlay has been measured.
     */
    private fun setupStep3() {
        val overlay = layoutInflater.inflate(R.layout.overlay3, FrameLayout(this))
        target3 = SpotlightTarget.Builder()
            .setAnchor(binding.mask3)
            .setShape(RectShape(binding.mask3.measuredHeight.toFloat(), binding.mask3.measuredWidth.toFloat(), 20F))
            .setOverlay(overlay)
            .build()
        nextButton3 = overlay.findViewById(R.id.buttonStep3)
        skipButton3 = overlay.findViewById(R.id.skipButton3)

        maskStep3View = overlay.findViewById(R.id.maskStep3Layout)
        val overlayLayout = overlay.findViewById<View>(R.id.layoutStep3)
        OneShotPreDrawListener.add(overlayLayout) {
            val coordinate = viewModel.setmaskLayoutStep3(binding.mask3, overlayLayout)
            overlayLayout.x = coordinate.first
            overlayLayout.y = coordinate.second
        }
    }

    /**
     * Same pattern as step 2, anchored on mask4 and placed by setmaskLayoutStep4.
     */
    private fun setupStep4() {
        val overlay = layoutInflater.inflate(R.layout.overlay4, FrameLayout(this))
        target4 = SpotlightTarget.Builder()
            .setAnchor(binding.mask4)
            .setShape(RectShape(binding.mask4.measuredHeight.toFloat(), binding.mask4.measuredWidth.toFloat(), 20F))
            .setOverlay(overlay)
            .build()
        nextButton4 = overlay.findViewById(R.id.buttonStep4)
        skipButton4 = overlay.findViewById(R.id.skipButton4)

        maskStep4View = overlay.findViewById(R.id.maskStep4Layout)
        val overlayLayout = overlay.findViewById<View>(R.id.layoutStep4)
        OneShotPreDrawListener.add(overlayLayout) {
            val coordinate = viewModel.setmaskLayoutStep4(binding.mask4, overlayLayout)
            overlayLayout.x = coordinate.first
            overlayLayout.y = coordinate.second
        }
    }

    /**
     * Same pattern as step 2, anchored on mask5 and placed by setmaskLayoutStep5.
     */
    private fun setupStep5() {
        val overlay = layoutInflater.inflate(R.layout.overlay5, FrameLayout(this))
        target5 = SpotlightTarget.Builder()
            .setAnchor(binding.mask5)
            .setShape(RectShape(binding.mask5.measuredHeight.toFloat(), binding.mask5.measuredWidth.toFloat(), 20F))
            .setOverlay(overlay)
            .build()
        nextButton5 = overlay.findViewById(R.id.buttonStep5)
        skipButton5 = overlay.findViewById(R.id.skipButton5)

        maskStep5View = overlay.findViewById(R.id.maskStep5Layout)
        val overlayLayout = overlay.findViewById<View>(R.id.layoutStep5)
        OneShotPreDrawListener.add(overlayLayout) {
            val coordinate = viewModel.setmaskLayoutStep5(binding.mask5, overlayLayout)
            overlayLayout.x = coordinate.first
            overlayLayout.y = coordinate.second
        }
    }

    /**
     * Steps 6 to 8 use a circle whose radius is half the mask's width minus 20. For example, a 120
     * px wide mask6 gives 120 / 2 − 20 = 40. A mask 40 px wide or narrower gives a radius of zero
     * or less.
     */
    private fun setupStep6() {
        val overlay = layoutInflater.inflate(R.layout.overlay6, FrameLayout(this))
        target6 = SpotlightTarget.Builder()
            .setAnchor(binding.mask6)
            .setShape(CircleShape(((binding.mask6.measuredWidth.toFloat() / 2) - 20)))
            .setOverlay(overlay)
            .build()
        nextButton6 = overlay.findViewById(R.id.buttonStep6)
        skipButton6 = overlay.findViewById(R.id.skipButton6)

        maskStep6View = overlay.findViewById(R.id.maskStep6Layout)
        val overlayLayout = overlay.findViewById<View>(R.id.layoutStep6)
        OneShotPreDrawListener.add(overlayLayout) {
            // setmaskLayoutRow2 also receives nextButton6. Only the returned y is applied, so the
            // overlay keeps the x from its layout file.
            val coordinate = viewModel.setmaskLayoutRow2(binding.mask6, overlayLayout, nextButton6)
            overlayLayout.y = coordinate.second
        }
    }

    /**
     * Same as step 6's circle setup, but positioned by setmaskLayoutStep7, which sets both x and
     * y.
     */
    private fun setupStep7() {
        val overlay = layoutInflater.inflate(R.layout.overlay7, FrameLayout(this))
        target7 = SpotlightTarget.Builder()
            .setAnchor(binding.mask7)
            .setShape(CircleShape(((binding.mask7.measuredWidth.toFloat() / 2) - 20)))
            .setOverlay(overlay)
            .build()
        nextButton7 = overlay.findViewById(R.id.buttonStep7)
        skipButton7 = overlay.findViewById(R.id.skipButton7)

        maskStep7View = overlay.findViewById(R.id.maskStep7Layout)
        val overlayLayout = overlay.findViewById<View>(R.id.layoutStep7)
        OneShotPreDrawListener.add(overlayLayout) {
            val coordinate = viewModel.setmaskLayoutStep7(binding.mask7, overlayLayout)
            overlayLayout.x = coordinate.first
            overlayLayout.y = coordinate.second
        }
    }

    /**
     * Same circle setup as step 6. As in step 6, only y is taken from setmaskLayoutStep8, which
     * also receives nextButton8.
     */
    private fun setupStep8() {
        val overlay = layoutInflater.inflate(R.layout.overlay8, FrameLayout(this))
        target8 = SpotlightTarget.Builder()
            .setAnchor(binding.mask8)
            .setShape(CircleShape(((binding.mask8.measuredWidth.toFloat() / 2) - 20)))
            .setOverlay(overlay)
            .build()
        nextButton8 = overlay.findViewById(R.id.buttonStep8)
        skipButton8 = overlay.findViewById(R.id.skipButton8)

        maskStep8View = overlay.findViewById(R.id.maskStep8Layout)
        val overlayLayout = overlay.findViewById<View>(R.id.layoutStep8)
        OneShotPreDrawListener.add(overlayLayout) {
            val coordinate = viewModel.setmaskLayoutStep8(binding.mask8, overlayLayout, nextButton8)
            overlayLayout.y = coordinate.second
        }
    }

    /**
     * Runs on the first layout, before the delayed steps. Both indicators attach to the same
     * RecyclerView, each with its own PagerSnapHelper instance.
     */
    private fun setupIndicators() {
        binding.recyclerView.adapter = TutorialAdapter()
        binding.indicator.attachToRecyclerView(binding.recyclerView, PagerSnapHelper())
        binding.indicator2.attachToRecyclerView(binding.recyclerView, PagerSnapHelper())
        binding.touchArea.setOnTouchListener { view, event ->
            consumeTouch(view, event)
        }
        // image1 and image2 get the Thai image only when the settings language equals
        // Language.TH's value. Any other value, including an unset one, falls back to the default
        // image.
        if ((settings.language == Language.TH.value)) {
            binding.image1.setImageResource(TutorialImages.THAI_IMAGE)
            binding.image2.setImageResource(TutorialImages.THAI_IMAGE)
        } else {
            binding.image1.setImageResource(TutorialImages.DEFAULT_IMAGE)
            binding.image2.setImageResource(TutorialImages.DEFAULT_IMAGE)
        }
    }

    // Consumes every touch on the touch area.
    private fun consumeTouch(view: View, event: MotionEvent): Boolean {
        // Returning true claims the whole gesture, so views under the touch area receive none of
        // its events.
        return true
    }

    /**
     * Called last in the coroutine, after all targets exist. The setTargets order is the step
     * order, and each move between steps animates for 500 ms with a DecelerateInterpolator of
     * factor 2.
     */
    private fun setupSpotlight() {
        spotlight = Spotlight.Builder(this)
            .setTargets(
                target1,
                target2,
                target3,
                target4,
                target5,
                target6,
                target7,
                target8
            )
            .setShape(ShapeType.DEFAULT)
            .setDuration(500L)
            .setInterpolator(DecelerateInterpolator(2f))
            .setListener(object : SpotlightCallback {
                override fun onStarted() {
                    LeveledLog.log("sport light start")
                }

                // Called when the Spotlight ends, whether through next() past step 8 or through
                // finish() from a skip button. It launches setGiveUp(true) without waiting for it
                // and then closes the activity.
                override fun onEnded() {
                    Scopes.scope().launch(Contexts.context()) {
                        viewModel.setGiveUp(true)
                    }
                    finish()
                }
            })
            .build()

        // Listeners are attached only after spotlight is built, because every handler calls
        // spotlight.next() or spotlight.finish().
        nextButton1.setOnClickListener(::onNextButton1Click)
        nextButton2.setOnClickListener(::onNextButton2Click)
        nextButton3.setOnClickListener(::onNextButton3Click)
        nextButton4.setOnClickListener(::onNextButton4Click)
        nextButton5.setOnClickListener(::onNextButton5Click)
        nextButton6.setOnClickListener(::onNextButton6Click)
        nextButton7.setOnClickListener(::onNextButton7Click)
        nextButton8.setOnClickListener(::onNextButton8Click)
        maskStep1View.setOnClickListener(::onMaskStep1Click)
        maskStep2View.setOnClickListener(::onMaskStep2Click)
        maskStep3View.setOnClickListener(::onMaskStep3Click)
        maskStep4View.setOnClickListener(::onMaskStep4Click)
        maskStep5View.setOnClickListener(::onMaskStep5Click)
        maskStep6View.setOnClickListener(::onMaskStep6Click)
        maskStep7View.setOnClickListener(::onMaskStep7Click)
        maskStep8View.setOnClickListener(::onMaskStep8Click)
        skipButton1.setOnClickListener(::onSkipButton1Click)
        skipButton2.setOnClickListener(::onSkipButton2Click)
        skipButton3.setOnClickListener(::onSkipButton3Click)
        skipButton4.setOnClickListener(::onSkipButton4Click)
        skipButton5.setOnClickListener(::onSkipButton5Click)
        skipButton6.setOnClickListener(::onSkipButton6Click)
        skipButton7.setOnClickListener(::onSkipButton7Click)
        skipButton8.setOnClickListener(::onSkipButton8Click)
    }

    /**
     * Steps 1 to 7 only advance. The next button and the mask overlay of the same step behave the
     * same way.
     */
    private fun onNextButton1Click(view: View) {
        spotlight.next()
    }

    private fun onNextButton2Click(view: View) {
        spotlight.next()
    }

    private fun onNextButton3Click(view: View) {
        spotlight.next()
    }

    private fun onNextButton4Click(view: View) {
        spotlight.next()
    }

    private fun onNextButton5Click(view: View) {
        spotlight.next()
    }

    private fun onNextButton6Click(view: View) {
        spotlight.next()
    }

    private fun onNextButton7Click(view: View) {
        spotlight.next()
    }

    /**
     * The last step launches setGiveUp(true) before advancing. onEnded launches it as well, so
     * leaving through step 8 starts that call twice.
     */
    private fun onNextButton8Click(view: View) {
        Scopes.scope().launch(Contexts.context()) {
            viewModel.setGiveUp(true)
        }
        spotlight.next()
    }

    /**
     * A tap on the step's mask overlay counts the same as its next button.
     */
    private fun onMaskStep1Click(view: View) {
        spotlight.next()
    }

    private fun onMaskStep2Click(view: View) {
        spotlight.next()
    }

    private fun onMaskStep3Click(view: View) {
        spotlight.next()
    }

    private fun onMaskStep4Click(view: View) {
        spotlight.next()
    }

    private fun onMaskStep5Click(view: View) {
        spotlight.next()
    }

    private fun onMaskStep6Click(view: View) {
        spotlight.next()
    }

    private fun onMaskStep7Click(view: View) {
        spotlight.next()
    }

    /**
     * Mirrors onNextButton8Click, so tapping the final mask sets the flag the same way as the
     * final next button.
     */
    private fun onMaskStep8Click(view: View) {
        Scopes.scope().launch(Contexts.context()) {
            viewModel.setGiveUp(true)
        }
        spotlight.next()
    }

    /**
     * All eight skip handlers are identical. They call spotlight.finish() instead of next(),
     * ending the tutorial from whatever step is showing.
     */
    private fun onSkipButton1Click(view: View) {
        spotlight.finish()
    }

    private fun onSkipButton2Click(view: View) {
        spotlight.finish()
    }

    private fun onSkipButton3Click(view: View) {
        spotlight.finish()
    }

    private fun onSkipButton4Click(view: View) {
        spotlight.finish()
    }

    private fun onSkipButton5Click(view: View) {
        spotlight.finish()
    }

    private fun onSkipButton6Click(view: View) {
        spotlight.finish()
    }

    private fun onSkipButton7Click(view: View) {
        spotlight.finish()
    }

    private fun onSkipButton8Click(view: View) {
        spotlight.finish()
    }
}
