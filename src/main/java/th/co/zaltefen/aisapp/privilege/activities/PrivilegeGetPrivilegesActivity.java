/*
 * Shows the detail screen for one privilege or point item, using only values passed in the
 * launching intent: business name, Thai description, message, category and image. onCreate reads
 * the extras, styles the toolbar and fills the text views. onResume then checks connectivity every
 * time the screen returns to the foreground. With a connection it loads the image through Glide;
 * without one it shows an alert that closes the screen. The "menu" value 7 switches to point
 * styling and treats the image extra as a full URL. Leaving through up or back sets RESULT_OK.
 */
package th.co.zaltefen.aisapp.privilege.activities;

import android.content.Context;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import th.co.zaltefen.aisapp.privilege.R;
import th.co.zaltefen.aisapp.privilege.aisdialog.PrivilegesProgressDialogAIS;
import th.co.zaltefen.aisapp.privilege.services.ApiPrivilegesAIS;
import th.co.zaltefen.aisapp.privilege.sharedpreferences.PrefExpand;
import th.co.zaltefen.aisapp.privilege.util.DecodeHelper;

public class PrivilegeGetPrivilegesActivity extends PrivilegeBaseActivity implements View.OnClickListener {

    private PrivilegesProgressDialogAIS dialogAIS;
    /**
     * Refers to the activity itself and is assigned at construction, so it can be passed to
     * PrefExpand, Glide and ContextCompat before any view exists.
     */
    private Context context = PrivilegeGetPrivilegesActivity.this;
    private View titleInfo, details_info, loginInfo;
    private View loginContainer, containerBar, containerPoint, dividerLogin;
    private ImageView ivTitleInfo, arrowDown, arrowUp, ivShowImage;
    private TextView tvTitleInfo, tvBizName, tvDescTH, tvName, tvPhoneNumber, tvPhoneNumberTwo, tvPointTwo, tvMsg, tvPoint;
    private RequestManager glide;
    private PrefExpand prefExpand;
    private Toolbar toolbar;

