package norterio

import dagger.Module

/** The start part's screens and view models. */
@Module
object StartModule
