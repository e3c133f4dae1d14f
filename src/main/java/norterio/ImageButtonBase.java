/*
 * Abstract ImageButton subclass offering only a protected Context-taking constructor.
 */
package norterio;

import android.content.Context;
import android.widget.ImageButton;

public abstract class ImageButtonBase extends ImageButton {
   protected ImageButtonBase(Context context) {
      super(context);
   }
}
