/*
 * Produces a directory from the file returned by attachCallback. When g13.a over the file's
 * extension and a decoded constant returns false, an IllegalStateException naming the file is
 * thrown.
 */
package norterio;

import java.io.File;

import app.strings.NativeStringDecoder;

public final class DirectoryProvider extends FunctionBase implements AttachCallback {
   public final AttachCallback attachCallback;

   public DirectoryProvider(AttachCallback attachCallback) {
      super(0);
      this.attachCallback = attachCallback;
   }

   @Override
   public final File invoke() {
      File assetDirectory = (File)this.attachCallback.invoke();
      if (!g13.a(FileHelpers.extensionOf(assetDirectory), NativeStringDecoder.decode("H2Cm"))) {
         String messagePrefix = NativeStringDecoder.decode("H2Co");
         throw (new IllegalStateException(messagePrefix + assetDirectory + NativeStringDecoder.decode("H2C0")));
      } else {
         // getAbsoluteFile resolves a relative path against the working directory.
         File absoluteFile = assetDirectory.getAbsoluteFile();
         g13.e(absoluteFile, NativeStringDecoder.decode("H2CA"));
         return absoluteFile;
      }
   }
}
