/*
 * Keeps generator polynomials in a list indexed by degree, which starts with the constant 1 and
 * grows only when a higher degree is asked for. encode reads the data part of the array and
 * divides it by the generator in the GenericGF field. It then writes the remainder into the tail
 * of the same array.
 */
package o;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.GenericGFPoly;
import java.util.ArrayList;
import java.util.List;

/**
 * Appends Reed-Solomon error correction bytes to a block of data bytes.
 */
public final class ReedSolomonEncoder {
    private final GenericGF factory;
    private final List<GenericGFPoly> polynomials;

    public ReedSolomonEncoder(GenericGF factory) {
        this.factory = factory;
        ArrayList polynomialList = new ArrayList();
        this.polynomials = polynomialList;
        polynomialList.add(new GenericGFPoly(factory, new int[]{1}));
    }

    private GenericGFPoly getGenerator(int degree) {
        if (degree >= this.polynomials.size()) {
            List<GenericGFPoly> list = this.polynomials;
            GenericGFPoly lastGenerator = list.get(list.size() - 1);
            for (int d = this.polynomials.size(); d <= degree; d++) {
                GenericGF field = this.factory;
                // Generator d is generator d-1 times the linear factor (x + α^(d-1+base)); in
                // these binary fields addition equals subtraction, so {1, exp} is that factor.
                GenericGFPoly nextGenerator = lastGenerator.multiply(new GenericGFPoly(field, new int[]{1, field.exp(d - 1 + field.getGeneratorBase())}));
                this.polynomials.add(nextGenerator);
                lastGenerator = nextGenerator;
            }
        }
        return this.polynomials.get(degree);
    }

    public void encode(int[] toEncode, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = toEncode.length - ecBytes;
        // The array must be longer than ecBytes; for example, length 4 with ecBytes 4 leaves no
        // data and throws.
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        GenericGFPoly generator = getGenerator(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        // Shifting by x^ecBytes makes room for the check symbols; index [1] of divide's result is
        // the remainder, whose coefficients are the error-correction words.
        int[] ecWords = new GenericGFPoly(this.factory, infoCoefficients).multiplyByMonomial(ecBytes, 1).divide(generator)[1].getCoefficients();
        int i = 0;
        // GenericGFPoly drops leading zero coefficients, so the remainder can be short. With
        // length 10 and ecBytes 4, dataBytes is 6; a 3-word remainder zeroes slot 6 and fills
        // slots 7 to 9.
        int numZeroCoefficients = ecBytes - ecWords.length;
        while (i < numZeroCoefficients) {
            toEncode[dataBytes + i] = 0;
            i++;
        }
        System.arraycopy(ecWords, 0, toEncode, dataBytes + numZeroCoefficients, ecWords.length);
    }
}
