package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_favorite_number. */
public class FragmentFavoriteNumberBinding extends PkgBinding {


    public FragmentFavoriteNumberBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static FragmentFavoriteNumberBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_number, null, false);
    }

    public static FragmentFavoriteNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_number, parent, attachToParent);
    }

    public static FragmentFavoriteNumberBinding bind(View view) {
        return (FragmentFavoriteNumberBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_favorite_number);
    }

}
