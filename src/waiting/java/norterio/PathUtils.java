/*
 * Path-string helpers for an Android app: normalizing and canonicalizing paths, building a file
 * URI string, choosing a type string from the lower-cased last piece of a path, and sorting paths
 * by substring tests against decoded markers and the public external-storage directories.
 * getShareUri combines them: a path that isOtherAppPath accepts is turned into a URI string by
 * toFileUri, and any other path goes to FileUriProvider under an authority built from the package
 * name. Literal strings come from NativeStringDecoder.decrypt at run time, so the values compared
 * against are not visible here.
 */
package norterio;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import app.strings.NativeStringDecoder;

public abstract class PathUtils {
    /**
     * Prepends a decoded prefix to the path as normalizePath leaves it, with no parent step and
     * with the final replacement turned on.
     */
    public static String toFileUri(String path) {
        return NativeStringDecoder.decrypt("H2oA") + normalizePath(path, false, true);
    }

    /**
     * Steps run in a fixed order: optional switch to the parent directory, trimming of a trailing
     * marker, two replacements into one common decoded value, and then an optional replacement of
     * that same marker. When getParent is set but File.getParentFile returns null, as for a bare
     * name with no separator, the path is kept as given.
     */
    public static String normalizePath(String path, boolean getParent, boolean replaceSlash) {
        if (getParent) {
            File parent = new File(path).getParentFile();
            if (parent != null)
                path = parent.getAbsolutePath();
        }

        // Only the last character is dropped, and only once, so a path ending in the marker
        // repeated keeps all the earlier copies.
        if (path.endsWith(NativeStringDecoder.decrypt("H2oo")))
            path = path.substring(0, path.length() - 1);

        // Both replacements write the same decoded value, and they run before the optional step
        // below, which rewrites the marker tested above.
        path = path.replace(NativeStringDecoder.decrypt("H2o0"), NativeStringDecoder.decrypt("H2oe"));
        path = path.replace(NativeStringDecoder.decrypt("H2oP"), NativeStringDecoder.decrypt("H2oe"));

        if (replaceSlash)
            path = path.replace(NativeStringDecoder.decrypt("H2oo"), NativeStringDecoder.decrypt("H2ot"));
        return path;
    }

    /**
     * Null in gives null out. Otherwise File.getCanonicalPath resolves relative parts and symbolic
     * links; if it throws IOException, the path as the File holds it is returned instead.
     */
    public static String canonicalize(String path) {
        if (path == null)
            return null;

        File file = new File(path);
        try {
            return file.getCanonicalPath();
        } catch (IOException ex) {
            return file.getPath();
        }
    }

