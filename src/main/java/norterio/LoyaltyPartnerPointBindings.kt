package norterio

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The binding of layout/fragment_partnerpoint: the chosen partner, the partners' grid, add, edit, terms and info. */
open class FragmentPartnerpointBinding(bindingComponent: DataBindingComponent?, root: View) : LoyaltyScreenBinding(bindingComponent, root) {
    val partnerRecycler: RecyclerView = root.findViewById(R.id.partnerRecycler)
    val selectedName: TextView = root.findViewById(R.id.selectedName)
    val selectedPoints: TextView = root.findViewById(R.id.selectedPoints)
    val addButton: View = root.findViewById(R.id.addButton)
    val editButton: View = root.findViewById(R.id.editButton)
    val termsButton: View = root.findViewById(R.id.termsButton)
    val infoButton: View = root.findViewById(R.id.infoButton)
    private var partnerViewModel: PartnerPointViewModel? = null
    private var partnerList: PartnerListViewModel? = null

    fun setPartnerAdapter(adapter: RecyclerView.Adapter<*>) {
        partnerRecycler.adapter = adapter
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        partnerRecycler.layoutManager = layoutManager
    }

    fun setPartnerList(list: PartnerListViewModel) {
        partnerList = list
        bindWhenReady()
    }

    fun setPartnerViewModel(viewModel: PartnerPointViewModel) {
        partnerViewModel = viewModel
        bindWhenReady()
    }

    override fun isReady() = partnerViewModel != null && partnerList != null

    override fun onBind(owner: LifecycleOwner) {
        val vm = partnerViewModel!!
        addButton.setOnClickListener { vm.onAddPartnerClick() }
        editButton.setOnClickListener { vm.onEditClick() }
        termsButton.setOnClickListener { vm.onTermsClick() }
        infoButton.setOnClickListener { vm.onInfoClick() }
        vm.selectedPartner.observe(owner) {
            selectedName.text = it?.name.orEmpty()
            selectedPoints.text = it?.balancePoints.orEmpty()
            termsButton.visibility = if (it == null) View.GONE else View.VISIBLE
        }
        partnerList!!.partners.observe(owner) {
            addButton.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentPartnerpointBinding(null, inflater.inflate(R.layout.fragment_partnerpoint, null, false))
    }
}

/** The binding of layout/fragment_partnerpoint_add_list: the partners that can be added. */
open class FragmentPartnerpointAddListBinding(bindingComponent: DataBindingComponent?, root: View) : LoyaltyScreenBinding(bindingComponent, root) {
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recyclerView).apply {
        layoutManager = LinearLayoutManager(root.context)
    }
    val loading: View? = root.findViewWithTag("loading")

    var adapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter
        set(value) {
            recyclerView.adapter = value
        }

    var viewModel: PartnerPointAddListViewModel? = null
        set(value) {
            field = value
            bindWhenReady()
        }

    override fun isReady() = viewModel != null

    override fun onBind(owner: LifecycleOwner) {
        viewModel!!.isLoading.observe(owner) { loading?.visibility = if (it == true) View.VISIBLE else View.GONE }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentPartnerpointAddListBinding(null, inflater.inflate(R.layout.fragment_partnerpoint_add_list, null, false))
    }
}

/** The binding of layout/fragment_partnerpoint_verify_id_card: the member's name and ID card, terms, confirm. */
open class FragmentPartnerpointVerifyIdCardBinding(bindingComponent: DataBindingComponent?, root: View) : LoyaltyScreenBinding(bindingComponent, root) {
    val nameText: TextView = root.findViewById(R.id.nameText)
    val idCardInput: EditText = root.findViewById(R.id.idCardInput)
    val termsButton: View = root.findViewById(R.id.termsButton)
    val confirmButton: View = root.findViewById(R.id.confirmButton)
    val loading: View? = root.findViewWithTag("loading")

    var viewModel: PartnerPointVerifyIdCardViewModel? = null
        set(value) {
            field = value
            bindWhenReady()
        }

    override fun isReady() = viewModel != null

    override fun onBind(owner: LifecycleOwner) {
        val vm = viewModel!!
        vm.name.observe(owner) { nameText.text = it }
        idCardInput.setText(vm.idNumber.value)
        idCardInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                vm.idNumber.value = s.toString()
            }
        })
        termsButton.setOnClickListener { vm.onTermsClick() }
        confirmButton.setOnClickListener { vm.confirm() }
        vm.isLoading.observe(owner) { loading?.visibility = if (it == true) View.VISIBLE else View.GONE }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentPartnerpointVerifyIdCardBinding(null, inflater.inflate(R.layout.fragment_partnerpoint_verify_id_card, null, false))
    }
}
