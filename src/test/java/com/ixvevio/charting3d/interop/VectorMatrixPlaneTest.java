/*
 * Checks the Java vector, matrix and plane types used for 3D math against hand-worked results.
 * Vectors are checked on cross and dot products, sums, normalising, aliasing through multiplyBy
 * and copying into a four-component vector. Matrices are checked on scale and translate order,
 * normal transforms, determinants, rotation, inverse and transpose. Planes are checked on
 * normalising, side tests, projection, intersection, reflection, transformation and the meeting
 * point of three planes.
 */
package com.ixvevio.charting3d.interop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VectorMatrixPlaneTest {
    private static final float E = 1e-5f;

    private static void assertVector(float x, float y, float z, TSRVector3 v) {
        assertArrayEquals(new float[]{x, y, z}, v.getV(), E);
    }

    @Test
    public void vectorsAddCrossNormalizeAndAliasLikeTheNativeOperators() {
        TSRVector3 a = new TSRVector3(1, 0, 0);
        TSRVector3 b = new TSRVector3(0, 2, 0);
        TSRVector3 c = new TSRVector3();

        // (1, 0, 0) × (0, 2, 0) is (0, 0, 2), and their dot product is 0 because they are
        // perpendicular.
        c.cross(a, b);
        assertVector(0, 0, 2, c);
        assertEquals(0, a.dot(b), E);

        c.add(a, b);
        // a + b is (1, 2, 0), and adding 2a gives (3, 2, 0), whose squared length is 9 + 4 = 13.
        c.addWeighted(a, 2);
        assertVector(3, 2, 0, c);
        assertEquals(13, c.magSquared(), E);

        TSRVector3 n = c.normalized();
        assertEquals(1, n.mag(), E);
        assertEquals("normalized() leaves the vector itself as it was", 13, c.magSquared(), E);

        TSRVector3 d = new TSRVector3();
        // b - a is (-1, 2, 0), with a length of √5, so normalize divides each part by √5.
        d.subtract(b, a);
        d.normalize();
        assertVector(-1 / (float) Math.sqrt(5), 2 / (float) Math.sqrt(5), 0, d);

        // multiplyBy (operator *=) returns a view of the same native vector, not a copy.
        TSRVector3 view = a.multiplyBy(3f);
        view.setY(4);
        // a was (1, 0, 0); multiplying by 3 makes it (3, 0, 0), and setting Y through the view
        // writes 4 into a.
        assertVector(3, 4, 0, a);

        // Copies by value: a later change of the source does not reach the copy.
        TSRVector4 four = new TSRVector4(a, 1);
        a.setX(9);
        assertArrayEquals(new float[]{3, 4, 0, 1}, four.getV(), E);
    }

    @Test
    public void matrixTransformsComposeAndInvert() {
        TSRMatrix4 m = new TSRMatrix4();
        m.makeIdent();
        m.scale(2, 2, 2);
        // The scale acts first and the translation after: (1, 1, 1) becomes (2, 2, 2) and then (3,
        // 4, 5).
        m.translate(1, 2, 3);
        assertVector(3, 4, 5, m.transformPoint(new TSRVector3(1, 1, 1)));
        // Transforming a normal ignores the translation and applies only the scale.
        assertVector(2, 2, 2, m.transformNormal(new TSRVector3(1, 1, 1)));
        // A uniform scale of 2 in three axes gives a determinant of 2³ = 8.
        assertEquals(8, m.determinant(), E);
        assertVector(1, 2, 3, m.getLoc());

        TSRMatrix4 rot = TSRMatrix4.axisRotation(new TSRVector3(0, 0, 1), (float) Math.PI / 2);
        assertVector(0, 1, 0, rot.transformPoint(new TSRVector3(1, 0, 0)));

        TSRMatrix4 both = new TSRMatrix4();
        both.multiply(rot, m);
        TSRMatrix4 inverse = new TSRMatrix4();
        // computeInverse returns 1 when it finds an inverse and writes the result into the matrix
        // it was called on.
        assertEquals(1, inverse.computeInverse(both));
        TSRMatrix4 product = new TSRMatrix4();
        product.multiply(both, inverse);
        assertArrayEquals(TSRMatrix4.getIdentity().getD(), product.getD(), E);

        TSRMatrix4 t = TSRMatrix4.inverse(m);
        t.transpose();
        // Inverting a scale of 2 and an X shift of 1 gives an X shift of -1/2; after transposing,
        // the test reads it from get_14.
        assertEquals(-0.5f, t.get_14(), E);

        // The test uses a freshly constructed matrix as a singular one, for which computeInverse
        // returns 0.
        assertEquals("a singular matrix has no inverse", 0, inverse.computeInverse(new TSRMatrix4()));
    }

    @Test
    public void planeClassifiesProjectsIntersectsAndTransforms() {
        TSRPlane plane = new TSRPlane(0, 2, 0, -4);
        // Dividing (0, 2, 0, -4) by the normal's length of 2 gives the plane y = 2, with normal
        // (0, 1, 0) and D -2.
        plane.normalize();
        assertVector(0, 1, 0, plane.getN());
        assertEquals(-2, plane.getD(), E);

        // The point's side of the plane is returned as 1 above, -1 below and 0 on it.
        assertEquals(1, plane.testPoint(new TSRVector3(0, 3, 0)));
        assertEquals(-1, plane.testPoint(new TSRVector3(5, 1, 0)));
        assertEquals(0, plane.testPoint(new TSRVector3(7, 2, -1)));

        assertVector(3, 2, 1, plane.project(new TSRVector3(3, 5, 1)));
        assertVector(0, 2, 0, plane.intersect(new TSRVector3(0, 4, 0), new TSRVector3(0, 0, 0)));
        // (1, -1, 0) is mirrored across the plane's normal, which flips its Y to give (1, 1, 0).
        assertVector(1, 1, 0, plane.reflect(new TSRVector3(1, -1, 0)));

        TSRMatrix4 up = new TSRMatrix4();
        up.makeIdent();
        up.translate(0, 3, 0);
        // transform returns a new plane, so the original keeps D -2 while the moved plane is y =
        // 5.
        TSRPlane moved = plane.transform(up);
        assertEquals(-5, moved.getD(), E);
        assertEquals(-2, plane.getD(), E);

        TSRPlane throughPoints = new TSRPlane(new TSRVector3(0, 0, 1), new TSRVector3(1, 0, 1), new TSRVector3(0, 1, 1));
        TSRVector3 corner = new TSRVector3();
        // The plane z = 1, the plane x = 1 and the plane y = 2 meet at (1, 2, 1), which is written
        // into corner.
        assertTrue(throughPoints.intersect(new TSRPlane(1, 0, 0, -1), plane, corner));
        assertVector(1, 2, 1, corner);
        // The plane y = 2 and the moved plane y = 5 are parallel, so false is returned.
        assertFalse("parallel planes meet nowhere", plane.intersect(moved, throughPoints, corner));

        plane.flip();
        assertEquals(-1, plane.testPoint(new TSRVector3(0, 3, 0)));
        // Each call to getN returns a separate object.
        assertNotSame(plane.getN(), plane.getN());
    }
}
