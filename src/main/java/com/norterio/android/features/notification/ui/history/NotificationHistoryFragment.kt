/*
 * Shows the notification history list and turns view-model events into UI actions: confirmation
 * dialogs, deep-link and web navigation, and toggling the toolbar's delete item. onCreateView
 * builds the binding and the adapter, which forwards row taps and delete taps to the view model,
 * and setupObservers then subscribes to the view model's streams. Deletion is a two-step exchange:
 * the view model asks for a dialog, the fragment opens the yes/no dialog with a request code, and
 * the button result is read from an activity-scoped view model and routed to the matching delete
 * call. The helpers that touch the view depend on the binding created in onCreateView.
 */
package com.norterio.android.features.notification.ui.history

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.norterio.common.core.domain.notification.model.NotificationContent
import com.norterio.common.core.domain.shared.model.Language
import java.net.URLEncoder
import norterio.BaseFragment
import norterio.DeepLinkUtils
import norterio.FragmentNotificationHistoryBinding
import norterio.ListItemDecoration
import norterio.NotificationHistoryAdapter
import norterio.NotificationHistoryFragmentDirections
import norterio.NotificationHistoryViewModel
import norterio.R
import norterio.YesNoDialogFragmentArgs
import norterio.YesNoDialogFragmentViewModel
import norterio.getAppLanguage
import norterio.navigateDeepLink
import norterio.observe

/**
 * Its view model lives in BaseFragment's viewModel, which initViewModel assigns through
 * viewModelFactory with this fragment as the scope.
 */
class NotificationHistoryFragment : BaseFragment<NotificationHistoryViewModel>() {
    /**
     * Set in onCreateView, and the observer callbacks and menu helpers read it, so they need
     * onCreateView to have run first.
     */
    private lateinit var binding: FragmentNotificationHistoryBinding

    /**
     * Built on first use, so requireActivity is called only when the instance is first needed, and
     * every later call reuses that instance.
     */
    private val yesNoViewModelLazy: Lazy<YesNoDialogFragmentViewModel> = lazy { createYesNoViewModel() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationHistoryBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // A null context counts as not Thai. The flag is stored in the view model and read back,
        // so the adapter gets the value the view model holds.
        val isThai = context?.getAppLanguage() == Language.TH
        viewModel.setThaiLanguage(isThai)

        val isThaiLanguage = viewModel.isThaiLanguage()
        // The adapter receives the language flag as a plain value at construction, and each
        // callback ignores its second lambda argument.
        val adapter = NotificationHistoryAdapter(
            isThaiLanguage,
            { notification, _ -> viewModel.onNotificationClick(notification) },
            { notification, _ -> viewModel.onNotificationDeleteClick(notification) }
        )
        binding.adapter = adapter

        binding.recyclerView.addItemDecoration(ListItemDecoration(requireContext()))

        val toolbar = binding.toolbarLayout.toolbar
        // Attaches the menu R.menu.notification_history, and the show/hide helpers below rely on
        // its delete item being the first entry.
        toolbar.setupToolbar(
            R.string.notification_history_title,
            menuRes = R.menu.notification_history,
            menuItemClickListener = menuItemClickListener
        )

        return binding.root
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(NotificationHistoryViewModel::class.java)
    }

    override fun setupObservers() {
        super.setupObservers()

        val viewModel = this.viewModel
        // Each new list replaces the adapter's contents and then forces a full redraw.
        observe(viewModel.notifications) { binding.adapter?.submitList(it); binding.adapter?.notifyDataSetChanged() }

        // All three delete events end in the same yes/no dialog: the all-items variant uses
        // request code 1, and the unread and read variants use code 2 with different subtitle
        // text.
        observe(viewModel.deleteAllDialogEvent) { showDeleteAllDialog() }
        observe(viewModel.deleteUnreadDialogEvent) { showDeleteDialog(getString(R.string.delete_notification_content_unread)) }
        observe(viewModel.deleteReadDialogEvent) { showDeleteDialog(getString(R.string.delete_notification_content_read)) }

        observe(viewModel.openDeepLinkEvent) { openDeepLink(it) }
        observe(viewModel.openWebContentEvent) { openWebContent(it) }
        observe(viewModel.unreadNotificationEvent) { onUnreadNotification(it) }
        observe(viewModel.readNotificationEvent) { onReadNotification(it) }
        observe(viewModel.hideDeleteMenuEvent) { hideDeleteMenuItem() }
        observe(viewModel.showDeleteMenuEvent) { showDeleteMenuItem() }
        observe(viewModel.isLoading, NoOpBooleanConsumer)

        // Scoped to the activity, so any fragment of the same activity that asks for this view
        // model gets this same instance, and dialog button results are read from it here.
        getYesNoViewModel().apply {
            // First pops the top back-stack entry, which is the dialog opened by navigate, then
            // dispatches on the request code: 1 calls deleteAllNotifications, 2 calls
            // deleteNotifications, and any other code only pops.
            observe(positiveButtonClicked) {
                navController.popBackStack()
                when (it) {
                    REQUEST_DELETE_ALL -> viewModel.deleteAllNotifications()
                    REQUEST_DELETE -> viewModel.deleteNotifications()
                }
            }

            // The negative result only pops the back stack, and the request code does not change
            // what happens.
            observe(negativeButtonClicked) {
                navController.popBackStack()
                when (it) {
                    3 -> Unit
                }
            }
        }
    }