    public static String getMimeType(String path) {
        // String.split reads the decoded separator as a regular expression. When the separator is
        // absent the whole path becomes the piece tested below; a path made of nothing but
        // separators splits to an empty array, so the index is -1 and an
        // ArrayIndexOutOfBoundsException is thrown.
        String[] parts = path.split(NativeStringDecoder.decrypt("H2oK"));
        String ext = parts[parts.length - 1].toLowerCase();

        // Looks up the result by the lower-cased last part of the path
        if (ext.equals(NativeStringDecoder.decrypt("H20U")))
            return NativeStringDecoder.decrypt("H2em");
        // The chain is checked from top to bottom and the first match returns, so several
        // extensions can share one result and a value placed in two branches would only ever reach
        // the first of them.
        if (ext.equals(NativeStringDecoder.decrypt("H20h")) || ext.equals(NativeStringDecoder.decrypt("H20x"))
                || ext.equals(NativeStringDecoder.decrypt("H20z")) || ext.equals(NativeStringDecoder.decrypt("H20J"))
                || ext.equals(NativeStringDecoder.decrypt("H20I")) || ext.equals(NativeStringDecoder.decrypt("H20S"))
                || ext.equals(NativeStringDecoder.decrypt("H207")) || ext.equals(NativeStringDecoder.decrypt("H20E"))
                || ext.equals(NativeStringDecoder.decrypt("H20u")) || ext.equals(NativeStringDecoder.decrypt("H20H"))
                || ext.equals(NativeStringDecoder.decrypt("H2o4")))
            return NativeStringDecoder.decrypt("H2oJ");
        if (ext.equals(NativeStringDecoder.decrypt("H204")))
            return NativeStringDecoder.decrypt("H2ev");
        if (ext.equals(NativeStringDecoder.decrypt("H20W")))
            return NativeStringDecoder.decrypt("H2eF");
        if (ext.equals(NativeStringDecoder.decrypt("H20B")))
            return NativeStringDecoder.decrypt("H2ec");
        if (ext.equals(NativeStringDecoder.decrypt("H208")))
            return NativeStringDecoder.decrypt("H2e3");
        if (ext.equals(NativeStringDecoder.decrypt("H20V")))
            return NativeStringDecoder.decrypt("H2el");
        if (ext.equals(NativeStringDecoder.decrypt("H20Q")))
            return NativeStringDecoder.decrypt("H2eg");
        if (ext.equals(NativeStringDecoder.decrypt("H20C")))
            return NativeStringDecoder.decrypt("H2er");
        if (ext.equals(NativeStringDecoder.decrypt("H20O")) || ext.equals(NativeStringDecoder.decrypt("H20P"))
                || ext.equals(NativeStringDecoder.decrypt("H2oz")))
            return NativeStringDecoder.decrypt("H2eS");
        if (ext.equals(NativeStringDecoder.decrypt("H209")))
            return NativeStringDecoder.decrypt("H2e2");
        if (ext.equals(NativeStringDecoder.decrypt("H20K")) || ext.equals(NativeStringDecoder.decrypt("H206")))
            return NativeStringDecoder.decrypt("H2ed");
        if (ext.equals(NativeStringDecoder.decrypt("H20t")))
            return NativeStringDecoder.decrypt("H2e5");
        if (ext.equals(NativeStringDecoder.decrypt("H20e")))
            return NativeStringDecoder.decrypt("H2eY");
        if (ext.equals(NativeStringDecoder.decrypt("H200")))
            return NativeStringDecoder.decrypt("H2ej");
        if (ext.equals(NativeStringDecoder.decrypt("H20o")) || ext.equals(NativeStringDecoder.decrypt("H20a")))
            return NativeStringDecoder.decrypt("H2oO");
        if (ext.equals(NativeStringDecoder.decrypt("H20A")))
            return NativeStringDecoder.decrypt("H2es");
        if (ext.equals(NativeStringDecoder.decrypt("H20m")) || ext.equals(NativeStringDecoder.decrypt("H20X")))
            return NativeStringDecoder.decrypt("H2oC");
        if (ext.equals(NativeStringDecoder.decrypt("H20v")))
            return NativeStringDecoder.decrypt("H2eq");
        if (ext.equals(NativeStringDecoder.decrypt("H20F")))
            return NativeStringDecoder.decrypt("H2eT");
        if (ext.equals(NativeStringDecoder.decrypt("H20c")) || ext.equals(NativeStringDecoder.decrypt("H203"))
                || ext.equals(NativeStringDecoder.decrypt("H20l")))
            return NativeStringDecoder.decrypt("H2oV");
        if (ext.equals(NativeStringDecoder.decrypt("H20g")))
            return NativeStringDecoder.decrypt("H2ew");
        if (ext.equals(NativeStringDecoder.decrypt("H20r")))
            return NativeStringDecoder.decrypt("H2ei");
        if (ext.equals(NativeStringDecoder.decrypt("H202")) || ext.equals(NativeStringDecoder.decrypt("H20d")))
            return NativeStringDecoder.decrypt("H2oI");
        if (ext.equals(NativeStringDecoder.decrypt("H205")) || ext.equals(NativeStringDecoder.decrypt("H2oU")))
            return NativeStringDecoder.decrypt("H2oQ");
        if (ext.equals(NativeStringDecoder.decrypt("H20Y")))
            return NativeStringDecoder.decrypt("H2eb");
        if (ext.equals(NativeStringDecoder.decrypt("H20j")))
            return NativeStringDecoder.decrypt("H2eD");
        if (ext.equals(NativeStringDecoder.decrypt("H20s")) || ext.equals(NativeStringDecoder.decrypt("H20q"))
                || ext.equals(NativeStringDecoder.decrypt("H2oN")))
            return NativeStringDecoder.decrypt("H2o8");
        if (ext.equals(NativeStringDecoder.decrypt("H20T")))
            return NativeStringDecoder.decrypt("H2eZ");
        if (ext.equals(NativeStringDecoder.decrypt("H20w")))
            return NativeStringDecoder.decrypt("H2eR");
        if (ext.equals(NativeStringDecoder.decrypt("H20i")))
            return NativeStringDecoder.decrypt("H2eM");
        if (ext.equals(NativeStringDecoder.decrypt("H20b")))
            return NativeStringDecoder.decrypt("H2ep");
        if (ext.equals(NativeStringDecoder.decrypt("H20D")) || ext.equals(NativeStringDecoder.decrypt("H20Z")))
            return NativeStringDecoder.decrypt("H2o9");
        if (ext.equals(NativeStringDecoder.decrypt("H20R")))
            return NativeStringDecoder.decrypt("H2e7");
        if (ext.equals(NativeStringDecoder.decrypt("H20M")))
            return NativeStringDecoder.decrypt("H2eG");
        if (ext.equals(NativeStringDecoder.decrypt("H20p")))
            return NativeStringDecoder.decrypt("H2en");
        if (ext.equals(NativeStringDecoder.decrypt("H20G")))
            return NativeStringDecoder.decrypt("H2ey");
        if (ext.equals(NativeStringDecoder.decrypt("H20n")))
            return NativeStringDecoder.decrypt("H2e1");
        if (ext.equals(NativeStringDecoder.decrypt("H20y")))
            return NativeStringDecoder.decrypt("H2e6");
        if (ext.equals(NativeStringDecoder.decrypt("H201")))
            return NativeStringDecoder.decrypt("H2eE");
        if (ext.equals(NativeStringDecoder.decrypt("H20L")))
            return NativeStringDecoder.decrypt("H2eL");
        if (ext.equals(NativeStringDecoder.decrypt("H20f")))
            return NativeStringDecoder.decrypt("H2eu");
        if (ext.equals(NativeStringDecoder.decrypt("H20k")))
            return NativeStringDecoder.decrypt("H2ef");
        if (ext.equals(NativeStringDecoder.decrypt("H2oh")))
            return NativeStringDecoder.decrypt("H2ek");
        if (ext.equals(NativeStringDecoder.decrypt("H2ox")))
            return NativeStringDecoder.decrypt("H2ea");
        if (ext.equals(NativeStringDecoder.decrypt("H2oW")))
            return NativeStringDecoder.decrypt("H2eH");
        if (ext.equals(NativeStringDecoder.decrypt("H2oB")))
            return NativeStringDecoder.decrypt("H2eX");

        // Any lower-cased last piece not matched above gets this decoded default.
        return NativeStringDecoder.decrypt("H20N");
    }

