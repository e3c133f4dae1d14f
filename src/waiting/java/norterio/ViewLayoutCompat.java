/*
 * Sets a view's four bounds through the platform method. Once that method turns out to be missing,
 * calls do nothing from then on.
 */
package norterio;

import android.view.View;

public abstract class ViewLayoutCompat extends ViewLayoutBase {

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // The flag is static, so a single NoSuchMethodError turns the call into a no-op for every
        // instance in the process.
        if (ViewLayoutCompat.useNativeApi) {
            try {
                ViewLayoutCompat.ApiImpl.setBounds(view, left, top, right, bottom);
            }
            catch (NoSuchMethodError nsme) {
                // The platform method is missing; stop trying it.
                useNativeApi = false;
            }
        }
    }

    /**
     * Within this class it starts true and is only cleared, in the catch above.
     */
    public static boolean useNativeApi = true;

    public abstract static class ApiImpl {
        public static void setBounds(View view, int left, int top, int right, int bottom) {
            view.setLeftTopRightBottom(left, top, right, bottom);
        }
    }
}
