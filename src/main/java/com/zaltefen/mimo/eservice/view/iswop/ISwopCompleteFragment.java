/*
 * Shows the outcome of a confirmed swop. newInstance packs the result message and the voice and
 * internet figures into the fragment arguments. onViewCreated finds the views and calls
 * initDefaultView, which reads those arguments back into the text views. The host activity is cast
 * to OnActivityListener in onCreate and supplies the title bar and the close navigation, so a host
 * that does not implement that interface makes onCreate throw ClassCastException.
 */
package com.zaltefen.mimo.eservice.view.iswop;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.util.AISUtility;

public class ISwopCompleteFragment extends AISFragment implements View.OnClickListener {

    private static final String TAG = ISwopCompleteFragment.class.getSimpleName();

    private static final String KEY_MESSAGE         = "key_message";
    private static final String KEY_VOICE           = "key_voice";
    private static final String KEY_INTERNET        = "key_internet";
    private static final String KEY_TRANSFORM_TYPE  = "key_transform_type";

    private TextView    tvISwopConfirm;
    private TextView    tvISwopVoiceRemain;
    private TextView    tvISwopInternetRemain;
    private Button      btnISwopClose;

    private OnActivityListener activityListener;

    /**
     * Values go into the arguments Bundle rather than fields, so they survive the framework
     * recreating the fragment; initDefaultView reads them back under the same keys.
     */
    public static ISwopCompleteFragment newInstance(String resultMessage, String currentISwopVoice, String currentISwopInternet, String transformType) {
        ISwopCompleteFragment fragment = new ISwopCompleteFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MESSAGE,        resultMessage);
        bundle.putString(KEY_VOICE,          currentISwopVoice);
        bundle.putString(KEY_INTERNET,       currentISwopInternet);
        bundle.putString(KEY_TRANSFORM_TYPE, transformType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later call on activityListener, in initDefaultView and onClick, depends on this
        // cast succeeding.
        activityListener = (OnActivityListener) getActivity();
        NLog.e(TAG, "Created");
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Both layouts must contain the view IDs looked up in onViewCreated, because the lookups
        // are the same whichever layout was inflated.
        return (Mobile.isMaomaoSwop()) ? inflater.inflate(R.layout.eservice_fragment_mao_mao_swop_confirm, container, false) :
                inflater.inflate(R.layout.eservice_fragment_iswop_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvISwopConfirm          = (TextView)view.findViewById(R.id.tv_iswop_confirm);
        tvISwopVoiceRemain      = (TextView)view.findViewById(R.id.tv_iswop_voice_remain);
        tvISwopInternetRemain   = (TextView)view.findViewById(R.id.tv_iswop_internet_remain);
        btnISwopClose           = (Button)view.findViewById(R.id.btn_iswop_close);

        initDefaultView();
    }

    private void initDefaultView() {
        // Clears the title text so only the icon marks the screen, and hides the term bar that
        // ISwopFragment may have shown.
        activityListener.setTitle("");
        activityListener.setTitleIconResource((Mobile.isMaomaoSwop()) ? R.drawable.eservice_title_icon_mao_mao_swop :
                R.drawable.eservice_title_icon_iswop);
        activityListener.hideTermConditionBar();
        String message = AISUtility.getInstance().wrapBlank(getArguments().getString(KEY_MESSAGE));

        // An empty wrapped message falls back to the waiting-for-SMS string; any other message is
        // parsed as HTML so markup from the service text is rendered.
        if("".equals(message)){
            tvISwopConfirm.setText(getString(R.string.swop_wait_for_sms));
        }else{
            tvISwopConfirm.setText(Html.fromHtml(message));
        }

        // The voice and internet strings are shown exactly as passed in, which is the change-label
        // text ISwopFragment read when it built this fragment.
        tvISwopVoiceRemain.setText(AISUtility.getInstance().wrapBlank(getArguments().getString(KEY_VOICE)));
        tvISwopInternetRemain.setText(AISUtility.getInstance().wrapBlank(getArguments().getString(KEY_INTERNET)));
        btnISwopClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close hands navigation to the host's goToMyProfile instead of handling it in this
        // fragment.
        if (id == R.id.btn_iswop_close) {
            activityListener.goToMyProfile();
        }
    }
}
