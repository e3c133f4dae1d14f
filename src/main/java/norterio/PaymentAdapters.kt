package norterio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.payment.ui.bill_detail.BillDataType
import com.norterio.android.features.payment.ui.post_to_pre.PostToPreTopupData
import com.norterio.android.features.payment.ui.review_payment.ReviewPaymentDataType
import com.norterio.android.features.payment.ui.topup.enter_number.favourite_number.FavouriteNumberDataType
import com.norterio.android.features.payment.ui.topup.enter_number.my_number.MyNumberDataType
import com.norterio.android.features.payment.ui.topup.select_amount.amount.AmountDataType
import com.norterio.common.core.domain.payment.model.CreditCard
import com.norterio.common.core.domain.payment.model.FavouriteNumber
import com.norterio.common.core.domain.payment.model.PaymentMethodKey

/** A row of a payment list: the binding of its layout. */
class PaymentHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

/** Base of the payment lists: each row's view type is its layout. */
abstract class PaymentListAdapter<T> : RecyclerView.Adapter<PaymentHolder>() {
    protected var rows: List<T> = emptyList()

    abstract fun layoutOf(row: T): Int

    abstract fun bind(binding: ViewDataBinding, row: T, position: Int)

    override fun getItemViewType(position: Int) = layoutOf(rows[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PaymentHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: PaymentHolder, position: Int) = bind(holder.binding, rows[position], position)

    override fun getItemCount() = rows.size
}

/**
 * My bills: each number's bill (the main number first) with its amount to pay, chosen or not, its
 * amount and advance-payment buttons; its invoices show below it when expanded.
 */
class MyBillAdapter(
    items: List<MyBillItem>,
    private val onCollapse: () -> Unit,
    private val onSelect: (Int) -> Unit,
    private val onMoreNumber: () -> Unit,
    private val onEditAmount: (Int, Double, Double, Double) -> Unit,
    private val onEditAdvance: (Int, Double, String, Double) -> Unit,
    private val onRemove: (Int) -> Unit,
    private val onSendSelection: (Int) -> Unit
) : PaymentListAdapter<Pair<BillDataType, Int>>() {
    private var bills: List<MyBillItem> = items
    private val expanded = HashSet<Int>()

    init {
        setItems(items)
    }

    fun setItems(items: List<MyBillItem>) {
        bills = items
        rows = items.flatMapIndexed { index, bill ->
            val number = bill.billingAccountNumber.orEmpty()
            val summary = if (index == 0) {
                BillDataType.MasterNumberSummary(bill.isSelected, number, bill.outstandingBalance, bill.total, false, R.drawable.pay_ic_number)
            } else {
                BillDataType.MemberNumberSummary(number, bill.outstandingBalance, bill.total, false, R.drawable.pay_ic_number)
            }
            val invoices = bill.dueDate.orEmpty().map {
                BillDataType.BillDetail(bill.isSelected, it.billCycle, it.paymentDueDate, NumberFormatter.format(it.outstandingBalance), false, false, 0)
            }
            val more = bill.advanceChargeNo.orEmpty().count { it != number }
            listOf<BillDataType>(summary) +
                (if (index in expanded) invoices + BillDataType.CollapseButton(bill.isSelected) else listOf(BillDataType.ExpandButton(bill.isSelected))) +
                (if (more > 0) listOf(BillDataType.MoreNumber(bill.isSelected, more)) else emptyList())
        }.let { all -> all.map { it to 0 } }.let { pairs -> withIndexes(pairs.map { it.first }) }
    }

    private fun withIndexes(list: List<BillDataType>): List<Pair<BillDataType, Int>> {
        var index = -1
        return list.map {
            if (it is BillDataType.MasterNumberSummary || it is BillDataType.MemberNumberSummary) index++
            it to index
        }
    }

    override fun layoutOf(row: Pair<BillDataType, Int>) = when (row.first) {
        is BillDataType.MasterNumberSummary -> PaymentLayout.viewholder_bill_master
        is BillDataType.MemberNumberSummary -> PaymentLayout.viewholder_bill_member
        is BillDataType.BillDetail -> PaymentLayout.viewholder_bill_detail_content
        is BillDataType.CollapseButton -> PaymentLayout.viewholder_bill_detail_collapse
        is BillDataType.MoreNumber -> PaymentLayout.viewholder_bill_detail_more_number
        else -> PaymentLayout.viewholder_bill_detail_expand
    }

    override fun bind(binding: ViewDataBinding, row: Pair<BillDataType, Int>, position: Int) {
        val index = row.second
        val bill = bills[index]
        when (binding) {
            is ViewholderBillMasterBinding -> bindBill(index, bill, binding.billNumber, binding.billName, binding.billAmount, binding.billCheck,
                binding.billEditButton, binding.billAdvanceButton, binding.billRemoveButton, binding.root)
            is ViewholderBillMemberBinding -> bindBill(index, bill, binding.billNumber, binding.billName, binding.billAmount, binding.billCheck,
                binding.billEditButton, binding.billAdvanceButton, binding.billRemoveButton, binding.root)
            is ViewholderBillDetailContentBinding -> (row.first as BillDataType.BillDetail).let {
                binding.detailCycle.text = it.billCycle
                binding.detailDueDate.text = it.dueDate
                binding.detailBalance.text = it.balance
            }
            is ViewholderBillDetailExpandBinding -> binding.expandButton.onClick {
                expanded += index
                setItems(bills)
                notifyDataSetChanged()
            }
            is ViewholderBillDetailCollapseBinding -> binding.collapseButton.onClick {
                expanded -= index
                setItems(bills)
                notifyDataSetChanged()
                onCollapse()
            }
            else -> binding.root.onClick(onMoreNumber)
        }
    }

    private fun bindBill(
        index: Int, bill: MyBillItem, number: android.widget.TextView, name: android.widget.TextView, amount: android.widget.TextView,
        check: android.widget.CheckBox, edit: View, advance: View, remove: View, root: View
    ) {
        number.text = formatPhoneNumber(bill.billingAccountNumber)
        name.text = bill.inquiryId
        amount.text = NumberFormatter.format(bill.total)
        check.setOnCheckedChangeListener(null)
        check.isChecked = bill.isSelected
        check.setOnCheckedChangeListener { _, _ -> onSelect(index) }
        edit.onClick { onEditAmount(index, bill.minPayAmount, bill.advanceAmount ?: 0.0, bill.outstandingBalance) }
        advance.onClick { onEditAdvance(index, bill.amount ?: 0.0, bill.billingAccountNumber.orEmpty(), bill.advanceAmount ?: 0.0) }
        remove.onClick { onRemove(index) }
        root.setOnLongClickListener {
            onSendSelection(index)
            true
        }
    }
}

/** Another number's bill (see [MyBillAdapter]). */
class PayBillBillAdapter(
    items: List<PayBillItem>,
    private val onCollapse: () -> Unit,
    private val onSelect: (Int) -> Unit,
    private val onMoreNumber: () -> Unit,
    private val onEditAmount: (Int, Double, Double, Double) -> Unit,
    private val onEditAdvance: (Int, Double, String, Double) -> Unit
) : PaymentListAdapter<PayBillItem>() {
    init {
        rows = items
    }

    fun submitList(items: List<PayBillItem>) {
        rows = items
    }

    override fun layoutOf(row: PayBillItem) = PaymentLayout.viewholder_other_bill

    override fun bind(binding: ViewDataBinding, row: PayBillItem, position: Int) {
        val b = binding as ViewholderOtherBillBinding
        b.billNumber.text = formatPhoneNumber(row.accountNumber)
        b.billName.text = row.advancePay
        b.billAmount.text = NumberFormatter.format(row.total)
        b.billCheck.setOnCheckedChangeListener(null)
        b.billCheck.isChecked = row.isSelected()
        b.billCheck.setOnCheckedChangeListener { _, _ -> onSelect(position) }
        b.billEditButton.onClick { onEditAmount(position, row.minPayAmount, row.totalOutstandingAmount ?: 0.0, row.outstandingBalance) }
        b.billAdvanceButton.onClick { onEditAdvance(position, row.instalmentAmount ?: 0.0, row.accountNumber.orEmpty(), row.totalOutstandingAmount ?: 0.0) }
        b.billRemoveButton.visibility = View.GONE
        b.root.setOnLongClickListener {
            if (!row.serviceFee.isNullOrEmpty()) onMoreNumber() else onCollapse()
            true
        }
    }
}

/** The review of a payment: each number paid, its invoices, advance payments and the total. */
class ReviewPaymentAdapter(private val onMove: (Int, Int) -> Unit) : PaymentListAdapter<ReviewPaymentDataType>() {
    fun setItems(items: List<ReviewPaymentDataType>) {
        rows = items
        notifyDataSetChanged()
    }

