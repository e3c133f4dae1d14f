package norterio

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiEnterpriseConfig
import android.net.wifi.WifiManager
import android.os.Bundle
import android.telephony.SubscriptionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norterio.common.core.domain.sim_card.model.SimCardData
import com.norterio.common.core.domain.wifi.model.WifiConfig
import javax.inject.Inject

/** The base of the app's bottom sheets. */
open class i99 : BottomSheetDialogFragment()

/** The navigation of a screen, as its bottom sheet calls it. */
object hm2 {
    @JvmStatic
    fun a(fragment: Fragment) = NavControllerRef(NavHostFragment.findNavController(fragment))

    class NavControllerRef(private val controller: androidx.navigation.NavController) {
        /** Pops the current destination (the sheet answered). */
        fun C(): Boolean = controller.popBackStack()
    }
}

object ui {
    /** The array as a list. */
    @JvmStatic
    fun <T> b0(items: Array<T>): List<T> = items.toList()
}

/** The device's SIMs: each active subscription's slot, number and network. */
class SimCardLoader(private val context: Context) {
    @SuppressLint("MissingPermission")
    fun load(): List<SimCardData> {
        val manager = context.getSystemService(SubscriptionManager::class.java) ?: return emptyList()
        return manager.activeSubscriptionInfoList.orEmpty().map {
            SimCardData("SIM ${it.simSlotIndex + 1}", it.number, it.carrierName?.toString())
        }
    }
}

/** The Wi-Fi networks the app stores: the home network signed in with a SIM (EAP-SIM) or with a user name and password. */
object WifiRepository {
    const val SSID = "\"NorteRio Wi-Fi\""

    interface SaveCallback {
        fun onSuccess(nid: Int?)
        fun onError()
    }

    private fun wifi(context: Context) = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    @Suppress("DEPRECATION")
    private fun add(context: Context, configuration: WifiConfiguration, callback: SaveCallback) {
        configuration.SSID = SSID
        val nid = wifi(context).addNetwork(configuration)
        if (nid == -1) callback.onError() else callback.onSuccess(nid)
    }

    /** Stores the network with the user name and password of [wifiConfig]. */
    @Suppress("DEPRECATION")
    fun saveWifi(context: Context, wifiConfig: WifiConfig, callback: SaveCallback) {
        add(context, WifiConfiguration().apply {
            allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP)
            enterpriseConfig = WifiEnterpriseConfig().apply {
                setEapMethod(WifiEnterpriseConfig.Eap.PEAP)
                setIdentity(wifiConfig.username)
                setPassword(wifiConfig.password)
            }
        }, callback)
    }

    /** Stores the network signed in with the SIM [data]; the network of the SIM chosen before ([selected]) is dropped. */
    @Suppress("DEPRECATION")
    fun saveWifi(context: Context, data: SimCardData, selected: WifiConfig?, callback: SaveCallback) {
        selected?.nid?.let { wifi(context).removeNetwork(it) }
        add(context, WifiConfiguration().apply {
            allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP)
            enterpriseConfig = WifiEnterpriseConfig().apply { setEapMethod(WifiEnterpriseConfig.Eap.SIM) }
        }, callback)
    }

    /** Joins the stored network of [config]. */
    @Suppress("DEPRECATION")
    fun connectWifi(context: Context, config: WifiConfig) {
        val nid = config.nid ?: return
        wifi(context).enableNetwork(nid, true)
    }
}

/** A SIM chosen in the SIM list, for the screens of the activity. */
class SimSelectionSharedEventViewModel @Inject constructor() : ViewModel() {
    private val simCardData = SingleLiveEvent<SimCardData>()
    fun simCardData(): LiveData<SimCardData> = simCardData
    fun selectSim(simCardData: SimCardData) {
        this.simCardData.value = simCardData
    }
}

/** The Wi-Fi connect dialog's answer (a user name and password), for the Wi-Fi setting. */
class ConnectWifiDialogSharedEventViewModel @Inject constructor() : ViewModel() {
    private val connectWifiResult = SingleLiveEvent<WifiConfig>()
    val entry = MutableLiveData<WifiConfig?>()
    fun connectWifiResult(): LiveData<WifiConfig> = connectWifiResult
    fun onConnect(config: WifiConfig) {
        entry.value = config
        connectWifiResult.value = config
    }

