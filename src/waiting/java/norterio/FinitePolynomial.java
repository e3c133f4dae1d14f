/*
 * Represents polynomials whose coefficients are elements of a GaloisField, and supports addition,
 * multiplication, scaling, long division, evaluation and printing. Coefficients are stored with
 * the highest degree first, and the constructor strips leading zeros, so degree() and isZero() can
 * read the array ends directly. Every operation requires both operands to share one field and
 * builds results through the constructor, so each result stays normalized.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class FinitePolynomial {
    /**
     * Index 0 holds the highest-degree coefficient; for example {3, 0, 1} is 3x^2 + 1. The array
     * may be the caller's own array, kept without a copy.
     */
    public final int[] coefficients;
    public final GaloisField field;

    public FinitePolynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // An array with one element, or with a nonzero lead, is already normalized and is stored
        // as given.
        if (coefficientsLength <= 1 || coefficients[0] != 0) {
            this.coefficients = coefficients;
            return;
        }
        int firstNonZero = 1;
        while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
            firstNonZero++;
        }
        // All coefficients are zero, so the zero polynomial is always stored as the single-element
        // array {0}.
        if (firstNonZero == coefficientsLength) {
            this.coefficients = new int[]{0};
            return;
        }
        int[] newCoefficients = new int[coefficientsLength - firstNonZero];
        this.coefficients = newCoefficients;
        System.arraycopy(coefficients, firstNonZero, newCoefficients, 0, newCoefficients.length);
    }

    public FinitePolynomial add(FinitePolynomial other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2HiU"));
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        // The shorter array is aligned to the right so that equal degrees line up. For lengths 3
        // and 1, lengthDiff is 2: the two highest terms are copied unchanged, and only index 2 is
        // combined with smaller[0].
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = GaloisField.addOrSubtract(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
        }
        return new FinitePolynomial(this.field, sumDiff);
    }

    /**
     * Runs long division and returns {quotient, remainder}. Each pass cancels the remainder's
     * leading term by adding a scaled, shifted copy of the divisor, which relies on addition also
     * acting as subtraction in this field. The loop stops once the remainder's degree falls below
     * the divisor's degree, or the remainder becomes zero.
     */
    public FinitePolynomial[] divide(FinitePolynomial other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2HwX"));
        }
        if (other.isZero()) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2HiN"));
        }
        FinitePolynomial quotient = this.field.getZero();
        FinitePolynomial remainder = this;
        int denominatorLeadingTerm = other.coefficientAt(other.degree());
        // The inverse is computed only once; because the divisor is not zero, its leading
        // coefficient is nonzero and can be inverted.
        int inverseDenominatorLeadingTerm = this.field.inverse(denominatorLeadingTerm);
        while (remainder.degree() >= other.degree() && !remainder.isZero()) {
            int degreeDifference = remainder.degree() - other.degree();
            int scale = this.field.multiply(remainder.coefficientAt(remainder.degree()), inverseDenominatorLeadingTerm);
            FinitePolynomial term = other.multiplyByMonomial(degreeDifference, scale);
            FinitePolynomial iterationQuotient = this.field.buildMonomial(degreeDifference, scale);
            quotient = quotient.add(iterationQuotient);
            remainder = remainder.add(term);
        }
        return new FinitePolynomial[]{quotient, remainder};
    }

    public int evaluate(int a) {
        if (a == 0) {
            return coefficientAt(0);
        }
        int i = 0;
        // At 1 every power of x is 1, so the value is just the field sum of all coefficients and
        // no multiplication is needed.
        if (a == 1) {
            int max = 0;
            int[] iArr = this.coefficients;
            int length = iArr.length;
            while (i < length) {
                max = GaloisField.addOrSubtract(max, iArr[i]);
                i++;
            }
            return max;
        }
        // Horner's scheme over the field
        int max2 = this.coefficients[0];
        int size = this.coefficients.length;
        // For {c2, c1, c0} this computes (c2·a + c1)·a + c0, which takes one field multiply per
        // remaining coefficient.
        for (int i2 = 1; i2 < size; i2++) {
            max2 = GaloisField.addOrSubtract(this.field.multiply(a, max2), this.coefficients[i2]);
        }
        return max2;
    }

    /**
     * Converts a degree into an array index counted from the end. For {5, 0, 3}, degree 0 gives 3
     * and degree 2 gives 5; any degree above degree() goes out of bounds.
     */
    public int coefficientAt(int degree) {
        int[] iArr = this.coefficients;
        return iArr[iArr.length - 1 - degree];
    }

    public int[] getCoefficients() {
        return this.coefficients;
    }

    public int degree() {
        return this.coefficients.length - 1;
    }

    /**
     * This test is valid only because the constructor guarantees a nonzero lead unless the whole
     * polynomial is {0}.
     */
    public boolean isZero() {
        return this.coefficients[0] == 0;
    }

    /**
     * Scaling by 0 or 1 skips the loop; a scalar of 1 returns this same instance.
     */
    public FinitePolynomial scale(int scalar) {
        if (scalar == 0) {
            return this.field.getZero();
        }
        if (scalar == 1) {
            return this;
        }
        int size = this.coefficients.length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++) {
            product[i] = this.field.multiply(this.coefficients[i], scalar);
        }
        return new FinitePolynomial(this.field, product);
    }

    public FinitePolynomial multiply(FinitePolynomial other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2HwH"));
        }
        if (isZero() || other.isZero()) {
            return this.field.getZero();
        }
        int[] aCoefficients = this.coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        // The product of degrees m and n has degree m+n, which needs m+n+1 slots. Each pair of
        // coefficients i, j accumulates into slot i+j.
        int[] product = new int[(aLength + bLength) - 1];
        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                int index = i + j;
                product[index] = GaloisField.addOrSubtract(product[index], this.field.multiply(aCoeff, bCoefficients[j]));
            }
        }
        return new FinitePolynomial(this.field, product);
    }

    public FinitePolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return this.field.getZero();
        }
        int size = this.coefficients.length;
        // The extra degree slots at the end stay zero, which multiplies by x^degree. For example
        // {1, 2} with degree 2 and coefficient c becomes {c, 2c, 0, 0}.
        int[] product = new int[degree + size];
        for (int i = 0; i < size; i++) {
            product[i] = this.field.multiply(this.coefficients[i], coefficient);
        }
        return new FinitePolynomial(this.field, product);
    }

    @Override
    public String toString() {
        if (isZero()) {
            return NativeStringDecoder.decrypt("H2Hwa");
        }
        StringBuilder result = new StringBuilder(degree() * 8);
        for (int degree = degree(); degree >= 0; degree--) {
            int coefficient = coefficientAt(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == degree()) {
                        result.append(NativeStringDecoder.decrypt("H2Hwk"));
                    } else {
                        result.append(NativeStringDecoder.decrypt("H2Hwf"));
                    }
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(NativeStringDecoder.decrypt("H2Hwu"));
                }
                // A coefficient of 1 is omitted except on the constant term. Other coefficients
                // are written through field.log as a power of the generator.
                if (degree == 0 || coefficient != 1) {
                    int alphaPower = this.field.log(coefficient);
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append(NativeStringDecoder.decrypt("H2HwL"));
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append(NativeStringDecoder.decrypt("H2HwE"));
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
