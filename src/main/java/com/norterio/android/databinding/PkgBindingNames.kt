package com.norterio.android.databinding

/** The other packages page's name of its layout's binding. */
typealias FragmentOtherPackageBinding = norterio.FragmentOtherPackageV1Binding
