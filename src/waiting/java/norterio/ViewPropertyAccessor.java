/*
 * Forwards transition alpha, transition visibility, bounds and matrix transforms directly to the
 * matching View methods, overriding the base accessor.
 */
package norterio;

import android.graphics.Matrix;
import android.view.View;

public class ViewPropertyAccessor extends ViewPropertyAccessorBase {
   @Override
   public float getTransitionAlpha(View view) {
      return view.getTransitionAlpha();
   }

   @Override
   public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
      // Sets all four edges in one call, in the order left, top, right, bottom.
      view.setLeftTopRightBottom(left, top, right, bottom);
   }

   @Override
   public void setTransitionAlpha(View view, float alpha) {
      view.setTransitionAlpha(alpha);
   }

   @Override
   public void setTransitionVisibility(View view, int visibility) {
      view.setTransitionVisibility(visibility);
   }

   @Override
   public void transformToGlobal(View view, Matrix matrix) {
      // Maps the matrix in place from the view's local coordinates to global ones;
      // transformToLocal does the reverse.
      view.transformMatrixToGlobal(matrix);
   }

   @Override
   public void transformToLocal(View view, Matrix matrix) {
      view.transformMatrixToLocal(matrix);
   }
}
