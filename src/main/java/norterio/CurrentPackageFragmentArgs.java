package norterio;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The arguments of the current package screen (res/xml/pkg_nav_graph.xml), as Safe Args makes them. */
public class CurrentPackageFragmentArgs implements NavArgs {
    private final boolean isSecondTabSelected;

    public CurrentPackageFragmentArgs(boolean isSecondTabSelected) {
        this.isSecondTabSelected = isSecondTabSelected;
    }

    @NonNull
    public static CurrentPackageFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(CurrentPackageFragmentArgs.class.getClassLoader());
        return new CurrentPackageFragmentArgs(bundle.getBoolean("isSecondTabSelected", false));
    }

    /** Whether the screen opens on its second tab. */
    public boolean isSecondTabSelected() {
        return isSecondTabSelected;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSecondTabSelected", isSecondTabSelected);
        return bundle;
    }
}
