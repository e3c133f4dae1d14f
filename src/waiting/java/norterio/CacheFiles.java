/*
 * Manages named files in a dedicated cache subdirectory and inspects stack traces. getCacheDir2
 * resolves that directory, and every file operation returns early when it is null; the three list
 * methods filter its entries through name patterns built with String.format, while readJsonFile,
 * writeCacheFile and deleteCacheFile work on single files by name. The stack helpers serialize
 * frames to JSON arrays or test class and method names against fixed prefixes, and uploadLogs
 * hands a JSON array of logs plus extra parameters to a request call.
 */
package norterio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.NativeStringDecoder;

public final class CacheFiles {
   public static final CacheFiles INSTANCE = new CacheFiles();

   /**
    * Returns false when the directory is unavailable or name is null; otherwise reports
    * File.delete, which is also false for a missing file.
    */
   public static final boolean deleteCacheFile(String name) {
      File dir = getCacheDir2();
      if (dir != null && name != null) {
         return new File(dir, name).delete();
      }
      return false;
   }

   /**
    * Prefers the cause's string form when there is one, so a wrapper is reported by what it wraps;
    * null input gives null.
    */
   public static final String describeCause(Throwable throwable) {
      if (throwable == null) {
         return null;
      }
      return throwable.getCause() == null ? throwable.toString() : String.valueOf(throwable.getCause());
   }

   /**
    * Resolves a fixed subdirectory under getCacheDir(), creating missing parents with mkdirs;
    * returns null only when it neither exists nor can be created, which each caller here checks.
    */
   public static final File getCacheDir2() {
      File cacheDir = com.facebook.e.l().getCacheDir();
      File dir = new File(cacheDir, NativeStringDecoder.decrypt("H2uUQ"));
      return !dir.exists() && !dir.mkdirs() ? null : dir;
   }

   /**
    * Puts each of the thread's current frames, as a string, into one JSON array; an empty stack
    * gives "[]".
    */
   public static final String threadStackToJson(Thread thread) {
      Preconditions3.checkParameter(thread, NativeStringDecoder.decrypt("H2uUV"));
      StackTraceElement[] stackTrace = thread.getStackTrace();
      JSONArray array = new JSONArray();
      Preconditions3.checkValue(stackTrace, NativeStringDecoder.decrypt("H2uU8"));
      for (StackTraceElement element : stackTrace) {
         array.put(element.toString());
      }
      return array.toString();
   }

   /**
    * Collects the frames of the throwable and each cause after it into one flat JSON array,
    * outermost first; null input returns null rather than an empty array.
    */
   public static final String throwableStackToJson(Throwable throwable) {
      Throwable previous = null;
      if (throwable == null) {
         return null;
      }
      JSONArray array = new JSONArray();
      Throwable cause;
      // walks the cause chain, stopping on a self-referencing cause
      for (Throwable current = throwable; current != null && current != previous; previous = current, current = cause) {
         StackTraceElement[] stackTrace = current.getStackTrace();
         Preconditions3.checkValue(stackTrace, NativeStringDecoder.decrypt("H2uUJ"));
         for (StackTraceElement element : stackTrace) {
            array.put(element.toString());
         }
         cause = current.getCause();
      }
      return array.toString();
   }

   /**
    * True when the frame's class name starts with either of two fixed prefixes; the second prefix
    * is tried only when the first fails.
    */
   public static final boolean isSdkFrame(StackTraceElement element) {
      Preconditions3.checkParameter(element, NativeStringDecoder.decrypt("H2uUz"));
      String className = element.getClassName();
      String message = NativeStringDecoder.decrypt("H2uUB");
      Preconditions3.checkValue(className, message);
      String prefix = NativeStringDecoder.decrypt("H2uUW");
      if (!TextChecks.startsWithDefault(className, prefix, false, 2, null)) {
         String className2 = element.getClassName();
         Preconditions3.checkValue(className2, message);
         if (!TextChecks.startsWithDefault(className2, NativeStringDecoder.decrypt("H2uU4"), false, 2, null)) {
            return false;
         }
      }
      return true;
   }

