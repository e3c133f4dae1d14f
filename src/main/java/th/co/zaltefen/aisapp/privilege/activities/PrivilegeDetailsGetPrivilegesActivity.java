/*
 * Shows the details of one privilege or points item passed in through Intent extras, and lets the
 * user claim it. bindWidget reads the extras once in onCreate and fills the title bar,
 * description, condition text and image strip; currentMenu 7 switches the screen into points mode
 * and every other menu into privileges mode. In privileges mode the screen asks a SOAP place
 * service for nearby locations and shows the first one on a static Google Map. The claim button
 * either opens a web page or confirms the phone number and sends a USSD request whose success
 * opens PrivilegeGetPrivilegesActivity. If the user is not logged in, it first starts the
 * UserInfoPresenter login.
 */
package th.co.zaltefen.aisapp.privilege.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.util.AISLocationService;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedString;

import th.co.zaltefen.aisapp.privilege.R;
import th.co.zaltefen.aisapp.privilege.Registed;
import th.co.zaltefen.aisapp.privilege.aisdialog.PrivilegesProgressDialogAIS;
import th.co.zaltefen.aisapp.privilege.model.Point;
import th.co.zaltefen.aisapp.privilege.service.Connection;
import th.co.zaltefen.aisapp.privilege.service.ConnectionInterface;
import th.co.zaltefen.aisapp.privilege.service.RegisterPointService;
import th.co.zaltefen.aisapp.privilege.service.RegisterPointServiceImpl;
import th.co.zaltefen.aisapp.privilege.service.UserInfoService;
import th.co.zaltefen.aisapp.privilege.service.UserInfoServiceImpl;
import th.co.zaltefen.aisapp.privilege.services.ApiPoiAIS;
import th.co.zaltefen.aisapp.privilege.services.ApiPointAIS;
import th.co.zaltefen.aisapp.privilege.services.ApiPrivilegesAIS;
import th.co.zaltefen.aisapp.privilege.sharedpreferences.PrefExpand;
import th.co.zaltefen.aisapp.privilege.ui.redeem.electronic.RedeemElectronic;
import th.co.zaltefen.aisapp.privilege.ui.redeem.electronic.RedeemElectronicActivity;
import th.co.zaltefen.aisapp.privilege.ui.userInfo.UserInfo;
import th.co.zaltefen.aisapp.privilege.ui.userInfo.UserInfoContact;
import th.co.zaltefen.aisapp.privilege.ui.userInfo.UserInfoFragment;
import th.co.zaltefen.aisapp.privilege.ui.userInfo.UserInfoPresenter;
import th.co.zaltefen.aisapp.privilege.util.DecodeHelper;

/**
 * Serves as the click listener for btnGet and as the UserInfoContact.View handed to the presenter;
 * the only presenter call made here is login, so most view callbacks below are left empty.
 */
public class PrivilegeDetailsGetPrivilegesActivity extends PrivilegeBaseActivity implements View.OnClickListener, UserInfoContact.View {

  private TextView tvBizName;
  private TextView tvDescTH;
  private TextView tvCondition;
  private WebView wvCondition;
  private ImageView ivShowImage;
  private RecyclerView rvListImage;
  private Button btnGet;
  /**
   * Initialised to the activity itself, so it is usable as a Context as soon as the object exists;
   * it is used for Glide, Intents and permission checks.
   */
  private Context context = this;
  /**
   * The initial empty list is replaced in bindWidget by the "listImage" extra; the adapter,
   * checkInternet and both USSD success handlers all read this same list.
   */
  private ArrayList<String> listImage = new ArrayList<>();
  private RequestManager glide;
  /**
   * Read from the "menu" extra; 7 selects points mode (point colours, points button, no map, full
   * image URLs), and 0 to 6 pick the title label and icon in setTitleInfo.
   */
  private int currentMenu;
  private String bizName;
  private String descTH;
  private String icon;
  private String category;
  private String condition;
  private View containerMap, clickMap;
  private TextView tvShowMap;
  private GoogleMap mMap;
  private Toolbar toolbar;
  private View containerDetails;
  private Timer timer;
  private PrivilegesProgressDialogAIS dialogAIS;
  private View containerBar;
  private TextView tvTitleInfo;
  private ImageView ivTitleInfo;
  /**
   * Holds the adapter position of the highlighted thumbnail. The click handler clears it before
   * adding, so after bindWidget seeds it with 0 it holds at most one entry.
   */
  private final ArrayList<Integer> selected = new ArrayList<>();
  private String ussdNo;
  private String redeemChannel;
  private String redeemCode;
  private boolean menuMain;
  private TextView tvTitleCondition;
  private String infoId;
  private Button pointBtn;
  private String str_point;
  /**
   * Stays true until the login poll sees a logged-in user; while true, onPause and onStop cancel
   * timerCheckLogin. Once the task has cancelled the timer itself, it clears the flag so they skip
   * the cancel.
   */
  private boolean flagTimerCheckLogin = true;
  private Timer timerCheckLogin;
  /**
   * Delay in milliseconds before showMap runs, which gives the newly shown map container time to
   * be laid out.
   */
  private static final int TIME_INTERVAL = 100;
  /**
   * Delay in milliseconds between intervalCheck detecting a login and opening the privilege
   * confirmation dialog.
   */
  private static final int TIME_INTERVAL_CONFIRM_GET_PRIVILEGE = 1000;
  private PrefExpand prefExpand;
  /**
   * Google Maps zoom level used when animating the camera onto the first place.
   */
  private static final float VALUE_ZOOM_MAP = 14.0f;
  private String lat;
  private String lng;
  private String serviceType;
  private String linkURL;
  /**
   * Replaced in bindWidget by the "Items" serializable extra. It becomes null if that extra is
   * absent, which is why goToRedeemElectronicActivity checks each link of
   * isItem.customAttributes.deliveryChannel.
   */
  private ApiPointAIS.Items isItem = new ApiPointAIS.Items();
  /**
   * Request code for both RedeemElectronicActivity and PrivilegeGetPrivilegesActivity; this class
   * has no onActivityResult that tells them apart.
   */
  private static final int REQUEST_CODE = 4444;
  /**
   * A fresh fragment that is used only when no map fragment is found under R.id.map; showMap swaps
   * in the restored one after recreation.
   */
  private SupportMapFragment supportMapFragment = new SupportMapFragment();


