package norterio

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.norterio.android.features.qr_scanner.ui.ScanBarcodeFragment

/**
 * The QR scanner's screen: hosts the scanner graph (the scanner, its error dialog and pop-up
 * browser), handing its extras to the scanner as arguments; finishes when the scanner closes. The
 * scanner answers the caller with a "code" or a "ktb_merchant" extra.
 */
class ScanBarcodeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is ScanBarcodeFragment) f.viewModel.closeEvent().observe(f.viewLifecycleOwner) { finish() }
            }
        }, true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_barcode)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.qr_scanner_nav_graph, intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(R.id.scanBarcodeNavHost, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }
}
