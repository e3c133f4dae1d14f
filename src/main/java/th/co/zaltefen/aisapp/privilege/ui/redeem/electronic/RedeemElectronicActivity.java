/*
 * Runs the screen where a user enters a delivery address to redeem points for an electronic item,
 * acting as the view side of a presenter pairing. onCreate binds the views, builds a
 * RedeemElectronicPresenter over a shared RedeemElectronic model, a zipcode SQLite database and
 * the launching intent, then fills the item summary and restores saved address text. Four
 * cascading spinners (province, area, district, postcode) are backed by lists held in the model.
 * The presenter refills those lists and calls the update methods, and each selection writes its
 * text and index into the model's dataMap. Submit hands all ten fields to the presenter, which
 * reports back through the progress, error, alert and success callbacks.
 */
package th.co.zaltefen.aisapp.privilege.ui.redeem.electronic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import th.co.zaltefen.aisapp.privilege.MainActivity;
import th.co.zaltefen.aisapp.privilege.R;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeAllPointActivity;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeBaseActivity;
import th.co.zaltefen.aisapp.privilege.aisdialog.PrivilegesProgressDialogAIS;
import th.co.zaltefen.aisapp.privilege.services.ApiPointAIS;
import th.co.zaltefen.aisapp.privilege.ui.redeem.electronic.database.DatabaseMethods;
import th.co.zaltefen.aisapp.privilege.ui.redeem.electronic.database.Databasehelper;
import th.co.zaltefen.aisapp.privilege.ui.userInfo.UserInfo;
import th.co.zaltefen.aisapp.privilege.util.AutoHideKeyboard;
import th.co.zaltefen.aisapp.privilege.util.DecodeHelper;

/**
 * Also acts as the item-selected listener for all four address spinners, which onItemSelected
 * tells apart by view id.
 */
public class RedeemElectronicActivity extends PrivilegeBaseActivity implements RedeemElectronicContact.View, AdapterView.OnItemSelectedListener {
    /**
     * Built in onCreate; list loads, spinner-driven lookups and submit validation go through it,
     * so it must exist before any of those listeners fire.
     */
    private RedeemElectronicContact.Action presenter;
    private RequestManager glide;
    private Toolbar toolbar;
    private DatabaseMethods databaseMethods;
    private TextView tvTitle;
    private ImageView ivShowImage;
    private Button eleSubmit;
    private AlertDialogFragment alertDialogFragment;

    private Button eleCancel;

    //Shows UI
    private ImageView ivTitleInfo;
    private TextView tvTitleInfo;
    private ImageView eleItemImage;
    private TextView eleItemName;
    private TextView eleItemAmount;
    private TextView eleItemAmountPoint;
    private EditText eleCustomerAddress1;
    private EditText eleCustomerAddress2;
    private EditText eleCustomerAddress3;
    private EditText eleCustomerAddress4;
    private AppCompatSpinner eleCustomerAddress5;
    private AppCompatSpinner eleCustomerAddress6;
    private AppCompatSpinner eleCustomerAddress7;
    private AppCompatSpinner eleCustomerAddress8;
    private EditText eleCustomerAddress9;
    private EditText eleCustomerAddress10;

    private String icon;
    private String category;
    private int currentMenu;
    /**
     * Records whether the user confirmed leaving; once true, the next back press finishes without
     * asking again.
     */
    private boolean statusExit = false;
    /**
     * Counts district selections with a non-placeholder position. onItemSelected resets the lower
     * spinners only once this exceeds 1, so early selections keep the saved values.
     */
    public int checkItemSelected = 0;

    /**
     * Model shared with the presenter and every text listener; its adapter lists, dataMap and
     * intent are the state both sides read and write.
     */
    private RedeemElectronic redeemElectronic = new RedeemElectronic();
    /**
     * Reused for the progress and error dialogs; the callbacks below dismiss whatever it shows
     * before showing something else, so only one of its dialogs is up at a time.
     */
    private PrivilegesProgressDialogAIS dialogAIS = new PrivilegesProgressDialogAIS(getSupportFragmentManager());
    /**
     * Request code passed when leaving through the success dialog's buttons.
     */
    private static final int REQUEST_CODE = 4445;

