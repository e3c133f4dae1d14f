/*
 * Holds a user's name, email and token, each passed through a parameter check in the constructor,
 * with equality and hashing over all three fields. toMap writes the fields under three decoded
 * keys. Factory.fromMap builds a UserInfo from a map by looking up three decoded keys, checking
 * each value with the same message and casting it to String. FACTORY is a shared Factory instance.
 */
package norterio;

import java.util.Map;

import app.strings.NativeStringDecoder;

public final class UserInfo {
   public static final norterio.UserInfo.Factory FACTORY = new norterio.UserInfo.Factory(null);
   public String name;
   public String email;
   public String token;

   public UserInfo(String name, String email, String token) {
      // Each argument is checked with its own decoded label before any field is assigned.
      NullChecks.checkParameter(name, NativeStringDecoder.decrypt("H217w"));
      NullChecks.checkParameter(email, NativeStringDecoder.decrypt("H217T"));
      NullChecks.checkParameter(token, NativeStringDecoder.decrypt("H217q"));
      this.name = name;
      this.email = email;
      this.token = token;
   }

   public final String getName() {
      return this.name;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getToken() {
      return this.token;
   }

   public final Map toMap() {
      return MapUtil.mapOf(Pair3.to(NativeStringDecoder.decrypt("H217s"), this.name), Pair3.to(NativeStringDecoder.decrypt("H217j"), this.email), Pair3.to(NativeStringDecoder.decrypt("H217Y"), this.token));
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserInfo)) {
         return false;
      } else {
         UserInfo that = (UserInfo)other;
         // Fields are compared in the order name, email, token; the first difference returns
         // false.
         if (!NullChecks.areEqual(this.name, that.name)) {
            return false;
         } else if (!NullChecks.areEqual(this.email, that.email)) {
            return false;
         } else {
            return NullChecks.areEqual(this.token, that.token);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the field hashes with multiplier 31. For example, hashes 1, 2 and 3 give
      // (1*31+2)*31+3 = 1026.
      return (this.name.hashCode() * 31 + this.email.hashCode()) * 31 + this.token.hashCode();
   }

   @Override
   public String toString() {
      // Places decoded pieces before and between the three fields and closes with a parenthesis.
      return NativeStringDecoder.decrypt("H2175") + this.name + NativeStringDecoder.decrypt("H217d") + this.email + NativeStringDecoder.decrypt("H2172") + this.token + ")";
   }

   public static final class Factory {
      public Factory() {
      }

      /**
       * The marker is ignored; FACTORY passes null to reach this constructor.
       */
      public Factory(ConstructorMarker marker) {
         this();
      }

      public final norterio.UserInfo fromMap(Map map) {
         NullChecks.checkParameter(map, NativeStringDecoder.decrypt("H2H7h"));
         Object nameValue = map.get(NativeStringDecoder.decrypt("H2H7U"));
         // One decoded message is shared by all three value checks below.
         String message = NativeStringDecoder.decrypt("H2H7N");
         NullChecks.checkNotNull(nameValue, message);
         // The cast throws ClassCastException if the stored value is not a String; the same holds
         // for email and token.
         String name = (String)nameValue;
         Object emailValue = map.get(NativeStringDecoder.decrypt("H2HpX"));
         NullChecks.checkNotNull(emailValue, message);
         String email = (String)emailValue;
         Object tokenValue = map.get(NativeStringDecoder.decrypt("H2HpH"));
         NullChecks.checkNotNull(tokenValue, message);
         String token = (String)tokenValue;
         return new norterio.UserInfo(name, email, token);
      }
   }
}
