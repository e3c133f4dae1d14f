/*
 * Wraps three java.io.File operations as instance methods: an existence check, building a File
 * from a path, and reading the length.
 */
package norterio;

import java.io.File;

public class FileOps {
    public boolean exists(File file) {
        return file.exists();
    }

    public File toFile(String path) {
        return new File(path);
    }

    public long length(File file) {
        return file.length();
    }
}
