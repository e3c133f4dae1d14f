/*
 * Shows a grid of top-up amounts for one phone number, lets the user pick one, and shows an upsell
 * or info banner with an optional tappable link under the grid. onCreateView binds the layout,
 * stores the phone number and preset amount from the navigation arguments in the view model, and
 * sets up the three-column grid. onViewCreated then asks the view model to load data. The LiveData
 * observed in observeData drives the rest: the list refreshes the adapter, each selection
 * refreshes the banner and price, and events navigate to the payment method or terms screens. An
 * activity-scoped PaymentEventViewModel receives the upsell-hiding flag and sends the pop-back
 * event.
 */
package com.norterio.android.features.payment.ui.topup.select_amount

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.norterio.android.features.payment.ui.method.event.GoToSelectPaymentMethodEvent
import com.norterio.android.features.payment.ui.topup.select_amount.amount.AmountDataType
import com.norterio.common.core.domain.base.model.UIState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import norterio.BaseFragment2
import norterio.ButtonState
import norterio.Dimens
import norterio.Drawables
import norterio.NumberFormatter
import norterio.PaymentEventViewModel
import norterio.PriceFormatter
import norterio.SelectAmountAdapter
import norterio.SelectAmountBinding
import norterio.SelectAmountFragmentArgs
import norterio.SelectAmountFragmentDirections
import norterio.SelectAmountViewModel
import norterio.SpaceItemDecoration
import norterio.TextFormatter
import norterio.observe

class SelectAmountFragment : BaseFragment2<SelectAmountViewModel>() {

    private lateinit var binding: SelectAmountBinding

