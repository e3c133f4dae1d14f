package norterio;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.cancel_package_result.CurrentPackageResultUI;

/** The arguments of the cancel's result page: what was cancelled, and when. */
public class CurrentPackageResultSharedViewModel implements NavArgs {
    private final CurrentPackageResultUI result;

    public CurrentPackageResultSharedViewModel(@NonNull CurrentPackageResultUI result) {
        this.result = result;
    }

    @NonNull
    public static CurrentPackageResultSharedViewModel fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(CurrentPackageResultSharedViewModel.class.getClassLoader());
        CurrentPackageResultUI result = bundle.getParcelable("result");
        if (result == null) {
            throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
        }
        return new CurrentPackageResultSharedViewModel(result);
    }

    @NonNull
    public CurrentPackageResultUI result() {
        return result;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("result", result);
        return bundle;
    }
}
