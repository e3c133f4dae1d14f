/*
 * Wraps the Qualtrics SDK singleton for surveys. showIntercept writes each non-null argument into
 * the SDK's string properties, asks the SDK to evaluate an intercept, and displays it only when
 * targeting passes. startCountDown runs one CountDownTimer whose length comes from an explicit
 * delay, a Firebase Remote Config string, or a default. startSurvey chains that countdown into an
 * intercept check gated by the shared displayed flag, which clearSession resets. The overloads and
 * companion helpers only rename and route arguments into showIntercept or startCountDown, and the
 * lifecycle callbacks cancel the timer on stop and destroy.
 */
package com.norterio.common.core.util

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import com.norterio.common.core.domain.analytic.model.QualtricsPropertiesData
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

class QualtricsManager(private val timberTag: String = "QualtricsManager") : DefaultLifecycleObserver {
    /**
     * Holds the latest timer; startCountDown cancels it before assigning a new one, so one call
     * replaces another's countdown.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set to true only through updateDisplayed in startSurvey's callback, and set back to false
     * only by clearSession.
     */
    private var displayed = false

    /**
     * Returns true only when the receiver differs from displayed, and then stores it. With
     * displayed false, true.updateDisplayed() stores true and returns true, and a second call
     * returns false. false.updateDisplayed() returns false in every case, either by storing false
     * or by finding no change.
     */
    fun Boolean.updateDisplayed(): Boolean =
        if (this != displayed) {
            displayed = this
            this
        } else {
            false
        }

