package norterio

/** A row of the payment review of a package. */
sealed class PaymentSummaryItem

/** The package paid for. */
class PaymentSummaryTitleItem(val name: String) : PaymentSummaryItem()

/** The price and its VAT. */
class PaymentSummaryPriceItem(val priceTitle: String, val vatTitle: String, val price: Double?, val vat: Double?) : PaymentSummaryItem()

/** What is paid in all. */
class PaymentSummaryTotalItem(val title: String, val total: Double?) : PaymentSummaryItem()

/** The rows of the payment review: the package, its price with VAT, and the total. */
class PaymentSummaryAdapter :
    PkgRowAdapter<PaymentSummaryItem, ViewholderReviewPackagePaymentDescriptionBinding>(ViewholderReviewPackagePaymentDescriptionBinding::inflate) {
    override fun bind(binding: ViewholderReviewPackagePaymentDescriptionBinding, item: PaymentSummaryItem, position: Int) {
        when (item) {
            is PaymentSummaryTitleItem -> {
                binding.tvTitle.text = item.name
                binding.tvValue.text = ""
            }
            is PaymentSummaryPriceItem -> {
                binding.tvTitle.text = item.priceTitle + "\n" + item.vatTitle
                binding.tvValue.text = item.price.toNumberFormat() + "\n" + item.vat.toNumberFormat()
            }
            is PaymentSummaryTotalItem -> {
                binding.tvTitle.text = item.title
                binding.tvValue.text = item.total.toNumberFormat()
            }
        }
    }
}
