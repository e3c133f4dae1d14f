package norterio

/** The package-buying screens' names of their layouts' bindings (named after the layouts). */
typealias BuyNetGiftPackageConfirmDialogBinding = DialogPackageDetailNetgiftBinding
typealias BuyPackageFailedDialogBinding = DialogBuyPackageDetailFailedBinding
typealias FragmentRequestPackageDetailResultBinding = FragmentRequestPackageResultBinding
typealias DialogTermConditionBinding = DialogFragmentTermConditionBinding
typealias FragmentPackagePaymentMethodBinding = PaymentMethodFragmentBinding
