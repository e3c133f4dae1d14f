/*
 * Rewrites a run of concatenated application identifiers and fields so that each pair reads
 * "(AI)field". parse tries the two-digit table, then the three-digit table, then the measure
 * table, then the four-digit table, and the matched FieldSpec picks parseFixed or parseVariable.
 * Each of those cuts one AI and its field and calls parse on the remainder. The recursion runs
 * once per AI and stops when parse gets an empty string and returns null. An unmatched prefix or
 * input that is too short throws the result of k64.a().
 */
package norterio;

import java.util.HashMap;
import java.util.Map;

import app.strings.NativeStringDecoder;

/**
 * Parses a string of application identifiers and their fields into a form where each
 * identifier is put in brackets before its field.
 */
public abstract class Gs1Parser {
	/**
	 * Initialized at its declaration, which runs before the static block that fills it; the other
	 * three maps are created inside that block.
	 */
	public static final Map<String, FieldSpec> TWO_DIGIT_AIS = new HashMap<>();
	public static final Map<String, FieldSpec> THREE_DIGIT_AIS;
	public static final Map<String, FieldSpec> FOUR_DIGIT_AIS;
	/**
	 * Keyed by the first three characters, but a match takes a four-character AI, so the fourth
	 * character belongs to the AI and not to the field.
	 */
	public static final Map<String, FieldSpec> MEASURE_AIS;
	
	/**
	 * Returns null on an empty string, which is how parseFixed and parseVariable detect the end of
	 * input. A non-empty string shorter than the AI size being tried throws.
	 */
	public static String parse(String ai) throws k64 {
		if (ai.isEmpty()) {
			return null;
		}
		if (ai.length() < 2) { // We need at least the AI itself
			throw k64.a();
		}
		// Look for two character AIS
		FieldSpec spec = TWO_DIGIT_AIS.get(ai.substring(0, 2));
		// Two-digit entries are tried first, so a two-character key shadows any longer key that
		// starts with it.
		if (spec != null) { //NOSONAR
			if (spec.compressed) {
				return parseVariable(2, spec.length, ai);
			}
			return parseFixed(2, spec.length, ai);
		}
		if (ai.length() < 3) { // We need at least the AI itself
			throw k64.a();
		}
		// Look for three character AIS
		String threeDigit = ai.substring(0, 3);
		spec = THREE_DIGIT_AIS.get(threeDigit);
		if (spec != null) { //NOSONAR
			if (spec.compressed) {
				return parseVariable(3, spec.length, ai);
			}
			return parseFixed(3, spec.length, ai);
		}
		// This check comes before the measure lookup because a measure match consumes four
		// characters even though its key is three.
		if (ai.length() < 4) { // We need at least the AI itself
			throw k64.a();
		}
		// Example, when no earlier table matches: "3102000123" looks up "310", finds fixed(6), and
		// parseFixed(4, 6, ...) yields "(3102)000123" with nothing left.
		spec = MEASURE_AIS.get(threeDigit);
		if (spec != null) { //NOSONAR
			if (spec.compressed) {
				return parseVariable(4, spec.length, ai);
			}
			return parseFixed(4, spec.length, ai);
		}
		spec = FOUR_DIGIT_AIS.get(ai.substring(0, 4));
		// Reached only when every table missed; the input is rejected, not skipped.
		if (spec == null) { //NOSONAR
			throw k64.a();
		}
		if (spec.compressed) {
			return parseVariable(4, spec.length, ai);
		}
		return parseFixed(4, spec.length, ai);
	}
	
	/**
	 * Both length checks throw instead of truncating, so a fixed field shorter than its spec fails
	 * the whole parse. Called from parse, the first check can't fail.
	 */
	public static String parseFixed(int aiSize, int fieldSize, String ai) throws k64 {
		if (ai.length() < aiSize) {
			throw k64.a();
		}
		String currentAi = ai.substring(0, aiSize);
		// Determine field
		if (ai.length() < aiSize + fieldSize) {
			throw k64.a();
		}
		String field = ai.substring(aiSize, aiSize + fieldSize);
		String rest = ai.substring(aiSize + fieldSize);
		// The char '(' plus the String currentAi concatenates; if both operands were chars they
		// would add as ints.
		String result = '(' + currentAi + ')' + field;
		String parsedAI = parse(rest);
		return parsedAI == null ? result : result+parsedAI;
	}
	
	/**
	 * No separator is read. The field takes up to firstFieldSize characters, fewer only when the
	 * string ends first, and whatever follows is parsed as the next AI. For example, "9212345"
	 * with key "92" from the 90–99 loop gives maxSize 32, field = substring(2, 7) = "12345", an
	 * empty rest, and the result "(92)12345".
	 */
	public static String parseVariable(int aiSize, int firstFieldSize, String ai) throws k64 {
		// No length check is needed here, because parse has already confirmed at least aiSize
		// characters.
		String currentAi = ai.substring(0, aiSize);
		// Determine field
		int maxSize = firstFieldSize + aiSize;
		String field = ai.substring(aiSize, Math.min(ai.length(), maxSize));
		// Uses field.length() rather than maxSize, so rest is empty instead of out of range when
		// the field was cut short.
		String rest = ai.substring(aiSize + field.length());
		String result = '(' + currentAi + ')' + field;
		String parsedAI = parse(rest);
		return parsedAI == null ? result : result+parsedAI;
	}
	