    override fun layoutOf(row: ReviewPaymentDataType) = when (row) {
        is ReviewPaymentDataType.Header -> PaymentLayout.viewholder_review_payment_header
        is ReviewPaymentDataType.Number -> PaymentLayout.viewholder_review_payment_number
        is ReviewPaymentDataType.DetailContent -> PaymentLayout.viewholder_review_payment_detail_content
        is ReviewPaymentDataType.Section -> PaymentLayout.viewholder_review_payment_section
        is ReviewPaymentDataType.MoreNumber -> PaymentLayout.viewholder_review_payment_more_number
        is ReviewPaymentDataType.AdvancePay -> PaymentLayout.viewholder_review_payment_advance_pay
        is ReviewPaymentDataType.Total -> PaymentLayout.viewholder_review_payment_total
        else -> PaymentLayout.viewholder_review_payment_detail_divider
    }

    override fun bind(binding: ViewDataBinding, row: ReviewPaymentDataType, position: Int) {
        val context = binding.root.context
        val (title, value) = when (row) {
            is ReviewPaymentDataType.Header -> row.name to formatPhoneNumber(row.number)
            is ReviewPaymentDataType.Number -> null to formatPhoneNumber(row.number)
            is ReviewPaymentDataType.DetailContent -> row.billCycle to NumberFormatter.format(row.balance)
            is ReviewPaymentDataType.Section -> context.getString(row.titleRes) to null
            is ReviewPaymentDataType.MoreNumber -> context.getString(R.string.pay_more_numbers, row.moreNumber) to null
            is ReviewPaymentDataType.AdvancePay -> context.getString(R.string.pay_advance_pay) to NumberFormatter.format(row.amount)
            is ReviewPaymentDataType.Total -> context.getString(R.string.pay_total) to NumberFormatter.format(row.amount)
            else -> return
        }
        val titleView = binding.root.findViewById<android.widget.TextView>(R.id.pay_review_title)
        val valueView = binding.root.findViewById<android.widget.TextView>(R.id.pay_review_value)
        titleView.text = title
        valueView.text = value
        if (row is ReviewPaymentDataType.MoreNumber) binding.root.onClick { onMove(position, row.billIndex) }
    }
}

/**
 * The ways to pay. A click chooses the item; it is told with the item, its section, place and saved
 * card, or with the item alone.
 */
class PaymentMethodAdapter(
    private val onChosen: (PaymentMethodItem?, PaymentMethodKey.Section?, Int?, CreditCard?) -> Unit
) : PaymentListAdapter<PaymentMethodItem>() {

    constructor(onItemClick: (PaymentMethodItem) -> Unit) : this({ item, _, _, _ -> item?.let(onItemClick) })

    val items: List<PaymentMethodItem> get() = rows

    fun items(): List<PaymentMethodItem> = rows

    fun setItems(list: List<PaymentMethodItem>) {
        rows = list
        notifyDataSetChanged()
    }

    override fun layoutOf(row: PaymentMethodItem) = PaymentLayout.viewholder_payment_method_item

    override fun bind(binding: ViewDataBinding, row: PaymentMethodItem, position: Int) {
        val b = binding as ViewholderPaymentMethodItemBinding
        if (row.iconResId != 0) b.methodIcon.setImageResource(row.iconResId)
        b.methodName.text = row.name
        b.methodNumber.text = row.number?.let { "**** " + it.takeLast(4) }
        b.methodNumber.visibility = if (row.number == null) View.GONE else View.VISIBLE
        b.methodRadio.isChecked = row.isChecked
        val choose = { onChosen(row, row.section, row.position, row.creditCard) }
        b.root.onClick(choose)
        b.methodRadio.onClick(choose)
    }
}

/** The banks; a click chooses one ([setOnItemClick] is told too). */
class BankNameAdapter(private val onSelect: (BankItem) -> Unit) : PaymentListAdapter<BankItem>() {
    private var onItemClick: ((BankItem) -> Unit)? = null

