/*
 * A one-argument callback that ignores its input and starts face recognition in the view model
 * with the fragment's activity.
 */
package com.norterio.android.features.ndid.ui.face_recog.prepare

import norterio.NdidFaceRecogViewModel

class ActivityCallback(
    private val viewModel: NdidFaceRecogViewModel,
    private val fragment: NdidFaceRecogFragment,
) : (Any?) -> Unit {

    // MARK: - Functions
    // MARK: Public
    override fun invoke(input: Any?) {
        viewModel.start(fragment.activity)
    }
}