	static {
		TWO_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kwV"), FieldSpec.fixed(18));
		TWO_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kw8"), FieldSpec.fixed(14));
		TWO_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kwJ"), FieldSpec.fixed(14));
		TWO_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kwz"), FieldSpec.variable(20));
		TWO_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kwB"), FieldSpec.fixed(6));
		TWO_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kwW"), FieldSpec.fixed(6));
		TWO_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kw4"), FieldSpec.fixed(6));
		TWO_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kwx"), FieldSpec.fixed(6));
		TWO_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kwh"), FieldSpec.fixed(6));
		TWO_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kwU"), FieldSpec.fixed(2));
		TWO_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kwN"), FieldSpec.variable(20));
		TWO_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTX"), FieldSpec.variable(29));
		TWO_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTH"), FieldSpec.variable(8));
		TWO_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTa"), FieldSpec.variable(8));
		// Adds the keys "90" through "99", each a variable field of up to 30 characters.
		for (int i = 90; i <= 99; i++) {
			TWO_DIGIT_AIS.put(String.valueOf(i), FieldSpec.variable(30));
		}

		THREE_DIGIT_AIS = new HashMap<>();
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTk"), FieldSpec.variable(30));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTf"), FieldSpec.variable(30));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTu"), FieldSpec.variable(6));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTL"), FieldSpec.variable(30));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTE"), FieldSpec.variable(30));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kT6"), FieldSpec.variable(17));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kT1"), FieldSpec.variable(20));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTy"), FieldSpec.variable(30));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTn"), FieldSpec.variable(30));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTG"), FieldSpec.fixed(17));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kT7"), FieldSpec.variable(30));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTp"), FieldSpec.fixed(13));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTM"), FieldSpec.fixed(13));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTR"), FieldSpec.fixed(13));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTZ"), FieldSpec.fixed(13));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTD"), FieldSpec.fixed(13));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTb"), FieldSpec.variable(20));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTi"), FieldSpec.variable(15));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTw"), FieldSpec.fixed(3));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTT"), FieldSpec.variable(15));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTq"), FieldSpec.fixed(3));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTs"), FieldSpec.fixed(3));
		THREE_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTj"), FieldSpec.fixed(3));

		MEASURE_AIS = new HashMap<>();
		// Keys "310"–"316", "320"–"336", "340"–"357" and "360"–"369" each take a fixed
		// six-character field after their four-character AI.
		for (int i = 310; i <= 316; i++) {
			MEASURE_AIS.put(String.valueOf(i), FieldSpec.fixed(6));
		}
		for (int i = 320; i <= 336; i++) {
			MEASURE_AIS.put(String.valueOf(i), FieldSpec.fixed(6));
		}
		for (int i = 340; i <= 357; i++) {
			MEASURE_AIS.put(String.valueOf(i), FieldSpec.fixed(6));
		}
		for (int i = 360; i <= 369; i++) {
			MEASURE_AIS.put(String.valueOf(i), FieldSpec.fixed(6));
		}
		MEASURE_AIS.put(NativeStringDecoder.decrypt("H2kTY"), FieldSpec.variable(15));
		MEASURE_AIS.put(NativeStringDecoder.decrypt("H2kT5"), FieldSpec.variable(18));
		MEASURE_AIS.put(NativeStringDecoder.decrypt("H2kTd"), FieldSpec.variable(15));
		MEASURE_AIS.put(NativeStringDecoder.decrypt("H2kT2"), FieldSpec.variable(18));
		
		MEASURE_AIS.put(NativeStringDecoder.decrypt("H2kTS"), FieldSpec.variable(30));
		

		FOUR_DIGIT_AIS = new HashMap<>();
		
		FOUR_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTr"), FieldSpec.fixed(13));
		FOUR_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTg"), FieldSpec.variable(30));
		FOUR_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTl"), FieldSpec.fixed(10));
		FOUR_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kT3"), FieldSpec.fixed(14));
		FOUR_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTc"), FieldSpec.variable(20));
		FOUR_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTF"), FieldSpec.variable(30));
		FOUR_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTv"), FieldSpec.variable(30));
		FOUR_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTm"), FieldSpec.fixed(6));
		FOUR_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTA"), FieldSpec.fixed(18));
		FOUR_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTo"), FieldSpec.variable(30));
		FOUR_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kT0"), FieldSpec.variable(12));
		FOUR_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTe"), FieldSpec.fixed(18));
		FOUR_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTP"), FieldSpec.variable(25));
		FOUR_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTt"), FieldSpec.fixed(6));
		FOUR_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTK"), FieldSpec.fixed(10));
		FOUR_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTI"), FieldSpec.fixed(2));
		FOUR_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kT9"), FieldSpec.variable(70));
		FOUR_DIGIT_AIS.put(NativeStringDecoder.decrypt("H2kTO"), FieldSpec.variable(70));
	}
	
	/**
	 * compressed is true from variable() and false from fixed(). length is the exact field size
	 * when fixed and the maximum size when variable.
	 */
	public static final class FieldSpec {
		public final boolean compressed;
		public final int length;
		
		public FieldSpec(boolean compressed, int length) {
			this.compressed = compressed;
			this.length = length;
		}
		
		public static FieldSpec fixed(int length) {
			return new FieldSpec(false, length);
		}

		public static FieldSpec variable(int length) {
			return new FieldSpec(true, length);
		}
	}
}
