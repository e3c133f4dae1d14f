package norterio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.help_and_support.ui.channel_select_dialog.model.HelpAndSupportChannelSelectModel
import javax.inject.Inject

/* The channel sheet of the case form: the TV channels with the problem, searched and chosen. */

/** The channel sheet's arguments as it reads them: the channels to choose from. */
data class HelpAndSupportChannelSelectBottomSheetDialogArgs(val channels: Array<HelpAndSupportChannelSelectModel>? = null) : NavArgs {
    override fun equals(other: Any?) = other is HelpAndSupportChannelSelectBottomSheetDialogArgs && channels.contentEquals(other.channels)

    override fun hashCode() = channels.contentHashCode()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelpAndSupportChannelSelectBottomSheetDialogArgs {
            bundle.classLoader = HelpAndSupportChannelSelectModel::class.java.classLoader
            return HelpAndSupportChannelSelectBottomSheetDialogArgs(
                BundleCompat.getParcelableArray(bundle, "channels", HelpAndSupportChannelSelectModel::class.java)
                    ?.map { it as HelpAndSupportChannelSelectModel }?.toTypedArray()
            )
        }
    }
}

/**
 * The channels chosen in the channel sheet (activity scope, shared by the sheet and the case form):
 * the sheet's channels, those its search finds ([channelList]), the chosen ones, and the
 * selection applied to the form ([selectedChannels]). The reset button is coloured while a channel
 * is chosen.
 */
class HelpAndSupportChannelSelectViewModel @Inject constructor() : ViewModel() {
    val selectedChannels = MutableLiveData<List<HelpAndSupportChannelSelectModel>>()
    val channelList = MutableLiveData<List<HelpAndSupportChannelSelectModel>>()
    val searchTextColor = MutableLiveData<Boolean?>()
    val clearSearch = SingleLiveEvent<Unit>()
    private var channels: List<HelpAndSupportChannelSelectModel> = emptyList()
    private var query = ""

    /** The sheet's channels, those applied before chosen again. */
    fun setChannels(items: Array<HelpAndSupportChannelSelectModel>) {
        val applied = selectedChannels.value.orEmpty().map { it.number }.toSet()
        channels = items.map { it.copy(isSelected = it.number in applied) }
        query = ""
        show()
    }

    fun selectChannel(item: HelpAndSupportChannelSelectModel, position: Int) {
        channels = channels.map { if (it.number == item.number) it.copy(isSelected = !it.isSelected) else it }
        show()
    }

    fun reset() {
        channels = channels.map { it.copy(isSelected = false) }
        clearSearch.call()
        show()
    }

    /** Applies the chosen channels, the sheet staying open. */
    fun submit() = applySelection(getSelectedChannels())

    fun search(text: String) {
        query = text.trim()
        show()
    }

    fun getSelectedChannels(): List<HelpAndSupportChannelSelectModel> = channels.filter { it.isSelected }

    fun applySelection(list: List<HelpAndSupportChannelSelectModel>) {
        selectedChannels.value = list
    }

    private fun show() {
        channelList.value = channels.filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) || it.number.startsWith(query) }
        searchTextColor.value = channels.any { it.isSelected }
    }
}

/** The sheet applies its selection to the same (activity-scoped) view model. */
typealias HelpAndSupportChannelSelectActivityViewModel = HelpAndSupportChannelSelectViewModel

/** The channel sheet's rows: number and name, marked when chosen; a tap chooses or clears it. */
class HelpAndSupportChannelSelectAdapter(
    private val onItemSelected: (HelpAndSupportChannelSelectModel, Int) -> Unit
) : ListAdapter<HelpAndSupportChannelSelectModel, HelpAndSupportChannelSelectAdapter.Holder>(object : DiffUtil.ItemCallback<HelpAndSupportChannelSelectModel>() {
    override fun areItemsTheSame(oldItem: HelpAndSupportChannelSelectModel, newItem: HelpAndSupportChannelSelectModel) = oldItem.number == newItem.number
    override fun areContentsTheSame(oldItem: HelpAndSupportChannelSelectModel, newItem: HelpAndSupportChannelSelectModel) = oldItem == newItem
}) {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.channelNameText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_help_and_support_channel, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.name.text = "${item.number} ${item.name}"
        holder.itemView.isSelected = item.isSelected
        holder.itemView.setOnClickListener { onItemSelected(item, holder.bindingAdapterPosition) }
    }
}