  /**
   * The layout must be set before bindWidget, because every view lookup there depends on it.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.privilege_activity_details_privileges);
    bindWidget();
  }

  private TimerTask timerTaskCheckLogin;

  /**
   * Builds a task that is meant to be scheduled on timerCheckLogin. Each run hops to the UI thread
   * and checks Mobile.isLoggedIn(). The first time it sees a logged-in user, it cancels the timer,
   * clears flagTimerCheckLogin and fetches registration and points for Mobile.getMobileNumber().
   */
  public void initializeTimerTaskCheckLogin() {
    timerTaskCheckLogin = new TimerTask() {
      public void run() {
        PrivilegeDetailsGetPrivilegesActivity.this.runOnUiThread(new Runnable() {
          @Override public void run() {
            if (Mobile.isLoggedIn()) {
              timerCheckLogin.cancel();
              flagTimerCheckLogin = false;

              loadPointByPhoneNumber(Mobile.getMobileNumber());
            } else {
              Log.i("PrivDetails", "check user login");
            }
          }
        });
      }
    };
  }

  /**
   * Location updates start only when fine location permission is already granted; no permission is
   * requested here. checkInternet runs on every resume, so the large image is reloaded each time
   * the screen returns.
   */
  @Override public void onResume() {
    super.onResume();
    int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
      configGetLocation();
    }

