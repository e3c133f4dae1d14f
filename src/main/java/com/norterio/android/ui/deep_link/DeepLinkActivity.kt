/*
 * Takes the link that opened the activity, passes its host or path and full string to
 * DeepLinkViewModel, and turns the view model's LiveData events into navigation, usually followed
 * by finish(). onCreate injects dependencies and registers every observer before handleIntentData
 * runs, so the first handleUri call already has listeners. Location-dependent links follow a
 * chain: navigateToLocationRelated picks a route, checkLocationSettings and
 * checkLocationPermission gate it, and requestLocationUpdates gets one fix and writes the adjusted
 * link back into deepLinkEvent. locationCallback is the shared state here: it is non-null only
 * while a location request is pending, and removeLocationUpdates clears it, so whichever location
 * source answers first wins.
 */
package com.norterio.android.ui.deep_link

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zaltefen.mimo.eservice.R
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import dagger.android.AndroidInjection as Injector
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.net.URLDecoder
import java.net.URLEncoder
import norterio.ActivityDestination
import norterio.BaseActivity
import norterio.DeepLinkViewModel
import norterio.InternalDeepLink
import norterio.LeveledLog
import norterio.Navigation
import norterio.PermissionUtils
import norterio.appendParams
import norterio.queryValue

/**
 * Routing activity whose own work is limited to showing the layout; most paths end by navigating
 * to Home or Authentication and finishing.
 */
class DeepLinkActivity : BaseActivity<DeepLinkViewModel>() {

    /**
     * Filled by Injector.inject in onCreate, so it cannot be used earlier in the lifecycle.
     */
    @Inject
    lateinit var navigation: Navigation

