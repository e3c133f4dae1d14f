/*
 * Corrects errors in place in a Reed-Solomon codeword whose symbols are elements of the given
 * Galois field. It computes syndromes and runs the extended Euclidean algorithm on them to get the
 * error locator and evaluator. It then finds the locator's roots by trying every nonzero field
 * element and applies Forney's formula to get each error's value. Each value is removed from its
 * received symbol, and errors it cannot place raise ReedSolomonException.
 */
package norterio;

import app.strings.NativeStringDecoder;

/**
 * Decodes a sequence of coefficients received from a noisy channel where
 * each coefficient is represented using the supplied Galois field.
 */
public final class ReedSolomonDecoder {
    public final GaloisField galoisField;

    /**
     * Creates a decoder for the supplied {@link GaloisField}.
     *
     * @param field the Galois field used for all arithmetic
     */
    public ReedSolomonDecoder(GaloisField field) {
        this.galoisField = field;
    }

    /**
     * Decodes {@code received} in-place using the supplied number of
     * error-correction coefficients (2 * number of repairable errors).
     */
    public void decode(int[] received, int numECCoeffs) throws ReedSolomonException {
        // The position formula below treats received[0] as the highest-degree coefficient.
        FinitePolynomial poly = new FinitePolynomial(galoisField, received);
        int[] syndromeValues = new int[numECCoeffs];
        // snapshot GF accessors as locals for the tight loop
        int fcr = galoisField.getGeneratorBase();
        boolean allZeroSyndromes = true;
        for (int i = 0; i < numECCoeffs; i++) {
            int eval = poly.evaluate(galoisField.exp(fcr + i));
            // Syndromes are stored reversed: with 4 EC coefficients, the value at α^fcr goes to
            // index 3 and the one at α^(fcr+3) to index 0, making the first syndrome the constant
            // term.
            syndromeValues[numECCoeffs - 1 - i] = eval;
            if (eval != 0) {
                allZeroSyndromes = false;
            }
        }
        // All-zero syndromes mean no detectable error, so the array is left untouched.
        if (allZeroSyndromes) {
            return;
        }
        FinitePolynomial syndrome = new FinitePolynomial(galoisField, syndromeValues);
        
        FinitePolynomial monomialXtwoT = galoisField.buildMonomial(numECCoeffs, 1);
        FinitePolynomial[] sigmaAndOmega = runEuclidean(monomialXtwoT, syndrome, numECCoeffs);
        FinitePolynomial sigma = sigmaAndOmega[0];
        FinitePolynomial omega = sigmaAndOmega[1];
        
        int[] errorLocations = findErrorLocations(sigma);
        int[] errorMagnitudes = computeErrorMagnitudes(omega, errorLocations);
        for (int i = 0; i < errorLocations.length; i++) {
            // A locator α^k marks an error at power k, so with 10 symbols and k = 2 the index is
            // 7. A k at or beyond the length gives a negative index and the decode fails.
            int position = received.length - 1 - galoisField.log(errorLocations[i]);
            if (position < 0) {
                throw new ReedSolomonException(NativeStringDecoder.decode("H2Ldf"));
            }
            received[position] = GaloisField.addOrSubtract(received[position], errorMagnitudes[i]);
        }
    }

    public final int[] findErrorLocations(FinitePolynomial errorLocator) throws ReedSolomonException {
        int numErrorsCount = errorLocator.degree();
        // runEuclidean scales the locator so its constant term is 1. A degree-1 locator is then 1
        // + X·x, and its coefficient at 1 is the error location itself.
        if (numErrorsCount == 1) {
            // shortcut
            return new int[]{errorLocator.coefficientAt(1)};
        }
        int[] result = new int[numErrorsCount];
        int fieldSize = galoisField.getSize();
        int e = 0;
        // Tries every nonzero element, and each root i yields location i⁻¹. Finding fewer roots
        // than the degree means the errors exceed what the code can repair.
        for (int i = 1; i < fieldSize && e < numErrorsCount; i++) {
            if (errorLocator.evaluate(i) == 0) {
                result[e] = galoisField.inverse(i);
                e++;
            }
        }
        if (e != numErrorsCount) {
            throw new ReedSolomonException(NativeStringDecoder.decode("H2Ldu"));
        }
        return result;
    }