    private fun onUnreadNotification(content: NotificationContent) {}

    private fun onReadNotification(content: NotificationContent) {}

    private fun getYesNoViewModel() = yesNoViewModelLazy.value

    private fun createYesNoViewModel() =
        ViewModelProviders.of(requireActivity()).get(YesNoDialogFragmentViewModel::class.java)

    /**
     * Returns true for every item click, marking it handled, but acts only on menu_delete.
     */
    private val menuItemClickListener: Toolbar.OnMenuItemClickListener = Toolbar.OnMenuItemClickListener {
        if (it.itemId == R.id.menu_delete) viewModel.onDeleteMenuClicked()
        true
    }

    private fun showDeleteAllDialog() {
        val contentBundle = YesNoDialogFragmentArgs(
            title = getString(R.string.delete_all_notification_title),
            subtitle = getString(R.string.delete_all_notification_subtitle),
            contentDescription = getString(R.string.delete_notification_description),
            iconRes = R.drawable.ic_delete_notification,
            titleColorRes = R.color.dialog_title,
            primaryText = getString(R.string.delete_notification_confirm),
            primaryButtonColorRes = R.color.dialog_primary_button,
            requestCode = REQUEST_DELETE_ALL
        )
            .toBundle()
        navController.navigate(R.id.yesNoDialogFragment, contentBundle)
    }

    /**
     * Uses the same dialog layout as showDeleteAllDialog, but with a fixed title, the caller's
     * text as subtitle and request code 2, which the positive-button observer maps to
     * deleteNotifications.
     */
    private fun showDeleteDialog(title: String) {
        val contentBundle = YesNoDialogFragmentArgs(
            title = getString(R.string.delete_notification_title),
            subtitle = title,
            contentDescription = getString(R.string.delete_notification_description),
            iconRes = R.drawable.ic_delete_notification,
            titleColorRes = R.color.dialog_title,
            primaryText = getString(R.string.delete_notification_confirm),
            primaryButtonColorRes = R.color.dialog_primary_button,
            requestCode = REQUEST_DELETE
        )
            .toBundle()
        navController.navigate(R.id.yesNoDialogFragment, contentBundle)
    }

    private fun openDeepLink(notification: NotificationContent) {
        if (notification.getDeepLink() != null) {
            if (notification.getDeepLink() == "sampleapp://TermsSampleApp") {
                navController.navigate(R.id.termsFragment)
                return
            }
            if (notification.getDeepLink()!!.startsWith("sampleapp://", true)) {
                // Intent.parseUri may fill in an explicit component or selector from the URI, and
                // clearing both leaves resolution to the intent's action, data and categories. The
                // flags start the target in a new task and clear any existing task.
                val intent = Intent.parseUri(notification.getDeepLink(), 0)
                intent.component = null
                intent.selector = null
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            } else if (notification.getDeepLink()!!.startsWith("http", true)) {
                val deepLink = URLEncoder.encode(notification.getDeepLink()!!.trim(), "UTF-8")
                val deepLinkUrl = Uri.parse(DeepLinkUtils.buildWebViewDeepLink(deepLink))
                navController.navigateDeepLink(deepLinkUrl)
            }
        } else if (notification.getAvailableLink() != null) {
            // The fallback link goes through the same encoding and web-view deep link, but it is
            // not trimmed.
            val deepLink = URLEncoder.encode(notification.getAvailableLink(), "UTF-8")
            val deepLinkUrl = Uri.parse(DeepLinkUtils.buildWebViewDeepLink(deepLink))
            navController.navigateDeepLink(deepLinkUrl)
        }

    }

    /**
     * A null url means no navigation, and the title is passed on as is, possibly null.
     */
    private fun openWebContent(webContent: WebContent) {
        webContent.url?.let {
            val action = NotificationHistoryFragmentDirections.actionToWebView(it, webContent.title)
            navController.navigate(action)
        }
    }

    private fun hideDeleteMenuItem() {
        // The delete action is assumed to be item 0 of the toolbar menu, and it is both hidden and
        // disabled so it cannot be triggered.
        binding.toolbarLayout.toolbar.menu.getItem(0)?.apply {
            this.isVisible = false
            this.isEnabled = false
        }
    }

    private fun showDeleteMenuItem() {
        binding.toolbarLayout.toolbar.menu.getItem(0)?.apply {
            this.isVisible = true
            this.isEnabled = true
        }
    }

    companion object {
        // Request codes passed to the yes/no dialog and returned on its result
        private const val REQUEST_DELETE_ALL = 1
        private const val REQUEST_DELETE = 2
    }
}
