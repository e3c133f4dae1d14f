/*
 * Evaluates numeric and string conditions against input values and returns a three-valued result:
 * TRUE, FALSE, or null when the condition is incomplete or malformed or the input cannot be
 * parsed. Numeric inputs of each form are turned into BigDecimal and passed to matchDecimal, which
 * parses the condition's bounds or reference value and applies the comparison.
 * matchStringCondition normalises string conditions, upper-casing them when matching is
 * case-insensitive, and matchStringOp then applies them. applyNegation inverts a non-null result.
 * Subclasses supply the kind, value and active state.
 */
package norterio;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import app.strings.NativeStringDecoder;

public abstract class ConditionEvaluator {
    public Boolean cachedMatch;
    public Boolean cachedNegation;
    public int rank;
    public String label;
    public Long lowerBound;
    public Long upperBound;

    public static Boolean matchDouble(double in, NumericCondition c) {
        try {
            // Math.ulp gives the spacing of doubles around the input, and matchDecimal uses it as
            // the EQUAL tolerance. new BigDecimal throws NumberFormatException for NaN or
            // infinity, and that case becomes null.
            return matchDecimal(new BigDecimal(in), c, Math.ulp(in));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Boolean matchLong(long in, NumericCondition c) {
        try {
            // A long converts to BigDecimal exactly, so a zero delta makes EQUAL ask for an exact
            // match.
            return matchDecimal(new BigDecimal(in), c, 0.0d);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Boolean applyNegation(Boolean value, boolean negate) {
        if (value == null) {
            return null;
        }
        // Acts as exclusive-or: true with negate gives false, and false with negate gives true. A
        // null result stays null whatever negate is.
        return value.booleanValue() != negate;
    }

    public static Boolean matchString(String in, NumericCondition c) {
        // Only strings that pass MeasurementHelper.isValidEventName are parsed. Other strings, and
        // strings that BigDecimal rejects, give null.
        if (!MeasurementHelper.isValidEventName(in)) {
            return null;
        }
        try {
            return matchDecimal(new BigDecimal(in), c, 0.0d);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Boolean matchStringOp(String in, StringCondition.MatchType op, boolean caseSensitive, String refValue, List<String> list, String regexPattern, ServiceLogger serviceLogger) {
        if (in == null) {
            return null;
        }
        // IN_LIST needs a non-empty list, and every other operator needs a reference value;
        // without them the result is null.
        if (op == StringCondition.MatchType.IN_LIST) {
            if (list == null || list.isEmpty()) {
                return null;
            }
        } else if (refValue == null) {
            return null;
        }
        // Regex matching keeps the input as given and handles case through pattern flags. Every
        // other operator expects the caller to have upper-cased the reference already. For
        // example, "abc" BEGINS_WITH "AB" becomes "ABC".startsWith("AB"), which is true.
        if (!caseSensitive && op != StringCondition.MatchType.REGEX) {
            in = in.toUpperCase(Locale.ENGLISH);
        }
        switch (op) {
            case REGEX:
                if (regexPattern == null) {
                    return null;
                }
                // 66 = CASE_INSENSITIVE | UNICODE_CASE
                int flags = caseSensitive ? 0 : 66;
                try {
                    return Boolean.valueOf(Pattern.compile(regexPattern, flags).matcher(in).matches());
                } catch (PatternSyntaxException e) {
                    // An invalid pattern is logged when a logger is given, and it yields null
                    // rather than an exception.
                    if (serviceLogger != null) {
                        serviceLogger.getLogger().warn(NativeStringDecoder.decrypt("H2LmT"), regexPattern);
                    }
                    return null;
                }
            case BEGINS_WITH:
                return Boolean.valueOf(in.startsWith(refValue));
            case ENDS_WITH:
                return Boolean.valueOf(in.endsWith(refValue));
            case CONTAINS:
                return Boolean.valueOf(in.contains(refValue));
            case EXACT:
                return Boolean.valueOf(in.equals(refValue));
            case IN_LIST:
                if (list == null) {
                    return null;
                }
                // The list is checked with List.contains, so its entries must already be
                // upper-cased when matching is case-insensitive.
                return Boolean.valueOf(list.contains(in));
            default:
                return null;
        }
    }

    public static Boolean matchStringCondition(String in, StringCondition c, ServiceLogger serviceLogger) {
        Preconditions2.checkNotNull(c);
        if (in == null) {
            return null;
        }
        // A missing or UNKNOWN match type, or a missing value for the chosen type, means the
        // condition cannot be judged, so the result is null.
        if (!c.hasMatchType() || c.getMatchType() == StringCondition.MatchType.UNKNOWN) {
            return null;
        }
        if (c.getMatchType() == StringCondition.MatchType.IN_LIST) {
            if (c.getValueCount() == 0) {
                return null;
            }
        } else if (!c.hasStringValue()) {
            return null;
        }
        StringCondition.MatchType op = c.getMatchType();
        boolean caseSensitive = c.isCaseSensitive();
        List<String> list = null;
        // The reference value is upper-cased only for operators that compare against it directly.
        // REGEX uses it as a pattern, and IN_LIST ignores it in favour of the list.
        String refValue = (caseSensitive || op == StringCondition.MatchType.REGEX || op == StringCondition.MatchType.IN_LIST) ? c.getStringValue() : c.getStringValue().toUpperCase(Locale.ENGLISH);
        if (c.getValueCount() != 0) {
            list = c.getValueList();
            // Case-insensitive lists are copied with each entry upper-cased, which leaves the
            // condition's own list untouched.
            if (!caseSensitive) {
                List<String> temp = new ArrayList<>(list.size());
                for (String s : list) {
                    temp.add(s.toUpperCase(Locale.ENGLISH));
                }
                list = Collections.unmodifiableList(temp);
            }
        }
        // The reference value also serves as the regex pattern, but only for REGEX; other
        // operators receive null there.
        return matchStringOp(in, op, caseSensitive, refValue, list, op == StringCondition.MatchType.REGEX ? refValue : null, serviceLogger);
    }

    public static Boolean matchDecimal(BigDecimal in, NumericCondition c, double deltaRound) {
        BigDecimal highBound;
        BigDecimal lowBound;
        BigDecimal refValue;
        Preconditions2.checkNotNull(c);
        // Validation runs before parsing: BETWEEN requires both bounds, and every other comparison
        // requires a comparison value.
        if (!c.hasComparison() || c.getComparison() == NumericCondition.Comparison.UNKNOWN) {
            return null;
        }
        if (c.getComparison() == NumericCondition.Comparison.BETWEEN) {
            if (!c.hasLowerBound() || !c.hasUpperBound()) {
                return null;
            }
        } else if (!c.hasComparisonValue()) {
            return null;
        }
        NumericCondition.Comparison operator = c.getComparison();
        if (c.getComparison() == NumericCondition.Comparison.BETWEEN) {
            // Both bounds must pass isValidEventName and parse as BigDecimal; otherwise the result
            // is null.
            if (!MeasurementHelper.isValidEventName(c.getLowerBoundString()) || !MeasurementHelper.isValidEventName(c.getUpperBoundString())) {
                return null;
            }
            try {
                refValue = null;
                lowBound = new BigDecimal(c.getLowerBoundString());
                highBound = new BigDecimal(c.getUpperBoundString());
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            if (!MeasurementHelper.isValidEventName(c.getComparisonValue())) {
                return null;
            }
            try {
                refValue = new BigDecimal(c.getComparisonValue());
                lowBound = null;
                highBound = null;
            } catch (NumberFormatException e2) {
                return null;
            }
        }
        if (operator == NumericCondition.Comparison.BETWEEN) {
            if (lowBound == null) {
                return null;
            }
        } else if (refValue == null) {
            return null;
        }
        switch (operator) {
            case LESS_THAN:
                if (refValue != null) {
                    return Boolean.valueOf(in.compareTo(refValue) < 0);
                }
                return null;
            case GREATER_THAN:
                if (refValue != null) {
                    return Boolean.valueOf(in.compareTo(refValue) > 0);
                }
                return null;
            case EQUAL:
                if (refValue != null) {
                    // a non-zero delta allows a tolerance of twice the delta on each side
                    if (deltaRound != 0.0d) {
                        // For example, matchDouble with input 1.0 passes Math.ulp(1.0), about
                        // 2.22e-16. Any reference value strictly within about 4.44e-16 of the
                        // input then counts as equal.
                        return Boolean.valueOf(in.compareTo(refValue.subtract(new BigDecimal(deltaRound).multiply(new BigDecimal(2)))) > 0 && in.compareTo(refValue.add(new BigDecimal(deltaRound).multiply(new BigDecimal(2)))) < 0);
                    }
                    return Boolean.valueOf(in.compareTo(refValue) == 0);
                }
                return null;
            case BETWEEN:
                if (lowBound == null) {
                    return null;
                }
                // Both ends are inclusive: with bounds 1 and 5, the inputs 1 and 5 match but 5.01
                // does not.
                return Boolean.valueOf(in.compareTo(lowBound) >= 0 && in.compareTo(highBound) <= 0);
            default:
                return null;
        }
    }

    public ConditionEvaluator(String label, int rank) {
        this.label = label;
        this.rank = rank;
    }

    public abstract int getKind();

    public abstract boolean hasValue();

    public abstract boolean isActive();
}
