/*
 * Shows the signed-in user's privilege card: phone number, customer segment and point balance, for
 * either an AIS mobile number or one of the user's fibre numbers. The static mMobileType chooses
 * which number is active, and getIdNumber copies that number into UserInfo's phone number, which
 * both SOAP requests then read. onResumePoint is the refresh path: it toggles the AIS and fibre
 * choices and selects the number. It then fetches the profile to set the segment label and the
 * static corp flag, checks registration, and shows either the points or the register prompt.
 * Button taps go to the presenter, which calls back through the UserInfoContact.View methods here.
 */
package th.co.zaltefen.aisapp.privilege.ui.userInfo;

import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylatra.lib.allforone.config.MobileContactData;
import com.cylatra.lib.allforone.network.mobilecontact.model.MobileContact;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedString;

import th.co.zaltefen.aisapp.privilege.MainActivity;
import th.co.zaltefen.aisapp.privilege.R;
import th.co.zaltefen.aisapp.privilege.Registed;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeAllPointActivity;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeDetailsGetPrivilegesActivity;
import th.co.zaltefen.aisapp.privilege.aisdialog.PrivilegesProgressDialogAIS;
import th.co.zaltefen.aisapp.privilege.dialog.IdCardDialog;
import th.co.zaltefen.aisapp.privilege.model.Point;
import th.co.zaltefen.aisapp.privilege.service.Connection;
import th.co.zaltefen.aisapp.privilege.service.RegisterPointService;
import th.co.zaltefen.aisapp.privilege.service.RegisterPointServiceImpl;
import th.co.zaltefen.aisapp.privilege.service.UserInfoServiceImpl;
import th.co.zaltefen.aisapp.privilege.services.ApiPrivilegesAIS;
import th.co.zaltefen.aisapp.privilege.util.DecodeHelper;

/**
 * Serves as the presenter's view and as the click handler for the six AIS and fibre selector views
 * wired in setUpRadioButton.
 */
public class UserInfoFragment extends Fragment implements UserInfoContact.View, View.OnClickListener {
    ImageView btnExpand, btnCollapse, ivAisRadio, ivFibreRadio;
    LinearLayout layoutLogin, layoutUserInfo, layoutFullUserInfo, layoutPoint, layoutRegister;
    LinearLayout vAIS, vFibre;
    View divider,divider2;
    TextView tvPhoneNumber, tvPhoneNumber2, tvPoint, tvPoint2, tvNonRegister, tvName, tvFibreNumber, userRole, redeemEmerald;
    RadioButton radioButton1, radioButton2;
    Spinner sSpinner;

    Button btnLogin;
    PrivilegesProgressDialogAIS progressDialogAIS;
    UserInfoContact.Action presenter;
    UserInfoServiceImpl service;
    RegisterPointService registerPointService;
    /**
     * corp is static, so it is shared by every instance of this fragment. While a profile response
     * has it set, hidePoint does not offer registration.
     */
    public static boolean corp = false;
    /**
     * Static, so the AIS or fibre choice is shared by every instance and outlives the fragment;
     * each refresh path reads it to decide which number and layout to use.
     */
    public static mobileType mMobileType = mobileType.AIS;

    public enum mobileType {
        AIS, FIBRE
    }

    public static UserInfoFragment newInstance() {
        return new UserInfoFragment();
    }

