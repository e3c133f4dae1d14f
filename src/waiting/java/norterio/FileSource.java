/*
 * A file source whose mask constructor drops the second file when bit value 2 is set and the path
 * prefix when bit value 4 is set, then delegates to the three-argument constructor.
 */
package norterio;

import java.io.File;

import static app.strings.NativeStringDecoder.decrypt;

public final class FileSource extends BaseFileSource
{



    public FileSource(
            File file,
            File fileSet,
            String pathPrefix,
            int state, d91 marker) {
        // For example, state 6 passes null for both, and state 0 keeps both.
        this(file, (state & 2) != 0 ? null : fileSet, (state & 4) != 0 ? null : pathPrefix);
    }

    public FileSource(File topicOrGroup, File pathOrKey, String recursiveSortAndRgaMechanism)
    {
        super(topicOrGroup, pathOrKey, recursiveSortAndRgaMechanism);
        g13.f(topicOrGroup, decrypt("H2fz0"));
    }
}
