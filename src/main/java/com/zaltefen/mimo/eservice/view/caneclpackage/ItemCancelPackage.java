/*
 * Compound row view for one cancellable package. Every constructor inflates the item layout into
 * this FrameLayout and then looks up its three text views, so the view is ready whether it is
 * built in code or from XML. Callers fill it only through the three setters, and each setter
 * replaces the text of one child view.
 */
package com.zaltefen.mimo.eservice.view.caneclpackage;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;

/**
 * Customized view for item cancel package
 */

public class ItemCancelPackage extends FrameLayout {

    /**
     * The three fields are assigned once by bindView and stay null if the inflated layout lacks
     * the matching id, in which case the related setter throws NullPointerException.
     */
    private TextView cancelPackageDescription;
    private TextView cancelPackageAmount;
    private TextView cancelPackageNo;

    public ItemCancelPackage(Context context) {
        super(context);
        initInflate();
        bindView();
    }

    public ItemCancelPackage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        bindView();
    }

    public ItemCancelPackage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        bindView();
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, so this overload must not
     * be called on older devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemCancelPackage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        bindView();
    }

    /**
     * Inflating with this view as root attaches the layout's contents as children of this
     * FrameLayout. That is why bindView must run after it, because before inflation findViewById
     * finds nothing.
     */
    private void initInflate() {
        inflate(getContext(), R.layout.eservice_view_item_cancel_package, this);
    }

    private void bindView() {
        cancelPackageAmount = ((TextView) findViewById(R.id.cancel_package_amount));
        cancelPackageDescription = ((TextView) findViewById(R.id.cancel_package_description));
        cancelPackageNo = ((TextView) findViewById(R.id.cancel_package_no));
    }

    public void setTextCancelPackageDescription(String text) {
        cancelPackageDescription.setText(text);
    }

    public void setTextCancelPackageAmount(String text) {
        cancelPackageAmount.setText(text);
    }

    public void setTextCancelPackageNo(String text) {
        cancelPackageNo.setText(text);
    }

}
