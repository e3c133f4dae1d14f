package com.zaltefen.mimo.eservice.view.extraservice;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.extraservice.ServiceMenuNetworkManager;
import com.zaltefen.mimo.eservice.network.extraservice.model.EncryptTextResult;
import com.squareup.otto.Subscribe;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The data package tracking page: the service encrypts the number for online tracking and
 * answers the page's link, which is opened with the encrypted text added to it.
 */
public class DataPackageFragment extends ExtraServiceWebFragment {

    public static DataPackageFragment newInstance() {
        return new DataPackageFragment();
    }

    @Override
    protected int getTitleResId() {
        return R.string.eservice_title_data_package;
    }

    @Override
    protected void callService() {
        ServiceMenuNetworkManager.getInstance().encryptText();
    }

    @Subscribe
    public void onEncryptTextResult(EncryptTextResult result) {
        if (result.getData() == null || result.getUrl() == null) {
            showErrorAndClose(getString(R.string.error_server_unavailable));
            return;
        }
        openLink(result.getUrl(), "GET", "EncryptText=" + URLEncoder.encode(result.getEncryptText(), StandardCharsets.UTF_8));
    }
}