    val items: List<BankItem> get() = rows

    fun submitList(list: List<BankItem>) {
        rows = list
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (BankItem) -> Unit) {
        onItemClick = listener
    }

    override fun layoutOf(row: BankItem) = PaymentLayout.viewholder_list_bankname_item

    override fun bind(binding: ViewDataBinding, row: BankItem, position: Int) {
        val b = binding as ViewholderListBanknameItemBinding
        b.bankName.text = row.name
        b.bankRemark.text = row.remark
        b.bankRadio.isChecked = row.isSelected
        b.root.isEnabled = !row.isDisable
        b.bankRadio.isEnabled = !row.isDisable
        val choose: () -> Unit = {
            onSelect(row)
            onItemClick?.invoke(row)
        }
        b.root.onClick(choose)
        b.bankRadio.onClick(choose)
    }
}

/** The favourite numbers: a heading with the edit button, then each favourite (a click chooses it). */
class FavouriteNumberAdapter(
    private val onFavouriteSelected: (FavouriteNumberDataType.Item, Boolean) -> Unit,
    private val onFavouriteEditClick: () -> Unit
) : PaymentListAdapter<FavouriteNumberDataType>() {
    var items: List<FavouriteNumberDataType>
        get() = rows
        set(value) {
            rows = value
        }

    fun submit(list: List<FavouriteNumberDataType>) {
        rows = list
    }

    override fun layoutOf(row: FavouriteNumberDataType) =
        if (row is FavouriteNumberDataType.Item) PaymentLayout.viewholder_topup_number_favourite_number_item
        else PaymentLayout.viewholder_topup_number_favourite_number_section

    override fun bind(binding: ViewDataBinding, row: FavouriteNumberDataType, position: Int) {
        when (binding) {
            is ViewholderTopupNumberFavouriteNumberSectionBinding -> {
                binding.sectionTitle.setText(R.string.pay_favourites)
                binding.editButton.onClick(onFavouriteEditClick)
            }
            is ViewholderTopupNumberFavouriteNumberItemBinding -> {
                val item = row as FavouriteNumberDataType.Item
                binding.favouriteName.text = item.name
                binding.favouriteNumber.text = formatPhoneNumber(item.number)
                binding.favouriteCheck.isChecked = item.isSelected
                binding.root.onClick { onFavouriteSelected(item, !item.isSelected) }
                binding.favouriteCheck.onClick { onFavouriteSelected(item, !item.isSelected) }
            }
        }
    }
}

/** The user's own numbers: a heading, then each number (a click chooses it), or a note that there are none. */
class MyNumberAdapter(private val onSelect: (MyNumberDataType.Item, Boolean) -> Unit) : PaymentListAdapter<MyNumberDataType>() {
    var items: List<MyNumberDataType>
        get() = rows
        set(value) {
            rows = value
        }

