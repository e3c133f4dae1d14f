/*
 * Builds a fixed table of decoded strings once, when the class loads, and serves entries by index,
 * giving null for any index outside the table.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class StringTable {
   /**
    * The reference is final and set once in the static block below.
    */
   public static final bw2 strings;

   static {
      // Every entry is decoded here, during class initialization, so the first use of StringTable
      // pays for all decoding at once and later lookups do no decoding. If any decrypt call
      // throws, initialization fails with ExceptionInInitializerError and every later use of the
      // class fails with NoClassDefFoundError. The first twelve values are passed as separate
      // arguments and the rest in a trailing String array.
      bw2 list = bw2.M(NativeStringDecoder.decrypt("H2HV9"), NativeStringDecoder.decrypt("H2HVO"), NativeStringDecoder.decrypt("H2HVC"), NativeStringDecoder.decrypt("H2HVQ"), NativeStringDecoder.decrypt("H2HVV"), NativeStringDecoder.decrypt("H2HV8"), NativeStringDecoder.decrypt("H2HVJ"), NativeStringDecoder.decrypt("H2HVz"), NativeStringDecoder.decrypt("H2HVB"), NativeStringDecoder.decrypt("H2HVW"), NativeStringDecoder.decrypt("H2HV4"), NativeStringDecoder.decrypt("H2HVx"), new String[]{
         NativeStringDecoder.decrypt("H2HOB"), NativeStringDecoder.decrypt("H2HOW"), NativeStringDecoder.decrypt("H2HO4"), NativeStringDecoder.decrypt("H2HOx"), NativeStringDecoder.decrypt("H2HOh"), NativeStringDecoder.decrypt("H2HOU"), NativeStringDecoder.decrypt("H2HON"),
         NativeStringDecoder.decrypt("H2HCX"), NativeStringDecoder.decrypt("H2HCH"), NativeStringDecoder.decrypt("H2HCa"), NativeStringDecoder.decrypt("H2HCk"), NativeStringDecoder.decrypt("H2HCf"), NativeStringDecoder.decrypt("H2HCu"), NativeStringDecoder.decrypt("H2HCL"), NativeStringDecoder.decrypt("H2HCE"), NativeStringDecoder.decrypt("H2HC6"), NativeStringDecoder.decrypt("H2HC1"),
         NativeStringDecoder.decrypt("H2HCy"), NativeStringDecoder.decrypt("H2HCn"), NativeStringDecoder.decrypt("H2HCG"), NativeStringDecoder.decrypt("H2HC7"), NativeStringDecoder.decrypt("H2HCp"), NativeStringDecoder.decrypt("H2HCM"), NativeStringDecoder.decrypt("H2HCR"), NativeStringDecoder.decrypt("H2HCZ"), NativeStringDecoder.decrypt("H2HCD"), NativeStringDecoder.decrypt("H2HCb"),
         NativeStringDecoder.decrypt("H2HCi"), NativeStringDecoder.decrypt("H2HCw"), NativeStringDecoder.decrypt("H2HCT"), NativeStringDecoder.decrypt("H2HCq"), NativeStringDecoder.decrypt("H2HCs"), NativeStringDecoder.decrypt("H2HCj"), NativeStringDecoder.decrypt("H2HCY"), NativeStringDecoder.decrypt("H2HC5"), NativeStringDecoder.decrypt("H2HCd"), NativeStringDecoder.decrypt("H2HC2"),
         NativeStringDecoder.decrypt("H2HCS"), NativeStringDecoder.decrypt("H2HCr"), NativeStringDecoder.decrypt("H2HCg"), NativeStringDecoder.decrypt("H2HCl"), NativeStringDecoder.decrypt("H2HC3"), NativeStringDecoder.decrypt("H2HCc"), NativeStringDecoder.decrypt("H2HCF"), NativeStringDecoder.decrypt("H2HCv"), NativeStringDecoder.decrypt("H2HCm"), NativeStringDecoder.decrypt("H2HCA"),
         NativeStringDecoder.decrypt("H2HCo"), NativeStringDecoder.decrypt("H2HC0"), NativeStringDecoder.decrypt("H2HCe"), NativeStringDecoder.decrypt("H2HCP"), NativeStringDecoder.decrypt("H2HCt"), NativeStringDecoder.decrypt("H2HCK"), NativeStringDecoder.decrypt("H2HCI"), NativeStringDecoder.decrypt("H2HC9"), NativeStringDecoder.decrypt("H2HCO"), NativeStringDecoder.decrypt("H2HCC"),
         NativeStringDecoder.decrypt("H2HCQ"), NativeStringDecoder.decrypt("H2HCV"), NativeStringDecoder.decrypt("H2HC8"), NativeStringDecoder.decrypt("H2HCJ"), NativeStringDecoder.decrypt("H2HCz"), NativeStringDecoder.decrypt("H2HCB"), NativeStringDecoder.decrypt("H2HCW"), NativeStringDecoder.decrypt("H2HC4"), NativeStringDecoder.decrypt("H2HCx"), NativeStringDecoder.decrypt("H2HCh"),
         NativeStringDecoder.decrypt("H2HCU"), NativeStringDecoder.decrypt("H2HCN"),
         NativeStringDecoder.decrypt("H2HQX"), NativeStringDecoder.decrypt("H2HQH"), NativeStringDecoder.decrypt("H2HQa"), NativeStringDecoder.decrypt("H2HQk"), NativeStringDecoder.decrypt("H2HQf"), NativeStringDecoder.decrypt("H2HQu"), NativeStringDecoder.decrypt("H2HQL"), NativeStringDecoder.decrypt("H2HQE"), NativeStringDecoder.decrypt("H2HQ6"), NativeStringDecoder.decrypt("H2HQ1"),
         NativeStringDecoder.decrypt("H2HQy"), NativeStringDecoder.decrypt("H2HQn"), NativeStringDecoder.decrypt("H2HQG"), NativeStringDecoder.decrypt("H2HQ7"), NativeStringDecoder.decrypt("H2HQp"), NativeStringDecoder.decrypt("H2HQM"), NativeStringDecoder.decrypt("H2HQR"), NativeStringDecoder.decrypt("H2HQZ"), NativeStringDecoder.decrypt("H2HQD"), NativeStringDecoder.decrypt("H2HQb"),
         NativeStringDecoder.decrypt("H2HQi"), NativeStringDecoder.decrypt("H2HQw"), NativeStringDecoder.decrypt("H2HQT"), NativeStringDecoder.decrypt("H2HQq"), NativeStringDecoder.decrypt("H2HQs"), NativeStringDecoder.decrypt("H2HQj"), NativeStringDecoder.decrypt("H2HQY"), NativeStringDecoder.decrypt("H2HQ5"), NativeStringDecoder.decrypt("H2HQd"), NativeStringDecoder.decrypt("H2HQ2"),
         NativeStringDecoder.decrypt("H2HQS"), NativeStringDecoder.decrypt("H2HQr"), NativeStringDecoder.decrypt("H2HQg"), NativeStringDecoder.decrypt("H2HQl"), NativeStringDecoder.decrypt("H2HQ3"), NativeStringDecoder.decrypt("H2HQc"), NativeStringDecoder.decrypt("H2HQF"), NativeStringDecoder.decrypt("H2HQv"), NativeStringDecoder.decrypt("H2HQm"), NativeStringDecoder.decrypt("H2HQA"),
         NativeStringDecoder.decrypt("H2HQo"), NativeStringDecoder.decrypt("H2HQ0"), NativeStringDecoder.decrypt("H2HQe"), NativeStringDecoder.decrypt("H2HQP"), NativeStringDecoder.decrypt("H2HQt"), NativeStringDecoder.decrypt("H2HQK"), NativeStringDecoder.decrypt("H2HQI"), NativeStringDecoder.decrypt("H2HQ9"), NativeStringDecoder.decrypt("H2HQO"), NativeStringDecoder.decrypt("H2HQC"),
         NativeStringDecoder.decrypt("H2HQQ"), NativeStringDecoder.decrypt("H2HQV"), NativeStringDecoder.decrypt("H2HQ8"), NativeStringDecoder.decrypt("H2HQJ"), NativeStringDecoder.decrypt("H2HQz"), NativeStringDecoder.decrypt("H2HQB"), NativeStringDecoder.decrypt("H2HQW"), NativeStringDecoder.decrypt("H2HQ4"), NativeStringDecoder.decrypt("H2HQx"), NativeStringDecoder.decrypt("H2HQh"),
         NativeStringDecoder.decrypt("H2HQU"), NativeStringDecoder.decrypt("H2HQN"),
         NativeStringDecoder.decrypt("H2HVX"), NativeStringDecoder.decrypt("H2HVH"), NativeStringDecoder.decrypt("H2HVa"), NativeStringDecoder.decrypt("H2HVk"), NativeStringDecoder.decrypt("H2HVf"), NativeStringDecoder.decrypt("H2HVu"), NativeStringDecoder.decrypt("H2HVL"), NativeStringDecoder.decrypt("H2HVE"), NativeStringDecoder.decrypt("H2HV6"), NativeStringDecoder.decrypt("H2HV1"),
         NativeStringDecoder.decrypt("H2HVy"), NativeStringDecoder.decrypt("H2HVn"), NativeStringDecoder.decrypt("H2HVG"), NativeStringDecoder.decrypt("H2HV7"), NativeStringDecoder.decrypt("H2HVp"), NativeStringDecoder.decrypt("H2HVM"), NativeStringDecoder.decrypt("H2HVR"), NativeStringDecoder.decrypt("H2HVZ"), NativeStringDecoder.decrypt("H2HVD"), NativeStringDecoder.decrypt("H2HVb"),
         NativeStringDecoder.decrypt("H2HVi"), NativeStringDecoder.decrypt("H2HVw"), NativeStringDecoder.decrypt("H2HVT"), NativeStringDecoder.decrypt("H2HVq"), NativeStringDecoder.decrypt("H2HVs"), NativeStringDecoder.decrypt("H2HVj"), NativeStringDecoder.decrypt("H2HVY"), NativeStringDecoder.decrypt("H2HV5"), NativeStringDecoder.decrypt("H2HVd"), NativeStringDecoder.decrypt("H2HV2"),
         NativeStringDecoder.decrypt("H2HVS"), NativeStringDecoder.decrypt("H2HVr"), NativeStringDecoder.decrypt("H2HVg"), NativeStringDecoder.decrypt("H2HVl"), NativeStringDecoder.decrypt("H2HV3"), NativeStringDecoder.decrypt("H2HVc"), NativeStringDecoder.decrypt("H2HVF"), NativeStringDecoder.decrypt("H2HVv"), NativeStringDecoder.decrypt("H2HVm"), NativeStringDecoder.decrypt("H2HVA"),
         NativeStringDecoder.decrypt("H2HVo"), NativeStringDecoder.decrypt("H2HV0"), NativeStringDecoder.decrypt("H2HVe"), NativeStringDecoder.decrypt("H2HVP"), NativeStringDecoder.decrypt("H2HVt"), NativeStringDecoder.decrypt("H2HVK"), NativeStringDecoder.decrypt("H2HVI"),
         NativeStringDecoder.decrypt("H2HOJ"), NativeStringDecoder.decrypt("H2HOz")
      });
      strings = list;
   }

   /**
    * A bad index never throws. Any index below 0 or at or past size() gives null, so with a table
    * of n entries both getString(-1) and getString(n) return null and callers must handle null.
    */
   public static String getString(int index) {
      return index >= 0 && index < strings.size() ? (String)strings.get(index) : null;
   }
}
