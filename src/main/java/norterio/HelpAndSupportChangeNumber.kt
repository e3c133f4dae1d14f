package norterio

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.help_and_support.ui.change_number_dialog.adapter.HelpAndSupportChangeNumberItemModel
import javax.inject.Inject

/* The help pages' number sheet: the signed-in numbers, the one chosen becomes the active number. */

/** The numbers of the signed-in user (the login and the active number), the active one marked; choosing one makes it active and closes the sheet. */
class HelpAndSupportChangeNumberViewModel @Inject constructor(
    private val session: UserSessionStore
) : ViewModel() {
    val items = MutableLiveData<List<HelpAndSupportChangeNumberItemModel>>()
    val dismissEvent = SingleLiveEvent<Unit>()

    fun loadItems() {
        val active = session.activeNumber
        items.value = listOfNotNull(session.userInfo?.loginNumber, active).distinct()
            .map { HelpAndSupportChangeNumberItemModel(it, it == active) }
    }

    fun select(number: String) {
        session.activeNumber = number
        dismissEvent.call()
    }
}

/** The number sheet's closing, for the page under it. */
class HelpAndSupportChangeNumberActivityViewModel : ViewModel() {
    val dismissedEvent = SingleLiveEvent<Unit>()

    fun onDismissed() = dismissedEvent.call()
}

/** The number sheet's rows: the number, marked when active; a tap chooses it. */
class HelpAndSupportChangeNumberAdapter(
    private val onItemSelected: (HelpAndSupportChangeNumberItemModel) -> Unit
) : ListAdapter<HelpAndSupportChangeNumberItemModel, HelpAndSupportChangeNumberAdapter.Holder>(object : DiffUtil.ItemCallback<HelpAndSupportChangeNumberItemModel>() {
    override fun areItemsTheSame(oldItem: HelpAndSupportChangeNumberItemModel, newItem: HelpAndSupportChangeNumberItemModel) = oldItem.number == newItem.number
    override fun areContentsTheSame(oldItem: HelpAndSupportChangeNumberItemModel, newItem: HelpAndSupportChangeNumberItemModel) = oldItem == newItem
}) {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_help_and_support_change_number, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.text.text = formatPhoneNumber(item.number)
        holder.text.isSelected = item.isSelected
        holder.text.setOnClickListener { onItemSelected(item) }
    }
}
