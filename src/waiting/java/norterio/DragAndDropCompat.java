package norterio;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import app.strings.NativeStringDecoder;

public abstract class DragAndDropCompat {

  /**
   * Handles drag and drop for views that accept content on Android versions before S.
   *
   * @param view          the View receiving the drag event
   * @param dragEvent     the DragEvent to process if necessary
   * @return true if drag and drop is handled, or false if drag and drop is not handled
   */
  public static boolean handleDrop(View view, DragEvent dragEvent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        || dragEvent.getLocalState() != null
        || InsetsApplier.getContentMimeTypes(view) == null) {
      // Skip if the Android API version is >= Android S, if
      // the drag gesture initated in the same app, or if drag and
      // drop is not being accepted.
      return false;
    }

    // Handling a drop needs an Activity to request drag permissions. Without one the event is only
    // logged and left unhandled.
    Activity activity = findActivity(view);
    if (activity == null) {
      String exceptionMsg = NativeStringDecoder.decrypt("H21yO") + view;
      Log.i(NativeStringDecoder.decrypt("H21yC"), exceptionMsg);
      return false;
    } else if (dragEvent.getAction() == DragEvent.ACTION_DRAG_STARTED) {
      // Returning true from DRAG_STARTED asks for the rest of this drag's events. A TextView
      // returns false here.
      return !(view instanceof TextView); // Return true if view is not TextView.
    } else if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
      if (view instanceof TextView) {
        return DragHelper.dropOnText(dragEvent, (TextView) view, activity);
      } else {
        return DragHelper.dropOnView(dragEvent, view, activity);
      }
    }
    // All other drag actions are left unhandled.
    return false;
  }

  /*
   * Handles the paste menu actions for views that accept content on Android versions before S.
   *
   * @param v view the TextView to handle the paste action for
   * @param id the menu item id
   * @return true if paste action is handled, false otherwise
   */
  public static boolean handlePasteAction(TextView v, int id) {

    // Same gate as handleDrop. On S and later, or when the view accepts no MIME types, paste is
    // left to default handling.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || InsetsApplier.getContentMimeTypes(v) == null) {
      return false;
    }
    if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
      ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(NativeStringDecoder.decrypt("H21yQ"));
      ClipData clipData = clipboard == null ? null : clipboard.getPrimaryClip();
      if (clipData != null && clipData.getItemCount() > 0) {
        // Source 1 is the clipboard; flag 1 converts the content to plain text.
        InsetsApplier.receiveContent(v, new ContentPayload.Builder(clipData, 1)
            .setFlags(id == android.R.id.paste ? 0 : 1).build());
      }
      // Returns true even when the clipboard is empty, so a paste id is always consumed once past
      // the gate.
      return true;
    }
   return false;
  }

  /**
   * Walks base contexts down the ContextWrapper chain until it finds an Activity. A context that
   * is not a wrapper ends the search with null.
   */
  public static Activity findActivity(View view) {
    Context context = view.getContext();
    while (true) {
      if (!(context instanceof ContextWrapper)) {
        return null;
      } else if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
  }

  public abstract static class DragHelper {

    /**
     * Helper method to dispatch drop action on TextView.
     */
    public static boolean dropOnText(DragEvent dragEvent, TextView view, Activity activity) {
      // Permissions are requested before the event's clip data is passed on.
      activity.requestDragAndDropPermissions(dragEvent);
      // The drop point becomes the caret, so the content lands where it was dropped.
      int index = view.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
      // The batch edit groups the selection change and the insertion. finally ends the batch even
      // if receiving throws.
      view.beginBatchEdit();
      try {
        // The cast expects the TextView's text to be Spannable.
        Spannable spannedText = (Spannable) view.getText();
        Selection.setSelection(spannedText, index);
        // Source 3 is drag and drop.
        InsetsApplier.receiveContent(view,
            new ContentPayload.Builder(dragEvent.getClipData(), 3).build());
        return true;
      } finally {
        view.endBatchEdit();
      }
    }

    /**
     * Helper method to dispatch drop action on other component than TextView.
     */
    public static boolean dropOnView(DragEvent dragEvent, View view,  Activity activity) {
      activity.requestDragAndDropPermissions(dragEvent);
      InsetsApplier.receiveContent(view, new ContentPayload.Builder(dragEvent.getClipData(),
          3).build());
      return true;
    }
  }
}