    public static Uri getShareUri(Context context, String path) {
        // Picks between two URI forms: a path that isOtherAppPath accepts is parsed from the
        // toFileUri string, and any other path is handed as a File to FileUriProvider with the
        // package name plus a decoded suffix as authority.
        return (PathUtils.isOtherAppPath(context, path) ? Uri.parse(PathUtils.toFileUri(path)) : FileUriProvider.getUriForFile(context, context.getPackageName() + NativeStringDecoder.decrypt("H2eA"), new File(path)));
    }

    public static boolean isAndroidPath(String path) {
        // True when the decoded marker appears anywhere in the string, not only as a whole path
        // segment.
        return path.contains(NativeStringDecoder.decrypt("H2eo"));
    }

    public static boolean isSafeToShare(String path, String Android) {
        // Only the first argument is checked against public storage; the three marker checks all
        // look at the second argument, and any one of them passing is enough.
        return PathUtils.isInPublicStorage(path) && (PathUtils.isSystemPath(Android) || PathUtils.isInternalPath(Android) || PathUtils.isAndroidPath(Android));
    }

    public static boolean isInPublicStorage(String path) {
        // Rebuilt on each call from Environment.getExternalStoragePublicDirectory for thirteen
        // standard directory names, so no result is cached between calls.
        String[] publicPaths = {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS).getPath(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_AUDIOBOOKS).getPath(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getPath(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS).getPath(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS).getPath(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RECORDINGS).getPath(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).getPath(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_SCREENSHOTS).getPath()};

        boolean isInPublicDirectory = false;

        for (String dir : publicPaths) {
            // A substring test, not a prefix test: a public directory appearing anywhere in the
            // path counts, and so does a sibling whose name starts with it, such as that directory
            // path followed by "2". The loop stops at the first hit.
            if (path.contains(dir)) {
                isInPublicDirectory = true;
                break;
            }
        }

        return isInPublicDirectory;
    }

    public static boolean isSystemPath(String path) {
        // Plain substring check against a decoded marker, as in the other path checks here.
        return path.contains(NativeStringDecoder.decrypt("H2e0"));
    }

    public static boolean isUnreadable(String path) {
        // True whenever File.canRead reports false, which covers a missing file as well as one
        // that exists but cannot be read.
        return !new File(path).canRead();
    }

    public static boolean isOtherAppPath(Context context, String path) {
        // Needs the decoded marker in the path and the app's own package name absent from it; a
        // path that contains both is not counted as another app's.
        return path.contains(NativeStringDecoder.decrypt("H2ee")) && !path.contains(context.getPackageName());
    }

    public static boolean isInternalPath(String path) {
        // Substring check against a decoded marker; isSafeToShare uses it as one of its three
        // alternatives.
        return path.contains(NativeStringDecoder.decrypt("H2eP"));
    }
}
