/*
 * Scores how well an image of one size fits another size and gives a target rectangle that spans
 * the original's full width and height.
 */
package norterio;

import android.graphics.Rect;

public class CenterInsideScaler extends Scaler
{

    public static float invertIfBelowOne(float scale)
    {
        return scale < 1.0F? 1.0F / scale : scale;
    }

    @Override
    public float getScaleFactor(Dimensions original, Dimensions target)
    {
        if(original.width > 0 && original.height > 0)
        {
            // Each ratio is flipped to be at least 1, so the score drops as the sizes differ in
            // either direction; for example, 200x100 into 100x100 gives 1 / 2 / 1 = 0.5.
            float scale = 1.0F / invertIfBelowOne((float) original.width * 1.0F / (float) target.width) / invertIfBelowOne((float) original.height * 1.0F / (float) target.height);
            float targetAspect = invertIfBelowOne((float) original.width * 1.0F / (float) original.height / ((float) target.width * 1.0F / (float) target.height));

            // Aspect mismatch is penalised by its cube: continuing the example, an aspect ratio of
            // 2 gives 0.5 / 8 = 0.0625.
            return scale * (1.0F / targetAspect / targetAspect / targetAspect);
        }
        else
        {
            // A zero or negative original dimension scores 0 here, so no division by it happens.
            return 0.0F;
        }
    }

    @Override
    public Rect getTargetRect(Dimensions $this$getTargetRect, Dimensions original)
    {
        return new Rect(0, 0, original.width, original.height);
    }
}
