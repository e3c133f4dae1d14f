/*
 * Loads a native library by name and falls back to extracting it from the app package into a
 * private directory. loadLibraryInternal first tries the system loader by name. On
 * UnsatisfiedLinkError, it picks a target file and, when that file is missing or forceReload is
 * set, deletes stale copies and extracts. It then optionally loads each library the file lists as
 * needed, and finally loads the file by absolute path. loadedLibraries records successes, so
 * repeat calls return early unless forceReload is set, and all loading runs inside one
 * synchronized method.
 */
package norterio;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.strings.NativeStringDecoder;

public class NativeLibLoader {
    /**
     * When true, this ignores loadedLibraries, re-extracts even if the file exists, and lets
     * cleanup delete every file matching the prefix, the target included.
     */
    public boolean forceReload;
    /**
     * When true, each library the extracted file names as needed is loaded first, recursively,
     * through loadLibrary.
     */
    public boolean loadDependencies;
    public final LibLoading.SystemLoader libraryLoader;
    public final LibLoading.Extractor extractor;
    /**
     * Holds the names as callers passed them, not mapped file names; it is only added to inside
     * the synchronized loadLibraryInternal.
     */
    public final Set loadedLibraries = new HashSet();

    /**
     * Does nothing by default; override this to receive every message produced by logFormat.
     */
    public void onLog(String message) {
        // override logging if necessary
    }

    public void logFormat(String format, Object... args) {
        // Locale.US keeps number formatting independent of the device locale.
        onLog(String.format(Locale.US, format, args));
    }

    public NativeLibLoader() {
        this(new SystemLibraryLoader(), new ApkLibraryExtractor());
    }


    public NativeLibLoader(LibLoading.SystemLoader libraryLoader, LibLoading.Extractor extractor) {
        if (libraryLoader == null) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2a1F"));
        }
        if (extractor == null) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2a1c"));
        }
        this.libraryLoader = libraryLoader;
        this.extractor = extractor;
    }

    /**
     * Deletes each file whose name starts with the mapped library name unless its absolute path
     * equals the target file's path; abi matters only in choosing that target.
     */
    public void cleanupOldFiles(Context context, String libName, final String abi) {
        File sourceDir = getLibraryDir(context);
        final File soFile = getLibraryFile(context, libName, abi);
        final String libPrefix = libraryLoader.mapName(libName);

        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File file, String name) {
                return name.startsWith(libPrefix);
            }
        };

        File[] oldFiles = sourceDir.listFiles(filter);
        // listFiles returns null when the directory cannot be listed, and then nothing is deleted.
        if (oldFiles == null) return;

        for (File oldFile : oldFiles) {
            if (forceReload ||
                    !oldFile.getAbsolutePath().equals(soFile.getAbsolutePath())) {
                oldFile.delete();
            }
        }
    }

    public File getLibraryDir(Context context) {
        // Context.getDir creates the directory if needed and, with MODE_PRIVATE, keeps it private
        // to the app.
        return context.getDir(
                NativeStringDecoder.decrypt("H2a1v"),
                Context.MODE_PRIVATE);
    }

    public File getLibraryFile(Context context, String libName, String abi) {
        String libNameSo = libraryLoader.mapName(libName);
        // Without an abi, the file is the bare mapped name; otherwise a separator and the abi are
        // appended, so each abi gets its own file.
        if (TextChecks.isEmpty(abi)) {
            return new File(getLibraryDir(context), libNameSo);
        } else {
            return new File(
                    getLibraryDir(context),
                    libNameSo + NativeStringDecoder.decrypt("H2a1m") + abi
            );
        }
    }

    public void loadLibrary(Context context, String libName) {
        loadLibraryAsync(context, libName, null, null);
    }

    /**
     * With a null listener, the load runs on the calling thread and its errors reach the caller;
     * otherwise it runs on a new thread.
     */
    public void loadLibraryAsync(final Context context, final String libName, final String abi, final LibLoading.Listener listener) {
        if (context == null) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2a10"));
        }

        // Names that TextChecks treats as empty are rejected before any logging or loading.
        if (TextChecks.isEmpty(libName)) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2a1o"));
        }
        logFormat(NativeStringDecoder.decrypt("H2a1A"), libName);

        if (listener == null) {
            loadLibraryInternal(context, libName, abi);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // every outcome ends in a NullPointerException
                    try {
                        loadLibraryInternal(context, libName, abi);
                    } catch (UnsatisfiedLinkError e) {
                        throw null;
                    } catch (ExtractionException e) {
                        throw null;
                    }
                    throw null;
                }
            }).start();
        }
    }

    public final synchronized void loadLibraryInternal(Context context, String libName, String abi) {
        // An already-loaded name returns at once; forceReload bypasses this so the library is
        // reloaded.
        if (loadedLibraries.contains(libName) && !forceReload) {
            logFormat(NativeStringDecoder.decrypt("H2a1e"), libName);
            return;
        }
        try {
            // The first attempt uses the platform search path, and on success no file work
            // happens.
            libraryLoader.loadByName(libName);
            loadedLibraries.add(libName);
            logFormat("%s (%s) was loaded normally!", libName, abi);
            return;
        } catch (UnsatisfiedLinkError e) {
            logFormat(NativeStringDecoder.decrypt("H2a1P"), Log.getStackTraceString(e));
            logFormat(NativeStringDecoder.decrypt("H2a1t"), libName, abi);
        }

        // Reached only after loading by name has failed.
        File soFile = getLibraryFile(context, libName, abi);

        // An existing file is reused unless forceReload is set; otherwise stale copies are removed
        // first, so the extracted file is the only match left in the directory.
        if (!soFile.exists() || forceReload) {
            if (forceReload) {
                logFormat(NativeStringDecoder.decrypt("H2a1K"), libName, abi);
            }

            cleanupOldFiles(context, libName, abi);

            // Receives the supported ABI list and the mapped file name and writes to soFile; this
            // loader is passed along too.
            extractor.extract(
                    context,
                    libraryLoader.supportedAbis(),
                    libraryLoader.mapName(libName),
                    soFile,
                    this
            );
        }

        // An IOException while reading dependencies is swallowed, and the main library is still
        // loaded by path below.
        try {
            if (loadDependencies) {
                ElfReader elfFile = null;
                List<String> dependencies;
                // elfFile stays null if the constructor throws, so close is called only on a
                // reader that was opened, on both the failure path and the success path.
                try {
                    elfFile = new ElfReader(soFile);
                    dependencies = elfFile.readNeededLibraries();
                } catch (Throwable th) {
                    if (elfFile != null) {
                        elfFile.close();
                    }
                    throw th;
                }
                elfFile.close();

                for (String pkgLibName : dependencies) {
                    // Each needed entry is unmapped to a library name and loaded via loadLibrary,
                    // which re-enters this synchronized method on the same thread; Java monitors
                    // are reentrant, so this does not deadlock.
                    loadLibrary(context, libraryLoader.unmapName(pkgLibName));
                }
            }
        } catch (IOException ignored) {
        }

        // If this throws, the name is not recorded, so a later call tries again.
        libraryLoader.loadByPath(soFile.getAbsolutePath());
        loadedLibraries.add(libName);
        logFormat(NativeStringDecoder.decrypt("H2a1I"), libName, abi);
    }
}
