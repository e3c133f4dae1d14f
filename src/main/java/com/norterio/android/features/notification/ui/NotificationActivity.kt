/*
 * Notification screen host: it enables edge-to-edge drawing, applies the notification theme, then
 * sets the layout. The theme comes before setContentView so the inflated views pick it up.
 */
package com.norterio.android.features.notification.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import norterio.BaseActivity
import norterio.EdgeToEdgeHelper
import norterio.NotificationBindingIds
import norterio.R

class NotificationActivity : BaseActivity<ViewModel>() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    EdgeToEdgeHelper.enable(this)
    setTheme(R.style.NotificationTheme)
    setContentView(NotificationBindingIds.layout)
  }

  companion object
}