    /** The dialog's entry is forgotten (the network was stored). */
    fun onReset() {
        entry.value = null
    }
}

/**
 * The Wi-Fi setting: the home network joined with a SIM of the app's network. The SIM row reads
 * the device's SIMs (with the phone permission): none of the network's is the SIM-not-found
 * dialog, one is taken, several are listed to choose from; the SIM taken is stored as the
 * network's sign-in. Connect joins the stored network (with the location permission).
 */
class WifiSettingViewModel @Inject constructor() : ViewModel() {
    private val simCardSelectedEvent = SingleLiveEvent<SimCardData>()
    private val simCardPermissionEvent = SingleLiveEvent<Unit>()
    private val phonePermissionRequest = SingleLiveEvent<Unit>()
    private val simCardsReceived = SingleLiveEvent<List<SimCardData>>()
    private val simSetupRequested = SingleLiveEvent<Unit>()
    private val locationPermissionRequest = SingleLiveEvent<Unit>()
    private val locationScanRequest = SingleLiveEvent<Unit>()
    private val wifiConfigRequest = SingleLiveEvent<WifiConfig>()
    private val wifiSettingRequest = SingleLiveEvent<Unit>()
    private val wifiConnectRequest = SingleLiveEvent<WifiConfig>()
    private val cardListRequest = SingleLiveEvent<Unit>()
    val selected = MutableLiveData<WifiConfig?>()

    fun simCardSelectedEvent(): LiveData<SimCardData> = simCardSelectedEvent
    fun simCardPermissionEvent(): LiveData<Unit> = simCardPermissionEvent
    fun phonePermissionRequest(): LiveData<Unit> = phonePermissionRequest
    fun simCardsReceived(): LiveData<List<SimCardData>> = simCardsReceived
    fun simSetupRequested(): LiveData<Unit> = simSetupRequested
    fun locationPermissionRequest(): LiveData<Unit> = locationPermissionRequest
    fun locationScanRequest(): LiveData<Unit> = locationScanRequest
    fun wifiConfigRequest(): LiveData<WifiConfig> = wifiConfigRequest
    fun wifiSettingRequest(): LiveData<Unit> = wifiSettingRequest
    fun wifiConnectRequest(): LiveData<WifiConfig> = wifiConnectRequest
    fun cardListRequest(): LiveData<Unit> = cardListRequest

    fun selectedSimCard(): WifiConfig? = selected.value
    fun selectedSim(): SimCardData? = selected.value?.simCardData

    fun onSimClicked() = simCardPermissionEvent.call()

    fun onConnectClicked() {
        if (selected.value?.nid != null) locationPermissionRequest.call()
    }

    fun onLocationPermissionGranted() {
        selected.value?.let { wifiConnectRequest.value = it }
    }

    fun onWifiSaved(config: WifiConfig) {
        selected.value = config
    }

    fun onSimCardSaved(nid: Int?, data: SimCardData) {
        selected.value = WifiConfig(simCardData = data, nid = nid)
    }

    /** The device's SIMs: those of the app's network are offered. */
    fun updateSimCards(sims: List<SimCardData>) {
        val own = sims.filter { it.sim == HOME_NETWORK }
        when (own.size) {
            0 -> simSetupRequested.call()
            1 -> simCardSelectedEvent.value = own.single()
            else -> simCardsReceived.value = own
        }
    }

    fun updateSimCardsWithoutPermission(sims: List<SimCardData>) = updateSimCards(sims)

    companion object {
        /** The network name of the app's SIMs. */
        const val HOME_NETWORK = "NorteRio"
    }
}

/** The SIM-not-found dialog: closed by its button. */
class AisSimNotFoundDialogViewModel @Inject constructor() : ViewModel() {
    val dismissEvent = SingleLiveEvent<Unit>()
    fun onOkClicked() = dismissEvent.call()
}

class WifiSettingDirections private constructor() {
    companion object {
        fun simCardSetup(): NavDirections = ActionOnlyNavDirections(R.id.dpc_action_wifi_to_sim_not_found)
        fun wifiPermission(): NavDirections = ActionOnlyNavDirections(R.id.dpc_action_wifi_to_permission)
        fun wifiList(): NavDirections = ActionOnlyNavDirections(R.id.dpc_action_wifi_to_list)
        fun simCardList(items: Array<SimCardData>, selected: SimCardData?): NavDirections = object : NavDirections {
            override val actionId = R.id.dpc_action_wifi_to_sim_selection
            override val arguments = SimSelectionArgs(items, selected).toBundle()
        }
    }
}