   /**
    * Walks the cause chain the same way as throwableStackToJson and returns true at the first
    * frame isSdkFrame accepts; null gives false.
    */
   public static final boolean containsSdkFrame(Throwable throwable) {
      if (throwable == null) {
         return false;
      }
      Throwable cause;
      for (Throwable current = throwable, previous = null; current != null && current != previous; previous = current, current = cause) {
         StackTraceElement[] stackTrace = current.getStackTrace();
         Preconditions3.checkValue(stackTrace, NativeStringDecoder.decrypt("H2uUx"));
         for (StackTraceElement element : stackTrace) {
            Preconditions3.checkValue(element, NativeStringDecoder.decrypt("H2uUh"));
            if (isSdkFrame(element)) {
               return true;
            }
         }
         cause = current.getCause();
      }
      return false;
   }

   /**
    * Scans the thread's frames for ones isSdkFrame accepts. Such a frame counts at once unless its
    * class starts with one of two further prefixes; then it counts only when its method name
    * starts with none of three fixed prefixes, otherwise scanning continues. A null thread, a null
    * stack or no counted frame returns false.
    */
   public static final boolean isThreadFromSdk(Thread thread) {
      if (thread != null) {
         StackTraceElement[] stackTrace = thread.getStackTrace();
         if (stackTrace != null) {
            for (StackTraceElement element : stackTrace) {
               Preconditions3.checkValue(element, NativeStringDecoder.decrypt("H2uUU"));
               if (isSdkFrame(element)) {
                  String className = element.getClassName();
                  String classMessage = NativeStringDecoder.decrypt("H2uUN");
                  Preconditions3.checkValue(className, classMessage);
                  if (!TextChecks.startsWithDefault(className, NativeStringDecoder.decrypt("H2uNX"), false, 2, null)) {
                     String className2 = element.getClassName();
                     Preconditions3.checkValue(className2, classMessage);
                     if (!TextChecks.startsWithDefault(className2, NativeStringDecoder.decrypt("H2uNH"), false, 2, null)) {
                        return true;
                     }
                  }
                  String methodName = element.getMethodName();
                  String methodMessage = NativeStringDecoder.decrypt("H2uNa");
                  Preconditions3.checkValue(methodName, methodMessage);
                  if (TextChecks.startsWithDefault(methodName, NativeStringDecoder.decrypt("H2uNk"), false, 2, null)) {
                     continue;
                  }
                  String methodName2 = element.getMethodName();
                  Preconditions3.checkValue(methodName2, methodMessage);
                  if (TextChecks.startsWithDefault(methodName2, NativeStringDecoder.decrypt("H2uNf"), false, 2, null)) {
                     continue;
                  }
                  String methodName3 = element.getMethodName();
                  Preconditions3.checkValue(methodName3, methodMessage);
                  if (TextChecks.startsWithDefault(methodName3, NativeStringDecoder.decrypt("H2uNu"), false, 2, null)) {
                     continue;
                  }
                  return true;
               }
            }
         }
      }
      return false;
   }

   /**
    * Lists entries accepted by matchesCrashFileName; an unavailable directory, or null from
    * listFiles such as on an I/O error, yields an empty array instead of null.
    */
   public static final File[] listCacheFiles() {
      File dir = getCacheDir2();
      if (dir == null) {
         return new File[0];
      }
      File[] files = dir.listFiles((parent, name) -> matchesCrashFileName(parent, name));
      return files == null ? new File[0] : files;
   }

   /**
    * Fills a fixed template with one fixed argument and tests the name against the resulting
    * NamePattern; parent is accepted only to fit the listFiles filter.
    */
   public static final boolean matchesCrashFileName(File parent, String name) {
      Preconditions3.checkValue(name, NativeStringDecoder.decrypt("H2uNL"));
      StringCompanion companion = StringCompanion.INSTANCE;
      Object[] args = Arrays.copyOf(new Object[]{NativeStringDecoder.decrypt("H2uNE")}, 1);
      String pattern = String.format(NativeStringDecoder.decrypt("H2uN6"), args);
      Preconditions3.checkValue(pattern, NativeStringDecoder.decrypt("H2uN1"));
      return new NamePattern(pattern).matches(name);
   }

   /**
    * Same as listCacheFiles, filtered by matchesErrorReportName.
    */
   public static final File[] listErrorReports() {
      File dir = getCacheDir2();
      if (dir == null) {
         return new File[0];
      }
      File[] files = dir.listFiles((parent, name) -> matchesErrorReportName(parent, name));
      return files == null ? new File[0] : files;
   }

