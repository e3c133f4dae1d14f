/*
 * Renders a package's details as a single vertical list of typed rows, with each row's kind, text,
 * image, indent, boldness and mode read from a list of PackageInfoPair entries built once in the
 * constructor. RecyclerView asks getItemViewType for each position, and that returns the entry's
 * item type. onCreateViewHolder maps that type to a layout and a holder class, and
 * onBindViewHolder then picks each holder by its class and fills it through small setters that
 * read back into the same entry. The entry's optional value chooses between on-top and main
 * styling for header colours, button backgrounds and the button's target. Button taps and
 * term-condition animation ends are passed out through the two listeners supplied at construction.
 */
package com.zaltefen.mimo.eservice.view.promotion.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageInfoManager;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageInfoPair;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo;
import com.zaltefen.mimo.eservice.view.OnActionListener;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.zaltefen.mimo.eservice.view.TermConditionBar;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.Contextor;

import java.util.List;

public class CurrentPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = CurrentPackageAdapter.class.getSimpleName();

    /**
     * View-type ids 0 to 11. Each entry's getItemType value must be one of these, because it
     * reaches onCreateViewHolder unchanged through getItemViewType, and any other value makes that
     * method throw.
     */
    public static final int ROW_LINE = 0;
    public static final int ROW_HEADER = 1;
    public static final int ROW_SUB_HEADER_WITH_PICTURE = 2;
    public static final int ROW_DATE = 3;
    public static final int ROW_BUTTON = 4;
    public static final int ROW_DETAIL = 5;
    public static final int ROW_SUB_DETAIL = 6;
    public static final int ROW_TERM_CONDITION = 7;
    public static final int ROW_TERM_DETAIL = 8;
    public static final int ROW_WITH_PICTURE = 9;
    public static final int ROW_EMPTY = 10;
    public static final int ROW_SUB_DETAIL_WITH_BULLET = 11;

    /**
     * Colours, drawables and dimensions are resolved against this context taken from the Contextor
     * singleton when the adapter is built, not against the parent view's context that is used for
     * inflation.
     */
    Context context = Contextor.getInstance().getContext();

    OnActivityListener activityListener;
    OnActionListener actionListener;

    /**
     * One entry per row, in display order. Adapter positions index into this list directly.
     */
    List<PackageInfoPair> packageInfoPairList;

    public CurrentPackageAdapter(PrepaidPostpaidPackageInfo prepaidPostpaidPackageInfo,
                                 OnActivityListener activityListener,
                                 OnActionListener actionListener) {
        // The row list is built once from the package info. Nothing in this class replaces it
        // later, so showing new data means creating a new adapter, which is what the fragment
        // does.
        this.packageInfoPairList = PackageInfoManager.getPackageInfoPairList(prepaidPostpaidPackageInfo);
        this.activityListener = activityListener;
        this.actionListener = actionListener;

        printLogInDeveloperMode();
    }

    public class DividerLineViewHolder extends RecyclerView.ViewHolder {

        public DividerLineViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvHeader = (TextView) itemView.findViewById(R.id.eservice_tv_current_package_row_header);
        }
    }

    public class SubHeaderViewHolder extends RecyclerView.ViewHolder {
        View container;
        ImageView ivSubHeader;
        TextView tvSubHeader;

        public SubHeaderViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.eservice_container_current_package_row_sub_header);
            tvSubHeader = (TextView) itemView.findViewById(R.id.eservice_tv_current_package_row_sub_header);
            ivSubHeader = (ImageView) itemView.findViewById(R.id.eservice_iv_current_package_row_sub_header_pic);
        }
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;

        public DateViewHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.eservice_tv_current_package_row_date);
        }
    }

    public class ConfirmButtonViewHolder extends RecyclerView.ViewHolder {
        Button btnChangePack;

        public ConfirmButtonViewHolder(View itemView) {
            super(itemView);
            btnChangePack = (Button) itemView.findViewById(R.id.eservice_btn_current_package_row);
        }
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView tvDetail;

        public DetailViewHolder(View itemView) {
            super(itemView);
            tvDetail = (TextView) itemView.findViewById(R.id.eservice_tv_current_package_row_detail);
        }
    }

    public class SubDetailViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubDetail;

        public SubDetailViewHolder(View itemView) {
            super(itemView);
            tvSubDetail = (TextView) itemView.findViewById(R.id.eservice_tv_current_package_row_sub_detail);
        }
    }

    public class SubDetailWithBulletViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubDetailBullet;         // bullet ex: 1, 2, 3
        TextView tvSubDetail;               // text

        public SubDetailWithBulletViewHolder(View itemView) {
            super(itemView);
            tvSubDetailBullet = (TextView) itemView.findViewById(R.id.eservice_tv_current_package_row_sub_detail_bullet);
            tvSubDetail = (TextView) itemView.findViewById(R.id.eservice_tv_current_package_row_sub_detail);
        }
    }

    public class TermConditionViewHolder extends RecyclerView.ViewHolder {
        View container;

        public TermConditionViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.eservice_container_current_package_row_term_condition);

            // The bar is set up once, when the holder is created, because onBindViewHolder binds
            // nothing for this row type. When its animation ends, the list is asked through
            // actionListener to scroll down.
            TermConditionBar termConditionBar = new TermConditionBar(itemView.getContext(), container) {
                @Override
                public void onAnimationEnd(Animation animation) {
                    actionListener.forceScrollDown();
                }
            };
            // The message is a fixed string resource, so every term-condition row shows the same
            // text whatever its position.
            termConditionBar.setMessage(itemView.getContext().getString(R.string.pack_term_detail));

        }

    }

    public class TermConditionDetailViewHolder extends RecyclerView.ViewHolder {
        TextView tvTermDetail;

        public TermConditionDetailViewHolder(View itemView) {
            super(itemView);

            tvTermDetail = (TextView) itemView.findViewById(R.id.eservice_tv_current_package_term_detail);
            // Without LinkMovementMethod, link spans in the term detail text would not respond to
            // taps.
            tvTermDetail.setMovementMethod(new LinkMovementMethod());
        }
    }

    public class PackageWithIconViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        TextView tvBesidesPicture;

        public PackageWithIconViewHolder(View itemView) {
            super(itemView);
            ivPicture = (ImageView) itemView.findViewById(R.id.eservice_iv_current_package_row_with_picture);
            tvBesidesPicture = (TextView) itemView.findViewById(R.id.eservice_tv_current_package_row_with_picture_text);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself. The parent is still
     * passed so that the XML layout params resolve against it.
     */
    private View inflateLayout(int res, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        View v;

        // Each ROW_ constant maps to exactly one layout and one holder class. onBindViewHolder
        // depends on that one-to-one pairing, since it dispatches on holder class rather than on
        // view type.
        if (viewType == ROW_LINE) {
            v = inflateLayout(R.layout.eservice_view_current_package_row_line, parent);
            viewHolder = new DividerLineViewHolder(v);
        } else if (viewType == ROW_HEADER) {
            v = inflateLayout(R.layout.eservice_view_current_package_row_header, parent);
            viewHolder = new HeaderViewHolder(v);
        } else if (viewType == ROW_SUB_HEADER_WITH_PICTURE) {
            v = inflateLayout(R.layout.eservice_view_current_package_row_sub_header, parent);
            viewHolder = new SubHeaderViewHolder(v);
        } else if (viewType == ROW_DATE) {
            v = inflateLayout(R.layout.eservice_view_current_package_row_date, parent);
            viewHolder = new DateViewHolder(v);
        } else if (viewType == ROW_BUTTON) {
            v = inflateLayout(R.layout.eservice_view_current_package_row_button, parent);
            viewHolder = new ConfirmButtonViewHolder(v);
        } else if (viewType == ROW_DETAIL) {
            v = inflateLayout(R.layout.eservice_view_current_package_row_detail, parent);
            viewHolder = new DetailViewHolder(v);
        } else if (viewType == ROW_SUB_DETAIL) {
            v = inflateLayout(R.layout.eservice_view_current_package_row_sub_detail, parent);
            viewHolder = new SubDetailViewHolder(v);
        } else if (viewType == ROW_SUB_DETAIL_WITH_BULLET) {
            v = inflateLayout(R.layout.eservice_view_current_package_row_sub_detail_with_bullet, parent);
            viewHolder = new SubDetailWithBulletViewHolder(v);
        } else if (viewType == ROW_TERM_CONDITION) {
            v = inflateLayout(R.layout.eservice_view_current_package_row_term_condition, parent);
            viewHolder = new TermConditionViewHolder(v);
        } else if (viewType == ROW_TERM_DETAIL) {
            v = inflateLayout(R.layout.eservice_view_current_package_row_term_detail, parent);
            viewHolder = new TermConditionDetailViewHolder(v);
        } else if (viewType == ROW_WITH_PICTURE) {
            v = inflateLayout(R.layout.eservice_view_current_package_row_with_picture, parent);
            viewHolder = new PackageWithIconViewHolder(v);
        } else if (viewType == ROW_EMPTY) {
            v = inflateLayout(R.layout.eservice_view_current_package_row_empty, parent);
            viewHolder = new EmptyViewHolder(v);
        } else {
            // An unknown type stops here with an exception instead of returning a null holder,
            // which RecyclerView would fail on later.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Divider, term-condition, term-detail and empty rows take nothing from their entry, so
        // their branches only show that the type was handled.
        if (holder instanceof DividerLineViewHolder) {
            // do nothing

        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            setHeaderBackground(headerHolder.tvHeader, position);
            setTextString(headerHolder.tvHeader, position);

        } else if (holder instanceof SubHeaderViewHolder) {
            SubHeaderViewHolder subHeaderHolder = (SubHeaderViewHolder) holder;
            // Only prepaid lines restyle the sub-header, to a white background with yellow-green
            // text. Otherwise the layout's own colours stay.
            if (Mobile.isPrepaid()) {
                subHeaderHolder.container.setBackgroundColor(getColorWhiteRes());
                subHeaderHolder.tvSubHeader.setTextColor(getColorYellowGreenRes());
            }
            setImage(subHeaderHolder.ivSubHeader, position);
            setTextString(subHeaderHolder.tvSubHeader, position);

        } else if (holder instanceof DateViewHolder) {
            DateViewHolder dateHolder = (DateViewHolder) holder;
            setTextString(dateHolder.tvDate, position);
            setPaddingLeft(dateHolder.tvDate, position);

        } else if (holder instanceof ConfirmButtonViewHolder) {
            ConfirmButtonViewHolder confirmButtonHolder = (ConfirmButtonViewHolder) holder;
            setTextString(confirmButtonHolder.btnChangePack, position);
            setButtonBackground(confirmButtonHolder.btnChangePack, position);

            View.OnClickListener onClickListener;

            // The target is decided per position from the entry's optional value. A fresh listener
            // is set on every bind, so a recycled button never keeps the previous row's target.
            if (isOnTop(position)) {
                onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToOnTopPackage();
                    }
                };
            } else {
                onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToMainPackage();
                    }
                };
            }

            confirmButtonHolder.btnChangePack.setOnClickListener(onClickListener);
        } else if (holder instanceof DetailViewHolder) {
            DetailViewHolder detailHolder = (DetailViewHolder) holder;
            setTextString(detailHolder.tvDetail, position);

        } else if (holder instanceof SubDetailViewHolder) {
            SubDetailViewHolder subDetailHolder = (SubDetailViewHolder) holder;
            setTextString(subDetailHolder.tvSubDetail, position);
            // Boldness is applied in both directions, so a recycled view that was bold is reset to
            // normal when its new entry is not bold.
            setTextBold(subDetailHolder.tvSubDetail, position);
            setPaddingLeft(subDetailHolder.tvSubDetail, position);
        } else if (holder instanceof TermConditionViewHolder) {
            // do nothing
        } else if (holder instanceof TermConditionDetailViewHolder) {
            // do nothing
        } else if (holder instanceof PackageWithIconViewHolder) {
            PackageWithIconViewHolder packageHolder = (PackageWithIconViewHolder) holder;
            setImage(packageHolder.ivPicture, position);
            setTextString(packageHolder.tvBesidesPicture, position);
        } else if (holder instanceof EmptyViewHolder) {
            // do nothing
        } else if (holder instanceof SubDetailWithBulletViewHolder) {
            SubDetailWithBulletViewHolder subDetailHolder = (SubDetailWithBulletViewHolder) holder;
            setTextString(subDetailHolder.tvSubDetail, position);
            setTextBold(subDetailHolder.tvSubDetail, position);
            // Indentation goes on the bullet view, which shifts the bullet and the text together,
            // while the entry's text goes into tvSubDetail. Nothing from the entry is written into
            // the bullet's text.
            setPaddingLeft(subDetailHolder.tvSubDetailBullet, position);
        }
    }

    /**
     * The row count is the size of the entry list fixed in the constructor.
     */
    @Override public int getItemCount() {
        return packageInfoPairList.size();
    }

    private void setTextString(TextView tv, int position) {
        tv.setText(getTextString(position));
    }

    private void setImage(ImageView iv, int position) {
        // The drawable id comes from the entry, so every row bound through this method needs a
        // valid drawable resource id.
        iv.setImageDrawable(ContextCompat.getDrawable(context, getImageDrawableId(position)));
    }

    private void setTextBold(TextView tv, int position) {
        // The new face is derived from the view's current typeface, so the font family is kept and
        // only the style changes. Passing the style to setTypeface again lets TextView fake bold
        // when the family has no bold face.
        Typeface tf = tv.getTypeface();
        int style = isBold(position) ? Typeface.BOLD : Typeface.NORMAL;
        tv.setTypeface(Typeface.create(tf, style), style);
    }

    private void setHeaderBackground(View v, int position) {
        v.setBackgroundColor(getColorResForHeader(position));
    }

    private void setButtonBackground(View v, int position) {
        setBackgroundCompat(v, getBgResForButton(position));
    }

    /**
     * The entry's indent level picks a dimension, and only the left padding is replaced. For
     * example, indent 2 gives global_margin_padding_large as left padding, while top, right and
     * bottom keep their current values.
     */
    public void setPaddingLeft(View view, int position) {
        int leftPadding = getIndentSize(position);
        int realPadding = getPadding(leftPadding);
        view.setPadding(realPadding, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * An entry is on-top only when its optional value equals
     * PackageInfoManager.MODE_ONTOP_PACKAGE. Every other value, including unrelated modes, counts
     * as the main package.
     */
    private boolean isOnTop(int position) {
        return getOptional(position) == PackageInfoManager.MODE_ONTOP_PACKAGE;
    }

    private int getColorRes(int id) {
        return ContextCompat.getColor(context, id);
    }

    private int getColorYellowGreenRes() {
        return getColorRes(R.color.yellow_green);
    }

    private int getColorWhiteRes() {
        return getColorRes(R.color.white);
    }

    /**
     * The header is blue for on-top entries and orange for everything else, the same split as the
     * button selectors below.
     */
    private int getColorResForHeader(int position) {
        return isOnTop(position) ? getColorRes(R.color.global_bg_blue) : getColorRes(R.color.global_bg_orange);
    }

    @DrawableRes
    private int getBgResForButton(int position) {
        return isOnTop(position) ? R.drawable.selector_button_dark_blue_green
                : R.drawable.selector_button_orange;
    }

    public int getDimenRes(int sizeResId) {
        // getDimensionPixelOffset converts the dimension to whole pixels for the current screen
        // density by truncating, which suits setPadding's int arguments.
        return context.getResources().getDimensionPixelOffset(sizeResId);
    }

    /**
     * Indent level 0 and any level outside 1 to 3 fall back to the default global_margin_padding.
     * Level 1 is small, 2 is large and 3 is extra large, so the levels are not in increasing order
     * of size. For example, 1 gives less padding than 0, and 5 gives the same padding as 0.
     */
    public int getPadding(int indentSize) {
        int size = 0;
        switch (indentSize) {
            case 0:
                size = getDimenRes(R.dimen.global_margin_padding);
                break;
            case 1:
                size = getDimenRes(R.dimen.global_margin_padding_small);
                break;
            case 2:
                size = getDimenRes(R.dimen.global_margin_padding_large);
                break;
            case 3:
                size = getDimenRes(R.dimen.global_margin_padding_extra_large);
                break;
            default:
                size = getDimenRes(R.dimen.global_margin_padding);
                break;
        }

        return size;
    }

    private PackageInfoPair getPackageInfo(int position) {
        // Every per-position getter goes through this lookup. A position outside 0 to size-1 makes
        // List.get throw IndexOutOfBoundsException.
        return packageInfoPairList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView calls this before onCreateViewHolder, so the value returned here is the one
        // that decides the layout and holder class.
        return getPackageInfo(position).getItemType();
    }

    private int getOptional(int position) {
        return getPackageInfo(position).getOptional();
    }

    // -------------------------------
    // TEXT STRING
    // -------------------------------
    public String getTextString(int position) {
        return getPackageInfo(position).getText();
    }

    // --------------------------------
    // IMAGE DRAWABLE
    // --------------------------------
    public int getImageDrawableId(int position) {
        return getPackageInfo(position).getDrawableId();
    }

    // --------------------------------------
    // INDENT SIZE
    // --------------------------------------
    public int getIndentSize(int position) {
        return getPackageInfo(position).getIndentSize();
    }

    public boolean isBold(int position) {
        return getPackageInfo(position).isBold();
    }

    // -------------------------------
    // LOG
    // -------------------------------
    private void printLogInDeveloperMode() {
    }

    private String itemTypeToString(int itemType) {
        String type = "";
        switch (itemType) {
            case ROW_LINE:
                type = "ROW_LINE";
                break;
            case ROW_HEADER:
                type = "ROW_HEADER";
                break;
            case ROW_SUB_HEADER_WITH_PICTURE:
                type = "ROW_SUB_HEADER_WITH_PICTURE";
                break;
            case ROW_DATE:
                type = "ROW_DATE";
                break;
            case ROW_BUTTON:
                type = "ROW_BUTTON";
                break;
            case ROW_DETAIL:
                type = "ROW_DETAIL";
                break;
            case ROW_SUB_DETAIL:
                type = "ROW_SUB_DETAIL";
                break;
            case ROW_TERM_CONDITION:
                type = "ROW_TERM_CONDITION";
                break;
            case ROW_TERM_DETAIL:
                type = "ROW_TERM_DETAIL";
                break;
            case ROW_WITH_PICTURE:
                type = "ROW_WITH_PICTURE";
                break;
            case ROW_EMPTY:
                type = "ROW_EMPTY";
                break;
            case ROW_SUB_DETAIL_WITH_BULLET:
                type = "ROW_SUB_DETAIL_WITH_BULLET";
                break;
            default:
                type = "NOT_MATCH";
                break;
        }

        return type;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN) // API 16
    public void setBackgroundCompat(View view, @DrawableRes int backgroundResId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            view.setBackgroundDrawable(ContextCompat.getDrawable(context, backgroundResId));
        else view.setBackground(ContextCompat.getDrawable(context, backgroundResId));
    }

    private void goToMainPackage() {
        // "type_main" and "type_ontop" are the only two keys this adapter passes to
        // goToChangePackage, chosen by isOnTop for the tapped button's row.
        activityListener.goToChangePackage("type_main");
    }

    private void goToOnTopPackage() {
        activityListener.goToChangePackage("type_ontop");
    }

}