/** The SIM list's arguments: the SIMs offered and the one chosen now. */
class SimSelectionArgs(val simCards: Array<SimCardData>, val selectedSim: SimCardData?) : NavArgs {
    fun toBundle() = Bundle().apply {
        putParcelableArray("simCards", arrayOf<android.os.Parcelable>(*simCards))
        putParcelable("selectedSim", selectedSim)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = SimSelectionArgs(
            bundle.getParcelableArray("simCards").orEmpty().map { it as SimCardData }.toTypedArray(),
            bundle.getParcelable("selectedSim")
        )
    }
}

/** The SIM list: one row a SIM (its slot and number), the chosen one marked; a tap chooses. */
class SimSelectionAdapter(private val onSelected: (SimCardData) -> Unit) : RecyclerView.Adapter<SimSelectionAdapter.Holder>() {
    var simCards: List<SimCardData> = emptyList()
        @SuppressLint("NotifyDataSetChanged") set(value) {
            field = value
            notifyDataSetChanged()
        }
    var selectedSim: SimCardData? = null
        @SuppressLint("NotifyDataSetChanged") set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_select_sim, parent, false) as TextView)

    override fun getItemCount() = simCards.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val sim = simCards[position]
        holder.text.text = listOfNotNull(sim.simCardSlotName, sim.simCardNumber).joinToString("  ")
        holder.text.isSelected = sim == selectedSim
        holder.text.setOnClickListener { onSelected(sim) }
    }
}

/** The binding of layout/bottom_sheet_dialog_select_sim: the SIM list. */
class BottomSheetDialogSelectSimBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val list: RecyclerView = root.findViewById(R.id.dpcSimList)

    var adapter: SimSelectionAdapter? = null
        set(value) {
            field = value
            list.layoutManager = LinearLayoutManager(root.context)
            list.adapter = value
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = BottomSheetDialogSelectSimBinding(null, inflater.inflate(R.layout.bottom_sheet_dialog_select_sim, null, false))
    }
}

/** The binding of layout/fragment_wifi_setting: the SIM row (the SIM taken) and connect. */
class FragmentWifiSettingBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val simRow: View = root.findViewById(R.id.dpcWifiSimRow)
    val simText: TextView = root.findViewById(R.id.dpcWifiSimText)
    val connectButton: Button = root.findViewById(R.id.dpcWifiConnect)

    var viewModel: WifiSettingViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        simRow.setOnClickListener { viewModel?.onSimClicked() }
        connectButton.setOnClickListener { viewModel?.onConnectClicked() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        val sim = live(vm.selected)?.simCardData
        text(simText, sim?.let { listOfNotNull(it.simCardSlotName, it.simCardNumber).joinToString("  ") }
            ?: root.context.getString(R.string.dpc_wifi_no_sim))
        connectButton.isEnabled = sim != null
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentWifiSettingBinding(null, inflater.inflate(R.layout.fragment_wifi_setting, null, false))
    }
}

/** The binding of layout/dialog_fragment_ais_sim_not_found: the message and its button. */
class DialogFragmentAisSimNotFoundBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val okButton: Button = root.findViewById(R.id.dpcSimNotFoundOk)

    var viewModel: AisSimNotFoundDialogViewModel? = null

    init {
        okButton.setOnClickListener { viewModel?.onOkClicked() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = DialogFragmentAisSimNotFoundBinding(null, inflater.inflate(R.layout.dialog_fragment_ais_sim_not_found, null, false))
    }
}

typealias SimSelectionBottomSheetBinding = BottomSheetDialogSelectSimBinding

typealias WifiSettingBinding = FragmentWifiSettingBinding

typealias AisSimNotFoundDialogBinding = DialogFragmentAisSimNotFoundBinding

/** The binding of layout/viewholder_select_sim (the SIM list's row). */
class ViewholderSelectSimBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root)

/** The binding of layout/dialog_fragment_connect_wifi. */
class DialogFragmentConnectWifiBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root)

/** The binding of layout/dialog_fragment_connect_wifi_term_and_conditions. */
class DialogFragmentConnectWifiTermAndConditionsBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root)