    /**
     * Null arguments are skipped rather than cleared, so a value written for that key by an
     * earlier call is not reset here.
     */
    fun showIntercept(
        context: Context,
        interceptId: String,
        language: String? = null,
        nType: String? = null,
        private2: String? = null,
        segment: String? = null,
        event: String? = null,
        screenName: String? = null,
        topUpStatus:String?=null,
    ) {
        // An exception thrown inside this block is printed and not rethrown; if a property write
        // throws, the evaluation below is skipped.
        try {
            Log.d(timberTag, "OK :---------- Qualtrics ------------")
            if (language != null) {
                Qualtrics.instance().properties.setString(
                    QualtricsPropertiesData.LANGUAGE.value,
                    language
                )
                Log.d(timberTag, 
                    "OK : Qualtrics setString ${QualtricsPropertiesData.LANGUAGE.value} : $language"
                )
            }
            if (nType != null) {
                Qualtrics.instance().properties.setString(
                    QualtricsPropertiesData.N_TYPE.value,
                    nType
                )
                Log.d(timberTag, "OK : Qualtrics setString ${QualtricsPropertiesData.N_TYPE.value} : $nType")
            }
            if (private2 != null) {
                Qualtrics.instance().properties.setString(
                    QualtricsPropertiesData.PRIVATE_2.value,
                    private2
                )
                Log.d(timberTag, 
                    "OK : Qualtrics setString ${QualtricsPropertiesData.PRIVATE_2.value} : $private2"
                )
            }
            if (segment != null) {
                Qualtrics.instance().properties.setString(
                    QualtricsPropertiesData.SEGMENT.value,
                    segment
                )
                Log.d(timberTag, "OK : Qualtrics setString ${QualtricsPropertiesData.SEGMENT.value} : $segment")
            }
            if (event != null) {
                Qualtrics.instance().properties.setString(
                    QualtricsPropertiesData.EVENT.value,
                    event
                )
                Log.d(timberTag, "OK : Qualtrics setString ${QualtricsPropertiesData.EVENT.value} : $event")
            }
            if (screenName != null) {
                Qualtrics.instance().properties.setString(
                    QualtricsPropertiesData.SCREEN_NAME.value,
                    screenName
                )
                Log.d(timberTag, 
                    "OK : Qualtrics setString ${QualtricsPropertiesData.SCREEN_NAME.value} : $screenName"
                )
            }
            if(topUpStatus != null) {
                Qualtrics.instance().properties.setString(
                    QualtricsPropertiesData.TOP_UP_STATUS.value,
                    topUpStatus
                )
                Log.d(timberTag, "OK : Qualtrics setString ${QualtricsPropertiesData.TOP_UP_STATUS.value} : $topUpStatus")
            }
            Log.d(timberTag, "OK :---------- Qualtrics ------------")
            // The result goes to evaluateAndDisplay with the same context, which is then used to
            // show the intercept.
            Qualtrics.instance().evaluateIntercept(interceptId) {
                evaluateAndDisplay(context, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the intercept named by the result itself, not the ID the caller passed, and only when
     * passed() is true.
     */
    private fun evaluateAndDisplay(
        context: Context,
        result: TargetingResult,
    ) {
        Log.d(timberTag,
            "OK : evaluateProject ${result.interceptID}: ${result.passed()}")
        if (result.passed()) {
            Qualtrics.instance().displayIntercept(
                context,
                result.interceptID,
            )
        } else {
            Log.i(timberTag, "OK : !! Skip display qualtrics !!")
        }
        Log.d(timberTag, "OK :---------------------------------")
    }

    /**
     * An explicit delay wins. Otherwise the value stored under cdTimeKey is used, or defaultCdt
     * when it is blank. Units are seconds.
     */
    fun startCountDown(
        cdTimeKey: String = "",
        defaultCdt: Long = 0,
        delay: Long? = null,
        onTimerTick: (Long) -> Unit = {
        },
        onTimerFinish: () -> Unit = {
        },
    ) {
        // Only read when no explicit delay is given; cdTimeKey's default is used unchanged as the
        // lookup key.
        val firebaseRemoteConfig = Firebase.remoteConfig
        val delay =
            delay ?: firebaseRemoteConfig.getString(cdTimeKey).let {
                // A blank setting falls back to defaultCdt. A non-numeric value makes toLong throw
                // NumberFormatException, which nothing here catches.
                if (it.isBlank()) {
                    defaultCdt
                } else {
                    it.toLong()
                }
            }
        // Cancels any running countdown before both branches, so a zero delay also stops an
        // earlier timer.
        stopTimer()
        Log.d(timberTag, "OK :cdTime = $delay")

        // A zero delay calls onTimerFinish right away, without a timer and without any tick. Every
        // other value, negative ones included, takes the timer branch.
        if (delay == 0L) {
            onTimerFinish()
        } else {
            // Runs for delay + 1 seconds and ticks each second. With delay 8 it runs 9000 ms.
            countDownTimer = object : CountDownTimer((delay + 1L) * 1000, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Subtracting 1 ms makes the counts run from delay down to 0. With delay 8,
                    // 9000 ms left gives (9000 − 1) / 1000 = 8, and 1000 ms left gives 0.
                    val remaining = (millisUntilFinished - 1L) / 1000L
                    Log.i(timberTag, "CountDownIn: $remaining")
                    onTimerTick(remaining)
                }

                override fun onFinish() {
                    onTimerFinish()
                }
            }.start()
        }
    }

    /** Forgets the survey shown in this session, so the next check may show one again. */
    fun clearSession() {
        displayed = false
        stopTimer()
    }

    /** Tells the survey service of an event on a screen: its properties, then the intercept check. */
    fun trackEvent(
        context: Context,
        interceptId: String,
        language: String?,
        nType: String?,
        private2: String?,
        data: Map<String, String>,
        event: String?,
        screenName: String?,
    ) = showIntercept(context, interceptId, language, nType, private2, data["segment"], event, screenName)

    /**
     * Counts down the survey's delay for [planId]; at its end [onTimerEnded] gets the time, and if
     * the intercept [point] passes its targeting, [onPromoterCode] runs. A countdown that ended
     * before ([lastCheckedTimestamp]) is not started again.
     */
    fun startSurvey(
        planId: String,
        point: String,
        lastCheckedTimestamp: Long?,
        onTimerEnded: (Long) -> Unit,
        onPromoterCode: () -> Unit,
    ) {
        // Any non-null timestamp returns at once, so a caller passes null to start the countdown.
        if (lastCheckedTimestamp != null) return
        Log.d(timberTag, "OK : survey $planId")
        // The delay is fixed at TrackingDelay.OVERALL_APP, 8 seconds; planId is only logged.
        // onTimerEnded gets the wall-clock time before evaluation. onPromoterCode runs only when
        // the result passes and displayed was false, so later passing results are ignored until
        // clearSession.
        startCountDown(delay = TrackingDelay.OVERALL_APP.value, onTimerFinish = {
            onTimerEnded(System.currentTimeMillis())
            Qualtrics.instance().evaluateIntercept(point) { if (it.passed() && true.updateDisplayed()) onPromoterCode() }
        })
    }

    /**
     * Cancelling leaves the reference in place. When no timer was ever started, the null check
     * skips the cancel.
     */
    fun stopTimer() {
        countDownTimer?.cancel()
        Log.d(timberTag, "Stop Timer")
    }

    /**
     * When this observer is registered with a lifecycle, a stop cancels the countdown, so
     * onTimerFinish does not fire while the owner is stopped.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stopTimer()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stopTimer()
    }

    /** A screen's survey [surveyId] for its event: the event's properties, then the intercept check (see [showIntercept]). */
    fun showSurvey(
        activity: Activity,
        surveyId: String,
        language: String?,
        networkType: String?,
        action: String? = null,
        subCategory: String? = null,
        surveyFlag: String? = null,
        caseType: String? = null,
        devicePhone: String? = null,
        surveyName: String? = null,
    ) = showIntercept(
        activity, surveyId, language, networkType, private2 = devicePhone, segment = surveyFlag,
        event = action ?: caseType, screenName = subCategory ?: surveyName
    )

    /** Counts the survey's delay down (the remote setting [cdtKey], else [triggerId] seconds), then runs [onShow]. */
    fun showSurvey(cdtKey: String, triggerId: Long, onShow: () -> Unit) =
        startCountDown(cdTimeKey = cdtKey, defaultCdt = triggerId, onTimerFinish = onShow)

    /** The intercept [surveyName] on [pageName], with the user's network, service type and tracking id. */
    fun showIntercept(
        activity: Activity,
        surveyName: String,
        language: String?,
        module: String?,
        serviceType: String?,
        trackId: String?,
        pageName: String?,
    ) = showIntercept(activity, surveyName, language, module, private2 = trackId, segment = serviceType, screenName = pageName)

    /** Runs [onPassed] when the intercept [interceptId] passes its targeting. */
    fun evaluateIntercept(interceptId: String, onPassed: () -> Unit) =
        Qualtrics.instance().evaluateIntercept(interceptId) { if (it.passed()) onPassed() }

    /**
     * These helpers hold no state of their own; they forward to the given manager, so its timer
     * and flag are the ones affected.
     */
    companion object {
        /** [manager]'s intercept [surveyId] on [pageName], with the user's feedback and device. */
        fun displaySurvey(
            manager: QualtricsManager,
            activity: Activity,
            surveyId: String,
            language: String?,
            networkType: String?,
            feedback: String?,
            deviceInfo: String?,
            pageName: String?,
        ) = manager.showIntercept(
            activity, surveyId, language, networkType, private2 = deviceInfo, event = feedback, screenName = pageName
        )

        /** Runs [callback] once [manager] has counted [delay] seconds down. */
        fun evaluateSurvey(manager: QualtricsManager, delay: Long, callback: () -> Unit) =
            manager.startCountDown(delay = delay, onTimerFinish = callback)
    }

    enum class Category(val value: String) {
        OVERALL_APP("SI_PLACEHOLDER_2");
    }

    enum class SubCategory(val value: String) {
        PAYMENT("Payment"), TOP_UP("Topup");
    }

    enum class InterceptId(val value: String) {
        FBB_THANKS("SI_PLACEHOLDER_1");
    }

    enum class SurveyName(val value: String) {
        FBB_THANKS("fbb_thanks");
    }

    enum class Survey(val value: String) {
        OVERALL_APP("SI_PLACEHOLDER_2");
    }

    enum class Action(val value: String) {
        VIEW("view");
    }

    enum class Screen(val value: String) {
        USAGE_HOME("usage_home");
    }

    enum class InterceptScreen(val value: String) {
        USAGE_HOME("CDT_USAGE_HOME");
    }

    enum class InterceptSurvey(val value: String) {
        OVERALL_APP("SI_PLACEHOLDER_2");
    }

    enum class DialogAction(val value: String) {
        CANCEL("cancel"), DONE("done"), QUIT("quit"), VIEW("view");
    }

    enum class CdtKey(val value: String) {
        FBB_TRACKING("CDT_FBB_TRACKING"), USAGE_HOME("CDT_USAGE_HOME");
    }

    /**
     * Values are seconds, as passed to startCountDown's delay. FBB_THANKS at 0 would finish at
     * once with no ticks.
     */
    enum class TrackingDelay(val value: Long) {
        FBB_THANKS(0), FBB_TRACKING(3), OVERALL_APP(8);
    }

    /**
     * FBB_THANKS and FBB_TRACKING hold the same value, so a lookup by value cannot tell them
     * apart.
     */
    enum class SurveyId(val value: String) {
        FBB_THANKS("SI_PLACEHOLDER_1"),
        FBB_TRACKING("SI_PLACEHOLDER_1"),
        OVERALL_APP("SI_PLACEHOLDER_2");
    }

    enum class PageName(val value: String) {
        PACKAGE_HOME("package_home"),
        CHANGE_MAIN_PACKAGE_CONFIRMATION("change_main_package_confirmation"),
        GAMIFICATION("gamification"),
        MY_PACKAGE("my_package"),
        CHANGE_MAIN_PACKAGE_RESULT("change_main_package_result"),
        PAYMENT("Payment"),
        TOP_UP("Topup"), USAGE_HOME("usage_home"),
        BILL_HISTORY("bill_history"), USAGE_SUMMARY("usage_summary"),
        PRIVILEGE_HOME("privilege_home"), FBB_THANKS("fbb_thanks"), FBB_CLOSING("fbb_closing");
    }
}
