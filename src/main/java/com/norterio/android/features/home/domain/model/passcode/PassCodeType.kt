/*
 * Lists the passcode kinds: face recognition, fingerprint, or none.
 */
package com.norterio.android.features.home.domain.model.passcode

enum class PassCodeType {
    /**
     * Biometric
     */
    FACE_RECOG,
    FINGER_PRINT,
    NONE
}
