/*
 * Immutable value holding a start time, an end time and a set of keys, read through the accessors
 * b, d and c of bi5.b. equals and hashCode depend on exactly these three values. Builder collects
 * the three parts and checks each one for null before building.
 */
package norterio;

import java.util.Set;

import app.strings.NativeStringDecoder;

final public class SpanRange extends bi5.b
{

  public final long endMillis;

  public final Set keys;

  public final long startMillis;

  public SpanRange(long startMillis, long endMillis, Set keys)
  {
    this.startMillis= startMillis;
    this.endMillis= endMillis;
    this.keys= keys;
  }

  @Override
  public long b()
  {
    return startMillis;
  }

  @Override
  public Set c()
  {
    return keys;
  }

  @Override
  public long d()
  {
    return endMillis;
  }

  @Override
  public boolean equals(Object object)
  {
    if (object == this)
    {
      return true;
    }
    // Compares through the accessors, so any bi5.b with the same start, end and keys counts as
    // equal, not only another SpanRange.
    if (object instanceof bi5.b)
    {
      bi5.b other= (bi5.b) object;
      if (startMillis != other.b() || endMillis != other.d() || !keys.equals(other.c()))
      {
        return false;
      }
      else
      {
        return true;
      }
    }
    else
    {
      return false;
    }
  }

  @Override
  public int hashCode()
  {
    long value= startMillis;
    // Each long is folded to an int by xoring its high and low halves. For startMillis 1 the first
    // step gives 1 ^ 1000003 = 1000002; that is multiplied by 1000003 and xored with the folded
    // end, then multiplied and xored once more with the keys' hash.
    int hash= (int) (value ^ value >>> 32) ^ 1000003;
    value= endMillis;
    return ((hash * 1000003 ^ (int) (value >>> 32 ^ value)) * 1000003) ^ keys.hashCode();
  }

  @Override
  public String toString()
  {
    long start= startMillis;
    long end= endMillis;
    String prefix= NativeStringDecoder.decrypt("H227");
    String endLabel= NativeStringDecoder.decrypt("H22p");
    String keysLabel= NativeStringDecoder.decrypt("H22M");
    String suffix= NativeStringDecoder.decrypt("H22R");
    Set keySet= keys;
    // The 53 extra characters only pre-size the buffer; StringBuilder grows if the numbers and the
    // keys' text need more room.
    StringBuilder builder= new StringBuilder(prefix.length() + endLabel.length() + keysLabel.length() + suffix.length() + 53);
    builder.append(prefix).append(start).append(endLabel);
    builder.append(end);
    builder.append(keysLabel).append(keySet).append(suffix);
    return builder.toString();
  }

  public static final class Builder extends bi5.b.a
  {

    public Long endMillis;

    public Set keys;

    public Long startMillis;

    @Override
    public bi5.b a()
    {
      String missing= NativeStringDecoder.decrypt("H29J");
      // Each unset field appends its decoded label to missing, and the accumulated text becomes
      // part of the exception message.
      if (startMillis == null)
      {
        missing= missing + NativeStringDecoder.decrypt("H29z");
      }
      if (endMillis == null)
      {
        missing= missing + NativeStringDecoder.decrypt("H29B");
      }
      if (keys == null)
      {
        missing= missing + NativeStringDecoder.decrypt("H29W");
      }
      if (missing.isEmpty())
      {
        // Builds only when missing is still empty after the three checks.
        return new SpanRange(startMillis.longValue(), endMillis.longValue(), keys);
      }
      else
      {
        throw new IllegalStateException(NativeStringDecoder.decrypt("H294") + missing);
      }
    }

    @Override
    public bi5.b.a d(long endMillis)
    {
      // Boxing into Long lets a null field in the builder mean that the value has not been set.
      this.endMillis= Long.valueOf(endMillis);
      return this;
    }

    @Override
    public bi5.b.a c(Set keys)
    {
      // Null keys are rejected at once, while an unset start or end is only detected in a().
      if (keys != null)
      {
        this.keys= keys;
        return this;
      }
      else
      {
        throw new NullPointerException(NativeStringDecoder.decrypt("H29x"));
      }
    }

    @Override
    public bi5.b.a b(long startMillis)
    {
      this.startMillis= Long.valueOf(startMillis);
      return this;
    }
  }
}
