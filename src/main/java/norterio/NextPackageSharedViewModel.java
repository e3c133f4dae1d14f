package norterio;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.norterio.common.core.domain.packages.model.PackageData;
import java.util.ArrayList;
import java.util.List;

/** The arguments of the next-package sheet: the packages, and whether they can be cancelled or renewed. */
public class NextPackageSharedViewModel implements NavArgs {
    public final List<PackageData> packageData;
    private final boolean cancellable;
    private final boolean renewable;

    public NextPackageSharedViewModel(List<PackageData> packageData, boolean cancellable, boolean renewable) {
        this.packageData = packageData;
        this.cancellable = cancellable;
        this.renewable = renewable;
    }

    @NonNull
    public static NextPackageSharedViewModel fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(NextPackageSharedViewModel.class.getClassLoader());
        ArrayList<PackageData> packages = bundle.getParcelableArrayList("packageData");
        return new NextPackageSharedViewModel(packages, bundle.getBoolean("canCancel"), bundle.getBoolean("canRenew"));
    }

    public boolean canCancel() {
        return cancellable;
    }

    public boolean canRenew() {
        return renewable;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("packageData", packageData == null ? null : new ArrayList<>(packageData));
        bundle.putBoolean("canCancel", cancellable);
        bundle.putBoolean("canRenew", renewable);
        return bundle;
    }
}
