/*
 * Hosts a barcode scanning view as a Flutter platform view and drives it from Dart through a
 * MethodChannel whose name ends with cameraId. onMethodCall routes each call by name to a handler
 * that usually answers through the supplied Result. Handlers that need the view wait on getView,
 * which creates it through ensureScanner. The scanner, paused and torchOn fields are shared by
 * these handlers and by the activity pause and resume callbacks registered in the constructor.
 * Camera permission results return through onRequestPermissionsResult and are reported on the same
 * channel, and dispose undoes the registrations.
 */
package norterio;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.journeyapps.barcodescanner.BarcodeView;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.strings.NativeStringDecoder;

public final class BarcodeScannerView implements PlatformView, MethodChannel.MethodCallHandler, PluginRegistry.RequestPermissionsResultListener {
   public static final Companion Companion2 = new Companion((DefaultConstructorMarker)null);
   /**
    * Suffix of the channel name and base of permissionRequestCode, so views with distinct ids
    * share neither.
    */
   public final int cameraId;
   public final Context context;
   /**
    * Read when the scanner is first created; see ensureScanner for the entry it must contain.
    */
   public final HashMap settingsMap;
   public final MethodChannel channel;
   public final int permissionRequestCode;
   /**
    * Lifecycle registration made by the constructor; null when no activity was available then.
    */
   public Cancellable cancelHandle;
   /**
    * Created lazily by ensureScanner and set back to null by dispose; while null, handlers either
    * reply through replyNoCamera or do nothing.
    */
   public FramingRectBarcodeView scanner;
   /**
    * Set by pauseScanning and cleared by resumeScanning; while true, the activity callbacks and
    * repeat getView calls leave the scanner alone.
    */
   public boolean paused;
   /**
    * Tracked here rather than read back from the scanner; only toggleTorch changes it, and
    * getTorchState reports it.
    */
   public boolean torchOn;

   /**
    * Runs when the host activity pauses and acts only if scanning wasn't paused from Dart,
    * permission is held and the view exists. It always returns the unit value.
    */
   public static final UnitValue onActivityPaused(BarcodeScannerView view) {
      if(!view.paused && view.hasCameraPermission()) {
         BarcodeView scanner = view.scanner;
         if(scanner != null) {
            scanner.u();
         }
      }

      return UnitValue.INSTANCE;
   }

   /**
    * Without permission, a resumed activity asks for it again instead of touching the scanner;
    * with permission, the scanner is touched only if not paused from Dart.
    */
   public static final UnitValue onActivityResumed(BarcodeScannerView view) {
      if(!view.hasCameraPermission()) {
         view.requestCameraPermission();
      } else if(!view.paused && view.hasCameraPermission()) {
         com.journeyapps.barcodescanner.a scanner = view.scanner;
         if(scanner != null) {
            scanner.y();
         }
      }

      return UnitValue.INSTANCE;
   }

   /**
    * A missing scanner gets replyNoCamera and a device without the flash feature gets an error
    * reply. Otherwise the stored state flips and the new value is the reply, e.g. torchOn false
    * leads to setTorch(true) and a reply of true.
    */
   public final void toggleTorch(MethodChannel.Result result) {
      com.journeyapps.barcodescanner.a scanner = this.scanner;
      if(scanner == null) {
         this.replyNoCamera(result);
      } else {
         if(this.hasFlash()) {
            scanner.setTorch(!this.torchOn);
            result.success(this.torchOn = !this.torchOn);
         } else {
            String message = NativeStringDecoder.decrypt("H2fI4");
            result.error(NativeStringDecoder.decrypt("H2fIx"), message, null);
         }
      }

   }

   @Override
   public void dispose() {
      // Lifecycle callbacks are cancelled and the permission listener removed before the scanner
      // is released; cancelHandle is null when no activity existed at construction.
      Cancellable handle = this.cancelHandle;
      if(handle != null) {
         handle.cancel();
      }

      ActivityPluginBinding binding = ScannerPluginState.INSTANCE.getBinding();
      if(binding != null) {
         binding.removeRequestPermissionsResultListener(this);
      }

      BarcodeView scanner = this.scanner;
      if(scanner != null) {
         scanner.u();
      }

      this.scanner = null;
   }