    checkInternet();
  }

  /**
   * Stops the login poll only while it is still pending, and ends location updates so they do not
   * run in the background.
   */
  @Override protected void onPause() {
    super.onPause();

    if (flagTimerCheckLogin && timerCheckLogin != null) {
      timerCheckLogin.cancel();
    }

    AISLocationService.getInstance().removeLocationUpdate();
  }

  /**
   * Repeats the onPause cleanup; cancelling a Timer or removing location updates a second time has
   * no further effect on that timer.
   */
  @Override protected void onStop() {
    super.onStop();

    if (flagTimerCheckLogin && timerCheckLogin != null) {
      timerCheckLogin.cancel();
    }

    AISLocationService.getInstance().removeLocationUpdate();
  }

  /**
   * Cancels the timer created in bindWidget so that any task scheduled by intervalCheck stops with
   * the activity.
   */
  @Override protected void onDestroy() {
    if (timer != null) {
      timer.cancel();
    }
    super.onDestroy();
  }

  /**
   * Builds the SOAP transaction id by joining timeStamp's formatting of the current date with the
   * first four characters of getWifiMacAddress().
   */
  private String getTimeStamp() {
    return timeStamp.format(new Date()) + getWifiMacAddress().substring(0, 4);
  }

  /**
   * Asks for high-accuracy updates and keeps the coordinates as strings in lat and lng, which
   * getMapPlaces later writes into its request.
   */
  private void configGetLocation() {
    AISLocationService.getInstance().requestHighPowerLocationUpdate(new AISLocationService.LocationListener() {
      @Override public void onLocationChanged(Location location) {
        if (location != null) {
          lat = String.valueOf(location.getLatitude());
          lng = String.valueOf(location.getLongitude());
          // Updates are removed after the first non-null fix, so only one fresh location is
          // recorded for each resume.
          AISLocationService.getInstance().removeLocationUpdate();

          Log.i("PrivDetails", "location changed details : " + lat + "," + lng);
        }
      }

      // When no fix is available, falls back to the service's last known location.
      @Override public void onLocationUnavailable() {
        Location loc = AISLocationService.getInstance().getLastLocation();
        lat = String.valueOf(loc.getLatitude());
        lng = String.valueOf(loc.getLongitude());
      }
    });
  }

  /**
   * Reads every Intent extra, binds the views, and chooses between points mode (currentMenu 7) and
   * privileges mode. It then renders the condition text and fixes the claim button's visibility.
   * Because it runs only from onCreate, a new Intent does not refresh the screen.
   */
  private void bindWidget() {
    pointBtn = (Button) findViewById(R.id.pointBtn);
    // The points button first shows the "itemPoint" extra, or 0 when that extra is absent,
    // formatted by setPoint.
    pointBtn.setText(setPoint(getIntent().getIntExtra("itemPoint", 0)));
    prefExpand = new PrefExpand(context);

    // timer check login service
    timer = new Timer();
    dialogAIS = new PrivilegesProgressDialogAIS(getSupportFragmentManager());

    glide = Glide.with(context);
    currentMenu = getIntent().getIntExtra("menu", 0);
    bizName = getIntent().getStringExtra("bizName");
    descTH = getIntent().getStringExtra("descTH");
    condition = getIntent().getStringExtra("condition");
    listImage = getIntent().getStringArrayListExtra("listImage");
    ussdNo = getIntent().getStringExtra("ussdNo");
    redeemCode = getIntent().getStringExtra("redeemCode");
    redeemChannel = getIntent().getStringExtra("redeemChannel");
    infoId = getIntent().getStringExtra("infoId");
    serviceType = getIntent().getStringExtra("serviceType");
    linkURL = getIntent().getStringExtra("linkUrl");
    // getSerializable returns null when "Items" is absent, so isItem can end up null even though
    // the field started with an empty instance.
    isItem = (ApiPointAIS.Items) getIntent().getExtras().getSerializable("Items");

    toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    toolbar.findViewById(R.id.ivIcon).setVisibility(View.GONE);
    TextView tvTitle = (TextView) toolbar.findViewById(R.id.tvTitle);
    tvTitle.setVisibility(View.VISIBLE);

    containerDetails = findViewById(R.id.containerDetails);

    containerMap = containerDetails.findViewById(R.id.container_map);
    clickMap = containerMap.findViewById(R.id.click_map);
    tvShowMap = (TextView) containerDetails.findViewById(R.id.tvShowMap);

    containerBar = findViewById(R.id.container_bar);
    tvTitleCondition = (TextView) containerDetails.findViewById(R.id.tvTitleCondition);
    btnGet = (Button) containerDetails.findViewById(R.id.btnGet);
    tvTitleInfo = (TextView) findViewById(R.id.tvTitleInfo);
    ivTitleInfo = (ImageView) findViewById(R.id.ivTitleInfo);

    // Seeds lat and lng from the last known location before the place request below is built,
    // since configGetLocation only runs later, in onResume.
    Location loc = AISLocationService.getInstance().getLastLocation();
    lat = String.valueOf(loc.getLatitude());
    lng = String.valueOf(loc.getLongitude());

    // Points mode reads the category from "bizName" rather than "category", and keeps the map
    // hidden.
    if (currentMenu == 7) {
      icon = getIntent().getStringExtra("icon");
      category = getIntent().getStringExtra("bizName");

      tvTitle.setText(R.string.title_bar_point);
      containerBar.setBackgroundColor(getResources().getColor(R.color.privilege_color_point));
      tvTitle.setTextColor(getResources().getColor(R.color.privilege_color_point));
      tvTitleCondition.setVisibility(View.GONE);
      // Any one of the three USSD values missing hides the button here. checkRedemption at the end
      // of this method then decides visibility again.
      if (ussdNo == null || redeemChannel == null || redeemCode == null) {//doesn't have data for get point
        btnGet.setVisibility(View.GONE);
      } else {
        btnGet.setText(getString(R.string.btn_get_point));
      }
      pointBtn.setVisibility(View.VISIBLE);
      containerMap.setVisibility(View.GONE);
    } else {
      icon = getIntent().getStringExtra("icon");
      category = getIntent().getStringExtra("category");
      menuMain = getIntent().getBooleanExtra("menuMain", false);

      containerBar.setBackgroundColor(getResources().getColor(R.color.privilege_color_privileges));
      tvTitle.setText(R.string.title_bar_privileges);
      tvTitle.setTextColor(getResources().getColor(R.color.privilege_color_privileges));
      tvTitleCondition.setVisibility(View.VISIBLE);

      // Both branches send the same place request, so every non-points menu queries nearby places
      // for infoId, whatever the audit log id is.
      if (Mobile.getAuditLogId().length() > 0) {
        getMapPlaces(infoId);
      } else {
        getMapPlaces(infoId);
      }
      pointBtn.setVisibility(View.GONE);
    }

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationIcon(R.drawable.privilege_btn_back);
    // Preselects the first thumbnail, so checkInternet shows listImage.get(0) and the adapter
    // draws a border on position 0.
    selected.add(0);

    tvBizName = (TextView) containerDetails.findViewById(R.id.tvName);
    tvDescTH = (TextView) containerDetails.findViewById(R.id.tvDescTh);
    tvCondition = (TextView) containerDetails.findViewById(R.id.tvCondition);
    wvCondition = (WebView) containerDetails.findViewById(R.id.wvCondition);
    ivShowImage = (ImageView) containerDetails.findViewById(R.id.ivShowImage);
    rvListImage = (RecyclerView) containerDetails.findViewById(R.id.rvListImage);
    rvListImage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    rvListImage.setItemAnimator(null);
    rvListImage.setAdapter(new MyAdapter());

    btnGet.setOnClickListener(this);

    if (bizName != null) {
      tvBizName.setText(Html.fromHtml(bizName));
    }

    if (descTH != null) {
      tvDescTH.setText(descTH);
    }

    // From KitKat on, the condition is shown as styled HTML in wvCondition. Older versions fall
    // back to plain text in tvCondition.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      if (condition != null) {
        // Plain newlines would collapse in HTML, so they become <br>; for example "a\nb" renders
        // on two lines.
        condition = condition.replace("\n", "<br>");

        // Wraps the condition in a page that loads a font from the app assets and sets the body
        // colour to the integer value of the privilege_color_text_web resource.
        String customHtml = "<html>" +
            "<head>" +
            "\n<style type=\"text/css\">" +
            "\n@font-face {" +
            "\n font-family: DB HelvethaicaAIS X;" +
            "\n src: url(\"file:///android_asset/fonts/DB HelvethaicaAIS X v3.2.ttf\")" +
            "\n}" +
            "\nbody {" +
            "\n font-family: DB HelvethaicaAIS X;" +
            "\n color: " + getResources().getInteger(R.integer.privilege_color_text_web) + ";" +
            "}" +
            "\n</style>" +
            "\n</head>" +
            "<body>" + condition + "</body>" +
            "</html>";


        WebSettings webSettings = wvCondition.getSettings();
        webSettings.setDefaultFontSize(getResources().getInteger(R.integer.privilege_text_webview));
        // With the drawable resource folder as base URL, relative image references inside the
        // condition resolve to app drawables.
        wvCondition.loadDataWithBaseURL("file:///android_res/drawable/",
            customHtml, "text/html; charset=utf-8", "UTF-8", null);
        wvCondition.setOnLongClickListener(new View.OnLongClickListener() {
          @Override public boolean onLongClick(View v) {
            return true; // disable long click event
          }
        });
        wvCondition.setLongClickable(false);
        wvCondition.setHapticFeedbackEnabled(false);
        wvCondition.setVisibility(View.VISIBLE);
        tvCondition.setVisibility(View.GONE);
      }
    } else {
      // Older devices get plain text. If the condition contains a <br tag it is run through
      // Html.fromHtml and converted to a String, which drops the markup, so "a<br>b" becomes "a"
      // and "b" on separate lines.
      if (condition != null && condition.toLowerCase().contains("<br")) {
        String errorOut = Html.fromHtml(condition).toString();
        condition = errorOut;
      }
      tvCondition.setText(condition);
      wvCondition.setVisibility(View.GONE);
      tvCondition.setVisibility(View.VISIBLE);
    }
    // setTitleInfo depends on icon, category and menuMain, which are set above. checkRedemption
    // must run last because it overrides the btnGet visibility chosen in the menu branches.
    setTitleInfo(currentMenu);
    checkRedemption();
  }

  // hide the button for service type 2 without a link, otherwise show it only when AISAPP is a redeem channel
  private void checkRedemption() {
    // The string "true" in linkUrl counts the same as no link. For example, serviceType "2" with
    // linkUrl "true" hides the button.
    if ("2".equals(serviceType) && ("true".equals(linkURL) || linkURL == null)) {
      btnGet.setVisibility(View.GONE);
    } else {
      // Needs a channel containing "AISAPP", for example "SMS,AISAPP". In points mode both ussdNo
      // and redeemCode must also be present; in other menus they are not checked here.
      if (redeemChannel != null && redeemChannel.contains("AISAPP")
          && !(currentMenu == 7 && (ussdNo == null || redeemCode == null))) {
        btnGet.setVisibility(View.VISIBLE);
      } else {
        btnGet.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Closes the screen only in points mode; other menus stay open.
   */
  public void checkCurrentMenu() {
    if (currentMenu == 7) {
      finish();
    }
  }

  /**
   * Builds two-line button text: the number, then the txt_point string. For example, 250 gives
   * "250", a line separator and the label; \d+ matches "250", so characters 0 to 3 are white, bold
   * and 1.5 times the size, and the rest use privilege_color_text. The result is also stored in
   * str_point.
   */
  public SpannableString setPoint(int point) {
    str_point = point + System.getProperty("line.separator") + getResources().getString(R.string.txt_point);
    SpannableString pointSpan = new SpannableString(str_point);
    // find() is called without checking its result. The first digit run in the string comes from
    // the point value, which is written at the start of the string.
    Matcher matcher = Pattern.compile("\\d+").matcher(str_point);
    matcher.find();
    int pointLength = matcher.group().length();
    //set color point
    pointSpan.setSpan(new ForegroundColorSpan(Color.WHITE), 0, pointLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    pointSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, pointLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    pointSpan.setSpan(new RelativeSizeSpan(1.5f), 0, pointLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    //set color point
    pointSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.privilege_color_text)), pointLength,
        str_point.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return pointSpan;
  }

  /**
   * Maps a category from the category_th array to the entry at the same index in category_en, so
   * the two arrays must be in the same order. Text not found in category_th is returned unchanged.
   */
  private String translateWord(String category) {
    String en_word = null;

    String[] categoryEN = getResources().getStringArray(R.array.category_en);
    String[] categoryTH = getResources().getStringArray(R.array.category_th);

    // The loop does not stop at the first match, so if a Thai label appears twice, the English
    // entry for the last occurrence wins.
    if (Arrays.asList(categoryTH).contains(category)) {
      for (int i = 0; i < categoryTH.length; i++) {
        if (category.equals(categoryTH[i])) {
          en_word = categoryEN[i];
        }
      }
    } else {
      en_word = category;
    }
    return en_word;
  }

  /**
   * True only for runs of ASCII letters and digits. "Food" passes, while "Food & Drink" or any
   * Thai text fails because of the space, symbols or non-ASCII characters.
   */
  public boolean isEnglish(String text) {
    String pattern = "^[a-zA-Z0-9]*$";
    return text != null && text.matches(pattern);
  }

  /**
   * Sends a getPOI SOAP request for privID around the current lat/lng, asking for page 1 with up
   * to 15 results within radius 9999. It shows the map only when the service reports at least one
   * result. A failure is only logged, which leaves the map container in its layout state.
   */
  private void getMapPlaces(String privID) {
    // The transaction id changes with the current time, as produced by getTimeStamp.
    String transactionId = "<transactionID>" + getTimeStamp() + "</transactionID>";
    String id = "<privID>" + privID + "</privID>";
    String latCurrent = "<latCurrent>" + lat + "</latCurrent>";
    String lonCurrent = "<lonCurrent>" + lng + "</lonCurrent>";
    String getPOI = "<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
        "<Body>" +
        "<getPOI xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">" +
        transactionId +
        "<username>USERNAME_PLACEHOLDER</username>" +
        "<password>PASSWORD_PLACEHOLDER</password>" +
        "<ipAddress>8.8.8.9</ipAddress>" +
        id +
        latCurrent +
        lonCurrent +
        "<radius>9999</radius>" +
        "<pageNumber>1</pageNumber>" +
        "<resultPerPage>15</resultPerPage>" +
        "</getPOI>" +
        "</Body>" +
        "</Envelope>";

    // Retrofit 1 delivers the callback on the main thread, which is why views are changed directly
    // inside it.
    ApiPoiAIS.getWebService("getPOI").getInfo(new TypedString(getPOI), new retrofit.Callback<ApiPoiAIS.ResponseInfo>() {
      @Override public void success(final ApiPoiAIS.ResponseInfo responseInfo, Response response) {
        // resultAvailable arrives as a string and is parsed as an int; "0" hides the map, and any
        // other number leads to showMap.
        if (Integer.parseInt(responseInfo.mReturn.resultAvailable) == 0) {
          containerMap.setVisibility(View.GONE);
        } else {
          containerMap.setVisibility(View.VISIBLE);
          // wait layout render finish
          Handler handler = new Handler();
          // Waits TIME_INTERVAL (100 ms) after making the container visible, so its width is known
          // when showMap sizes it.
          handler.postDelayed(new Runnable() {
            public void run() {
              showMap(responseInfo.mReturn.poiInfo);
            }
          }, TIME_INTERVAL);
        }
      }

      @Override public void failure(RetrofitError error) {
        Log.i("PrivDetails", error.getMessage());
      }
    });
  }

  /**
   * Sizes the container, attaches or reuses the map fragment, and passes the place list to
   * configMap once the map is ready. The fragment lookup prevents a second map from being added
   * after the activity is recreated.
   */
  private void showMap(final ArrayList<ApiPoiAIS.PoiArr> poiInfo) {
    // set map container height
    containerMap.post(new Runnable() {
      @Override public void run() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) containerMap.getLayoutParams();
        // Height is half the measured width plus 150 pixels; for example, a width of 1080 gives
        // 540 + 150 = 690.
        params.height = (containerMap.getWidth() / 2) + 150;
        containerMap.setLayoutParams(params);
        tvShowMap.setVisibility(View.VISIBLE);
      }
    });

    // added map fragment, or the one restored after recreation
    Fragment restored = getSupportFragmentManager().findFragmentById(R.id.map);
    // After recreation, the FragmentManager already holds the earlier map under R.id.map, so that
    // instance is reused instead of the new field value.
    if (restored instanceof SupportMapFragment) {
      supportMapFragment = (SupportMapFragment) restored;
    } else {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.map, supportMapFragment).commitAllowingStateLoss();
    }
    // getMapAsync calls back on the main thread once the map exists; mMap is set there before
    // configMap reads it.
    supportMapFragment.getMapAsync(new OnMapReadyCallback() {
      @Override public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        configMap(poiInfo);
      }
    });
  }

  /**
   * Sets up a non-interactive preview centred on the first place, and routes taps on the clickMap
   * overlay to the full list of places.
   */
  private void configMap(final ArrayList<ApiPoiAIS.PoiArr> poiInfo) {

    UiSettings setting = mMap.getUiSettings();
    setting.setMapToolbarEnabled(false);
    setting.setTiltGesturesEnabled(false);
    setting.setRotateGesturesEnabled(false);
    setting.setMyLocationButtonEnabled(false);
    // setAllGesturesEnabled(false) also covers the tilt and rotate settings above, so the map
    // cannot be panned or zoomed by touch.
    setting.setAllGesturesEnabled(false);
    setting.setZoomControlsEnabled(false);

    // Only the first entry is drawn. The list is expected to be non-empty because this runs only
    // when resultAvailable was non-zero.
    final ApiPoiAIS.PoiArr details = poiInfo.get(0);

    final LatLng place = new LatLng(Double.parseDouble(details.latitude), Double.parseDouble(details.longitude));

    CameraUpdate center = CameraUpdateFactory.newLatLng(place);
    mMap.moveCamera(center);
    // moveCamera centres the map right away, and the animation then zooms to level 14 on the same
    // point.
    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(place, VALUE_ZOOM_MAP));

    // The marker and its open info window, showing name and address, are added only after the map
    // tiles have loaded.
    mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
      @Override public void onMapLoaded() {
        mMap.addMarker(new MarkerOptions().title(details.poiName)
            .snippet(details.address)
            .position(place)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.privilege_pin))).showInfoWindow();
      }
    });

    // Passes the whole place list, not just the first entry, so PrivilegeShowAllPOI can show every
    // returned location.
    clickMap.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(context, PrivilegeShowAllPOI.class);
        intent.putExtra("detailsMap", poiInfo);
        intent.putExtra("title", bizName);
        startActivity(intent);
      }
    });
  }

  /**
   * Loads the large image. Points-mode entries are used as full URLs, while other menus prefix
   * ApiPrivilegesAIS.PATH_IMG. The same thumbnail drawable serves as placeholder and as error
   * image.
   */
  private void setDefaultImage(String path) {
    if (currentMenu == 7) {
      glide.load(path)
          .dontAnimate()
          .placeholder(R.drawable.privilege_thumb_load)
          .error(R.drawable.privilege_thumb_load)
          .fitCenter()
          .into(ivShowImage);
    } else {
      glide.load(ApiPrivilegesAIS.PATH_IMG + path)
          .dontAnimate()
          .placeholder(R.drawable.privilege_thumb_load)
          .error(R.drawable.privilege_thumb_load)
          .fitCenter()
          .into(ivShowImage);
    }
  }

  /**
   * Online with images, it reloads the selected image into ivShowImage. Offline, it shows a dialog
   * that closes the screen.
   */
  private void checkInternet() {
    boolean status = isConnectionInternet(context);
    if (status) {
      if (!listImage.isEmpty()) {
        // selected is normally seeded with 0 in bindWidget, so this branch only covers an empty
        // selection.
        if (selected.isEmpty()) {
          setDefaultImage(listImage.get(0));
        } else {
          setDefaultImage(listImage.get(selected.get(0)));
        }
      }
    } else {
      noInternet();
    }
  }

  /**
   * Dismissing the no-internet alert also finishes the activity, so the details cannot be viewed
   * offline.
   */
  private void noInternet() {
    dialogAIS.showAlertDialog(this.getResources().getString(R.string.no_connect_internet),
        new AlertDialogFragment.OnDialogClickListener() {
          @Override public void onDialogClick(AlertDialogFragment dialog, int which) {
            dialog.dismiss();
            PrivilegeDetailsGetPrivilegesActivity.this.finish();
          }
        });
  }

  /**
   * Menus 0 to 5 use fixed labels and icons, where menus 0 and 1 share the eat-and-drink icon.
   * Menu 6 uses the passed icon URL and category. Every other value, including 7, falls to the
   * points title.
   */
  private void setTitleInfo(int menu) {
    if (menu == 0) {
      tvTitleInfo.setText(getString(R.string.filter_serenade));
      ivTitleInfo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.privilege_icon_previllege_eat_drink));
    } else if (menu == 1) {
      tvTitleInfo.setText(getString(R.string.filter_food));
      ivTitleInfo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.privilege_icon_previllege_eat_drink));
    } else if (menu == 2) {
      tvTitleInfo.setText(getString(R.string.filter_shopping));
      ivTitleInfo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.privilege_icon_previllege_shopping));
    } else if (menu == 3) {
      tvTitleInfo.setText(getString(R.string.filter_entertainment));
      ivTitleInfo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.privilege_icon_previllege_entertain));
    } else if (menu == 4) {
      tvTitleInfo.setText(getString(R.string.filter_traveling_transportation));
      ivTitleInfo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.privilege_icon_travel));
    } else if (menu == 5) {
      tvTitleInfo.setText(getString(R.string.filter_lifestyle));
      ivTitleInfo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.privilege_icon_previllege_healthy));
    } else if (menu == 6) {
      glide.load(icon)
          .dontAnimate()
          .error(R.drawable.privilege_icon_menu_previleges_select)
          .placeholder(R.drawable.privilege_icon_menu_previleges_select)
          .fitCenter()
          .into(ivTitleInfo);

      if (menuMain) {
        if (!TextUtils.isEmpty(category)) {
          // Translates only when the screen came from the main menu, the category is not plain
          // ASCII and getLanguage() is "en". For example, a Thai label becomes its category_en
          // counterpart.
          if (!isEnglish(category) && getLanguage().equals("en")) {
            tvTitleInfo.setText(translateWord(category));
          } else {
            tvTitleInfo.setText(category);
          }
        } else {
          tvTitleInfo.setText(category);
        }
      } else {
        tvTitleInfo.setText(category);
      }
    } else {
      // This title stays only when "isMenu" is true; otherwise it is replaced by the
      // "titleCategory" extra and the passed icon.
      tvTitleInfo.setText(R.string.title_bar_point);
      boolean currentPoint = getIntent().getBooleanExtra("isMenu", false);
      if (!currentPoint) {
        tvTitleInfo.setText(getIntent().getStringExtra("titleCategory"));
        glide.load(icon)
            .dontAnimate()
            .error(R.drawable.privilege_icon_point_oonjai)
            .placeholder(R.drawable.privilege_icon_point_oonjai)
            .fitCenter()
            .into(ivTitleInfo);
      } else {
        ivTitleInfo.setImageResource(R.drawable.privilege_icon_menu_points_select);
      }
    }
  }

  /**
   * Despite its name, it only switches visibility: state 1 hides the view, and any other state
   * shows it.
   */
  private void setAnimation(View view, int state) {
    if (state == 1) {
      view.setVisibility(View.GONE);
    } else {
      view.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Both navigate-up and back report RESULT_OK to the caller, whether or not anything was claimed.
   */
  @Override public boolean onSupportNavigateUp() {
    setResult(RESULT_OK);
    finish();
    return true;
  }

  /**
   * finish() runs before super.onBackPressed(), so the result set here is the one delivered to the
   * caller.
   */
  @Override public void onBackPressed() {
    setResult(RESULT_OK);
    finish();
    super.onBackPressed();
  }

  /**
   * Routes the claim button. serviceType "1", or none at all, uses the in-app USSD or electronic
   * flow; any other value opens linkURL in PrivilegeWebViewActivity with menu 6.
   */
  @Override public void onClick(View v) {
    if (v.getId() == R.id.btnGet) {
      if ("1".equals(serviceType) || serviceType == null) {
        // A static RedeemElectronic flag lets points-mode redemption skip the login check
        // entirely.
        if (RedeemElectronic.runRedeemElectroicNotLogin && currentMenu == 7) {
          goToRedeemElectronicActivity();
        } else if (Mobile.isLoggedIn()) {
          if (currentMenu == 7) {
            confirmGetPoints();
          } else {
            confirmGetPrivilege();
          }
        } else {

          // Without a login, a presenter is built from fresh services and the activity itself as
          // the view, and login() is started. The claim does not continue automatically
          // afterwards, so the user taps again once logged in.
          service = new UserInfoServiceImpl(this);
          registerPointService = new RegisterPointServiceImpl();
          Connection connection = new Connection(this);
          presenter = new UserInfoPresenter(this, UserInfo.getInstance(), service, connection, registerPointService);
          presenter.login();
        }
      } else {
        startActivity(new Intent(this, PrivilegeWebViewActivity.class).putExtra("url", linkURL).putExtra("menu", 6));
      }
    }
  }

  /**
   * Created only in onClick when a login is needed; connection is never assigned here, because a
   * local Connection is passed to the presenter instead.
   */
  UserInfoContact.Action presenter;
  UserInfoService service;
  RegisterPointService registerPointService;
  ConnectionInterface connection;

  /**
   * The presenter's display callbacks have no effect on this screen, so these overrides are left
   * empty.
   */
  @Override public void showUserInfo() {

  }

  @Override public void showFullUserInfo() {

  }

  /**
   * Polls the login state every 100 ms from the moment it is scheduled. The first time a login is
   * detected, it cancels timer and opens the privilege confirmation one second later.
   */
  private void intervalCheck() {
    // A cancelled java.util.Timer cannot take new tasks, so after this poll or onDestroy has
    // cancelled timer, calling this method again would throw IllegalStateException.
    timer.schedule(new TimerTask() {
      @Override public void run() {
        PrivilegeDetailsGetPrivilegesActivity.this.runOnUiThread(new Runnable() {
          @Override public void run() {
            if (Mobile.isLoggedIn()) {
              timer.cancel();
              // The new Handler is created on the UI thread inside runOnUiThread, so
              // confirmGetPrivilege also runs on the UI thread.
              new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                  confirmGetPrivilege();
                }
              }, TIME_INTERVAL_CONFIRM_GET_PRIVILEGE);
            }
          }
        });
      }
    }, 0, 100);
  }

  /**
   * Builds a confirmation message from the AIS or fibre prompt plus the stored phone number.
   * Button 0 cancels; the other button claims using redeemCode, electronic redemption, or a web
   * page built from ussdNo.
   */
  private void confirmGetPoints() {
    Resources res = getResources();
    String msg_point_number;
    if (UserInfoFragment.mMobileType == UserInfoFragment.mobileType.AIS) {
      msg_point_number = res.getString(R.string.confirm_ais) + " " + UserInfo.getInstance().getPhoneNumber();
    } else {
      msg_point_number = res.getString(R.string.confirm_fibre) + " " + UserInfo.getInstance().getPhoneNumber();
    }

    showConfirmDialog(msg_point_number, res.getString(R.string.btnCancel), res.getString(R.string.btnOk),
        new AlertDialogFragment.OnDialogClickListener() {
          @Override public void onDialogClick(AlertDialogFragment dialog, int which) {
            // Cancelling dismisses the progress dialog held by dialogAIS.
            if (which == 0) {
              dialogAIS.dismissDialog();
            } else {
              // With a redeem code, the claim goes to electronic redemption only when the
              // RedeemElectronic flag is on and the item's delivery channel contains "AISAPP".
              // Otherwise redeemCode is sent as the USSD shortcode.
              if (redeemCode != null) {
                if (isItem.customAttributes.deliveryChannel != null &&
                    RedeemElectronic.runRedeemElectroic && isItem.customAttributes.deliveryChannel.contains("AISAPP")) {
                  goToRedeemElectronicActivity();
                } else {
                  checkGetPoints(UserInfo.getInstance().getPhoneNumber(), redeemCode);
                }
              } else {
                // Without a redeem code, ussdNo is opened as a URL in the in-app web view with
                // menu 5.
                startActivity(new Intent(context, PrivilegeWebViewActivity.class).putExtra("url", ussdNo)
                    .putExtra("menu", 5));
              }
            }
          }
        });
  }

  /**
   * Opens electronic redemption only when isItem has a delivery channel containing "AISAPP";
   * otherwise the tap does nothing. The item, menu, title category, isMenu flag and icon are
   * forwarded.
   */
  private void goToRedeemElectronicActivity() {
    if (isItem != null && isItem.customAttributes != null && isItem.customAttributes.deliveryChannel != null
        && isItem.customAttributes.deliveryChannel.contains("AISAPP")) {
      Intent intent = new Intent(context, RedeemElectronicActivity.class);
      intent.putExtra("Items", isItem);
      intent.putExtra("menu", currentMenu);
      intent.putExtra("titleCategory", getIntent().getStringExtra("titleCategory"));
      intent.putExtra("isMenu", getIntent().getBooleanExtra("isMenu", false));
      intent.putExtra("icon", getIntent().getStringExtra("icon"));
      startActivityForResult(intent, REQUEST_CODE);
    }
  }

  /**
   * Shows progress, sends requestPrivilegeUSSD with the phone number and the given code as
   * shortcode, and always dismisses the progress dialog in both callbacks. The parameter is named
   * ussdNo, but confirmGetPoints passes redeemCode here.
   */
  private void checkGetPoints(String phoneNumber, String ussdNo) {
    dialogAIS.showProgressDialog();

    String msisdn = "<msisdn>" + phoneNumber + "</msisdn>";
    String shortcode = "<shortcode>" + ussdNo + "</shortcode>";

    String convertList = "<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
        "<Body>" +
        "<requestPrivilegeUSSD xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">" +
        msisdn +
        shortcode +
        "<username>USERNAME_PLACEHOLDER</username>" +
        "<password>PASSWORD_PLACEHOLDER</password>" +
        "<ipAddress>8.8.8.9</ipAddress>" +
        "</requestPrivilegeUSSD>" +
        "</Body>" +
        "</Envelope>";

    ApiPrivilegesAIS.getWebService("getPrivilegeInfo")
        .getUssdNo(new TypedString(convertList), new retrofit.Callback<ApiPrivilegesAIS.ResponseUSSD>() {
          @Override public void success(ApiPrivilegesAIS.ResponseUSSD responseUSSD, Response response) {
            dialogAIS.dismissDialog();
            // A true status opens the result screen with the service message. Only the first
            // image, or null when there are none, is passed on.
            if (responseUSSD.ussd.status) {
              Intent intent = new Intent(context, PrivilegeGetPrivilegesActivity.class);
              intent.putExtra("bizName", bizName);
              intent.putExtra("descTH", descTH);
              intent.putExtra("msg", responseUSSD.ussd.msg);
              intent.putExtra("listImage", listImage.isEmpty() ? null : listImage.get(0));
              intent.putExtra("menu", currentMenu);
              intent.putExtra("icon", icon);
              // When the icon extra equals the point title string, the category sent on is that
              // title; otherwise it is the "titleCategory" extra.
              if (icon.equals(getString(R.string.title_bar_point))) {
                intent.putExtra("category", getString(R.string.title_bar_point));
              } else {
                intent.putExtra("category", getIntent().getStringExtra("titleCategory"));
              }
              startActivityForResult(intent, REQUEST_CODE);
            } else {
              // A rejected request shows the service message after DecodeHelper.replacer has
              // processed it.
              showAlertDialog(DecodeHelper.replacer(responseUSSD.ussd.msg));
            }
          }

          @Override public void failure(RetrofitError error) {
            dialogAIS.dismissDialog();
            showAlertDialog(R.string.service_not_available);
          }
        });
  }

  /**
   * Same message rules as confirmGetPoints, but only button 1 acts; any other button leaves the
   * dialog flow without a request.
   */
  private void confirmGetPrivilege() {
    Resources res = getResources();
    String msg_privilege_number;
    if (UserInfoFragment.mMobileType == UserInfoFragment.mobileType.AIS) {
      msg_privilege_number = res.getString(R.string.confirm_ais) + " " + UserInfo.getInstance().getPhoneNumber();
    } else {
      msg_privilege_number = res.getString(R.string.confirm_fibre) + " " + UserInfo.getInstance().getPhoneNumber();
    }

    showConfirmDialog(msg_privilege_number, res.getString(R.string.btnCancel), res.getString(R.string.btnOk),
        new AlertDialogFragment.OnDialogClickListener() {
          @Override public void onDialogClick(AlertDialogFragment dialog, int which) {
            // Privileges always send ussdNo as the shortcode; redeemCode is not used on this path.
            if (which == 1) {
              checkGetPrivileges(UserInfo.getInstance().getPhoneNumber(), ussdNo);
            }
          }
        });
  }

  /**
   * Same request and handling as checkGetPoints, except that the result screen receives this
   * screen's category field directly.
   */
  private void checkGetPrivileges(String phoneNumber, String ussdNo) {

    dialogAIS.showProgressDialog();

    String msisdn = "<msisdn>" + phoneNumber + "</msisdn>";
    String shortcode = "<shortcode>" + ussdNo + "</shortcode>";

    String convertList = "<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
        "<Body>" +
        "<requestPrivilegeUSSD xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">" +
        msisdn +
        shortcode +
        "<username>USERNAME_PLACEHOLDER</username>" +
        "<password>PASSWORD_PLACEHOLDER</password>" +
        "<ipAddress>8.8.8.9</ipAddress>" +
        "</requestPrivilegeUSSD>" +
        "</Body>" +
        "</Envelope>";

    ApiPrivilegesAIS.getWebService("getPrivilegeInfo")
        .getUssdNo(new TypedString(convertList), new retrofit.Callback<ApiPrivilegesAIS.ResponseUSSD>() {
          @Override public void success(ApiPrivilegesAIS.ResponseUSSD responseUSSD, Response response) {
            dialogAIS.dismissDialog();
            if (responseUSSD.ussd.status) {
              Intent intent = new Intent(context, PrivilegeGetPrivilegesActivity.class);
              intent.putExtra("bizName", bizName);
              intent.putExtra("descTH", descTH);
              intent.putExtra("msg", responseUSSD.ussd.msg);
              intent.putExtra("listImage", listImage.isEmpty() ? null : listImage.get(0));
              intent.putExtra("menu", currentMenu);
              intent.putExtra("icon", icon);
              // Unlike the points path, the category is passed as read in bindWidget, with no
              // comparison against the point title.
              intent.putExtra("category", category);

              startActivityForResult(intent, REQUEST_CODE);
            } else {
              showAlertDialog(DecodeHelper.replacer(responseUSSD.ussd.msg));
            }
          }

          @Override public void failure(RetrofitError error) {
            dialogAIS.dismissDialog();
            showAlertDialog(R.string.service_not_available);
          }
        });
  }

  /**
   * Left empty: this screen does not show user details or point changes from the presenter.
   */
  @Override public void displayUserInfo(UserInfo user) {

  }

  @Override public void displayPoint(String point) {

  }

  @Override public void hidePoint() {

  }

  @Override public void hideSwitchUserButton() {

  }

  @Override public void onResumePoint() {

  }

  @Override public void hideProgressDialog() {

  }

  @Override public void displayRegisterSuccess() {

  }

  @Override public void displayRegisterFail() {

  }

  @Override public void showDialog(String msg) {

  }

  @Override
  public void showInputIdCard() {

  }

  /**
   * Checks whether numberPhone is registered. If it is, fetches points and chance and stores them
   * in Point, marks Registed as registered, and redraws pointBtn. If it is not, stores
   * Point.NO_REGISTER. Any network failure shows errorDialog, which closes the screen.
   */
  private void loadPointByPhoneNumber(String numberPhone) {
    String msisdn = "<msisdn>" + numberPhone + "</msisdn>";
    final StringBuilder sbGetPoint = new StringBuilder();
    sbGetPoint.append("<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">");
    sbGetPoint.append("<Body><getPointAndChance xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">");
    sbGetPoint.append("<msisdn>" + numberPhone + "</msisdn>");
    sbGetPoint.append("<username>USERNAME_PLACEHOLDER</username>");
    sbGetPoint.append("<password>PASSWORD_PLACEHOLDER</password>");
    sbGetPoint.append("<ipAddress>8.8.8.9</ipAddress>");
    sbGetPoint.append("</getPointAndChance>");
    sbGetPoint.append("</Body>");
    sbGetPoint.append("</Envelope>");

    final StringBuilder sbRegister = new StringBuilder();
    sbRegister.append("<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">");
    sbRegister.append("<Body><registerAunjai xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">");
    sbRegister.append("<msisdn>" + numberPhone + "</msisdn>");
    sbRegister.append("<ntype>" + Mobile.getActiveId(false).getType() + "</ntype>");
    sbRegister.append("<username>USERNAME_PLACEHOLDER</username>");
    sbRegister.append("<password>PASSWORD_PLACEHOLDER</password>");
    sbRegister.append("<ipAddress>8.8.8.9</ipAddress>");
    sbRegister.append("</registerAunjai>");
    sbRegister.append("</Body>");
    sbRegister.append("</Envelope>");

    // for checking user register
    String checkAunjai = "<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
        "<Body>" +
        "<checkAunjaiRegistration xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">" +
        msisdn +
        "<username>USERNAME_PLACEHOLDER</username>" +
        "<password>PASSWORD_PLACEHOLDER</password>" +
        "<ipAddress>8.8.8.9</ipAddress>" +
        "</checkAunjaiRegistration>" +
        "</Body>" +
        "</Envelope>";

    // getPoint is final so the nested registration callback can send it after the check succeeds.
    final String getPoint = sbGetPoint.toString();

    ApiPrivilegesAIS.getWebService("getPrivilegeInfo")
        .checkAunjaiRegistration(new TypedString(checkAunjai), new retrofit.Callback<ApiPrivilegesAIS.ResponseCheckAunjai>() {
          @Override
          public void success(ApiPrivilegesAIS.ResponseCheckAunjai responseCheckAunjai, Response response) {
            // The status is compared as the string "true"; any other value counts as not
            // registered.
            if (responseCheckAunjai.checkAunjai.status.equals("true")) {
              ApiPrivilegesAIS.getWebService("getPrivilegeInfo")
                  .getPointAndChance(new TypedString(getPoint),
                      new retrofit.Callback<ApiPrivilegesAIS.ResponseGetPointAndChance>() {
                        @Override public void success(
                            ApiPrivilegesAIS.ResponseGetPointAndChance responseGetPointAndChance,
                            Response response) {

                          Point.setValue(responseGetPointAndChance.pointAndChance.points);
                          Registed.getInstance().regis = true;

                          // Redraws the button from the same "itemPoint" extra used in bindWidget,
                          // not from the points just fetched.
                          pointBtn.setText(setPoint(getIntent().getIntExtra("itemPoint", 0)));
                        }

                        @Override public void failure(RetrofitError error) {

                          errorDialog();
                        }
                      });
            } else {

              // Records the not-registered state with the NO_REGISTER marker; the button text
              // stays unchanged.
              Point.setValue(Point.NO_REGISTER);

            }
          }

          @Override public void failure(RetrofitError error) {
            errorDialog();
          }
        });
  }

  /**
   * Any tap on the service-unavailable alert dismisses it and finishes the activity.
   */
  private void errorDialog() {
    dialogAIS.showAlertDialog(this.getResources().getString(R.string.service_not_available),
        new AlertDialogFragment.OnDialogClickListener() {
          @Override public void onDialogClick(AlertDialogFragment dialog, int which) {
            dialog.dismiss();
            PrivilegeDetailsGetPrivilegesActivity.this.finish();
          }
        });
  }

  /**
   * Fills the horizontal thumbnail strip from listImage and draws the border only on the position
   * stored in selected.
   */
  class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

    @Override public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      return new MyViewHolder(
          LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.privilege_item_image, viewGroup, false));
    }

    /**
     * Each bind resets the border from selected, so a recycled holder never keeps a stale
     * highlight.
     */
    @Override public void onBindViewHolder(MyViewHolder holder, int position) {
      if (!selected.contains(position)) {
        holder.borderImage.setVisibility(View.GONE);
      } else {
        holder.borderImage.setVisibility(View.VISIBLE);
      }
      // Uses the same URL rule as setDefaultImage: full URLs in points mode, otherwise PATH_IMG
      // plus the stored path.
      if (currentMenu == 7) {
        glide.load(listImage.get(position))
            .dontAnimate()
            .error(R.drawable.privilege_thumb_load)
            .placeholder(R.drawable.privilege_thumb_load)
            .fitCenter()
            .into(holder.ivPic);
      } else {
        glide.load(ApiPrivilegesAIS.PATH_IMG + listImage.get(position))
            .dontAnimate()
            .error(R.drawable.privilege_thumb_load)
            .placeholder(R.drawable.privilege_thumb_load)
            .fitCenter()
            .into(holder.ivPic);
      }
    }

    /**
     * The strip has one cell per entry in listImage, so no extra cells appear beyond the images.
     */
    @Override public int getItemCount() {
      return listImage.size();
    }
  }

  /**
   * Holds one thumbnail and its selection border; a tap on the cell makes it the selected image.
   */
  class MyViewHolder extends RecyclerView.ViewHolder {

    private ImageView ivPic;
    private View borderImage;

    public MyViewHolder(View itemView) {
      super(itemView);

      ivPic = (ImageView) itemView.findViewById(R.id.ivPic);
      borderImage = itemView.findViewById(R.id.borderImage);

      // On tap, replaces the single selected position, rebinds only the old and new cells, and
      // loads the tapped image into the large view.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (selected.isEmpty()) {
            selected.add(getAdapterPosition());
          } else {
            // The old position is read before the list is cleared, so its border can be removed by
            // rebinding that cell.
            int currentPosition = selected.get(0);
            selected.clear();
            selected.add(getAdapterPosition());
            // Only the previously selected cell is refreshed here, which avoids rebinding the
            // whole strip.
            rvListImage.getAdapter().notifyItemChanged(currentPosition);
          }
          rvListImage.getAdapter().notifyItemChanged(getAdapterPosition());
          // getAdapterPosition() gives the current position at tap time; for example, tapping the
          // third thumbnail loads listImage.get(2).
          setDefaultImage(listImage.get(getAdapterPosition()));
        }
      });
    }
  }
}
