/*
 * Groups one-line static wrappers around Map and String calls. StringDecoder uses them for its
 * caches and to slice encoded keys. Each wrapper returns what the call it wraps returns.
 */
package app.strings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CodecUtils {

    public class MapOps{
        public static <K, V> V put(Map<K, V> map, K key, V value) {
            return map.put(key, value);
        }
        public static <K, V> V get(Map<K, V> map, K key) {
            return map.get(key);
        }
        public static <K , V> Map newMap(){
            // The result is a ConcurrentHashMap, so caches built here accept no null keys or
            // values.
            return new ConcurrentHashMap<K,V>();
        }
        public static <K, V> int size(Map<K, V> s_cache){
            return s_cache.size();
        }
        public static <K, V> boolean containsKey(Map<K, V> s_cache,K keys){
            return s_cache.containsKey(keys);
        }
    }
    
    public class StringOps{
        public static String[] split(String s,String split){
            // The separator is a regular expression, as in String.split.
            return s.split(split);
        }
        public static char charAt(String s,int keys){
            return s.charAt(keys);
        }
        public static char[] toCharArray(String s){
            return s.toCharArray();
        }
        public static int length(String s){
            return s.length();
        }
        public static String substringFrom(String source, int start) {
            return source.substring(start);
        }
        public static String substringBetween(String source, int start, int end) {
            return source.substring(start, end);
        }
   }

}