   /**
    * Shared error reply for handlers called before the scanner exists or after dispose.
    */
   public final void replyNoCamera(MethodChannel.Result result) {
      String message = NativeStringDecoder.decrypt("H2fIh");
      result.error(NativeStringDecoder.decrypt("H2fIU"), message, null);
   }

   /**
    * All three object arguments are null-checked. The permission listener and the lifecycle
    * callbacks are registered only if the plugin state already holds a binding and an activity.
    */
   public BarcodeScannerView(Context context, BinaryMessenger messenger, int cameraId, HashMap settingsMap) {
      Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("H2fIJ"));
      Intrinsics.checkNotNullParameter(messenger, NativeStringDecoder.decrypt("H2fIz"));
      Intrinsics.checkNotNullParameter(settingsMap, NativeStringDecoder.decrypt("H2fIB"));
      this.context = context;
      this.cameraId = cameraId;
      this.settingsMap = settingsMap;
      this.channel = new MethodChannel(messenger, NativeStringDecoder.decrypt("H2fIW") + cameraId);
      // Per-view request code so permission results can be matched to this view.
      this.permissionRequestCode = this.cameraId + 513469796;
      ScannerPluginState holder = ScannerPluginState.INSTANCE;
      ActivityPluginBinding binding = holder.getBinding();
      if(binding != null) {
         binding.addRequestPermissionsResultListener(this);
      }

      this.channel.setMethodCallHandler(this);
      // Lifecycle callbacks are tied to the activity present now; without one, no pause or resume
      // handling is installed.
      Activity activity = holder.getActivity();
      Cancellable handle;
      if(activity != null) {
         BarcodeScannerView view = this;
         handle = LifecycleWatcher.register(activity, () -> onActivityPaused(view), () -> onActivityResumed(view));
      } else {
         handle = null;
      }

