/*
 * Lets the user pick a roaming country, a customer type and a package type from three spinners,
 * then opens the package list screen with those choices. onCreate builds the views, fills the
 * spinners, applies any country and customer type passed in the intent, and then, for a logged-in
 * user, overrides the customer type from the device's line. Every spinner selection re-reads all
 * three spinners into the chosen fields, so Continue checks and sends whatever was selected last.
 * A country name translated across a locale change is kept in countryNameTranslated, saved with
 * instance state, and used up by the next selection event.
 */
package com.cylatra.aisroaming.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.github.aakira.expandablelayout.ExpandableLayoutListener;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.animator.AnimatorUtils;
import com.cylatra.aisroaming.managers.BundleManager;
import com.cylatra.aisroaming.managers.ListManager;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.login.AISLoginManager;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoamingPackageRequestActivity extends RoamingBaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
	
	public static final String TAG = "RoamingPackagesRequest";
	/**
	 * Key for countryNameTranslated in the saved instance state, so a pending translation survives
	 * the activity being recreated.
	 */
	private static final String TRANSLATED_COUNTRY_NAME = "translatedCountryName";
	/**
	 * An empty string means no country is waiting to be re-selected; otherwise it holds the
	 * selected country's name in the other language until the next item-selected callback.
	 */
	String countryNameTranslated = "";

	/**
	 * Country and customer type come from the intent at first, and every spinner selection
	 * overwrites all three.
	 */
	String chosenCountryName, chosenCustomerType, chosenPackageType;
	ArrayAdapter<String> countryNameArrayAdapter, customerTypeArrayAdapter, packageTypeArrayAdapter;
    String packageTypeString, is3GString, isPrepaidString;

	final int spinnerLayout = R.layout.roaming_spinner_item;

	Spinner spnCountryName, spnCustomerType, spnPackageType;

	Button btnContinue;

	View containerTermCondition;
	View btnArrowTermCondition;

	ExpandableRelativeLayout expandableTermCondition;

	private void assignVariablesFromSpinner() {
		// The choice depends on position, not text: position 1 maps to "data" and every other
		// position, including 0, maps to "voice". Reordering R.array.roaming_package_type changes
		// this mapping.
		packageTypeString = spnPackageType.getSelectedItemPosition() == 1 ? "data" : "voice";

		// Each spinner must hold at least one item, because getSelectedItem() is dereferenced
		// directly.
		chosenCountryName = spnCountryName.getSelectedItem().toString();
		chosenCustomerType = spnCustomerType.getSelectedItem().toString();
		chosenPackageType = spnPackageType.getSelectedItem().toString();
        // Both flags come from the customer type text, so they stay in step with
        // chosenCustomerType.
        is3GString = ListManager.is3GString(chosenCustomerType, getApplicationContext());
        isPrepaidString = ListManager.isPrepaidString(chosenCustomerType, getApplicationContext());
	}

	private void initializeViews(){
		spnCountryName = (Spinner) findViewById(R.id.spn_roaming_package_country);
		spnCustomerType = (Spinner) findViewById(R.id.spn_roaming_package_customer_type);
		spnPackageType = (Spinner) findViewById(R.id.spn_roaming_package_package_type);

		btnContinue = (Button) findViewById(R.id.btn_roaming_package_continue);

		containerTermCondition = findViewById(R.id.btn_expand_term_and_condition);
		expandableTermCondition = (ExpandableRelativeLayout) findViewById(R.id.expandable_term_and_condition);
		// The arrow is looked up inside the header container, so the view it finds belongs to that
		// header.
		btnArrowTermCondition = containerTermCondition.findViewById(R.id.iv_term_arrow);
		containerTermCondition.setOnClickListener(this);
		btnContinue.setOnClickListener(this);
	}

	private void setSelectionAfterLocaleChanged(){
		// The pending name is cleared after use, so only the first selection event after a locale
		// change or restore moves the country spinner. Later user choices are left alone.
		if(!countryNameTranslated.equals("")){
			int position = countryNameArrayAdapter.getPosition(countryNameTranslated);
			spnCountryName.setSelection(position);
			countryNameTranslated = "";
		}
	}

	private void setSelectionIfLoginned(){
		// Pre-selects the customer type that matches the logged-in line's 2G and prepaid state.
		if(AISLoginManager.isLoggedIn()){
			String currentCustomerType = ListManager.getCurrentCustomerType(Mobile.is2G(), Mobile.isPrepaid(), getApplicationContext());
			int position = customerTypeArrayAdapter.getPosition(currentCustomerType);
			spnCustomerType.setSelection(position);
		}
	}

	private void setUpSpinner(){
		setUpSpinnerCountryName();
		setUpSpinnerCustomerType();
		setUpSpinnerPackageType();
	}

	private void setUpSpinnerCountryName(){
		// The resource array is copied into an ArrayList before it is sorted for the current
		// language.
		ArrayList<String> countryNameList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.roaming_country_name)));
		 List<String> countryNameListSorted = ListManager.sortCountryNameList(getLanguage(), countryNameList);
		countryNameArrayAdapter = new ArrayAdapter<String>(this, spinnerLayout, countryNameListSorted);
		countryNameArrayAdapter.setDropDownViewResource(R.layout.roaming_spinner_dropdown_item);
		spnCountryName.setAdapter(countryNameArrayAdapter);
		spnCountryName.setOnItemSelectedListener(this);
	}

	private void setUpSpinnerCustomerType(){
		// The list offered depends on login state and 2G, so setSelectionIfLoginned can only match
		// a type that is in this list.
		List<String> customerTypeList = ListManager.getCustomerTypeArray(getApplicationContext(), AISLoginManager.isLoggedIn(), Mobile.is2G());
		customerTypeArrayAdapter = new ArrayAdapter<String>(this, spinnerLayout, customerTypeList);
		customerTypeArrayAdapter.setDropDownViewResource(R.layout.roaming_spinner_dropdown_item);
		spnCustomerType.setAdapter(customerTypeArrayAdapter);
		spnCustomerType.setOnItemSelectedListener(this);
	}

	private void setUpSpinnerPackageType(){
		String[] packageTypeArray = getResources().getStringArray(R.array.roaming_package_type);
		packageTypeArrayAdapter = new ArrayAdapter<String>(this, spinnerLayout, packageTypeArray);
		packageTypeArrayAdapter.setDropDownViewResource(R.layout.roaming_spinner_dropdown_item);
		spnPackageType.setAdapter(packageTypeArrayAdapter);
		spnPackageType.setOnItemSelectedListener(this);
	}

	void gotoPackageListActivity(){
		// The bundle carries the three displayed texts plus the derived package-type, 3G and
		// prepaid strings.
		openActivity(RoamingPackageListActivity.class,
				new BundleManager().addChosenCountryName(chosenCountryName)
						.addChosenCustomerType(chosenCustomerType)
						.addChosenPackageType(chosenPackageType)
						.addIs3GString(is3GString)
						.addIsPrepaidString(isPrepaidString)
						.addPackageTypeString(packageTypeString).build()
        );
	}

	void initializeDataFromIntent(){
		Intent intent = getIntent();
		BundleManager bundleManager = new BundleManager(intent);
		chosenCountryName = bundleManager.getChosenCountryName();
		chosenCustomerType = bundleManager.getChosenCustomerType();
		// The adapters must already exist, so this call must come after setUpSpinner.
		setSelection();
	}

	@Override
	public void onBeforeLocaleChanged() {
		// Captures the selected country in the other language before the locale switches, so it
		// can be re-selected by name once the list is rebuilt in the new language.
		countryNameTranslated = ListManager.translateCountryName(spnCountryName.getSelectedItem().toString(), getLanguage(), countryNameListEn, countryNameListTh);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.btn_roaming_package_continue){
			// Validates the fields cached at the last selection, not the live spinner state.
			if(spnOkForContinue()){
				gotoPackageListActivity();
			}
			else{
				showAlertForNotSelecting();
			}
		}
		else if(id == R.id.btn_expand_term_and_condition){
			toggleExpandableTermCondition();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.roaming_activity_package_request);

		// The order matters: views are bound first, then adapters are set, then intent values are
		// selected. The logged-in customer type is applied last, so it wins over one from the
		// intent.
		setToolbarToSavingRate();
		initializeViews();
		setUpSpinner();
		initializeDataFromIntent();
		setSelectionIfLoginned();
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The pending translated country is applied before the spinners are read into the chosen
		// fields.
		setSelectionAfterLocaleChanged();
		assignVariablesFromSpinner();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The restored name is only stored here; it is applied by the next onItemSelected call.
		countryNameTranslated = savedInstanceState.getString(TRANSLATED_COUNTRY_NAME);
	}

	@Override
	protected void onSaveInstanceState (Bundle outState){
		super.onSaveInstanceState(outState);
		outState.putString(TRANSLATED_COUNTRY_NAME, countryNameTranslated);
	}

	void setSelection(){
		// ArrayAdapter.getPosition returns -1 when the name is absent or null.
		int countryItemPosition = countryNameArrayAdapter.getPosition(chosenCountryName);
		int customerTypeItemPosition = customerTypeArrayAdapter.getPosition(chosenCustomerType);

		// A name not passed in (-1) leaves the placeholder selected.
		if (countryItemPosition >= 0) spnCountryName.setSelection(countryItemPosition);
		if (customerTypeItemPosition >= 0) spnCustomerType.setSelection(customerTypeItemPosition);
	}

	void showAlertForNotSelecting(){
		String pleaseSelect = getResources().getString(R.string.roaming_please_select);
		// Checks run in a fixed priority, country then customer type. Otherwise the package type
		// is blamed. Each dialog's click opens the dropdown of the spinner it names.
		boolean notSelectedCountry = chosenCountryName.equals(pleaseSelect);
		boolean notSelectedCustomerType = chosenCustomerType.equals(pleaseSelect);

		if(notSelectedCountry){
			showAlertDialog(R.string.roaming_alert_package_no_country, new AlertDialogFragment.OnDialogClickListener() {

				@Override
				public void onDialogClick(AlertDialogFragment alertFragment, int which) {
					spnCountryName.performClick();
				}
			});
		}
		else if(notSelectedCustomerType){
			showAlertDialog(R.string.roaming_alert_package_select_customer_type, new AlertDialogFragment.OnDialogClickListener() {

				@Override
				public void onDialogClick(AlertDialogFragment alertFragment, int which) {
					spnCustomerType.performClick();
				}
			});
		}
		else{
			showAlertDialog(R.string.roaming_alert_package_select_package_type, new AlertDialogFragment.OnDialogClickListener() {
				@Override
				public void onDialogClick(AlertDialogFragment alertFragment, int which) {
					spnPackageType.performClick();
				}
			});
		}
	}

	boolean spnOkForContinue(){
		String pleaseSelect = getResources().getString(R.string.roaming_please_select);
		// Continuing is allowed only when none of the three cached values equals the "please
		// select" string.
		boolean okForCustomerType = !chosenCustomerType.equals(pleaseSelect);
		boolean okForCountryName = !chosenCountryName.equals(pleaseSelect);
		boolean okForPackageType = !chosenPackageType.equals(pleaseSelect);
		return okForCustomerType && okForCountryName && okForPackageType;
	}

	void toggleExpandableTermCondition(){
		// A new listener is installed on every toggle and replaces the previous one.
		expandableTermCondition.setListener(new ExpandableLayoutListener() {
			@Override
			public void onAnimationStart() {
			}

			@Override
			public void onAnimationEnd() {
				ScrollView svBelowToolbar = (ScrollView) findViewById(R.id.view_group_below_toolbar_scroll_view);
				// Scrolls to the bottom once the animation ends, so the newly opened terms stay in
				// view.
				svBelowToolbar.fullScroll(ScrollView.FOCUS_DOWN);
			}

			@Override
			public void onPreOpen() {
				// The arrow turns 0 to 180 degrees on opening and back from 180 to 0 on closing,
				// so its angle tracks the open state.
				AnimatorUtils.createRotateAnimator(btnArrowTermCondition, 0f, 180f).start();
			}

			@Override
			public void onPreClose() {
				AnimatorUtils.createRotateAnimator(btnArrowTermCondition, 180f, 0f).start();
			}

			@Override
			public void onOpened() {

			}

			@Override
			public void onClosed() {

			}
		});
		// Opens the section if it is closed and closes it if it is open, and the listener above
		// fires for either direction.
		expandableTermCondition.toggle();
	}
}