    fun submit(list: List<MyNumberDataType>) {
        rows = list
    }

    override fun layoutOf(row: MyNumberDataType) = when (row) {
        is MyNumberDataType.Item -> PaymentLayout.viewholder_topup_number_my_number_item
        MyNumberDataType.Empty -> PaymentLayout.viewholder_topup_number_my_number_empty
        else -> PaymentLayout.viewholder_topup_number_my_number_section
    }

    override fun bind(binding: ViewDataBinding, row: MyNumberDataType, position: Int) {
        when (binding) {
            is ViewholderTopupNumberMyNumberSectionBinding -> binding.sectionTitle.setText(R.string.pay_my_numbers)
            is ViewholderTopupNumberMyNumberItemBinding -> {
                val item = row as MyNumberDataType.Item
                binding.myNumber.text = formatPhoneNumber(item.number)
                binding.myNumberCheck.isChecked = item.isSelected
                binding.root.onClick { onSelect(item, !item.isSelected) }
                binding.myNumberCheck.onClick { onSelect(item, !item.isSelected) }
            }
        }
    }
}

/** The favourites in their editor; a click opens the favourite's removal question. */
class EditFavoriteAdapter(private val onClick: (FavouriteNumber) -> Unit) : PaymentListAdapter<FavouriteNumber>() {
    fun setItems(list: List<FavouriteNumber>) {
        rows = list
    }

    fun refresh() = notifyDataSetChanged()

    override fun layoutOf(row: FavouriteNumber) = PaymentLayout.viewholder_topup_edit_favorite_number

