/*
 * Static factory point for location clients: it holds shared factory constants and builds a
 * LocationClient2 or a LocationProviderImpl from either an Activity or a plain Context.
 */
package norterio;

import android.app.Activity;
import android.content.Context;

public abstract class Providers {
    public static final ApiClient DEFAULT_FACTORY = LocationClient2.API;
    public static final ContextFactory FACTORY_A = new ContextFactoryImpl();
    public static final ActivityFactory FACTORY_B = new ActivityFactoryImpl();
    public static final CompatFactory FACTORY_C = new CompatFactoryImpl();

    public static LocationApi forActivity(Activity context) {
        // The casts only steer which constructor overload is chosen, Activity or Context.
        return new LocationClient2((Activity) context);
    }

    public static LocationApi forContext(Context context) {
        return new LocationClient2(context);
    }

    public static LocationProvider forActivityCompat(Activity context) {
        return new LocationProviderImpl((Activity) context);
    }

    public static LocationProvider forContextCompat(Context context) {
        return new LocationProviderImpl((Context) context);
    }

}
