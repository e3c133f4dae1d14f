package norterio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.sidebar.MenuMyProfileData
import com.norterio.android.features.sidebar.ProfileMenuType


/** The slide bar's tabs. */
@Suppress("DEPRECATION")
class SlidebarPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = mutableListOf<Pair<Fragment, String>>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments += fragment to title
        notifyDataSetChanged()
    }

    fun clear() {
        fragments.clear()
        notifyDataSetChanged()
    }

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position].first

    override fun getPageTitle(position: Int) = fragments[position].second

    override fun getItemPosition(item: Any) = POSITION_NONE
}

private fun Fragment.slideBar() = ViewModelProvider(requireActivity()).get(SlideBarViewModel::class.java)

/** The profile tab: the user's pages and settings, and logging out; each item tells the slide bar. */
class ProfileFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSlidemenuProfileBinding.inflate(inflater, container, false)
        val items = listOf(
            MenuMyProfileData(R.drawable.start_ic_menu, getString(R.string.menu_my_profile), ProfileMenuType.MY_PROFILE),
            MenuMyProfileData(R.drawable.start_ic_menu, getString(R.string.menu_my_ais_account), ProfileMenuType.NORTERIO_ACCOUNT),
            MenuMyProfileData(R.drawable.start_ic_menu, getString(R.string.menu_manage_payment), ProfileMenuType.MANAGE_PAYMENT),
            MenuMyProfileData(R.drawable.start_ic_menu, getString(R.string.menu_refer_friends), ProfileMenuType.REFER_FRIENDS),
            MenuMyProfileData(R.drawable.start_ic_menu, getString(R.string.menu_partner_point), ProfileMenuType.PARTNER_POINT),
            MenuMyProfileData(R.drawable.start_ic_menu, getString(R.string.menu_register), ProfileMenuType.REGISTER),
            MenuMyProfileData(R.drawable.start_ic_menu, getString(R.string.menu_app_settings), ProfileMenuType.APP_SETTINGS),
            MenuMyProfileData(R.drawable.start_ic_menu, getString(R.string.log_out), ProfileMenuType.LOGOUT),
        )
        binding.profileList.layoutManager = LinearLayoutManager(requireContext())
        binding.profileList.adapter = ProfileAdapter(items) { open(it.type) }
        return binding.root
    }

    private fun open(type: ProfileMenuType) {
        val slideBar = slideBar()
        when (type) {
            ProfileMenuType.MY_PROFILE -> slideBar.myProfileEvent.call()
            ProfileMenuType.NORTERIO_ACCOUNT -> slideBar.norteRioAccountEvent.call()
            ProfileMenuType.MANAGE_PAYMENT -> slideBar.managePaymentEvent.call()
            ProfileMenuType.REFER_FRIENDS -> slideBar.referFriendsEvent.call()
            ProfileMenuType.PARTNER_POINT -> slideBar.partnerPointEvent.call()
            ProfileMenuType.REGISTER -> slideBar.registerEvent.call()
            ProfileMenuType.APP_SETTINGS -> slideBar.appSettingsEvent.call()
            ProfileMenuType.LOGOUT -> slideBar.logoutClickEvent.call()
        }
    }

    private class ProfileAdapter(
        private val items: List<MenuMyProfileData>,
        private val onClick: (MenuMyProfileData) -> Unit
    ) : RecyclerView.Adapter<ProfileAdapter.Holder>() {
        class Holder(val binding: ViewholderSlidemenuProfileItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ViewholderSlidemenuProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.imgIcon.setImageResource(item.imageRes)
            holder.binding.txtName.text = item.name
            holder.binding.root.setOnClickListener { onClick(item) }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ProfileFragment()
    }
}

/** The numbers tab: the user's other numbers; choosing one switches the app to it. */
class NorteRioNumberFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSlidemenuNorteRioBinding.inflate(inflater, container, false)
        val slideBar = slideBar()
        binding.numberList.layoutManager = LinearLayoutManager(requireContext())
        slideBar.verifyNorteRioInfo.observe(viewLifecycleOwner) { info ->
            val numbers = info?.numberList.orEmpty().map { it.number }
            binding.numberList.adapter = NumberAdapter(numbers) { slideBar.changeMobile(it) }
        }
        return binding.root
    }

    private class NumberAdapter(
        private val numbers: List<String>,
        private val onClick: (String) -> Unit
    ) : RecyclerView.Adapter<NumberAdapter.Holder>() {
        class Holder(val binding: ViewholderSidebarMenuNumberContentBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ViewholderSidebarMenuNumberContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = numbers.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.txtNumber.text = numbers[position]
            holder.binding.root.setOnClickListener { onClick(numbers[position]) }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = NorteRioNumberFragment()
    }
}