    override fun bind(binding: ViewDataBinding, row: FavouriteNumber, position: Int) {
        val b = binding as ViewholderTopupEditFavoriteNumberBinding
        b.favouriteName.text = row.name
        b.favouriteNumber.text = formatPhoneNumber(row.number)
        b.root.onClick { onClick(row) }
    }
}

/** The view type of the "more amounts" row, which spans the whole grid row. */
const val AMOUNT_MORE_OPTION = 4

/** Top-up amounts, in a grid: normal and campaign (special) amounts, chosen or not, and the "more" row. */
abstract class AmountListAdapter : RecyclerView.Adapter<PaymentHolder>() {
    protected var amounts: List<AmountDataType> = emptyList()

    abstract fun onClick(amount: AmountDataType)

    override fun getItemViewType(position: Int) = when (amounts[position]) {
        is AmountDataType.Normal -> 0
        is AmountDataType.NormalSelected -> 1
        is AmountDataType.Special -> 2
        is AmountDataType.SpecialSelected -> 3
        AmountDataType.MoreOption -> AMOUNT_MORE_OPTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHolder {
        val layout = when (viewType) {
            0 -> PaymentLayout.viewholder_amount_normal
            1 -> PaymentLayout.viewholder_amount_normal_selected
            2 -> PaymentLayout.viewholder_amount_special
            3 -> PaymentLayout.viewholder_amount_special_selected
            else -> PaymentLayout.viewholder_more_option
        }
        return PaymentHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))
    }

    override fun onBindViewHolder(holder: PaymentHolder, position: Int) {
        val amount = amounts[position]
        holder.binding.root.findViewById<android.widget.TextView>(R.id.pay_amount_text)?.text = amount.price
        holder.binding.root.findViewById<android.widget.TextView>(R.id.pay_amount_message)?.text = TextFormatter().format(amount.message)
        holder.binding.root.onClick { onClick(amount) }
    }

    override fun getItemCount() = amounts.size
}

/** The top-up amounts: a normal, a campaign or a chosen amount, and the "more" row, each told apart. */
class SelectAmountAdapter(
    private val onNormal: (AmountDataType) -> Unit,
    private val onSpecial: (AmountDataType) -> Unit,
    private val onSelected: (AmountDataType) -> Unit,
    private val onMore: () -> Unit
) : AmountListAdapter() {
    fun submitAmounts(list: List<AmountDataType>) {
        amounts = list
        notifyDataSetChanged()
    }

    override fun onClick(amount: AmountDataType) = when (amount) {
        is AmountDataType.Normal -> onNormal(amount)
        is AmountDataType.Special -> onSpecial(amount)
        AmountDataType.MoreOption -> onMore()
        else -> onSelected(amount)
    }
}

/** The post-to-pre amounts; each kind of amount has its own action. */
class AmountAdapter(
    private val selectMobile: (AmountDataType) -> Unit,
    private val selectMail: (AmountDataType) -> Unit,
    private val selectFee: (AmountDataType) -> Unit,
    private val selectFreeText: (AmountDataType) -> Unit
) : AmountListAdapter() {
    fun submitList(list: List<AmountDataType>) {
        amounts = list
        notifyDataSetChanged()
    }

    override fun onClick(amount: AmountDataType) = when (amount) {
        is AmountDataType.Normal, is AmountDataType.NormalSelected -> selectMobile(amount)
        is AmountDataType.Special -> selectMail(amount)
        is AmountDataType.SpecialSelected -> selectFee(amount)
        AmountDataType.MoreOption -> selectFreeText(amount)
    }
}

/** The numbers that may pay a post-to-pre top-up; a click chooses one. */
class PostToPreTopupAdapter(private val onSelect: (PostToPreTopupData) -> Unit) : PaymentListAdapter<PostToPreTopupData>() {
    fun submitList(list: List<PostToPreTopupData>) {
        rows = list
        notifyDataSetChanged()
    }

    override fun layoutOf(row: PostToPreTopupData) = PaymentLayout.viewholder_post_to_pre_item

    override fun bind(binding: ViewDataBinding, row: PostToPreTopupData, position: Int) {
        val b = binding as ViewholderPostToPreItemBinding
        b.itemIcon.setImageResource(row.iconResId)
        b.itemNumber.text = formatPhoneNumber(row.number)
        b.itemRadio.isChecked = row.selected
        b.root.onClick { onSelect(row) }
        b.itemRadio.onClick { onSelect(row) }
    }
}