    private ArrayAdapter<String> dataAdapterProvince;
    private ArrayAdapter<String> dataAdapterArea;
    private ArrayAdapter<String> dataAdapterDistrict;
    private ArrayAdapter<String> dataAdapterPostalcode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privileage_activity_redeem_point_electronic);

        // Setup Auto Hide KeyBoard
        AutoHideKeyboard.setupUI(findViewById(android.R.id.content), this);

        // Must come first: the views and the Glide manager must exist before setViewDataIntent and
        // the listener setup below touch them.
        initView();
        // Runs before the presenter exists, so it sees only what the freshly created model holds.
        setSampleData();

        // SetUp Database zipcode
        databaseMethods = new Databasehelper(RedeemElectronicActivity.this, "Location_Zipcode1.sqlite", "data/data/com.cylatra.allforone/databases/", 1);

        // Presenter
        presenter = new RedeemElectronicPresenter(this, redeemElectronic, databaseMethods, getIntent());
        // The presenter gets the zipcode database opened above and the launching intent;
        // setViewDataIntent below reads that intent back through redeemElectronic.intent, so it
        // must stay after this call.
        presenter.onCreate();

        // Edittext Listener
        initActionSelectedListener();
        // The watchers are attached before setDataMapToView, so the text restored there also
        // passes through RedeemElectronicKeyListener.
        initActionEditText();

        // SetDataView Intent
        setViewDataIntent();

        // Set Default DataSave
        setDataMapToView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Shows an exit confirmation only while the user has not confirmed yet, and returns statusExit
     * right away. Because the dialog answers later, the first call returns false. Choosing the
     * non-zero button sets statusExit and runs the plain back behaviour directly; choosing button
     * 0 keeps the screen and dismisses any progress dialog.
     */
    public boolean showDialogWithStopActivity() {
        if (!statusExit) {
            showConfirmDialog("คุณต้องการออกจากหน้านี้?", getString(R.string.btnCancel), getString(R.string.btnOk), new AlertDialogFragment.OnDialogClickListener() {
                @Override
                public void onDialogClick(AlertDialogFragment dialog, int which) {
                    if (which == 0) {
                        statusExit = false;
                        dialogAIS.dismissDialog();
                    } else {
                        statusExit = true;
                        RedeemElectronicActivity.super.onBackPressed();
                    }
                }
            });
        }
        return statusExit;
    }

    /**
     * Sets RESULT_OK and finishes with no confirmation. The navigation listener set in initToolbar
     * takes the arrow's clicks instead and routes them to the confirmation dialog.
     */
    @Override
    public boolean onSupportNavigateUp() {
        setResult(Activity.RESULT_OK);
        finish();
        return true;
    }


    @Override
    public void onBackPressed() {
        // Example: on a first press the dialog is shown and false comes back, so nothing else
        // happens here. If the user already confirmed, statusExit is true and this press sets
        // RESULT_OK and finishes.
        boolean isFinish = showDialogWithStopActivity();
        if (isFinish) {
            setResult(Activity.RESULT_OK);
            finish();
            super.onBackPressed();
        }
    }

    /**
     * Fills the header and the item summary from the launching intent's extras. The "Items" extra
     * must be present and carry customAttributes, because its title, points and thumbnail are read
     * without checks. When "isMenu" is false, the header icon is loaded from the "icon" URL, with
     * a bundled point icon shown while loading or on error; when true, a fixed menu icon is used.
     */
    private void setViewDataIntent() {
        // Intent SetData
        ApiPointAIS.Items isItem;
        isItem = (ApiPointAIS.Items) redeemElectronic.intent.getExtras().getSerializable("Items");

        currentMenu = redeemElectronic.intent.getIntExtra("menu", 0);
        tvTitleInfo.setText(redeemElectronic.intent.getStringExtra("titleCategory"));
        icon = redeemElectronic.intent.getStringExtra("icon");

        // Labal [ทั้งหมด]
        boolean isMenu = redeemElectronic.intent.getBooleanExtra("isMenu", false);
        if (!isMenu) {
            glide.load(icon).dontAnimate()
                    .error(R.drawable.privilege_icon_point_oonjai)
                    .placeholder(R.drawable.privilege_icon_point_oonjai)
                    .fitCenter().into(ivTitleInfo);
        } else {
            ivTitleInfo.setImageResource(R.drawable.privilege_icon_menu_points_select);
        }

        // Items Data
        eleItemName.setText(isItem.title);
        // The amount is fixed at one item, so the points shown equal one item's price.
        eleItemAmount.setText("1");
        eleItemAmountPoint.setText(String.valueOf(isItem.customAttributes.point));

        glide.load(isItem.thumbnail).dontAnimate()
                .placeholder(R.drawable.privilege_thumb_load)
                .error(R.drawable.privilege_thumb_load)
                .fitCenter().into(eleItemImage);
    }

    /**
     * matchView must run first, because initToolbar and initClickEvent use the views and fields it
     * binds.
     */
    private void initView() {
        matchView();
        initToolbar();
        initClickEvent();
    }

    /**
     * Because the navigation listener is set after setSupportActionBar, it replaces the default up
     * handling and sends arrow clicks to showDialogWithStopActivity.
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        // Hide IconImage
        toolbar.findViewById(R.id.ivIcon).setVisibility(View.GONE);

        tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setVisibility(View.VISIBLE);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.title_bar_point);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.privilege_btn_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogWithStopActivity();
            }
        });

    }

    /**
     * Binds every view field and the Glide manager; all later setup assumes these lookups found
     * their views in the inflated layout.
     */
    private void matchView() {

        // Intent Top bar
        glide = Glide.with(this);
        tvTitleInfo = findViewById(R.id.tvTitleInfo);
        ivTitleInfo = findViewById(R.id.ivTitleInfo);

        eleItemImage = findViewById(R.id.eleItemImage);
        eleItemName = findViewById(R.id.eleItemName);
        eleItemAmount = findViewById(R.id.eleItemAmount);
        eleItemAmountPoint = findViewById(R.id.eleItemAmountPoint);

        eleCustomerAddress1 = findViewById(R.id.eleCustomerAddress1);
        eleCustomerAddress2 = findViewById(R.id.eleCustomerAddress2);
        eleCustomerAddress3 = findViewById(R.id.eleCustomerAddress3);
        eleCustomerAddress4 = findViewById(R.id.eleCustomerAddress4);
        eleCustomerAddress5 = findViewById(R.id.eleCustomerAddress5);
        eleCustomerAddress6 = findViewById(R.id.eleCustomerAddress6);
        eleCustomerAddress7 = findViewById(R.id.eleCustomerAddress7);
        eleCustomerAddress8 = findViewById(R.id.eleCustomerAddress8);
        eleCustomerAddress9 = findViewById(R.id.eleCustomerAddress9);
        eleCustomerAddress10 = findViewById(R.id.eleCustomerAddress10);

        eleSubmit = findViewById(R.id.eleSubmit);
        eleCancel = findViewById(R.id.eleCancel);
    }

    private void initClickEvent() {

        eleSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the six text fields and four spinners in order 1 to 10. Validation and
                // result reporting happen in the presenter through this view's callbacks.
                presenter.validate(eleCustomerAddress1,
                        eleCustomerAddress2,
                        eleCustomerAddress3,
                        eleCustomerAddress4,
                        eleCustomerAddress5,
                        eleCustomerAddress6,
                        eleCustomerAddress7,
                        eleCustomerAddress8,
                        eleCustomerAddress9,
                        eleCustomerAddress10);
            }
        });

        eleCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves through the base back behaviour, skipping both the confirmation dialog
                // and the RESULT_OK that onBackPressed sets.
                RedeemElectronicActivity.super.onBackPressed();
            }
        });


    }

    /**
     * Each spinner gets an ArrayAdapter over the matching list in the model, so the presenter can
     * refill the list in place and the update methods only need notifyDataSetChanged. The area,
     * district and postcode lists are first requested with empty keys. The real filters are sent
     * from onItemSelected once a parent value is chosen.
     */
    private void initActionSelectedListener() {
        //Province
        eleCustomerAddress5.setOnItemSelectedListener(this);
        dataAdapterProvince = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, redeemElectronic.dataAdapterProvince);
        // Action State item and display on spinny
        dataAdapterProvince.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        eleCustomerAddress5.setAdapter(dataAdapterProvince);
        presenter.getListProvince();

        //listArea
        eleCustomerAddress6.setOnItemSelectedListener(this);
        dataAdapterArea = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, redeemElectronic.dataAdapterArea);
        // Action State item and display on spinny
        dataAdapterArea.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        eleCustomerAddress6.setAdapter(dataAdapterArea);
        presenter.getListArea("");

        //listDistrict
        eleCustomerAddress7.setOnItemSelectedListener(this);
        dataAdapterDistrict = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, redeemElectronic.dataAdapterDistrict);
        // Action State item and display on spinny
        dataAdapterDistrict.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        eleCustomerAddress7.setAdapter(dataAdapterDistrict);
        presenter.getListDistrict("");

        // Postalcode
        eleCustomerAddress8.setOnItemSelectedListener(this);
        dataAdapterPostalcode = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, redeemElectronic.dataAdapterPostalcode);
        // Action State item and display on spinny
        dataAdapterPostalcode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        eleCustomerAddress8.setAdapter(dataAdapterPostalcode);
        presenter.getPostalcode("", "", "");


        //Province
        eleCustomerAddress5.setOnTouchListener(new View.OnTouchListener() {
            // Returning false lets the spinner still handle the touch and open its dropdown after
            // the keyboard is hidden.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //Hide Keyboard
                AutoHideKeyboard.hideSoftKeyboard(RedeemElectronicActivity.this);
                return false;
            }
        });

        //listArea
        eleCustomerAddress6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //Hide Keyboard
                AutoHideKeyboard.hideSoftKeyboard(RedeemElectronicActivity.this);
                return false;
            }
        });

        //listDistrict
        eleCustomerAddress7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //Hide Keyboard
                AutoHideKeyboard.hideSoftKeyboard(RedeemElectronicActivity.this);
                return false;
            }
        });
    }

    /**
     * Called by the presenter after it refills the province list. The position saved under
     * AddressIndex5 is reapplied without animation. If none is saved, parsing null or a
     * non-numeric value throws NumberFormatException, which is caught so the spinner keeps its
     * current selection.
     */
    @Override
    public void updateListProvince() {
        dataAdapterProvince.notifyDataSetChanged();
        try {
            int index = Integer.parseInt(redeemElectronic.dataMap.get("AddressIndex5"));
            eleCustomerAddress5.setSelection(index, false);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as updateListProvince, for the area spinner with AddressIndex6. A changed selection
     * fires onItemSelected, which then requests the district list for that area.
     */
    @Override
    public void updateListArea() {
        dataAdapterArea.notifyDataSetChanged();
        try {
            int index = Integer.parseInt(redeemElectronic.dataMap.get("AddressIndex6"));
            eleCustomerAddress6.setSelection(index, false);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same restore step for the district spinner using AddressIndex7; a changed selection leads to
     * a postcode lookup.
     */
    @Override
    public void updateListDistrict() {
        dataAdapterDistrict.notifyDataSetChanged();
        try {
            int index = Integer.parseInt(redeemElectronic.dataMap.get("AddressIndex7"));
            eleCustomerAddress7.setSelection(index, false);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same restore step for the postcode spinner using AddressIndex8.
     */
    @Override
    public void updatePostalcode() {
        dataAdapterPostalcode.notifyDataSetChanged();
        try {
            int index = Integer.parseInt(redeemElectronic.dataMap.get("AddressIndex8"));
            eleCustomerAddress8.setSelection(index, false);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void dismissDialogView() {
        dialogAIS.dismissDialog();
    }

    @Override
    public void showProgressView() {
        // Dismissing first means the progress dialog replaces whatever this helper was already
        // showing.
        dialogAIS.dismissDialog();
        dialogAIS.showProgressDialog();
    }

    /**
     * Swaps the current dialog for a generic service-unavailable alert whose button only closes
     * it, leaving the form filled for another try.
     */
    @Override
    public void errorDialogView() {
        dialogAIS.dismissDialog();
        dialogAIS.showAlertDialog(getResources().getString(R.string.service_not_available), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the receipt dialog after a successful redeem from the presenter's response, the item
     * extra, dataMap and UserInfo. Any exception while filling the texts is caught and printed,
     * leaving the remaining fields blank. The dialog is still created and shown with both buttons
     * working.
     */
    @Override
    public void showDialogSuccessView() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.privilege_activity_redeem_dialog_custom_yesno, null);
        dialogBuilder.setView(dialogView);

        Button btnAdd1 = (Button) dialogView.findViewById(R.id.btnAdd1);
        Button btnAdd2 = (Button) dialogView.findViewById(R.id.btnAdd2);

        TextView alertRedeemValue1 = (TextView) dialogView.findViewById(R.id.alertRedeemValue1);
        TextView alertRedeemValue2 = (TextView) dialogView.findViewById(R.id.alertRedeemValue2);
        TextView alertRedeemValue3 = (TextView) dialogView.findViewById(R.id.alertRedeemValue3);

        TextView alertRedeemCustomer1 = (TextView) dialogView.findViewById(R.id.alertRedeemCustomer1);
        TextView alertRedeemCustomer2 = (TextView) dialogView.findViewById(R.id.alertRedeemCustomer2);
        TextView alertRedeemCustomer3 = (TextView) dialogView.findViewById(R.id.alertRedeemCustomer3);
        TextView alertRedeemCustomer4 = (TextView) dialogView.findViewById(R.id.alertRedeemCustomer4);
        TextView alertRedeemCustomer6 = (TextView) dialogView.findViewById(R.id.alertRedeemCustomer6);


        try {
            // Get Current DateTime
            SimpleDateFormat sdf = new SimpleDateFormat("d/M/yyyy k:mm");
            // Pattern letter k gives hours 1 to 24 with no leading zero, so half past midnight
            // prints as 24:30. Day and month are not padded, so day five of month three prints as
            // 5/3.
            String currentDateandTime = sdf.format(new Date());
            // Get Code from API
            String referenceCode = redeemElectronic.responseRedeemServiceEletronic.redeemServiceEletronicInfo.referenceCode;
            // If DecodeHelper.replacer throws, the exception is printed and the raw reference code
            // from the response is shown instead.
            try {
                referenceCode = DecodeHelper.replacer(referenceCode);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Get Point by Location
            ApiPointAIS.Items isItem;
            isItem = (ApiPointAIS.Items) redeemElectronic.intent.getExtras().getSerializable("Items");

            // Set Value
            alertRedeemValue1.setText(referenceCode);
            alertRedeemValue2.setText(currentDateandTime);
            // The points come from the item extra, matching the single-item amount set in
            // setViewDataIntent.
            alertRedeemValue3.setText(String.valueOf(isItem.customAttributes.point) + " points");

            alertRedeemCustomer1.setText(redeemElectronic.dataMap.get("alertRedeemCustomer1"));
            alertRedeemCustomer2.setText(redeemElectronic.dataMap.get("alertRedeemCustomer2"));
            alertRedeemCustomer3.setText(redeemElectronic.dataMap.get("alertRedeemCustomer3"));
            alertRedeemCustomer4.setText(redeemElectronic.dataMap.get("alertRedeemCustomer4"));
            // Shows the point value UserInfo holds at this moment, with a leading space and a
            // points suffix.
            alertRedeemCustomer6.setText(" " + UserInfo.getInstance().getPoint() + " points");


        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final AlertDialog dialog = dialogBuilder.create();


        btnAdd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Raises both static flags on RedeemElectronic, then opens the all-points screen
                // on its electronic page. FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in
                // the task and clears the activities above it, and finish removes this screen.
                RedeemElectronic.runRedeemElectroicAutoLoadAllPoint1 = true;
                RedeemElectronic.runRedeemElectroicAutoLoadAllPoint2 = true;
                Intent intent = new Intent(RedeemElectronicActivity.this, PrivilegeAllPointActivity.class);
                intent.putExtra("PageViewSelection", "eletronic");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, REQUEST_CODE);
                finish();
            }
        });

        btnAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close Dialog
                dialog.dismiss();
                // Back to Home
                Intent intent = new Intent(RedeemElectronicActivity.this, MainActivity.class);
                // Returns to MainActivity, clearing the activities above an existing instance, and
                // finishes so that back does not return to the completed form.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, REQUEST_CODE);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Acts only when no Address1 is saved and the model's runRedeemElectroicNotLogin flag is set.
     * It then overwrites UserInfo's phone number, point balance and name with fixed sample values.
     * These later show in the success dialog and as the default recipient name in
     * setDataMapToView.
     */
    public void setSampleData() {
        // ตรวจก่อนว่าเป็น หน้าที่จะ Set Value ให้หรือไม่
        if (redeemElectronic.dataMap.get("Address1") == null && redeemElectronic.runRedeemElectroicNotLogin) {
            String currentName;
            String currentPhone;
            // อะไรที่ไม่มีค่า ดึงจาก Mobile
            if ("".equals(UserInfo.getInstance().getName())) {
                currentName = Mobile.getNameTh();
            } else {
                currentName = UserInfo.getInstance().getName();
            }
            if ("".equals(UserInfo.getInstance().getPhoneNumber())) {
                currentPhone = Mobile.getActiveId(false).getIdNumber();
            } else {
                currentPhone = UserInfo.getInstance().getPhoneNumber();
            }
            // Sample point
            UserInfo.getInstance().setPhoneNumber("0800000000");
            UserInfo.getInstance().setPoint("100000");
            UserInfo.getInstance().setName("ทดสอบ ตัวอย่าง");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //// Spinner
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder item
        if (position != 0) {
            // Province
            if (parent.getId() == R.id.eleCustomerAddress5) {
                //div listProvice select for listArea
                presenter.getListArea(eleCustomerAddress5.getSelectedItem().toString());
                //if changed Province remove old list address of Area/Distict/Prostcode
                presenter.getListDistrict("");
                // The reset of the lower spinners runs once checkItemSelected is above 1, meaning
                // a district has been picked at least twice, or when the chosen province differs
                // from the saved one. The selections fired while restoring saved indices land on
                // the saved province, so they keep the area, district and postcode the user had
                // saved.
                if (checkItemSelected > 1 || !Integer.toString(position).equals(redeemElectronic.dataMap.get("AddressIndex5"))) {
                    // Resets the three lower spinners to their placeholder and their saved indices
                    // to 0, so a later list refresh restores the placeholder rather than a
                    // position from the old province.
                    eleCustomerAddress6.setSelection(0);
                    eleCustomerAddress7.setSelection(0);
                    eleCustomerAddress8.setSelection(0);
                    redeemElectronic.dataMap.put("AddressIndex6", "0");
                    redeemElectronic.dataMap.put("AddressIndex7", "0");
                    redeemElectronic.dataMap.put("AddressIndex8", "0");
                }
                // Saved after the reset check, because that check compares the new position
                // against the previous AddressIndex5.
                redeemElectronic.dataMap.put("Address5", eleCustomerAddress5.getSelectedItem().toString());
                redeemElectronic.dataMap.put("AddressIndex5", Integer.toString(eleCustomerAddress5.getSelectedItemPosition()));

            }
            // listArea
            else if (parent.getId() == R.id.eleCustomerAddress6) {
                //div listArea select for listDistrict
                presenter.getListDistrict(eleCustomerAddress6.getSelectedItem().toString());
                //if changed Area, remove old list address of District/Prostcode
                if (checkItemSelected > 1) {
                    // Same reset one level down. While checkItemSelected is 0 or 1, the saved
                    // district and postcode survive an area selection.
                    eleCustomerAddress7.setSelection(0);
                    eleCustomerAddress8.setSelection(0);
                    redeemElectronic.dataMap.put("AddressIndex7", "0");
                    redeemElectronic.dataMap.put("AddressIndex8", "0");
                }
                redeemElectronic.dataMap.put("Address6", eleCustomerAddress6.getSelectedItem().toString());
                redeemElectronic.dataMap.put("AddressIndex6", Integer.toString(eleCustomerAddress6.getSelectedItemPosition()));

            }

            // listDistrict
            else if (parent.getId() == R.id.eleCustomerAddress7) {
                // The postcode query uses all three parent names read from the spinners, so it
                // relies on province and area already holding their current selections.
                presenter.getPostalcode(eleCustomerAddress5.getSelectedItem().toString(), eleCustomerAddress6.getSelectedItem().toString(), eleCustomerAddress7.getSelectedItem().toString());
                if (checkItemSelected > 1) {
                    eleCustomerAddress8.setSelection(0);
                    redeemElectronic.dataMap.put("AddressIndex8", "0");
                }

                redeemElectronic.dataMap.put("Address7", eleCustomerAddress7.getSelectedItem().toString());
                redeemElectronic.dataMap.put("AddressIndex7", Integer.toString(eleCustomerAddress7.getSelectedItemPosition()));
                // Only this branch advances the counter. Example: if restoring replays one
                // district selection, the counter is 1 and the area and district resets stay off.
                // Once the user picks a district again, the counter reaches 2 and every later area
                // or district change clears what lies below it.
                checkItemSelected++;

            }
            // Postalcode
            else if (parent.getId() == R.id.eleCustomerAddress8) {

                // The postcode has no dependent spinner, so it only stores its text and position.
                redeemElectronic.dataMap.put("Address8", eleCustomerAddress8.getSelectedItem().toString());
                redeemElectronic.dataMap.put("AddressIndex8", Integer.toString(eleCustomerAddress8.getSelectedItemPosition()));
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    // EditText Validate
    private void requestFocus(View view) {
        // Forces the soft keyboard visible only when the field actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Marks an empty or whitespace-only field by turning its hint red with the error text,
     * focusing it and returning false. A filled field gets the success hint in black and returns
     * true. Since hints show only on empty fields, the success hint appears only if the user later
     * clears the field.
     */
    @Override

    public boolean validateEdittext(EditText edittext) {

        if (edittext.getText().toString().trim().isEmpty()) {
            edittext.setHintTextColor(getResources().getColor(R.color.privilege_color_text_red));
            edittext.setHint(getString(R.string.privileage_redeem_electronic_input_edittext_error));
            requestFocus(edittext);
            return false;
        } else {
            edittext.setHint(getString(R.string.privileage_redeem_electronic_input_edittext_success));
            edittext.setHintTextColor(getResources().getColor(R.color.black));
        }

        return true;
    }

    /**
     * Treats position 0, the placeholder, as missing: it colours the shown text red and returns
     * false, and otherwise colours it black. The text is read from android.R.id.text1 in the
     * selected view, which the simple_spinner_item layout used by every adapter here provides.
     */
    @Override
    public boolean validateSpinner(AppCompatSpinner editspinner) {
        if (editspinner.getSelectedItemPosition() == 0) {
            View selectedView = editspinner.getSelectedView();
            TextView selectedTextView = (TextView) selectedView.findViewById(android.R.id.text1);
            selectedTextView.setTextColor(getResources().getColor(R.color.privilege_color_text_red));
            editspinner.setFocusableInTouchMode(true);
            return false;
        } else {
            View selectedView = editspinner.getSelectedView();
            TextView selectedTextView = (TextView) selectedView.findViewById(android.R.id.text1);
            selectedTextView.setTextColor(getResources().getColor(R.color.black));
        }

        return true;
    }

    /**
     * Shows the presenter's message with no click handler attached.
     */
    @Override
    public void showAlertDialogCallBack(String msg) {
        showAlertDialog(msg, null);
    }

    /**
     * Restores the six text fields from dataMap. Address10 falls back to the user's name (from
     * UserInfo, or from Mobile when UserInfo's name is empty) only when the stored value is
     * exactly an empty string. A missing key gives null, which fails that check and leaves the
     * field empty.
     */
    @Override
    public void setDataMapToView() {

        // Default name for Address10
        String currentName;
        String currentPhone;

        if ("".equals(UserInfo.getInstance().getName())) {
            currentName = Mobile.getNameTh();
        } else {
            currentName = UserInfo.getInstance().getName();
        }
        if ("".equals(UserInfo.getInstance().getPhoneNumber())) {
            currentPhone = Mobile.getActiveId(false).getIdNumber();
        } else {
            currentPhone = UserInfo.getInstance().getPhoneNumber();
        }

        // Set Data
        eleCustomerAddress1.setText(redeemElectronic.dataMap.get("Address1"));
        eleCustomerAddress2.setText(redeemElectronic.dataMap.get("Address2"));
        eleCustomerAddress3.setText(redeemElectronic.dataMap.get("Address3"));
        eleCustomerAddress4.setText(redeemElectronic.dataMap.get("Address4"));
        eleCustomerAddress9.setText(redeemElectronic.dataMap.get("Address9"));
        eleCustomerAddress10.setText(!"".equals(redeemElectronic.dataMap.get("Address10")) ? redeemElectronic.dataMap.get("Address10") : currentName);

    }

    /**
     * Each text field gets its own RedeemElectronicKeyListener sharing this activity and the
     * model. Fields 5 to 8 are spinners, handled by onItemSelected instead.
     */
    private void initActionEditText() {

        // Set TextWatchHint
        eleCustomerAddress1.addTextChangedListener(new RedeemElectronicKeyListener(this, redeemElectronic, eleCustomerAddress1));
        eleCustomerAddress2.addTextChangedListener(new RedeemElectronicKeyListener(this, redeemElectronic, eleCustomerAddress2));
        eleCustomerAddress3.addTextChangedListener(new RedeemElectronicKeyListener(this, redeemElectronic, eleCustomerAddress3));
        eleCustomerAddress4.addTextChangedListener(new RedeemElectronicKeyListener(this, redeemElectronic, eleCustomerAddress4));
        eleCustomerAddress9.addTextChangedListener(new RedeemElectronicKeyListener(this, redeemElectronic, eleCustomerAddress9));
        eleCustomerAddress10.addTextChangedListener(new RedeemElectronicKeyListener(this, redeemElectronic, eleCustomerAddress10));

    }

}