    private val args: SelectAmountFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so other screens in the same activity share this instance. It is
     * lazy so that requireActivity runs only once the fragment is attached.
     */
    private val paymentEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PaymentEventViewModel::class.java)
    }

    override fun observeData() {
        super.observeData()

        observe(viewModel.amounts, ::onPaymentAmountSelectionUpdated)
        observe(viewModel.selectedAmount, ::updateSelectedAmount)
        observe(viewModel.goToPaymentMethodEvent, ::goToPaymentMethod)
        observe(viewModel.goToPaymentTermConditionEvent) {
            goToPaymentTermCondition()
        }
        // The face-value upsell appears only if it has text and the navigation arguments do not
        // ask to hide upsells.
        observe(viewModel.faceValue) {
            if (!it.upsellMsg.isNullOrEmpty() && !args.hideUpsell) {
                showUpsellMessage(it.upsellMsg)
            }
        }
        observe(viewModel.amountClickEvent, onAmountSelected)
        // UI state is observed, but every state is ignored.
        observe(viewModel.uiState, NoOpUiStateHandler)
        observe(paymentEventViewModel.popBackEvent) {
            navController.popBackStack()
        }
    }

    /**
     * Both the first and second adapter callbacks route taps to selectAmount, the third does
     * nothing, and the fourth runs onSelectClicked.
     */
    private val adapter by lazy {
        SelectAmountAdapter(
            onAmountSelected,
            onAmountSelected,
            NoOpAmountCallback,
            onSelectClicked
        )
    }

    /**
     * Reads selectedAmount after clearSelection and selects that value again. If the value is null
     * by then, nothing is selected.
     */
    private val onSelectClicked: () -> Unit = {
        viewModel.clearSelection()
        viewModel.selectedAmount.value?.let(onAmountSelected)
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(SelectAmountViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectAmountBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setAdapter(adapter)

        // A phone number passed in the navigation arguments wins over the user's active number.
        val selectedNumber = args.phoneNumber ?: viewModel.userInfo?.activeNumber
        binding.setPhoneNumber(PriceFormatter.maskPhone(selectedNumber))
        viewModel.setActiveNumber(selectedNumber)

        paymentEventViewModel.setSelectedMethod(args.hideUpsell)
        binding.setHeaderTitle(args.headerTitle)
        // The price starts out formatted from an empty string until an amount is selected.
        binding.setPrice(PriceFormatter.format("", requireActivity()))
        // The preset amount becomes the threshold in updateSelectedAmount and the text that
        // replaces {amount} in showUpsellMessage.
        viewModel.amountValue.value = args.amount

        // The column count of 3 matches the GridLayoutManager span count below.
        binding.amountList.addItemDecoration(
            SpaceItemDecoration(
                3,
                resources.getDimension(Dimens.amountGridSpacing).toInt()
            )
        )

        val layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Items of view type 4 span all three columns, and every other item fills one
                    // cell.
                    return when (adapter.getItemViewType(position)) {
                        4 -> 3
                        else -> 1
                    }
                }
            }
        }

        binding.setLayoutManager(layoutManager)
        binding.backButton.setOnClickListener {
            navController.popBackStack()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBarListener()
        // Data loads only after the bindings and the adapter exist, so the observers have views to
        // update.
        viewModel.loadData()
    }

    private val onAmountSelected: (AmountDataType) -> Unit = {
        viewModel.selectAmount(it)
    }

    private object NoOpAmountCallback : (AmountDataType) -> Unit {
        override fun invoke(p1: AmountDataType) { /* no-op */ }
    }

    private object NoOpUiStateHandler : (UIState) -> Unit {
        override fun invoke(p1: UIState) { /* no-op */ }
    }

    private fun goToPaymentTermCondition() {
        lifecycleScope.launch {
            navController.navigate(
                SelectAmountFragmentDirections.toPaymentTermCondition()
            )
        }
    }

    private fun setupAppBarListener() {
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.collapsedTitle.alpha = abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
            binding.headerImage.alpha = 1f - abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
            binding.headerContent.alpha = 1f - abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
        })
    }

    private fun linkifyText(
        text: String,
        linkPattern: String?,
        linkText: String
    ): SpannableString {
        val spannableString = SpannableString(text)
        // indexOf returns -1 when the link text is absent. For "Tap here" with "here", start is 4
        // and end is 8. An empty link text gives start 0 and end 0, which the check below rejects.
        val start = text.indexOf(linkText)
        val end = start + linkText.length

        val linkClickSpan = LinkClickSpan(linkPattern)
        // Only mark the link when its text is present in the message
        if (start >= 0 && end > start) {
            spannableString.setSpan(linkClickSpan, start, end, 0)
        }

        return spannableString
    }

    /**
     * An inner class, so it can use the fragment's startActivity and requireContext.
     */
    inner class LinkClickSpan(private val url: String?) : ClickableSpan() {
        override fun onClick(widget: View) {
            val openLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(openLinkIntent)
        }

        /**
         * Draws the link in the link colour, in bold and without an underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(requireContext(), ButtonState.linkColor)
            ds.isUnderlineText = false
            ds.isFakeBoldText = true
        }
    }

    /**
     * The event and its price are passed to the destination as separate arguments.
     */
    private fun goToPaymentMethod(it: GoToSelectPaymentMethodEvent) {
        navController.navigate(
            SelectAmountFragmentDirections.toPaymentMethod(it, it.price)
        )
    }

    /**
     * Scrolls back to the top after new amounts arrive. The item decorations are invalidated 300
     * ms later so the spacing is recomputed for the new items.
     */
    private fun onPaymentAmountSelectionUpdated(list: List<AmountDataType>) {
        adapter.submitAmounts(list)
        binding.amountList.smoothScrollToPosition(0)
        lifecycleScope.launch {
            delay(300)
            binding.amountList.invalidateItemDecorations()
        }
    }

    private fun updateSelectedAmount(it: AmountDataType?) {
        binding.setIsAmountSelected(it != null)
        // A null or non-numeric amount counts as 0.
        val currentAmount = it?.amount()?.toIntOrNull() ?: 0
        // Amounts below the preset amount show the upsell message instead
        if (currentAmount < (viewModel.amountValue.value?.toInt() ?: 0)) {
            showUpsellMessage(viewModel.faceValue.value?.upsellMsg)
        } else {
            if (it?.message().isNullOrEmpty()) {
                binding.upsellContainer.visibility = View.GONE
            } else {
                // Takes the href value and anchor text from the message. If there is no anchor,
                // the link text is empty, and linkifyText then adds no span.
                val linkPattern = it?.message()?.substringAfter("<a href=\"")?.substringBefore("\"")
                val linkText = it?.message()?.substringAfter("\">", "")?.substringBefore("</a>")
                val tvTvBeforeLink = TextFormatter().format(it?.message()).toString()
                binding.upsellMessage.text = linkifyText(
                    text = tvTvBeforeLink,
                    linkPattern = linkPattern,
                    linkText = linkText.toString()
                )
                binding.upsellMessage.movementMethod = LinkMovementMethod.getInstance()
                // An amount's own message uses the green style, and the below-preset upsell uses
                // orange.
                applyUpsellStyle(UpsellStyle.Green)
                binding.upsellContainer.visibility = View.VISIBLE
            }
        }
        // The price text comes from the amount parsed as a double. A non-numeric amount passes
        // null to PriceFormatter.
        binding.setPrice(PriceFormatter.format(it?.amount()?.toDoubleOrNull()?.let { amount -> NumberFormatter.format(amount) }, requireActivity()))
    }

    /**
     * Each style sets both the banner background colour and its icon, so switching styles never
     * leaves them mismatched.
     */
    private fun applyUpsellStyle(style: UpsellStyle) {
        when (style) {
            UpsellStyle.Green -> {
                binding.upsellContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ButtonState.upsellGreen
                    )
                )
                binding.upsellIcon.setImageResource(Drawables.upsellGreenIcon)
            }
            UpsellStyle.Orange -> {
                binding.upsellContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ButtonState.upsellOrange
                    )
                )
                binding.upsellIcon.setImageResource(Drawables.upsellOrangeIcon)
            }
        }
    }

    private fun showUpsellMessage(msg: String?) {
        // The banner stays hidden when the preset amount is the string "0" or the message is
        // empty.
        if (viewModel.amountValue.value != "0" && !msg.isNullOrEmpty()) {
            // Only the displayed text gets the {amount} substitution, for example "Top up
            // {amount}" with preset "50" becomes "Top up 50". The link URL and anchor text are
            // read from the unreplaced message.
            val tvTvBeforeLink = msg.replace("{amount}", viewModel.amountValue.value.toString())
            val linkPattern = msg.substringAfter("<a href=\"").substringBefore("\"")
            val linkText = msg.substringAfter("\">", "").substringBefore("</a>")

            binding.upsellContainer.visibility = View.VISIBLE
            applyUpsellStyle(UpsellStyle.Orange)
            binding.upsellMessage.text = linkifyText(
                text = TextFormatter().format(tvTvBeforeLink).toString(),
                linkPattern = linkPattern,
                linkText = linkText
            )
            binding.upsellMessage.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.upsellContainer.visibility = View.GONE
        }
    }

    private enum class UpsellStyle {
        Green,
        Orange
    }

    companion object
}
