/*
 * Runs a liveness check as a queue of face events. settingFaceEvent fills faceEventList from the
 * typeCheck value and the isRepeat flag. Each detector callback advances the queue only when the
 * head event has its event_type. eventTick then lowers or removes the head and reports either the
 * new head or, once the queue empties, a success event to the listener. Separately,
 * faceCenterStatus, faceSizeStatus and onDetect set three flags that are combined into
 * onFaceReady. settingFaceEvent must run first, because every callback does nothing on an empty
 * queue.
 */
package th.co.bribeza.kyc_lib.humanity_check

import app.strings.NativeStringDecoder
import kotlin.math.ceil
import th.co.bribeza.kyc_lib.humanity_check.face_detect_camera.DetectingStatus
import th.co.bribeza.kyc_lib.humanity_check.interface_event.EyeBlinkCheck
import th.co.bribeza.kyc_lib.humanity_check.interface_event.FaceCenterCheck
import th.co.bribeza.kyc_lib.humanity_check.interface_event.FaceCheckStatus
import th.co.bribeza.kyc_lib.humanity_check.interface_event.FaceNodeCheck
import th.co.bribeza.kyc_lib.humanity_check.interface_event.FaceTurnLeft
import th.co.bribeza.kyc_lib.humanity_check.interface_event.FaceTurnRight
import th.co.bribeza.kyc_lib.humanity_check.interface_event.FaceUpdate
import th.co.bribeza.kyc_lib.humanity_check.interface_event.ISmileDetector
import th.co.bribeza.kyc_lib.humanity_check.interface_event.InsideFrameCheck

