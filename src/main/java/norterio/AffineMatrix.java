/*
 * Builds and applies 3x3 projective transforms that map one quadrilateral onto another.
 * squareToQuad solves for the matrix that sends the unit square's corners (0,0), (1,0), (1,1),
 * (0,1) to four given points. quadToSquare inverts that matrix, and quadToQuadTransform chains the
 * two with multiply. mapPoints then applies the result in place to interleaved x, y coordinates,
 * dividing by the third row to get the perspective effect.
 */
package norterio;

public final class AffineMatrix {
    public final float m00;
    public final float m01;
    public final float m02;
    public final float m10;
    public final float m11;
    public final float m12;
    public final float m20;
    public final float m21;
    public final float m22;

    /**
     * Arguments fill the fields in row-major order, whatever their parameter names say: the first
     * three become m00, m01, m02, the next three m10, m11, m12, and the last three m20, m21, m22.
     */
    public AffineMatrix(float m00, float m10, float m20, float m01, float m11, float m21, float m02, float m12, float m22) {
        this.m00 = m00;
        this.m01 = m10;
        this.m02 = m20;
        this.m10 = m01;
        this.m11 = m11;
        this.m12 = m21;
        this.m20 = m02;
        this.m21 = m12;
        this.m22 = m22;
    }

    public static AffineMatrix quadToQuadTransform(float fromX1, float fromY1, float fromX2, float fromY2, float fromX3, float fromY3, float fromX4, float fromY4, float toX1, float toY1, float toX2, float toY2, float toX3, float toY3, float toX4, float toY4) {
        AffineMatrix q2s = quadToSquare(fromX1, fromY1, fromX2, fromY2, fromX3, fromY3, fromX4, fromY4);
        AffineMatrix s2q = squareToQuad(toX1, toY1, toX2, toY2, toX3, toY3, toX4, toY4);
        // multiply computes this times other, so mapping a point through the product applies q2s
        // first and s2q second: from-quad to unit square, then unit square to to-quad.
        return s2q.multiply(q2s);
    }

    public static AffineMatrix quadToSquare(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        return squareToQuad(x0, y0, x1, y1, x2, y2, x3, y3).invert();
    }

    public static AffineMatrix squareToQuad(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        // dx3 and dy3 are both zero exactly when the four points form a parallelogram, and then an
        // affine matrix with bottom row 0, 0, 1 is enough. For example, corners (0,0), (2,0),
        // (2,2), (0,2) give dx3 = 0 - 2 + 2 - 0 = 0 and a plain scale by 2.
        float dx3 = ((x0 - x1) + x2) - x3;
        float dy3 = ((y0 - y1) + y2) - y3;
        if (dx3 == 0.0f && dy3 == 0.0f) {
            return new AffineMatrix(x1 - x0, x2 - x1, x0, y1 - y0, y2 - y1, y0, 0.0f, 0.0f, 1.0f);
        }
        float dx1 = x1 - x2;
        float dx2 = x3 - x2;
        float dy1 = y1 - y2;
        float dy2 = y3 - y2;
        // The denominator is the cross product of the two edges that meet at corner 2, so it is
        // zero when corners 1, 2 and 3 are collinear; a13 and a23 are finite only when it is not.
        float denominator = (dx1 * dy2) - (dx2 * dy1);
        float a13 = ((dx3 * dy2) - (dx2 * dy3)) / denominator;
        float a23 = ((dx1 * dy3) - (dx3 * dy1)) / denominator;
        // Each column is scaled so that (1,0) lands on (x1, y1) after dividing by 1 + a13, and
        // (0,1) lands on (x3, y3) after dividing by 1 + a23.
        return new AffineMatrix((x1 - x0) + (a13 * x1), (x3 - x0) + (a23 * x3), x0, (y1 - y0) + (a13 * y1), (y3 - y0) + (a23 * y3), y0, a13, a23, 1.0f);
    }

    // Adjugate of the matrix; the scale factor is irrelevant for a projective transform.
    public AffineMatrix invert() {
        return new AffineMatrix((this.m11 * this.m22) - (this.m21 * this.m12), (this.m21 * this.m02) - (this.m01 * this.m22), (this.m01 * this.m12) - (this.m11 * this.m02), (this.m20 * this.m12) - (this.m10 * this.m22), (this.m22 * this.m00) - (this.m20 * this.m02), (this.m02 * this.m10) - (this.m12 * this.m00), (this.m10 * this.m21) - (this.m20 * this.m11), (this.m20 * this.m01) - (this.m21 * this.m00), (this.m00 * this.m11) - (this.m10 * this.m01));
    }

    public AffineMatrix multiply(AffineMatrix other) {
        float l00 = this.m00;
        float r00 = other.m00;
        float l01 = this.m01;
        float r10 = other.m10;
        float l02 = this.m02;
        float r20 = other.m20;
        float l10 = this.m10;
        float l11 = this.m11;
        float r01 = other.m01;
        float r11 = other.m11;
        float r21 = other.m21;
        float r02 = other.m02;
        float r12 = other.m12;
        float r22 = other.m22;
        float l12 = this.m12;
        float l20 = this.m20;
        float l21 = this.m21;
        float l22 = this.m22;
        return new AffineMatrix((l00 * r00) + (l01 * r10) + (l02 * r20), (l00 * r01) + (l01 * r11) + (l02 * r21), (l00 * r02) + (l01 * r12) + (l02 * r22), (l10 * r00) + (l11 * r10) + (l12 * r20), (l10 * r01) + (l11 * r11) + (l12 * r21), (l10 * r02) + (l11 * r12) + (l12 * r22), (r00 * l20) + (r10 * l21) + (r20 * l22), (r01 * l20) + (r11 * l21) + (r21 * l22), (l20 * r02) + (l21 * r12) + (l22 * r22));
    }

    public void mapPoints(float[] points) {
        float m00 = this.m00;
        float m10 = this.m10;
        float m20 = this.m20;
        float m01 = this.m01;
        float m11 = this.m11;
        float m21 = this.m21;
        float m02 = this.m02;
        float m12 = this.m12;
        float m22 = this.m22;
        // limit = length - 1 stops the loop before a trailing unpaired value, so an odd-length
        // array keeps its last element unchanged.
        int limit = points.length - 1;
        for (int i = 0; i < limit; i += 2) {
            float x = points[i];
            int yIndex = i + 1;
            float y = points[yIndex];
            // The third row gives the homogeneous weight; for an affine matrix it is 1, and the
            // division changes nothing.
            float divisor = (m20 * x) + (m21 * y) + m22;
            points[i] = ((m00 * x) + (m01 * y) + m02) / divisor;
            points[yIndex] = ((m10 * x) + (m11 * y) + m12) / divisor;
        }
    }
}
