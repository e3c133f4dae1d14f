package norterio;

import android.widget.ImageButton;

public abstract class ImageButtonBase extends ImageButton {
   protected ImageButtonBase() {
      // Passes a null Context, so no Context reaches the superclass from here.
      super(null);
   }
}
