/*
 * Immutable request settings read from a map. fromMap takes each value under a decoded key, builds
 * the nested ConsentState from its own sub-map, and passes everything to the constructor. The
 * getters only return the stored fields.
 */
package norterio;

import java.util.Map;

import app.strings.NativeStringDecoder;

public class RequestOptions {
    public final String name;
    public final String token;
    public final String label;
    public final ConsentState consent;
    public final boolean enabled;
    public final boolean optedOut;
    public final boolean debug;
    /**
     * Null when the map held no sample rate.
     */
    public final Integer sampleRate;

    public RequestOptions(String name, String token, String label, ConsentState consent, boolean enabled, boolean optedOut, boolean debug, Integer sampleRate) {
        this.name = name;
        this.token = token;
        this.label = label;
        this.consent = consent;
        this.enabled = enabled;
        this.optedOut = optedOut;
        this.debug = debug;
        this.sampleRate = sampleRate;
    }

    /**
     * Returns null for a null map. A value of the wrong type raises ClassCastException. Because
     * enabled, optedOut and debug are unboxed into boolean parameters, a missing one of those
     * raises NullPointerException.
     */
    public static RequestOptions fromMap(Map map) {
       RequestOptions result = null;
       if(map != null){
          ConsentState consent = ConsentState.fromMap((Map) map.get(NativeStringDecoder.decrypt("H2ktt")));
          String name = (String)map.get(NativeStringDecoder.decrypt("H2ktK"));
          String label = (String)map.get(NativeStringDecoder.decrypt("H2ktI"));
          String token = (String)map.get(NativeStringDecoder.decrypt("H2kt9"));
          Boolean enabled = (Boolean)map.get(NativeStringDecoder.decrypt("H2ktO"));
          Boolean optedOut = (Boolean)map.get(NativeStringDecoder.decrypt("H2ktC"));
          Boolean debug = (Boolean)map.get(NativeStringDecoder.decrypt("H2ktQ"));
          Object sampleRateObject = map.get(NativeStringDecoder.decrypt("H2ktV"));
          Integer sampleRate = null;
          // Any Number is accepted and truncated by intValue, so 2.9 becomes 2; a missing entry
          // stays null.
          if(sampleRateObject != null){
              Number n = (Number) sampleRateObject;
              sampleRate = n.intValue();
          }

          result =  new RequestOptions(name, token, label, consent, enabled, optedOut, debug, sampleRate);

       }
       return result;
     }

    public Integer getSampleRate() {
        return sampleRate;
    }

    public String getLabel() {
        return label;
    }

    public ConsentState getConsent() {
        return consent;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public boolean isOptedOut() {
        return optedOut;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDebug() {
        return debug;
    }
  
}
