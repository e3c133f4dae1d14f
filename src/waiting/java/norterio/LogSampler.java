/*
 * Decides whether performance events are kept by combining two random draws with configured
 * sampling rates and two token-bucket rate limiters. Both draws are fixed in [0, 1) when the
 * sampler is built, so a category's outcome changes only if its configured rate changes. shouldLog
 * applies the sampling rules and shouldLogTrace applies the bucket rules. setForeground switches
 * both buckets between their foreground and background limits.
 */
package norterio;

import android.content.Context;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.strings.NativeStringDecoder;

public final class LogSampler {
  public final double samplingRate;
  public final double backgroundRate;

  public boolean foregroundActive;
  public TokenBucket foregroundBucket;
  public TokenBucket backgroundBucket;
  public final ConfigProvider clock;

  public LogSampler(Context context, Rate primaryCapacity, long traceRate) {
    this(primaryCapacity, traceRate, new TimeSource(), randomDouble(), randomDouble(),
        ConfigProvider.getInstance());
    this.foregroundActive = Guards.isEnabled(context);
  }

  public LogSampler(Rate primaryCapacity,
                    long traceRate,
                    TimeSource clock,
                    double backgroundRate,
                    double samplingRate,
                    ConfigProvider configProvider) {
    this.foregroundActive = false;
    this.foregroundBucket = null;
    this.backgroundBucket = null;
    // A draw admits a sample only when it is below the configured rate. A rate of 0 therefore
    // rejects every sample, and a rate of 1 admits every one.
    Guards.checkArgument(0 <= backgroundRate && backgroundRate < 1,
        NativeStringDecoder.decrypt("H2fha"));
    Guards.checkArgument(0 <= samplingRate && samplingRate < 1,
        NativeStringDecoder.decrypt("H2fhk"));
    this.backgroundRate = backgroundRate;
    this.samplingRate = samplingRate;
    this.clock = configProvider;
    // foregroundActive is still false at this point, so both buckets get false as their logging
    // flag. The first constructor assigns the field only after the buckets exist.
    this.foregroundBucket =
        new TokenBucket(primaryCapacity, traceRate, clock, configProvider,
            NativeStringDecoder.decrypt("H2fhf"), this.foregroundActive);
    this.backgroundBucket =
        new TokenBucket(primaryCapacity, traceRate, clock, configProvider,
            NativeStringDecoder.decrypt("H2fhu"), this.foregroundActive);
  }

  public static double randomDouble() {
    return (new Random()).nextDouble();
  }

  public void setForeground(boolean foreground) {
    this.foregroundBucket.setForeground(foreground);
    this.backgroundBucket.setForeground(foreground);
  }

  /**
   * Only the first batch is examined. The result is true when that batch has events and its first
   * event has type GAUGES_AND_SYSTEM_EVENTS; an empty list gives false.
   */
  public final boolean hasGaugeEvents(List<EventBatch> batches) {
    return batches.size() > 0 && ((EventBatch) batches.get(0)).getCount() > 0
        && ((EventBatch) batches.get(0)).getEventType(0) == PerfEventType.GAUGES_AND_SYSTEM_EVENTS;
  }

  /**
   * Example: a samplingRate of 0.3 passes with a CPU rate of 0.5 but not with 0.2. The memory and
   * network checks use backgroundRate instead.
   */
  public final boolean isCpuSampleAllowed() {
    double cpuRate = this.clock.getCpuSamplingRate();
    return this.samplingRate < cpuRate;
  }

  public final boolean isMemorySampleAllowed() {
    double memoryRate = this.clock.getMemorySamplingRate();
    return this.backgroundRate < memoryRate;
  }

  public final boolean isNetworkSampleAllowed() {
    double networkRate = this.clock.getNetworkSamplingRate();
    return this.backgroundRate < networkRate;
  }

  /**
   * Events that isTraceDropped rejects return false. A gauge or trace returns true only when its
   * bucket (backgroundBucket for gauges, foregroundBucket for traces) refuses a token, and a
   * granted token is spent. Any other event returns true.
   */
  public boolean shouldLogTrace(PerfEvent perfMetric) {
    if (!isTraceDropped(perfMetric)) {
      return false;
    }
    if (perfMetric.isGauge()) {
      return !this.backgroundBucket.tryAcquire(perfMetric);
    }
    if (perfMetric.isTrace()) {
      return !this.foregroundBucket.tryAcquire(perfMetric);
    }
    return true;
  }

  /**
   * The whole || chain is the first condition: non-traces pass it, and traces pass on the network
   * draw or on gauge events in their first batch. Short-circuiting keeps getTrace from being
   * called on non-traces. After that, a frame trace also needs the CPU draw unless it holds gauge
   * events, and a gauge needs the memory draw unless its own batches hold them.
   */
  public boolean shouldLog(PerfEvent perfMetric) {
    return !perfMetric.isTrace()
        || this.isNetworkSampleAllowed() || this.hasGaugeEvents(
        perfMetric.getTrace().getBatches())?
        isFrameTrace(perfMetric) && !this.isCpuSampleAllowed()
            && !this.hasGaugeEvents(perfMetric.getTrace().getBatches())
            ? false
            : !perfMetric.isGauge() || this.isMemorySampleAllowed() || this.hasGaugeEvents(
            perfMetric.getGauge().getBatches())
        : false;
  }

  public boolean isFrameTrace(PerfEvent perfMetric) {
    return perfMetric.isTrace() && perfMetric.getTrace().getName()
        .startsWith(NativeStringDecoder.decrypt("H2fhL"))
        && perfMetric.getTrace().hasCounter(NativeStringDecoder.decrypt("H2fhE"));
  }