   /**
    * Builds its pattern like matchesCrashFileName, from a different template and argument.
    */
   public static final boolean matchesErrorReportName(File parent, String name) {
      Preconditions3.checkValue(name, NativeStringDecoder.decrypt("H2uNy"));
      StringCompanion companion = StringCompanion.INSTANCE;
      Object[] args = Arrays.copyOf(new Object[]{NativeStringDecoder.decrypt("H2uNn")}, 1);
      String pattern = String.format(NativeStringDecoder.decrypt("H2uNG"), args);
      Preconditions3.checkValue(pattern, NativeStringDecoder.decrypt("H2uN7"));
      return new NamePattern(pattern).matches(name);
   }

   public static final File[] listSessionFiles() {
      File dir = getCacheDir2();
      if (dir == null) {
         return new File[0];
      }
      File[] files = dir.listFiles((parent, name) -> matchesSessionFileName(parent, name));
      return files == null ? new File[0] : files;
   }

   /**
    * Uses a three-slot template, filled with three fixed strings in the order stored in values.
    */
   public static final boolean matchesSessionFileName(File parent, String name) {
      Preconditions3.checkValue(name, NativeStringDecoder.decrypt("H2uNp"));
      StringCompanion companion = StringCompanion.INSTANCE;
      Object[] values = new Object[3];
      String second = NativeStringDecoder.decrypt("H2uNM");
      String third = NativeStringDecoder.decrypt("H2uNR");
      values[0] = NativeStringDecoder.decrypt("H2uNZ");
      values[1] = second;
      values[2] = third;
      Object[] args = Arrays.copyOf(values, 3);
      String pattern = String.format(NativeStringDecoder.decrypt("H2uND"), args);
      Preconditions3.checkValue(pattern, NativeStringDecoder.decrypt("H2uNb"));
      return new NamePattern(pattern).matches(name);
   }

   /**
    * Reads the whole file as text and parses one JSON object from it. Any exception, including a
    * missing file or invalid JSON, returns null, and with deleteOnError the file is removed so the
    * same unreadable file isn't read again; a null name or directory also returns null.
    */
   public static final JSONObject readJsonFile(String name, boolean deleteOnError) {
      File dir = getCacheDir2();
      if (dir != null && name != null) {
         File file = new File(dir, name);
         try {
            String content = ActivityNames.readStreamToString(new FileInputStream(file));
            return new JSONObject(content);
         } catch (Exception e) {
            if (deleteOnError) {
               deleteCacheFile(name);
            }
            return null;
         }
      }
      return null;
   }

   /**
    * An empty array sends nothing. Otherwise the log array's string goes under key, then every
    * extra parameter is copied over it, so an extra parameter with the same name replaces the logs
    * entry; a JSONException drops the upload without notice. The path is a template filled with
    * the value of e.m(), and A receives path, params and callback before l is called on its
    * result.
    */
   public static final void uploadLogs(String key, JSONArray logs, com.facebook.f.b callback) {
      Preconditions3.checkParameter(logs, NativeStringDecoder.decrypt("H2uNi"));
      if (logs.length() == 0) {
         return;
      }
      JSONObject params = new JSONObject();
      try {
         params.put(key, logs.toString());
         JSONObject extraParams = ActivityNames.getExtraParameters();
         if (extraParams != null) {
            Iterator<String> iterator = extraParams.keys();
            while (iterator.hasNext()) {
               String paramName = iterator.next();
               params.put(paramName, extraParams.get(paramName));
            }
         }
      } catch (JSONException e) {
         return;
      }
      com.facebook.f.c requestCompanion = com.facebook.f.n;
      StringCompanion companion = StringCompanion.INSTANCE;
      Object[] args = Arrays.copyOf(new Object[]{com.facebook.e.m()}, 1);
      String path = String.format(NativeStringDecoder.decrypt("H2uNw"), args);
      Preconditions3.checkValue(path, NativeStringDecoder.decrypt("H2uNT"));
      requestCompanion.A(null, path, params, callback).l();
   }

   /**
    * Writes content encoded with CharsetDefaults.DEFAULT, replacing any file of that name; null
    * arguments or a missing directory skip the write, and write errors are caught and ignored, so
    * callers get no signal of failure.
    */
   public static final void writeCacheFile(String name, String content) {
      File dir = getCacheDir2();
      if (dir != null && name != null && content != null) {
         File file = new File(dir, name);
         try (FileOutputStream stream = new FileOutputStream(file)) {
            byte[] bytes = content.getBytes(CharsetDefaults.DEFAULT);
            Preconditions3.checkValue(bytes, "this as java.lang.String).getBytes(charset)");
            stream.write(bytes);
         } catch (Exception e) {
         }
      }
   }
}
