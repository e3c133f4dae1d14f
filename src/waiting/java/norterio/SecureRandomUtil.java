/*
 * Builds SecureRandom instances and derives random byte arrays and hex strings from them. The
 * strong platform algorithm is tried first, then SHA1PRNG. createSecureRandom then seeds a
 * FortunaGenerator from that instance and falls back to the plain instance if this fails. Failures
 * give an empty array rather than an exception, and two static flags choose the path and limit
 * logging.
 */
package norterio;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import app.strings.NativeStringDecoder;

public abstract class SecureRandomUtil
{

  public static boolean logFailures= true;

  public static boolean useNativeSeed= true;

  /**
   * May return null: when neither the strong algorithm nor SHA1PRNG is available, random stays
   * null all the way to the return.
   */
  public static SecureRandom createSecureRandom()
  {
    String message= NativeStringDecoder.decrypt("H2EXZ");
    String tag= NativeStringDecoder.decrypt("H2EXD");
    Logger3.b(tag, message);
    SecureRandom random;
    try
    {
      random= SecureRandom.getInstanceStrong();
    }
    catch (NoSuchAlgorithmException e)
    {
      Logger3.c(tag, NativeStringDecoder.decrypt("H2EXb"));
      random= null;
    }
    try
    {
      if (random == null)
      {
        random= SecureRandom.getInstance("SHA1PRNG");
      }
      f cipher= new f();
      // 32 bytes from the base instance become the nonce passed to createGenerator together with
      // the size 256.
      byte[] nonce= new byte[32];
      random.nextBytes(nonce);
      return new FortunaGenerator(random, true).setCounter(384).createGenerator(cipher, 256, nonce, false);
    }
    catch (NoSuchAlgorithmException e)
    {
      Logger3.c(tag, NativeStringDecoder.decrypt("H2EXT"));
    }
    catch (Throwable e)
    {
      // Only the first failure is logged.
      if (logFailures)
      {
        Logger3.c(tag, NativeStringDecoder.decrypt("H2EXi") + e.getMessage() + NativeStringDecoder.decrypt("H2EXw"));
        logFailures= false;
      }
    }
    return random;
  }

  public static byte[] generateRandomBytes(int length)
  {
    SecureRandom random= createSecureRandom();
    // A null generator yields an empty array instead of length bytes, so callers must check the
    // length of the result.
    if (random == null)
    {
      return new byte[0];
    }
    byte[] bytes= new byte[length];
    random.nextBytes(bytes);
    return bytes;
  }

  public static byte[] generateSecureBytes(int length)
  {
    String tag= NativeStringDecoder.decrypt("H2EXq");
    // When the flag is false, the bytes come straight from the strong or SHA1PRNG instance; when
    // it is true, they go through createSecureRandom.
    if (!useNativeSeed)
    {
      byte[] bytes= new byte[length];
      SecureRandom random;
      try
      {
        random= SecureRandom.getInstanceStrong();
      }
      catch (NoSuchAlgorithmException e)
      {
        Logger3.c(tag, NativeStringDecoder.decrypt("H2EXs"));
        random= null;
      }
      try
      {
        if (random == null)
        {
          random= SecureRandom.getInstance("SHA1PRNG");
        }
        random.nextBytes(bytes);
        return bytes;
      }
      catch (NoSuchAlgorithmException e)
      {
        Logger3.c(tag, NativeStringDecoder.decrypt("H2EXY"));
      }
      catch (Exception e)
      {
        Logger3.c(tag, NativeStringDecoder.decrypt("H2EXj") + e.getMessage());
      }
      return new byte[0];
    }
    return generateRandomBytes(length);
  }

  public static String generateRandomHex(int length)
  {
    // A failed generation passes an empty array to HexUtils.toHex.
    return HexUtils.toHex(generateSecureBytes(length));
  }

  public static void setUseNativeSeed(boolean enabled)
  {
    String message= NativeStringDecoder.decrypt("H2EX5") + enabled;
    Logger3.d(NativeStringDecoder.decrypt("H2EXd"), message);
    useNativeSeed= enabled;
  }
}