class HumanityFaceManager : ISmileDetector, FaceTurnRight, FaceTurnLeft, FaceCheckStatus, EyeBlinkCheck,
    FaceCenterCheck, InsideFrameCheck, FaceUpdate, FaceNodeCheck, DetectingStatus{
    /**
     * Pool that the second typeCheck branch draws from, one event per call; it is refilled and
     * shuffled only when empty, so four non-repeat draws cover all four types before any type
     * comes back.
     */
    private val faceEventListPrepare = mutableListOf<FaceEvent>()
    /**
     * Active queue; index 0 is the event being checked and the only one the detector callbacks
     * compare against.
     */
    private val faceEventList = mutableListOf<FaceEvent>()
    /**
     * Copy of the pair built by the first typeCheck branch; eventTick drops its head as each event
     * completes, so a repeat call restores only the unfinished events.
     */
    private val tempFaceEventList = mutableListOf<FaceEvent>()

    private var mOnEventListener: OnFaceEventListener? = null

    private var isFaceCenterStatus = false
    private var isFaceSizeStatus = false
    private var isDetectStatus = false

    /**
     * Event that repeat mode falls back to; starts as FaceEvent(3, 1), the same value the default
     * branch uses for its blink-only check.
     */
    private var lastEvent: FaceEvent = FaceEvent(3, 1)

    private fun eventTick(mFaceEvent: FaceEvent) {
        // An event needing several detections stays at the head with its count lowered, e.g.
        // event_time 2 becomes 1 and one more matching callback removes it.
        if (mFaceEvent.event_time > 1) {
            mFaceEvent.event_time--
            faceEventList[0] = mFaceEvent
        } else {
            if (tempFaceEventList.size > 0) tempFaceEventList.removeAt(0)
            faceEventList.removeAt(0)
        }
        if (faceEventList.size > 0) {
            mOnEventListener?.onFaceEventChecked(faceEventList[0])
        } else {//action finish
            // Queue empty: a fresh event marked not checking and successful tells the listener the
            // whole sequence passed; isTwoFace is set only when the last event had event_type 3.
            val mLastEvent = FaceEvent()
            mLastEvent.isChecking = false
            mLastEvent.isSuccess = true
            if (mFaceEvent.event_type == 3) {
                mLastEvent.isTwoFace = KYCConfig.isHaveFace2
            }
            mOnEventListener?.onFaceEventChecked(mLastEvent)
        }
    }

    private fun faceReadyStatus() {
        // Runs on every update of any of the three flags and reports the combined state each time,
        // even when it has not changed.
        if (isFaceCenterStatus && isFaceSizeStatus && isDetectStatus) {
            mOnEventListener?.onFaceReady(true)
        } else {
            mOnEventListener?.onFaceReady(false)
        }
    }

    private fun randomCount(): Int {
        return ceil(Math.random() * 1).toInt()
    }

    /**
     * event
     * EVENT_TURN_RIGHT = 0
     * EVENT_TURN_LEFT = 1
     * EVENT_SMILE = 2
     * EVENT_BLINK = 3
     * EVENT_FACE_CENTER = 4
     * EVENT_INSIDE_FRAME = 5
     * EVENT_NODE = 6

     *
     */
    private fun randomMainEventList() {
        faceEventListPrepare.clear()

        faceEventListPrepare.add(FaceEvent(3, 1))
        faceEventListPrepare.add(FaceEvent(2, 1))
        faceEventListPrepare.add(FaceEvent(1, 1))
        faceEventListPrepare.add(FaceEvent(0, 1))

        faceEventListPrepare.shuffle()
    }

    /**
     * Same four events in fixed order (index 0 is type 3, 1 is type 2, 2 is type 1, 3 is type 0);
     * settingFaceEvent depends on these positions.
     */
    private fun randomMainFixEventList() {
        faceEventListPrepare.clear()

        faceEventListPrepare.add(FaceEvent(3, 1))
        faceEventListPrepare.add(FaceEvent(2, 1))
        faceEventListPrepare.add(FaceEvent(1, 1))
        faceEventListPrepare.add(FaceEvent(0, 1))
    }

    /**
     * A blink only counts while the head event has type 3; blinks at any other time are ignored,
     * and the other callbacks follow the same rule for their own types.
     */
    override fun eyeBlink() {
        if (faceEventList.size > 0) {
            val mFaceEvent = faceEventList[0]
            if (mFaceEvent.event_type == 3) {
                eventTick(mFaceEvent)
            }
        }
    }

    override fun faceAdd() {

    }

    override fun faceCenter() {
        if (faceEventList.size > 0) {
            val mFaceEvent = faceEventList[0]
            if (mFaceEvent.event_type == 4) {
                eventTick(mFaceEvent)
            }
        }
    }

    override fun faceCenterStatus(status: Boolean) {
        isFaceCenterStatus = status
        faceReadyStatus()
    }

    override fun faceGone() {
        mOnEventListener?.onFaceMissing()
    }

    override fun faceInsideFrameStatus(isInsider: Boolean) {
        mOnEventListener?.onFaceInsideFrame(isInsider)
    }

    override fun faceNode() {
        if (faceEventList.size > 0) {
            val mFaceEvent = faceEventList[0]
            if (mFaceEvent.event_type == 6) {
                eventTick(mFaceEvent)
            }
        }
    }

    override fun faceNotActive() {
        mOnEventListener?.onFaceNotActive()
    }

    override fun faceSizeStatus(status: Boolean) {
        isFaceSizeStatus = status
        faceReadyStatus()
    }

    override fun faceStability(isStable: Boolean) {
        mOnEventListener?.onFaceStability(isStable)
    }

    /**
     * Null once the sequence has finished or before settingFaceEvent has filled the queue.
     */
    fun getCurrentFaceEvent(): FaceEvent? {
        return if (faceEventList.size > 0) faceEventList[0] else null
    }

    override fun onDetect(status: Boolean) {
        isDetectStatus = status
        faceReadyStatus()
    }

    override fun onDetect2Face() {
        mOnEventListener?.onDetect2Face()
    }

    override fun onFaceInsideFrame() {
        if (faceEventList.size > 0) {
            val mFaceEvent = faceEventList[0]
            if (mFaceEvent.event_type == 5) {
                eventTick(mFaceEvent)
            }
        }
    }

    fun removeOnEventListener() {
        mOnEventListener = null
    }

    fun setOnEventListener(listener: OnFaceEventListener?) {
        mOnEventListener = listener
    }

    /**
     * EVENT_NODE = 6
     * EVENT_INSIDE_FRAME = 5
     * EVENT_FACE_CENTER = 4
     * EVENT_BLINK = 3
     * EVENT_SMILE = 2
     * EVENT_TURN_LEFT = 1
     * EVENT_TURN_RIGHT = 0
     */
    //isRepeat - for check method //repeat or random
    fun settingFaceEvent(
        isRepeat: Boolean = false,
        typeCheck: String
    ) {
        faceEventList.clear()
        if (typeCheck == NativeStringDecoder.decode("H0R")) {
            // Repeat restores the unfinished part of the last pair, or lastEvent when the pair was
            // fully used.
            if (isRepeat) {
                if (tempFaceEventList.size != 0) {
                    faceEventList.addAll(tempFaceEventList)
                } else {
                    faceEventList.add(lastEvent)
                }
            } else {
                randomMainFixEventList()
                // The second event is always blink or smile: position 0 (blink) pairs with smile,
                // 1 (smile) pairs with blink, and 2 or 3 (a turn) pairs with a random one of the
                // two, e.g. position 3 and position2 1 gives turn right, then smile.
                val position = (0..3).random()
                faceEventList.add(faceEventListPrepare[position])
                when (position) {
                    0 -> {
                        faceEventList.add(faceEventListPrepare[1])
                    }
                    1 -> {
                        faceEventList.add(faceEventListPrepare[0])
                    }
                    else -> {
                        val position2 = (0..1).random()
                        faceEventList.add(faceEventListPrepare[position2])
                    }
                }
                // The second event becomes the repeat fallback once tempFaceEventList has been
                // emptied.
                lastEvent = faceEventList.get(faceEventList.size - 1)
                tempFaceEventList.clear()
                tempFaceEventList.addAll(faceEventList)
            }
            //random check evemt
        } else if (typeCheck == NativeStringDecoder.decode("H0Z")) {
            if (isRepeat) {
                //repeat event (active event)
                faceEventList.add(lastEvent)
            } else {
                // The pool is refilled only when exhausted, so later calls keep drawing from the
                // same shuffled order.
                if (faceEventListPrepare.size <= 0) {
                    randomMainEventList()
                }
                // The drawn event is removed from the pool and kept as lastEvent, so a repeat call
                // asks for the same single event again.
                lastEvent = faceEventListPrepare[0]
                faceEventList.add(faceEventListPrepare[0])
                faceEventListPrepare.removeAt(0)
            }
        } else {
            //default (blink only)
            faceEventList.add(FaceEvent(3, 1))
        }
    }

    override fun smiled() {
        if (faceEventList.size > 0) {
            val mFaceEvent = faceEventList[0]
            if (mFaceEvent.event_type == 2) {
                eventTick(mFaceEvent)
            }
        }
    }

    override fun turnLeft() {
        if (faceEventList.size > 0) {
            val mFaceEvent = faceEventList[0]
            if (mFaceEvent.event_type == 1) {
                eventTick(mFaceEvent)
            }
        }
    }

    override fun turnRight() {
        if (faceEventList.size > 0) {
            val mFaceEvent = faceEventList[0]
            if (mFaceEvent.event_type == 0) {
                eventTick(mFaceEvent)
            }
        }
    }
}
