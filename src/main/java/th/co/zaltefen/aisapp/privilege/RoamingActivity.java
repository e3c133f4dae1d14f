/*
 * Screen that only inflates the privilege_activity_roaming layout when created, with no state or
 * network calls.
 */
package th.co.zaltefen.aisapp.privilege;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

public class RoamingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privilege_activity_roaming);
    }
}