    /**
     * Comes from the "menu" extra and defaults to 0. Value 7 selects the point title, point
     * colours and a raw image URL, while 0 to 5 pick a bundled category icon in setTitleInfo.
     */
    private int currentMenu;
    private String bizName, descTH, category, msg, icon, listImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privilege_activity_get_privileges);
        bindWidget();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkInternet();
    }

    /**
     * Must run after setContentView so findViewById finds the views. It also creates glide, which
     * setDefaultImage in onResume depends on.
     */
    private void bindWidget() {
        prefExpand = new PrefExpand(context);
        glide = Glide.with(context);

        dialogAIS = new PrivilegesProgressDialogAIS(getSupportFragmentManager());

        // With no "menu" extra the value is 0, so the screen uses privilege styling, the eat_drink
        // icon and the PATH_IMG prefix.
        currentMenu = getIntent().getIntExtra("menu", 0);
        bizName = getIntent().getStringExtra("bizName");
        descTH = getIntent().getStringExtra("descTH");
        msg = getIntent().getStringExtra("msg");
        listImage = getIntent().getStringExtra("listImage");
        category = getIntent().getStringExtra("category");
        icon = getIntent().getStringExtra("icon");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.findViewById(R.id.ivIcon).setVisibility(View.GONE);
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.tvTitle);
        tvTitle.setVisibility(View.VISIBLE);

        containerBar = findViewById(R.id.container_bar);
        // Example: menu 7 gets the point title and colour on both the bar and the title text; any
        // other value, including the default 0, gets the privileges title and colour.
        if (currentMenu == 7) {
            tvTitle.setText(R.string.title_bar_point);
            containerBar.setBackgroundColor(getResources().getColor(R.color.privilege_color_point));
            tvTitle.setTextColor(getResources().getColor(R.color.privilege_color_point));
        } else {
            tvTitle.setText(R.string.title_bar_privileges);
            containerBar.setBackgroundColor(getResources().getColor(R.color.privilege_color_privileges));
            tvTitle.setTextColor(getResources().getColor(R.color.privilege_color_privileges));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.privilege_btn_back);

        tvTitleInfo = (TextView) findViewById(R.id.tvTitleInfo);
        ivTitleInfo = (ImageView) findViewById(R.id.ivTitleInfo);

        tvBizName = (TextView) findViewById(R.id.tvBizName);
        tvDescTH = (TextView) findViewById(R.id.tvDescTh);
        ivShowImage = (ImageView) findViewById(R.id.ivShowImage);
        tvMsg = (TextView) findViewById(R.id.tvMsg);
        // msg is passed through DecodeHelper.replacer before display, and bizName is parsed as
        // HTML so its markup renders. descTH is shown as plain text.
        tvMsg.setText(DecodeHelper.replacer(msg));
        tvBizName.setText(Html.fromHtml(bizName));
        tvDescTH.setText(descTH);

        setTitleInfo(currentMenu);
    }

    /**
     * Runs on every onResume, so the connectivity check and the image load repeat each time the
     * screen comes back to the front.
     */
    private void checkInternet() {

        if (isConnectionInternet(context)) {
            setDefaultImage(listImage);
        } else {
            dialogOnInternet();
        }
    }

    /**
     * The dialog's only action dismisses it and finishes the activity, so an offline user leaves
     * the screen instead of retrying.
     */
    private void dialogOnInternet() {
        dialogAIS.showAlertDialog(
                getResources().getString(R.string.no_connect_internet), new AlertDialogFragment.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(AlertDialogFragment dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
    }

    /**
     * Example: with menu 3 and path "a.jpg" the URL is PATH_IMG + "a.jpg"; with menu 7 the path is
     * used unchanged. The placeholder and error drawable are the same, so a failed load still
     * shows the loading thumbnail.
     */
    private void setDefaultImage(String path) {

        String url = "";

        // Point items (menu 7) already carry a full image URL
        if (currentMenu != 7) {
            url = ApiPrivilegesAIS.PATH_IMG + path;
        } else {
            url = path;
        }

        glide.load(url)
                .dontAnimate()
                .placeholder(R.drawable.privilege_thumb_load)
                .error(R.drawable.privilege_thumb_load)
                .fitCenter()
                .into(ivShowImage);
    }

    /**
     * Menus 0 and 1 share the eat_drink icon. Any value above 5, including 7, loads the icon extra
     * through Glide, with the selected-menu icon as placeholder and fallback. The category text is
     * set in every branch.
     */
    private void setTitleInfo(int menu) {
        if (menu == 0) {
            ivTitleInfo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.privilege_icon_previllege_eat_drink));
        } else if (menu == 1) {
            ivTitleInfo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.privilege_icon_previllege_eat_drink));
        } else if (menu == 2) {
            ivTitleInfo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.privilege_icon_previllege_shopping));
        } else if (menu == 3) {
            ivTitleInfo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.privilege_icon_previllege_entertain));
        } else if (menu == 4) {
            ivTitleInfo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.privilege_icon_travel));
        } else if (menu == 5) {
            ivTitleInfo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.privilege_icon_previllege_healthy));
        } else {
            glide.load(icon)
                    .dontAnimate()
                    .error(R.drawable.privilege_icon_menu_previleges_select)
                    .placeholder(R.drawable.privilege_icon_menu_previleges_select)
                    .fitCenter()
                    .into(ivTitleInfo);
        }
        tvTitleInfo.setText(category);
    }

    @Override
    public void onClick(View v) {

    }

    private void setAnimation(View view, int type) {

        if (type == 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void checkExpand() {

        if (Mobile.isLoggedIn()) {

            if (prefExpand.getExpand()) {
                titleInfo.setVisibility(View.GONE);
                setAnimation(details_info, 0);
            } else {
                titleInfo.setVisibility(View.VISIBLE);
                setAnimation(details_info, 1);
            }
        }
    }

    /**
     * setResult must come before finish, or the caller would not receive RESULT_OK. No data intent
     * is attached.
     */
    private void beforeExit() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        beforeExit();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Sets the result and finishes before the default back handling runs, so back delivers the
        // same RESULT_OK as up navigation.
        beforeExit();
        super.onBackPressed();
    }
}
