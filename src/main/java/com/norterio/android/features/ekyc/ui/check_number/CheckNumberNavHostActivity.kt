/*
 * Hosts the check-number screens by inflating the br_ekyc layout, then passes the activity to
 * ActivityInjector once the base class has run onCreate.
 */
package com.norterio.android.features.ekyc.ui.check_number

import android.os.Bundle
import com.norterio.android.R
import norterio.ActivityInjector
import norterio.BaseNavActivity

class CheckNumberNavHostActivity : BaseNavActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.br_ekyc)
        ActivityInjector.inject(this)
    }
}