    /**
     * Assigned only in requestLocationUpdates, which is also the only place locationCallback
     * becomes non-null, so a non-null callback guarantees this is initialized.
     */
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Null means no request is pending; the location handlers also treat null as "result already
     * delivered" and ignore later fixes.
     */
    private var locationCallback: LocationCallback? = null

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(DeepLinkViewModel::class.java)
    }

    /**
     * Forwards every result, including the Authentication result requested by navigateForResult,
     * to the view model, which decides what to emit next.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    private fun observeViewModel() {
        viewModel.run {
            // The value is wrapped by handleExternalDeepLink into a Home deep link.
            uriEvent.observe(
                this@DeepLinkActivity,
            ) {
                handleExternalDeepLink(Uri.parse(it))
            }
            deepLinkEvent.observe(
                this@DeepLinkActivity,
            ) {
                if (it != null) {
                    handleInternalDeepLink(Uri.parse(it))
                }
            }
            scheduleEvent.observe(
                this@DeepLinkActivity,
            ) {
                // Authentication is launched for result 200 ms later through a Handler, not
                // immediately.
                Handler().postDelayed({ navigateForResult() }, 200L)
            }
            homeEvent.observe(
                this@DeepLinkActivity,
            ) {
                navigateHome()
            }
            uriOpenEvent.observe(
                this@DeepLinkActivity,
            ) {
                if (it != null) {
                    navigateToUri(Uri.parse(it))
                }
            }
            finishEvent.observe(
                this@DeepLinkActivity,
            ) {
                finish()
            }
            // The event value is the link string that needs a location check.
            locationRelatedEvent.observe(
                this@DeepLinkActivity,
            ) {
                navigateToLocationRelated(it)
            }
        }
    }

    /** Checks that location is usable on the device before checking the location permissions. */
    private fun checkLocationSettings(urlString: String) {
        // A default LocationRequest is enough here because only the usability of location on the
        // device is checked, not an actual fix.
        val client = LocationServices.getSettingsClient(this)
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(LocationRequest())
        client.checkLocationSettings(builder.build())
            .addOnSuccessListener {
                // If location is not usable, or the check fails below, only a toast is shown and
                // the activity stays open.
                if (it.locationSettingsStates.isLocationUsable) {
                    checkLocationPermission(urlString)
                } else {
                    Toast.makeText(this, R.string.label_location_not_enable, Toast.LENGTH_SHORT)
                        .show()
                }
            }
            .addOnFailureListener {
                Toast.makeText(this, R.string.label_location_not_enable, Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * Both fine and coarse location must already be granted; otherwise the user gets a toast and
     * is sent Home, which finishes this activity.
     */
    private fun checkLocationPermission(urlString: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (
                PermissionUtils.hasPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ) &&
                    PermissionUtils.hasPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
            ) {
                requestLocationUpdates(urlString)
            } else {
                Toast.makeText(this, R.string.label_location_not_enable, Toast.LENGTH_SHORT).show()
                navigateHome()
            }
        } else {
            if (
                PermissionUtils.hasPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ) &&
                    PermissionUtils.hasPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
            ) {
                requestLocationUpdates(urlString)
            } else {
                Toast.makeText(this, R.string.label_location_not_enable, Toast.LENGTH_SHORT).show()
                navigateHome()
            }
        }
    }

    private fun requestLocationUpdates(urlString: String) {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        val locationRequest = LocationRequest()
        // A single high-accuracy fix is requested, because one coordinate pair is all the link
        // needs.
        locationRequest.numUpdates = 1
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationCallback =
            object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // Drops the update if the lastLocation listener below has already handled a
                    // fix and cleared the callback.
                    if (locationCallback == null) return
                    locationResult.lastLocation?.apply {
                        removeLocationUpdates()
                        val host = Uri.parse(urlString).host ?: ""
                        // "Around you" links get the current coordinates appended
                        viewModel.deepLinkEvent.value =
                            when (host) {
                                "AroundYou",
                                "AroundYouMap", -> {
                                    urlString.appendParams(mapOf("lat" to latitude, "lng" to longitude))
                                }
                                else -> {
                                    urlString
                                }
                            }
                    }
                }
            }
        // Callbacks are delivered on the main looper, so assigning LiveData.value inside them
        // happens on the main thread.
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper(),
        )

        // The cached last location is also asked for; if it is null, the code waits for the live
        // update instead.
        fusedLocationProviderClient.lastLocation
            ?.addOnSuccessListener { location ->
                if (locationCallback == null) return@addOnSuccessListener
                location?.apply {
                    removeLocationUpdates()
                    val host = Uri.parse(urlString).host ?: ""
                    viewModel.deepLinkEvent.value =
                        when (host) {
                            "AroundYou",
                            "AroundYouMap", -> {
                                urlString.appendParams(mapOf("lat" to latitude, "lng" to longitude))
                            }
                            else -> {
                                urlString
                            }
                        }
                }
            }
    }

    private fun navigateHome() {
        navigation.navigate(this, ActivityDestination.Home())
        finish()
    }

    /**
     * The order of the branches matters: whenever isLocationEnabled is true, the settings check
     * runs and the permission branch is never reached.
     */
    private fun navigateToLocationRelated(url: String) =
        lifecycleScope.launch {
            when {
                PermissionUtils.isLocationEnabled(baseContext) -> {
                    checkLocationSettings(url)
                }
                PermissionUtils.isLocationAccessible(this@DeepLinkActivity) &&
                    PermissionUtils.hasPermission(
                        this@DeepLinkActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    ) -> {
                    val host = url.toUri().host ?: ""
                    // This path does not wait for a fix; the view model gets the host and the full
                    // URL and decides what to emit.
                    viewModel.checkLocationRelated(baseContext, host, url)
                }
                else -> {
                    Toast.makeText(this@DeepLinkActivity, R.string.label_location_not_enable, Toast.LENGTH_SHORT)
                        .show()
                    navigateHome()
                }
            }
        }

    private fun handleIntentData() {
        intent?.data?.apply {
            // Both the "URI" and the "uri" query parameters are processed, so a link that carries
            // both calls handleUri twice.
            if (path?.contains("openAppToApp") == true) {
                val norteRioUri = getQueryParameter("URI")
                norteRioUri?.let { uri ->
                    val sanitizedUri =
                        if (!uri.startsWith("norterio://")) {
                            "norterio://$uri"
                        } else {
                            uri
                        }
                    viewModel.handleUri(Uri.parse(sanitizedUri).host ?: "", sanitizedUri)
                }

                val norteRioUri1 = getQueryParameter("uri")
                norteRioUri1?.let { uri ->
                    val sanitizedUri =
                        if (!uri.startsWith("norterio://")) {
                            "norterio://$uri"
                        } else {
                            uri
                        }
                    viewModel.handleUri(Uri.parse(sanitizedUri).host ?: "", sanitizedUri)
                }
            } else {
                // The key is host plus path, for example "Pay" plus "/bills" gives "Pay/bills";
                // the full link string goes along unchanged.
                viewModel.handleUri(
                    (host ?: "") + (path ?: ""),
                    toString(),
                )
            }
        }
    }

    private fun navigateForResult() {
        // The outcome comes back through onActivityResult to viewModel.handleActivityResult.
        navigation.navigateForResult(this, 2001, ActivityDestination.Authentication())
    }

    private fun navigateToUri(uri: Uri) {
        // Unlike the other navigations, this one does not finish; closing is left to finishEvent.
        navigation.navigate(this, ActivityDestination.Authentication(deepLink = uri.toString()))
    }

    private fun handleInternalDeepLink(uri: Uri) {
        // The extracted link is trimmed before it is passed to Home, and this activity then
        // closes.
        navigation.navigate(this, ActivityDestination.Home(deepLink = InternalDeepLink.extractUri(uri).toString().trim()))
        finish()
    }

    private fun handleExternalDeepLink(uri: Uri?) {
        if (uri != null) {
            try {
                // The query is read in its encoded form, so the url value is still
                // percent-encoded; decoding and re-encoding then normalizes it, for example
                // "a%2Fb%20c" becomes "a/b c" and then "a%2Fb+c", because URLEncoder writes spaces
                // as "+".
                val encodedUrl = uri.encodedQuery
                val rawUrl = encodedUrl?.queryValue("url=")
                val decodedUrl = URLDecoder.decode(rawUrl)
                val urlEncoded = URLEncoder.encode(decodedUrl).toString()
                val title = getString(R.string.label_pay_and_top_up)

                LeveledLog.debug("Deep link: ${urlEncoded}")
                val newUrl = InternalDeepLink.buildUrl(urlEncoded, title)
                navigation.navigate(this, ActivityDestination.Home(deepLink = newUrl))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs in every case, including a null uri or a failed parse.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes after super.onCreate and before any code that uses navigation.
        Injector.inject(this)
        setTheme(R.style.AppTheme)
        setContentView(R.layout.activity_deep_link)

        LeveledLog.info("Deep Link  : ${intent.data}")
        LeveledLog.info("Host : ${intent.data?.host}")
        LeveledLog.info("Path : ${intent.data?.path}")
        LeveledLog.info("Authority : ${intent.data?.authority}")
        LeveledLog.info("Scheme : ${intent.data?.scheme}")

        // Observers must exist before handleIntentData, because that call is what makes the view
        // model emit.
        observeViewModel()
        handleIntentData()
    }

    override fun onDestroy() {
        // Only clears a pending request, which also ensures fusedLocationProviderClient was
        // initialized.
        if (locationCallback != null) {
            removeLocationUpdates()
        }
        super.onDestroy()
    }

    /** removeLocationUpdates when LocationCallback is no need */
    private fun removeLocationUpdates() {
        try {
            // Removal completes asynchronously; a failure is only logged and does not affect the
            // flow.
            val task = fusedLocationProviderClient.removeLocationUpdates(locationCallback)
            task.addOnSuccessListener { }.addOnFailureListener {
                Log.e("removeLocation", "removeLocationUpdatesWithCallback onFailure:${it.message}")
            }
        } catch (e: Exception) {
            Log.e("removeLocation", "removeLocationUpdatesWithCallback exception:${e.message}")
        }
        // Cleared even when removal throws, so the null guards in both location handlers ignore
        // any later fix.
        locationCallback = null
    }
}
