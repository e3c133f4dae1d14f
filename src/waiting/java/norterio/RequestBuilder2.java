/*
 * Collects optional request fields through chained setters that each return the same builder.
 * build then hands the builder to RequestOptions, and the static getters read the values back.
 * Fields never set stay null.
 */
package norterio;

public final class RequestBuilder2 {
   public String field1;
   public String field2;
   public String field3;
   public String field4;
   public RequestExtra field5;
   public String field6;
   /**
    * Wrapper types let each flag and number stay null when it was not set.
    */
   public Boolean field7;
   public Boolean field8;
   public Boolean field9;
   public Integer field10;
   public Integer field11;

   public final RequestBuilder2 setField1(String field1) {
      this.field1 = field1;
      return this;
   }

   public final RequestBuilder2 setField2(String field2) {
      this.field2 = field2;
      return this;
   }
   public final RequestBuilder2 setField3(String field3) {
      this.field3 = field3;
      return this;
   }
   public final RequestBuilder2 setField4(String field4) {
      this.field4 = field4;
      return this;
   }

   public final  RequestBuilder2 setField10(Integer value) {
      // Clears the sign bit, so -1 becomes 2147483647 and -5 becomes 2147483643; a null argument
      // throws NullPointerException on unboxing.
      this.field10 = value.intValue() & 0x7fffffff;
      return this;
   }

   /**
    * Unlike setField10, the value is stored as given with no masking and may be null.
    */
   public final RequestBuilder2 setField11(Integer value) {
      this.field11 = value;
      return this;
   }
   public final RequestBuilder2 setField5(RequestExtra value) {
      this.field5 = value;
      return this;
   }

   public final RequestBuilder2 setField6(String value) {
      this.field6 = value;
      return this;
   }
   public final RequestBuilder2 setField7(Boolean value) {
      this.field7 = value;
      return this;
   }
   public final RequestBuilder2 setField8(Boolean value) {
      this.field8 = value;
      return this;
   }
   public final RequestBuilder2 setField9(Boolean value) {
      this.field9 = value;
      return this;
   }
   /**
    * Passes the builder itself to RequestOptions along with a null second argument.
    */
   public final RequestOptions build() {
      return new RequestOptions(this, null);
   }

   /**
    * The static accessors take the builder as an argument and return its fields unchanged, null
    * included.
    */
   public static String getField1(RequestBuilder2 builder) {
      return builder.field1;
   }

   public static String getField2(RequestBuilder2 builder) {
      return builder.field2;
   }

   public static String getField3(RequestBuilder2 builder) {
      return builder.field3;
   }

   public static String getField4(RequestBuilder2 builder) {
      return builder.field4;
   }

   public static RequestExtra getField5(RequestBuilder2 builder) {
      return builder.field5;
   }

   public static String getField6(RequestBuilder2 builder) {
      return builder.field6;
   }

   public static Boolean getField7(RequestBuilder2 builder) {
      return builder.field7;
   }

   public static Boolean getField8(RequestBuilder2 builder) {
      return builder.field8;
   }

   public static Boolean getField9(RequestBuilder2 builder) {
      return builder.field9;
   }

   public static Integer getField10(RequestBuilder2 builder) {
      return builder.field10;
   }

   public static Integer getField11(RequestBuilder2 builder) {
      return builder.field11;
   }
}
