package norterio

/**
 * The My IDs cancel question shares the activity's [SharedEventViewModel]: its "yes" refuses the
 * consent (the activity answers the partner so), its "no" goes back.
 */
typealias MyIdsConfirmCancelDialogSharedEventViewModel = SharedEventViewModel
