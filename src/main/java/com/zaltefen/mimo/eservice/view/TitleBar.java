/*
 * Binds a back button, a title icon and a title text in a root view. It exposes setters for them
 * and forwards back-button clicks to one OnTitleClickListener. With no listener set, clicks are
 * ignored.
 */
package com.zaltefen.mimo.eservice.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;

public class TitleBar implements View.OnClickListener {

    private TextView tvTitle;
    private ImageView ivTitleIcon;
    private ImageButton btnBack;

    private OnTitleClickListener listener;
    private Context context;
    private View rootView;

    public static TitleBar init(Context context, View rootView) {
        return new TitleBar(context, rootView);
    }

    public TitleBar(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        init();
    }

    /**
     * The three ids must exist under rootView; a missing back button throws here when its listener
     * is set.
     */
    private void init() {
        btnBack = (ImageButton) rootView.findViewById(R.id.eservice_btn_back);
        ivTitleIcon = (ImageView) rootView.findViewById(R.id.eservice_iv_title_icon);
        tvTitle = (TextView) rootView.findViewById(R.id.eservice_tv_title);

        btnBack.setOnClickListener(this);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void hideTitleIcon() {
        ivTitleIcon.setVisibility(View.GONE);
    }

    public void showTitleIcon() {
        ivTitleIcon.setVisibility(View.VISIBLE);
    }

    public void setTitle(int resId) {
        // getText keeps any styling defined in the string resource.
        tvTitle.setText(context.getText(resId));
    }

    public void setIcon(int resId) {
        ivTitleIcon.setImageResource(resId);
    }

    /**
     * toString drops any styling spans, returning plain characters only.
     */
    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the back button has this listener, so every click reported here is a back click.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onBackButtonClick(v);
        }
    }

    public interface OnTitleClickListener {
        void onBackButtonClick(View view);
    }
}
