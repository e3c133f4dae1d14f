package norterio;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** The binding of layout/fragment_my_coupon: the coupon states' tabs and their pages. */
public class FragmentMyCouponBinding extends LoyaltyScreenBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected MyCouponViewModel mViewModel;

    public FragmentMyCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    public static FragmentMyCouponBinding inflate(LayoutInflater inflater) {
        return new FragmentMyCouponBinding(null, inflateRoot(inflater, R.layout.fragment_my_coupon, null, false));
    }

    public MyCouponViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(MyCouponViewModel viewModel) {
        mViewModel = viewModel;
    }
}
