/*
 * Immutable thread record with a name, an importance and a list of frames. It compares by value
 * with any ThreadBase through that type's getters. The nested Builder gathers the three properties
 * and checks them only in build. build collects a decoded label for each property never set and
 * throws IllegalStateException listing them. Only when all three are present does it construct the
 * ThreadModel.
 */
package norterio;

import java.util.List;

import app.strings.NativeStringDecoder;

public final class ThreadModel
  extends Metadata2.Session.Event.Application.Execution.ThreadBase
{
  public final String name;
  public final int importance;
  public final List frames;
  
  /**
   * No null checks happen here; the Builder's setters and build check for nulls before calling
   * this constructor.
   */
  public ThreadModel(String name, int importance, List frames)
  {
    this.name = name;
    this.importance = importance;
    this.frames = frames;
  }
  
  @Override
  public List getFrames()
  {
    return frames;
  }
  
  @Override
  public int getImportance()
  {
    return importance;
  }
  
  @Override
  public String getName()
  {
    return name;
  }
  
  @Override
  public boolean equals(Object other)
  {
    boolean bool = true;
    if (other == this) {
      return true;
    }
    if ((other instanceof Metadata2.Session.Event.Application.Execution.ThreadBase))
    {
      Metadata2.Session.Event.Application.Execution.ThreadBase thread = (Metadata2.Session.Event.Application.Execution.ThreadBase)other;
      // Equality requires an equal name, the same importance and an equal frames list, compared
      // with List.equals.
      if ((!name.equals(thread.getName())) || (importance != thread.getImportance()) || (!frames.equals(thread.getFrames()))) {
        bool = false;
      }
      return bool;
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    // Each step XORs in the next field and multiplies by 1000003 (0xF4243), so field order affects
    // the hash.
    return ((name.hashCode() ^ 0xF4243) * 1000003 ^ importance) * 1000003 ^ frames.hashCode();
  }
  
  @Override
  public String toString()
  {
    return NativeStringDecoder.decrypt("H2aD0") + name + NativeStringDecoder.decrypt("H2aDe") + importance + NativeStringDecoder.decrypt("H2aDP") + frames + NativeStringDecoder.decrypt("H2aDt");
  }
  
  public static final class Builder
    extends Metadata2.Session.Event.Application.Execution.ThreadBase.ThreadBaseBuilder
  {
    public String name;
    /**
     * Boxed so that null can mark an importance that was never set, as distinct from a set value
     * of 0.
     */
    public Integer importance;
    public List frames;
    
    @Override
    public Metadata2.Session.Event.Application.Execution.ThreadBase build()
    {
      // Collects the names of every property that was never set.
      String str = NativeStringDecoder.decrypt("H2Ln5");
      if (name == null) {
        str = str + NativeStringDecoder.decrypt("H2Lnd");
      }
      String missing = str;
      if (importance == null) {
        missing = str + NativeStringDecoder.decrypt("H2Ln2");
      }
      str = missing;
      if (frames == null) {
        str = missing + NativeStringDecoder.decrypt("H2LnS");
      }
      // With nothing missing the accumulated text stays at its decoded starting value, which is
      // taken to be empty here; any appended label makes build fail instead of constructing.
      if (!str.isEmpty()) {
        throw new IllegalStateException(NativeStringDecoder.decrypt("H2Lnr") + str);
      }
      // importance is known to be non-null here, so the unboxing cannot throw.
      return new ThreadModel(name, importance.intValue(), frames);
    }
    
    @Override
    public Metadata2.Session.Event.Application.Execution.ThreadBase.ThreadBaseBuilder setFrames(List frames)
    {
      // Null frames fail immediately rather than being reported later by build.
      if (frames == null) {
        throw new NullPointerException(NativeStringDecoder.decrypt("H2Lng"));
      }
      this.frames = frames;
      return this;
    }
    
    @Override
    public Metadata2.Session.Event.Application.Execution.ThreadBase.ThreadBaseBuilder setImportance(int importance)
    {
      // Any int is accepted, including 0 and negative values.
      this.importance = Integer.valueOf(importance);
      return this;
    }
    
    @Override
    public Metadata2.Session.Event.Application.Execution.ThreadBase.ThreadBaseBuilder setName(String name)
    {
      if (name == null) {
        throw new NullPointerException(NativeStringDecoder.decrypt("H2Lnl"));
      }
      this.name = name;
      return this;
    }
  }
}
