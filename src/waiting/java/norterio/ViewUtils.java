/*
 * Routes view changes through one implementation chosen at class load by platform level:
 * ViewPropertyAccessor from API 29 and LegacyViewUtilsImpl below it. Every static method delegates
 * to that impl. ALPHA and CLIP_BOUNDS expose view state as android.util.Property objects, so
 * generic property-based code can read and write it.
 */
package norterio;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import app.strings.NativeStringDecoder;

public abstract class ViewUtils {
   public static ViewUtilsImpl impl;
   public static final Property ALPHA;
   public static final Property CLIP_BOUNDS;

   static {
      if (Build.VERSION.SDK_INT >= 29) {
         impl = new ViewPropertyAccessor();
      } else {
         impl = new LegacyViewUtilsImpl();
      }

      // ALPHA reads and writes through getAlpha and setAlpha, so changes made through the property
      // take the same version-specific path as direct calls.
      ALPHA = new Property(Float.class, NativeStringDecoder.decrypt("H26ip")) {
         public Float getValue(View view) {
            return ViewUtils.getAlpha(view);
         }

         public void setValue(View view, Float alpha) {
            ViewUtils.setAlpha(view, alpha);
         }

         @Override
         public Object get(Object object) {
            // The untyped get and set cast to View and Float, or to View and Rect in CLIP_BOUNDS,
            // so a wrong target or value type fails with ClassCastException.
            return this.getValue((View)object);
         }

         @Override
         public void set(Object object, Object value) {
            this.setValue((View)object, (Float)value);
         }
      };
      // CLIP_BOUNDS calls View.getClipBounds and setClipBounds directly, bypassing impl.
      CLIP_BOUNDS = new Property(Rect.class, NativeStringDecoder.decrypt("H26iM")) {
         public Rect getValue(View view) {
            return view.getClipBounds();
         }

         public void setValue(View view, Rect clipBounds) {
            view.setClipBounds(clipBounds);
         }

         @Override
         public Object get(Object object) {
            return this.getValue((View)object);
         }

         @Override
         public void set(Object object, Object value) {
            this.setValue((View)object, (Rect)value);
         }
      };
   }

   public static void resetView(View view) {
      impl.resetView(view);
   }

   public static void clearTransform(View view) {
      impl.clearTransform(view);
   }

   public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
      impl.setLeftTopRightBottom(view, left, top, right, bottom);
   }

   public static float getAlpha(View view) {
      return impl.getAlpha(view);
   }

   public static void setAlpha(View view, float alpha) {
      impl.setAlpha(view, alpha);
   }

   public static void setLayerType(View view, int layerType) {
      impl.setLayerType(view, layerType);
   }

   public static void setAnimationMatrix(View view, Matrix matrix) {
      impl.setAnimationMatrix(view, matrix);
   }

   public static void transformMatrixToLocal(View view, Matrix matrix) {
      impl.transformMatrixToLocal(view, matrix);
   }
}
