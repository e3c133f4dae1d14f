/*
 * Static helpers used across the app: network and location checks, validation of customer ids,
 * 13-digit ID card numbers and emails, Thai or English date display, saving a bitmap as a JPEG and
 * registering it with the media store, rendering a view to a bitmap, trimming a flat border from a
 * bitmap, and prompting for an app update. Each method works only from its arguments and the given
 * context. Most parse and I/O failures are caught and printed, so callers get false, 0 or null
 * instead of an exception.
 */
package th.co.zaltefen.aisfibre.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import th.co.zaltefen.aisfibre.R;

public class Utils {
    private static final String TAG = Utils.class.getName();

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Returns true exactly when the system reports some active network.
        if (connectivityManager.getActiveNetworkInfo() != null)
            return true;

        return false;
    }

    public static boolean validateCustomerId(String customerId) {
        boolean result = false;

        // Accepts exactly 10 characters, a "88" or "89" prefix followed by eight digits, so
        // "8912345678" passes while "8712345678" and "88123456" fail.
        if (!TextUtils.isEmpty(customerId) && customerId.length() == 10) {
            String prefix = customerId.substring(0, 2);
            String remaining = customerId.substring(2, customerId.length());

            if ((prefix.equals("88") || prefix.equals("89"))
                    && remaining.length() == 8
                    && Utils.isNumeric(remaining)) {
                result = true;
            }
        }

        return result;
    }

    public static boolean validateIdCard(String idCard) {
        boolean result = false;
        if (!TextUtils.isEmpty(idCard) && idCard.length() == 13 && Utils.isNumeric(idCard)) {
            // Weights the first 12 digits from 13 down to 2.
            int sum = 0;
            for (int i = 0; i < 12; i++) {
                sum += Integer.parseInt(String.valueOf((idCard.charAt(i)))) * (13 - i);
            }

            int checkDigit;
            int checkChar = Integer.parseInt(String.valueOf((idCard.charAt(12))));

            // The remainder is taken before the subtraction, so this ranges from 1 to 11; 1 to 9
            // stand as they are, 10 maps to 0 and 11 maps to 1. For "1234567890121" the sum is
            // 352, 352 mod 11 is 0, 11 - 0 = 11, so the check digit is 1 and the number is valid.
            int sumModEleven = 11 - sum % 11;
            if (sumModEleven < 10) {
                checkDigit = sumModEleven % 10;
            } else {
                int sumModElevenMinusTen = sumModEleven - 10;
                checkDigit = sumModElevenMinusTen % 10;
            }

            if (checkDigit == checkChar) {
                result = true;
            }
        }

        return result;
    }

    public static boolean isNumeric(String str) {
        boolean result = false;
        // Null or empty input gives false, and Character.isDigit accepts any Unicode decimal
        // digit, not only ASCII 0 to 9.
        if (!TextUtils.isEmpty(str)) {
            int strLen = str.length();
            result = true;

            for (int i = 0; i < strLen; i++) {
                if (!Character.isDigit(str.codePointAt(i))) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    public static boolean isValidEmail(CharSequence target) {
        // Null is rejected before matching, and the whole sequence must match the platform
        // EMAIL_ADDRESS pattern.
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static String displayDate(String date, String strFormat) {
        String displayDate = "";
        // Chooses the Thai or the English formatter from the default locale's language.
        String lang = Locale.getDefault().getLanguage();
        if (lang.equalsIgnoreCase("")) {
            displayDate = displayDateTH(date, strFormat);
        } else {
            displayDate = displayDateEN(date, strFormat);
        }
        return displayDate;

    }

    public static String displayDateTH(String date, String strFormat) {
        int year = 0;
        int month = 0;
        int day = 0;
        String[] dmonth = {""
                , ""
                , ""
                , ""
                , ""
                , ""
                , ""
                , ""
                , ""
                , ""
                , ""
                , ""};
        // Parsing uses a US English locale, so reading the input does not depend on the device
        // locale.
        SimpleDateFormat formatter = new SimpleDateFormat(strFormat, new java.util.Locale("en", "US"));
        Date pDate = null;
        try {
            pDate = formatter.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(pDate);
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, which matches the 12-entry month table.
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            // On a parse failure day, month and year stay 0, so the output uses the first month
            // entry and year 543.
            e.printStackTrace();
        }
        // Shifts the year into the Buddhist era, for example 2020 becomes 2563.
        return String.format("", day, dmonth[month], (year + 543));
    }

    public static String displayDateEN(String date, String inFormat) {
        String outDate = null;

        try {
            SimpleDateFormat inFormatter = new SimpleDateFormat(inFormat, new java.util.Locale("en", "US"));
            Date pDate = inFormatter.parse(date);
            // The date is normalised to dd-MMM-yyyy and split on its hyphens, and the day is
            // parsed as an int to drop its leading zero, so "05-Mar-2021" becomes "5 Mar 2021".
            SimpleDateFormat outFormatter = new SimpleDateFormat("dd-MMM-yyyy", new java.util.Locale("en", "US"));
            String printDate = outFormatter.format(pDate);
            String printDate_d = printDate.split("-")[0];
            String printDate_m = printDate.split("-")[1];
            String printDate_y = printDate.split("-")[2];
            int _printDate = Integer.valueOf(printDate_d);
            outDate = _printDate
                    + " " + printDate_m
                    + " " + printDate_y;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return outDate;
    }

    public static String getStringResourceByName(String aString, Context context) {
        String packageName = context.getPackageName();
        // An unknown name resolves to id 0, and getString then throws Resources.NotFoundException.
        int resId = context.getResources().getIdentifier(aString, "string", packageName);
        return context.getString(resId);
    }

    public static void insertImage(Context context, Bitmap bitmap, String title) {
        // Writes a JPEG at quality 90 into one folder under external storage and replaces any file
        // with the same title. mkdir creates only that single folder level.
        String storageFolder = Environment.getExternalStorageDirectory().toString();
        File saveFolder = new File(storageFolder + "/Example Net");
        if (!saveFolder.exists()) {
            saveFolder.mkdir();
        }
        title = title + ".jpg";
        File file = new File(saveFolder, title);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            // The gallery insert runs only after the file has been written and closed without an
            // exception.
            addImageToGallery(file.getAbsolutePath(), context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addImageToGallery(final String filePath, final Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, filePath);

        // Inserts a row that points at the existing file path with the current time as the date
        // taken.
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b;
        // A view that has not been measured is measured and laid out at a fixed 960 px width.
        // Otherwise it is re-laid out at its current bounds and drawn at its measured size.
        if (v.getMeasuredHeight() <= 0) {
            v.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            b = Bitmap.createBitmap(960, v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.layout(0, 0, 960, v.getMeasuredHeight());
            v.draw(c);
        } else {
            b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(c);
        }

        return b;
    }

    public static boolean isPackageExisted(Context context, String targetPackage) {
        PackageManager pm = context.getPackageManager();

        boolean found = false;
        try {
            // A package that is not installed, or not visible to the app, throws
            // NameNotFoundException, which maps to false.
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
            found = true;
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }

        return found;
    }

    public static boolean isLocationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, a missing setting leaves the mode off, so it counts as disabled;
            // older versions count any non-empty providers list as enabled.
            int mode = Settings.Secure.LOCATION_MODE_OFF;
            try {
                mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            return mode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return TextUtils.isEmpty(locationProviders) ? false : true;
        }
    }

    public static Bitmap cropBorderFromBitmap(Bitmap bitmap, int emptyColor) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int top = 0;
        int bottom = 0;
        int size = width * height;
        int[] pixels = new int[size];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int i = 0;
        // Scans the row-major pixels from the front, and later from the back, for the first pixel
        // that is neither equal nor close to emptyColor. For a 10x10 bitmap with content in rows 2
        // to 5 and columns 3 to 7: top index is 23, the back offset is 99 - 57 = 42, left is
        // min(3, 7) = 3, right is min(2, 6) = 2, and the rows trimmed are 2 and 4, leaving a 5x4
        // crop.
        for (i = 0; i < size; i++) {
            if (pixels[i] != emptyColor) {
                if (!isSimilarColor(emptyColor, pixels[i])) {
                    break;
                }
            }
        }
        // No content pixel found: nothing is cropped from the top
        top = i < size ? i : 0;
        for (i = (size - 1); i >= 0; i--) {
            if (pixels[i] != emptyColor) {
                if (!isSimilarColor(emptyColor, pixels[i])) {
                    break;
                }
            }
        }
        bottom = i >= 0 ? size - 1 - i : 0;
        // The first content pixel may lie right of the last one, so the crop spans both columns.
        int left = Math.min(top % width, width - 1 - bottom % width);
        int right = Math.min(bottom % width, width - 1 - top % width);
        top = top / width;
        bottom = bottom / width;
        bitmap = Bitmap.createBitmap(bitmap, left, top, width - left - right, height - top - bottom);
        return bitmap;
    }

    //compare two colors
    private static boolean isSimilarColor(int baseColor, int color) {
        // Colours count as similar when their squared RGB distance is below 200, and alpha is
        // ignored. White against (247, 250, 252) gives 64 + 25 + 9 = 98, so they are similar.
        long baseRed = Color.red(baseColor);
        long baseGreen = Color.green(baseColor);
        long baseBlue = Color.blue(baseColor);
        long aRed = Color.red(color);
        long aGreen = Color.green(color);
        long aBlue = Color.blue(color);
        long distance = (aRed - baseRed) * (aRed - baseRed) +
                (aGreen - baseGreen) * (aGreen - baseGreen) +
                (aBlue - baseBlue) * (aBlue - baseBlue);
        if (distance < 200) {
            return true;
        } else {
            return false;
        }
    }

    public static void notifyUserToUpdateApp(Activity activity) {
        // The dialog is not cancelable, so it closes only through its OK button, which is handled
        // by an UpdateAppClickListener.
        String errMsg = activity.getString(R.string.err_check_version_desc);
        String title = activity.getString(R.string.error_title_default);
        UiHelper.alertMsg(title,
                errMsg,
                false,
                activity,
                new UpdateAppClickListener(activity));
    }
}
