/*
 * Entry screen for iFair registration. It sets the title, icon and term-and-condition bar text,
 * then offers package buttons that each open IFairConfirmFragment with the matching IFairType. The
 * main-package button is hidden, so only the on-top confirmation can be reached from this screen,
 * though its click branch is still wired. All navigation and title changes go through the hosting
 * activity as OnActivityListener.
 */
package com.zaltefen.mimo.eservice.view.ifair;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.common.AISFragment;

public class IFairRegisterFragment extends AISFragment implements View.OnClickListener {

    private static final String TAG = IFairRegisterFragment.class.getSimpleName();

    private OnActivityListener activityListener;

    // view
    private Button btnRegisterMainPackage;
    private Button btnRegisterOnTopPackage;

    public IFairRegisterFragment() {
    }

    public static IFairRegisterFragment newInstance() {
        return new IFairRegisterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity does not implement
        // OnActivityListener.
        activityListener = (OnActivityListener) getActivity();
        NLog.d(TAG, "Created");
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_ifair_register, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnRegisterMainPackage = (Button) view.findViewById(R.id.eservice_btn_register_main_package);
        btnRegisterOnTopPackage = (Button) view.findViewById(R.id.eservice_btn_register_ontop_package);

        initDefaultView();
    }

    public void initDefaultView() {
        activityListener.setTitle(R.string.sub_menu_package6);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_package);
        activityListener.setTermConditionMessage(R.string.ifair_term_detail);
        // IFairConfirmFragment hides this bar again in its own setup.
        activityListener.showTermConditionBar();

        // main package is hidden
        btnRegisterMainPackage.setVisibility(View.GONE);

        btnRegisterMainPackage.setOnClickListener(this);
        btnRegisterOnTopPackage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // onChangeFragment receives a new confirm fragment whose arguments carry the chosen
        // package type.
        if (id == R.id.eservice_btn_register_main_package) {
            ((OnActivityListener) getActivity()).onChangeFragment(IFairConfirmFragment.newInstance(IFairType.TYPE_MAIN_PACKAGE));
        } else if (id == R.id.eservice_btn_register_ontop_package) {
            ((OnActivityListener) getActivity()).onChangeFragment(IFairConfirmFragment.newInstance(IFairType.TYPE_ONTOP_PACKAGE));
        }
    }
}
