/*
 * Supplies a PdfDocument that PdfiumCore opens from an in-memory byte array, passing along the
 * given password.
 */
package norterio;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

public class PdfByteProvider implements PdfSource {
   public byte[] data;

   public PdfByteProvider(byte[] data) {
      this.data = data;
   }

   @Override
   public PdfDocument open(Context context, PdfiumCore core, String password) {
      return core.newDocument(this.data, password);
   }
}