  /**
   * A foreground or background trace with at least one counter yields false. Any other event
   * yields true unless isDiscarded() is true.
   */
  public boolean isTraceDropped(PerfEvent perfMetric) {
    return perfMetric.isTrace() && (
        perfMetric.getTrace().getName().equals(TraceName.FOREGROUND_TRACE_NAME.toString())
            || perfMetric.getTrace().getName().equals(TraceName.BACKGROUND_TRACE_NAME.toString()))
        && perfMetric.getTrace().getCounterCount() > 0? false : !perfMetric.isDiscarded();
  }

  /**
   * Tokens refill in proportion to elapsed time, capped at the current capacity, and each granted
   * event spends one token. setForeground and tryAcquire are synchronized because both use the
   * current rate and capacity.
   */
  public static class TokenBucket {
    public static final Logger2 logger = Logger2.getInstance();
    public static final long ONE_SECOND_MICROS;
    public double tokens;
    public Rate backgroundRate;
    public long backgroundCapacity;
    public Rate foregroundRate;
    public long foregroundCapacity;
    public Rate currentRate;
    public long currentCapacity;
    public TimeStamp lastRefill;
    public final TimeSource clock;
    public final boolean loggingEnabled;

    /**
     * The bucket starts full, with traceRate tokens and the passed Rate. It keeps these limits
     * until setForeground selects a configured pair, because initRates fills only the pair fields.
     */
    public TokenBucket(Rate capacity, long traceRate, TimeSource clock,
                ConfigProvider configProvider, String mGaugeSource, boolean mLoggingEnabled) {
      this.clock = clock;
      this.currentCapacity = traceRate;
      this.currentRate = capacity;
      this.tokens = (double) traceRate;
      this.lastRefill = clock.now();
      this.initRates(configProvider, mGaugeSource, mLoggingEnabled);
      this.loggingEnabled = mLoggingEnabled;
    }

    public static long readBurstCapacity(ConfigProvider configProvider, String gaugeName) {
      return gaugeName == NativeStringDecoder.decrypt("H2HJh")
          ? configProvider.getBurstCapacity()
          : configProvider.getDefaultBurstCapacity();
    }

    public static long readBackgroundRate(ConfigProvider configProvider, String gaugeName) {
      return gaugeName == NativeStringDecoder.decrypt("H2HJU")
          ? configProvider.getDefaultRate()
          : configProvider.getDefaultRate();
    }

    public static long readForegroundCapacity(ConfigProvider configProvider, String gaugeName) {
      return gaugeName == NativeStringDecoder.decrypt("H2HJN")
          ? configProvider.getForegroundCapacity()
          : configProvider.getDefaultForegroundCapacity();
    }

    public static long readForegroundRate(ConfigProvider configProvider, String gaugeName) {
      return gaugeName == NativeStringDecoder.decrypt("H2HzX")
          ? configProvider.getDefaultRate()
          : configProvider.getDefaultRate();
    }

    public final void initRates(ConfigProvider configProvider, String gaugeName, boolean loggingEnabled) {
      long foregroundRateVal = readForegroundRate(configProvider, gaugeName);
      long foregroundCapacityVal = readForegroundCapacity(configProvider, gaugeName);
      this.foregroundRate = new Rate(foregroundCapacityVal, foregroundRateVal, TimeUnit.SECONDS);
      this.foregroundCapacity = foregroundCapacityVal;
      if (loggingEnabled) {
        logger.verbose(NativeStringDecoder.decrypt("H2HzH"), gaugeName,
            this.foregroundRate, foregroundCapacityVal);
      }
      long backgroundRateVal = readBackgroundRate(configProvider, gaugeName);
      long backgroundCapacityVal = readBurstCapacity(configProvider, gaugeName);
      this.backgroundRate = new Rate(backgroundCapacityVal, backgroundRateVal, TimeUnit.SECONDS);
      this.backgroundCapacity = backgroundCapacityVal;
      if (loggingEnabled) {
        logger.verbose(NativeStringDecoder.decrypt("H2Hza"), gaugeName,
            this.backgroundRate, backgroundCapacityVal);
      }

    }

    /**
     * Tokens above a smaller new capacity are kept until the next refill caps them.
     */
    public synchronized void setForeground(boolean activate) {
      this.currentRate = activate ? this.foregroundRate : this.backgroundRate;
      this.currentCapacity = activate ? this.foregroundCapacity : this.backgroundCapacity;
    }

    public synchronized boolean tryAcquire(PerfEvent gauge) {
      TimeStamp now = this.clock.now();
      // Example: with perSecond() at 10, 250 000 µs since lastRefill adds 250000 × 10 / 1 000 000
      // = 2.5 tokens. Holding 4 tokens with capacity 5 gives min(6.5, 5) = 5, and granting this
      // event leaves 4.
      double elapsedMicros = (double) this.lastRefill.differenceTo(now);
      double tokensToAdd = elapsedMicros * this.currentRate.perSecond() / (double) ONE_SECOND_MICROS;
      // lastRefill moves only when tokens were added, so elapsed time keeps counting from the old
      // timestamp otherwise.
      if (tokensToAdd > 0) {
        this.tokens = Math.min(this.tokens + tokensToAdd, (double) this.currentCapacity);
        this.lastRefill = now;
      }
      if (this.tokens >= 1) {
        --this.tokens;
        return true;
      }
      if (this.loggingEnabled) {
        logger.error("Exceeded log rate limit, dropping the log.");
      }
      return false;
    }

    static {
      ONE_SECOND_MICROS = TimeUnit.SECONDS.toMicros(1L);
    }
  }
}
