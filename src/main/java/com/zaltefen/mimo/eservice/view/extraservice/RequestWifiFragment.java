package com.zaltefen.mimo.eservice.view.extraservice;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.extraservice.ServiceMenuNetworkManager;
import com.zaltefen.mimo.eservice.network.extraservice.model.PageSettingsMenuResult;
import com.zaltefen.mimo.eservice.view.MainWebViewActivity;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * The Wi-Fi request page: its link is the service-menu entry named request_wifi.
 */
public class RequestWifiFragment extends ExtraServiceWebFragment {

    public static RequestWifiFragment newInstance() {
        return new RequestWifiFragment();
    }

    @Override
    protected int getTitleResId() {
        return R.string.eservice_title_request_wifi;
    }

    @Override
    protected void callService() {
        ServiceMenuNetworkManager.getInstance().getPageSettingsMenu();
    }

    @Subscribe
    public void onPageSettingsMenuResult(PageSettingsMenuResult result) {
        PageSettingsMenuResult.Data menu = findMenu(result.getDataList(), MainWebViewActivity.PAGE_REQUEST_WIFI);
        if (menu == null || menu.getCoveredLink() == null) {
            showErrorAndClose(getString(R.string.error_server_unavailable));
            return;
        }
        List<PageSettingsMenuResult.Param> params = menu.getCoveredLink().getParamList();
        String form = (params == null || params.isEmpty()) ? "" : menu.getParamName() + "=" + menu.getParamValue();
        openLink(menu.getUrl(), menu.getCoveredLink().getMethod(), form);
    }

    /** The entry with the name, searched through the sub-menus too; null when there is none. */
    static PageSettingsMenuResult.Data findMenu(List<PageSettingsMenuResult.Data> menus, String name) {
        if (menus == null) {
            return null;
        }
        for (PageSettingsMenuResult.Data menu : menus) {
            if (name.equalsIgnoreCase(menu.getName())) {
                return menu;
            }
            PageSettingsMenuResult.Data sub = findMenu(menu.getListSubMenu(), name);
            if (sub != null) {
                return sub;
            }
        }
        return null;
    }
}
