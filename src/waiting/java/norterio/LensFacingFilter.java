/*
 * Returns a new list holding, in their original order, the input cameras whose lens facing equals
 * the value given at construction; the input list is left unchanged.
 */
package norterio;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeStringDecoder;

/** A {@link Filter} which keeps only the cameras with the given lens facing. */
public class LensFacingFilter implements Filter {

  public final int lensFacing;

  public LensFacingFilter(int lensFacing) {
    this.lensFacing = lensFacing;
  }

  @Override
  public List filter(List list) {
    List result = new ArrayList<>();

    for (CameraInfo cameraInfo : (List<CameraInfo>) list) {
      // Each element goes through an argument check that it is a Camera2Info before its facing is
      // compared.
      Assertions.checkArgument(cameraInfo instanceof Camera2Info, NativeStringDecoder.decrypt("H2L0D"));

      if (cameraInfo.getLensFacing() == lensFacing) {
        result.add(cameraInfo);
      }
    }

    return result;
  }

  public int getLensFacing() {
    return lensFacing;
  }
}