    /**
     * Fibre numbers gathered from the contact list in onSetData; haveFibre, the spinner and
     * setRadioButtonClicked all index into this list.
     */
    private ArrayList<String> mFibreList = new ArrayList<>();
    private ArrayList<String> mAISList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.privilege_fragment_user_info, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is created in onViewCreated, which Android calls before onResume, so it is
        // set by now; onResumePoint then reselects the number and reloads profile and points.
        presenter.onResume();
        onResumePoint();
    }

    /**
     * เช็คValue ว่าเป็นtextอะไร
     */

    private String mappingSegmentWord(String maSegment) {
        // Returned unchanged when maSegment matches no case label, so an unknown segment gives an
        // empty label. Matching is exact, including case and spacing; e.g. "Classic" gives the
        // mobile text in AIS mode and the fibre text otherwise.
        String textWork = "";
        switch (maSegment) {
            case "Classic":
                if (mMobileType == mobileType.AIS)
                    textWork = getString(R.string.privilege_segment_mobile);
                else textWork = getString(R.string.privilege_segment_fibre);
                break;
            case "Emerald":
                textWork = getString(R.string.privilege_segment_emerald);
                break;
            case "Gold":
                textWork = getString(R.string.privilege_segment_gold);
                break;
            case "Platinum":
                textWork = getString(R.string.privilege_segment_platinum);
                break;
            case "Platinum Plus ":
                textWork = getString(R.string.privilege_segment_platinum_plus);
                break;
            case "Prospect Emerald":
                textWork = getString(R.string.privilege_segment_prospect_emerald);
                break;
            case "Prospect Gold":
                textWork = getString(R.string.privilege_segment_prospect_gold);
                break;
            case "Prospect Plat plus":
                textWork = getString(R.string.privilege_segment_prospect_plat_plus);
                break;
            case "Prospect Platinum":
                textWork = getString(R.string.privilege_segment_prospect_platinum);
                break;
        }

        return textWork;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        service = new UserInfoServiceImpl(getActivity());
        registerPointService = new RegisterPointServiceImpl();
        Connection connection = new Connection(getContext());
        // The presenter gets the shared UserInfo singleton, so this view and the presenter read
        // and write the same user data.
        presenter = new UserInfoPresenter(this, UserInfo.getInstance(), service, connection, registerPointService);
    }

    /**
     * Fetches the customer profile for the current phone number, then applies its segment label
     * and customer type.
     */
    public void getCustomerProfile() {
        // The msisdn is whatever getIdNumber last copied into UserInfo's phone number, so the
        // profile follows the current AIS or fibre selection.
        String xmlStringGetCustomerData = "<msisdn>" + UserInfo.getInstance().getPhoneNumber() + "</msisdn>";
        String sBuilderGetCustomerData = "<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\"><Body><getCustomerProfile xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">"
                + xmlStringGetCustomerData
                + "<username>AllForOne</username><password>SERVICE_PASSWORD</password><ipAddress>8.8.8.9</ipAddress></getCustomerProfile></Body></Envelope>";

        ApiPrivilegesAIS.getWebService("getCustomerProfile").getCustomerProfile(new TypedString(sBuilderGetCustomerData),
                new Callback<ApiPrivilegesAIS.ResponseGetCustomerProfile>() {
                    @Override
                    public void success(ApiPrivilegesAIS.ResponseGetCustomerProfile responseGetCustomerProfile,
                                        Response response) {
                        System.out.println("checkMobileType" + responseGetCustomerProfile);
                        // A null segment shows "-"; any other value is mapped to a localised label
                        // and parsed as HTML. An exception while setting the text is printed, and
                        // the callback still goes on to update corp.
                        if (responseGetCustomerProfile.getCustomerProfileInfo.maSegment != null) {
                            try {
                                userRole.setText(Html.fromHtml(mappingSegmentWord(responseGetCustomerProfile.getCustomerProfileInfo.maSegment)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                userRole.setText("-");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // A null customerType leaves corp unchanged. Any value other than "R" sets
                        // it to true, and "R" sets it back to false.
                        if (responseGetCustomerProfile.getCustomerProfileInfo.customerType != null &&
                                !responseGetCustomerProfile.getCustomerProfileInfo.customerType.equals("R")) {
                            corp = true;
                            // The menu is refreshed only when the host is a MainActivity, and only
                            // after corp has been set.
                            if (getActivity() instanceof MainActivity)
                                ((MainActivity) getContext()).setAvaibleMenu();

                        } else if (responseGetCustomerProfile.getCustomerProfileInfo.customerType != null) {
                            corp = false;
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        System.out.println("checkMobileType" + error);
                    }
                });
    }

    /**
     * Copies the AIS or fibre number, as chosen by mMobileType, into the phone number that both
     * SOAP requests and displayNumber read, so it must run before them.
     */
    private void getIdNumber() {
        try {
            if (mMobileType == mobileType.AIS)
                UserInfo.getInstance().setPhoneNumber(UserInfo.getInstance().getAisNumber());
            else
                UserInfo.getInstance().setPhoneNumber(UserInfo.getInstance().getFibreNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getImagePhone() {
        return mMobileType == mobileType.AIS ? R.drawable.ic_icon_ais : R.drawable.ic_fibre;
    }

    @Override
    public void onResumePoint() {
        // The order matters: the visibility checks run first, then getIdNumber sets the number
        // that both requests send. The two requests are asynchronous, so their callbacks may
        // finish in either order.
        haveAIS();
        haveFibre();
        getIdNumber();
        getCustomerProfile();
        checkPointChanceRegistration();

    }

    public void checkPointChanceRegistration() {

        // Two envelopes are built. The first asks whether the number is registered for points; the
        // second fetches the points and is sent only when the first answers "true".
        String xmlStringCheck = "<msisdn>" + UserInfo.getInstance().getPhoneNumber() + "</msisdn>";

        StringBuilder sBuilderGetPoint = new StringBuilder();
        sBuilderGetPoint.append("<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        sBuilderGetPoint.append("<Body><getPointAndChance xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">");
        sBuilderGetPoint.append("<msisdn>" + UserInfo.getInstance().getPhoneNumber() + "</msisdn>");
        sBuilderGetPoint.append("<username>AllForOne</username>");
        sBuilderGetPoint.append("<password>SERVICE_PASSWORD</password>");
        sBuilderGetPoint.append("<ipAddress>8.8.8.9</ipAddress>");
        sBuilderGetPoint.append("</getPointAndChance>");


        sBuilderGetPoint.append("</Body>");
        sBuilderGetPoint.append("</Envelope>");

        String sBuilderCheckAujaiRegister = "<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\"><Body><checkPointChanceRegistration xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">"
                + xmlStringCheck
                + "<username>AllForOne</username><password>SERVICE_PASSWORD</password><ipAddress>8.8.8.9</ipAddress><shortcode>*550#</shortcode></checkPointChanceRegistration></Body></Envelope>";


        // Final so the nested callback below can send it.
        final String getPoint = sBuilderGetPoint.toString();


        ApiPrivilegesAIS.getWebService("getPrivilegeInfo").checkAunjaiRegistration(new TypedString(sBuilderCheckAujaiRegister),
                new Callback<ApiPrivilegesAIS.ResponseCheckAunjai>() {
                    @Override
                    public void success(ApiPrivilegesAIS.ResponseCheckAunjai responseCheckAunjai, Response response) {
                        // status must equal the exact string "true"; any other value counts as not
                        // registered.
                        if (responseCheckAunjai.checkAunjai.status.equals("true")) {
                            ApiPrivilegesAIS.getWebService("getPrivilegeInfo").getPointAndChance(new TypedString(getPoint),
                                    new Callback<ApiPrivilegesAIS.ResponseGetPointAndChance>() {
                                        @Override
                                        public void success(ApiPrivilegesAIS.ResponseGetPointAndChance responseGetPointAndChance,
                                                            Response response) {
                                            // The same point value goes to the global Point, the
                                            // Registed flag and UserInfo before displayPoint
                                            // redraws.
                                            Point.setValue(responseGetPointAndChance.pointAndChance.points);
                                            Registed.getInstance().regis = true;
                                            try {
                                                UserInfo.getInstance().setPoint(responseGetPointAndChance.pointAndChance.points);
                                                displayPoint(UserInfo.getInstance().getPoint());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void failure(RetrofitError error) {
                                            System.out.println("checkMobileType" + error);
                                        }
                                    });


                        } else {
                            // For an unregistered number, the NO_REGISTER marker replaces the
                            // point value, and hidePoint shows the register prompt where allowed.
                            Point.setValue(Point.NO_REGISTER);
                            Registed.getInstance().regis = false;
                            try {
                                hidePoint();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs as soon as the registration check answers, without waiting for the
                        // nested point request.
                        hideProgressDialog();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // A failed check is handled the same way as an unregistered number.
                        hideProgressDialog();
                        System.out.println("checkMobileType" + error);
                        Point.setValue(Point.NO_REGISTER);
                        Registed.getInstance().regis = false;
                        try {
                            hidePoint();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void initView(View view) {
        matchView(view);
        try {
            // Exceptions from displayPoint are caught so the rest of the setup still runs.
            displayPoint(UserInfo.getInstance().getPoint());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // showProgressDialog, hideProgressDialog and showDialog all use this dialog, so they
        // depend on initView having run.
        progressDialogAIS = new PrivilegesProgressDialogAIS(getFragmentManager());

        // Login, expand, collapse and register taps are forwarded to the presenter, which decides
        // what to show and calls back into this view.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.login();
            }
        });

        btnExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.expand();
            }
        });

        btnCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.collapse();
            }
        });

        layoutRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.registerPoint();
            }
        });
    }

    private void matchView(View view) {
        tvPhoneNumber = (TextView) view.findViewById(R.id.tvPhoneNumber);
        tvPhoneNumber2 = (TextView) view.findViewById(R.id.tvPhoneNumber2);
        tvPoint = (TextView) view.findViewById(R.id.tvPoint);
        tvPoint2 = (TextView) view.findViewById(R.id.tvPoint2);
        tvNonRegister = (TextView) view.findViewById(R.id.tvNonRegister);
        tvName = (TextView) view.findViewById(R.id.tvName);
        userRole = (TextView) view.findViewById(R.id.user_role);
        // Lets links in the HTML role text, written by getCustomerProfile and displayUserInfo,
        // respond to taps.
        userRole.setMovementMethod(LinkMovementMethod.getInstance());

        btnLogin = (Button) view.findViewById(R.id.btnLogin);
        btnCollapse = (ImageView) view.findViewById(R.id.btnCollape);
        btnExpand = (ImageView) view.findViewById(R.id.btnExpand);

        layoutFullUserInfo = (LinearLayout) view.findViewById(R.id.layout_userinfo_full);
        layoutUserInfo = (LinearLayout) view.findViewById(R.id.layout_userinfo);
        layoutLogin = (LinearLayout) view.findViewById(R.id.layout_login);
        layoutPoint = (LinearLayout) view.findViewById(R.id.layoutPoint);
        divider =  view.findViewById(R.id.divider);
        divider2 =  view.findViewById(R.id.divider2);
        layoutRegister = (LinearLayout) view.findViewById(R.id.layoutRegister);

        vAIS = (LinearLayout) view.findViewById(R.id.vAIS);
        vFibre = (LinearLayout) view.findViewById(R.id.vFibre);
        tvFibreNumber = (TextView) view.findViewById(R.id.tvFibreNumber);
        sSpinner = (Spinner) view.findViewById(R.id.sSpinner);

        radioButton1 = (RadioButton) view.findViewById(R.id.radioButton1);
        radioButton2 = (RadioButton) view.findViewById(R.id.radioButton2);

        ivAisRadio = (ImageView) view.findViewById(R.id.ivAisRadio);
        ivFibreRadio = (ImageView) view.findViewById(R.id.ivFibreRadio);
        // The selector views must be found before their listeners are attached, so this call comes
        // last.
        setUpRadioButton();

    }

    /**
     * Chooses AIS whenever an AIS number is set, even an empty one; only null selects fibre.
     */
    private void checkMobileType() {
        if (UserInfo.getInstance().getAisNumber() != null)
            mMobileType = mobileType.AIS;
        else mMobileType = mobileType.FIBRE;
    }

    /**
     * The radio buttons, their icons and their enclosing rows all route to onClick, so a tap
     * anywhere on a row selects it.
     */
    public void setUpRadioButton() {
        vAIS.setOnClickListener(this);
        vFibre.setOnClickListener(this);

        radioButton1.setOnClickListener(this);
        radioButton2.setOnClickListener(this);

        ivAisRadio.setOnClickListener(this);
        ivFibreRadio.setOnClickListener(this);
    }

    /**
     * Static, so once onSetData clears it, no instance applies the first-load default again.
     */
    public static boolean isFirstLoad = true;

    @Override
    public void showUserInfo() {
        // Switches to the compact card, then loads the contact numbers and the selection through
        // onSetData.
        layoutUserInfo.setVisibility(View.VISIBLE);
        layoutLogin.setVisibility(View.GONE);
        layoutFullUserInfo.setVisibility(View.GONE);
        onSetData();
    }

    @Override
    public void showFullUserInfo() {
        layoutFullUserInfo.setVisibility(View.VISIBLE);
        layoutLogin.setVisibility(View.GONE);
        layoutUserInfo.setVisibility(View.GONE);
    }

    @Override
    public void hideSwitchUserButton() {
    }

    @Override
    public void displayUserInfo(UserInfo userInfo) {
        tvName.setText(userInfo.getName());
        // The second number line shows the AIS number from the singleton, not from the userInfo
        // argument.
        tvPhoneNumber2.setText(UserInfo.getInstance().getAisNumber());
        tvPhoneNumber.setText(userInfo.getPhoneNumber());
        // Parsed as HTML, like the segment label that getCustomerProfile writes to the same view.
        userRole.setText(Html.fromHtml(userInfo.getUserRole()));
    }

    private void haveFibre() {
        // Shows the fibre choice only when onSetData found at least one fibre number.
        if (mFibreList != null) {
            if (mFibreList.size() > 0) {
                vFibre.setVisibility(View.VISIBLE);
            } else vFibre.setVisibility(View.GONE);
        }
    }

    private void haveAIS() {
        // Hides the AIS choice only when the AIS number equals the empty string; a null number
        // still shows it.
        if (!"".equals(UserInfo.getInstance().getAisNumber())) vAIS.setVisibility(View.VISIBLE);
        else vAIS.setVisibility(View.GONE);
    }

    @Override
    public void displayPoint(String point) {
        // For example, point "120" gives "120", a line break, then the point label. The regex
        // finds "120", so characters 0 to 3 become bold and double size. With no digits, find
        // fails, group throws, and the catch shows the plain text.
        String text = point + System.getProperty("line.separator") + getResources().getString(R.string.txt_point);

        try {
            SpannableString spStr = new SpannableString(text);

            // Emphasise the leading number of points
            Pattern p = Pattern.compile("\\d+");
            Matcher m = p.matcher(text);
            m.find();
            int length = m.group().length();
            spStr.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(new RelativeSizeSpan(2), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvPoint2.setText(spStr);
        } catch (Exception e) {
            e.printStackTrace();
            tvPoint2.setText(text);
        }

        // AIS mode shows the point row and makes the register prompt INVISIBLE, which keeps its
        // space. Fibre mode hides the point row and dividers, and closes a
        // PrivilegeAllPointActivity host.
        if (mMobileType == mobileType.AIS) {
            tvPoint.setText(point + " " + getResources().getString(R.string.txt_point));
            layoutPoint.setVisibility(View.VISIBLE);
            tvPoint.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
            layoutRegister.setVisibility(View.INVISIBLE);
        } else {
            tvPoint.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            layoutPoint.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            if (getActivity() instanceof PrivilegeAllPointActivity) {
                ((PrivilegeAllPointActivity) getContext()).finish();
            }
        }
    }

    @Override
    public void hidePoint() {
        // INVISIBLE keeps the point layout's space. The register prompt appears only for a
        // non-corp AIS number; fibre or corp hides it along with the point text and both dividers.
        layoutPoint.setVisibility(View.INVISIBLE);
        if (mMobileType == mobileType.AIS && !corp) {
            tvPoint.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);

            tvPoint.setText(R.string.privilege_register_ais_point_1);
            tvNonRegister.setText(getNonRegisterText());
            layoutRegister.setVisibility(View.VISIBLE);

        } else {
            tvPoint.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            layoutRegister.setVisibility(View.GONE);
        }
    }

    @NonNull
    private SpannableString getNonRegisterText() {
        // Only the text before the first newline is bold and double size; if the string has no
        // newline, the whole text is.
        String text = getString(R.string.privilege_register_ais_point);
        String[] textSplitted = text.split("\n");
        SpannableString spStr = new SpannableString(text);
        int sizeFirstLine = textSplitted[0].length();
        spStr.setSpan(new StyleSpan(Typeface.BOLD), 0, sizeFirstLine, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new RelativeSizeSpan(2), 0, sizeFirstLine, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spStr;
    }

    @Override
    public void showProgressDialog() {
        progressDialogAIS.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        progressDialogAIS.dismissDialog();
    }

    @Override
    public void displayRegisterSuccess() {
        showDialog(getString(R.string.privilege_register_success));

    }

    @Override
    public void displayRegisterFail() {
        showDialog(getString(R.string.privilege_register_unsuccess));
    }


    @Override
    public void showInputIdCard() {
        // When the user confirms, the id card typed into the dialog is handed to the presenter.
        IdCardDialog idCardDialog = new IdCardDialog(getActivity());
        idCardDialog.setIdCardDialogListener(new IdCardDialog.IdCardDialogListener() {
            @Override
            public void onConfirm(String idCard) {
                presenter.enterIdCard(idCard);
            }
        });
        idCardDialog.show();
    }

    @Override
    public void showDialog(String message) {
        // The message passes through DecodeHelper.replacer before display, and the button handler
        // only dismisses the dialog.
        progressDialogAIS.showAlertDialog(DecodeHelper.replacer(message), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                dialog.dismiss();

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Three views select AIS and three select fibre; each then reapplies the selection through
        // setRadioButtonClicked.
        switch (v.getId()) {
            case R.id.radioButton1:
                mMobileType = mobileType.AIS;
                setRadioButtonClicked();
                break;

            case R.id.ivAisRadio:
                mMobileType = mobileType.AIS;
                setRadioButtonClicked();
                break;

            case R.id.vAIS:
                mMobileType = mobileType.AIS;
                setRadioButtonClicked();
                break;

            case R.id.radioButton2:
                mMobileType = mobileType.FIBRE;
                setRadioButtonClicked();
                break;

            case R.id.ivFibreRadio:
                mMobileType = mobileType.FIBRE;
                setRadioButtonClicked();
                break;

            case R.id.vFibre:
                mMobileType = mobileType.FIBRE;
                setRadioButtonClicked();
                break;

        }
    }

    /**
     * Reselects the number for the current type, shows it with the matching icon, and then reloads
     * profile and points for it.
     */
    public void displayNumber(){
        getIdNumber();
        tvPhoneNumber.setText(UserInfo.getInstance().getPhoneNumber());
        tvPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(getImagePhone(), 0, 0, 0);
        onResumePoint();
    }

    public void setRadioButtonClicked() {
        try {
            // AIS mode disables the spinner, which also makes the spinner listener in onSetData
            // ignore selections.
            if (mMobileType == mobileType.AIS) {
                radioButton1.setChecked(true);
                radioButton2.setChecked(false);
                sSpinner.setEnabled(false);
                tvName.setVisibility(View.VISIBLE);
                displayNumber();
                ((MainActivity) getActivity()).setAvaibleMenu();

            } else {
                radioButton1.setChecked(false);
                radioButton2.setChecked(true);
                sSpinner.setEnabled(true);

                // With several fibre numbers, the one at curSpinner becomes the fibre number. With
                // exactly one, onResumePoint runs here and runs again inside displayNumber.
                if (UserInfo.getInstance().getFibresList().size() > 1) {
                    UserInfo.getInstance().setFibreNumber(mFibreList.get(curSpinner));
                } else if (UserInfo.getInstance().getFibresList().size() == 1) {
                    onResumePoint();
                }
                tvName.setVisibility(View.GONE);
                displayNumber();

                // Each host activity type has its menu refreshed only when the host is of that
                // type.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getContext()).setAvaibleMenu();
                }
                if (getActivity() instanceof PrivilegeDetailsGetPrivilegesActivity) {
                    ((PrivilegeDetailsGetPrivilegesActivity) getContext()).checkCurrentMenu();
                }
                if (getActivity() instanceof PrivilegeAllPointActivity) {
                    ((PrivilegeAllPointActivity) getContext()).checkCurrentMenu();
                }

            }
        } catch (Exception e) {
            // An exception in either branch is printed and the remaining steps are skipped, so the
            // screen can be left partly updated.
            e.printStackTrace();
        }
    }

    public void onSetData() {

        // Clears the stored fibre list before rebuilding it from the device contact data.
        if (UserInfo.getInstance().getFibresList() != null) {
            UserInfo.getInstance().getFibresList().clear();
        }

        List<MobileContact> listMobile = MobileContactData
                .getMobileContactList(false);
        if (listMobile != null) {
            for (int x = 0; x < listMobile.size(); x++) {
                // Contacts whose type contains "FBB" are fibre numbers. Every other contact
                // overwrites the AIS number, so the last such contact wins.
                if (listMobile.get(x).getType().contains("FBB")) {
                    mFibreList.add(listMobile.get(x).getIdNumber());
                } else {
                    UserInfo.getInstance().setAisNumber(listMobile.get(x).getIdNumber());
                }
            }

            UserInfo.getInstance().setFibresList(mFibreList);
        }

        if (UserInfo.getInstance().getFibresList() != null) {
            // More than one fibre number shows a spinner restored to curSpinner. Exactly one is
            // shown as plain text and made the fibre number. None leaves both views as laid out.
            if (UserInfo.getInstance().getFibresList().size() > 1) {
                CustomAdapterSpinner adapter = new CustomAdapterSpinner(
                        getContext(), UserInfo.getInstance().getFibresList());
                sSpinner.setAdapter(adapter);
                sSpinner.setSelection(curSpinner);
                sSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Selections count only in fibre mode, when the spinner is enabled; the
                        // chosen index is kept in curSpinner and its number becomes both the phone
                        // and the fibre number.
                        if (sSpinner.isEnabled()) {
                            curSpinner = position;
                            UserInfo.getInstance().setPhoneNumber(mFibreList.get(position).toString());
                            UserInfo.getInstance().setFibreNumber(mFibreList.get(position).toString());
                            displayNumber();
                            onResumePoint();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            } else if (UserInfo.getInstance().getFibresList().size() == 1) {
                sSpinner.setVisibility(View.GONE);
                tvFibreNumber.setVisibility(View.VISIBLE);
                tvFibreNumber.setText(mFibreList.get(0).toString());
                UserInfo.getInstance().setFibreNumber(mFibreList.get(0).toString());
            }

        }
        // The default type is picked only on the first load; after that, the user's choice in
        // mMobileType is kept.
        if (isFirstLoad) {
            setFirstLoadRadioButton();
            isFirstLoad = false;
        }

        // Applies the selection to the radio buttons and spinner, then shows the number again and
        // triggers another refresh of profile and points.
        setRadioButtonClicked();
        displayNumber();
    }

    public void setFirstLoadRadioButton() {
        // AIS is the default whenever a non-empty AIS number was found; otherwise fibre is.
        if (!UserInfo.getInstance().getAisNumber().equals("")) {
            mMobileType = mobileType.AIS;
        } else mMobileType = mobileType.FIBRE;
    }

    /**
     * Static index of the chosen fibre number, shared by all instances; it restores the spinner
     * position and picks the fibre number in setRadioButtonClicked.
     */
    public static int curSpinner = 0;
}