      this.cancelHandle = handle;
   }

   /**
    * The platform view is the scanner itself, so the first call creates it and applies settingsMap
    * then.
    */
   @Override
   public View getView() {
      return this.ensureScanner();
   }

   public final void requestCameraPermission() {
      // If permission is already held, the channel is told TRUE at once and no system request is
      // made. Without an activity, nothing happens.
      if(this.hasCameraPermission()) {
         MethodChannel channel = this.channel;
         Boolean granted = Boolean.TRUE;
         channel.invokeMethod(NativeStringDecoder.decrypt("H2fIN"), granted);
      } else {
         Activity activity = ScannerPluginState.INSTANCE.getActivity();
         if(activity != null) {
            activity.requestPermissions(new String[]{NativeStringDecoder.decrypt("H2f9X")}, this.permissionRequestCode);
         }
      }

   }

   /**
    * Multiplies by the display density and truncates toward zero, e.g. 10.5 dp at density 1.5
    * gives 15.75, returned as 15.
    */
   public final int dpToPx(double dp) {
      Resources resources = this.context.getResources();
      DisplayMetrics metrics = resources.getDisplayMetrics();
      return (int)(dp * metrics.density);
   }

   /**
    * A requested id of 1 becomes 0 and any other id becomes 1, e.g. 0 to 1, 1 to 0, 2 to 1. The
    * change is made between the u() and y() calls, and the reply is the new id.
    */
   public final void switchCamera(MethodChannel.Result result) {
      FramingRectBarcodeView scanner = this.scanner;
      if(scanner == null) {
         this.replyNoCamera(result);
      } else {
         scanner.u();
         ScannerCameraSettings settings = scanner.getCameraSettings();
         if(settings.getRequestedCameraId() == 1) {
            settings.setRequestedCameraId(0);
         } else {
            settings.setRequestedCameraId(1);
         }

         scanner.y();
         result.success(settings.getRequestedCameraId());
      }

   }

   /**
    * Maps each index to BarcodeFormat.values()[index], and a null list gives an empty list. An
    * out-of-range index or a non-numeric element is caught and reported as an error on result. It
    * also yields an empty list, which ScanResultCallback treats as accepting every format.
    */
   public final List parseFormats(List formatIndices, MethodChannel.Result result) {
      List formats;
      try {
         List mapped;
         if(formatIndices != null) {
            Iterable indices = (Iterable)formatIndices;
            mapped = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(indices, 10));
            for(Number index : (Iterable<Number>)indices) {
               mapped.add(BarcodeFormat.values()[index.intValue()]);
            }
         } else {
            mapped = null;
         }

         formats = mapped == null ? Lists.emptyList() : mapped;
      } catch (Exception e) {
         result.error(NativeStringDecoder.decrypt("H2f9H"), e.getMessage(), null);
         formats = Lists.emptyList();
      }

      return formats;
   }

   /**
    * Replies with the requested camera id held in the scanner's camera settings.
    */
   public final void getCameraId(MethodChannel.Result result) {
      com.journeyapps.barcodescanner.a scanner = this.scanner;
      if(scanner == null) {
         this.replyNoCamera(result);
      } else {
         result.success(scanner.getCameraSettings().getRequestedCameraId());
      }

   }

   public final void getTorchState(MethodChannel.Result result) {
      if(this.scanner == null) {
         this.replyNoCamera(result);
      } else {
         result.success(this.torchOn);
      }

   }

   /**
    * A result of 0 equals PackageManager.PERMISSION_GRANTED.
    */
   public final boolean hasCameraPermission() {
      return PermissionChecker2.checkSelfPermission(this.context, NativeStringDecoder.decrypt("H2f9a")) == 0;
   }

   /**
    * Replies with a four-entry map of the three feature flags plus activeCamera, which is null
    * while no scanner or camera settings exist. Any exception becomes an error reply.
    */
   public final void checkCameraAvailability(MethodChannel.Result result) {
      try {
         Pair frontCamera = Pair3.to("hasFrontCamera", this.hasFrontCamera());
         Pair backCamera = Pair3.to("hasBackCamera", this.hasBackCamera());
         Pair flash = Pair3.to("hasFlash", this.hasFlash());
         com.journeyapps.barcodescanner.a scanner = this.scanner;
         ScannerCameraSettings settings;
         Integer activeCamera;
         if(scanner != null && (settings = scanner.getCameraSettings()) != null) {
            activeCamera = settings.getRequestedCameraId();
         } else {
            activeCamera = null;
         }
         result.success(MapsKt.mapOf(new Pair[]{frontCamera, backCamera, flash, Pair3.to("activeCamera", activeCamera)}));
      } catch (Exception e) {
         result.error(NativeStringDecoder.decrypt("H2f9k"), e.getMessage(), null);
      }

   }

   /**
    * The switch narrows by the method name's hash and equals then confirms the name, so a hash
    * match alone never dispatches. A null or unmatched name ends in notImplemented, and two
    * different names both lead to pauseScanning.
    */
   @Override
   public void onMethodCall(MethodCall call, MethodChannel.Result result) {
      Intrinsics.checkNotNullParameter(call, NativeStringDecoder.decrypt("H2f9f"));
      Intrinsics.checkNotNullParameter(result, NativeStringDecoder.decrypt("H2f9u"));
      String method = call.method;
      if(method != null) {
         switch(method.hashCode()) {
         case -2129330689:
            if(method.equals(NativeStringDecoder.decrypt("H2f9q"))) {
               Object arguments = call.arguments;
               this.startScanning(arguments instanceof List?(List)arguments:null, result);
               return;
            }
            break;
         case -2110134142:
            if(method.equals(NativeStringDecoder.decrypt("H2f9T"))) {
               this.checkCameraAvailability(result);
               return;
            }
            break;
         case -1824838201:
            if(method.equals(NativeStringDecoder.decrypt("H2f9w"))) {
               this.pauseScanning(result);
               return;
            }
            break;
         case -1176613766:
            if(method.equals(NativeStringDecoder.decrypt("H2f9R"))) {
               Object value = call.argument(NativeStringDecoder.decrypt("H2f9Z"));
               String message = NativeStringDecoder.decrypt("H2f9D");
               // Each of the three numeric arguments must be present; a missing one throws out of
               // onMethodCall with the same message instead of replying on result.
               if(value == null) {
                  throw new IllegalArgumentException(message);
               }

               double left = ((Number)value).doubleValue();
               value = call.argument(NativeStringDecoder.decrypt("H2f9b"));
               if(value == null) {
                  throw new IllegalArgumentException(message);
               }

               double top = ((Number)value).doubleValue();
               value = call.argument(NativeStringDecoder.decrypt("H2f9i"));
               if(value == null) {
                  throw new IllegalArgumentException(message);
               }

               double cutOutSize = ((Number)value).doubleValue();
               this.setFramingRect(left, top, cutOutSize, result);
               return;
            }
            break;
         case -1157185016:
            if(method.equals(NativeStringDecoder.decrypt("H2f9M"))) {
               this.getTorchState(result);
               return;
            }
            break;
         case -668845828:
            if(method.equals(NativeStringDecoder.decrypt("H2f9p"))) {
               this.toggleTorch(result);
               return;
            }
            break;
         case 437643762:
            if(method.equals(NativeStringDecoder.decrypt("H2f97"))) {
               this.switchCamera(result);
               return;
            }
            break;
         case 1026482610:
            if(method.equals(NativeStringDecoder.decrypt("H2f9G"))) {
               this.resumeScanning(result);
               return;
            }
            break;
         case 1669188213:
            if(method.equals(NativeStringDecoder.decrypt("H2f9n"))) {
               this.requestCameraPermission();
               return;
            }
            break;
         case 1714778527:
            if(method.equals(NativeStringDecoder.decrypt("H2f9y"))) {
               this.stopScanning();
               return;
            }
            break;
         case 1899593587:
            if(method.equals(NativeStringDecoder.decrypt("H2f96"))) {
               // A missing or null argument is read as false.
               Boolean inverted = (Boolean)call.argument(NativeStringDecoder.decrypt("H2f91"));
               this.setInverted(inverted != null?inverted.booleanValue():false);
               return;
            }
            break;
         case 1984772457:
            if(method.equals(NativeStringDecoder.decrypt("H2f9E"))) {
               this.getCameraId(result);
               return;
            }
            break;
         case 2013529275:
            if(method.equals(NativeStringDecoder.decrypt("H2f9L"))) {
               this.pauseScanning(result);
               return;
            }
            break;
         default:
            break;
         }
      }

      result.notImplemented();
   }

   /**
    * Returns false for any other request code, leaving those results to other listeners.
    */
   @Override
   public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkNotNullParameter(permissions, NativeStringDecoder.decrypt("H2f9s"));
      Intrinsics.checkNotNullParameter(grantResults, NativeStringDecoder.decrypt("H2f9j"));
      if(requestCode != this.permissionRequestCode) {
         return false;
      } else {
         // An empty grant array yields null and counts as denied; only a first entry equal to 0
         // counts as granted. The outcome is sent on the channel and also returned.
         Integer firstResult = Arrays2.firstOrNull(grantResults);
         boolean granted = firstResult != null && firstResult.intValue() == 0;
         MethodChannel channel = this.channel;
         Boolean grantedValue = granted;
         channel.invokeMethod(NativeStringDecoder.decrypt("H2f9Y"), grantedValue);
         return granted;
      }
   }

   public final boolean hasBackCamera() {
      return this.hasFeature(NativeStringDecoder.decrypt("H2f95"));
   }

   public final boolean hasFlash() {
      return this.hasFeature(NativeStringDecoder.decrypt("H2f9d"));
   }

   public final boolean hasFrontCamera() {
      return this.hasFeature(NativeStringDecoder.decrypt("H2f92"));
   }

   /**
    * The three has* helpers differ only in the feature name passed here.
    */
   public final boolean hasFeature(String feature) {
      PackageManager packageManager = this.context.getPackageManager();
      return packageManager.hasSystemFeature(feature);
   }

   /**
    * On first use this creates the scanner with a new decoder factory and, when the settingsMap
    * entry equals 1, requests camera id 1. That entry must exist and hold an Integer, or this
    * throws. On later calls y() is called on an unpaused scanner.
    */
   public final FramingRectBarcodeView ensureScanner() {
      FramingRectBarcodeView scanner = this.scanner;
      if(scanner == null) {
         scanner = new FramingRectBarcodeView(ScannerPluginState.INSTANCE.getActivity());
         this.scanner = scanner;
         scanner.setDecoderFactory(new BarcodeDecoderFactory(null, null, null, 2));
         Object settingValue = this.settingsMap.get(NativeStringDecoder.decrypt("H2f9S"));
         Intrinsics.checkNotNull(settingValue, NativeStringDecoder.decrypt("H2f9r"));
         if(((Integer)settingValue).intValue() == 1) {
            ScannerCameraSettings settings = scanner.getCameraSettings();
            if(settings != null) {
               settings.setRequestedCameraId(1);
            }
         }
      } else if(!this.paused) {
         scanner.y();
      }

      return scanner;
   }

   public final void pauseScanning(MethodChannel.Result result) {
      FramingRectBarcodeView scanner = this.scanner;
      if(scanner == null) {
         this.replyNoCamera(result);
      } else {
         // paused changes only when t() returns true, yet the reply is TRUE either way.
         if(scanner.t()) {
            this.paused = true;
            scanner.u();
         }

         result.success(Boolean.TRUE);
      }

   }

   public final void resumeScanning(MethodChannel.Result result) {
      com.journeyapps.barcodescanner.a scanner = this.scanner;
      if(scanner == null) {
         this.replyNoCamera(result);
      } else {
         // Mirror of pauseScanning: paused clears only when t() returns false, and the reply is
         // TRUE either way.
         if(!scanner.t()) {
            this.paused = false;
            scanner.y();
         }

         result.success(Boolean.TRUE);
      }

   }

   /**
    * Does nothing without a scanner; otherwise the inverted flag is set between the u() and y()
    * calls.
    */
   public final void setInverted(boolean inverted) {
      FramingRectBarcodeView scanner = this.scanner;
      if(scanner != null) {
         scanner.u();
         scanner.getCameraSettings().setScanInverted(inverted);
         scanner.y();
      }

   }

   /**
    * Replies TRUE even when no scanner exists and nothing was applied.
    */
   public final void setFramingRect(double left, double top, double cutOutSize, MethodChannel.Result result) {
      this.applyFramingRect(left, top, cutOutSize);
      result.success(Boolean.TRUE);
   }

   /**
    * Arguments arrive in dp and go through dpToPx, e.g. a 250 dp cut-out at density 2 becomes 500
    * px.
    */
   public final void applyFramingRect(double left, double top, double cutOutSize) {
      FramingRectBarcodeView scanner = this.scanner;
      if(scanner != null) {
         scanner.setFramingRect(this.dpToPx(left), this.dpToPx(top), this.dpToPx(cutOutSize));
      }

   }

   /**
    * Permission is requested first and formats parsed next; the ScanResultCallback is installed
    * through I() only if the scanner already exists.
    */
   public final void startScanning(List formatIndices, MethodChannel.Result result) {
      this.requestCameraPermission();
      List formats = this.parseFormats(formatIndices, result);
      BarcodeView scanner = this.scanner;
      if(scanner != null) {
         scanner.I(new ScanResultCallback(formats, this));
      }

   }

   public final void stopScanning() {
      BarcodeView scanner = this.scanner;
      if(scanner != null) {
         scanner.N();
      }

   }

   /**
    * Used by ScanResultCallback to send decoded results over this view's channel.
    */
   public static final MethodChannel getChannel(BarcodeScannerView view) {
      return view.channel;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
