/*
 * Decides which permissions to request for a permission group id, checks which are held, requests
 * the rest and reports the outcome. Group membership comes from PermissionCheck.INSTANCE (media,
 * storage, phone state). Two request flows share handleResult. initialize saves an
 * ActivityResultCallback and requests with code 3002, and a 3002 result is handed back to that
 * saved callback once. performRequest requests with the default code, and its result is re-checked
 * against the current permission state before GrantListener.onGranted or onDenied runs.
 * createRequest folds the groups' current state into one PermissionState through
 * mergePermissionState.
 */
package norterio;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeStringDecoder;

/**
 * 申请权限处理者
 */
public final class PermissionHandler extends PermissionHelper {

    public static final Companion companion = new Companion(null);

    /**
     * 保存回调并以请求码 3002 发起权限申请
     */
    @Override
    public void initialize(RequestCallback callback, Application application,
                           int gid, ActivityResultCallback transactionCallback) {
        //保存回调, 申请结果返回时使用
        setCallback(transactionCallback);

        //收集申请权限
        List<String> requestPermissions = new ArrayList<>();
        // The storage and media groups trigger the same three permissions; a gid in neither group
        // requests an empty list.
        boolean enableReadMedia = PermissionCheck.INSTANCE.includesMedia(gid);
        boolean enableReadExternalStorage = PermissionCheck.INSTANCE.includesStorage(gid);
        if (enableReadMedia || enableReadExternalStorage) {
            requestPermissions.add(NativeStringDecoder.decrypt("H212O"));
            requestPermissions.add(NativeStringDecoder.decrypt("H212C"));
            requestPermissions.add(NativeStringDecoder.decrypt("H212Q"));
        }
        //发起申请
        requestPermissions(callback, requestPermissions, 3002);
    }

    /**
     * 发起权限请求
     */
    @Override
    public void performRequest(RequestCallback callback, Context context, int gid,
                               boolean isRequestAvailable) {
        // A request is built when a required permission is missing, or when isRequestAvailable is
        // set and isAvailable reports false. Otherwise the listener gets an empty granted list
        // without any request.
        boolean hasPermissions = hasRequiredPermissions(context, gid);
        if (!hasPermissions || (isRequestAvailable && !isAvailable(context))) {
            List<String> requestPermissions = new ArrayList<>();
            boolean enableReadMedia = PermissionCheck.INSTANCE.includesMedia(gid);
            boolean enableReadExternalStorage = PermissionCheck.INSTANCE.includesStorage(gid);
            boolean enableReadPhoneState = PermissionCheck.INSTANCE.includesPhoneState(gid);
            if (enableReadMedia || enableReadExternalStorage) {
                requestPermissions.add(NativeStringDecoder.decrypt("H212J"));
                requestPermissions.add(NativeStringDecoder.decrypt("H212z"));
                requestPermissions.add(NativeStringDecoder.decrypt("H212B"));
                // This extra entry is requested only when the caller asked for the access that
                // isAvailable checks.
                if (isRequestAvailable) {
                    requestPermissions.add(NativeStringDecoder.decrypt("H212W"));
                }
            }
            if (enableReadPhoneState) {
                requestPermissions.add(NativeStringDecoder.decrypt("H2124"));
            }
            String[] perms = requestPermissions.toArray(new String[0]);
            // If checkPermissions reports the whole assembled list as held, the listener gets that
            // list and no system request is made.
            if (checkPermissions(context, perms)) {
                //权限已经通过
                GrantListener grantListener = callback.getGrantListener();
                if (grantListener != null) {
                    grantListener.onGranted(requestPermissions);
                }
            } else {
                //需要申请, 请求码取默认值
                PermissionHelper.requestPermissions$default(this, callback, requestPermissions, 0, 4, null);
            }
        } else {
            GrantListener grantListener = callback.getGrantListener();
            if (grantListener != null) {
                grantListener.onGranted(new ArrayList<>());
            }
        }
    }

    /**
     * 是否有可用权限
     */
    @Override
    public boolean isAvailable(Context context) {
        return hasPermission(context, NativeStringDecoder.decrypt("H212t"));
    }

    /**
     * 是否需要跳转到系统页申请
     */
    @Override
    public boolean requiresSettings() {
        return true;
    }

    /**
     * 是否已有所请求权限组需要的权限
     */
    public boolean hasRequiredPermissions(Context context, int gid) {
        boolean enableReadMedia = PermissionCheck.INSTANCE.includesMedia(gid);
        boolean enableReadExternalStorage = PermissionCheck.INSTANCE.includesStorage(gid);
        boolean enableReadPhoneState = PermissionCheck.INSTANCE.includesPhoneState(gid);

        boolean flag;
        boolean hasPermissions;
        // For storage or media, any one of three permissions is enough; for example, holding only
        // the second makes flag true.
        if (enableReadMedia || enableReadExternalStorage) {
            flag = hasPermission(context, NativeStringDecoder.decrypt("H212h")) ||
                    hasPermission(context, NativeStringDecoder.decrypt("H212U")) ||
                    hasPermission(context, NativeStringDecoder.decrypt("H212N"));
        } else {
            flag = true;
        }

        // The phone-state group adds a hard requirement; a gid in none of the groups yields true.
        if (enableReadPhoneState) {
            hasPermissions = flag && hasPermission(context, NativeStringDecoder.decrypt("H21SX"));
        } else {
            hasPermissions = flag;
        }

        return hasPermissions;
    }