    /**
     * Forney's formula: for each location Xi, the value is omega(Xi⁻¹) divided by the product of
     * (1 + Xj·Xi⁻¹) over all other locations.
     */
    public final int[] computeErrorMagnitudes(FinitePolynomial errorEvaluator, int[] errorLocations) {
        int numErrors = errorLocations.length;
        int[] errorMagnitudes = new int[numErrors];
        for (int i = 0; i < numErrors; i++) {
            int xiInverse = galoisField.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < numErrors; j++) {
                if (i != j) {
                    // adds 1 to the product (XOR in a field of characteristic 2)
                    int product = galoisField.multiply(errorLocations[j], xiInverse);
                    // Flips the low bit, e.g. 6 becomes 7 and 7 becomes 6.
                    int term = (product & 1) == 0 ? product | 1 : product & ~1;
                    denominator = galoisField.multiply(denominator, term);
                }
            }
            errorMagnitudes[i] = galoisField.multiply(errorEvaluator.evaluate(xiInverse), galoisField.inverse(denominator));
            if (galoisField.getGeneratorBase() != 0) {
                errorMagnitudes[i] = galoisField.multiply(errorMagnitudes[i], xiInverse);
            }
        }
        return errorMagnitudes;
    }

    /**
     * Runs the extended Euclidean algorithm on x^R and the syndrome, stopping once the remainder's
     * degree drops below R/2. At that point t holds the error locator and r the error evaluator.
     */
    public final FinitePolynomial[] runEuclidean(FinitePolynomial a, FinitePolynomial b, int R) throws ReedSolomonException {
        // make sure a has the higher degree
        if (a.degree() < b.degree()) {
            FinitePolynomial tmp = a;
            a = b;
            b = tmp;
        }

        FinitePolynomial rLast = a;
        FinitePolynomial r = b;
        FinitePolynomial tLast = galoisField.getZero();
        FinitePolynomial t = galoisField.getOne();

        // With R = 4 the loop goes on while the remainder has degree 2 or more.
        while (r.degree() * 2 >= R) { 
            FinitePolynomial rLastLast = rLast;
            FinitePolynomial tLastLast = tLast;
            rLast = r;
            tLast = t;

            if (rLast.isZero()) {
                throw new ReedSolomonException(NativeStringDecoder.decode("H2Ld6"));
            }

            r = rLastLast;
            FinitePolynomial q = galoisField.getZero();
            int coef = rLast.coefficientAt(rLast.degree());

            int inv = galoisField.inverse(coef);
            // Long division: each pass cancels the leading term of r and adds the matching
            // monomial to the quotient q.
            while (r.degree() >= rLast.degree() && !r.isZero()) {
                int degreeDiff = r.degree() - rLast.degree();
                int scale = galoisField.multiply(r.coefficientAt(r.degree()), inv);
                q = q.add(galoisField.buildMonomial(degreeDiff, scale));
                r = r.add(rLast.multiplyByMonomial(degreeDiff, scale));
            }

            t = q.multiply(tLast).add(tLastLast);

            if (r.degree() >= rLast.degree()) {
                throw new IllegalStateException(NativeStringDecoder.decode("H2LdL") + r + NativeStringDecoder.decode("H2LdE") + rLast);
            }
        }

        // A zero constant term would make the normalization below impossible. Dividing by it sets
        // the locator's constant term to 1, which the degree-1 shortcut relies on.
        int sigmaTildeAtZero = t.coefficientAt(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException(NativeStringDecoder.decode("H2Ld1"));
        }

        int inverse = galoisField.inverse(sigmaTildeAtZero);
        return new FinitePolynomial[]{t.scale(inverse), r.scale(inverse)};
    }

}
