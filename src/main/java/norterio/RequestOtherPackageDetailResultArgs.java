package norterio;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.norterio.android.features.packages.ui.other_package.change_package_result.ChangePackageResultUI;

/** The arguments of the change's result page: the package changed to, and whether it changed now (prorated). */
public class RequestOtherPackageDetailResultArgs implements NavArgs {
    private final ChangePackageResultUI result;
    private final boolean changed;

    public RequestOtherPackageDetailResultArgs(@NonNull ChangePackageResultUI result, boolean changed) {
        this.result = result;
        this.changed = changed;
    }

    @NonNull
    public static RequestOtherPackageDetailResultArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(RequestOtherPackageDetailResultArgs.class.getClassLoader());
        ChangePackageResultUI result = bundle.getParcelable("result");
        if (result == null) {
            throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
        }
        return new RequestOtherPackageDetailResultArgs(result, bundle.getBoolean("isChanged"));
    }

    @NonNull
    public ChangePackageResultUI getResult() {
        return result;
    }

    public boolean isChanged() {
        return changed;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("result", result);
        bundle.putBoolean("isChanged", changed);
        return bundle;
    }
}
