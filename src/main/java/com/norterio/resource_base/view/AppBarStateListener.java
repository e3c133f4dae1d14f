package com.norterio.resource_base.view;

/** The same app bar states as AppBarStateChangeListener, under the name some screens use. */
public abstract class AppBarStateListener extends AppBarStateChangeListener {
}