    /**
     * 权限申请结果处理
     */
    @Override
    public void handleResult(RequestCallback callback, Context context,
                             String[] permissions, int[] grantResults,
                             List<String> granted, List<String> denied,
                             List<String> dangerous, int resultCode) {
        if (resultCode == 3002) { // initialize 发起的申请, 结果交给保存的回调
            ActivityResultCallback transactionCallback = getCallback();
            if (transactionCallback == null) {
                return;
            }
            // The callback is cleared before onResult, so a repeated 3002 result finds null and
            // returns. The value passed is always 1, whatever was granted.
            setCallback(null);
            transactionCallback.onResult(1);
            return;
        }

        // 权限结果校验
        String readStoragePermission = NativeStringDecoder.decrypt("H212m");
        // The granted list holds what the system reported for this request; each name found there
        // is re-verified against the context below.
        boolean readExternalStorage = granted.contains(readStoragePermission);
        String writeStoragePermission = NativeStringDecoder.decrypt("H212A");
        boolean writeExternalStorage = granted.contains(writeStoragePermission);
        String readStatePermission = NativeStringDecoder.decrypt("H212o");
        boolean readState = granted.contains(readStatePermission);
        String partialPermission = NativeStringDecoder.decrypt("H2120");
        boolean partialAccess = granted.contains(partialPermission);
        String manageStoragePermission = NativeStringDecoder.decrypt("H212e");
        boolean manageExternalStorage = granted.contains(manageStoragePermission);
        // Starts true, so a result with none of these permissions counts as granted. For example,
        // if granted lists only the write permission, the check passes when any of the three
        // storage permissions is held now.
        boolean hasPermission = true;
        if (readExternalStorage || writeExternalStorage || manageExternalStorage) {
            hasPermission = hasAnyPermission(context, manageStoragePermission,
                    readStoragePermission, writeStoragePermission);
        }
        if (readState) {
            hasPermission = hasPermission && hasPermission(context, readStatePermission);
        }
        // Each further requirement is ANDed, so any single failed check turns the result into a
        // denial.
        if (partialAccess) {
            hasPermission = hasPermission && isGranted(context, partialPermission);
        }

        // 回调
        GrantListener grantListener = callback.getGrantListener();
        if (grantListener != null) {
            if (hasPermission) {
                grantListener.onGranted(granted);
            } else {
                // On denial, the denied, dangerous and granted lists are passed through unchanged.
                grantListener.onDenied(denied, dangerous, granted);
            }
        }
    }

    /**
     * 合并权限状态
     *
     * @param mutablePermissionState 原值
     * @param newState       输入的最新值
     */
    public static final void mergePermissionState(ObjectHolder mutablePermissionState,
                                                  PermissionState newState) {
        // value must already be a non-null PermissionState: a null value makes the enum switch
        // throw NullPointerException, and another type fails the cast. Mixing Authorized with
        // Denied, or anything with Limited, gives Limited, and Limited never changes. Examples:
        // Authorized then Denied gives Limited; Denied then Denied stays Denied; NotDetermined
        // then X gives X.
        switch ((PermissionState) mutablePermissionState.value) {
            case NotDetermined:
                mutablePermissionState.value = newState;
                break;
            case Authorized:
                // A NotDetermined or Authorized newState leaves Authorized unchanged.
                if (newState == PermissionState.Denied || newState == PermissionState.Limited) {
                    mutablePermissionState.value = PermissionState.Limited;
                }
                break;
            case Denied:
                if (newState == PermissionState.Authorized || newState == PermissionState.Limited) {
                    mutablePermissionState.value = PermissionState.Limited;
                }
                break;
            case Limited:
                mutablePermissionState.value = PermissionState.Limited;
                break;
            default:
                break;
        }
    }

    /**
     * The method returns the current permission state of the requested permission groups
     */
    @Override
    public PermissionState createRequest(Application application, int gid,
                                         boolean isRequestAvailable) {
        ObjectHolder mutablePermissionState = new ObjectHolder();
        // Starting at NotDetermined means the first checked group's state is taken as is; a gid in
        // no group returns NotDetermined.
        mutablePermissionState.value = PermissionState.NotDetermined;
        boolean enableReadMedia = PermissionCheck.INSTANCE.includesMedia(gid);
        boolean enableReadExternalStorage = PermissionCheck.INSTANCE.includesStorage(gid);
        boolean enableReadPhoneState = PermissionCheck.INSTANCE.includesPhoneState(gid);
        // The merge is commutative and associative, so the check order does not change the result.
        // Example: phone state Authorized and storage Limited give Limited.
        if (enableReadPhoneState) {
            boolean grantEnablePhoneState = checkPermissions(application, NativeStringDecoder.decrypt("H2125"));
            PermissionState newValue = grantEnablePhoneState ? PermissionState.Authorized : PermissionState.Denied;
            mergePermissionState(mutablePermissionState, newValue);
        }
        if (enableReadExternalStorage) {
            // A full grant gives Authorized; otherwise the partial-access check chooses Limited or
            // Denied. The media group below uses the same partial-access key.
            boolean grantEnableWriteStorage = checkPermissions(application, NativeStringDecoder.decrypt("H2122"));
            //检测有无部分权限
            PermissionState newValue = grantEnableWriteStorage ? PermissionState.Authorized
                    : (isGranted(application, NativeStringDecoder.decrypt("H212d")) ? PermissionState.Limited
                    : PermissionState.Denied);
            mergePermissionState(mutablePermissionState, newValue);
        }
        if (enableReadMedia) {
            boolean grantReadMedia = checkPermissions(application, NativeStringDecoder.decrypt("H212S"));
            //检测有无部分权限
            PermissionState newValue = grantReadMedia ? PermissionState.Authorized
                    : (isGranted(application, NativeStringDecoder.decrypt("H212d")) ? PermissionState.Limited
                    : PermissionState.Denied);
            mergePermissionState(mutablePermissionState, newValue);
        }
        return (PermissionState) mutablePermissionState.value;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
