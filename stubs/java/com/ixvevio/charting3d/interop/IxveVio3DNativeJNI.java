// Stands in for the native 3D engine library "charting3d" (the SWIG JNI side of its proxies): a handle table in Java that keeps state and does the math; nothing is drawn.
package com.ixvevio.charting3d.interop;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Each native object is a handle into one table. Fields are kept by name, math types keep their
 * floats in {@code v}, std::vector types keep their items in {@code l}, and scene entities keep
 * their children in {@code l}. Calls that would draw, upload to the GPU or read pixels do nothing.
 */
@SuppressWarnings({"unused", "unchecked"})
public class IxveVio3DNativeJNI {
    static final class N {
        final String t;
        final float[] v;
        double[] dv;
        final HashMap<String, Object> f = new HashMap<>();
        final HashMap<String, Long> s = new HashMap<>();
        final ArrayList<Object> l = new ArrayList<>();
        Object self;

        N(String t) {
            this.t = t;
            v = new float[t.equals("TSRMatrix4") ? 16 : t.matches("TSR(Vector|Color)\\d") ? t.charAt(t.length() - 1) - '0' : 0];
            if (t.equals("Vector3_d")) dv = new double[3];
        }
    }

    private static final Map<Long, N> H = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong();
    /** Holds the statics: constants, singletons, global state. */
    private static final long S = mk("");

    static long mk(String t) {
        final long h = NEXT.addAndGet(16);
        H.put(h, new N(t));
        return h;
    }

    static long mk(String t, float... v) {
        final long h = mk(t);
        System.arraycopy(v, 0, o(h).v, 0, Math.min(v.length, o(h).v.length));
        return h;
    }

    /** Frees the object and the members it holds by value. */
    static void free(long p) {
        final N n = H.remove(p);
        if (n != null) for (long m : n.s.values()) free(m);
    }

    static N o(long p) {
        final N n = H.get(p);
        // A freed handle throws here, so use after delete fails at once; through SWIG, a stale
        // pointer reaches native code unchecked.
        if (n == null) throw new NullPointerException("No native object at " + p);
        return n;
    }

    static float[] v(long p) {
        return o(p).v;
    }

    static <T> T g(long p, String k, T d) {
        final Object x = o(p).f.get(k);
        if (x == null) return d;
        if (d instanceof Number && x instanceof Number && d.getClass() != x.getClass()) {
            final Number n = (Number) x;
            if (d instanceof Float) return (T) (Float) n.floatValue();
            if (d instanceof Double) return (T) (Double) n.doubleValue();
            if (d instanceof Integer) return (T) (Integer) n.intValue();
            if (d instanceof Long) return (T) (Long) n.longValue();
            if (d instanceof Short) return (T) (Short) n.shortValue();
        }
        return d != null && d.getClass() != x.getClass() ? d : (T) x;
    }

    static void put(long p, String k, Object x) {
        o(p).f.put(k, x);
    }

    /** A member held by value, made on first use and freed with its owner. */
    static long sub(long p, String k, String t) {
        final N n = o(p);
        final Long h = n.s.get(k);
        if (h != null && H.containsKey(h)) return h;
        final long c = mk(t);
        n.s.put(k, c);
        return c;
    }

    /** Copies the value of q into p (C++ assignment of a struct). */
    static long set(long p, long q) {
        final N a = o(p), b = o(q);
        if (a == b) return p;
        System.arraycopy(b.v, 0, a.v, 0, Math.min(a.v.length, b.v.length));
        if (a.dv != null && b.dv != null) System.arraycopy(b.dv, 0, a.dv, 0, 3);
        // Only the keys the source holds are copied, so a field or member set on the target but
        // never on the source keeps its old value, whereas a C++ struct assignment overwrites
        // every member.
        a.f.putAll(b.f);
        for (Map.Entry<String, Long> e : b.s.entrySet()) {
            if (H.containsKey(e.getValue())) set(sub(p, e.getKey(), o(e.getValue()).t), e.getValue());
        }
        a.l.clear();
        a.l.addAll(b.l);
        return p;
    }

    /** A new object holding a copy of q, for results returned by value. */
    static long cp(long q) {
        return set(mk(o(q).t), q);
    }

    /** An engine-wide object (shader, state, template), made once per name. */
    static long one(String k, String t) {
        return sub(S, k, t);
    }

    static Object[] args(Object... a) {
        return a;
    }

    static ArrayList<Object> l(long p) {
        return o(p).l;
    }

    static void fill(long p, int n, Object x) {
        for (int i = 0; i < n; i++) l(p).add(x);
    }

    // Capacity is the larger of the size and the last reserve, so reserving less after reserving
    // more lowers it, whereas std::vector::reserve never shrinks capacity.
    static long cap(long p) {
        return Math.max(l(p).size(), g(p, "capacity", 0L));
    }

    // ---- vectors, colours, matrices, planes

    static long vec(float x, float y, float z) {
        return mk("TSRVector3", x, y, z);
    }

    static float dot(float[] a, float[] b, int n) {
        float d = 0;
        for (int i = 0; i < n; i++) d += a[i] * b[i];
        return d;
    }

    static float[] cross(float[] a, float[] b) {
        return new float[]{a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0]};
    }

    static float[] norm(float[] a, int n) {
        final float m = (float) Math.sqrt(dot(a, a, n));
        if (m > 0) for (int i = 0; i < n; i++) a[i] /= m;
        return a;
    }

    static float[] sub3(float[] a, float[] b) {
        return new float[]{a[0] - b[0], a[1] - b[1], a[2] - b[2]};
    }

    static long scale(long p, float k) {
        final float[] a = v(p);
        for (int i = 0; i < a.length; i++) a[i] *= k;
        return p;
    }

    static long addTo(long p, long q, float k, int n) {
        final float[] a = v(p), b = v(q);
        for (int i = 0; i < n; i++) a[i] += k * b[i];
        return p;
    }

    static void addArr(long p, float[] b, float k) {
        final float[] a = v(p);
        for (int i = 0; i < 3; i++) a[i] += k * b[i];
    }

    static long mulBy(long p, long q, int n) {
        final float[] a = v(p), b = v(q);
        for (int i = 0; i < n; i++) a[i] *= b[i];
        return p;
    }

    static long divBy(long p, long q, int n) {
        final float[] a = v(p), b = v(q);
        for (int i = 0; i < n; i++) a[i] /= b[i];
        return p;
    }

    static void put3(long p, float[] x) {
        System.arraycopy(x, 0, v(p), 0, 3);
    }

    static void comb(long p, long a, long b, float k) {
        final float[] r = v(p), x = v(a), y = v(b);
        for (int i = 0; i < 3; i++) r[i] = x[i] + k * y[i];
    }

    static int axis(float[] a, int n, int dir, boolean abs) {
        int best = 0;
        for (int i = 1; i < n; i++) {
            final float x = abs ? Math.abs(a[i]) : a[i], b = abs ? Math.abs(a[best]) : a[best];
            if (dir > 0 ? x > b : x < b) best = i;
        }
        return best;
    }

    static long map(long p, int n, java.util.function.DoubleUnaryOperator op) {
        final long r = cp(p);
        final float[] a = v(r);
        for (int i = 0; i < n; i++) a[i] = (float) op.applyAsDouble(a[i]);
        return r;
    }

    static long pick(long p, long q, int n, boolean max) {
        final long r = cp(p);
        final float[] a = v(r), b = v(q);
        for (int i = 0; i < n; i++) a[i] = max ? Math.max(a[i], b[i]) : Math.min(a[i], b[i]);
        return r;
    }

    static boolean near(long p, long q, int n, float eps) {
        final float[] a = v(p), b = v(q);
        for (int i = 0; i < n; i++) if (Math.abs(a[i] - b[i]) > eps) return false;
        return true;
    }

    /** Row-vector convention: [x y z w] * M, translation in _41.._43. */
    static float[] xform(float[] m, float[] a, float w) {
        final float[] r = new float[4];
        for (int c = 0; c < 4; c++) r[c] = a[0] * m[c] + a[1] * m[4 + c] + a[2] * m[8 + c] + w * m[12 + c];
        return r;
    }

    static float[] mul(float[] a, float[] b) {
        final float[] r = new float[16];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++)
                for (int k = 0; k < 4; k++) r[i * 4 + j] += a[i * 4 + k] * b[k * 4 + j];
        return r;
    }

    static float[] ident() {
        return new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    }

    static void putM(long p, float[] m) {
        System.arraycopy(m, 0, v(p), 0, 16);
    }

    static float det3(float[] m, int r, int c) {
        final float[] s = new float[9];
        int k = 0;
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++)
                if (i != r && j != c) s[k++] = m[i * 4 + j];
        return s[0] * (s[4] * s[8] - s[5] * s[7]) - s[1] * (s[3] * s[8] - s[5] * s[6]) + s[2] * (s[3] * s[7] - s[4] * s[6]);
    }

    static float det(float[] m) {
        float d = 0;
        for (int j = 0; j < 4; j++) d += ((j & 1) == 0 ? 1 : -1) * m[j] * det3(m, 0, j);
        return d;
    }

    /** Inverse by cofactors, or null when singular. */
    static float[] inv(float[] m) {
        final float d = det(m);
        if (Math.abs(d) < 1e-12f) return null;
        final float[] r = new float[16];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++) r[j * 4 + i] = (((i + j) & 1) == 0 ? 1 : -1) * det3(m, i, j) / d;
        return r;
    }

    static float[] transp(float[] m) {
        final float[] r = new float[16];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++) r[j * 4 + i] = m[i * 4 + j];
        return r;
    }

    /** Right-handed view matrix looking from loc at at. */
    static float[] lookAt(float[] loc, float[] at, float[] up) {
        final float[] z = norm(sub3(loc, at), 3);
        float[] x = cross(up, z);
        if (dot(x, x, 3) < 1e-12f) x = cross(Math.abs(z[1]) < 0.9f ? new float[]{0, 1, 0} : new float[]{0, 0, 1}, z);
        norm(x, 3);
        final float[] y = cross(z, x);
        return new float[]{x[0], y[0], z[0], 0, x[1], y[1], z[1], 0, x[2], y[2], z[2], 0,
                -dot(x, loc, 3), -dot(y, loc, 3), -dot(z, loc, 3), 1};
    }

    /** Right-handed perspective; depth goes from 0 at the near plane to 1 at the far plane. */
    static float[] perspective(float zn, float zf, float fov, float aspect) {
        final float ys = (float) (1 / Math.tan(fov / 2)), xs = ys / aspect;
        return new float[]{xs, 0, 0, 0, 0, ys, 0, 0, 0, 0, zf / (zn - zf), -1, 0, 0, zn * zf / (zn - zf), 0};
    }

    static float[] ortho(float l, float r, float b, float t, float zn, float zf) {
        return new float[]{2 / (r - l), 0, 0, 0, 0, 2 / (t - b), 0, 0, 0, 0, 1 / (zn - zf), 0,
                (l + r) / (l - r), (t + b) / (b - t), zn / (zn - zf), 1};
    }

    static float[] axisRot(float[] axis, float angle) {
        final float[] a = norm(axis.clone(), 3);
        final float c = (float) Math.cos(angle), s = (float) Math.sin(angle), t = 1 - c;
        final float x = a[0], y = a[1], z = a[2];
        // Row-vector form: the transpose of the column-vector rotation.
        return new float[]{t * x * x + c, t * x * y + s * z, t * x * z - s * y, 0,
                t * x * y - s * z, t * y * y + c, t * y * z + s * x, 0,
                t * x * z + s * y, t * y * z - s * x, t * z * z + c, 0, 0, 0, 0, 1};
    }

    static float[] yawPitchRoll(float yaw, float pitch, float roll) {
        return mul(mul(axisRot(new float[]{0, 0, 1}, roll), axisRot(new float[]{1, 0, 0}, pitch)), axisRot(new float[]{0, 1, 0}, yaw));
    }

    static float[] fromYawPitch(float yaw, float pitch) {
        return new float[]{(float) (Math.cos(pitch) * Math.sin(yaw)), (float) Math.sin(pitch), (float) (Math.cos(pitch) * Math.cos(yaw))};
    }

    static int word(float[] c, int a, int r, int g, int b) {
        final int[] x = new int[4];
        for (int i = 0; i < c.length; i++) x[i] = Math.round(Math.max(0, Math.min(1, c[i])) * 255);
        if (c.length == 3) x[3] = 255;
        return x[3] << a | x[0] << r | x[1] << g | x[2] << b;
    }

    static void unword(float[] c, long w, int r, int g, int b, int a) {
        c[0] = (w >> r & 255) / 255f;
        c[1] = (w >> g & 255) / 255f;
        c[2] = (w >> b & 255) / 255f;
        if (c.length > 3) c[3] = (w >> a & 255) / 255f;
    }

    static float[] plane(long p) {
        final float[] n = v(sub(p, "n", "TSRVector3"));
        return new float[]{n[0], n[1], n[2], g(p, "d", 0f)};
    }

    static float dist(long p, float[] x) {
        final float[] q = plane(p);
        return dot(q, x, 3) + q[3];
    }

    static long plane(float[] n, float d) {
        final long r = mk("TSRPlane");
        put3(sub(r, "n", "TSRVector3"), n);
        put(r, "d", d);
        return r;
    }

    /** The point where the line through a and b meets the plane. */
    static long cut(long p, long a, long b) {
        final float da = dist(p, v(a)), db = dist(p, v(b));
        final long r = cp(a);
        if (da != db) addArr(r, sub3(v(b), v(a)), da / (da - db));
        return r;
    }

    static int side(float d) {
        return d > 1e-5f ? 1 : d < -1e-5f ? -1 : 0;
    }

    // ---- camera

    static long cam(long p, String k) {
        return sub(p, k, "TSRVector3");
    }

    static void camAngles(long p) {
        final float[] f = fromYawPitch(g(p, "m_fYaw", 0f), g(p, "m_fPitch", 0f));
        put3(cam(p, "m_Fwd"), f);
        comb(cam(p, "m_At"), cam(p, "m_Loc"), cam(p, "m_Fwd"), 1);
        camAxes(p, f);
    }

    static void camAxes(long p, float[] fwd) {
        float[] side = cross(fwd, new float[]{0, 1, 0});
        if (dot(side, side, 3) < 1e-12f) side = cross(fwd, new float[]{0, 0, -1});
        put3(cam(p, "m_Side"), norm(side, 3));
        put3(cam(p, "m_Up"), cross(side, fwd));
    }

    static void camMatrices(long p) {
        final float[] loc = v(cam(p, "m_Loc")), at = v(cam(p, "m_At")), fwd = norm(sub3(at, loc), 3);
        put3(cam(p, "m_Fwd"), fwd);
        camAxes(p, fwd);
        putM(sub(p, "View", "TSRMatrix4"), lookAt(loc, at, v(cam(p, "m_Up"))));
        final float zn = g(p, "m_fNearClip", 0f), zf = g(p, "m_fFarClip", 0f);
        final float w = g(p, "m_fOrthoWidth", 0f), h = g(p, "m_fOrthoHeight", 0f);
        putM(sub(p, "Projection", "TSRMatrix4"), g(p, "m_ProjectionMode", 0) == 1
                ? ortho(-w / 2, w / 2, -h / 2, h / 2, zn, zf)
                : perspective(zn, zf, g(p, "m_fFovAngle", 0f), g(p, "m_fAspectRatio", 1f)));
    }

    // ---- scene: entities, worlds, the frame loop

    static Object self(long h) {
        final Object x = o(h).self;
        return x instanceof WeakReference ? ((WeakReference<?>) x).get() : x;
    }

    private static final Map<Object, Boolean> OVERRIDES = new ConcurrentHashMap<>();

    /** Like a SWIG director, calls up only into methods that the Java class overrides. */
    static boolean overrides(Object j, String m, Class<?>... ps) {
        return j != null && OVERRIDES.computeIfAbsent(java.util.Arrays.asList(j.getClass(), m), k -> {
            try {
                return j.getClass().getMethod(m, ps).getDeclaringClass() != SCRTSceneEntity.class;
            } catch (NoSuchMethodException e) {
                return false;
            }
        });
    }

    /** The virtual update: a Java override is called through the director, else the children are updated. */
    static void update(long h, float dt) {
        if (!H.containsKey(h)) return;
        final Object j = self(h);
        if (overrides(j, "update", float.class)) SwigDirector_SCRTSceneEntity_update((SCRTSceneEntity) j, dt);
        else updateChildren(h, dt);
    }

    static void updateChildren(long h, float dt) {
        for (Object c : l(h).toArray()) update((Long) c, dt);
    }

    /** The virtual render; hidden entities and their children are skipped. */
    static void render(long h) {
        if (!H.containsKey(h) || !g(h, "Visible", true)) return;
        final Object j = self(h);
        if (overrides(j, "render")) SwigDirector_SCRTSceneEntity_render((SCRTSceneEntity) j);
        else renderChildren(h);
    }

    static void renderChildren(long h) {
        for (Object c : l(h).toArray()) render((Long) c);
    }

    public static void SwigDirector_SCRTSceneEntity_update(SCRTSceneEntity jself, float _fDeltaTime) {
        jself.update(_fDeltaTime);
    }

    public static void SwigDirector_SCRTSceneEntity_render(SCRTSceneEntity jself) {
        jself.render();
    }

    static void director(long p, Object jself, boolean javaOwns) {
        // Like SWIG, the link is weak while Java owns the object and strong once native code does.
        o(p).self = javaOwns ? new WeakReference<>(jself) : jself;
    }

    static long activeWorld() {
        return g(callbacks(), "ActiveWorld", 0L);
    }

    static long callbacks() {
        return one("SCRTCallbacks", "SCRTCallbacks");
    }

    static void addChild(long p, long c, String parentKey, long parent) {
        if (c == 0) return;
        if (!l(p).contains(c)) l(p).add(c);
        put(c, parentKey, parent);
    }

    static void removeChild(long p, long c, String parentKey) {
        l(p).remove((Object) c);
        if (H.containsKey(c)) o(c).f.remove(parentKey);
    }

    // ---- hand-written natives

    public static long new_TSRVector2__SWIG_1(float x, float y) { return mk("TSRVector2", x, y); }
    public static long TSRVector2_assign__SWIG_1(long p, TSRVector2 s, long q, TSRVector3 o) { System.arraycopy(v(q), 0, v(p), 0, 2); return p; }
    public static void TSRVector2_assign__SWIG_0(long p, TSRVector2 s, float x, float y) { v(p)[0] = x; v(p)[1] = y; }
    public static void TSRVector2_add(long p, TSRVector2 s, long a, TSRVector2 oa, long b, TSRVector2 ob) { set(p, a); addTo(p, b, 1, 2); }
    public static void TSRVector2_subtract(long p, TSRVector2 s, long a, TSRVector2 oa, long b, TSRVector2 ob) { set(p, a); addTo(p, b, -1, 2); }
    public static float TSRVector2_magSquared(long p, TSRVector2 s) { return dot(v(p), v(p), 2); }
    public static float TSRVector2_mag(long p, TSRVector2 s) { return (float) Math.sqrt(dot(v(p), v(p), 2)); }
    public static void TSRVector2_normalize(long p, TSRVector2 s) { norm(v(p), 2); }
    public static float TSRVector2_dot(long p, TSRVector2 s, long q, TSRVector2 o) { return dot(v(p), v(q), 2); }
    public static float TSRVector2_angle(long p, TSRVector2 s, long q, TSRVector2 o) { final float[] a = v(p), b = v(q); return (float) Math.atan2(a[0] * b[1] - a[1] * b[0], dot(a, b, 2)); }
    public static void TSRVector2_negate(long p, TSRVector2 s) { scale(p, -1); }
    public static void TSRVector2_rotateAround(long p, TSRVector2 s, long q, TSRVector2 o, float angle) {
        final float[] a = v(p), c = v(q);
        final float x = a[0] - c[0], y = a[1] - c[1], cs = (float) Math.cos(angle), sn = (float) Math.sin(angle);
        a[0] = c[0] + x * cs - y * sn;
        a[1] = c[1] + x * sn + y * cs;
    }
    public static long TSRVector2_incrementBy(long p, TSRVector2 s, long q, TSRVector2 o) { return addTo(p, q, 1, 2); }
    public static long TSRVector2_decrementBy(long p, TSRVector2 s, long q, TSRVector2 o) { return addTo(p, q, -1, 2); }
    public static long TSRVector2_multiplyBy(long p, TSRVector2 s, float k) { return scale(p, k); }
    public static long TSRVector2_divideBy(long p, TSRVector2 s, float k) { return scale(p, 1 / k); }
    public static long TSRVector2_Zero_get() { return one("TSRVector2.Zero", "TSRVector2"); }

    public static long new_TSRVector3__SWIG_1(float x, float y, float z) { return vec(x, y, z); }
    public static long new_TSRVector3__SWIG_2(long q, TSRVector4 o) { return vec(v(q)[0], v(q)[1], v(q)[2]); }
    public static void TSRVector3_assign__SWIG_0(long p, TSRVector3 s, float x, float y, float z) { put3(p, new float[]{x, y, z}); }
    public static long TSRVector3_assign__SWIG_1(long p, TSRVector3 s, long q, TSRVector4 o) { put3(p, v(q)); return p; }
    public static long TSRVector3_assign__SWIG_2(long p, TSRVector3 s, long q, TSRVector3 o) { return set(p, q); }
    public static void TSRVector3_add(long p, TSRVector3 s, long a, TSRVector3 oa, long b, TSRVector3 ob) { comb(p, a, b, 1); }
    public static void TSRVector3_addLerp(long p, TSRVector3 s, long a, TSRVector3 oa, long b, TSRVector3 ob, float w) { final float[] x = v(a), y = v(b); put3(p, new float[]{x[0] + (y[0] - x[0]) * w, x[1] + (y[1] - x[1]) * w, x[2] + (y[2] - x[2]) * w}); }
    public static void TSRVector3_addWeighted(long p, TSRVector3 s, long q, TSRVector3 o, float w) { addTo(p, q, w, 3); }
    public static void TSRVector3_subtract(long p, TSRVector3 s, long a, TSRVector3 oa, long b, TSRVector3 ob) { comb(p, a, b, -1); }
    public static float TSRVector3_magSquared(long p, TSRVector3 s) { return dot(v(p), v(p), 3); }
    public static float TSRVector3_mag(long p, TSRVector3 s) { return (float) Math.sqrt(dot(v(p), v(p), 3)); }
    public static void TSRVector3_normalize(long p, TSRVector3 s) { norm(v(p), 3); }
    public static long TSRVector3_normalized(long p, TSRVector3 s) { final long r = cp(p); norm(v(r), 3); return r; }
    public static long TSRVector3_mult(long p, TSRVector3 s, long m, TSRMatrix4 o) { return mk("TSRVector3", xform(v(m), v(p), 1)); }
    public static long TSRVector3_addv(long p, TSRVector3 s, long q, TSRVector3 o) { return addTo(cp(p), q, 1, 3); }
    public static float TSRVector3_dot(long p, TSRVector3 s, long q, TSRVector3 o) { return dot(v(p), v(q), 3); }
    public static void TSRVector3_cross(long p, TSRVector3 s, long a, TSRVector3 oa, long b, TSRVector3 ob) { put3(p, cross(v(a), v(b))); }
    public static void TSRVector3_negate(long p, TSRVector3 s) { scale(p, -1); }
    public static long TSRVector3_absolute(long p, TSRVector3 s) { return map(p, 3, Math::abs); }
    public static int TSRVector3_maxAxis(long p, TSRVector3 s) { return axis(v(p), 3, 1, false); }
    public static int TSRVector3_minAxis(long p, TSRVector3 s) { return axis(v(p), 3, -1, false); }
    public static int TSRVector3_furthestAxis(long p, TSRVector3 s) { return axis(v(p), 3, 1, true); }
    public static int TSRVector3_closestAxis(long p, TSRVector3 s) { return axis(v(p), 3, -1, true); }
    public static void TSRVector3_fromYawPitchAngles(long p, TSRVector3 s, float yaw, float pitch) { put3(p, fromYawPitch(yaw, pitch)); }
    public static long TSRVector3_incrementBy(long p, TSRVector3 s, long q, TSRVector3 o) { return addTo(p, q, 1, 3); }
    public static long TSRVector3_decrementBy(long p, TSRVector3 s, long q, TSRVector3 o) { return addTo(p, q, -1, 3); }
    public static long TSRVector3_multiplyBy__SWIG_0(long p, TSRVector3 s, float k) { return scale(p, k); }
    public static long TSRVector3_multiplyBy__SWIG_1(long p, TSRVector3 s, long q, TSRVector3 o) { return mulBy(p, q, 3); }
    public static long TSRVector3_multiplyBy__SWIG_2(long p, TSRVector3 s, long q, TSRVector4 o) { return mulBy(p, q, 3); }
    public static long TSRVector3_divideBy__SWIG_0(long p, TSRVector3 s, float k) { return scale(p, 1 / k); }
    public static long TSRVector3_divideBy__SWIG_1(long p, TSRVector3 s, long q, TSRVector3 o) { return divBy(p, q, 3); }
    public static long TSRVector3_divideBy__SWIG_2(long p, TSRVector3 s, long q, TSRVector4 o) { return divBy(p, q, 3); }
    public static long TSRVector3_solveTriangleAnglesUsingSideLengths(long p, TSRVector3 s) {
        final float[] a = v(p);
        final float[] r = new float[3];
        for (int i = 0; i < 3; i++) {
            final float x = a[i], y = a[(i + 1) % 3], z = a[(i + 2) % 3];
            r[i] = (float) Math.acos((y * y + z * z - x * x) / (2 * y * z));
        }
        return mk("TSRVector3", r);
    }
    public static long TSRVector3_Zero_get() { return one("TSRVector3.Zero", "TSRVector3"); }
    public static long TSRVector3_i_get() { return named("TSRVector3", "i", 1, 0, 0); }
    public static long TSRVector3_j_get() { return named("TSRVector3", "j", 0, 1, 0); }
    public static long TSRVector3_k_get() { return named("TSRVector3", "k", 0, 0, 1); }

    public static long new_TSRVector4__SWIG_1(float x, float y, float z, float w) { return mk("TSRVector4", x, y, z, w); }
    public static long new_TSRVector4__SWIG_2(long q, TSRVector3 o, float w) { final float[] a = v(q); return mk("TSRVector4", a[0], a[1], a[2], w); }
    public static void TSRVector4_assign__SWIG_0(long p, TSRVector4 s, float x, float y, float z, float w) { System.arraycopy(new float[]{x, y, z, w}, 0, v(p), 0, 4); }
    public static void TSRVector4_assign__SWIG_1(long p, TSRVector4 s, long q, TSRColor4 o) { System.arraycopy(v(q), 0, v(p), 0, 4); }
    public static void TSRVector4_assign__SWIG_2(long p, TSRVector4 s, long q, TSRVector3 o) { put3(p, v(q)); }
    public static void TSRVector4_add(long p, TSRVector4 s, long a, TSRVector3 oa, long b, TSRVector3 ob) { comb(p, a, b, 1); }
    public static void TSRVector4_subtract(long p, TSRVector4 s, long a, TSRVector3 oa, long b, TSRVector3 ob) { comb(p, a, b, -1); }
    public static void TSRVector4_cross(long p, TSRVector4 s, long a, TSRVector3 oa, long b, TSRVector3 ob) { put3(p, cross(v(a), v(b))); }
    public static float TSRVector4_magSquared(long p, TSRVector4 s) { return dot(v(p), v(p), 4); }
    public static float TSRVector4_mag(long p, TSRVector4 s) { return (float) Math.sqrt(dot(v(p), v(p), 4)); }
    public static float TSRVector4_normalize(long p, TSRVector4 s) { final float m = TSRVector4_mag(p, s); norm(v(p), 4); return m; }
    public static float TSRVector4_dot__SWIG_0(long p, TSRVector4 s, long q, TSRVector3 o) { return dot(v(p), v(q), 3); }
    public static float TSRVector4_dot__SWIG_1(long p, TSRVector4 s, long q, TSRVector4 o) { return dot(v(p), v(q), 4); }
    public static void TSRVector4_negate(long p, TSRVector4 s) { scale(p, -1); }
    public static long TSRVector4_absolute4(long p, TSRVector4 s) { return map(p, 4, Math::abs); }
    public static long TSRVector4_floor(long p, TSRVector4 s) { return map(p, 4, Math::floor); }
    public static int TSRVector4_maxAxis4(long p, TSRVector4 s) { return axis(v(p), 4, 1, false); }
    public static int TSRVector4_minAxis4(long p, TSRVector4 s) { return axis(v(p), 4, -1, false); }
    public static int TSRVector4_closestAxis4(long p, TSRVector4 s) { return axis(v(p), 4, -1, true); }
    public static void TSRVector4_addLerp(long p, TSRVector4 s, long a, TSRVector4 oa, long b, TSRVector4 ob, float w) { final float[] r = v(p), x = v(a), y = v(b); for (int i = 0; i < 4; i++) r[i] = x[i] + (y[i] - x[i]) * w; }
    public static long TSRVector4_slerp(long p, TSRVector4 s, long a, TSRVector4 oa, long b, TSRVector4 ob, float t) {
        final float[] x = v(a), y = v(b).clone();
        float c = dot(x, y, 4);
        if (c < 0) { c = -c; for (int i = 0; i < 4; i++) y[i] = -y[i]; }
        float k0 = 1 - t, k1 = t;
        if (c < 0.9999f) {
            final double w = Math.acos(c), sn = Math.sin(w);
            k0 = (float) (Math.sin(k0 * w) / sn);
            k1 = (float) (Math.sin(k1 * w) / sn);
        }
        final long r = mk("TSRVector4");
        for (int i = 0; i < 4; i++) v(r)[i] = k0 * x[i] + k1 * y[i];
        return r;
    }
    public static void TSRVector4_createMatrixFromQuaternion(long p, TSRVector4 s, float[] m) {
        final float[] q = v(p);
        final float x = q[0], y = q[1], z = q[2], w = q[3];
        System.arraycopy(new float[]{1 - 2 * (y * y + z * z), 2 * (x * y + z * w), 2 * (x * z - y * w), 0,
                2 * (x * y - z * w), 1 - 2 * (x * x + z * z), 2 * (y * z + x * w), 0,
                2 * (x * z + y * w), 2 * (y * z - x * w), 1 - 2 * (x * x + y * y), 0, 0, 0, 0, 1}, 0, m, 0, 16);
    }
    public static long TSRVector4_incrementBy__SWIG_0(long p, TSRVector4 s, long q, TSRVector3 o) { return addTo(p, q, 1, 3); }
    public static long TSRVector4_decrementBy__SWIG_0(long p, TSRVector4 s, long q, TSRVector3 o) { return addTo(p, q, -1, 3); }
    public static long TSRVector4_incrementBy__SWIG_1(long p, TSRVector4 s, long q, TSRVector4 o) { return addTo(p, q, 1, 4); }
    public static long TSRVector4_decrementBy__SWIG_1(long p, TSRVector4 s, long q, TSRVector4 o) { return addTo(p, q, -1, 4); }
    public static long TSRVector4_multiplyBy__SWIG_0(long p, TSRVector4 s, float k) { return scale(p, k); }
    public static long TSRVector4_divideBy__SWIG_0(long p, TSRVector4 s, float k) { return scale(p, 1 / k); }
    public static long TSRVector4_multiplyBy__SWIG_1(long p, TSRVector4 s, long q, TSRVector4 o) { return mulBy(p, q, 4); }
    public static long TSRVector4_divideBy__SWIG_1(long p, TSRVector4 s, long q, TSRVector4 o) { return divBy(p, q, 4); }
    public static long TSRVector4_Zero_get() { return one("TSRVector4.Zero", "TSRVector4"); }
    public static long TSRVector4_i_get() { return named("TSRVector4", "i", 1, 0, 0, 0); }
    public static long TSRVector4_j_get() { return named("TSRVector4", "j", 0, 1, 0, 0); }
    public static long TSRVector4_k_get() { return named("TSRVector4", "k", 0, 0, 1, 0); }

    public static long new_Vector3_d__SWIG_1(double x, double y, double z) { final long r = mk("Vector3_d"); o(r).dv = new double[]{x, y, z}; return r; }
    public static void Vector3_d_assign__SWIG_0(long p, Vector3_d s, long q, TSRVector3 o) { for (int i = 0; i < 3; i++) o(p).dv[i] = v(q)[i]; }
    public static void Vector3_d_assign__SWIG_1(long p, Vector3_d s, long q, Vector3_d o) { set(p, q); }
    public static void Vector3_d_subtract(long p, Vector3_d s, long a, Vector3_d oa, long b, Vector3_d ob) { for (int i = 0; i < 3; i++) o(p).dv[i] = o(a).dv[i] - o(b).dv[i]; }
    public static void Vector3_d_cross(long p, Vector3_d s, long a, Vector3_d oa, long b, Vector3_d ob) { final double[] x = o(a).dv, y = o(b).dv; o(p).dv = new double[]{x[1] * y[2] - x[2] * y[1], x[2] * y[0] - x[0] * y[2], x[0] * y[1] - x[1] * y[0]}; }
    public static float Vector3_d_dot(long p, Vector3_d s, long q, Vector3_d o) { final double[] x = o(p).dv, y = o(q).dv; return (float) (x[0] * y[0] + x[1] * y[1] + x[2] * y[2]); }
    public static double Vector3_d_magSquared(long p, Vector3_d s) { final double[] x = o(p).dv; return x[0] * x[0] + x[1] * x[1] + x[2] * x[2]; }
    public static double Vector3_d_mag(long p, Vector3_d s) { return Math.sqrt(Vector3_d_magSquared(p, s)); }
    public static void Vector3_d_normalize(long p, Vector3_d s) { final double m = Vector3_d_mag(p, s); if (m > 0) for (int i = 0; i < 3; i++) o(p).dv[i] /= m; }
    public static double[] Vector3_d_v_get(long p, Vector3_d s) { return o(p).dv.clone(); }
    public static void Vector3_d_v_set(long p, Vector3_d s, double[] x) { System.arraycopy(x, 0, o(p).dv, 0, 3); }
    public static double Vector3_d_x_get(long p, Vector3_d s) { return o(p).dv[0]; }
    public static void Vector3_d_x_set(long p, Vector3_d s, double x) { o(p).dv[0] = x; }
    public static double Vector3_d_y_get(long p, Vector3_d s) { return o(p).dv[1]; }
    public static void Vector3_d_y_set(long p, Vector3_d s, double x) { o(p).dv[1] = x; }
    public static double Vector3_d_z_get(long p, Vector3_d s) { return o(p).dv[2]; }
    public static void Vector3_d_z_set(long p, Vector3_d s, double x) { o(p).dv[2] = x; }

    public static long new_TSRColor3__SWIG_1(float r, float g, float b) { return mk("TSRColor3", r, g, b); }
    public static long new_TSRColor4__SWIG_1(float r, float g, float b, float a) { return mk("TSRColor4", r, g, b, a); }
    public static long new_TSRColor4__SWIG_2(long q, TSRColor3 o, float a) { final float[] c = v(q); return mk("TSRColor4", c[0], c[1], c[2], a); }
    public static long new_TSRColor4__SWIG_3(long q, TSRColor3 o) { return new_TSRColor4__SWIG_2(q, o, 1); }
    public static long new_TSRColor4__SWIG_4(long argb) { final long r = mk("TSRColor4"); unword(v(r), argb, 16, 8, 0, 24); return r; }

    public static long new_TSRPlane__SWIG_0(float a, float b, float c, float d) { return plane(new float[]{a, b, c}, d); }
    public static long new_TSRPlane__SWIG_1(long n, TSRVector3 o, float d) { return plane(v(n), d); }
    public static long new_TSRPlane__SWIG_2(long a, TSRVector3 oa, long b, TSRVector3 ob, long c, TSRVector3 oc) { final float[] n = norm(cross(sub3(v(b), v(a)), sub3(v(c), v(a))), 3); return plane(n, -dot(n, v(a), 3)); }
    public static long new_TSRPlane__SWIG_3(long n, TSRVector3 o, long q, TSRVector3 oq) { return plane(v(n), -dot(v(n), v(q), 3)); }

    public static long new_SCRTCoordinateCalculator__SWIG_0(double min, double max, double size, double offset) { final long p = mk("SCRTCoordinateCalculator"); put(p, "VisibleMin", min); put(p, "VisibleMax", max); put(p, "Size", size); put(p, "ViewportOffset", offset); return p; }
    public static long new_SCRTCoordinateCalculator__SWIG_1(double min, double max, double size) { return new_SCRTCoordinateCalculator__SWIG_0(min, max, size, 0); }
    /** Linear: the visible range spans the viewport dimension, moved by the viewport offset less the coordinates offset. */
    public static double SCRTCoordinateCalculator_getCoordinate__SWIG_0(long p, SCRTCoordinateCalculator s, double x) {
        final double min = g(p, "VisibleMin", 0.0), max = g(p, "VisibleMax", 0.0);
        return (x - min) / (max - min) * g(p, "Size", 0.0) + g(p, "ViewportOffset", 0.0) - g(p, "CoordinatesOffset", 0.0);
    }
    public static float SCRTCoordinateCalculator_getCoordinate__SWIG_1(long p, SCRTCoordinateCalculator s, float x) { return (float) SCRTCoordinateCalculator_getCoordinate__SWIG_0(p, s, x); }
    public static double SCRTCoordinateCalculator_getDataValue(long p, SCRTCoordinateCalculator s, double c) {
        final double min = g(p, "VisibleMin", 0.0), max = g(p, "VisibleMax", 0.0);
        return min + (c - g(p, "ViewportOffset", 0.0) + g(p, "CoordinatesOffset", 0.0)) / g(p, "Size", 0.0) * (max - min);
    }

    public static long new_sIMVertex_array(int n) { final long p = mk("sIMVertex_array"); for (int i = 0; i < n; i++) l(p).add(mk("sIMVertex")); return p; }
    // An index out of range throws IndexOutOfBoundsException here, whereas the carrays array class
    // does no bounds check.
    public static long sIMVertex_array_getitem(long p, sIMVertex_array s, int i) { return cp((Long) l(p).get(i)); }
    public static void sIMVertex_array_setitem(long p, sIMVertex_array s, int i, long q, sIMVertex o) { set((Long) l(p).get(i), q); }
    public static long sIMVertex_array_cast(long p, sIMVertex_array s) { return (Long) l(p).get(0); }

    public static void TSRColor3_assign(long p, TSRColor3 s, float r, float g, float b) { put3(p, new float[]{r, g, b}); }
    public static void TSRColor3_assignRGB(long p, TSRColor3 s, int r, int g, int b) { put3(p, new float[]{r / 255f, g / 255f, b / 255f}); }
    public static void TSRColor3_assignRGBA(long p, TSRColor3 s, long w) { unword(v(p), w, 24, 16, 8, 0); }
    public static long TSRColor3_incrementBy__SWIG_0(long p, TSRColor3 s, long q, TSRColor3 o) { return addTo(p, q, 1, 3); }
    public static long TSRColor3_incrementBy__SWIG_1(long p, TSRColor3 s, long q, TSRVector3 o) { return addTo(p, q, 1, 3); }
    public static long TSRColor3_decrementBy__SWIG_0(long p, TSRColor3 s, long q, TSRColor3 o) { return addTo(p, q, -1, 3); }
    public static long TSRColor3_decrementBy__SWIG_1(long p, TSRColor3 s, long q, TSRVector3 o) { return addTo(p, q, -1, 3); }
    public static long TSRColor3_multiplyBy(long p, TSRColor3 s, float k) { return scale(p, k); }
    public static long TSRColor3_divideBy(long p, TSRColor3 s, float k) { return scale(p, 1 / k); }
    public static void TSRColor3_saturate(long p, TSRColor3 s) { final float[] c = v(p); for (int i = 0; i < 3; i++) c[i] = Math.max(0, Math.min(1, c[i])); }
    public static long TSRColor3_makeWord(long p, TSRColor3 s) { return word(v(p), 24, 16, 8, 0) & 0xffffffffL; }
    public static long TSRColor3_toRGBA(long p, TSRColor3 s) { return word(v(p), 0, 24, 16, 8) & 0xffffffffL; }

    public static void TSRColor4_assign(long p, TSRColor4 s, float r, float g, float b, float a) { System.arraycopy(new float[]{r, g, b, a}, 0, v(p), 0, 4); }
    public static void TSRColor4_assignRGB(long p, TSRColor4 s, int r, int g, int b, int a) { TSRColor4_assign(p, s, r / 255f, g / 255f, b / 255f, a / 255f); }
    public static long TSRColor4_incrementBy(long p, TSRColor4 s, long q, TSRColor4 o) { return addTo(p, q, 1, 4); }
    public static long TSRColor4_decrementBy(long p, TSRColor4 s, long q, TSRColor4 o) { return addTo(p, q, -1, 4); }
    public static long TSRColor4_multiplyBy__SWIG_0(long p, TSRColor4 s, long q, TSRColor4 o) { return mulBy(p, q, 4); }
    public static long TSRColor4_multiplyBy__SWIG_1(long p, TSRColor4 s, float k) { return scale(p, k); }
    public static long TSRColor4_divideBy__SWIG_0(long p, TSRColor4 s, long q, TSRColor4 o) { return divBy(p, q, 4); }
    public static long TSRColor4_divideBy__SWIG_1(long p, TSRColor4 s, float k) { return scale(p, 1 / k); }
    public static void TSRColor4_modulate(long p, TSRColor4 s, long a, TSRColor4 oa, long b, TSRColor4 ob) { set(p, a); mulBy(p, b, 4); }
    public static void TSRColor4_saturate(long p, TSRColor4 s) { final float[] c = v(p); for (int i = 0; i < 4; i++) c[i] = Math.max(0, Math.min(1, c[i])); }
    public static long TSRColor4_makeWord(long p, TSRColor4 s) { return word(v(p), 24, 16, 8, 0) & 0xffffffffL; }
    public static long TSRColor4_makeWordSafe(long p, TSRColor4 s) { return TSRColor4_makeWord(p, s); }
    public static long TSRColor4_makeRGBAWord(long p, TSRColor4 s) { return word(v(p), 0, 24, 16, 8) & 0xffffffffL; }

    static long named(String t, String k, float... c) {
        final boolean made = o(S).s.containsKey(t + "." + k);
        final long r = one(t + "." + k, t);
        if (!made) System.arraycopy(c, 0, v(r), 0, c.length);
        return r;
    }
    public static long TSRColor3_Black_get() { return named("TSRColor3", "Black", 0f, 0f, 0f); }
    public static long TSRColor3_Blue_get() { return named("TSRColor3", "Blue", 0f, 0f, 1f); }
    public static long TSRColor3_Cyan_get() { return named("TSRColor3", "Cyan", 0f, 1f, 1f); }
    public static long TSRColor3_Gray_get() { return named("TSRColor3", "Gray", 0.5f, 0.5f, 0.5f); }
    public static long TSRColor3_Green_get() { return named("TSRColor3", "Green", 0f, 1f, 0f); }
    public static long TSRColor3_Magenta_get() { return named("TSRColor3", "Magenta", 1f, 0f, 1f); }
    public static long TSRColor3_Red_get() { return named("TSRColor3", "Red", 1f, 0f, 0f); }
    public static long TSRColor3_White_get() { return named("TSRColor3", "White", 1f, 1f, 1f); }
    public static long TSRColor3_Yellow_get() { return named("TSRColor3", "Yellow", 1f, 1f, 0f); }
    public static long TSRColor4_Black_get() { return named("TSRColor4", "Black", 0f, 0f, 0f, 1); }
    public static long TSRColor4_Blue_get() { return named("TSRColor4", "Blue", 0f, 0f, 1f, 1); }
    public static long TSRColor4_Cyan_get() { return named("TSRColor4", "Cyan", 0f, 1f, 1f, 1); }
    public static long TSRColor4_Gray_get() { return named("TSRColor4", "Gray", 0.5f, 0.5f, 0.5f, 1); }
    public static long TSRColor4_Green_get() { return named("TSRColor4", "Green", 0f, 1f, 0f, 1); }
    public static long TSRColor4_Magenta_get() { return named("TSRColor4", "Magenta", 1f, 0f, 1f, 1); }
    public static long TSRColor4_Red_get() { return named("TSRColor4", "Red", 1f, 0f, 0f, 1); }
    public static long TSRColor4_White_get() { return named("TSRColor4", "White", 1f, 1f, 1f, 1); }
    public static long TSRColor4_Yellow_get() { return named("TSRColor4", "Yellow", 1f, 1f, 0f, 1); }

    public static long new_TSRMatrix4__SWIG_1(float a, float b, float c, float d, float e, float f, float g, float h, float i, float j, float k, float l, float m, float n, float o, float q) { return mk("TSRMatrix4", a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, q); }
    public static void TSRMatrix4_makeIdent(long p, TSRMatrix4 s) { putM(p, ident()); }
    public static long TSRMatrix4_Identity_get() { return named("TSRMatrix4", "Identity", ident()); }
    public static long TSRMatrix4_Zero_get() { return one("TSRMatrix4.Zero", "TSRMatrix4"); }
    public static void TSRMatrix4_multiply(long p, TSRMatrix4 s, long a, TSRMatrix4 oa, long b, TSRMatrix4 ob) { putM(p, mul(v(a), v(b))); }
    public static void TSRMatrix4_isAxisRotation(long p, TSRMatrix4 s, long a, TSRVector3 o, float angle) { putM(p, axisRot(v(a), angle)); }
    public static long TSRMatrix4_axisRotation(long a, TSRVector3 o, float angle) { return mk("TSRMatrix4", axisRot(v(a), angle)); }
    public static void TSRMatrix4_rotate(long p, TSRMatrix4 s, float yaw, float pitch, float roll) { putM(p, mul(v(p), yawPitchRoll(yaw, pitch, roll))); }
    public static void TSRMatrix4_translate(long p, TSRMatrix4 s, float x, float y, float z) { final float[] t = ident(); t[12] = x; t[13] = y; t[14] = z; putM(p, mul(v(p), t)); }
    public static void TSRMatrix4_scale(long p, TSRMatrix4 s, float x, float y, float z) { final float[] t = ident(); t[0] = x; t[5] = y; t[10] = z; putM(p, mul(v(p), t)); }
    public static void TSRMatrix4_isInverse(long p, TSRMatrix4 s, long q, TSRMatrix4 o) { final float[] m = inv(v(q)); if (m != null) putM(p, m); }
    public static long TSRMatrix4_inverse(long q, TSRMatrix4 o) { final float[] m = inv(v(q)); return mk("TSRMatrix4", m == null ? new float[16] : m); }
    public static int TSRMatrix4_computeInverse(long p, TSRMatrix4 s, long q, TSRMatrix4 o) { final float[] m = inv(v(q)); if (m != null) putM(p, m); return m == null ? 0 : 1; }
    public static boolean tSRMatrix4Invert(long p, TSRMatrix4 s, long q, TSRMatrix4 o) { return TSRMatrix4_computeInverse(p, s, q, o) == 1; }
    public static float TSRMatrix4_determinant(long p, TSRMatrix4 s) { return det(v(p)); }
    public static void TSRMatrix4_transpose(long p, TSRMatrix4 s) { putM(p, transp(v(p))); }
    public static long TSRMatrix4_transposed(long p, TSRMatrix4 s) { return mk("TSRMatrix4", transp(v(p))); }
    public static void TSRMatrix4_setCamera(long p, TSRMatrix4 s, long a, TSRVector3 oa, long b, TSRVector3 ob, long c, TSRVector3 oc) { putM(p, lookAt(v(a), v(b), v(c))); }
    public static void TSRMatrix4_setLookAt(long p, TSRMatrix4 s, long a, TSRVector3 oa, long b, TSRVector3 ob, long c, TSRVector3 oc) { putM(p, lookAt(v(a), v(b), v(c))); }
    public static void TSRMatrix4_setPerspectiveProjection(long p, TSRMatrix4 s, float zn, float zf, float fov, float aspect) { putM(p, perspective(zn, zf, fov, aspect)); }
    public static void TSRMatrix4_setOrthogonalProjection(long p, TSRMatrix4 s, float l, float r, float b, float t, float zn, float zf) { putM(p, ortho(l, r, b, t, zn, zf)); }
    public static long TSRMatrix4_assign(long p, TSRMatrix4 s, float x) { java.util.Arrays.fill(v(p), x); return p; }
    public static void TSRMatrix4_addScaled(long p, TSRMatrix4 s, long q, TSRMatrix4 o, float k) { addTo(p, q, k, 16); }
    public static void incrementBy(long p, TSRMatrix4 s, long q, TSRMatrix4 o) { addTo(p, q, 1, 16); }
    public static long TSRMatrix4_transformPoint(long p, TSRMatrix4 s, long q, TSRVector3 o) { return mk("TSRVector3", xform(v(p), v(q), 1)); }
    public static long TSRMatrix4_transformNormal(long p, TSRMatrix4 s, long q, TSRVector3 o) { return mk("TSRVector3", xform(v(p), v(q), 0)); }
    public static long TSRMatrix4_transformCoordinate(long p, TSRMatrix4 s, long q, TSRVector3 o) { final float[] r = xform(v(p), v(q), 1); return vec(r[0] / r[3], r[1] / r[3], r[2] / r[3]); }
    static long row(long p, String k, int i) { final long r = sub(p, k, "TSRVector3"); put3(r, java.util.Arrays.copyOfRange(v(p), i * 4, i * 4 + 3)); return r; }
    public static long TSRMatrix4_getLocalX(long p, TSRMatrix4 s) { return row(p, "LocalX", 0); }
    public static long TSRMatrix4_getLocalY(long p, TSRMatrix4 s) { return row(p, "LocalY", 1); }
    public static long TSRMatrix4_getLocalZ(long p, TSRMatrix4 s) { return row(p, "LocalZ", 2); }
    public static long TSRMatrix4_getLoc(long p, TSRMatrix4 s) { return row(p, "Loc", 3); }
    public static long TSRMatrix4_m_get(long p, TSRMatrix4 s) { return p; }
    public static void TSRMatrix4_m_set(long p, TSRMatrix4 s, long q) { set(p, q); }

    public static void TSRPlane_assign(long p, TSRPlane s, float a, float b, float c, float d) { put3(sub(p, "n", "TSRVector3"), new float[]{a, b, c}); put(p, "d", d); }
    public static void TSRPlane_normalize(long p, TSRPlane s) { final float[] q = plane(p); final float m = (float) Math.sqrt(dot(q, q, 3)); if (m > 0) TSRPlane_assign(p, s, q[0] / m, q[1] / m, q[2] / m, q[3] / m); }
    public static void TSRPlane_flip(long p, TSRPlane s) { final float[] q = plane(p); TSRPlane_assign(p, s, -q[0], -q[1], -q[2], -q[3]); }
    public static int TSRPlane_testPoint(long p, TSRPlane s, long q, TSRVector3 o) { return side(dist(p, v(q))); }
    public static long TSRPlane_project(long p, TSRPlane s, long q, TSRVector3 o) { final float[] n = plane(p); final long r = cp(q); addArr(r, n, -dist(p, v(q)) / dot(n, n, 3)); return r; }
    public static long TSRPlane_reflect(long p, TSRPlane s, long q, TSRVector3 o) { final float[] n = plane(p); final long r = cp(q); addArr(r, n, -2 * dot(n, v(q), 3) / dot(n, n, 3)); return r; }
    public static long TSRPlane_intersect__SWIG_1(long p, TSRPlane s, long a, TSRVector3 oa, long b, TSRVector3 ob) { return cut(p, a, b); }
    public static long TSRPlane_split__SWIG_0(long p, TSRPlane s, long a, TSRVector3 oa, long b, TSRVector3 ob) { return cut(p, a, b); }
    public static boolean TSRPlane_intersect__SWIG_3(long p, TSRPlane s, long b, TSRPlane ob, long c, TSRPlane oc, long r, TSRVector3 or) {
        final float[] p1 = plane(p), p2 = plane(b), p3 = plane(c), n23 = cross(p2, p3), n31 = cross(p3, p1), n12 = cross(p1, p2);
        final float d = dot(p1, n23, 3);
        if (Math.abs(d) < 1e-12f) return false;
        for (int i = 0; i < 3; i++) v(r)[i] = -(p1[3] * n23[i] + p2[3] * n31[i] + p3[3] * n12[i]) / d;
        return true;
    }
    public static long TSRPlane_transform(long p, TSRPlane s, long m, TSRMatrix4 o) {
        final float[] q = plane(p), pt = xform(v(m), new float[]{-q[3] * q[0] / dot(q, q, 3), -q[3] * q[1] / dot(q, q, 3), -q[3] * q[2] / dot(q, q, 3)}, 1);
        final float[] n = xform(v(m), q, 0);
        return plane(n, -dot(n, pt, 3));
    }

    public static void TSRCamera_init(long p, TSRCamera s, long q, TSRVector3 o, float yaw, float pitch, float roll) { set(cam(p, "m_Loc"), q); put(p, "m_fYaw", yaw); put(p, "m_fPitch", pitch); put(p, "m_fRoll", roll); camAngles(p); }
    public static long new_TSRCamera__SWIG_0(long q, TSRVector3 o, float yaw, float pitch, float roll) { final long p = mk("TSRCamera"); TSRCamera_init(p, null, q, o, yaw, pitch, roll); return p; }
    public static void TSRCamera_computeVectorsFromAngles(long p, TSRCamera s) { camAngles(p); }
    public static void TSRCamera_computeMatrices(long p, TSRCamera s) { camMatrices(p); }
    public static void TSRCamera_translate(long p, TSRCamera s, float x, float y, float z) { addArr(cam(p, "m_Loc"), new float[]{x, y, z}, 1); addArr(cam(p, "m_At"), new float[]{x, y, z}, 1); }
    public static void TSRCamera_translateLocal(long p, TSRCamera s, float x, float y, float z) {
        for (String k : new String[]{"m_Loc", "m_At"}) {
            addTo(cam(p, k), cam(p, "m_Side"), x, 3);
            addTo(cam(p, k), cam(p, "m_Up"), y, 3);
            addTo(cam(p, k), cam(p, "m_Fwd"), z, 3);
        }
    }
    public static void TSRCamera_rotateLocal(long p, TSRCamera s, float yaw, float pitch, float roll) { put(p, "m_fYaw", g(p, "m_fYaw", 0f) + yaw); put(p, "m_fPitch", g(p, "m_fPitch", 0f) + pitch); put(p, "m_fRoll", g(p, "m_fRoll", 0f) + roll); camAngles(p); }
    public static long TSRCamera_getViewMatrix(long p, TSRCamera s) { return sub(p, "View", "TSRMatrix4"); }
    public static long TSRCamera_getProjectionMatrix(long p, TSRCamera s) { return sub(p, "Projection", "TSRMatrix4"); }
    public static void TSRCamera_setViewMatrix(long p, TSRCamera s, long q, TSRMatrix4 o) { set(sub(p, "View", "TSRMatrix4"), q); }
    public static void TSRCamera_setProjectionMatrix(long p, TSRCamera s, long q, TSRMatrix4 o) { set(sub(p, "Projection", "TSRMatrix4"), q); }
    public static void TSRCamera_computeViewProjMatrix(long p, TSRCamera s, long m, TSRMatrix4 o) { putM(m, mul(v(sub(p, "View", "TSRMatrix4")), v(sub(p, "Projection", "TSRMatrix4")))); }
    public static void TSRCamera_setClipPlanes(long p, TSRCamera s, float zn, float zf) { put(p, "m_fNearClip", zn); put(p, "m_fFarClip", zf); }
    public static long TSRCamera_transformIntoWorldCoordinates(long p, TSRCamera s, long q, TSRVector2 o, float distance) {
        // The screen position is in normalised device coordinates (-1..1); the point lies at the given distance along the ray.
        final float[] vp = mul(v(sub(p, "View", "TSRMatrix4")), v(sub(p, "Projection", "TSRMatrix4"))), i = inv(vp);
        if (i == null) return cp(cam(p, "m_Loc"));
        final float[] a = xform(i, new float[]{v(q)[0], v(q)[1], 1}, 1), dir = norm(sub3(new float[]{a[0] / a[3], a[1] / a[3], a[2] / a[3]}, v(cam(p, "m_Loc"))), 3);
        final long r = cp(cam(p, "m_Loc"));
        addArr(r, dir, distance);
        return r;
    }
    public static float TSRCamera_getNearClip(long p, TSRCamera s) { return g(p, "m_fNearClip", 0f); }
    public static void TSRCamera_setNearClip(long p, TSRCamera s, float x) { put(p, "m_fNearClip", x); }
    public static float TSRCamera_getFarClip(long p, TSRCamera s) { return g(p, "m_fFarClip", 0f); }
    public static void TSRCamera_setFarClip(long p, TSRCamera s, float x) { put(p, "m_fFarClip", x); }
    public static float TSRCamera_getAspectRatio(long p, TSRCamera s) { return g(p, "m_fAspectRatio", 1f); }
    public static void TSRCamera_setAspectRatio(long p, TSRCamera s, float x) { put(p, "m_fAspectRatio", x); }
    public static float TSRCamera_getFovAngle(long p, TSRCamera s) { return g(p, "m_fFovAngle", 0f); }
    public static void TSRCamera_setFovAngle(long p, TSRCamera s, float x) { put(p, "m_fFovAngle", x); }
    public static float TSRCamera_getOrthoWidth(long p, TSRCamera s) { return g(p, "m_fOrthoWidth", 0f); }
    public static void TSRCamera_setOrthoWidth(long p, TSRCamera s, float x) { put(p, "m_fOrthoWidth", x); }
    public static float TSRCamera_getOrthoHeight(long p, TSRCamera s) { return g(p, "m_fOrthoHeight", 0f); }
    public static void TSRCamera_setOrthoHeight(long p, TSRCamera s, float x) { put(p, "m_fOrthoHeight", x); }
    public static int TSRCamera_getProjectionMode(long p, TSRCamera s) { return g(p, "m_ProjectionMode", 0); }
    public static void TSRCamera_setProjectionMode(long p, TSRCamera s, int x) { put(p, "m_ProjectionMode", x); }
    public static float TSRCamera_getYaw(long p, TSRCamera s) { return g(p, "m_fYaw", 0f); }
    public static void TSRCamera_setYaw(long p, TSRCamera s, float x) { put(p, "m_fYaw", x); }
    public static float TSRCamera_getPitch(long p, TSRCamera s) { return g(p, "m_fPitch", 0f); }
    public static void TSRCamera_setPitch(long p, TSRCamera s, float x) { put(p, "m_fPitch", x); }
    public static float TSRCamera_getRoll(long p, TSRCamera s) { return g(p, "m_fRoll", 0f); }
    public static void TSRCamera_setRoll(long p, TSRCamera s, float x) { put(p, "m_fRoll", x); }
    public static long TSRCamera_getLoc(long p, TSRCamera s) { return cp(cam(p, "m_Loc")); }
    public static void TSRCamera_setLoc(long p, TSRCamera s, long q, TSRVector3 o) { set(cam(p, "m_Loc"), q); }
    public static long TSRCamera_getAt(long p, TSRCamera s) { return cp(cam(p, "m_At")); }
    public static void TSRCamera_setAt(long p, TSRCamera s, long q, TSRVector3 o) { set(cam(p, "m_At"), q); }
    public static long TSRCamera_getUp(long p, TSRCamera s) { return cp(cam(p, "m_Up")); }
    public static void TSRCamera_setUp(long p, TSRCamera s, long q, TSRVector3 o) { set(cam(p, "m_Up"), q); }
    public static long TSRCamera_getFwd(long p, TSRCamera s) { return cp(cam(p, "m_Fwd")); }
    public static void TSRCamera_setFwd(long p, TSRCamera s, long q, TSRVector3 o) { set(cam(p, "m_Fwd"), q); }
    public static long TSRCamera_getSide(long p, TSRCamera s) { return cp(cam(p, "m_Side")); }
    public static void TSRCamera_setSide(long p, TSRCamera s, long q, TSRVector3 o) { set(cam(p, "m_Side"), q); }

    public static float getVectorsAngle(long a, TSRVector3 oa, long b, TSRVector3 ob) { final float[] x = v(a), y = v(b); return (float) Math.acos(Math.max(-1, Math.min(1, dot(x, y, 3) / Math.sqrt(dot(x, x, 3) * dot(y, y, 3))))); }
    public static boolean equalsNative__SWIG_0(long a, TSRColor3 oa, long b, TSRColor3 ob) { return near(a, b, 3, 0); }
    public static boolean equalsNative__SWIG_1(long a, TSRVector2 oa, long b, TSRVector2 ob) { return near(a, b, 2, 0); }
    public static boolean equalsNative__SWIG_2(long a, TSRVector4 oa, long b, TSRVector4 ob) { return near(a, b, 4, 0); }
    public static boolean equalsNative__SWIG_3(long a, TSRVector3 oa, long b, TSRVector3 ob) { return near(a, b, 3, 0); }
    public static boolean equalsNative__SWIG_4(long a, TSRPlane oa, long b, TSRPlane ob) { return java.util.Arrays.equals(plane(a), plane(b)); }
    public static boolean vector3Equality(long a, TSRVector3 oa, long b, TSRVector3 ob, float eps) { return near(a, b, 3, eps); }
    public static boolean vector4Equality(long a, TSRVector4 oa, long b, TSRVector4 ob, float eps) { return near(a, b, 4, eps); }
    public static long vector3Floor(long a, TSRVector3 o) { return map(a, 3, Math::floor); }
    public static long vector4Floor(long a, TSRVector4 o) { return map(a, 4, Math::floor); }
    public static long vector4Round(long a, TSRVector4 o) { return map(a, 4, Math::rint); }
    public static long vector3Max(long a, TSRVector3 oa, long b, TSRVector3 ob) { return pick(a, b, 3, true); }
    public static long vector3Min(long a, TSRVector3 oa, long b, TSRVector3 ob) { return pick(a, b, 3, false); }
    public static long vector4Max(long a, TSRVector4 oa, long b, TSRVector4 ob) { return pick(a, b, 4, true); }
    public static long vector4Min(long a, TSRVector4 oa, long b, TSRVector4 ob) { return pick(a, b, 4, false); }
    public static boolean vector3SortRuleOnX(long a, TSRVector3 oa, long b, TSRVector3 ob) { return v(a)[0] < v(b)[0]; }
    public static boolean vector3SortRuleOnY(long a, TSRVector3 oa, long b, TSRVector3 ob) { return v(a)[1] < v(b)[1]; }
    public static boolean vector3SortRuleOnZ(long a, TSRVector3 oa, long b, TSRVector3 ob) { return v(a)[2] < v(b)[2]; }
    /** Two unit vectors that, with the normal n, make an orthonormal basis. */
    public static void computePlaneSpace(long n, TSRVector3 on, long p, TSRVector3 op, long q, TSRVector3 oq) {
        final float[] a = norm(v(n).clone(), 3);
        final float[] t = Math.abs(a[2]) > 0.7071f ? new float[]{0, a[2], -a[1]} : new float[]{-a[1], a[0], 0};
        put3(p, norm(t, 3));
        put3(q, cross(a, v(p)));
    }
    static float signedAngle(long a, long b, double[] ref) {
        final double[] x = o(a).dv, y = o(b).dv;
        final double[] c = {x[1] * y[2] - x[2] * y[1], x[2] * y[0] - x[0] * y[2], x[0] * y[1] - x[1] * y[0]};
        final double angle = Math.atan2(Math.sqrt(c[0] * c[0] + c[1] * c[1] + c[2] * c[2]), x[0] * y[0] + x[1] * y[1] + x[2] * y[2]);
        return (float) (c[0] * ref[0] + c[1] * ref[1] + c[2] * ref[2] < 0 ? -angle : angle);
    }
    public static float getVectorsAngleSigned__SWIG_0(long a, Vector3_d oa, long b, Vector3_d ob, long r, TSRVector3 or) { final float[] x = v(r); return signedAngle(a, b, new double[]{x[0], x[1], x[2]}); }
    /** Without a reference axis the world's up axis (y) gives the sign. */
    public static float getVectorsAngleSigned__SWIG_1(long a, Vector3_d oa, long b, Vector3_d ob) { return signedAngle(a, b, new double[]{0, 1, 0}); }
    /** Whether the point lies in the triangle; the three weights go to float pointers that Java cannot read. */
    public static boolean TSRVector2_calculateBarycentricCoords(long p, TSRVector2 o, long a, TSRVector2 oa, long b, TSRVector2 ob, long c, TSRVector2 oc, long u, long w, long x) {
        final float[] q = v(p), pa = v(a), pb = v(b), pc = v(c);
        final float d = (pb[1] - pc[1]) * (pa[0] - pc[0]) + (pc[0] - pb[0]) * (pa[1] - pc[1]);
        if (d == 0) return false;
        final float l1 = ((pb[1] - pc[1]) * (q[0] - pc[0]) + (pc[0] - pb[0]) * (q[1] - pc[1])) / d;
        final float l2 = ((pc[1] - pa[1]) * (q[0] - pc[0]) + (pa[0] - pc[0]) * (q[1] - pc[1])) / d;
        return l1 >= 0 && l2 >= 0 && l1 + l2 <= 1;
    }
    /** Reads the rotation part of a row-major matrix with n columns (3 or 4). */
    public static void TSRVector4_createQuaternionFromMatrix(long p, TSRVector4 s, float[] m, int n) {
        final float m00 = m[0], m01 = m[1], m02 = m[2], m10 = m[n], m11 = m[n + 1], m12 = m[n + 2], m20 = m[2 * n], m21 = m[2 * n + 1], m22 = m[2 * n + 2];
        final float[] q = v(p);
        final float t = m00 + m11 + m22;
        if (t > 0) {
            final float r = (float) Math.sqrt(t + 1) * 2;
            q[3] = r / 4; q[0] = (m12 - m21) / r; q[1] = (m20 - m02) / r; q[2] = (m01 - m10) / r;
        } else if (m00 > m11 && m00 > m22) {
            final float r = (float) Math.sqrt(1 + m00 - m11 - m22) * 2;
            q[3] = (m12 - m21) / r; q[0] = r / 4; q[1] = (m01 + m10) / r; q[2] = (m20 + m02) / r;
        } else if (m11 > m22) {
            final float r = (float) Math.sqrt(1 + m11 - m00 - m22) * 2;
            q[3] = (m20 - m02) / r; q[0] = (m01 + m10) / r; q[1] = r / 4; q[2] = (m12 + m21) / r;
        } else {
            final float r = (float) Math.sqrt(1 + m22 - m00 - m11) * 2;
            q[3] = (m01 - m10) / r; q[0] = (m20 + m02) / r; q[1] = (m12 + m21) / r; q[2] = r / 4;
        }
    }
    /** Member-wise equality of two structs. */
    static boolean same(long a, long b) {
        if (a == b) return true;
        final N x = o(a), y = o(b);
        if (!java.util.Arrays.equals(x.v, y.v) || !java.util.Arrays.equals(x.dv, y.dv) || !x.f.equals(y.f) || !x.l.equals(y.l) || !x.s.keySet().equals(y.s.keySet())) return false;
        for (String k : x.s.keySet()) if (!same(x.s.get(k), y.s.get(k))) return false;
        return true;
    }
    public static boolean equalsNative__SWIG_5(long a, SCRTFreeSurfaceMeshResourceParams oa, long b, SCRTFreeSurfaceMeshResourceParams ob) { return same(a, b); }
    public static boolean equalsNative__SWIG_6(long a, long b) { return same(a, b); }
    public static boolean equalsNative__SWIG_7(long a, SCRTGridMeshResourceParams oa, long b, SCRTGridMeshResourceParams ob) { return same(a, b); }
    public static boolean equalsNative__SWIG_8(long a, long b) { return same(a, b); }
    public static boolean equalsNative__SWIG_9(long a, long b) { return same(a, b); }
    public static long encodeSelectionId(int high, int low) { return (long) high << 32 | (low & 0xffffffffL); }
    public static void decodeSelectionId__SWIG_0(long x, int[] high, int[] low) { high[0] = (int) (x >>> 32); low[0] = (int) x; }
    public static void splitSelectionId(long x, int[] high, int[] low) { decodeSelectionId__SWIG_0(x, high, low); }
    public static int encodeHeightmapIndices(short x, short z) { return (x & 0xffff) << 16 | (z & 0xffff); }
    public static void decodeSelectionId__SWIG_1(long x, int[] high, short[] ix, short[] iz) { high[0] = (int) (x >>> 32); ix[0] = (short) (x >>> 16); iz[0] = (short) x; }
    public static int argbToAbgr(int[] c) { final int x = c[0]; return x & 0xff00ff00 | (x & 0xff) << 16 | (x >> 16) & 0xff; }

    // ---- selection: no pixels are read back, so nothing is ever hit

    public static long getSelectionID(int x, int y) { return 0; }
    public static boolean getHeightmapIndices(int x, int y, short[] iz, short[] ix) { return false; }
    public static long getSelectionInfo(int x, int y) { return mk("SCRTSelectionInfo"); }

    // ---- scene

    public static void SCRTSceneEntity_director_connect(SCRTSceneEntity jself, long p, boolean memOwn, boolean weak) { director(p, jself, weak || !memOwn); }
    public static void SCRTSceneEntity_change_ownership(SCRTSceneEntity jself, long p, boolean take) { if (o(p).self != null) director(p, jself, take); }
    public static void SCRTSceneEntity_update(long p, SCRTSceneEntity s, float dt) { update(p, dt); }
    public static void SCRTSceneEntity_updateSwigExplicitSCRTSceneEntity(long p, SCRTSceneEntity s, float dt) { updateChildren(p, dt); }
    public static void SCRTSceneEntity_render(long p, SCRTSceneEntity s) { render(p); }
    public static void SCRTSceneEntity_renderSwigExplicitSCRTSceneEntity(long p, SCRTSceneEntity s) { renderChildren(p); }
    public static void SCRTSceneEntity_addChildEntityInternal(long p, SCRTSceneEntity s, long c, SCRTSceneEntity o) { addChild(p, c, "Parent", p); }
    public static void SCRTSceneEntity_removeChildEntityInternal(long p, SCRTSceneEntity s, long c, SCRTSceneEntity o) { removeChild(p, c, "Parent"); }
    public static void SCRTSceneEntity_clearChildEntitiesInternal(long p, SCRTSceneEntity s) { for (Object c : l(p).toArray()) removeChild(p, (Long) c, "Parent"); }
    public static int SCRTSceneEntity_getChildrenCountInternal(long p, SCRTSceneEntity s) { return l(p).size(); }
    public static long SCRTSceneEntity_getChildInternal(long p, SCRTSceneEntity s, long i) { return (Long) l(p).get((int) i); }
    public static boolean SCRTSceneEntity_isVisible(long p, SCRTSceneEntity s) { return g(p, "Visible", true); }
    public static long SCRTSceneEntity_getWorld(long p, SCRTSceneEntity s) { return g(p, "World", 0L); }

    public static void SCRTSceneWorld_addEntity(long p, SCRTSceneWorld s, long c, SCRTSceneEntity o) { addChild(p, c, "World", p); }
    public static void SCRTSceneWorld_removeEntity(long p, SCRTSceneWorld s, long c, SCRTSceneEntity o) { removeChild(p, c, "World"); }
    public static long SCRTSceneWorld_getEntitiesCount(long p, SCRTSceneWorld s) { return l(p).size(); }
    public static long SCRTSceneWorld_getEntity(long p, SCRTSceneWorld s, long i) { return (Long) l(p).get((int) i); }
    public static void SCRTSceneWorld_update(long p, SCRTSceneWorld s, float dt) { updateChildren(p, dt); }
    public static void SCRTSceneWorld_renderObjects(long p, SCRTSceneWorld s, long c, TSRCamera o) { renderChildren(p); }
    public static void SCRTSceneWorld_setWorldDimensions(long p, SCRTSceneWorld s, long q, TSRVector3 o) { set(sub(p, "WorldDimensions", "TSRVector3"), q); }
    public static long SCRTSceneWorld_getWorldDimensions(long p, SCRTSceneWorld s) { return cp(sub(p, "WorldDimensions", "TSRVector3")); }
    public static long SCRTSceneWorld_getGlobalScale(long p, SCRTSceneWorld s) { final long r = cp(sub(p, "WorldDimensions", "TSRVector3")); final float[] d = v(r); for (int i = 0; i < 3; i++) d[i] = d[i] == 0 ? 1 : 1 / d[i]; return r; }
    public static void SCRTSceneWorld_setClipPlane(long p, SCRTSceneWorld s, int i, boolean on) { put(p, "ClipPlane" + i, on); }
    public static long SCRTSceneWorld_getWorldClipPlane(long p, SCRTSceneWorld s, int i) {
        // The six planes bound the world box, centred on the origin, and face inwards.
        final float[] d = v(sub(p, "WorldDimensions", "TSRVector3")), n = new float[3];
        n[i / 2] = i % 2 == 0 ? 1 : -1;
        return plane(n, d[i / 2] / 2);
    }

    public static long SCRTCallbacks_getCallBacks() { return callbacks(); }
    // Both frame calls ignore p and use the shared SCRTCallbacks object's world, so a world set on
    // an object made by new_SCRTCallbacks is never updated or drawn.
    public static void SCRTCallbacks_onUpdate(long p, SCRTCallbacks s, float dt) { final long w = activeWorld(); if (w != 0) updateChildren(w, dt); }
    public static void SCRTCallbacks_onDrawFrame(long p, SCRTCallbacks s) {
        final long w = activeWorld();
        if (w == 0) return;
        camMatrices(sub(w, "MainCamera", "TSRCamera"));
        renderChildren(w);
    }
    // This is always true here, whereas the native call reports what the graphics device supports.
    public static boolean SCRTCallbacks_isVertexTexturesSupported(long p, SCRTCallbacks s) { return true; }

    public static long new_SCRTAxisRange() { return mk("SCRTAxisRange"); }
    public static void SCRTAxisRange_assign(long p, SCRTAxisRange s, float min, float max, float size) { put(p, "Range", args(min, max, size)); }
    public static void delete_SCRTAxisRange(long p) { free(p); }
    public static long SCRTAxisPlaneEntity_SWIGUpcast(long p) { return p; }
    public static void delete_SCRTAxisPlaneEntity(long p) { free(p); }

    // ---- the rest, from the proxies' signatures: fields and accessors keep their values, other calls have nothing to do

    public static void begin(int a0) { }
    public static void beginInstances() { }
    public static void beginLineStrips(float a0, boolean a1) { }
    public static void beginLines(float a0, boolean a1) { }
    public static void beginLit(int a0) { }
    public static void beginPoints(float a0) { }
    public static void beginScene() { }
    public static void billBoardCornerVertex(long a0, TSRVector3 o0, long a1, TSRVector3 o1, float a2, long a3, TSRVector3 o3, long a4, long a5, TSRColor3 o5) { }
    public static void billBoardQuad(long a0, TSRVector3 o0, long a1, TSRVector3 o1, float a2, long a3, TSRVector3 o3, long a4, TSRColor3 o4) { }
    public static void color3f(float a0, float a1, float a2) { }
    public static void color3fv(float[] a0) { }
    public static void color4f(float a0, float a1, float a2, float a3) { }
    public static void color4fv(float[] a0) { }
    public static void colorARGB(int a0) { }
    public static void computeTextureSpace(long a0, TSRVector3 o0, long a1, TSRVector2 o1, long a2, TSRVector3 o2, long a3, TSRVector3 o3) { }
    public static long createGradientTexture(long a0, long a1) { return mk("TSRTexture"); }
    public static long createHeightmapOffsetsTexture(long a0, long a1, float[] a2) { return mk("TSRTexture"); }
    public static long createHeightmapTexture(long a0, long a1, float[] a2, long a3, TSRVector4 o3) { return mk("TSRTexture"); }
    public static long createInstancesMesh(long a0, TSRIndexedMesh o0) { return mk("SCRTInstancesMesh"); }
    public static long createLinesMesh() { return mk("TSRIndexedMesh"); }
    public static long createLitMesh() { return mk("TSRMesh"); }
    public static long createMesh() { return mk("TSRMesh"); }
    public static long createSolidLitMesh() { return mk("SWIGTYPE_p_SCRTSolidMesh"); }
    public static long createSolidMesh() { return mk("SWIGTYPE_p_SCRTSolidMesh"); }
    public static void endInstances(long a0, TSRIndexedMesh o0, long a1, TSRShaderEffect o1, boolean a2) { }
    public static void endLines() { }
    public static void endLit__SWIG_0(long a0, TSRShaderEffect o0) { }
    public static void endLit__SWIG_1() { }
    public static void endPoints() { }
    public static void endScene() { }
    public static void end__SWIG_0(long a0, TSRShaderEffect o0) { }
    public static void end__SWIG_1() { }
    public static long[] g_TwisterDataTypeSize_get() { return g(S, "IxveVio3DNative.g_TwisterDataTypeSize", null); }
    public static void g_TwisterDataTypeSize_set(long[] a0) { put(S, "IxveVio3DNative.g_TwisterDataTypeSize", a0); }
    public static void gatherSelectionInfoRect(int a0, int a1, int a2, int a3, long a4) { }
    public static long getAntiAliasLinesShader() { return one("getAntiAliasLinesShader", "TSRShaderEffect"); }
    public static long getBackfaceCullRasterizerState() { return one("getBackfaceCullRasterizerState", "TSRRasterizerState"); }
    public static long getBlendState() { return one("getBlendState", "TSRBlendState"); }
    public static long getClampSampler() { return one("getClampSampler", "TSRSamplerState"); }
    public static long getColumnsHeightMapShader() { return one("getColumnsHeightMapShader", "TSRShaderEffect"); }
    public static long getColumnsSelectionShader() { return one("getColumnsSelectionShader", "TSRShaderEffect"); }
    public static long getColumnsShader() { return one("getColumnsShader", "TSRShaderEffect"); }
    public static long getCompoundLinesVertexDeclaration() { return one("getCompoundLinesVertexDeclaration", "SWIGTYPE_p_TSRVertexDeclaration"); }
    public static long getCompoundPointsVertexDeclaration() { return one("getCompoundPointsVertexDeclaration", "SWIGTYPE_p_TSRVertexDeclaration"); }
    public static long getCoplanarLinesRasterizerState() { return one("getCoplanarLinesRasterizerState", "TSRRasterizerState"); }
    public static long getDefaultDepthStencilState() { return one("getDefaultDepthStencilState", "TSRDepthStencilState"); }
    public static long getDefaultVertexDeclaration() { return one("getDefaultVertexDeclaration", "SWIGTYPE_p_TSRVertexDeclaration"); }
    public static long getDepthStencilState() { return one("getDepthStencilState", "TSRDepthStencilState"); }
    public static long getDepthTestDisabledWriteDisabledState() { return one("getDepthTestDisabledWriteDisabledState", "TSRDepthStencilState"); }
    public static long getDepthTestDisabledWriteEnabledState() { return one("getDepthTestDisabledWriteEnabledState", "TSRDepthStencilState"); }
    public static long getDepthTestEnabledWriteDisabledState() { return one("getDepthTestEnabledWriteDisabledState", "TSRDepthStencilState"); }
    public static long getFreeSurfaceDepthShader() { return one("getFreeSurfaceDepthShader", "TSRShaderEffect"); }
    public static long getFreeSurfaceSelectionShader() { return one("getFreeSurfaceSelectionShader", "TSRShaderEffect"); }
    public static long getFreeSurfaceShader(boolean a0) { return one("getFreeSurfaceShader" + ":" + a0, "TSRShaderEffect"); }
    public static long getGridMeshContoursShader(boolean a0) { return one("getGridMeshContoursShader" + ":" + a0, "TSRShaderEffect"); }
    public static long getGridMeshDepthShader() { return one("getGridMeshDepthShader", "TSRShaderEffect"); }
    public static long getGridMeshSelectionShader() { return one("getGridMeshSelectionShader", "TSRShaderEffect"); }
    public static long getGridMeshShader(boolean a0) { return one("getGridMeshShader" + ":" + a0, "TSRShaderEffect"); }
    public static long getGridMeshSkirtShader(boolean a0) { return one("getGridMeshSkirtShader" + ":" + a0, "TSRShaderEffect"); }
    public static long getInstanceColumnsHeightMapShader() { return one("getInstanceColumnsHeightMapShader", "TSRShaderEffect"); }
    // This is always false because setIsEnabledSelectionPass drops its argument, unlike most
    // accessors here, which keep their values.
    public static boolean getIsEnabledSelectionPass() { return false; }
    public static long getLinesQuadMesh() { return one("getLinesQuadMesh", "TSRIndexedMesh"); }
    public static long getLinesShader() { return one("getLinesShader", "TSRShaderEffect"); }
    public static long getLinesVertexDeclaration() { return one("getLinesVertexDeclaration", "SWIGTYPE_p_TSRVertexDeclaration"); }
    public static long getLitVertexDeclaration() { return one("getLitVertexDeclaration", "SWIGTYPE_p_TSRVertexDeclaration"); }
    public static long getModelsInstanceShader() { return one("getModelsInstanceShader", "TSRShaderEffect"); }
    public static long getModelsLitShader() { return one("getModelsLitShader", "TSRShaderEffect"); }
    public static long getModelsSelectionInstanceShader() { return one("getModelsSelectionInstanceShader", "TSRShaderEffect"); }
    public static long getModelsSelectionShader() { return one("getModelsSelectionShader", "TSRShaderEffect"); }
    public static long getModelsTexturedColorShader() { return one("getModelsTexturedColorShader", "TSRShaderEffect"); }
    public static long getModelsTexturedLitColorShader() { return one("getModelsTexturedLitColorShader", "TSRShaderEffect"); }
    public static long getPixelPointsShader(boolean a0) { return one("getPixelPointsShader" + ":" + a0, "TSRShaderEffect"); }
    public static long getPointClampSampler() { return one("getPointClampSampler", "TSRSamplerState"); }
    public static long getPointsQuadMesh() { return one("getPointsQuadMesh", "TSRIndexedMesh"); }
    public static long getPointsSelectionShader() { return one("getPointsSelectionShader", "TSRShaderEffect"); }
    public static long getPointsShader(boolean a0) { return one("getPointsShader" + ":" + a0, "TSRShaderEffect"); }
    public static long getRasterizerState() { return one("getRasterizerState", "TSRRasterizerState"); }
    public static long getSelectionShader() { return one("getSelectionShader", "TSRShaderEffect"); }
    public static long getTemplateMesh(int a0) { return one("getTemplateMesh" + ":" + a0, "TSRIndexedMesh"); }
    public static long getTemplateTexture(int a0) { return one("getTemplateTexture" + ":" + a0, "TSRTexture"); }
    public static long getTextBlendState() { return one("getTextBlendState", "TSRBlendState"); }
    public static long getWallBlendState() { return one("getWallBlendState", "TSRBlendState"); }
    public static long getWallBlendStateKeepSelectionBuffer() { return one("getWallBlendStateKeepSelectionBuffer", "TSRBlendState"); }
    public static long getWaterFallMarkersShader() { return one("getWaterFallMarkersShader", "TSRShaderEffect"); }
    public static long getWaterFallSolidShader(boolean a0) { return one("getWaterFallSolidShader" + ":" + a0, "TSRShaderEffect"); }
    public static long getWaterFallStrokeShader() { return one("getWaterFallStrokeShader", "TSRShaderEffect"); }
    public static long getWaterFallTexturedStrokeShader() { return one("getWaterFallTexturedStrokeShader", "TSRShaderEffect"); }
    public static void init__SWIG_0(int a0) { }
    public static void init__SWIG_1() { }
    public static void instanceColorARGB(int a0) { }
    public static void instancePositionSize(long a0, TSRVector3 o0, float a1) { }
    public static void instancePositionSizes(long a0, TSRVector3 o0, float a1, float a2) { }
    public static void instanceSelectionColor(long a0) { }
    public static void instanceVertices(long a0, sIMVertex a1, int a2) { }
    public static void lineColor3f(float a0, float a1, float a2) { }
    public static void lineColor3fv(float[] a0) { }
    public static void lineColor4f(float a0, float a1, float a2, float a3) { }
    public static void lineColor4fv(float[] a0) { }
    public static void lineColorARGB(int a0) { }
    public static void lineSelectionColor(long a0) { }
    public static void lineVertex3f(float a0, float a1, float a2) { }
    public static void lineVertex3fv(float[] a0) { }
    public static void litColor3f(float a0, float a1, float a2) { }
    public static void litColor3fv(float[] a0) { }
    public static void litColor4f(float a0, float a1, float a2, float a3) { }
    public static void litColor4fv(float[] a0) { }
    public static void litColorARGB(int a0) { }
    public static void litMeshSelectionColor(BigInteger a0) { }
    public static void litNormal3f(float a0, float a1, float a2) { }
    public static void litNormal3fv(float[] a0) { }
    public static void litTexCoord2f(float a0, float a1) { }
    public static void litTexCoord2fv(float[] a0) { }
    public static void litVertex2f(float a0, float a1) { }
    public static void litVertex2fv(float[] a0) { }
    public static void litVertex3f(float a0, float a1, float a2) { }
    public static void litVertex3fv(float[] a0) { }
    public static void litVertex4f(float a0, float a1, float a2, float a3) { }
    public static void litVertex4fv(float[] a0) { }
    public static void pointVertex3f(float a0, float a1, float a2) { }
    public static void pointVertex3fv(float[] a0) { }
    public static void pointVertices(long a0, sIMVertex a1, int a2) { }
    public static void popBlendState() { }
    public static void popDepthStencilState() { }
    public static void popRasterizerState() { }
    public static void pushBlendState(long a0, TSRBlendState o0) { }
    public static void pushDepthStencilState(long a0, TSRDepthStencilState o0) { }
    public static void pushRasterizerState(long a0, TSRRasterizerState o0) { }
    public static void renderBackgroundTexture(long a0, TSRTexture o0) { }
    public static void renderFullScreenQuad(long a0, TSRShaderEffect o0) { }
    public static void renderFullScreenTexturedQuad(long a0, TSRShaderEffect o0, long a1, TSRVector4 o1) { }
    public static void renderUnitQuad(long a0, TSRShaderEffect o0) { }
    public static void selectionColor(long a0) { }
    public static void setCellInfoTexture(long a0, TSRTexture o0) { }
    public static void setDefaultMaterial() { }
    public static void setGradientParams(long a0, SCRTGradientParams o0) { }
    public static void setGradientYMinMax(float a0, float a1) { }
    public static void setGridParams(long a0, SCRTGridParams o0) { }
    public static void setHeightmapHeightsScaleAndOffset(float a0, float a1) { }
    public static void setHeightmapMeshSize(float a0, float a1) { }
    public static void setHeightmapOffsetScale(long a0, TSRVector4 o0, long a1, TSRVector4 o1) { }
    public static void setHeightmapOffsetsTexture(long a0, TSRTexture o0) { }
    public static void setHeightmapTexture(long a0, TSRTexture o0) { }
    public static void setIndexingTexture(long a0, TSRTexture o0) { }
    public static void setIsEnabledSelectionPass(boolean a0) { }
    public static void setLitAmbientColorConstant(long a0, TSRVector3 o0) { }
    public static void setPackedFloatParams(long a0, TSRVector4 o0) { }
    public static void setPointsSize(float a0) { }
    public static void setSelectionColorConstant(long a0) { }
    public static void setTextureDimensions(int a0, int a1) { }
    public static void setWorldXZOffsetSize(long a0, TSRVector4 o0) { }
    public static void shutdown() { }
    public static void texCoord2f(float a0, float a1) { }
    public static void texCoord2fv(float[] a0) { }
    public static long textureManager() { return one("textureManager", "SWIGTYPE_p_p_TSRTextureManager"); }
    public static boolean updateHeightmapOffsetTexture(long a0, TSRTexture o0, float[] a1) { return false; }
    public static boolean updateHeightmapTexture(long a0, TSRTexture o0, float[] a1, long a2, TSRVector4 o2) { return false; }
    // This always gives a zero vector, whatever the mask and inputs.
    public static long vector4SelectWithMask(long a0, TSRVector4 o0, long a1, TSRVector4 o1, long a2) { return mk("TSRVector4"); }
    public static void vertex2f(float a0, float a1) { }
    public static void vertex2fv(float[] a0) { }
    public static void vertex3f(float a0, float a1, float a2) { }
    public static void vertex3fv(float[] a0) { }
    public static void vertex4f(float a0, float a1, float a2, float a3) { }
    public static void vertex4fv(float[] a0) { }
    public static long SCRTAxisCubeDescriptor_SWIGUpcast(long a0) { return a0; }
    public static void SCRTAxisCubeDescriptor_forceLink() { }
    public static long SCRTAxisCubeDescriptor_getObjectType(long p, SCRTAxisCubeDescriptor s) { return sub(p, "ObjectType", "SWIGTYPE_p_TSRObjectType"); }
    public static String SCRTAxisCubeDescriptor_getObjectTypeName() { return ""; }
    public static boolean SCRTAxisCubeDescriptor_m_bIsAxisCubeVisible_get(long p, SCRTAxisCubeDescriptor s) { return g(p, "m_bIsAxisCubeVisible", false); }
    public static void SCRTAxisCubeDescriptor_m_bIsAxisCubeVisible_set(long p, SCRTAxisCubeDescriptor s, boolean a0) { put(p, "m_bIsAxisCubeVisible", a0); }
    public static int SCRTAxisCubeDescriptor_m_ePlaneVisibilityMode_get(long p, SCRTAxisCubeDescriptor s) { return g(p, "m_ePlaneVisibilityMode", 0); }
    public static void SCRTAxisCubeDescriptor_m_ePlaneVisibilityMode_set(long p, SCRTAxisCubeDescriptor s, int a0) { put(p, "m_ePlaneVisibilityMode", a0); }
    public static int SCRTAxisCubeDescriptor_m_eXyPlaneDrawLabelsMode_get(long p, SCRTAxisCubeDescriptor s) { return g(p, "m_eXyPlaneDrawLabelsMode", 0); }
    public static void SCRTAxisCubeDescriptor_m_eXyPlaneDrawLabelsMode_set(long p, SCRTAxisCubeDescriptor s, int a0) { put(p, "m_eXyPlaneDrawLabelsMode", a0); }
    public static int SCRTAxisCubeDescriptor_m_eZxPlaneDrawLabelsMode_get(long p, SCRTAxisCubeDescriptor s) { return g(p, "m_eZxPlaneDrawLabelsMode", 0); }
    public static void SCRTAxisCubeDescriptor_m_eZxPlaneDrawLabelsMode_set(long p, SCRTAxisCubeDescriptor s, int a0) { put(p, "m_eZxPlaneDrawLabelsMode", a0); }
    public static int SCRTAxisCubeDescriptor_m_eZyPlaneDrawLabelsMode_get(long p, SCRTAxisCubeDescriptor s) { return g(p, "m_eZyPlaneDrawLabelsMode", 0); }
    public static void SCRTAxisCubeDescriptor_m_eZyPlaneDrawLabelsMode_set(long p, SCRTAxisCubeDescriptor s, int a0) { put(p, "m_eZyPlaneDrawLabelsMode", a0); }
    public static long SCRTAxisCubeDescriptor_m_xAxisDesc_get(long p, SCRTAxisCubeDescriptor s) { return sub(p, "m_xAxisDesc", "SCRTAxisDescriptor"); }
    public static void SCRTAxisCubeDescriptor_m_xAxisDesc_set(long p, SCRTAxisCubeDescriptor s, long a0, SCRTAxisDescriptor o0) { set(sub(p, "m_xAxisDesc", "SCRTAxisDescriptor"), a0); }
    public static long SCRTAxisCubeDescriptor_m_yAxisDesc_get(long p, SCRTAxisCubeDescriptor s) { return sub(p, "m_yAxisDesc", "SCRTAxisDescriptor"); }
    public static void SCRTAxisCubeDescriptor_m_yAxisDesc_set(long p, SCRTAxisCubeDescriptor s, long a0, SCRTAxisDescriptor o0) { set(sub(p, "m_yAxisDesc", "SCRTAxisDescriptor"), a0); }
    public static long SCRTAxisCubeDescriptor_m_zAxisDesc_get(long p, SCRTAxisCubeDescriptor s) { return sub(p, "m_zAxisDesc", "SCRTAxisDescriptor"); }
    public static void SCRTAxisCubeDescriptor_m_zAxisDesc_set(long p, SCRTAxisCubeDescriptor s, long a0, SCRTAxisDescriptor o0) { set(sub(p, "m_zAxisDesc", "SCRTAxisDescriptor"), a0); }
    public static long SCRTAxisCubeDescriptor_staticClass() { return one("SCRTAxisCubeDescriptor_staticClass", "SWIGTYPE_p_TSRObjectType"); }
    public static void delete_SCRTAxisCubeDescriptor(long a0) { free(a0); }
    public static long new_SCRTAxisCubeDescriptor() { return mk("SCRTAxisCubeDescriptor"); }
    public static long SCRTAxisCubeEntity_SWIGUpcast(long a0) { return a0; }
    public static void SCRTAxisCubeEntity_debugRender(long p, SCRTAxisCubeEntity s) { }
    public static long SCRTAxisCubeEntity_getDescriptor(long p, SCRTAxisCubeEntity s) { return sub(p, "Descriptor", "SCRTAxisCubeDescriptor"); }
    public static int SCRTAxisCubeEntity_getKind(long p, SCRTAxisCubeEntity s) { return g(p, "Kind", 0); }
    public static long SCRTAxisCubeEntity_getPlaneXYEntity(long p, SCRTAxisCubeEntity s) { return sub(p, "PlaneXYEntity", "SCRTAxisPlaneEntity"); }
    public static long SCRTAxisCubeEntity_getPlaneXZEntity(long p, SCRTAxisCubeEntity s) { return sub(p, "PlaneXZEntity", "SCRTAxisPlaneEntity"); }
    public static long SCRTAxisCubeEntity_getPlaneZYEntity(long p, SCRTAxisCubeEntity s) { return sub(p, "PlaneZYEntity", "SCRTAxisPlaneEntity"); }
    public static float SCRTAxisCubeEntity_getSizeX(long p, SCRTAxisCubeEntity s) { return g(p, "SizeX", 0f); }
    public static float SCRTAxisCubeEntity_getSizeY(long p, SCRTAxisCubeEntity s) { return g(p, "SizeY", 0f); }
    public static float SCRTAxisCubeEntity_getSizeZ(long p, SCRTAxisCubeEntity s) { return g(p, "SizeZ", 0f); }
    // This is fixed at false, whatever setWallVisible stored.
    public static boolean SCRTAxisCubeEntity_isWallVisible(long p, SCRTAxisCubeEntity s, int a0) { return false; }
    public static void SCRTAxisCubeEntity_onEngineRestart(long p, SCRTAxisCubeEntity s) { }
    public static void SCRTAxisCubeEntity_render(long p, SCRTAxisCubeEntity s) { }
    public static void SCRTAxisCubeEntity_renderRaw(long p, SCRTAxisCubeEntity s) { }
    public static void SCRTAxisCubeEntity_setManualWallsVisibilityEnabled(long p, SCRTAxisCubeEntity s, boolean a0) { put(p, "ManualWallsVisibilityEnabled", a0); }
    public static void SCRTAxisCubeEntity_setWallVisible(long p, SCRTAxisCubeEntity s, int a0, boolean a1) { put(p, "WallVisible", args(a0, a1)); }
    public static long SCRTAxisCubeEntity_transformCoordinateToWorld(long p, SCRTAxisCubeEntity s, long a0, TSRVector3 o0) { return mk("TSRVector3"); }
    public static void SCRTAxisCubeEntity_update(long p, SCRTAxisCubeEntity s, float a0) { }
    public static void SCRTAxisCubeEntity_updateTransforms(long p, SCRTAxisCubeEntity s) { }
    public static void SCRTAxisCubeEntity_updateVisibility(long p, SCRTAxisCubeEntity s, long a0, TSRCamera o0, long a1) { }
    public static void delete_SCRTAxisCubeEntity(long a0) { free(a0); }
    public static long new_SCRTAxisCubeEntity() { return mk("SCRTAxisCubeEntity"); }
    public static long SCRTAxisDescriptor_SWIGUpcast(long a0) { return a0; }
    public static void SCRTAxisDescriptor_forceLink() { }
    public static long SCRTAxisDescriptor_getObjectType(long p, SCRTAxisDescriptor s) { return sub(p, "ObjectType", "SWIGTYPE_p_TSRObjectType"); }
    public static String SCRTAxisDescriptor_getObjectTypeName() { return ""; }
    public static long SCRTAxisDescriptor_m_MajorLineStyle_get(long p, SCRTAxisDescriptor s) { return sub(p, "m_MajorLineStyle", "SCRTTickStyle"); }
    public static void SCRTAxisDescriptor_m_MajorLineStyle_set(long p, SCRTAxisDescriptor s, long a0, SCRTTickStyle o0) { set(sub(p, "m_MajorLineStyle", "SCRTTickStyle"), a0); }
    public static long SCRTAxisDescriptor_m_MajorTickStyle_get(long p, SCRTAxisDescriptor s) { return sub(p, "m_MajorTickStyle", "SCRTTickStyle"); }
    public static void SCRTAxisDescriptor_m_MajorTickStyle_set(long p, SCRTAxisDescriptor s, long a0, SCRTTickStyle o0) { set(sub(p, "m_MajorTickStyle", "SCRTTickStyle"), a0); }
    public static long SCRTAxisDescriptor_m_MinorLineStyle_get(long p, SCRTAxisDescriptor s) { return sub(p, "m_MinorLineStyle", "SCRTTickStyle"); }
    public static void SCRTAxisDescriptor_m_MinorLineStyle_set(long p, SCRTAxisDescriptor s, long a0, SCRTTickStyle o0) { set(sub(p, "m_MinorLineStyle", "SCRTTickStyle"), a0); }
    public static long SCRTAxisDescriptor_m_MinorTickStyle_get(long p, SCRTAxisDescriptor s) { return sub(p, "m_MinorTickStyle", "SCRTTickStyle"); }
    public static void SCRTAxisDescriptor_m_MinorTickStyle_set(long p, SCRTAxisDescriptor s, long a0, SCRTTickStyle o0) { set(sub(p, "m_MinorTickStyle", "SCRTTickStyle"), a0); }
    public static long SCRTAxisDescriptor_m_TextStyle_get(long p, SCRTAxisDescriptor s) { return sub(p, "m_TextStyle", "SCRTTextStyle"); }
    public static void SCRTAxisDescriptor_m_TextStyle_set(long p, SCRTAxisDescriptor s, long a0, SCRTTextStyle o0) { set(sub(p, "m_TextStyle", "SCRTTextStyle"), a0); }
    public static long SCRTAxisDescriptor_m_afMajors_get(long p, SCRTAxisDescriptor s) { return sub(p, "m_afMajors", "Vectorf"); }
    public static void SCRTAxisDescriptor_m_afMajors_set(long p, SCRTAxisDescriptor s, long a0, Vectorf o0) { set(sub(p, "m_afMajors", "Vectorf"), a0); }
    public static long SCRTAxisDescriptor_m_afMinors_get(long p, SCRTAxisDescriptor s) { return sub(p, "m_afMinors", "Vectorf"); }
    public static void SCRTAxisDescriptor_m_afMinors_set(long p, SCRTAxisDescriptor s, long a0, Vectorf o0) { set(sub(p, "m_afMinors", "Vectorf"), a0); }
    public static long SCRTAxisDescriptor_m_astrMajorExpLabels_get(long p, SCRTAxisDescriptor s) { return sub(p, "m_astrMajorExpLabels", "Vectorwstr"); }
    public static void SCRTAxisDescriptor_m_astrMajorExpLabels_set(long p, SCRTAxisDescriptor s, long a0, Vectorwstr o0) { set(sub(p, "m_astrMajorExpLabels", "Vectorwstr"), a0); }
    public static long SCRTAxisDescriptor_m_astrMajorLabels_get(long p, SCRTAxisDescriptor s) { return sub(p, "m_astrMajorLabels", "Vectorwstr"); }
    public static void SCRTAxisDescriptor_m_astrMajorLabels_set(long p, SCRTAxisDescriptor s, long a0, Vectorwstr o0) { set(sub(p, "m_astrMajorLabels", "Vectorwstr"), a0); }
    public static boolean SCRTAxisDescriptor_m_bBackgroundEnabled_get(long p, SCRTAxisDescriptor s) { return g(p, "m_bBackgroundEnabled", false); }
    public static void SCRTAxisDescriptor_m_bBackgroundEnabled_set(long p, SCRTAxisDescriptor s, boolean a0) { put(p, "m_bBackgroundEnabled", a0); }
    public static boolean SCRTAxisDescriptor_m_bBandsEnabled_get(long p, SCRTAxisDescriptor s) { return g(p, "m_bBandsEnabled", false); }
    public static void SCRTAxisDescriptor_m_bBandsEnabled_set(long p, SCRTAxisDescriptor s, boolean a0) { put(p, "m_bBandsEnabled", a0); }
    public static boolean SCRTAxisDescriptor_m_bDepthIgnoreEnabled_get(long p, SCRTAxisDescriptor s) { return g(p, "m_bDepthIgnoreEnabled", false); }
    public static void SCRTAxisDescriptor_m_bDepthIgnoreEnabled_set(long p, SCRTAxisDescriptor s, boolean a0) { put(p, "m_bDepthIgnoreEnabled", a0); }
    public static boolean SCRTAxisDescriptor_m_bLabelsEnabled_get(long p, SCRTAxisDescriptor s) { return g(p, "m_bLabelsEnabled", false); }
    public static void SCRTAxisDescriptor_m_bLabelsEnabled_set(long p, SCRTAxisDescriptor s, boolean a0) { put(p, "m_bLabelsEnabled", a0); }
    public static boolean SCRTAxisDescriptor_m_bMajorLinesEnabled_get(long p, SCRTAxisDescriptor s) { return g(p, "m_bMajorLinesEnabled", false); }
    public static void SCRTAxisDescriptor_m_bMajorLinesEnabled_set(long p, SCRTAxisDescriptor s, boolean a0) { put(p, "m_bMajorLinesEnabled", a0); }
    public static boolean SCRTAxisDescriptor_m_bMajorTicksEnabled_get(long p, SCRTAxisDescriptor s) { return g(p, "m_bMajorTicksEnabled", false); }
    public static void SCRTAxisDescriptor_m_bMajorTicksEnabled_set(long p, SCRTAxisDescriptor s, boolean a0) { put(p, "m_bMajorTicksEnabled", a0); }
    public static boolean SCRTAxisDescriptor_m_bMinorLinesEnabled_get(long p, SCRTAxisDescriptor s) { return g(p, "m_bMinorLinesEnabled", false); }
    public static void SCRTAxisDescriptor_m_bMinorLinesEnabled_set(long p, SCRTAxisDescriptor s, boolean a0) { put(p, "m_bMinorLinesEnabled", a0); }
    public static boolean SCRTAxisDescriptor_m_bMinorTicksEnabled_get(long p, SCRTAxisDescriptor s) { return g(p, "m_bMinorTicksEnabled", false); }
    public static void SCRTAxisDescriptor_m_bMinorTicksEnabled_set(long p, SCRTAxisDescriptor s, boolean a0) { put(p, "m_bMinorTicksEnabled", a0); }
    public static float SCRTAxisDescriptor_m_fBorderThickness_get(long p, SCRTAxisDescriptor s) { return g(p, "m_fBorderThickness", 0f); }
    public static void SCRTAxisDescriptor_m_fBorderThickness_set(long p, SCRTAxisDescriptor s, float a0) { put(p, "m_fBorderThickness", a0); }
    public static float SCRTAxisDescriptor_m_fRangeSize_get(long p, SCRTAxisDescriptor s) { return g(p, "m_fRangeSize", 0f); }
    public static void SCRTAxisDescriptor_m_fRangeSize_set(long p, SCRTAxisDescriptor s, float a0) { put(p, "m_fRangeSize", a0); }
    public static float SCRTAxisDescriptor_m_fTextOffset_get(long p, SCRTAxisDescriptor s) { return g(p, "m_fTextOffset", 0f); }
    public static void SCRTAxisDescriptor_m_fTextOffset_set(long p, SCRTAxisDescriptor s, float a0) { put(p, "m_fTextOffset", a0); }
    public static float SCRTAxisDescriptor_m_fTitleOffset_get(long p, SCRTAxisDescriptor s) { return g(p, "m_fTitleOffset", 0f); }
    public static void SCRTAxisDescriptor_m_fTitleOffset_set(long p, SCRTAxisDescriptor s, float a0) { put(p, "m_fTitleOffset", a0); }
    public static float SCRTAxisDescriptor_m_fVerticalOffset_get(long p, SCRTAxisDescriptor s) { return g(p, "m_fVerticalOffset", 0f); }
    public static void SCRTAxisDescriptor_m_fVerticalOffset_set(long p, SCRTAxisDescriptor s, float a0) { put(p, "m_fVerticalOffset", a0); }
    public static String SCRTAxisDescriptor_m_strTitle_get(long p, SCRTAxisDescriptor s) { return g(p, "m_strTitle", ""); }
    public static void SCRTAxisDescriptor_m_strTitle_set(long p, SCRTAxisDescriptor s, String a0) { put(p, "m_strTitle", a0); }
    public static long SCRTAxisDescriptor_m_uiAxisBandStyle_get(long p, SCRTAxisDescriptor s) { return g(p, "m_uiAxisBandStyle", 0L); }
    public static void SCRTAxisDescriptor_m_uiAxisBandStyle_set(long p, SCRTAxisDescriptor s, long a0) { put(p, "m_uiAxisBandStyle", a0); }
    public static long SCRTAxisDescriptor_m_uiLabelStyle_get(long p, SCRTAxisDescriptor s) { return g(p, "m_uiLabelStyle", 0L); }
    public static void SCRTAxisDescriptor_m_uiLabelStyle_set(long p, SCRTAxisDescriptor s, long a0) { put(p, "m_uiLabelStyle", a0); }
    public static long SCRTAxisDescriptor_m_vBackgroundColor_get(long p, SCRTAxisDescriptor s) { return sub(p, "m_vBackgroundColor", "TSRVector4"); }
    public static void SCRTAxisDescriptor_m_vBackgroundColor_set(long p, SCRTAxisDescriptor s, long a0, TSRVector4 o0) { set(sub(p, "m_vBackgroundColor", "TSRVector4"), a0); }
    public static long SCRTAxisDescriptor_m_vBandColor_get(long p, SCRTAxisDescriptor s) { return sub(p, "m_vBandColor", "TSRVector4"); }
    public static void SCRTAxisDescriptor_m_vBandColor_set(long p, SCRTAxisDescriptor s, long a0, TSRVector4 o0) { set(sub(p, "m_vBandColor", "TSRVector4"), a0); }
    public static long SCRTAxisDescriptor_m_vBorderColor_get(long p, SCRTAxisDescriptor s) { return sub(p, "m_vBorderColor", "TSRVector4"); }
    public static void SCRTAxisDescriptor_m_vBorderColor_set(long p, SCRTAxisDescriptor s, long a0, TSRVector4 o0) { set(sub(p, "m_vBorderColor", "TSRVector4"), a0); }
    public static long SCRTAxisDescriptor_staticClass() { return one("SCRTAxisDescriptor_staticClass", "SWIGTYPE_p_TSRObjectType"); }
    public static void delete_SCRTAxisDescriptor(long a0) { free(a0); }
    public static long new_SCRTAxisDescriptor() { return mk("SCRTAxisDescriptor"); }
    public static long SCRTCallbacks_getActiveWorld(long p, SCRTCallbacks s) { return g(p, "ActiveWorld", 0L); }
    public static boolean SCRTCallbacks_getDrawFps(long p, SCRTCallbacks s) { return g(p, "DrawFps", false); }
    public static boolean SCRTCallbacks_getDrawXyzGizmo(long p, SCRTCallbacks s) { return g(p, "DrawXyzGizmo", false); }
    public static long SCRTCallbacks_getMainLight(long p, SCRTCallbacks s) { return sub(p, "MainLight", "TSRDirectionalLight"); }
    public static long SCRTCallbacks_getRenderingPipeline(long p, SCRTCallbacks s) { return sub(p, "RenderingPipeline", "SWIGTYPE_p_TSRRenderingPipeline"); }
    public static void SCRTCallbacks_onDrawInterface(long p, SCRTCallbacks s) { }
    public static void SCRTCallbacks_onEvent(long p, SCRTCallbacks s, long a0) { }
    public static void SCRTCallbacks_onFileSystemInitialized(long p, SCRTCallbacks s) { }
    public static void SCRTCallbacks_onInitEngine(long p, SCRTCallbacks s, long a0) { }
    public static void SCRTCallbacks_onInitGraphics(long p, SCRTCallbacks s) { }
    public static void SCRTCallbacks_onResize(long p, SCRTCallbacks s, int a0, int a1) { }
    public static void SCRTCallbacks_onShutdownEngine(long p, SCRTCallbacks s, long a0) { }
    public static void SCRTCallbacks_onTouchDelta(long p, SCRTCallbacks s, float a0, float a1, int a2) { }
    public static void SCRTCallbacks_onTouchEvent(long p, SCRTCallbacks s, int a0, int a1, long a2, int a3) { }
    public static void SCRTCallbacks_setActiveWorld(long p, SCRTCallbacks s, long a0, SCRTSceneWorld o0) { put(p, "ActiveWorld", a0); }
    public static void SCRTCallbacks_setDrawFps(long p, SCRTCallbacks s, boolean a0) { put(p, "DrawFps", a0); }
    public static void SCRTCallbacks_setDrawXyzGizmo(long p, SCRTCallbacks s, boolean a0) { put(p, "DrawXyzGizmo", a0); }
    public static void delete_SCRTCallbacks(long a0) { free(a0); }
    public static long new_SCRTCallbacks() { return mk("SCRTCallbacks"); }
    public static long SCRTColumnsSceneEntity_SWIGUpcast(long a0) { return a0; }
    public static int SCRTColumnsSceneEntity_getColor(long p, SCRTColumnsSceneEntity s) { return g(p, "Color", 0); }
    public static long SCRTColumnsSceneEntity_getInstanceMesh(long p, SCRTColumnsSceneEntity s) { return g(p, "InstanceMesh", 0L); }
    public static float SCRTColumnsSceneEntity_getInstanceSize(long p, SCRTColumnsSceneEntity s) { return g(p, "InstanceSize", 0f); }
    public static int SCRTColumnsSceneEntity_getKind(long p, SCRTColumnsSceneEntity s) { return g(p, "Kind", 0); }
    public static long SCRTColumnsSceneEntity_getMesh(long p, SCRTColumnsSceneEntity s) { return sub(p, "Mesh", "SWIGTYPE_p_SCRTMesh"); }
    public static void SCRTColumnsSceneEntity_render(long p, SCRTColumnsSceneEntity s) { }
    public static void SCRTColumnsSceneEntity_renderRaw(long p, SCRTColumnsSceneEntity s) { }
    public static void SCRTColumnsSceneEntity_setColor(long p, SCRTColumnsSceneEntity s, int a0) { put(p, "Color", a0); }
    public static void SCRTColumnsSceneEntity_setInstanceMesh(long p, SCRTColumnsSceneEntity s, long a0, TSRIndexedMesh o0) { put(p, "InstanceMesh", a0); }
    public static void SCRTColumnsSceneEntity_setInstanceSize(long p, SCRTColumnsSceneEntity s, float a0) { put(p, "InstanceSize", a0); }
    public static void SCRTColumnsSceneEntity_setMaterial(long p, SCRTColumnsSceneEntity s, long a0, TSRMaterial o0) { set(sub(p, "Material", "TSRMaterial"), a0); }
    public static void SCRTColumnsSceneEntity_setOpacity(long p, SCRTColumnsSceneEntity s, float a0) { put(p, "Opacity", a0); }
    public static void SCRTColumnsSceneEntity_updateHeightMap(long p, SCRTColumnsSceneEntity s, int a0, float[] a1) { }
    public static void SCRTColumnsSceneEntity_updateMeshes(long p, SCRTColumnsSceneEntity s, float[] a0, float[] a1, float[] a2, float[] a3, int[] a4, int a5) { }
    public static void delete_SCRTColumnsSceneEntity(long a0) { free(a0); }
    public static long new_SCRTColumnsSceneEntity(boolean a0) { return mk("SCRTColumnsSceneEntity"); }
    public static double SCRTCoordinateCalculator_getCoordinatesOffset(long p, SCRTCoordinateCalculator s) { return g(p, "CoordinatesOffset", 0.0); }
    // Both overloads leave their output arrays untouched; only the single-value getCoordinate
    // overloads compute anything.
    public static void SCRTCoordinateCalculator_getCoordinates__SWIG_0(long p, SCRTCoordinateCalculator s, long a0, long a1, int a2, double a3) { }
    public static void SCRTCoordinateCalculator_getCoordinates__SWIG_1(long p, SCRTCoordinateCalculator s, long a0, long a1, int a2) { }
    public static double SCRTCoordinateCalculator_getViewportOffset(long p, SCRTCoordinateCalculator s) { return g(p, "ViewportOffset", 0.0); }
    public static double SCRTCoordinateCalculator_getVisibleMax(long p, SCRTCoordinateCalculator s) { return g(p, "VisibleMax", 0.0); }
    public static double SCRTCoordinateCalculator_getVisibleMin(long p, SCRTCoordinateCalculator s) { return g(p, "VisibleMin", 0.0); }
    public static void SCRTCoordinateCalculator_setCoordinatesOffset(long p, SCRTCoordinateCalculator s, double a0) { put(p, "CoordinatesOffset", a0); }
    public static void delete_SCRTCoordinateCalculator(long a0) { free(a0); }
    public static long SCRTDepthStencilStates_getDefaultDepthState() { return one("SCRTDepthStencilStates_getDefaultDepthState", "TSRDepthStencilState"); }
    public static long SCRTDepthStencilStates_getDepthTestDisabledState() { return one("SCRTDepthStencilStates_getDepthTestDisabledState", "TSRDepthStencilState"); }
    public static long SCRTDepthStencilStates_getDepthWriteDisabledState() { return one("SCRTDepthStencilStates_getDepthWriteDisabledState", "TSRDepthStencilState"); }
    public static void delete_SCRTDepthStencilStates(long a0) { free(a0); }
    public static long new_SCRTDepthStencilStates() { return mk("SCRTDepthStencilStates"); }
    public static long SCRTFpsEntity_SWIGUpcast(long a0) { return a0; }
    public static String SCRTFpsEntity_getFontName(long p, SCRTFpsEntity s) { return g(p, "FontName", ""); }
    public static int SCRTFpsEntity_getFontSize(long p, SCRTFpsEntity s) { return g(p, "FontSize", 0); }
    public static int SCRTFpsEntity_getKind(long p, SCRTFpsEntity s) { return g(p, "Kind", 0); }
    public static long SCRTFpsEntity_getTextColor(long p, SCRTFpsEntity s) { return cp(sub(p, "TextColor", "TSRColor3")); }
    public static void SCRTFpsEntity_onEngineRestart(long p, SCRTFpsEntity s) { }
    public static void SCRTFpsEntity_render(long p, SCRTFpsEntity s) { }
    public static void SCRTFpsEntity_setFontName(long p, SCRTFpsEntity s, String a0) { put(p, "FontName", a0); }
    public static void SCRTFpsEntity_setFontSize(long p, SCRTFpsEntity s, long a0) { put(p, "FontSize", a0); }
    public static void SCRTFpsEntity_setTextColor__SWIG_0(long p, SCRTFpsEntity s, long a0, TSRColor3 o0) { set(sub(p, "TextColor", "TSRColor3"), a0); }
    // These floats are stored apart from the TextColor member that getTextColor copies, so only
    // the TSRColor3 overload changes what it returns.
    public static void SCRTFpsEntity_setTextColor__SWIG_1(long p, SCRTFpsEntity s, float a0, float a1, float a2) { put(p, "TextColor", args(a0, a1, a2)); }
    public static void delete_SCRTFpsEntity(long a0) { free(a0); }
    public static long new_SCRTFpsEntity() { return mk("SCRTFpsEntity"); }
    public static void SCRTFreeSurfaceMesh_fillMesh(long p, SCRTFreeSurfaceMesh s, float[] a0, float[] a1, float[] a2) { }
    public static float SCRTFreeSurfaceMesh_getOpacity(long p, SCRTFreeSurfaceMesh s) { return g(p, "Opacity", 0f); }
    public static void SCRTFreeSurfaceMesh_render(long p, SCRTFreeSurfaceMesh s, long a0, SCRTGridDrawingProperties o0, long a1, SCRTFreeSurfaceMeshPaletteParams o1, int a2) { }
    public static void SCRTFreeSurfaceMesh_setCellColorOverride(long p, SCRTFreeSurfaceMesh s, long a0, long a1, long a2) { put(p, "CellColorOverride", args(a0, a1, a2)); }
    public static void SCRTFreeSurfaceMesh_setClipPlane(long p, SCRTFreeSurfaceMesh s, long a0, TSRPlane o0, int a1) { put(p, "ClipPlane", args(a0, a1)); }
    public static void SCRTFreeSurfaceMesh_setCoordinatesOffset(long p, SCRTFreeSurfaceMesh s, long a0, TSRVector4 o0) { set(sub(p, "CoordinatesOffset", "TSRVector4"), a0); }
    public static void SCRTFreeSurfaceMesh_setDisplacementAxesConstraints(long p, SCRTFreeSurfaceMesh s, long a0, TSRVector4 o0) { set(sub(p, "DisplacementAxesConstraints", "TSRVector4"), a0); }
    public static void SCRTFreeSurfaceMesh_setOpacity(long p, SCRTFreeSurfaceMesh s, float a0) { put(p, "Opacity", a0); }
    public static void SCRTFreeSurfaceMesh_updateCellInfoMaskTexture(long p, SCRTFreeSurfaceMesh s) { }
    public static void delete_SCRTFreeSurfaceMesh(long a0) { free(a0); }
    public static long new_SCRTFreeSurfaceMesh(int a0, int a1, long a2, TSRSelectionHelper o2) { return mk("SCRTFreeSurfaceMesh"); }
    public static int SCRTFreeSurfaceMeshPaletteParams_m_eMinMaxMode_get(long p, SCRTFreeSurfaceMeshPaletteParams s) { return g(p, "m_eMinMaxMode", 0); }
    public static void SCRTFreeSurfaceMeshPaletteParams_m_eMinMaxMode_set(long p, SCRTFreeSurfaceMeshPaletteParams s, int a0) { put(p, "m_eMinMaxMode", a0); }
    public static float SCRTFreeSurfaceMeshPaletteParams_m_fAzimuthalFactor_get(long p, SCRTFreeSurfaceMeshPaletteParams s) { return g(p, "m_fAzimuthalFactor", 0f); }
    public static void SCRTFreeSurfaceMeshPaletteParams_m_fAzimuthalFactor_set(long p, SCRTFreeSurfaceMeshPaletteParams s, float a0) { put(p, "m_fAzimuthalFactor", a0); }
    public static float SCRTFreeSurfaceMeshPaletteParams_m_fPolarFactor_get(long p, SCRTFreeSurfaceMeshPaletteParams s) { return g(p, "m_fPolarFactor", 0f); }
    public static void SCRTFreeSurfaceMeshPaletteParams_m_fPolarFactor_set(long p, SCRTFreeSurfaceMeshPaletteParams s, float a0) { put(p, "m_fPolarFactor", a0); }
    public static float SCRTFreeSurfaceMeshPaletteParams_m_fRadialFactor_get(long p, SCRTFreeSurfaceMeshPaletteParams s) { return g(p, "m_fRadialFactor", 0f); }
    public static void SCRTFreeSurfaceMeshPaletteParams_m_fRadialFactor_set(long p, SCRTFreeSurfaceMeshPaletteParams s, float a0) { put(p, "m_fRadialFactor", a0); }
    public static long SCRTFreeSurfaceMeshPaletteParams_m_vAxialFactor_get(long p, SCRTFreeSurfaceMeshPaletteParams s) { return sub(p, "m_vAxialFactor", "TSRVector3"); }
    public static void SCRTFreeSurfaceMeshPaletteParams_m_vAxialFactor_set(long p, SCRTFreeSurfaceMeshPaletteParams s, long a0, TSRVector3 o0) { set(sub(p, "m_vAxialFactor", "TSRVector3"), a0); }
    public static long SCRTFreeSurfaceMeshPaletteParams_m_vMax_get(long p, SCRTFreeSurfaceMeshPaletteParams s) { return sub(p, "m_vMax", "TSRVector3"); }
    public static void SCRTFreeSurfaceMeshPaletteParams_m_vMax_set(long p, SCRTFreeSurfaceMeshPaletteParams s, long a0, TSRVector3 o0) { set(sub(p, "m_vMax", "TSRVector3"), a0); }
    public static long SCRTFreeSurfaceMeshPaletteParams_m_vMin_get(long p, SCRTFreeSurfaceMeshPaletteParams s) { return sub(p, "m_vMin", "TSRVector3"); }
    public static void SCRTFreeSurfaceMeshPaletteParams_m_vMin_set(long p, SCRTFreeSurfaceMeshPaletteParams s, long a0, TSRVector3 o0) { set(sub(p, "m_vMin", "TSRVector3"), a0); }
    public static long SCRTFreeSurfaceMeshPaletteParams_m_vOrigin_get(long p, SCRTFreeSurfaceMeshPaletteParams s) { return sub(p, "m_vOrigin", "TSRVector3"); }
    public static void SCRTFreeSurfaceMeshPaletteParams_m_vOrigin_set(long p, SCRTFreeSurfaceMeshPaletteParams s, long a0, TSRVector3 o0) { set(sub(p, "m_vOrigin", "TSRVector3"), a0); }
    public static void delete_SCRTFreeSurfaceMeshPaletteParams(long a0) { free(a0); }
    public static long new_SCRTFreeSurfaceMeshPaletteParams() { return mk("SCRTFreeSurfaceMeshPaletteParams"); }
    public static int SCRTFreeSurfaceMeshResourceParams_m_iHeight_get(long p, SCRTFreeSurfaceMeshResourceParams s) { return g(p, "m_iHeight", 0); }
    public static void SCRTFreeSurfaceMeshResourceParams_m_iHeight_set(long p, SCRTFreeSurfaceMeshResourceParams s, int a0) { put(p, "m_iHeight", a0); }
    public static int SCRTFreeSurfaceMeshResourceParams_m_iWidth_get(long p, SCRTFreeSurfaceMeshResourceParams s) { return g(p, "m_iWidth", 0); }
    public static void SCRTFreeSurfaceMeshResourceParams_m_iWidth_set(long p, SCRTFreeSurfaceMeshResourceParams s, int a0) { put(p, "m_iWidth", a0); }
    public static long SCRTFreeSurfaceMeshResourceParams_m_pSelectionHelper_get(long p, SCRTFreeSurfaceMeshResourceParams s) { return g(p, "m_pSelectionHelper", 0L); }
    public static void SCRTFreeSurfaceMeshResourceParams_m_pSelectionHelper_set(long p, SCRTFreeSurfaceMeshResourceParams s, long a0, TSRSelectionHelper o0) { put(p, "m_pSelectionHelper", a0); }
    public static void delete_SCRTFreeSurfaceMeshResourceParams(long a0) { free(a0); }
    public static long new_SCRTFreeSurfaceMeshResourceParams() { return mk("SCRTFreeSurfaceMeshResourceParams"); }
    public static long SCRTFreeSurfaceSceneEntity_SWIGUpcast(long a0) { return a0; }
    public static long SCRTFreeSurfaceSceneEntity_getHeightMap(long p, SCRTFreeSurfaceSceneEntity s) { return sub(p, "HeightMap", "TSRTexture"); }
    public static int SCRTFreeSurfaceSceneEntity_getKind(long p, SCRTFreeSurfaceSceneEntity s) { return g(p, "Kind", 0); }
    public static void SCRTFreeSurfaceSceneEntity_onEngineRestart(long p, SCRTFreeSurfaceSceneEntity s) { }
    public static void SCRTFreeSurfaceSceneEntity_render(long p, SCRTFreeSurfaceSceneEntity s) { }
    public static void SCRTFreeSurfaceSceneEntity_renderRaw(long p, SCRTFreeSurfaceSceneEntity s) { }
    public static void SCRTFreeSurfaceSceneEntity_setCoordinatesOffset(long p, SCRTFreeSurfaceSceneEntity s, float a0, float a1, float a2) { put(p, "CoordinatesOffset", args(a0, a1, a2)); }
    public static void SCRTFreeSurfaceSceneEntity_setDisplacementPropagation(long p, SCRTFreeSurfaceSceneEntity s, float a0, float a1, float a2, boolean a3) { put(p, "DisplacementPropagation", args(a0, a1, a2, a3)); }
    public static void SCRTFreeSurfaceSceneEntity_setGridDrawingProperties(long p, SCRTFreeSurfaceSceneEntity s, long a0, SCRTGridDrawingProperties o0) { set(sub(p, "GridDrawingProperties", "SCRTGridDrawingProperties"), a0); }
    public static void SCRTFreeSurfaceSceneEntity_setMaterial(long p, SCRTFreeSurfaceSceneEntity s, long a0, TSRMaterial o0) { set(sub(p, "Material", "TSRMaterial"), a0); }
    public static void SCRTFreeSurfaceSceneEntity_setPaletteParams(long p, SCRTFreeSurfaceSceneEntity s, long a0, SCRTFreeSurfaceMeshPaletteParams o0) { set(sub(p, "PaletteParams", "SCRTFreeSurfaceMeshPaletteParams"), a0); }
    public static void SCRTFreeSurfaceSceneEntity_setTexture(long p, SCRTFreeSurfaceSceneEntity s, long a0, TSRTexture o0) { put(p, "Texture", a0); }
    public static void SCRTFreeSurfaceSceneEntity_updateDisplacementCoordinates(long p, SCRTFreeSurfaceSceneEntity s, float[] a0, int a1, int a2) { }
    public static void SCRTFreeSurfaceSceneEntity_updateMeshes(long p, SCRTFreeSurfaceSceneEntity s, float[] a0, float[] a1, float[] a2, float[] a3, int[] a4, int a5, int a6) { }
    public static void delete_SCRTFreeSurfaceSceneEntity(long a0) { free(a0); }
    public static long new_SCRTFreeSurfaceSceneEntity() { return mk("SCRTFreeSurfaceSceneEntity"); }
    public static long SCRTGlobalShaderConstants_SHADER_FLAG_LIGHTING_get() { return g(S, "SCRTGlobalShaderConstants.SHADER_FLAG_LIGHTING", 0L); }
    public static void SCRTGlobalShaderConstants_SHADER_FLAG_LIGHTING_set(long a0) { put(S, "SCRTGlobalShaderConstants.SHADER_FLAG_LIGHTING", a0); }
    public static long SCRTGlobalShaderConstants_SHADER_FLAG_VERTEXCOLORS_get() { return g(S, "SCRTGlobalShaderConstants.SHADER_FLAG_VERTEXCOLORS", 0L); }
    public static void SCRTGlobalShaderConstants_SHADER_FLAG_VERTEXCOLORS_set(long a0) { put(S, "SCRTGlobalShaderConstants.SHADER_FLAG_VERTEXCOLORS", a0); }
    public static long SCRTGlobalShaderConstants_getDiffuseTexture() { return one("SCRTGlobalShaderConstants_getDiffuseTexture", "TSRShaderConstant"); }
    public static void SCRTGlobalShaderConstants_setMaterial(long a0, TSRMaterial o0) { }
    public static void delete_SCRTGlobalShaderConstants(long a0) { free(a0); }
    public static long new_SCRTGlobalShaderConstants() { return mk("SCRTGlobalShaderConstants"); }
    public static long SCRTGradientParams_m_vXMinMaxFactor_get(long p, SCRTGradientParams s) { return sub(p, "m_vXMinMaxFactor", "TSRVector4"); }
    public static void SCRTGradientParams_m_vXMinMaxFactor_set(long p, SCRTGradientParams s, long a0, TSRVector4 o0) { set(sub(p, "m_vXMinMaxFactor", "TSRVector4"), a0); }
    public static long SCRTGradientParams_m_vYMinMaxFactor_get(long p, SCRTGradientParams s) { return sub(p, "m_vYMinMaxFactor", "TSRVector4"); }
    public static void SCRTGradientParams_m_vYMinMaxFactor_set(long p, SCRTGradientParams s, long a0, TSRVector4 o0) { set(sub(p, "m_vYMinMaxFactor", "TSRVector4"), a0); }
    public static long SCRTGradientParams_m_vZMinMaxFactor_get(long p, SCRTGradientParams s) { return sub(p, "m_vZMinMaxFactor", "TSRVector4"); }
    public static void SCRTGradientParams_m_vZMinMaxFactor_set(long p, SCRTGradientParams s, long a0, TSRVector4 o0) { set(sub(p, "m_vZMinMaxFactor", "TSRVector4"), a0); }
    public static void delete_SCRTGradientParams(long a0) { free(a0); }
    public static long new_SCRTGradientParams() { return mk("SCRTGradientParams"); }
    public static boolean SCRTGridDrawingProperties_m_bDrawBackSide_get(long p, SCRTGridDrawingProperties s) { return g(p, "m_bDrawBackSide", false); }
    public static void SCRTGridDrawingProperties_m_bDrawBackSide_set(long p, SCRTGridDrawingProperties s, boolean a0) { put(p, "m_bDrawBackSide", a0); }
    public static boolean SCRTGridDrawingProperties_m_bUseGradient_get(long p, SCRTGridDrawingProperties s) { return g(p, "m_bUseGradient", false); }
    public static void SCRTGridDrawingProperties_m_bUseGradient_set(long p, SCRTGridDrawingProperties s, boolean a0) { put(p, "m_bUseGradient", a0); }
    public static boolean SCRTGridDrawingProperties_m_bUseSolidCells_get(long p, SCRTGridDrawingProperties s) { return g(p, "m_bUseSolidCells", false); }
    public static void SCRTGridDrawingProperties_m_bUseSolidCells_set(long p, SCRTGridDrawingProperties s, boolean a0) { put(p, "m_bUseSolidCells", a0); }
    public static int SCRTGridDrawingProperties_m_eDrawMeshAs_get(long p, SCRTGridDrawingProperties s) { return g(p, "m_eDrawMeshAs", 0); }
    public static void SCRTGridDrawingProperties_m_eDrawMeshAs_set(long p, SCRTGridDrawingProperties s, int a0) { put(p, "m_eDrawMeshAs", a0); }
    public static float SCRTGridDrawingProperties_m_fContourInterval_get(long p, SCRTGridDrawingProperties s) { return g(p, "m_fContourInterval", 0f); }
    public static void SCRTGridDrawingProperties_m_fContourInterval_set(long p, SCRTGridDrawingProperties s, float a0) { put(p, "m_fContourInterval", a0); }
    public static float SCRTGridDrawingProperties_m_fContourOffset_get(long p, SCRTGridDrawingProperties s) { return g(p, "m_fContourOffset", 0f); }
    public static void SCRTGridDrawingProperties_m_fContourOffset_set(long p, SCRTGridDrawingProperties s, float a0) { put(p, "m_fContourOffset", a0); }
    public static float SCRTGridDrawingProperties_m_fContourThickness_get(long p, SCRTGridDrawingProperties s) { return g(p, "m_fContourThickness", 0f); }
    public static void SCRTGridDrawingProperties_m_fContourThickness_set(long p, SCRTGridDrawingProperties s, float a0) { put(p, "m_fContourThickness", a0); }
    public static float SCRTGridDrawingProperties_m_fHardNormals_get(long p, SCRTGridDrawingProperties s) { return g(p, "m_fHardNormals", 0f); }
    public static void SCRTGridDrawingProperties_m_fHardNormals_set(long p, SCRTGridDrawingProperties s, float a0) { put(p, "m_fHardNormals", a0); }
    public static float SCRTGridDrawingProperties_m_fHighlight_get(long p, SCRTGridDrawingProperties s) { return g(p, "m_fHighlight", 0f); }
    public static void SCRTGridDrawingProperties_m_fHighlight_set(long p, SCRTGridDrawingProperties s, float a0) { put(p, "m_fHighlight", a0); }
    public static float SCRTGridDrawingProperties_m_fLightingAmount_get(long p, SCRTGridDrawingProperties s) { return g(p, "m_fLightingAmount", 0f); }
    public static void SCRTGridDrawingProperties_m_fLightingAmount_set(long p, SCRTGridDrawingProperties s, float a0) { put(p, "m_fLightingAmount", a0); }
    public static float SCRTGridDrawingProperties_m_fShininess_get(long p, SCRTGridDrawingProperties s) { return g(p, "m_fShininess", 0f); }
    public static void SCRTGridDrawingProperties_m_fShininess_set(long p, SCRTGridDrawingProperties s, float a0) { put(p, "m_fShininess", a0); }
    public static float SCRTGridDrawingProperties_m_fStrokeThickness_get(long p, SCRTGridDrawingProperties s) { return g(p, "m_fStrokeThickness", 0f); }
    public static void SCRTGridDrawingProperties_m_fStrokeThickness_set(long p, SCRTGridDrawingProperties s, float a0) { put(p, "m_fStrokeThickness", a0); }
    public static long SCRTGridDrawingProperties_m_vContourColor_get(long p, SCRTGridDrawingProperties s) { return sub(p, "m_vContourColor", "TSRVector4"); }
    public static void SCRTGridDrawingProperties_m_vContourColor_set(long p, SCRTGridDrawingProperties s, long a0, TSRVector4 o0) { set(sub(p, "m_vContourColor", "TSRVector4"), a0); }
    public static long SCRTGridDrawingProperties_m_vWireframeStroke_get(long p, SCRTGridDrawingProperties s) { return sub(p, "m_vWireframeStroke", "TSRVector4"); }
    public static void SCRTGridDrawingProperties_m_vWireframeStroke_set(long p, SCRTGridDrawingProperties s, long a0, TSRVector4 o0) { set(sub(p, "m_vWireframeStroke", "TSRVector4"), a0); }
    public static void delete_SCRTGridDrawingProperties(long a0) { free(a0); }
    public static long new_SCRTGridDrawingProperties() { return mk("SCRTGridDrawingProperties"); }
    public static float SCRTGridMesh_getOpacity(long p, SCRTGridMesh s) { return g(p, "Opacity", 0f); }
    public static void SCRTGridMesh_recreateSolidMesh(long p, SCRTGridMesh s) { }
    public static void SCRTGridMesh_render__SWIG_0(long p, SCRTGridMesh s, boolean a0, boolean a1, int a2, float a3, float a4, float a5, float a6) { }
    public static void SCRTGridMesh_render__SWIG_1(long p, SCRTGridMesh s, long a0, SCRTGridDrawingProperties o0, long a1, SCRTGridMeshDataScaleOffset o1, int a2) { }
    public static void SCRTGridMesh_setCellColorOverride(long p, SCRTGridMesh s, long a0, long a1, long a2) { put(p, "CellColorOverride", args(a0, a1, a2)); }
    public static void SCRTGridMesh_setClipPlane(long p, SCRTGridMesh s, long a0, TSRPlane o0, int a1) { put(p, "ClipPlane", args(a0, a1)); }
    public static void SCRTGridMesh_setOpacity(long p, SCRTGridMesh s, float a0) { put(p, "Opacity", a0); }
    public static void SCRTGridMesh_updateCellInfoMaskTexture(long p, SCRTGridMesh s) { }
    public static void delete_SCRTGridMesh(long a0) { free(a0); }
    public static long new_SCRTGridMesh(int a0, int a1, float a2, float a3, long a4, TSRSelectionHelper o4) { return mk("SCRTGridMesh"); }
    public static long SCRTGridMeshDataScaleOffset_m_vOffset_get(long p, SCRTGridMeshDataScaleOffset s) { return sub(p, "m_vOffset", "TSRVector3"); }
    public static void SCRTGridMeshDataScaleOffset_m_vOffset_set(long p, SCRTGridMeshDataScaleOffset s, long a0, TSRVector3 o0) { set(sub(p, "m_vOffset", "TSRVector3"), a0); }
    public static long SCRTGridMeshDataScaleOffset_m_vScale_get(long p, SCRTGridMeshDataScaleOffset s) { return sub(p, "m_vScale", "TSRVector3"); }
    public static void SCRTGridMeshDataScaleOffset_m_vScale_set(long p, SCRTGridMeshDataScaleOffset s, long a0, TSRVector3 o0) { set(sub(p, "m_vScale", "TSRVector3"), a0); }
    public static void delete_SCRTGridMeshDataScaleOffset(long a0) { free(a0); }
    public static long new_SCRTGridMeshDataScaleOffset() { return mk("SCRTGridMeshDataScaleOffset"); }
    public static long SCRTGridMeshEntity_SWIGUpcast(long a0) { return a0; }
    public static long SCRTGridMeshEntity_getHeightMap(long p, SCRTGridMeshEntity s) { return sub(p, "HeightMap", "TSRTexture"); }
    public static int SCRTGridMeshEntity_getKind(long p, SCRTGridMeshEntity s) { return g(p, "Kind", 0); }
    public static void SCRTGridMeshEntity_onEngineRestart(long p, SCRTGridMeshEntity s) { }
    public static void SCRTGridMeshEntity_render(long p, SCRTGridMeshEntity s) { }
    public static void SCRTGridMeshEntity_renderRaw(long p, SCRTGridMeshEntity s) { }
    public static void SCRTGridMeshEntity_setGridDrawingProperties(long p, SCRTGridMeshEntity s, long a0, SCRTGridDrawingProperties o0) { set(sub(p, "GridDrawingProperties", "SCRTGridDrawingProperties"), a0); }
    public static void SCRTGridMeshEntity_setHeightmapScaleOffset(long p, SCRTGridMeshEntity s, double a0, double a1) { put(p, "HeightmapScaleOffset", args(a0, a1)); }
    public static void SCRTGridMeshEntity_setMaterial(long p, SCRTGridMeshEntity s, long a0, TSRMaterial o0) { set(sub(p, "Material", "TSRMaterial"), a0); }
    public static void SCRTGridMeshEntity_setMeshRange(long p, SCRTGridMeshEntity s, long a0, SCRTAxisRange o0, long a1, SCRTAxisRange o1, long a2, SCRTAxisRange o2) { put(p, "MeshRange", args(a0, a1, a2)); }
    public static void SCRTGridMeshEntity_setTexture(long p, SCRTGridMeshEntity s, long a0, TSRTexture o0) { put(p, "Texture", a0); }
    public static void SCRTGridMeshEntity_setVisibleRange(long p, SCRTGridMeshEntity s, long a0, SCRTAxisRange o0, long a1, SCRTAxisRange o1, long a2, SCRTAxisRange o2) { put(p, "VisibleRange", args(a0, a1, a2)); }
    public static void SCRTGridMeshEntity_updateHeightCoordinates(long p, SCRTGridMeshEntity s, float[] a0, int a1, int a2) { }
    public static void SCRTGridMeshEntity_updateMeshes(long p, SCRTGridMeshEntity s, float[] a0, float[] a1, int[] a2, int a3, int a4, int a5) { }
    public static void delete_SCRTGridMeshEntity(long a0) { free(a0); }
    public static long new_SCRTGridMeshEntity() { return mk("SCRTGridMeshEntity"); }
    public static int SCRTGridMeshResourceParams_m_eResolution_get(long p, SCRTGridMeshResourceParams s) { return g(p, "m_eResolution", 0); }
    public static void SCRTGridMeshResourceParams_m_eResolution_set(long p, SCRTGridMeshResourceParams s, int a0) { put(p, "m_eResolution", a0); }
    public static int SCRTGridMeshResourceParams_m_iHeight_get(long p, SCRTGridMeshResourceParams s) { return g(p, "m_iHeight", 0); }
    public static void SCRTGridMeshResourceParams_m_iHeight_set(long p, SCRTGridMeshResourceParams s, int a0) { put(p, "m_iHeight", a0); }
    public static int SCRTGridMeshResourceParams_m_iWidth_get(long p, SCRTGridMeshResourceParams s) { return g(p, "m_iWidth", 0); }
    public static void SCRTGridMeshResourceParams_m_iWidth_set(long p, SCRTGridMeshResourceParams s, int a0) { put(p, "m_iWidth", a0); }
    public static long SCRTGridMeshResourceParams_m_pSelectionHelper_get(long p, SCRTGridMeshResourceParams s) { return g(p, "m_pSelectionHelper", 0L); }
    public static void SCRTGridMeshResourceParams_m_pSelectionHelper_set(long p, SCRTGridMeshResourceParams s, long a0, TSRSelectionHelper o0) { put(p, "m_pSelectionHelper", a0); }
    public static long SCRTGridMeshResourceParams_m_vWorldDims_get(long p, SCRTGridMeshResourceParams s) { return sub(p, "m_vWorldDims", "TSRVector3"); }
    public static void SCRTGridMeshResourceParams_m_vWorldDims_set(long p, SCRTGridMeshResourceParams s, long a0, TSRVector3 o0) { set(sub(p, "m_vWorldDims", "TSRVector3"), a0); }
    public static void delete_SCRTGridMeshResourceParams(long a0) { free(a0); }
    public static long new_SCRTGridMeshResourceParams() { return mk("SCRTGridMeshResourceParams"); }
    public static long SCRTGridParams_m_vContourColorX_get(long p, SCRTGridParams s) { return sub(p, "m_vContourColorX", "TSRVector4"); }
    public static void SCRTGridParams_m_vContourColorX_set(long p, SCRTGridParams s, long a0, TSRVector4 o0) { set(sub(p, "m_vContourColorX", "TSRVector4"), a0); }
    public static long SCRTGridParams_m_vContourColorY_get(long p, SCRTGridParams s) { return sub(p, "m_vContourColorY", "TSRVector4"); }
    public static void SCRTGridParams_m_vContourColorY_set(long p, SCRTGridParams s, long a0, TSRVector4 o0) { set(sub(p, "m_vContourColorY", "TSRVector4"), a0); }
    public static long SCRTGridParams_m_vContourColorZ_get(long p, SCRTGridParams s) { return sub(p, "m_vContourColorZ", "TSRVector4"); }
    public static void SCRTGridParams_m_vContourColorZ_set(long p, SCRTGridParams s, long a0, TSRVector4 o0) { set(sub(p, "m_vContourColorZ", "TSRVector4"), a0); }
    public static long SCRTGridParams_m_vContourOffset_get(long p, SCRTGridParams s) { return sub(p, "m_vContourOffset", "TSRVector4"); }
    public static void SCRTGridParams_m_vContourOffset_set(long p, SCRTGridParams s, long a0, TSRVector4 o0) { set(sub(p, "m_vContourOffset", "TSRVector4"), a0); }
    public static long SCRTGridParams_m_vContourScale_get(long p, SCRTGridParams s) { return sub(p, "m_vContourScale", "TSRVector4"); }
    public static void SCRTGridParams_m_vContourScale_set(long p, SCRTGridParams s, long a0, TSRVector4 o0) { set(sub(p, "m_vContourScale", "TSRVector4"), a0); }
    public static long SCRTGridParams_m_vContourThickness_get(long p, SCRTGridParams s) { return sub(p, "m_vContourThickness", "TSRVector4"); }
    public static void SCRTGridParams_m_vContourThickness_set(long p, SCRTGridParams s, long a0, TSRVector4 o0) { set(sub(p, "m_vContourThickness", "TSRVector4"), a0); }
    public static long SCRTGridParams_m_vLighting_get(long p, SCRTGridParams s) { return sub(p, "m_vLighting", "TSRVector4"); }
    public static void SCRTGridParams_m_vLighting_set(long p, SCRTGridParams s, long a0, TSRVector4 o0) { set(sub(p, "m_vLighting", "TSRVector4"), a0); }
    public static long SCRTGridParams_m_vParams_get(long p, SCRTGridParams s) { return sub(p, "m_vParams", "TSRVector4"); }
    public static void SCRTGridParams_m_vParams_set(long p, SCRTGridParams s, long a0, TSRVector4 o0) { set(sub(p, "m_vParams", "TSRVector4"), a0); }
    public static long SCRTGridParams_m_vSurfaceNormal_get(long p, SCRTGridParams s) { return sub(p, "m_vSurfaceNormal", "TSRVector4"); }
    public static void SCRTGridParams_m_vSurfaceNormal_set(long p, SCRTGridParams s, long a0, TSRVector4 o0) { set(sub(p, "m_vSurfaceNormal", "TSRVector4"), a0); }
    public static void delete_SCRTGridParams(long a0) { free(a0); }
    public static long new_SCRTGridParams() { return mk("SCRTGridParams"); }
    public static void SCRTImmediateMesh_begin(long p, SCRTImmediateMesh s, int a0) { }
    public static void SCRTImmediateMesh_color(long p, SCRTImmediateMesh s, int a0) { }
    public static void SCRTImmediateMesh_color3f(long p, SCRTImmediateMesh s, float a0, float a1, float a2) { }
    public static void SCRTImmediateMesh_color3fv(long p, SCRTImmediateMesh s, float[] a0) { }
    public static void SCRTImmediateMesh_color4f(long p, SCRTImmediateMesh s, float a0, float a1, float a2, float a3) { }
    public static void SCRTImmediateMesh_color4fv(long p, SCRTImmediateMesh s, float[] a0) { }
    public static long SCRTImmediateMesh_createMesh(long p, SCRTImmediateMesh s) { return mk("TSRMesh"); }
    public static void SCRTImmediateMesh_end__SWIG_0(long p, SCRTImmediateMesh s) { }
    public static void SCRTImmediateMesh_end__SWIG_1(long p, SCRTImmediateMesh s, long a0, TSRShaderEffect o0) { }
    public static void SCRTImmediateMesh_selectionColorA(long p, SCRTImmediateMesh s, int a0) { }
    public static void SCRTImmediateMesh_selectionColorB(long p, SCRTImmediateMesh s, int a0) { }
    public static void SCRTImmediateMesh_setVertices(long p, SCRTImmediateMesh s, long a0, sIMVertex a1, long a2) { put(p, "Vertices", args(a0, a1, a2)); }
    public static void SCRTImmediateMesh_texCoord2f(long p, SCRTImmediateMesh s, float a0, float a1) { }
    public static void SCRTImmediateMesh_texCoord2fv(long p, SCRTImmediateMesh s, float[] a0) { }
    public static void SCRTImmediateMesh_vertex2f(long p, SCRTImmediateMesh s, float a0, float a1) { }
    public static void SCRTImmediateMesh_vertex2fv(long p, SCRTImmediateMesh s, float[] a0) { }
    public static void SCRTImmediateMesh_vertex3f(long p, SCRTImmediateMesh s, float a0, float a1, float a2) { }
    public static void SCRTImmediateMesh_vertex3fv(long p, SCRTImmediateMesh s, float[] a0) { }
    public static void SCRTImmediateMesh_vertex4f(long p, SCRTImmediateMesh s, float a0, float a1, float a2, float a3) { }
    public static void SCRTImmediateMesh_vertex4fv(long p, SCRTImmediateMesh s, float[] a0) { }
    public static void delete_SCRTImmediateMesh(long a0) { free(a0); }
    public static long new_SCRTImmediateMesh() { return mk("SCRTImmediateMesh"); }
    public static long SCRTImpulseSceneEntity_SWIGUpcast(long a0) { return a0; }
    public static int SCRTImpulseSceneEntity_getColumnColor(long p, SCRTImpulseSceneEntity s) { return g(p, "ColumnColor", 0); }
    public static float SCRTImpulseSceneEntity_getColumnSize(long p, SCRTImpulseSceneEntity s) { return g(p, "ColumnSize", 0f); }
    public static int SCRTImpulseSceneEntity_getPointColor(long p, SCRTImpulseSceneEntity s) { return g(p, "PointColor", 0); }
    public static float SCRTImpulseSceneEntity_getPointSize(long p, SCRTImpulseSceneEntity s) { return g(p, "PointSize", 0f); }
    public static boolean SCRTImpulseSceneEntity_getSupportTransparency(long p, SCRTImpulseSceneEntity s) { return g(p, "SupportTransparency", false); }
    public static void SCRTImpulseSceneEntity_setColumnColor(long p, SCRTImpulseSceneEntity s, int a0) { put(p, "ColumnColor", a0); }
    public static void SCRTImpulseSceneEntity_setColumnSize(long p, SCRTImpulseSceneEntity s, float a0) { put(p, "ColumnSize", a0); }
    public static void SCRTImpulseSceneEntity_setMaterial(long p, SCRTImpulseSceneEntity s, long a0, TSRMaterial o0) { set(sub(p, "Material", "TSRMaterial"), a0); }
    public static void SCRTImpulseSceneEntity_setOpacity(long p, SCRTImpulseSceneEntity s, float a0) { put(p, "Opacity", a0); }
    public static void SCRTImpulseSceneEntity_setPointColor(long p, SCRTImpulseSceneEntity s, int a0) { put(p, "PointColor", a0); }
    public static void SCRTImpulseSceneEntity_setPointMarkerMesh(long p, SCRTImpulseSceneEntity s, long a0, TSRIndexedMesh o0) { put(p, "PointMarkerMesh", a0); }
    public static void SCRTImpulseSceneEntity_setPointSize(long p, SCRTImpulseSceneEntity s, float a0) { put(p, "PointSize", a0); }
    public static void SCRTImpulseSceneEntity_setSupportTransparency(long p, SCRTImpulseSceneEntity s, boolean a0) { put(p, "SupportTransparency", a0); }
    public static void SCRTImpulseSceneEntity_updateMeshes(long p, SCRTImpulseSceneEntity s, float[] a0, float[] a1, float[] a2, int[] a3, float[] a4, int[] a5, int a6) { }
    public static void delete_SCRTImpulseSceneEntity(long a0) { free(a0); }
    public static long new_SCRTImpulseSceneEntity() { return mk("SCRTImpulseSceneEntity"); }
    public static long SCRTIndexedMeshInstance_m_Position_get(long p, SCRTIndexedMeshInstance s) { return sub(p, "m_Position", "TSRVector3"); }
    public static void SCRTIndexedMeshInstance_m_Position_set(long p, SCRTIndexedMeshInstance s, long a0, TSRVector3 o0) { set(sub(p, "m_Position", "TSRVector3"), a0); }
    public static float SCRTIndexedMeshInstance_m_fSize_get(long p, SCRTIndexedMeshInstance s) { return g(p, "m_fSize", 0f); }
    public static void SCRTIndexedMeshInstance_m_fSize_set(long p, SCRTIndexedMeshInstance s, float a0) { put(p, "m_fSize", a0); }
    public static int SCRTIndexedMeshInstance_m_uiColor_get(long p, SCRTIndexedMeshInstance s) { return g(p, "m_uiColor", 0); }
    public static void SCRTIndexedMeshInstance_m_uiColor_set(long p, SCRTIndexedMeshInstance s, int a0) { put(p, "m_uiColor", a0); }
    public static int SCRTIndexedMeshInstance_m_uiSelectionColorA_get(long p, SCRTIndexedMeshInstance s) { return g(p, "m_uiSelectionColorA", 0); }
    public static void SCRTIndexedMeshInstance_m_uiSelectionColorA_set(long p, SCRTIndexedMeshInstance s, int a0) { put(p, "m_uiSelectionColorA", a0); }
    public static int SCRTIndexedMeshInstance_m_uiSelectionColorB_get(long p, SCRTIndexedMeshInstance s) { return g(p, "m_uiSelectionColorB", 0); }
    public static void SCRTIndexedMeshInstance_m_uiSelectionColorB_set(long p, SCRTIndexedMeshInstance s, int a0) { put(p, "m_uiSelectionColorB", a0); }
    public static long SCRTIndexedMeshInstance_m_vScale_get(long p, SCRTIndexedMeshInstance s) { return sub(p, "m_vScale", "TSRVector4"); }
    public static void SCRTIndexedMeshInstance_m_vScale_set(long p, SCRTIndexedMeshInstance s, long a0, TSRVector4 o0) { set(sub(p, "m_vScale", "TSRVector4"), a0); }
    public static void SCRTIndexedMeshInstance_selectionColorA(long p, SCRTIndexedMeshInstance s, int a0) { }
    public static void SCRTIndexedMeshInstance_selectionColorB(long p, SCRTIndexedMeshInstance s, int a0) { }
    public static void delete_SCRTIndexedMeshInstance(long a0) { free(a0); }
    public static long new_SCRTIndexedMeshInstance() { return mk("SCRTIndexedMeshInstance"); }
    public static void SCRTInstancesMesh_addInstance(long p, SCRTInstancesMesh s, long a0, SCRTIndexedMeshInstance o0) { }
    public static void SCRTInstancesMesh_beginInstances(long p, SCRTInstancesMesh s) { }
    public static void SCRTInstancesMesh_endInstances(long p, SCRTInstancesMesh s) { }
    public static void SCRTInstancesMesh_fillInstancesMesh(long p, SCRTInstancesMesh s, long a0) { }
    public static long SCRTInstancesMesh_getCpuInstancesMesh(long p, SCRTInstancesMesh s) { return sub(p, "CpuInstancesMesh", "SWIGTYPE_p_TSRCPUMesh"); }
    public static void SCRTInstancesMesh_render(long p, SCRTInstancesMesh s, long a0, TSRIndexedMesh o0, long a1, TSRShaderEffect o1, boolean a2) { }
    public static void delete_SCRTInstancesMesh(long a0) { free(a0); }
    public static long new_SCRTInstancesMesh(long a0, TSRIndexedMesh o0) { return mk("SCRTInstancesMesh"); }
    public static long SCRTLine3DSceneEntity_SWIGUpcast(long a0) { return a0; }
    public static boolean SCRTLine3DSceneEntity_getIsAntialiased(long p, SCRTLine3DSceneEntity s) { return g(p, "IsAntialiased", false); }
    public static boolean SCRTLine3DSceneEntity_getIsLineStrips(long p, SCRTLine3DSceneEntity s) { return g(p, "IsLineStrips", false); }
    public static long SCRTLine3DSceneEntity_getMesh(long p, SCRTLine3DSceneEntity s) { return sub(p, "Mesh", "SWIGTYPE_p_SCRTMesh"); }
    public static float SCRTLine3DSceneEntity_getStrokeThickness(long p, SCRTLine3DSceneEntity s) { return g(p, "StrokeThickness", 0f); }
    public static void SCRTLine3DSceneEntity_render(long p, SCRTLine3DSceneEntity s) { }
    public static void SCRTLine3DSceneEntity_setIsAntialiased(long p, SCRTLine3DSceneEntity s, boolean a0) { put(p, "IsAntialiased", a0); }
    public static void SCRTLine3DSceneEntity_setIsLineStrips(long p, SCRTLine3DSceneEntity s, boolean a0) { put(p, "IsLineStrips", a0); }
    public static void SCRTLine3DSceneEntity_setMaterial(long p, SCRTLine3DSceneEntity s, long a0, TSRMaterial o0) { set(sub(p, "Material", "TSRMaterial"), a0); }
    public static void SCRTLine3DSceneEntity_setOpacity(long p, SCRTLine3DSceneEntity s, float a0) { put(p, "Opacity", a0); }
    public static void SCRTLine3DSceneEntity_setStrokeThickness(long p, SCRTLine3DSceneEntity s, float a0) { put(p, "StrokeThickness", a0); }
    public static void SCRTLine3DSceneEntity_updateMeshes(long p, SCRTLine3DSceneEntity s, float[] a0, float[] a1, float[] a2, int[] a3, int a4) { }
    public static void delete_SCRTLine3DSceneEntity(long a0) { free(a0); }
    public static long new_SCRTLine3DSceneEntity() { return mk("SCRTLine3DSceneEntity"); }
    public static void SCRTLinesMesh_draw__SWIG_0(long p, SCRTLinesMesh s) { }
    public static void SCRTLinesMesh_draw__SWIG_1(long p, SCRTLinesMesh s, long a0, TSRShaderEffect o0) { }
    public static void SCRTLinesMesh_freeze(long p, SCRTLinesMesh s) { }
    public static void SCRTLinesMesh_setData__SWIG_0(long p, SCRTLinesMesh s, int a0, long a1, long a2, long a3, int[] a4, int a5, boolean a6) { put(p, "Data", args(a0, a1, a2, a3, a4, a5, a6)); }
    public static void SCRTLinesMesh_setData__SWIG_1(long p, SCRTLinesMesh s, int a0, long a1, long a2, long a3, int a4, int a5, boolean a6) { put(p, "Data", args(a0, a1, a2, a3, a4, a5, a6)); }
    public static void SCRTLinesMesh_setData__SWIG_2(long p, SCRTLinesMesh s, int a0, float[] a1, float[] a2, float[] a3, int[] a4, int a5, boolean a6) { put(p, "Data", args(a0, a1, a2, a3, a4, a5, a6)); }
    public static void SCRTLinesMesh_setOpacity(long p, SCRTLinesMesh s, float a0) { put(p, "Opacity", a0); }
    public static void SCRTLinesMesh_setSelectionId(long p, SCRTLinesMesh s, long a0) { put(p, "SelectionId", a0); }
    public static void SCRTLinesMesh_setStrokeThickness(long p, SCRTLinesMesh s, float a0) { put(p, "StrokeThickness", a0); }
    public static void SCRTLinesMesh_setTexture(long p, SCRTLinesMesh s, long a0, TSRTexture o0) { put(p, "Texture", a0); }
    public static void SCRTLinesMesh_setVertex3(long p, SCRTLinesMesh s, float a0, float a1, float a2) { put(p, "Vertex3", args(a0, a1, a2)); }
    public static void SCRTLinesMesh_setVertex4(long p, SCRTLinesMesh s, float a0, float a1, float a2, float a3) { put(p, "Vertex4", args(a0, a1, a2, a3)); }
    public static void SCRTLinesMesh_setVertexColor(long p, SCRTLinesMesh s, int a0) { put(p, "VertexColor", a0); }
    public static void SCRTLinesMesh_setVertices(long p, SCRTLinesMesh s, long a0, int a1, boolean a2) { put(p, "Vertices", args(a0, a1, a2)); }
    public static void delete_SCRTLinesMesh(long a0) { free(a0); }
    public static long new_SCRTLinesMesh(float a0, boolean a1, boolean a2) { return mk("SCRTLinesMesh"); }
    public static long SCRTModelSceneEntity_SWIGUpcast(long a0) { return a0; }
    public static void SCRTModelSceneEntity_debugRender(long p, SCRTModelSceneEntity s) { }
    public static void SCRTModelSceneEntity_forceLink() { }
    public static long SCRTModelSceneEntity_getBounds(long p, SCRTModelSceneEntity s) { return sub(p, "Bounds", "SWIGTYPE_p_TSRBBox"); }
    public static int SCRTModelSceneEntity_getKind(long p, SCRTModelSceneEntity s) { return g(p, "Kind", 0); }
    public static String SCRTModelSceneEntity_getModelName(long p, SCRTModelSceneEntity s) { return g(p, "ModelName", ""); }
    public static long SCRTModelSceneEntity_getObjectType(long p, SCRTModelSceneEntity s) { return sub(p, "ObjectType", "SWIGTYPE_p_TSRObjectType"); }
    public static String SCRTModelSceneEntity_getObjectTypeName() { return ""; }
    public static void SCRTModelSceneEntity_loadModel__SWIG_0(long p, SCRTModelSceneEntity s, String a0) { }
    public static void SCRTModelSceneEntity_loadModel__SWIG_1(long p, SCRTModelSceneEntity s, String a0, long a1, int a2) { }
    public static void SCRTModelSceneEntity_loadTexture(long p, SCRTModelSceneEntity s, String a0, long a1, int a2) { }
    public static long SCRTModelSceneEntity_m_pTexture_get(long p, SCRTModelSceneEntity s) { return g(p, "m_pTexture", 0L); }
    public static void SCRTModelSceneEntity_m_pTexture_set(long p, SCRTModelSceneEntity s, long a0, TSRTexture o0) { put(p, "m_pTexture", a0); }
    public static long SCRTModelSceneEntity_m_vDiffuseColor_get(long p, SCRTModelSceneEntity s) { return sub(p, "m_vDiffuseColor", "TSRColor4"); }
    public static void SCRTModelSceneEntity_m_vDiffuseColor_set(long p, SCRTModelSceneEntity s, long a0, TSRColor4 o0) { set(sub(p, "m_vDiffuseColor", "TSRColor4"), a0); }
    public static void SCRTModelSceneEntity_onNodeUpdated(long p, SCRTModelSceneEntity s, long a0, float[] a1) { }
    public static void SCRTModelSceneEntity_onRender(long p, SCRTModelSceneEntity s, long a0) { }
    public static void SCRTModelSceneEntity_onRenderNodeTriangleSet(long p, SCRTModelSceneEntity s, long a0, long a1, long a2, long a3) { }
    public static void SCRTModelSceneEntity_reloadModel(long p, SCRTModelSceneEntity s) { }
    public static void SCRTModelSceneEntity_render(long p, SCRTModelSceneEntity s) { }
    public static void SCRTModelSceneEntity_renderRaw(long p, SCRTModelSceneEntity s) { }
    public static void SCRTModelSceneEntity_resetTransformation(long p, SCRTModelSceneEntity s) { }
    public static void SCRTModelSceneEntity_setDiffuseColor(long p, SCRTModelSceneEntity s, long a0, TSRColor4 o0) { set(sub(p, "DiffuseColor", "TSRColor4"), a0); }
    public static void SCRTModelSceneEntity_setPosition(long p, SCRTModelSceneEntity s, long a0, TSRVector3 o0) { set(sub(p, "Position", "TSRVector3"), a0); }
    public static void SCRTModelSceneEntity_setRotation(long p, SCRTModelSceneEntity s, long a0, TSRVector3 o0, float a1) { put(p, "Rotation", args(a0, a1)); }
    public static void SCRTModelSceneEntity_setScale(long p, SCRTModelSceneEntity s, long a0, TSRVector3 o0) { set(sub(p, "Scale", "TSRVector3"), a0); }
    public static void SCRTModelSceneEntity_setTexture(long p, SCRTModelSceneEntity s, long a0, TSRTexture o0) { put(p, "Texture", a0); }
    public static long SCRTModelSceneEntity_staticClass() { return one("SCRTModelSceneEntity_staticClass", "SWIGTYPE_p_TSRObjectType"); }
    public static void SCRTModelSceneEntity_update(long p, SCRTModelSceneEntity s, float a0) { }
    public static void SCRTModelSceneEntity_updateVisibility(long p, SCRTModelSceneEntity s, long a0, TSRCamera o0, long a1) { }
    public static void delete_SCRTModelSceneEntity(long a0) { free(a0); }
    public static long new_SCRTModelSceneEntity__SWIG_0() { return mk("SCRTModelSceneEntity"); }
    // The model name passed in is not kept, so getModelName gives an empty string.
    public static long new_SCRTModelSceneEntity__SWIG_1(String a0) { return mk("SCRTModelSceneEntity"); }
    public static long SCRTPieSceneEntity_SWIGUpcast(long a0) { return a0; }
    public static void SCRTPieSceneEntity_clearSections(long p, SCRTPieSceneEntity s) { }
    // Sections are dropped, so getSectionsCount stays 0 however many are created.
    public static void SCRTPieSceneEntity_createSection(long p, SCRTPieSceneEntity s, float a0, float a1, float a2, float a3, float a4, float a5, float a6, long a7, TSRColor4 o7) { }
    public static void SCRTPieSceneEntity_forceLink() { }
    public static long SCRTPieSceneEntity_getMesh(long p, SCRTPieSceneEntity s) { return sub(p, "Mesh", "SWIGTYPE_p_SCRTMesh"); }
    public static long SCRTPieSceneEntity_getObjectType(long p, SCRTPieSceneEntity s) { return sub(p, "ObjectType", "SWIGTYPE_p_TSRObjectType"); }
    public static String SCRTPieSceneEntity_getObjectTypeName() { return ""; }
    public static int SCRTPieSceneEntity_getSectionsCount(long p, SCRTPieSceneEntity s) { return g(p, "SectionsCount", 0); }
    public static void SCRTPieSceneEntity_render(long p, SCRTPieSceneEntity s) { }
    public static void SCRTPieSceneEntity_renderRaw(long p, SCRTPieSceneEntity s) { }
    public static long SCRTPieSceneEntity_staticClass() { return one("SCRTPieSceneEntity_staticClass", "SWIGTYPE_p_TSRObjectType"); }
    public static void delete_SCRTPieSceneEntity(long a0) { free(a0); }
    public static long new_SCRTPieSceneEntity() { return mk("SCRTPieSceneEntity"); }
    public static long SCRTPoint3DSceneEntity_SWIGUpcast(long a0) { return a0; }
    public static long SCRTPoint3DSceneEntity_getMesh(long p, SCRTPoint3DSceneEntity s) { return sub(p, "Mesh", "SWIGTYPE_p_SCRTMesh"); }
    public static int SCRTPoint3DSceneEntity_getPointColor(long p, SCRTPoint3DSceneEntity s) { return g(p, "PointColor", 0); }
    public static long SCRTPoint3DSceneEntity_getPointMarkerMesh(long p, SCRTPoint3DSceneEntity s) { return g(p, "PointMarkerMesh", 0L); }
    public static long SCRTPoint3DSceneEntity_getPointMarkerTexture(long p, SCRTPoint3DSceneEntity s) { return g(p, "PointMarkerTexture", 0L); }
    public static int SCRTPoint3DSceneEntity_getPointMarkerType(long p, SCRTPoint3DSceneEntity s) { return g(p, "PointMarkerType", 0); }
    public static float SCRTPoint3DSceneEntity_getPointSize(long p, SCRTPoint3DSceneEntity s) { return g(p, "PointSize", 0f); }
    public static boolean SCRTPoint3DSceneEntity_getSupportTransparency(long p, SCRTPoint3DSceneEntity s) { return g(p, "SupportTransparency", false); }
    public static void SCRTPoint3DSceneEntity_render(long p, SCRTPoint3DSceneEntity s) { }
    public static void SCRTPoint3DSceneEntity_renderRaw(long p, SCRTPoint3DSceneEntity s) { }
    public static void SCRTPoint3DSceneEntity_setMaterial(long p, SCRTPoint3DSceneEntity s, long a0, TSRMaterial o0) { set(sub(p, "Material", "TSRMaterial"), a0); }
    public static void SCRTPoint3DSceneEntity_setOpacity(long p, SCRTPoint3DSceneEntity s, float a0) { put(p, "Opacity", a0); }
    public static void SCRTPoint3DSceneEntity_setPointColor(long p, SCRTPoint3DSceneEntity s, int a0) { put(p, "PointColor", a0); }
    public static void SCRTPoint3DSceneEntity_setPointMarkerMesh(long p, SCRTPoint3DSceneEntity s, long a0, TSRIndexedMesh o0) { put(p, "PointMarkerMesh", a0); }
    public static void SCRTPoint3DSceneEntity_setPointMarkerTexture(long p, SCRTPoint3DSceneEntity s, long a0, TSRTexture o0) { put(p, "PointMarkerTexture", a0); }
    public static void SCRTPoint3DSceneEntity_setPointMarkerType(long p, SCRTPoint3DSceneEntity s, int a0) { put(p, "PointMarkerType", a0); }
    public static void SCRTPoint3DSceneEntity_setPointSize(long p, SCRTPoint3DSceneEntity s, float a0) { put(p, "PointSize", a0); }
    public static void SCRTPoint3DSceneEntity_setSupportTransparency(long p, SCRTPoint3DSceneEntity s, boolean a0) { put(p, "SupportTransparency", a0); }
    public static void SCRTPoint3DSceneEntity_update(long p, SCRTPoint3DSceneEntity s, float a0) { }
    public static void SCRTPoint3DSceneEntity_updateMeshes(long p, SCRTPoint3DSceneEntity s, float[] a0, float[] a1, float[] a2, int[] a3, float[] a4, int a5) { }
    public static void delete_SCRTPoint3DSceneEntity(long a0) { free(a0); }
    public static long new_SCRTPoint3DSceneEntity() { return mk("SCRTPoint3DSceneEntity"); }
    public static long SCRTPointLine3DSceneEntity_SWIGUpcast(long a0) { return a0; }
    public static boolean SCRTPointLine3DSceneEntity_getIsLineAntialiased(long p, SCRTPointLine3DSceneEntity s) { return g(p, "IsLineAntialiased", false); }
    public static boolean SCRTPointLine3DSceneEntity_getIsLineStrips(long p, SCRTPointLine3DSceneEntity s) { return g(p, "IsLineStrips", false); }
    public static long SCRTPointLine3DSceneEntity_getLineEntity(long p, SCRTPointLine3DSceneEntity s) { return sub(p, "LineEntity", "SCRTLine3DSceneEntity"); }
    public static float SCRTPointLine3DSceneEntity_getLineStrokeThickness(long p, SCRTPointLine3DSceneEntity s) { return g(p, "LineStrokeThickness", 0f); }
    public static long SCRTPointLine3DSceneEntity_getPointEntity(long p, SCRTPointLine3DSceneEntity s) { return sub(p, "PointEntity", "SCRTPoint3DSceneEntity"); }
    public static long SCRTPointLine3DSceneEntity_getPointMarkerMesh(long p, SCRTPointLine3DSceneEntity s) { return g(p, "PointMarkerMesh", 0L); }
    public static long SCRTPointLine3DSceneEntity_getPointMarkerTexture(long p, SCRTPointLine3DSceneEntity s) { return g(p, "PointMarkerTexture", 0L); }
    public static int SCRTPointLine3DSceneEntity_getPointMarkerType(long p, SCRTPointLine3DSceneEntity s) { return g(p, "PointMarkerType", 0); }
    public static float SCRTPointLine3DSceneEntity_getPointSize(long p, SCRTPointLine3DSceneEntity s) { return g(p, "PointSize", 0f); }
    public static boolean SCRTPointLine3DSceneEntity_getPointSupportTransparency(long p, SCRTPointLine3DSceneEntity s) { return g(p, "PointSupportTransparency", false); }
    public static void SCRTPointLine3DSceneEntity_setIsLineAntialiased(long p, SCRTPointLine3DSceneEntity s, boolean a0) { put(p, "IsLineAntialiased", a0); }
    public static void SCRTPointLine3DSceneEntity_setIsLineStrips(long p, SCRTPointLine3DSceneEntity s, boolean a0) { put(p, "IsLineStrips", a0); }
    public static void SCRTPointLine3DSceneEntity_setLineStrokeThickness(long p, SCRTPointLine3DSceneEntity s, float a0) { put(p, "LineStrokeThickness", a0); }
    public static void SCRTPointLine3DSceneEntity_setMaterial(long p, SCRTPointLine3DSceneEntity s, long a0, TSRMaterial o0) { set(sub(p, "Material", "TSRMaterial"), a0); }
    public static void SCRTPointLine3DSceneEntity_setOpacity(long p, SCRTPointLine3DSceneEntity s, float a0) { put(p, "Opacity", a0); }
    public static void SCRTPointLine3DSceneEntity_setPointMarkerMesh(long p, SCRTPointLine3DSceneEntity s, long a0, TSRIndexedMesh o0) { put(p, "PointMarkerMesh", a0); }
    public static void SCRTPointLine3DSceneEntity_setPointMarkerTexture(long p, SCRTPointLine3DSceneEntity s, long a0, TSRTexture o0) { put(p, "PointMarkerTexture", a0); }
    public static void SCRTPointLine3DSceneEntity_setPointMarkerType(long p, SCRTPointLine3DSceneEntity s, int a0) { put(p, "PointMarkerType", a0); }
    public static void SCRTPointLine3DSceneEntity_setPointSize(long p, SCRTPointLine3DSceneEntity s, float a0) { put(p, "PointSize", a0); }
    public static void SCRTPointLine3DSceneEntity_setPointSupportTransparency(long p, SCRTPointLine3DSceneEntity s, boolean a0) { put(p, "PointSupportTransparency", a0); }
    public static void SCRTPointLine3DSceneEntity_updateMeshes(long p, SCRTPointLine3DSceneEntity s, float[] a0, float[] a1, float[] a2, int[] a3, int[] a4, float[] a5, int a6) { }
    public static void delete_SCRTPointLine3DSceneEntity(long a0) { free(a0); }
    public static long new_SCRTPointLine3DSceneEntity() { return mk("SCRTPointLine3DSceneEntity"); }
    public static void SCRTPointMarker_draw(long p, SCRTPointMarker s) { }
    public static void SCRTPointMarker_drawForSelection(long p, SCRTPointMarker s) { }
    public static long SCRTPointMarker_getMesh(long p, SCRTPointMarker s) { return sub(p, "Mesh", "SCRTPointsMesh"); }
    public static int SCRTPointMarker_getType(long p, SCRTPointMarker s) { return g(p, "Type", 0); }
    public static void SCRTPointMarker_setClipPlane(long p, SCRTPointMarker s, long a0, TSRPlane o0, int a1) { put(p, "ClipPlane", args(a0, a1)); }
    public static void SCRTPointMarker_setMaterial(long p, SCRTPointMarker s, long a0, TSRMaterial o0) { set(sub(p, "Material", "TSRMaterial"), a0); }
    public static void SCRTPointMarker_setOpacity(long p, SCRTPointMarker s, float a0) { put(p, "Opacity", a0); }
    public static void SCRTPointMarker_setVertices(long p, SCRTPointMarker s, long a0, sIMVertex a1, int a2, boolean a3) { put(p, "Vertices", args(a0, a1, a2, a3)); }
    public static void delete_SCRTPointMarker(long a0) { free(a0); }
    public static long new_SCRTPointMarker(int a0, long a1, TSRTexture o1, long a2, TSRIndexedMesh o2, float a3) { return mk("SCRTPointMarker"); }
    public static long SCRTPointsInstancesMesh_SWIGUpcast(long a0) { return a0; }
    public static void SCRTPointsInstancesMesh_drawForSelection(long p, SCRTPointsInstancesMesh s) { }
    public static void SCRTPointsInstancesMesh_drawOpaque(long p, SCRTPointsInstancesMesh s, long a0, TSRShaderEffect o0, boolean a1) { }
    public static void SCRTPointsInstancesMesh_draw__SWIG_0(long p, SCRTPointsInstancesMesh s) { }
    public static void SCRTPointsInstancesMesh_draw__SWIG_1(long p, SCRTPointsInstancesMesh s, long a0, TSRShaderEffect o0) { }
    public static void SCRTPointsInstancesMesh_draw__SWIG_2(long p, SCRTPointsInstancesMesh s, long a0, TSRShaderEffect o0, boolean a1) { }
    public static void SCRTPointsInstancesMesh_freeze(long p, SCRTPointsInstancesMesh s) { }
    public static void SCRTPointsInstancesMesh_setOpacity(long p, SCRTPointsInstancesMesh s, float a0) { put(p, "Opacity", a0); }
    public static void SCRTPointsInstancesMesh_setSelectionId(long p, SCRTPointsInstancesMesh s, long a0) { put(p, "SelectionId", a0); }
    public static void SCRTPointsInstancesMesh_setVertex3(long p, SCRTPointsInstancesMesh s, float a0, float a1, float a2) { put(p, "Vertex3", args(a0, a1, a2)); }
    public static void SCRTPointsInstancesMesh_setVertex4__SWIG_0(long p, SCRTPointsInstancesMesh s, float a0, float a1, float a2, float a3) { put(p, "Vertex4", args(a0, a1, a2, a3)); }
    public static void SCRTPointsInstancesMesh_setVertex4__SWIG_1(long p, SCRTPointsInstancesMesh s, float a0, float a1, float a2, float a3, float a4) { put(p, "Vertex4", args(a0, a1, a2, a3, a4)); }
    public static void SCRTPointsInstancesMesh_setVertexColor(long p, SCRTPointsInstancesMesh s, int a0) { put(p, "VertexColor", a0); }
    public static void SCRTPointsInstancesMesh_setVertices(long p, SCRTPointsInstancesMesh s, long a0, sIMVertex a1, int a2, boolean a3) { put(p, "Vertices", args(a0, a1, a2, a3)); }
    public static void delete_SCRTPointsInstancesMesh(long a0) { free(a0); }
    public static long new_SCRTPointsInstancesMesh(float a0, long a1, TSRIndexedMesh o1) { return mk("SCRTPointsInstancesMesh"); }
    public static void SCRTPointsMesh_drawForSelection(long p, SCRTPointsMesh s) { }
    public static void SCRTPointsMesh_draw__SWIG_0(long p, SCRTPointsMesh s) { }
    public static void SCRTPointsMesh_draw__SWIG_1(long p, SCRTPointsMesh s, long a0, TSRShaderEffect o0) { }
    public static void SCRTPointsMesh_freeze(long p, SCRTPointsMesh s) { }
    public static float SCRTPointsMesh_getOpacity(long p, SCRTPointsMesh s) { return g(p, "Opacity", 0f); }
    public static void SCRTPointsMesh_setClipPlane(long p, SCRTPointsMesh s, long a0, TSRPlane o0, int a1) { put(p, "ClipPlane", args(a0, a1)); }
    public static void SCRTPointsMesh_setOpacity(long p, SCRTPointsMesh s, float a0) { put(p, "Opacity", a0); }
    public static void SCRTPointsMesh_setSelectionId(long p, SCRTPointsMesh s, long a0) { put(p, "SelectionId", a0); }
    public static void SCRTPointsMesh_setVertex3(long p, SCRTPointsMesh s, float a0, float a1, float a2) { put(p, "Vertex3", args(a0, a1, a2)); }
    public static void SCRTPointsMesh_setVertex4(long p, SCRTPointsMesh s, float a0, float a1, float a2, float a3) { put(p, "Vertex4", args(a0, a1, a2, a3)); }
    public static void SCRTPointsMesh_setVertexColor(long p, SCRTPointsMesh s, int a0) { put(p, "VertexColor", a0); }
    public static void SCRTPointsMesh_setVertices(long p, SCRTPointsMesh s, long a0, sIMVertex a1, int a2, boolean a3) { put(p, "Vertices", args(a0, a1, a2, a3)); }
    public static void delete_SCRTPointsMesh(long a0) { free(a0); }
    public static long SCRTPointsNonInstancedMesh_SWIGUpcast(long a0) { return a0; }
    public static void SCRTPointsNonInstancedMesh_drawForSelection(long p, SCRTPointsNonInstancedMesh s) { }
    public static void SCRTPointsNonInstancedMesh_draw__SWIG_0(long p, SCRTPointsNonInstancedMesh s) { }
    public static void SCRTPointsNonInstancedMesh_draw__SWIG_1(long p, SCRTPointsNonInstancedMesh s, long a0, TSRShaderEffect o0) { }
    public static void SCRTPointsNonInstancedMesh_freeze(long p, SCRTPointsNonInstancedMesh s) { }
    public static void SCRTPointsNonInstancedMesh_setClipPlane(long p, SCRTPointsNonInstancedMesh s, long a0, TSRPlane o0, int a1) { put(p, "ClipPlane", args(a0, a1)); }
    public static void SCRTPointsNonInstancedMesh_setOpacity(long p, SCRTPointsNonInstancedMesh s, float a0) { put(p, "Opacity", a0); }
    public static void SCRTPointsNonInstancedMesh_setSelectionId(long p, SCRTPointsNonInstancedMesh s, long a0) { put(p, "SelectionId", a0); }
    public static void SCRTPointsNonInstancedMesh_setVertex3(long p, SCRTPointsNonInstancedMesh s, float a0, float a1, float a2) { put(p, "Vertex3", args(a0, a1, a2)); }
    public static void SCRTPointsNonInstancedMesh_setVertex4(long p, SCRTPointsNonInstancedMesh s, float a0, float a1, float a2, float a3) { put(p, "Vertex4", args(a0, a1, a2, a3)); }
    public static void SCRTPointsNonInstancedMesh_setVertexColor(long p, SCRTPointsNonInstancedMesh s, int a0) { put(p, "VertexColor", a0); }
    public static void SCRTPointsNonInstancedMesh_setVertices(long p, SCRTPointsNonInstancedMesh s, long a0, sIMVertex a1, int a2, boolean a3) { put(p, "Vertices", args(a0, a1, a2, a3)); }
    public static void delete_SCRTPointsNonInstancedMesh(long a0) { free(a0); }
    public static long new_SCRTPointsNonInstancedMesh(float a0, long a1, TSRTexture o1) { return mk("SCRTPointsNonInstancedMesh"); }
    public static long SCRTRasterizerStates_getCoplanarLinesState() { return one("SCRTRasterizerStates_getCoplanarLinesState", "TSRRasterizerState"); }
    public static long SCRTRasterizerStates_getCullBackFacesState() { return one("SCRTRasterizerStates_getCullBackFacesState", "TSRRasterizerState"); }
    public static long SCRTRasterizerStates_getFillDoubleSideState() { return one("SCRTRasterizerStates_getFillDoubleSideState", "TSRRasterizerState"); }
    public static long SCRTRasterizerStates_getWireframeState() { return one("SCRTRasterizerStates_getWireframeState", "TSRRasterizerState"); }
    public static void delete_SCRTRasterizerStates(long a0) { free(a0); }
    public static long new_SCRTRasterizerStates() { return mk("SCRTRasterizerStates"); }
    public static void SCRTRenderPassInfo_change_ownership(SCRTRenderPassInfo jself, long a1, boolean a2) { }
    public static void SCRTRenderPassInfo_director_connect(SCRTRenderPassInfo jself, long a1, boolean a2, boolean a3) { }
    public static boolean SCRTRenderPassInfo_getHasChanges(long p, SCRTRenderPassInfo s) { return g(p, "HasChanges", false); }
    public static long SCRTRenderPassInfo_getXCalc(long p, SCRTRenderPassInfo s) { return sub(p, "XCalc", "SCRTCoordinateCalculator"); }
    public static long SCRTRenderPassInfo_getYCalc(long p, SCRTRenderPassInfo s) { return sub(p, "YCalc", "SCRTCoordinateCalculator"); }
    public static long SCRTRenderPassInfo_getZCalc(long p, SCRTRenderPassInfo s) { return sub(p, "ZCalc", "SCRTCoordinateCalculator"); }
    public static void delete_SCRTRenderPassInfo(long a0) { free(a0); }
    public static long new_SCRTRenderPassInfo() { return mk("SCRTRenderPassInfo"); }
    public static long SCRTSceneEntity_SWIGUpcast(long a0) { return a0; }
    public static void SCRTSceneEntity_debugRender(long p, SCRTSceneEntity s) { }
    public static void SCRTSceneEntity_debugRenderSwigExplicitSCRTSceneEntity(long p, SCRTSceneEntity s) { }
    public static void SCRTSceneEntity_forceLink() { }
    public static long SCRTSceneEntity_getBounds(long p, SCRTSceneEntity s) { return sub(p, "Bounds", "SWIGTYPE_p_TSRBBox"); }
    public static long SCRTSceneEntity_getBoundsSwigExplicitSCRTSceneEntity(long p, SCRTSceneEntity s) { return sub(p, "Bounds", "SWIGTYPE_p_TSRBBox"); }
    // This returns a separate member that nothing fills; children added by addChildEntityInternal
    // sit in the entity's own list, which getChildrenCountInternal and getChildInternal read.
    public static long SCRTSceneEntity_getChildEntities(long p, SCRTSceneEntity s) { return sub(p, "ChildEntities", "SWIGTYPE_p_SCRTObservableCollectionT_SCRTSceneEntity_p_t"); }
    public static int SCRTSceneEntity_getEntityId(long p, SCRTSceneEntity s) { return g(p, "EntityId", 0); }
    public static long SCRTSceneEntity_getHeightMap(long p, SCRTSceneEntity s) { return sub(p, "HeightMap", "TSRTexture"); }
    public static long SCRTSceneEntity_getHeightMapSwigExplicitSCRTSceneEntity(long p, SCRTSceneEntity s) { return sub(p, "HeightMap", "TSRTexture"); }
    public static int SCRTSceneEntity_getKind(long p, SCRTSceneEntity s) { return g(p, "Kind", 0); }
    public static int SCRTSceneEntity_getKindSwigExplicitSCRTSceneEntity(long p, SCRTSceneEntity s) { return g(p, "Kind", 0); }
    public static long SCRTSceneEntity_getMesh(long p, SCRTSceneEntity s) { return sub(p, "Mesh", "SWIGTYPE_p_SCRTMesh"); }
    public static long SCRTSceneEntity_getMeshSwigExplicitSCRTSceneEntity(long p, SCRTSceneEntity s) { return sub(p, "Mesh", "SWIGTYPE_p_SCRTMesh"); }
    public static long SCRTSceneEntity_getObjectType(long p, SCRTSceneEntity s) { return sub(p, "ObjectType", "SWIGTYPE_p_TSRObjectType"); }
    public static String SCRTSceneEntity_getObjectTypeName() { return ""; }
    public static long SCRTSceneEntity_getObjectTypeSwigExplicitSCRTSceneEntity(long p, SCRTSceneEntity s) { return sub(p, "ObjectType", "SWIGTYPE_p_TSRObjectType"); }
    public static long SCRTSceneEntity_getSelectionHelper(long p, SCRTSceneEntity s) { return sub(p, "SelectionHelper", "TSRSelectionHelper"); }
    public static void SCRTSceneEntity_onEngineRestart(long p, SCRTSceneEntity s) { }
    public static void SCRTSceneEntity_onEngineRestartSwigExplicitSCRTSceneEntity(long p, SCRTSceneEntity s) { }
    public static void SCRTSceneEntity_renderRaw(long p, SCRTSceneEntity s) { }
    public static void SCRTSceneEntity_renderRawSwigExplicitSCRTSceneEntity(long p, SCRTSceneEntity s) { }
    public static void SCRTSceneEntity_setEntityId(long p, SCRTSceneEntity s, int a0) { put(p, "EntityId", a0); }
    public static void SCRTSceneEntity_setMaterial(long p, SCRTSceneEntity s, long a0, TSRMaterial o0) { set(sub(p, "Material", "TSRMaterial"), a0); }
    public static void SCRTSceneEntity_setMaterialSwigExplicitSCRTSceneEntity(long p, SCRTSceneEntity s, long a0, TSRMaterial o0) { set(sub(p, "Material", "TSRMaterial"), a0); }
    public static void SCRTSceneEntity_setPosition(long p, SCRTSceneEntity s, long a0, TSRVector3 o0) { set(sub(p, "Position", "TSRVector3"), a0); }
    public static void SCRTSceneEntity_setPositionSwigExplicitSCRTSceneEntity(long p, SCRTSceneEntity s, long a0, TSRVector3 o0) { set(sub(p, "Position", "TSRVector3"), a0); }
    public static void SCRTSceneEntity_setRotation(long p, SCRTSceneEntity s, long a0, TSRVector3 o0, float a1) { put(p, "Rotation", args(a0, a1)); }
    public static void SCRTSceneEntity_setRotationSwigExplicitSCRTSceneEntity(long p, SCRTSceneEntity s, long a0, TSRVector3 o0, float a1) { put(p, "Rotation", args(a0, a1)); }
    public static void SCRTSceneEntity_setScale(long p, SCRTSceneEntity s, long a0, TSRVector3 o0) { set(sub(p, "Scale", "TSRVector3"), a0); }
    public static void SCRTSceneEntity_setScaleSwigExplicitSCRTSceneEntity(long p, SCRTSceneEntity s, long a0, TSRVector3 o0) { set(sub(p, "Scale", "TSRVector3"), a0); }
    public static void SCRTSceneEntity_setVisible(long p, SCRTSceneEntity s, boolean a0) { put(p, "Visible", a0); }
    public static void SCRTSceneEntity_setWorld(long p, SCRTSceneEntity s, long a0, SCRTSceneWorld o0) { put(p, "World", a0); }
    public static long SCRTSceneEntity_staticClass() { return one("SCRTSceneEntity_staticClass", "SWIGTYPE_p_TSRObjectType"); }
    // The observer is dropped, so it is never told of child changes.
    public static void SCRTSceneEntity_subscribeChildEntities(long p, SCRTSceneEntity s, long a0, SCRTSceneEntityChildEntitiesObserver o0) { }
    public static void SCRTSceneEntity_unsubscribeChildEntities(long p, SCRTSceneEntity s, long a0, SCRTSceneEntityChildEntitiesObserver o0) { }
    public static void SCRTSceneEntity_updateVisibility(long p, SCRTSceneEntity s, long a0, TSRCamera o0, long a1) { }
    public static void SCRTSceneEntity_updateVisibilitySwigExplicitSCRTSceneEntity(long p, SCRTSceneEntity s, long a0, TSRCamera o0, long a1) { }
    public static void delete_SCRTSceneEntity(long a0) { free(a0); }
    public static long new_SCRTSceneEntity() { return mk("SCRTSceneEntity"); }
    public static void SCRTSceneEntityChildEntitiesObserver_onObservableCollectionChanged(long p, SCRTSceneEntityChildEntitiesObserver s, long a0) { }
    public static void delete_SCRTSceneEntityChildEntitiesObserver(long a0) { free(a0); }
    public static void SCRTSceneWorld_collectEntitiesRec(long a0, long a1, long a2, long a3, long a4) { }
    public static long SCRTSceneWorld_getActualRenderPassInfo(long p, SCRTSceneWorld s) { return g(p, "ActualRenderPassInfo", 0L); }
    public static long SCRTSceneWorld_getMainCamera(long p, SCRTSceneWorld s) { return sub(p, "MainCamera", "TSRCamera"); }
    // This is always a copy of an empty vector, because addEntity keeps entities in the world's
    // own list, which getEntitiesCount and getEntity read.
    public static long SCRTSceneWorld_getSCRTEntities(long p, SCRTSceneWorld s) { return cp(sub(p, "SCRTEntities", "SWIGTYPE_p_std__vectorT_SCRTSceneEntity_p_t")); }
    public static void SCRTSceneWorld_init(long p, SCRTSceneWorld s) { }
    public static boolean SCRTSceneWorld_isLeftHanded(long p, SCRTSceneWorld s) { return g(p, "LeftHanded", false); }
    public static void SCRTSceneWorld_renderHUD(long p, SCRTSceneWorld s) { }
    public static void SCRTSceneWorld_renderObjectsRaw(long p, SCRTSceneWorld s, long a0, TSRCamera o0) { }
    public static void SCRTSceneWorld_setActualRenderPassInfo(long p, SCRTSceneWorld s, long a0, SCRTRenderPassInfo o0) { put(p, "ActualRenderPassInfo", a0); }
    public static void SCRTSceneWorld_setLeftHanded(long p, SCRTSceneWorld s, boolean a0) { put(p, "LeftHanded", a0); }
    public static void delete_SCRTSceneWorld(long a0) { free(a0); }
    public static long new_SCRTSceneWorld() { return mk("SCRTSceneWorld"); }
    public static long SCRTSelectionInfo_m_pEntity_get(long p, SCRTSelectionInfo s) { return g(p, "m_pEntity", 0L); }
    public static void SCRTSelectionInfo_m_pEntity_set(long p, SCRTSelectionInfo s, long a0, SCRTSceneEntity o0) { put(p, "m_pEntity", a0); }
    public static int SCRTSelectionInfo_m_uiHeightMapIndexI_get(long p, SCRTSelectionInfo s) { return g(p, "m_uiHeightMapIndexI", 0); }
    public static void SCRTSelectionInfo_m_uiHeightMapIndexI_set(long p, SCRTSelectionInfo s, int a0) { put(p, "m_uiHeightMapIndexI", a0); }
    public static int SCRTSelectionInfo_m_uiHeightMapIndexJ_get(long p, SCRTSelectionInfo s) { return g(p, "m_uiHeightMapIndexJ", 0); }
    public static void SCRTSelectionInfo_m_uiHeightMapIndexJ_set(long p, SCRTSelectionInfo s, int a0) { put(p, "m_uiHeightMapIndexJ", a0); }
    public static int SCRTSelectionInfo_m_uiSelectionIndex_get(long p, SCRTSelectionInfo s) { return g(p, "m_uiSelectionIndex", 0); }
    public static void SCRTSelectionInfo_m_uiSelectionIndex_set(long p, SCRTSelectionInfo s, int a0) { put(p, "m_uiSelectionIndex", a0); }
    public static void delete_SCRTSelectionInfo(long a0) { free(a0); }
    public static long new_SCRTSelectionInfo() { return mk("SCRTSelectionInfo"); }
    public static long SCRTTextStyle_SWIGUpcast(long a0) { return a0; }
    public static void SCRTTextStyle_forceLink() { }
    public static long SCRTTextStyle_getObjectType(long p, SCRTTextStyle s) { return sub(p, "ObjectType", "SWIGTYPE_p_TSRObjectType"); }
    public static String SCRTTextStyle_getObjectTypeName() { return ""; }
    public static int SCRTTextStyle_m_alignement_get(long p, SCRTTextStyle s) { return g(p, "m_alignement", 0); }
    public static void SCRTTextStyle_m_alignement_set(long p, SCRTTextStyle s, int a0) { put(p, "m_alignement", a0); }
    public static float SCRTTextStyle_m_fDpiScaling_get(long p, SCRTTextStyle s) { return g(p, "m_fDpiScaling", 0f); }
    public static void SCRTTextStyle_m_fDpiScaling_set(long p, SCRTTextStyle s, float a0) { put(p, "m_fDpiScaling", a0); }
    public static float SCRTTextStyle_m_fSize_get(long p, SCRTTextStyle s) { return g(p, "m_fSize", 0f); }
    public static void SCRTTextStyle_m_fSize_set(long p, SCRTTextStyle s, float a0) { put(p, "m_fSize", a0); }
    public static String SCRTTextStyle_m_strFont_get(long p, SCRTTextStyle s) { return g(p, "m_strFont", ""); }
    public static void SCRTTextStyle_m_strFont_set(long p, SCRTTextStyle s, String a0) { put(p, "m_strFont", a0); }
    public static int SCRTTextStyle_m_uiARGBColor_get(long p, SCRTTextStyle s) { return g(p, "m_uiARGBColor", 0); }
    public static void SCRTTextStyle_m_uiARGBColor_set(long p, SCRTTextStyle s, int a0) { put(p, "m_uiARGBColor", a0); }
    public static long SCRTTextStyle_staticClass() { return one("SCRTTextStyle_staticClass", "SWIGTYPE_p_TSRObjectType"); }
    public static void delete_SCRTTextStyle(long a0) { free(a0); }
    public static long new_SCRTTextStyle() { return mk("SCRTTextStyle"); }
    public static long SCRTTickStyle_SWIGUpcast(long a0) { return a0; }
    public static void SCRTTickStyle_forceLink() { }
    public static long SCRTTickStyle_getObjectType(long p, SCRTTickStyle s) { return sub(p, "ObjectType", "SWIGTYPE_p_TSRObjectType"); }
    public static String SCRTTickStyle_getObjectTypeName() { return ""; }
    public static float SCRTTickStyle_m_fEnd_get(long p, SCRTTickStyle s) { return g(p, "m_fEnd", 0f); }
    public static void SCRTTickStyle_m_fEnd_set(long p, SCRTTickStyle s, float a0) { put(p, "m_fEnd", a0); }
    public static float SCRTTickStyle_m_fStart_get(long p, SCRTTickStyle s) { return g(p, "m_fStart", 0f); }
    public static void SCRTTickStyle_m_fStart_set(long p, SCRTTickStyle s, float a0) { put(p, "m_fStart", a0); }
    public static float SCRTTickStyle_m_fStrokeThickness_get(long p, SCRTTickStyle s) { return g(p, "m_fStrokeThickness", 0f); }
    public static void SCRTTickStyle_m_fStrokeThickness_set(long p, SCRTTickStyle s, float a0) { put(p, "m_fStrokeThickness", a0); }
    public static long SCRTTickStyle_m_vStrokeColor_get(long p, SCRTTickStyle s) { return sub(p, "m_vStrokeColor", "TSRVector4"); }
    public static void SCRTTickStyle_m_vStrokeColor_set(long p, SCRTTickStyle s, long a0, TSRVector4 o0) { set(sub(p, "m_vStrokeColor", "TSRVector4"), a0); }
    public static long SCRTTickStyle_staticClass() { return one("SCRTTickStyle_staticClass", "SWIGTYPE_p_TSRObjectType"); }
    public static void delete_SCRTTickStyle(long a0) { free(a0); }
    public static long new_SCRTTickStyle() { return mk("SCRTTickStyle"); }
    public static long SCRTWaterfallSceneEntity_SWIGUpcast(long a0) { return a0; }
    // Both index outputs are left untouched.
    public static void SCRTWaterfallSceneEntity_convertVertexIdToSliceIndexAndPointIndex(long p, SCRTWaterfallSceneEntity s, long a0, int[] a1, int[] a2) { }
    public static void SCRTWaterfallSceneEntity_deselectAllSlices(long p, SCRTWaterfallSceneEntity s) { }
    public static void SCRTWaterfallSceneEntity_deselectSlice(long p, SCRTWaterfallSceneEntity s, int a0) { }
    public static int SCRTWaterfallSceneEntity_getKind(long p, SCRTWaterfallSceneEntity s) { return g(p, "Kind", 0); }
    // This is fixed at false, since selectSlice keeps nothing.
    public static boolean SCRTWaterfallSceneEntity_isSliceSelected(long p, SCRTWaterfallSceneEntity s, int a0) { return false; }
    public static void SCRTWaterfallSceneEntity_onEngineRestart(long p, SCRTWaterfallSceneEntity s) { }
    public static void SCRTWaterfallSceneEntity_render(long p, SCRTWaterfallSceneEntity s) { }
    public static void SCRTWaterfallSceneEntity_renderRaw(long p, SCRTWaterfallSceneEntity s) { }
    public static void SCRTWaterfallSceneEntity_selectSlice(long p, SCRTWaterfallSceneEntity s, int a0) { }
    public static void SCRTWaterfallSceneEntity_setClipMode(long p, SCRTWaterfallSceneEntity s, int a0) { put(p, "ClipMode", a0); }
    public static void SCRTWaterfallSceneEntity_setFillTexture(long p, SCRTWaterfallSceneEntity s, long a0, TSRTexture o0) { put(p, "FillTexture", a0); }
    public static void SCRTWaterfallSceneEntity_setMaterial(long p, SCRTWaterfallSceneEntity s, long a0, TSRMaterial o0) { set(sub(p, "Material", "TSRMaterial"), a0); }
    public static void SCRTWaterfallSceneEntity_setPaletteMode(long p, SCRTWaterfallSceneEntity s, int a0) { put(p, "PaletteMode", a0); }
    public static void SCRTWaterfallSceneEntity_setPointMarkerProps(long p, SCRTWaterfallSceneEntity s, float a0, int a1, int a2, long a3, TSRTexture o3, long a4, TSRIndexedMesh o4) { put(p, "PointMarkerProps", args(a0, a1, a2, a3, a4)); }
    public static void SCRTWaterfallSceneEntity_setSelectedTexture(long p, SCRTWaterfallSceneEntity s, long a0, TSRTexture o0) { put(p, "SelectedTexture", a0); }
    public static void SCRTWaterfallSceneEntity_setStrokePaletteMode(long p, SCRTWaterfallSceneEntity s, int a0) { put(p, "StrokePaletteMode", a0); }
    public static void SCRTWaterfallSceneEntity_setStrokeProps(long p, SCRTWaterfallSceneEntity s, float a0, int a1) { put(p, "StrokeProps", args(a0, a1)); }
    public static void SCRTWaterfallSceneEntity_setStrokeTexture(long p, SCRTWaterfallSceneEntity s, long a0, TSRTexture o0) { put(p, "StrokeTexture", a0); }
    public static void SCRTWaterfallSceneEntity_updateHeightCoordinates(long p, SCRTWaterfallSceneEntity s, float[] a0, int a1, int a2) { }
    public static void SCRTWaterfallSceneEntity_updateMeshes(long p, SCRTWaterfallSceneEntity s, float[] a0, float[] a1, int a2, int a3, float a4, float a5, float a6) { }
    public static void delete_SCRTWaterfallSceneEntity(long a0) { free(a0); }
    public static long new_SCRTWaterfallSceneEntity() { return mk("SCRTWaterfallSceneEntity"); }
    public static long SCRTXyzGizmoEntity_SWIGUpcast(long a0) { return a0; }
    public static float SCRTXyzGizmoEntity_getAxisLength(long p, SCRTXyzGizmoEntity s) { return g(p, "AxisLength", 0f); }
    public static float SCRTXyzGizmoEntity_getCornerDistance(long p, SCRTXyzGizmoEntity s) { return g(p, "CornerDistance", 0f); }
    public static int SCRTXyzGizmoEntity_getKind(long p, SCRTXyzGizmoEntity s) { return g(p, "Kind", 0); }
    public static long SCRTXyzGizmoEntity_getLabelXColor(long p, SCRTXyzGizmoEntity s) { return cp(sub(p, "LabelXColor", "TSRColor3")); }
    public static String SCRTXyzGizmoEntity_getLabelXText(long p, SCRTXyzGizmoEntity s) { return g(p, "LabelXText", ""); }
    public static long SCRTXyzGizmoEntity_getLabelYColor(long p, SCRTXyzGizmoEntity s) { return cp(sub(p, "LabelYColor", "TSRColor3")); }
    public static String SCRTXyzGizmoEntity_getLabelYText(long p, SCRTXyzGizmoEntity s) { return g(p, "LabelYText", ""); }
    public static long SCRTXyzGizmoEntity_getLabelZColor__SWIG_0(long p, SCRTXyzGizmoEntity s) { return cp(sub(p, "LabelZColor", "TSRColor3")); }
    // The output colour is left untouched.
    public static void SCRTXyzGizmoEntity_getLabelZColor__SWIG_1(long p, SCRTXyzGizmoEntity s, long a0, TSRColor3 o0) { }
    public static String SCRTXyzGizmoEntity_getLabelZText(long p, SCRTXyzGizmoEntity s) { return g(p, "LabelZText", ""); }
    public static String SCRTXyzGizmoEntity_getLabelsFontName(long p, SCRTXyzGizmoEntity s) { return g(p, "LabelsFontName", ""); }
    public static long SCRTXyzGizmoEntity_getLabelsFontSize(long p, SCRTXyzGizmoEntity s) { return g(p, "LabelsFontSize", 0L); }
    public static float SCRTXyzGizmoEntity_getLineThickness(long p, SCRTXyzGizmoEntity s) { return g(p, "LineThickness", 0f); }
    public static void SCRTXyzGizmoEntity_onEngineRestart(long p, SCRTXyzGizmoEntity s) { }
    public static void SCRTXyzGizmoEntity_render(long p, SCRTXyzGizmoEntity s) { }
    public static void SCRTXyzGizmoEntity_setAxisLength(long p, SCRTXyzGizmoEntity s, float a0) { put(p, "AxisLength", a0); }
    public static void SCRTXyzGizmoEntity_setCornerDistance(long p, SCRTXyzGizmoEntity s, float a0) { put(p, "CornerDistance", a0); }
    public static void SCRTXyzGizmoEntity_setLabelXColor__SWIG_0(long p, SCRTXyzGizmoEntity s, long a0, TSRColor3 o0) { set(sub(p, "LabelXColor", "TSRColor3"), a0); }
    // As with the FPS entity, these floats never reach getLabelXColor; only the TSRColor3 overload
    // does.
    public static void SCRTXyzGizmoEntity_setLabelXColor__SWIG_1(long p, SCRTXyzGizmoEntity s, float a0, float a1, float a2) { put(p, "LabelXColor", args(a0, a1, a2)); }
    public static void SCRTXyzGizmoEntity_setLabelXText(long p, SCRTXyzGizmoEntity s, String a0) { put(p, "LabelXText", a0); }
    public static void SCRTXyzGizmoEntity_setLabelYColor__SWIG_0(long p, SCRTXyzGizmoEntity s, long a0, TSRColor3 o0) { set(sub(p, "LabelYColor", "TSRColor3"), a0); }
    // These floats never reach getLabelYColor; only the TSRColor3 overload does.
    public static void SCRTXyzGizmoEntity_setLabelYColor__SWIG_1(long p, SCRTXyzGizmoEntity s, float a0, float a1, float a2) { put(p, "LabelYColor", args(a0, a1, a2)); }
    public static void SCRTXyzGizmoEntity_setLabelYText(long p, SCRTXyzGizmoEntity s, String a0) { put(p, "LabelYText", a0); }
    // The only Z colour setter takes floats, which getLabelZColor__SWIG_0 never reads, so that
    // getter always gives a zero colour.
    public static void SCRTXyzGizmoEntity_setLabelZColor(long p, SCRTXyzGizmoEntity s, float a0, float a1, float a2) { put(p, "LabelZColor", args(a0, a1, a2)); }
    public static void SCRTXyzGizmoEntity_setLabelZText(long p, SCRTXyzGizmoEntity s, String a0) { put(p, "LabelZText", a0); }
    public static void SCRTXyzGizmoEntity_setLabelsFontName(long p, SCRTXyzGizmoEntity s, String a0) { put(p, "LabelsFontName", a0); }
    public static void SCRTXyzGizmoEntity_setLabelsFontSize(long p, SCRTXyzGizmoEntity s, long a0) { put(p, "LabelsFontSize", a0); }
    public static void SCRTXyzGizmoEntity_setLineThickness(long p, SCRTXyzGizmoEntity s, float a0) { put(p, "LineThickness", a0); }
    public static void delete_SCRTXyzGizmoEntity(long a0) { free(a0); }
    public static long new_SCRTXyzGizmoEntity() { return mk("SCRTXyzGizmoEntity"); }
    public static byte TSRBlendDescriptor_AlphaToCoverageEnable_get(long p, TSRBlendDescriptor s) { return g(p, "AlphaToCoverageEnable", (byte) 0); }
    public static void TSRBlendDescriptor_AlphaToCoverageEnable_set(long p, TSRBlendDescriptor s, byte a0) { put(p, "AlphaToCoverageEnable", a0); }
    public static byte TSRBlendDescriptor_IndependentBlendEnable_get(long p, TSRBlendDescriptor s) { return g(p, "IndependentBlendEnable", (byte) 0); }
    public static void TSRBlendDescriptor_IndependentBlendEnable_set(long p, TSRBlendDescriptor s, byte a0) { put(p, "IndependentBlendEnable", a0); }
    public static long TSRBlendDescriptor_RenderTarget_get(long p, TSRBlendDescriptor s) { return sub(p, "RenderTarget", "TSRRenderTargetBlendDescriptor"); }
    public static void TSRBlendDescriptor_RenderTarget_set(long p, TSRBlendDescriptor s, long a0, TSRRenderTargetBlendDescriptor o0) { set(sub(p, "RenderTarget", "TSRRenderTargetBlendDescriptor"), a0); }
    public static void delete_TSRBlendDescriptor(long a0) { free(a0); }
    public static long new_TSRBlendDescriptor() { return mk("TSRBlendDescriptor"); }
    public static void TSRBlendState_create(long p, TSRBlendState s, long a0, TSRBlendDescriptor o0) { }
    public static void delete_TSRBlendState(long a0) { free(a0); }
    public static long new_TSRBlendState__SWIG_0() { return mk("TSRBlendState"); }
    public static long new_TSRBlendState__SWIG_1(long a0, TSRBlendDescriptor o0) { return mk("TSRBlendState"); }
    public static int TSRBufferDescriptor_m_Usage_get(long p, TSRBufferDescriptor s) { return g(p, "m_Usage", 0); }
    public static void TSRBufferDescriptor_m_Usage_set(long p, TSRBufferDescriptor s, int a0) { put(p, "m_Usage", a0); }
    public static int TSRBufferDescriptor_m_uiBindFlags_get(long p, TSRBufferDescriptor s) { return g(p, "m_uiBindFlags", 0); }
    public static void TSRBufferDescriptor_m_uiBindFlags_set(long p, TSRBufferDescriptor s, int a0) { put(p, "m_uiBindFlags", a0); }
    public static int TSRBufferDescriptor_m_uiCPUAccessFlags_get(long p, TSRBufferDescriptor s) { return g(p, "m_uiCPUAccessFlags", 0); }
    public static void TSRBufferDescriptor_m_uiCPUAccessFlags_set(long p, TSRBufferDescriptor s, int a0) { put(p, "m_uiCPUAccessFlags", a0); }
    public static int TSRBufferDescriptor_m_uiMiscFlags_get(long p, TSRBufferDescriptor s) { return g(p, "m_uiMiscFlags", 0); }
    public static void TSRBufferDescriptor_m_uiMiscFlags_set(long p, TSRBufferDescriptor s, int a0) { put(p, "m_uiMiscFlags", a0); }
    public static int TSRBufferDescriptor_m_uiSizeInBytes_get(long p, TSRBufferDescriptor s) { return g(p, "m_uiSizeInBytes", 0); }
    public static void TSRBufferDescriptor_m_uiSizeInBytes_set(long p, TSRBufferDescriptor s, int a0) { put(p, "m_uiSizeInBytes", a0); }
    public static int TSRBufferDescriptor_m_uiStructureByteStride_get(long p, TSRBufferDescriptor s) { return g(p, "m_uiStructureByteStride", 0); }
    public static void TSRBufferDescriptor_m_uiStructureByteStride_set(long p, TSRBufferDescriptor s, int a0) { put(p, "m_uiStructureByteStride", a0); }
    public static void delete_TSRBufferDescriptor(long a0) { free(a0); }
    public static long new_TSRBufferDescriptor() { return mk("TSRBufferDescriptor"); }
    public static long TSRCamera_SWIGUpcast(long a0) { return a0; }
    public static void TSRCamera_activate(long p, TSRCamera s) { }
    // Both output vectors are left as they were.
    public static void TSRCamera_computeRay(long p, TSRCamera s, int a0, int a1, long a2, TSRVector3 o2, long a3, TSRVector3 o3) { }
    public static void TSRCamera_debugRender(long p, TSRCamera s) { }
    public static void TSRCamera_forceLink() { }
    // Both outputs are left as they were; getNearClip and getFarClip read the stored values.
    public static void TSRCamera_getClipPlanes(long p, TSRCamera s, long a0, long a1) { }
    public static void TSRCamera_getFrustum(long p, TSRCamera s, long a0) { }
    public static long TSRCamera_getObjectType(long p, TSRCamera s) { return sub(p, "ObjectType", "SWIGTYPE_p_TSRObjectType"); }
    public static String TSRCamera_getObjectTypeName() { return ""; }
    public static long TSRCamera_m_At_get(long p, TSRCamera s) { return sub(p, "m_At", "TSRVector3"); }
    public static void TSRCamera_m_At_set(long p, TSRCamera s, long a0, TSRVector3 o0) { set(sub(p, "m_At", "TSRVector3"), a0); }
    public static long TSRCamera_m_Fwd_get(long p, TSRCamera s) { return sub(p, "m_Fwd", "TSRVector3"); }
    public static void TSRCamera_m_Fwd_set(long p, TSRCamera s, long a0, TSRVector3 o0) { set(sub(p, "m_Fwd", "TSRVector3"), a0); }
    public static long TSRCamera_m_Loc_get(long p, TSRCamera s) { return sub(p, "m_Loc", "TSRVector3"); }
    public static void TSRCamera_m_Loc_set(long p, TSRCamera s, long a0, TSRVector3 o0) { set(sub(p, "m_Loc", "TSRVector3"), a0); }
    public static int TSRCamera_m_ProjectionMode_get(long p, TSRCamera s) { return g(p, "m_ProjectionMode", 0); }
    public static void TSRCamera_m_ProjectionMode_set(long p, TSRCamera s, int a0) { put(p, "m_ProjectionMode", a0); }
    public static long TSRCamera_m_Side_get(long p, TSRCamera s) { return sub(p, "m_Side", "TSRVector3"); }
    public static void TSRCamera_m_Side_set(long p, TSRCamera s, long a0, TSRVector3 o0) { set(sub(p, "m_Side", "TSRVector3"), a0); }
    public static long TSRCamera_m_Up_get(long p, TSRCamera s) { return sub(p, "m_Up", "TSRVector3"); }
    public static void TSRCamera_m_Up_set(long p, TSRCamera s, long a0, TSRVector3 o0) { set(sub(p, "m_Up", "TSRVector3"), a0); }
    // Before any set this reads 0, while getAspectRatio and the projection built by
    // computeMatrices read 1 for the same key.
    public static float TSRCamera_m_fAspectRatio_get(long p, TSRCamera s) { return g(p, "m_fAspectRatio", 0f); }
    public static void TSRCamera_m_fAspectRatio_set(long p, TSRCamera s, float a0) { put(p, "m_fAspectRatio", a0); }
    public static float TSRCamera_m_fFarClip_get(long p, TSRCamera s) { return g(p, "m_fFarClip", 0f); }
    public static void TSRCamera_m_fFarClip_set(long p, TSRCamera s, float a0) { put(p, "m_fFarClip", a0); }
    public static float TSRCamera_m_fFovAngle_get(long p, TSRCamera s) { return g(p, "m_fFovAngle", 0f); }
    public static void TSRCamera_m_fFovAngle_set(long p, TSRCamera s, float a0) { put(p, "m_fFovAngle", a0); }
    public static float TSRCamera_m_fNearClip_get(long p, TSRCamera s) { return g(p, "m_fNearClip", 0f); }
    public static void TSRCamera_m_fNearClip_set(long p, TSRCamera s, float a0) { put(p, "m_fNearClip", a0); }
    public static float TSRCamera_m_fOrthoHeight_get(long p, TSRCamera s) { return g(p, "m_fOrthoHeight", 0f); }
    public static void TSRCamera_m_fOrthoHeight_set(long p, TSRCamera s, float a0) { put(p, "m_fOrthoHeight", a0); }
    public static float TSRCamera_m_fOrthoWidth_get(long p, TSRCamera s) { return g(p, "m_fOrthoWidth", 0f); }
    public static void TSRCamera_m_fOrthoWidth_set(long p, TSRCamera s, float a0) { put(p, "m_fOrthoWidth", a0); }
    public static float TSRCamera_m_fPitch_get(long p, TSRCamera s) { return g(p, "m_fPitch", 0f); }
    public static void TSRCamera_m_fPitch_set(long p, TSRCamera s, float a0) { put(p, "m_fPitch", a0); }
    public static float TSRCamera_m_fRoll_get(long p, TSRCamera s) { return g(p, "m_fRoll", 0f); }
    public static void TSRCamera_m_fRoll_set(long p, TSRCamera s, float a0) { put(p, "m_fRoll", a0); }
    public static float TSRCamera_m_fYaw_get(long p, TSRCamera s) { return g(p, "m_fYaw", 0f); }
    public static void TSRCamera_m_fYaw_set(long p, TSRCamera s, float a0) { put(p, "m_fYaw", a0); }
    public static String TSRCamera_m_strName_get(long p, TSRCamera s) { return g(p, "m_strName", ""); }
    public static void TSRCamera_m_strName_set(long p, TSRCamera s, String a0) { put(p, "m_strName", a0); }
    public static long TSRCamera_staticClass() { return one("TSRCamera_staticClass", "SWIGTYPE_p_TSRObjectType"); }
    // The screen coordinates in the int arrays are left as they were.
    public static void TSRCamera_transformIntoScreenCoords(long p, TSRCamera s, long a0, TSRVector3 o0, int[] a1, int[] a2, long a3) { }
    public static void delete_TSRCamera(long a0) { free(a0); }
    public static long new_TSRCamera__SWIG_1() { return mk("TSRCamera"); }
    public static float TSRColor3_b_get(long p, TSRColor3 s) { return v(p)[2]; }
    public static void TSRColor3_b_set(long p, TSRColor3 s, float a0) { v(p)[2] = a0; }
    public static float[] TSRColor3_c_get(long p, TSRColor3 s) { return v(p).clone(); }
    public static void TSRColor3_c_set(long p, TSRColor3 s, float[] a0) { System.arraycopy(a0, 0, v(p), 0, v(p).length); }
    public static float TSRColor3_g_get(long p, TSRColor3 s) { return v(p)[1]; }
    public static void TSRColor3_g_set(long p, TSRColor3 s, float a0) { v(p)[1] = a0; }
    public static float TSRColor3_r_get(long p, TSRColor3 s) { return v(p)[0]; }
    public static void TSRColor3_r_set(long p, TSRColor3 s, float a0) { v(p)[0] = a0; }
    public static void delete_TSRColor3(long a0) { free(a0); }
    public static long new_TSRColor3__SWIG_0() { return mk("TSRColor3"); }
    public static float TSRColor4_a_get(long p, TSRColor4 s) { return v(p)[3]; }
    public static void TSRColor4_a_set(long p, TSRColor4 s, float a0) { v(p)[3] = a0; }
    public static float TSRColor4_b_get(long p, TSRColor4 s) { return v(p)[2]; }
    public static void TSRColor4_b_set(long p, TSRColor4 s, float a0) { v(p)[2] = a0; }
    public static float[] TSRColor4_c_get(long p, TSRColor4 s) { return v(p).clone(); }
    public static void TSRColor4_c_set(long p, TSRColor4 s, float[] a0) { System.arraycopy(a0, 0, v(p), 0, v(p).length); }
    public static float TSRColor4_g_get(long p, TSRColor4 s) { return v(p)[1]; }
    public static void TSRColor4_g_set(long p, TSRColor4 s, float a0) { v(p)[1] = a0; }
    public static float TSRColor4_r_get(long p, TSRColor4 s) { return v(p)[0]; }
    public static void TSRColor4_r_set(long p, TSRColor4 s, float a0) { v(p)[0] = a0; }
    public static void delete_TSRColor4(long a0) { free(a0); }
    public static long new_TSRColor4__SWIG_0() { return mk("TSRColor4"); }
    public static long TSRDepthStencilDescriptor_BackFace_get(long p, TSRDepthStencilDescriptor s) { return sub(p, "BackFace", "TSRDepthStencilOpDescriptor"); }
    public static void TSRDepthStencilDescriptor_BackFace_set(long p, TSRDepthStencilDescriptor s, long a0, TSRDepthStencilOpDescriptor o0) { set(sub(p, "BackFace", "TSRDepthStencilOpDescriptor"), a0); }
    public static byte TSRDepthStencilDescriptor_DepthEnable_get(long p, TSRDepthStencilDescriptor s) { return g(p, "DepthEnable", (byte) 0); }
    public static void TSRDepthStencilDescriptor_DepthEnable_set(long p, TSRDepthStencilDescriptor s, byte a0) { put(p, "DepthEnable", a0); }
    public static int TSRDepthStencilDescriptor_DepthFunc_get(long p, TSRDepthStencilDescriptor s) { return g(p, "DepthFunc", 0); }
    public static void TSRDepthStencilDescriptor_DepthFunc_set(long p, TSRDepthStencilDescriptor s, int a0) { put(p, "DepthFunc", a0); }
    public static int TSRDepthStencilDescriptor_DepthWriteMask_get(long p, TSRDepthStencilDescriptor s) { return g(p, "DepthWriteMask", 0); }
    public static void TSRDepthStencilDescriptor_DepthWriteMask_set(long p, TSRDepthStencilDescriptor s, int a0) { put(p, "DepthWriteMask", a0); }
    public static long TSRDepthStencilDescriptor_FrontFace_get(long p, TSRDepthStencilDescriptor s) { return sub(p, "FrontFace", "TSRDepthStencilOpDescriptor"); }
    public static void TSRDepthStencilDescriptor_FrontFace_set(long p, TSRDepthStencilDescriptor s, long a0, TSRDepthStencilOpDescriptor o0) { set(sub(p, "FrontFace", "TSRDepthStencilOpDescriptor"), a0); }
    public static byte TSRDepthStencilDescriptor_StencilEnable_get(long p, TSRDepthStencilDescriptor s) { return g(p, "StencilEnable", (byte) 0); }
    public static void TSRDepthStencilDescriptor_StencilEnable_set(long p, TSRDepthStencilDescriptor s, byte a0) { put(p, "StencilEnable", a0); }
    public static short TSRDepthStencilDescriptor_StencilReadMask_get(long p, TSRDepthStencilDescriptor s) { return g(p, "StencilReadMask", (short) 0); }
    public static void TSRDepthStencilDescriptor_StencilReadMask_set(long p, TSRDepthStencilDescriptor s, short a0) { put(p, "StencilReadMask", a0); }
    public static short TSRDepthStencilDescriptor_StencilWriteMask_get(long p, TSRDepthStencilDescriptor s) { return g(p, "StencilWriteMask", (short) 0); }
    public static void TSRDepthStencilDescriptor_StencilWriteMask_set(long p, TSRDepthStencilDescriptor s, short a0) { put(p, "StencilWriteMask", a0); }
    public static void delete_TSRDepthStencilDescriptor(long a0) { free(a0); }
    public static long new_TSRDepthStencilDescriptor() { return mk("TSRDepthStencilDescriptor"); }
    public static int TSRDepthStencilOpDescriptor_StencilDepthFailOp_get(long p, TSRDepthStencilOpDescriptor s) { return g(p, "StencilDepthFailOp", 0); }
    public static void TSRDepthStencilOpDescriptor_StencilDepthFailOp_set(long p, TSRDepthStencilOpDescriptor s, int a0) { put(p, "StencilDepthFailOp", a0); }
    public static int TSRDepthStencilOpDescriptor_StencilFailOp_get(long p, TSRDepthStencilOpDescriptor s) { return g(p, "StencilFailOp", 0); }
    public static void TSRDepthStencilOpDescriptor_StencilFailOp_set(long p, TSRDepthStencilOpDescriptor s, int a0) { put(p, "StencilFailOp", a0); }
    public static int TSRDepthStencilOpDescriptor_StencilFunc_get(long p, TSRDepthStencilOpDescriptor s) { return g(p, "StencilFunc", 0); }
    public static void TSRDepthStencilOpDescriptor_StencilFunc_set(long p, TSRDepthStencilOpDescriptor s, int a0) { put(p, "StencilFunc", a0); }
    public static int TSRDepthStencilOpDescriptor_StencilPassOp_get(long p, TSRDepthStencilOpDescriptor s) { return g(p, "StencilPassOp", 0); }
    public static void TSRDepthStencilOpDescriptor_StencilPassOp_set(long p, TSRDepthStencilOpDescriptor s, int a0) { put(p, "StencilPassOp", a0); }
    public static void delete_TSRDepthStencilOpDescriptor(long a0) { free(a0); }
    public static long new_TSRDepthStencilOpDescriptor() { return mk("TSRDepthStencilOpDescriptor"); }
    public static void TSRDepthStencilState_create(long p, TSRDepthStencilState s, long a0, TSRDepthStencilDescriptor o0) { }
    public static void delete_TSRDepthStencilState(long a0) { free(a0); }
    public static long new_TSRDepthStencilState__SWIG_0() { return mk("TSRDepthStencilState"); }
    public static long new_TSRDepthStencilState__SWIG_1(long a0, TSRDepthStencilDescriptor o0) { return mk("TSRDepthStencilState"); }
    public static long TSRDirectionalLight_m_Color_get(long p, TSRDirectionalLight s) { return sub(p, "m_Color", "TSRColor4"); }
    public static void TSRDirectionalLight_m_Color_set(long p, TSRDirectionalLight s, long a0, TSRColor4 o0) { set(sub(p, "m_Color", "TSRColor4"), a0); }
    public static long TSRDirectionalLight_m_Direction_get(long p, TSRDirectionalLight s) { return sub(p, "m_Direction", "TSRVector4"); }
    public static void TSRDirectionalLight_m_Direction_set(long p, TSRDirectionalLight s, long a0, TSRVector4 o0) { set(sub(p, "m_Direction", "TSRVector4"), a0); }
    public static void delete_TSRDirectionalLight(long a0) { free(a0); }
    public static long new_TSRDirectionalLight() { return mk("TSRDirectionalLight"); }
    public static String TSRExposedObject_getName(long p, TSRExposedObject s) { return g(p, "Name", ""); }
    public static long TSRExposedObject_getObjectType(long p, TSRExposedObject s) { return sub(p, "ObjectType", "SWIGTYPE_p_TSRObjectType"); }
    public static void TSRExposedObject_loadBinary__SWIG_0(long p, TSRExposedObject s, long a0) { }
    public static void TSRExposedObject_loadBinary__SWIG_1(long p, TSRExposedObject s) { }
    public static void TSRExposedObject_load__SWIG_0(long p, TSRExposedObject s, long a0) { }
    public static void TSRExposedObject_load__SWIG_1(long p, TSRExposedObject s) { }
    public static void TSRExposedObject_onRTU(long p, TSRExposedObject s) { }
    public static void TSRExposedObject_reload(long p, TSRExposedObject s) { }
    public static void TSRExposedObject_saveBinary__SWIG_0(long p, TSRExposedObject s, long a0) { }
    public static void TSRExposedObject_saveBinary__SWIG_1(long p, TSRExposedObject s) { }
    public static void TSRExposedObject_save__SWIG_0(long p, TSRExposedObject s, long a0) { }
    public static void TSRExposedObject_save__SWIG_1(long p, TSRExposedObject s) { }
    public static void TSRExposedObject_setName(long p, TSRExposedObject s, String a0) { put(p, "Name", a0); }
    public static void delete_TSRExposedObject(long a0) { free(a0); }
    public static void TSRFont_beginBillboard(long p, TSRFont s, long a0, TSRVector3 o0, long a1, TSRVector3 o1) { }
    public static void TSRFont_begin__SWIG_0(long p, TSRFont s, boolean a0) { }
    public static void TSRFont_begin__SWIG_1(long p, TSRFont s) { }
    public static void TSRFont_end(long p, TSRFont s) { }
    public static void TSRFont_enterScreenSpaceMode(long p, TSRFont s) { }
    public static void TSRFont_exitScreenSpaceMode(long p, TSRFont s) { }
    public static float TSRFont_getCharacterHeight__SWIG_0(long p, TSRFont s, char a0) { return 0f; }
    public static float TSRFont_getCharacterHeight__SWIG_1(long p, TSRFont s, long a0) { return 0f; }
    public static float TSRFont_getCharacterWidth__SWIG_0(long p, TSRFont s, char a0) { return 0f; }
    public static float TSRFont_getCharacterWidth__SWIG_1(long p, TSRFont s, long a0) { return 0f; }
    public static String TSRFont_getFaceName(long p, TSRFont s) { return g(p, "FaceName", ""); }
    public static float TSRFont_getPolygonSize(long p, TSRFont s) { return g(p, "PolygonSize", 0f); }
    public static long TSRFont_getSize(long p, TSRFont s) { return g(p, "Size", 0L); }
    public static float TSRFont_getTextWidth__SWIG_0(long p, TSRFont s, String a0) { return 0f; }
    public static float TSRFont_getTextWidth__SWIG_1(long p, TSRFont s, long a0) { return 0f; }
    public static long TSRFont_getTexture(long p, TSRFont s, long a0) { return sub(p, "getTexture" + ":" + a0, "TSRTexture"); }
    public static void TSRFont_renderTextEx__SWIG_0(long p, TSRFont s, String a0, String a1, long a2, float a3, float a4, long a5, TSRVector4 o5) { }
    public static void TSRFont_renderTextEx__SWIG_1(long p, TSRFont s, String a0, String a1, long a2, float a3, float a4) { }
    public static void TSRFont_renderTextEx__SWIG_2(long p, TSRFont s, long a0, long a1, long a2, float a3, float a4, long a5, TSRVector4 o5) { }
    public static void TSRFont_renderTextEx__SWIG_3(long p, TSRFont s, long a0, long a1, long a2, float a3, float a4) { }
    public static void TSRFont_renderText__SWIG_0(long p, TSRFont s, long a0, float a1, float a2, String a3) { }
    public static void TSRFont_renderText__SWIG_1(long p, TSRFont s, String a0, long a1, float a2, float a3, long a4, TSRVector4 o4) { }
    public static void TSRFont_renderText__SWIG_2(long p, TSRFont s, String a0, long a1, float a2, float a3) { }
    public static void TSRFont_renderText__SWIG_3(long p, TSRFont s, long a0, long a1, float a2, float a3, long a4, TSRVector4 o4) { }
    public static void TSRFont_renderText__SWIG_4(long p, TSRFont s, long a0, long a1, float a2, float a3) { }
    public static void TSRFont_setPolygonSize(long p, TSRFont s, float a0) { put(p, "PolygonSize", a0); }
    public static void delete_TSRFont(long a0) { free(a0); }
    // No constructor keeps its arguments, so getFaceName gives an empty string and getSize gives
    // 0; every width and height query above also gives 0.
    public static long new_TSRFont__SWIG_0(String a0, long a1, int a2, int a3) { return mk("TSRFont"); }
    public static long new_TSRFont__SWIG_1(String a0, long a1, int a2) { return mk("TSRFont"); }
    public static long new_TSRFont__SWIG_2(String a0, long a1) { return mk("TSRFont"); }
    public static float TSRGradientStop_m_fOffset_get(long p, TSRGradientStop s) { return g(p, "m_fOffset", 0f); }
    public static void TSRGradientStop_m_fOffset_set(long p, TSRGradientStop s, float a0) { put(p, "m_fOffset", a0); }
    public static long TSRGradientStop_m_vColor_get(long p, TSRGradientStop s) { return sub(p, "m_vColor", "TSRVector4"); }
    public static void TSRGradientStop_m_vColor_set(long p, TSRGradientStop s, long a0, TSRVector4 o0) { set(sub(p, "m_vColor", "TSRVector4"), a0); }
    public static void delete_TSRGradientStop(long a0) { free(a0); }
    public static long new_TSRGradientStop() { return mk("TSRGradientStop"); }
    public static long TSRIndexedMesh_SWIGUpcast(long a0) { return a0; }
    public static void TSRIndexedMesh_fill(long p, TSRIndexedMesh s, long a0) { }
    public static void TSRIndexedMesh_fillRaw(long p, TSRIndexedMesh s, long a0, long a1, long a2, long a3, int a4) { }
    // This is always 0, because the fill calls keep no indices.
    public static long TSRIndexedMesh_getIndexCount(long p, TSRIndexedMesh s) { return g(p, "IndexCount", 0L); }
    public static void TSRIndexedMesh_lockFill(long p, TSRIndexedMesh s, long a0) { }
    public static void TSRIndexedMesh_processIndexedVertices(long p, TSRIndexedMesh s, long a0, long a1, long a2, long a3) { }
    public static void TSRIndexedMesh_render(long p, TSRIndexedMesh s) { }
    public static void TSRIndexedMesh_renderIndexRange(long p, TSRIndexedMesh s, long a0, long a1, int a2) { }
    public static void TSRIndexedMesh_renderIndexTrianglesRange__SWIG_0(long p, TSRIndexedMesh s, long a0, long a1, long a2) { }
    public static void TSRIndexedMesh_renderIndexTrianglesRange__SWIG_1(long p, TSRIndexedMesh s, long a0, long a1) { }
    public static void TSRIndexedMesh_renderInstances(long p, TSRIndexedMesh s, long a0, TSRMesh o0, long a1, long a2) { }
    public static void delete_TSRIndexedMesh(long a0) { free(a0); }
    public static long new_TSRIndexedMesh__SWIG_0(long a0, long a1, TSRShaderEffect o1, int a2) { return mk("TSRIndexedMesh"); }
    public static long new_TSRIndexedMesh__SWIG_1(long a0, long a1, TSRShaderEffect o1) { return mk("TSRIndexedMesh"); }
    public static long new_TSRIndexedMesh__SWIG_2(long a0, int a1) { return mk("TSRIndexedMesh"); }
    public static long new_TSRIndexedMesh__SWIG_3(long a0) { return mk("TSRIndexedMesh"); }
    public static long TSRMaterial_m_vDiffuseColor_get(long p, TSRMaterial s) { return sub(p, "m_vDiffuseColor", "TSRColor4"); }
    public static void TSRMaterial_m_vDiffuseColor_set(long p, TSRMaterial s, long a0, TSRColor4 o0) { set(sub(p, "m_vDiffuseColor", "TSRColor4"), a0); }
    public static long TSRMaterial_m_vSpecularColor_get(long p, TSRMaterial s) { return sub(p, "m_vSpecularColor", "TSRColor4"); }
    public static void TSRMaterial_m_vSpecularColor_set(long p, TSRMaterial s, long a0, TSRColor4 o0) { set(sub(p, "m_vSpecularColor", "TSRColor4"), a0); }
    public static long TSRMaterial_m_vSpecularPowerBumpiness_get(long p, TSRMaterial s) { return sub(p, "m_vSpecularPowerBumpiness", "TSRVector2"); }
    public static void TSRMaterial_m_vSpecularPowerBumpiness_set(long p, TSRMaterial s, long a0, TSRVector2 o0) { set(sub(p, "m_vSpecularPowerBumpiness", "TSRVector2"), a0); }
    public static void delete_TSRMaterial(long a0) { free(a0); }
    public static long new_TSRMaterial() { return mk("TSRMaterial"); }
    // Both Bezier matrices are all zeros here, unlike Identity, which is filled on first use.
    public static long TSRMatrix4_CubicBezier_get() { return sub(S, "TSRMatrix4.CubicBezier", "TSRMatrix4"); }
    public static long TSRMatrix4_QuadricBezier_get() { return sub(S, "TSRMatrix4.QuadricBezier", "TSRMatrix4"); }
    public static float TSRMatrix4__11_get(long p, TSRMatrix4 s) { return v(p)[0]; }
    public static void TSRMatrix4__11_set(long p, TSRMatrix4 s, float a0) { v(p)[0] = a0; }
    public static float TSRMatrix4__12_get(long p, TSRMatrix4 s) { return v(p)[1]; }
    public static void TSRMatrix4__12_set(long p, TSRMatrix4 s, float a0) { v(p)[1] = a0; }
    public static float TSRMatrix4__13_get(long p, TSRMatrix4 s) { return v(p)[2]; }
    public static void TSRMatrix4__13_set(long p, TSRMatrix4 s, float a0) { v(p)[2] = a0; }
    public static float TSRMatrix4__14_get(long p, TSRMatrix4 s) { return v(p)[3]; }
    public static void TSRMatrix4__14_set(long p, TSRMatrix4 s, float a0) { v(p)[3] = a0; }
    public static float TSRMatrix4__21_get(long p, TSRMatrix4 s) { return v(p)[4]; }
    public static void TSRMatrix4__21_set(long p, TSRMatrix4 s, float a0) { v(p)[4] = a0; }
    public static float TSRMatrix4__22_get(long p, TSRMatrix4 s) { return v(p)[5]; }
    public static void TSRMatrix4__22_set(long p, TSRMatrix4 s, float a0) { v(p)[5] = a0; }
    public static float TSRMatrix4__23_get(long p, TSRMatrix4 s) { return v(p)[6]; }
    public static void TSRMatrix4__23_set(long p, TSRMatrix4 s, float a0) { v(p)[6] = a0; }
    public static float TSRMatrix4__24_get(long p, TSRMatrix4 s) { return v(p)[7]; }
    public static void TSRMatrix4__24_set(long p, TSRMatrix4 s, float a0) { v(p)[7] = a0; }
    public static float TSRMatrix4__31_get(long p, TSRMatrix4 s) { return v(p)[8]; }
    public static void TSRMatrix4__31_set(long p, TSRMatrix4 s, float a0) { v(p)[8] = a0; }
    public static float TSRMatrix4__32_get(long p, TSRMatrix4 s) { return v(p)[9]; }
    public static void TSRMatrix4__32_set(long p, TSRMatrix4 s, float a0) { v(p)[9] = a0; }
    public static float TSRMatrix4__33_get(long p, TSRMatrix4 s) { return v(p)[10]; }
    public static void TSRMatrix4__33_set(long p, TSRMatrix4 s, float a0) { v(p)[10] = a0; }
    public static float TSRMatrix4__34_get(long p, TSRMatrix4 s) { return v(p)[11]; }
    public static void TSRMatrix4__34_set(long p, TSRMatrix4 s, float a0) { v(p)[11] = a0; }
    public static float TSRMatrix4__41_get(long p, TSRMatrix4 s) { return v(p)[12]; }
    public static void TSRMatrix4__41_set(long p, TSRMatrix4 s, float a0) { v(p)[12] = a0; }
    public static float TSRMatrix4__42_get(long p, TSRMatrix4 s) { return v(p)[13]; }
    public static void TSRMatrix4__42_set(long p, TSRMatrix4 s, float a0) { v(p)[13] = a0; }
    public static float TSRMatrix4__43_get(long p, TSRMatrix4 s) { return v(p)[14]; }
    public static void TSRMatrix4__43_set(long p, TSRMatrix4 s, float a0) { v(p)[14] = a0; }
    public static float TSRMatrix4__44_get(long p, TSRMatrix4 s) { return v(p)[15]; }
    public static void TSRMatrix4__44_set(long p, TSRMatrix4 s, float a0) { v(p)[15] = a0; }
    public static float[] TSRMatrix4_d_get(long p, TSRMatrix4 s) { return v(p).clone(); }
    public static void TSRMatrix4_d_set(long p, TSRMatrix4 s, float[] a0) { System.arraycopy(a0, 0, v(p), 0, 16); }
    public static void TSRMatrix4_get3x3SubMatrix(long p, TSRMatrix4 s, long a0, int a1, int a2) { }
    // This copies a member that nothing sets, so it never reflects this matrix;
    // setRotationFromMatrix3 only records its argument, and get3x3SubMatrix writes nothing.
    public static long TSRMatrix4_getBasis(long p, TSRMatrix4 s) { return cp(sub(p, "Basis", "SWIGTYPE_p_TSRMatrix3")); }
    public static void TSRMatrix4_setRotationFromMatrix3(long p, TSRMatrix4 s, long a0) { put(p, "RotationFromMatrix3", a0); }
    public static void delete_TSRMatrix4(long a0) { free(a0); }
    public static long new_TSRMatrix4__SWIG_0() { return mk("TSRMatrix4"); }
    public static void TSRMesh_enable(long p, TSRMesh s) { }
    public static void TSRMesh_fill(long p, TSRMesh s, long a0) { }
    public static void TSRMesh_fillRaw(long p, TSRMesh s, long a0, long a1) { }
    public static long TSRMesh_getVertexBuffer(long p, TSRMesh s) { return sub(p, "VertexBuffer", "SWIGTYPE_p_TSRPlatformVertexBuffer"); }
    public static void TSRMesh_lockFill(long p, TSRMesh s, long a0) { }
    public static void TSRMesh_lockFillRaw(long p, TSRMesh s, long a0, long a1) { }
    public static int TSRMesh_m_RenderMode_get(long p, TSRMesh s) { return g(p, "m_RenderMode", 0); }
    public static void TSRMesh_m_RenderMode_set(long p, TSRMesh s, int a0) { put(p, "m_RenderMode", a0); }
    public static long TSRMesh_m_pVertexDeclaration_get(long p, TSRMesh s) { return g(p, "m_pVertexDeclaration", 0L); }
    public static void TSRMesh_m_pVertexDeclaration_set(long p, TSRMesh s, long a0) { put(p, "m_pVertexDeclaration", a0); }
    public static void TSRMesh_performMeshSkinning(long p, TSRMesh s, long a0, TSRMesh o0, long a1, long a2, TSRMatrix4 o2, long a3, long a4, TSRMatrix4 o4) { }
    public static void TSRMesh_processVertices(long p, TSRMesh s, long a0, long a1, long a2, long a3) { }
    public static void TSRMesh_render(long p, TSRMesh s) { }
    public static void TSRMesh_renderFan(long p, TSRMesh s, long a0, long a1) { }
    public static void TSRMesh_renderInstances(long p, TSRMesh s, long a0, TSRMesh o0, long a1, long a2) { }
    public static void TSRMesh_renderRange__SWIG_0(long p, TSRMesh s, long a0, long a1) { }
    public static void TSRMesh_renderRange__SWIG_1(long p, TSRMesh s, long a0, long a1, int a2) { }
    public static void TSRMesh_renderStrip(long p, TSRMesh s, long a0, long a1) { }
    public static void TSRMesh_renderTriangles(long p, TSRMesh s, long a0, long a1) { }
    public static void TSRMesh_setupAsStreamOutput(long p, TSRMesh s, long a0, TSRMesh o0) { }
    public static void delete_TSRMesh(long a0) { free(a0); }
    public static long new_TSRMesh__SWIG_0(long a0, long a1, TSRShaderEffect o1) { return mk("TSRMesh"); }
    public static long new_TSRMesh__SWIG_1(long a0) { return mk("TSRMesh"); }
    // Clip and the other split overloads give false, the batch point, polygon and sphere tests
    // give 0, and intersect__SWIG_0 and __SWIG_2 give empty results; only testPoint, project,
    // reflect, split__SWIG_0 and the segment and three-plane intersections compute.
    public static boolean TSRPlane_clip__SWIG_0(long p, TSRPlane s, long a0, long a1) { return false; }
    public static boolean TSRPlane_clip__SWIG_1(long p, TSRPlane s, long a0, long a1) { return false; }
    public static float TSRPlane_d_get(long p, TSRPlane s) { return g(p, "d", 0f); }
    public static void TSRPlane_d_set(long p, TSRPlane s, float a0) { put(p, "d", a0); }
    public static long TSRPlane_intersect__SWIG_0(long p, TSRPlane s, long a0) { return mk("TSRVector3"); }
    public static long TSRPlane_intersect__SWIG_2(long p, TSRPlane s, long a0, TSRPlane o0) { return mk("SWIGTYPE_p_TSRSegment"); }
    public static long TSRPlane_n_get(long p, TSRPlane s) { return sub(p, "n", "TSRVector3"); }
    public static void TSRPlane_n_set(long p, TSRPlane s, long a0, TSRVector3 o0) { set(sub(p, "n", "TSRVector3"), a0); }
    public static boolean TSRPlane_split__SWIG_1(long p, TSRPlane s, long a0, long a1, long a2) { return false; }
    public static boolean TSRPlane_split__SWIG_2(long p, TSRPlane s, long a0, long a1, long a2) { return false; }
    public static int TSRPlane_testPoints(long p, TSRPlane s, long a0, TSRVector3 o0, long a1) { return 0; }
    public static int TSRPlane_testPolygon(long p, TSRPlane s, long a0) { return 0; }
    public static int TSRPlane_testSphere(long p, TSRPlane s, long a0) { return 0; }
    public static void delete_TSRPlane(long a0) { free(a0); }
    public static long new_TSRPlane__SWIG_4(long a0) { return mk("TSRPlane"); }
    public static long new_TSRPlane__SWIG_5() { return mk("TSRPlane"); }
    public static long TSRPointLight_m_Color_get(long p, TSRPointLight s) { return sub(p, "m_Color", "TSRColor4"); }
    public static void TSRPointLight_m_Color_set(long p, TSRPointLight s, long a0, TSRColor4 o0) { set(sub(p, "m_Color", "TSRColor4"), a0); }
    public static long TSRPointLight_m_Position_get(long p, TSRPointLight s) { return sub(p, "m_Position", "TSRVector4"); }
    public static void TSRPointLight_m_Position_set(long p, TSRPointLight s, long a0, TSRVector4 o0) { set(sub(p, "m_Position", "TSRVector4"), a0); }
    public static long TSRPointLight_m_Radius_get(long p, TSRPointLight s) { return sub(p, "m_Radius", "TSRVector2"); }
    public static void TSRPointLight_m_Radius_set(long p, TSRPointLight s, long a0, TSRVector2 o0) { set(sub(p, "m_Radius", "TSRVector2"), a0); }
    public static void delete_TSRPointLight(long a0) { free(a0); }
    public static long new_TSRPointLight() { return mk("TSRPointLight"); }
    public static byte TSRRasterizerDescriptor_AntialiasedLineEnable_get(long p, TSRRasterizerDescriptor s) { return g(p, "AntialiasedLineEnable", (byte) 0); }
    public static void TSRRasterizerDescriptor_AntialiasedLineEnable_set(long p, TSRRasterizerDescriptor s, byte a0) { put(p, "AntialiasedLineEnable", a0); }
    public static int TSRRasterizerDescriptor_CullMode_get(long p, TSRRasterizerDescriptor s) { return g(p, "CullMode", 0); }
    public static void TSRRasterizerDescriptor_CullMode_set(long p, TSRRasterizerDescriptor s, int a0) { put(p, "CullMode", a0); }
    public static float TSRRasterizerDescriptor_DepthBiasClamp_get(long p, TSRRasterizerDescriptor s) { return g(p, "DepthBiasClamp", 0f); }
    public static void TSRRasterizerDescriptor_DepthBiasClamp_set(long p, TSRRasterizerDescriptor s, float a0) { put(p, "DepthBiasClamp", a0); }
    public static int TSRRasterizerDescriptor_DepthBias_get(long p, TSRRasterizerDescriptor s) { return g(p, "DepthBias", 0); }
    public static void TSRRasterizerDescriptor_DepthBias_set(long p, TSRRasterizerDescriptor s, int a0) { put(p, "DepthBias", a0); }
    public static byte TSRRasterizerDescriptor_DepthClipEnable_get(long p, TSRRasterizerDescriptor s) { return g(p, "DepthClipEnable", (byte) 0); }
    public static void TSRRasterizerDescriptor_DepthClipEnable_set(long p, TSRRasterizerDescriptor s, byte a0) { put(p, "DepthClipEnable", a0); }
    public static int TSRRasterizerDescriptor_FillMode_get(long p, TSRRasterizerDescriptor s) { return g(p, "FillMode", 0); }
    public static void TSRRasterizerDescriptor_FillMode_set(long p, TSRRasterizerDescriptor s, int a0) { put(p, "FillMode", a0); }
    public static byte TSRRasterizerDescriptor_FrontIsCounterClockwise_get(long p, TSRRasterizerDescriptor s) { return g(p, "FrontIsCounterClockwise", (byte) 0); }
    public static void TSRRasterizerDescriptor_FrontIsCounterClockwise_set(long p, TSRRasterizerDescriptor s, byte a0) { put(p, "FrontIsCounterClockwise", a0); }
    public static float TSRRasterizerDescriptor_LineWidth_get(long p, TSRRasterizerDescriptor s) { return g(p, "LineWidth", 0f); }
    public static void TSRRasterizerDescriptor_LineWidth_set(long p, TSRRasterizerDescriptor s, float a0) { put(p, "LineWidth", a0); }
    public static byte TSRRasterizerDescriptor_MultisampleEnable_get(long p, TSRRasterizerDescriptor s) { return g(p, "MultisampleEnable", (byte) 0); }
    public static void TSRRasterizerDescriptor_MultisampleEnable_set(long p, TSRRasterizerDescriptor s, byte a0) { put(p, "MultisampleEnable", a0); }
    public static float TSRRasterizerDescriptor_PointSize_get(long p, TSRRasterizerDescriptor s) { return g(p, "PointSize", 0f); }
    public static void TSRRasterizerDescriptor_PointSize_set(long p, TSRRasterizerDescriptor s, float a0) { put(p, "PointSize", a0); }
    public static byte TSRRasterizerDescriptor_ScissorEnable_get(long p, TSRRasterizerDescriptor s) { return g(p, "ScissorEnable", (byte) 0); }
    public static void TSRRasterizerDescriptor_ScissorEnable_set(long p, TSRRasterizerDescriptor s, byte a0) { put(p, "ScissorEnable", a0); }
    public static float TSRRasterizerDescriptor_SlopeScaledDepthBias_get(long p, TSRRasterizerDescriptor s) { return g(p, "SlopeScaledDepthBias", 0f); }
    public static void TSRRasterizerDescriptor_SlopeScaledDepthBias_set(long p, TSRRasterizerDescriptor s, float a0) { put(p, "SlopeScaledDepthBias", a0); }
    public static void delete_TSRRasterizerDescriptor(long a0) { free(a0); }
    public static long new_TSRRasterizerDescriptor() { return mk("TSRRasterizerDescriptor"); }
    public static void TSRRasterizerState_create(long p, TSRRasterizerState s, long a0, TSRRasterizerDescriptor o0) { }
    public static void delete_TSRRasterizerState(long a0) { free(a0); }
    public static long new_TSRRasterizerState__SWIG_0() { return mk("TSRRasterizerState"); }
    public static long new_TSRRasterizerState__SWIG_1(long a0, TSRRasterizerDescriptor o0) { return mk("TSRRasterizerState"); }
    public static int TSRRenderPass_m_Type_get(long p, TSRRenderPass s) { return g(p, "m_Type", 0); }
    public static void TSRRenderPass_m_Type_set(long p, TSRRenderPass s, int a0) { put(p, "m_Type", a0); }
    public static boolean TSRRenderPass_m_bEnabled_get(long p, TSRRenderPass s) { return g(p, "m_bEnabled", false); }
    public static void TSRRenderPass_m_bEnabled_set(long p, TSRRenderPass s, boolean a0) { put(p, "m_bEnabled", a0); }
    public static void TSRRenderPass_onResize(long p, TSRRenderPass s, long a0, long a1) { }
    public static void TSRRenderPass_setCallback(long p, TSRRenderPass s, long a0, TSRRenderPassCallBack o0) { put(p, "Callback", a0); }
    public static void TSRRenderPass_setWorld(long p, TSRRenderPass s, long a0) { put(p, "World", a0); }
    public static void TSRRenderPass_submitRendering(long p, TSRRenderPass s, long a0) { }
    public static void TSRRenderPass_update(long p, TSRRenderPass s, float a0) { }
    public static void delete_TSRRenderPass(long a0) { free(a0); }
    public static void TSRRenderPassCallBack_onSubmitRendering(long p, TSRRenderPassCallBack s) { }
    public static void TSRRenderPassCallBack_onUpdate(long p, TSRRenderPassCallBack s, float a0) { }
    public static void delete_TSRRenderPassCallBack(long a0) { free(a0); }
    public static byte TSRRenderTargetBlendDescriptor_BlendEnable_get(long p, TSRRenderTargetBlendDescriptor s) { return g(p, "BlendEnable", (byte) 0); }
    public static void TSRRenderTargetBlendDescriptor_BlendEnable_set(long p, TSRRenderTargetBlendDescriptor s, byte a0) { put(p, "BlendEnable", a0); }
    public static int TSRRenderTargetBlendDescriptor_BlendOpAlpha_get(long p, TSRRenderTargetBlendDescriptor s) { return g(p, "BlendOpAlpha", 0); }
    public static void TSRRenderTargetBlendDescriptor_BlendOpAlpha_set(long p, TSRRenderTargetBlendDescriptor s, int a0) { put(p, "BlendOpAlpha", a0); }
    public static int TSRRenderTargetBlendDescriptor_BlendOp_get(long p, TSRRenderTargetBlendDescriptor s) { return g(p, "BlendOp", 0); }
    public static void TSRRenderTargetBlendDescriptor_BlendOp_set(long p, TSRRenderTargetBlendDescriptor s, int a0) { put(p, "BlendOp", a0); }
    public static int TSRRenderTargetBlendDescriptor_DestBlendAlpha_get(long p, TSRRenderTargetBlendDescriptor s) { return g(p, "DestBlendAlpha", 0); }
    public static void TSRRenderTargetBlendDescriptor_DestBlendAlpha_set(long p, TSRRenderTargetBlendDescriptor s, int a0) { put(p, "DestBlendAlpha", a0); }
    public static int TSRRenderTargetBlendDescriptor_DestBlend_get(long p, TSRRenderTargetBlendDescriptor s) { return g(p, "DestBlend", 0); }
    public static void TSRRenderTargetBlendDescriptor_DestBlend_set(long p, TSRRenderTargetBlendDescriptor s, int a0) { put(p, "DestBlend", a0); }
    public static short TSRRenderTargetBlendDescriptor_RenderTargetWriteMask_get(long p, TSRRenderTargetBlendDescriptor s) { return g(p, "RenderTargetWriteMask", (short) 0); }
    public static void TSRRenderTargetBlendDescriptor_RenderTargetWriteMask_set(long p, TSRRenderTargetBlendDescriptor s, short a0) { put(p, "RenderTargetWriteMask", a0); }
    public static int TSRRenderTargetBlendDescriptor_SrcBlendAlpha_get(long p, TSRRenderTargetBlendDescriptor s) { return g(p, "SrcBlendAlpha", 0); }
    public static void TSRRenderTargetBlendDescriptor_SrcBlendAlpha_set(long p, TSRRenderTargetBlendDescriptor s, int a0) { put(p, "SrcBlendAlpha", a0); }
    public static int TSRRenderTargetBlendDescriptor_SrcBlend_get(long p, TSRRenderTargetBlendDescriptor s) { return g(p, "SrcBlend", 0); }
    public static void TSRRenderTargetBlendDescriptor_SrcBlend_set(long p, TSRRenderTargetBlendDescriptor s, int a0) { put(p, "SrcBlend", a0); }
    public static void delete_TSRRenderTargetBlendDescriptor(long a0) { free(a0); }
    public static long new_TSRRenderTargetBlendDescriptor() { return mk("TSRRenderTargetBlendDescriptor"); }
    public static int TSRSamplerDescriptor_m_AddressModeU_get(long p, TSRSamplerDescriptor s) { return g(p, "m_AddressModeU", 0); }
    public static void TSRSamplerDescriptor_m_AddressModeU_set(long p, TSRSamplerDescriptor s, int a0) { put(p, "m_AddressModeU", a0); }
    public static int TSRSamplerDescriptor_m_AddressModeV_get(long p, TSRSamplerDescriptor s) { return g(p, "m_AddressModeV", 0); }
    public static void TSRSamplerDescriptor_m_AddressModeV_set(long p, TSRSamplerDescriptor s, int a0) { put(p, "m_AddressModeV", a0); }
    public static int TSRSamplerDescriptor_m_AddressModeW_get(long p, TSRSamplerDescriptor s) { return g(p, "m_AddressModeW", 0); }
    public static void TSRSamplerDescriptor_m_AddressModeW_set(long p, TSRSamplerDescriptor s, int a0) { put(p, "m_AddressModeW", a0); }
    public static long TSRSamplerDescriptor_m_BorderColor_get(long p, TSRSamplerDescriptor s) { return sub(p, "m_BorderColor", "TSRColor4"); }
    public static void TSRSamplerDescriptor_m_BorderColor_set(long p, TSRSamplerDescriptor s, long a0, TSRColor4 o0) { set(sub(p, "m_BorderColor", "TSRColor4"), a0); }
    public static int TSRSamplerDescriptor_m_CompareFunc_get(long p, TSRSamplerDescriptor s) { return g(p, "m_CompareFunc", 0); }
    public static void TSRSamplerDescriptor_m_CompareFunc_set(long p, TSRSamplerDescriptor s, int a0) { put(p, "m_CompareFunc", a0); }
    public static int TSRSamplerDescriptor_m_MagFilter_get(long p, TSRSamplerDescriptor s) { return g(p, "m_MagFilter", 0); }
    public static void TSRSamplerDescriptor_m_MagFilter_set(long p, TSRSamplerDescriptor s, int a0) { put(p, "m_MagFilter", a0); }
    public static int TSRSamplerDescriptor_m_MinFilter_get(long p, TSRSamplerDescriptor s) { return g(p, "m_MinFilter", 0); }
    public static void TSRSamplerDescriptor_m_MinFilter_set(long p, TSRSamplerDescriptor s, int a0) { put(p, "m_MinFilter", a0); }
    public static int TSRSamplerDescriptor_m_MipFilter_get(long p, TSRSamplerDescriptor s) { return g(p, "m_MipFilter", 0); }
    public static void TSRSamplerDescriptor_m_MipFilter_set(long p, TSRSamplerDescriptor s, int a0) { put(p, "m_MipFilter", a0); }
    public static float TSRSamplerDescriptor_m_fMaxLod_get(long p, TSRSamplerDescriptor s) { return g(p, "m_fMaxLod", 0f); }
    public static void TSRSamplerDescriptor_m_fMaxLod_set(long p, TSRSamplerDescriptor s, float a0) { put(p, "m_fMaxLod", a0); }
    public static float TSRSamplerDescriptor_m_fMinLod_get(long p, TSRSamplerDescriptor s) { return g(p, "m_fMinLod", 0f); }
    public static void TSRSamplerDescriptor_m_fMinLod_set(long p, TSRSamplerDescriptor s, float a0) { put(p, "m_fMinLod", a0); }
    public static float TSRSamplerDescriptor_m_fMipMapLodBias_get(long p, TSRSamplerDescriptor s) { return g(p, "m_fMipMapLodBias", 0f); }
    public static void TSRSamplerDescriptor_m_fMipMapLodBias_set(long p, TSRSamplerDescriptor s, float a0) { put(p, "m_fMipMapLodBias", a0); }
    public static int TSRSamplerDescriptor_m_uiMaxAnisotropy_get(long p, TSRSamplerDescriptor s) { return g(p, "m_uiMaxAnisotropy", 0); }
    public static void TSRSamplerDescriptor_m_uiMaxAnisotropy_set(long p, TSRSamplerDescriptor s, int a0) { put(p, "m_uiMaxAnisotropy", a0); }
    public static void delete_TSRSamplerDescriptor(long a0) { free(a0); }
    public static long new_TSRSamplerDescriptor() { return mk("TSRSamplerDescriptor"); }
    public static void TSRSamplerState_create(long p, TSRSamplerState s, long a0, TSRSamplerDescriptor o0) { }
    public static void delete_TSRSamplerState(long a0) { free(a0); }
    public static long new_TSRSamplerState__SWIG_0() { return mk("TSRSamplerState"); }
    public static long new_TSRSamplerState__SWIG_1(long a0, TSRSamplerDescriptor o0) { return mk("TSRSamplerState"); }
    public static long TSRSceneEntity_SWIGUpcast(long a0) { return a0; }
    public static void TSRSceneEntity_debugRender(long p, TSRSceneEntity s) { }
    public static void TSRSceneEntity_forceLink() { }
    public static long TSRSceneEntity_getObjectType(long p, TSRSceneEntity s) { return sub(p, "ObjectType", "SWIGTYPE_p_TSRObjectType"); }
    public static String TSRSceneEntity_getObjectTypeName() { return ""; }
    public static long TSRSceneEntity_getPosition(long p, TSRSceneEntity s) { return sub(p, "Position", "TSRVector3"); }
    public static long TSRSceneEntity_m_BoundBox_get(long p, TSRSceneEntity s) { return sub(p, "m_BoundBox", "SWIGTYPE_p_TSRBBox"); }
    public static void TSRSceneEntity_m_BoundBox_set(long p, TSRSceneEntity s, long a0) { put(p, "m_BoundBox", a0); }
    public static long TSRSceneEntity_m_Transform_get(long p, TSRSceneEntity s) { return sub(p, "m_Transform", "TSRMatrix4"); }
    public static void TSRSceneEntity_m_Transform_set(long p, TSRSceneEntity s, long a0, TSRMatrix4 o0) { set(sub(p, "m_Transform", "TSRMatrix4"), a0); }
    public static void TSRSceneEntity_render(long p, TSRSceneEntity s) { }
    public static void TSRSceneEntity_renderRaw(long p, TSRSceneEntity s) { }
    public static void TSRSceneEntity_setPosition(long p, TSRSceneEntity s, long a0, TSRVector3 o0) { set(sub(p, "Position", "TSRVector3"), a0); }
    public static void TSRSceneEntity_setRotation(long p, TSRSceneEntity s, long a0, TSRVector3 o0, float a1) { put(p, "Rotation", args(a0, a1)); }
    public static void TSRSceneEntity_setScale(long p, TSRSceneEntity s, long a0, TSRVector3 o0) { set(sub(p, "Scale", "TSRVector3"), a0); }
    public static long TSRSceneEntity_staticClass() { return one("TSRSceneEntity_staticClass", "SWIGTYPE_p_TSRObjectType"); }
    public static void TSRSceneEntity_update(long p, TSRSceneEntity s, float a0) { }
    public static void TSRSceneEntity_updateVisibility(long p, TSRSceneEntity s, long a0, TSRCamera o0, long a1) { }
    public static void delete_TSRSceneEntity(long a0) { free(a0); }
    // All three selection-id conversions give 0 here, whatever the input.
    public static int TSRSelectionHelper_decodeSelectionID(long p, TSRSelectionHelper s, int a0) { return 0; }
    public static int TSRSelectionHelper_encodeSelectionID(long p, TSRSelectionHelper s, int a0) { return 0; }
    public static int TSRSelectionHelper_encodeSelectionIDAsVertexColor(long p, TSRSelectionHelper s, int a0) { return 0; }
    public static int TSRSelectionHelper_getCount(long p, TSRSelectionHelper s) { return g(p, "Count", 0); }
    public static void TSRSelectionHelper_setEntity(long p, TSRSelectionHelper s, long a0, TSRSceneEntity o0) { put(p, "Entity", a0); }
    public static void delete_TSRSelectionHelper(long a0) { free(a0); }
    public static long TSRSelectionInfo_m_pEntity_get(long p, TSRSelectionInfo s) { return g(p, "m_pEntity", 0L); }
    public static void TSRSelectionInfo_m_pEntity_set(long p, TSRSelectionInfo s, long a0, TSRSceneEntity o0) { put(p, "m_pEntity", a0); }
    public static int TSRSelectionInfo_m_uiSelectionIndex_get(long p, TSRSelectionInfo s) { return g(p, "m_uiSelectionIndex", 0); }
    public static void TSRSelectionInfo_m_uiSelectionIndex_set(long p, TSRSelectionInfo s, int a0) { put(p, "m_uiSelectionIndex", a0); }
    public static void delete_TSRSelectionInfo(long a0) { free(a0); }
    public static long new_TSRSelectionInfo() { return mk("TSRSelectionInfo"); }
    public static long TSRSelectionManager_getInstance() { return one("TSRSelectionManager_getInstance", "TSRSelectionManager"); }
    public static long TSRSelectionManager_getSelectionInfo(long p, TSRSelectionManager s, int a0) { return mk("TSRSelectionInfo"); }
    // The entity argument is ignored, so every call on one manager with the same second argument
    // gets the same helper.
    public static long TSRSelectionManager_registerHelper(long p, TSRSelectionManager s, long a0, TSRSceneEntity o0, int a1) { return sub(p, "registerHelper" + ":" + a1, "TSRSelectionHelper"); }
    public static void TSRSelectionManager_unregisterHelper(long p, TSRSelectionManager s, long a0, TSRSelectionHelper o0) { }
    public static void delete_TSRSelectionManager(long a0) { free(a0); }
    public static long new_TSRSelectionManager() { return mk("TSRSelectionManager"); }
    public static long TSRSelectionPass_SWIGUpcast(long a0) { return a0; }
    public static long TSRSelectionPass_getInstance() { return one("TSRSelectionPass_getInstance", "TSRSelectionPass"); }
    public static long TSRSelectionPass_getRenderTarget(long p, TSRSelectionPass s) { return sub(p, "RenderTarget", "SWIGTYPE_p_TSRRenderTarget"); }
    public static long TSRSelectionPass_m_SelectionImage_get(long p, TSRSelectionPass s) { return g(p, "m_SelectionImage", 0L); }
    public static void TSRSelectionPass_m_SelectionImage_set(long p, TSRSelectionPass s, long a0) { put(p, "m_SelectionImage", a0); }
    public static void TSRSelectionPass_onResize(long p, TSRSelectionPass s, long a0, long a1) { }
    public static int TSRSelectionPass_readPixel(long p, TSRSelectionPass s, long a0, long a1) { return 0; }
    public static boolean TSRSelectionPass_readPixels(long p, TSRSelectionPass s, int a0, int a1, int a2, int a3, int[] a4) { return false; }
    public static void TSRSelectionPass_submitRendering(long p, TSRSelectionPass s, long a0) { }
    public static void TSRSelectionPass_update(long p, TSRSelectionPass s, float a0) { }
    public static void delete_TSRSelectionPass(long a0) { free(a0); }
    public static long new_TSRSelectionPass(long a0) { return mk("TSRSelectionPass"); }
    public static void TSRShaderConstant_bindToName__SWIG_0(long p, TSRShaderConstant s, java.lang.String a0, long a1) { }
    public static void TSRShaderConstant_bindToName__SWIG_1(long p, TSRShaderConstant s, java.lang.String a0) { }
    public static int TSRShaderConstant_getConstantByteSize(int a0) { return 0; }
    public static String TSRShaderConstant_getConstantTypeName(int a0) { return ""; }
    public static long TSRShaderConstant_getRawData(long p, TSRShaderConstant s) { return g(p, "RawData", 0L); }
    public static void TSRShaderConstant_setRaw(long p, TSRShaderConstant s, long a0, long a1) { put(p, "Raw", args(a0, a1)); }
    public static void TSRShaderConstant_setTexture(long p, TSRShaderConstant s, long a0, TSRTexture o0) { put(p, "Texture", a0); }
    public static void TSRShaderConstant_setZeros(long p, TSRShaderConstant s, long a0) { put(p, "Zeros", a0); }
    // Both set overloads drop their value, unlike setTexture and setRaw, which record theirs.
    public static void TSRShaderConstant_set__SWIG_0(long p, TSRShaderConstant s, float a0) { }
    public static void TSRShaderConstant_set__SWIG_1(long p, TSRShaderConstant s, long a0, TSRVector4 o0) { }
    public static void delete_TSRShaderConstant(long a0) { free(a0); }
    public static long new_TSRShaderConstant__SWIG_0() { return mk("TSRShaderConstant"); }
    public static long new_TSRShaderConstant__SWIG_1(java.lang.String a0) { return mk("TSRShaderConstant"); }
    public static void TSRShaderEffect_activate(long p, TSRShaderEffect s) { }
    public static void TSRShaderEffect_load(long p, TSRShaderEffect s, String a0, long a1, long a2) { }
    public static void TSRShaderEffect_refreshConstant(long p, TSRShaderEffect s, long a0) { }
    public static void delete_TSRShaderEffect(long a0) { free(a0); }
    public static long new_TSRShaderEffect__SWIG_0(String a0, long a1, long a2) { return mk("TSRShaderEffect"); }
    public static long new_TSRShaderEffect__SWIG_1(String a0, long a1) { return mk("TSRShaderEffect"); }
    public static long new_TSRShaderEffect__SWIG_2(String a0) { return mk("TSRShaderEffect"); }
    public static long new_TSRShaderEffect__SWIG_3(String a0, String a1, long a2) { return mk("TSRShaderEffect"); }
    public static long new_TSRShaderEffect__SWIG_4(long a0, long a1) { return mk("TSRShaderEffect"); }
    public static long new_TSRShaderEffect__SWIG_5() { return mk("TSRShaderEffect"); }
    public static int TSRSimpleBlendDescriptor_BlendOpAlpha_get(long p, TSRSimpleBlendDescriptor s) { return g(p, "BlendOpAlpha", 0); }
    public static void TSRSimpleBlendDescriptor_BlendOpAlpha_set(long p, TSRSimpleBlendDescriptor s, int a0) { put(p, "BlendOpAlpha", a0); }
    public static int TSRSimpleBlendDescriptor_BlendOp_get(long p, TSRSimpleBlendDescriptor s) { return g(p, "BlendOp", 0); }
    public static void TSRSimpleBlendDescriptor_BlendOp_set(long p, TSRSimpleBlendDescriptor s, int a0) { put(p, "BlendOp", a0); }
    public static int TSRSimpleBlendDescriptor_DestBlendAlpha_get(long p, TSRSimpleBlendDescriptor s) { return g(p, "DestBlendAlpha", 0); }
    public static void TSRSimpleBlendDescriptor_DestBlendAlpha_set(long p, TSRSimpleBlendDescriptor s, int a0) { put(p, "DestBlendAlpha", a0); }
    public static int TSRSimpleBlendDescriptor_DestBlend_get(long p, TSRSimpleBlendDescriptor s) { return g(p, "DestBlend", 0); }
    public static void TSRSimpleBlendDescriptor_DestBlend_set(long p, TSRSimpleBlendDescriptor s, int a0) { put(p, "DestBlend", a0); }
    public static byte TSRSimpleBlendDescriptor_Enabled_get(long p, TSRSimpleBlendDescriptor s) { return g(p, "Enabled", (byte) 0); }
    public static void TSRSimpleBlendDescriptor_Enabled_set(long p, TSRSimpleBlendDescriptor s, byte a0) { put(p, "Enabled", a0); }
    public static int TSRSimpleBlendDescriptor_SrcBlendAlpha_get(long p, TSRSimpleBlendDescriptor s) { return g(p, "SrcBlendAlpha", 0); }
    public static void TSRSimpleBlendDescriptor_SrcBlendAlpha_set(long p, TSRSimpleBlendDescriptor s, int a0) { put(p, "SrcBlendAlpha", a0); }
    public static int TSRSimpleBlendDescriptor_SrcBlend_get(long p, TSRSimpleBlendDescriptor s) { return g(p, "SrcBlend", 0); }
    public static void TSRSimpleBlendDescriptor_SrcBlend_set(long p, TSRSimpleBlendDescriptor s, int a0) { put(p, "SrcBlend", a0); }
    public static void TSRSimpleBlendDescriptor_fill(long p, TSRSimpleBlendDescriptor s, long a0, TSRBlendDescriptor o0) { }
    public static void delete_TSRSimpleBlendDescriptor(long a0) { free(a0); }
    public static long new_TSRSimpleBlendDescriptor() { return mk("TSRSimpleBlendDescriptor"); }
    public static long TSRSpotLight_m_Color_get(long p, TSRSpotLight s) { return sub(p, "m_Color", "TSRColor4"); }
    public static void TSRSpotLight_m_Color_set(long p, TSRSpotLight s, long a0, TSRColor4 o0) { set(sub(p, "m_Color", "TSRColor4"), a0); }
    public static long TSRSpotLight_m_Direction_get(long p, TSRSpotLight s) { return sub(p, "m_Direction", "TSRVector4"); }
    public static void TSRSpotLight_m_Direction_set(long p, TSRSpotLight s, long a0, TSRVector4 o0) { set(sub(p, "m_Direction", "TSRVector4"), a0); }
    public static long TSRSpotLight_m_Position_get(long p, TSRSpotLight s) { return sub(p, "m_Position", "TSRVector4"); }
    public static void TSRSpotLight_m_Position_set(long p, TSRSpotLight s, long a0, TSRVector4 o0) { set(sub(p, "m_Position", "TSRVector4"), a0); }
    public static long TSRSpotLight_m_SpotAngles_get(long p, TSRSpotLight s) { return sub(p, "m_SpotAngles", "TSRVector4"); }
    public static void TSRSpotLight_m_SpotAngles_set(long p, TSRSpotLight s, long a0, TSRVector4 o0) { set(sub(p, "m_SpotAngles", "TSRVector4"), a0); }
    public static void delete_TSRSpotLight(long a0) { free(a0); }
    public static long new_TSRSpotLight() { return mk("TSRSpotLight"); }
    public static void TSRTexture_copyToTexture(long p, TSRTexture s, long a0, TSRTexture o0) { }
    public static void TSRTexture_create__SWIG_0(long p, TSRTexture s, String a0) { }
    public static void TSRTexture_create__SWIG_1(long p, TSRTexture s, int a0, int a1, int a2, int a3, ByteBuffer a4, boolean a5) { }
    public static void TSRTexture_fillPixelData(long p, TSRTexture s, int a0, int a1, int a2, long a3) { }
    public static int TSRTexture_getFormat(long p, TSRTexture s) { return g(p, "Format", 0); }
    public static long TSRTexture_getHeight(long p, TSRTexture s) { return g(p, "Height", 0L); }
    public static long TSRTexture_getInfo(long p, TSRTexture s) { return sub(p, "Info", "SWIGTYPE_p_TSRTextureInfo"); }
    public static long TSRTexture_getWidth(long p, TSRTexture s) { return g(p, "Width", 0L); }
    // Nothing here sets Loaded, Width or Height on a texture, so a texture never reports itself
    // loaded and its size stays 0 by 0.
    public static boolean TSRTexture_isLoaded(long p, TSRTexture s) { return g(p, "Loaded", false); }
    public static void TSRTexture_readPixels(long p, TSRTexture s, int a0, int a1, int a2, int a3, int a4, long a5) { }
    public static void TSRTexture_setSamplerState(long p, TSRTexture s, long a0, TSRSamplerState o0) { put(p, "SamplerState", a0); }
    public static void delete_TSRTexture(long a0) { free(a0); }
    public static long new_TSRTexture__SWIG_0() { return mk("TSRTexture"); }
    public static long new_TSRTexture__SWIG_1(String a0) { return mk("TSRTexture"); }
    public static long TSRTextureLayer_m_pucBitmapData_get(long p, TSRTextureLayer s) { return g(p, "m_pucBitmapData", 0L); }
    public static void TSRTextureLayer_m_pucBitmapData_set(long p, TSRTextureLayer s, long a0) { put(p, "m_pucBitmapData", a0); }
    public static String TSRTextureLayer_m_strFileName_get(long p, TSRTextureLayer s) { return g(p, "m_strFileName", ""); }
    public static void TSRTextureLayer_m_strFileName_set(long p, TSRTextureLayer s, String a0) { put(p, "m_strFileName", a0); }
    public static int TSRTextureLayer_m_uiHeight_get(long p, TSRTextureLayer s) { return g(p, "m_uiHeight", 0); }
    public static void TSRTextureLayer_m_uiHeight_set(long p, TSRTextureLayer s, int a0) { put(p, "m_uiHeight", a0); }
    public static int TSRTextureLayer_m_uiWidth_get(long p, TSRTextureLayer s) { return g(p, "m_uiWidth", 0); }
    public static void TSRTextureLayer_m_uiWidth_set(long p, TSRTextureLayer s, int a0) { put(p, "m_uiWidth", a0); }
    public static void delete_TSRTextureLayer(long a0) { free(a0); }
    public static long new_TSRTextureLayer() { return mk("TSRTextureLayer"); }
    public static long TSRTextureManager_aquire__SWIG_0(long p, TSRTextureManager s, String a0, int a1, boolean a2) { return sub(p, "aquire__SWIG_0" + ":" + a0 + ":" + a1 + ":" + a2, "TSRTexture"); }
    public static long TSRTextureManager_aquire__SWIG_1(long p, TSRTextureManager s, String a0, int a1) { return sub(p, "aquire__SWIG_1" + ":" + a0 + ":" + a1, "TSRTexture"); }
    public static long TSRTextureManager_aquire__SWIG_2(long p, TSRTextureManager s, String a0) { return sub(p, "aquire__SWIG_2" + ":" + a0, "TSRTexture"); }
    public static long TSRTextureManager_createArrayTexture(long p, TSRTextureManager s, long a0, int a1, int a2, boolean a3) { return mk("TSRTexture"); }
    public static long TSRTextureManager_createGradientTexture(long p, TSRTextureManager s, long a0, boolean a1, long a2) { return mk("TSRTexture"); }
    public static long TSRTextureManager_createHeightmapOffsetsTexture(long p, TSRTextureManager s, long a0, long a1, float[] a2) { return mk("TSRTexture"); }
    public static long TSRTextureManager_createHeightmapTexture(long p, TSRTextureManager s, long a0, long a1, float[] a2, long a3, TSRVector4 o3) { return mk("TSRTexture"); }
    public static long TSRTextureManager_createInternalTexture__SWIG_0(long p, TSRTextureManager s, String a0) { return mk("SWIGTYPE_p_TSRPlatformTexture"); }
    public static long TSRTextureManager_createInternalTexture__SWIG_1(long p, TSRTextureManager s, long a0, int a1) { return mk("SWIGTYPE_p_TSRPlatformTexture"); }
    public static long TSRTextureManager_getBlack(long p, TSRTextureManager s) { return sub(p, "Black", "TSRTexture"); }
    public static long TSRTextureManager_getDefaultNormal(long p, TSRTextureManager s) { return sub(p, "DefaultNormal", "TSRTexture"); }
    public static long TSRTextureManager_getInstance() { return one("TSRTextureManager_getInstance", "TSRTextureManager"); }
    public static long TSRTextureManager_getQueueLength(long p, TSRTextureManager s) { return g(p, "QueueLength", 0L); }
    public static long TSRTextureManager_getWhite(long p, TSRTextureManager s) { return sub(p, "White", "TSRTexture"); }
    public static void TSRTextureManager_update(long p, TSRTextureManager s) { }
    public static boolean TSRTextureManager_updateHeightmapOffsetTexture(long p, TSRTextureManager s, long a0, TSRTexture o0, float[] a1) { return false; }
    public static boolean TSRTextureManager_updateHeightmapTexture(long p, TSRTextureManager s, long a0, TSRTexture o0, float[] a1, long a2, TSRVector4 o2) { return false; }
    public static void delete_TSRTextureManager(long a0) { free(a0); }
    public static long new_TSRTextureManager() { return mk("TSRTextureManager"); }
    public static float TSRVector2_s_get(long p, TSRVector2 s) { return v(p)[0]; }
    public static void TSRVector2_s_set(long p, TSRVector2 s, float a0) { v(p)[0] = a0; }
    public static float TSRVector2_t_get(long p, TSRVector2 s) { return v(p)[1]; }
    public static void TSRVector2_t_set(long p, TSRVector2 s, float a0) { v(p)[1] = a0; }
    public static float[] TSRVector2_v_get(long p, TSRVector2 s) { return v(p).clone(); }
    public static void TSRVector2_v_set(long p, TSRVector2 s, float[] a0) { System.arraycopy(a0, 0, v(p), 0, v(p).length); }
    public static float TSRVector2_x_get(long p, TSRVector2 s) { return v(p)[0]; }
    public static void TSRVector2_x_set(long p, TSRVector2 s, float a0) { v(p)[0] = a0; }
    public static float TSRVector2_y_get(long p, TSRVector2 s) { return v(p)[1]; }
    public static void TSRVector2_y_set(long p, TSRVector2 s, float a0) { v(p)[1] = a0; }
    public static void delete_TSRVector2(long a0) { free(a0); }
    public static long new_TSRVector2__SWIG_0() { return mk("TSRVector2"); }
    public static float[] TSRVector3_v_get(long p, TSRVector3 s) { return v(p).clone(); }
    public static void TSRVector3_v_set(long p, TSRVector3 s, float[] a0) { System.arraycopy(a0, 0, v(p), 0, v(p).length); }
    public static float TSRVector3_x_get(long p, TSRVector3 s) { return v(p)[0]; }
    public static void TSRVector3_x_set(long p, TSRVector3 s, float a0) { v(p)[0] = a0; }
    public static float TSRVector3_y_get(long p, TSRVector3 s) { return v(p)[1]; }
    public static void TSRVector3_y_set(long p, TSRVector3 s, float a0) { v(p)[1] = a0; }
    public static float TSRVector3_z_get(long p, TSRVector3 s) { return v(p)[2]; }
    public static void TSRVector3_z_set(long p, TSRVector3 s, float a0) { v(p)[2] = a0; }
    public static void delete_TSRVector3(long a0) { free(a0); }
    public static long new_TSRVector3__SWIG_0() { return mk("TSRVector3"); }
    public static float[] TSRVector4_v_get(long p, TSRVector4 s) { return v(p).clone(); }
    public static void TSRVector4_v_set(long p, TSRVector4 s, float[] a0) { System.arraycopy(a0, 0, v(p), 0, v(p).length); }
    public static float TSRVector4_w_get(long p, TSRVector4 s) { return v(p)[3]; }
    public static void TSRVector4_w_set(long p, TSRVector4 s, float a0) { v(p)[3] = a0; }
    public static float TSRVector4_x_get(long p, TSRVector4 s) { return v(p)[0]; }
    public static void TSRVector4_x_set(long p, TSRVector4 s, float a0) { v(p)[0] = a0; }
    public static float TSRVector4_y_get(long p, TSRVector4 s) { return v(p)[1]; }
    public static void TSRVector4_y_set(long p, TSRVector4 s, float a0) { v(p)[1] = a0; }
    public static float TSRVector4_z_get(long p, TSRVector4 s) { return v(p)[2]; }
    public static void TSRVector4_z_set(long p, TSRVector4 s, float a0) { v(p)[2] = a0; }
    public static void delete_TSRVector4(long a0) { free(a0); }
    public static long new_TSRVector4__SWIG_0() { return mk("TSRVector4"); }
    public static long TSRViewPort_Height_get(long p, TSRViewPort s) { return g(p, "Height", 0L); }
    public static void TSRViewPort_Height_set(long p, TSRViewPort s, long a0) { put(p, "Height", a0); }
    public static float TSRViewPort_MaxDepth_get(long p, TSRViewPort s) { return g(p, "MaxDepth", 0f); }
    public static void TSRViewPort_MaxDepth_set(long p, TSRViewPort s, float a0) { put(p, "MaxDepth", a0); }
    public static float TSRViewPort_MinDepth_get(long p, TSRViewPort s) { return g(p, "MinDepth", 0f); }
    public static void TSRViewPort_MinDepth_set(long p, TSRViewPort s, float a0) { put(p, "MinDepth", a0); }
    public static int TSRViewPort_TopLeftX_get(long p, TSRViewPort s) { return g(p, "TopLeftX", 0); }
    public static void TSRViewPort_TopLeftX_set(long p, TSRViewPort s, int a0) { put(p, "TopLeftX", a0); }
    public static int TSRViewPort_TopLeftY_get(long p, TSRViewPort s) { return g(p, "TopLeftY", 0); }
    public static void TSRViewPort_TopLeftY_set(long p, TSRViewPort s, int a0) { put(p, "TopLeftY", a0); }
    public static long TSRViewPort_Width_get(long p, TSRViewPort s) { return g(p, "Width", 0L); }
    public static void TSRViewPort_Width_set(long p, TSRViewPort s, long a0) { put(p, "Width", a0); }
    public static void delete_TSRViewPort(long a0) { free(a0); }
    public static long new_TSRViewPort__SWIG_0() { return mk("TSRViewPort"); }
    // The viewport values passed in are dropped, so every field reads 0 until it is set.
    public static long new_TSRViewPort__SWIG_1(int a0, int a1, long a2, long a3, float a4, float a5) { return mk("TSRViewPort"); }
    public static void delete_Vector3_d(long a0) { free(a0); }
    public static long new_Vector3_d__SWIG_0() { return mk("Vector3_d"); }
    public static void Vectord_add(long p, Vectord s, double a0) { l(p).add(a0); }
    public static long Vectord_capacity(long p, Vectord s) { return cap(p); }
    public static void Vectord_clear(long p, Vectord s) { l(p).clear(); }
    public static double Vectord_get(long p, Vectord s, int a0) { return (Double) l(p).get(a0); }
    public static boolean Vectord_isEmpty(long p, Vectord s) { return l(p).isEmpty(); }
    public static void Vectord_reserve(long p, Vectord s, long a0) { put(p, "capacity", a0); }
    public static void Vectord_set(long p, Vectord s, int a0, double a1) { l(p).set(a0, a1); }
    public static long Vectord_size(long p, Vectord s) { return (long) l(p).size(); }
    public static void delete_Vectord(long a0) { free(a0); }
    public static long new_Vectord__SWIG_0() { return mk("Vectord"); }
    public static long new_Vectord__SWIG_1(long a0) { final long h = mk("Vectord"); fill(h, (int) a0, 0.0); return h; }
    public static void Vectorf_add(long p, Vectorf s, float a0) { l(p).add(a0); }
    public static long Vectorf_capacity(long p, Vectorf s) { return cap(p); }
    public static void Vectorf_clear(long p, Vectorf s) { l(p).clear(); }
    public static float Vectorf_get(long p, Vectorf s, int a0) { return (Float) l(p).get(a0); }
    public static boolean Vectorf_isEmpty(long p, Vectorf s) { return l(p).isEmpty(); }
    public static void Vectorf_reserve(long p, Vectorf s, long a0) { put(p, "capacity", a0); }
    public static void Vectorf_set(long p, Vectorf s, int a0, float a1) { l(p).set(a0, a1); }
    public static long Vectorf_size(long p, Vectorf s) { return (long) l(p).size(); }
    public static void delete_Vectorf(long a0) { free(a0); }
    public static long new_Vectorf__SWIG_0() { return mk("Vectorf"); }
    public static long new_Vectorf__SWIG_1(long a0) { final long h = mk("Vectorf"); fill(h, (int) a0, 0f); return h; }
    public static void Vectori_add(long p, Vectori s, int a0) { l(p).add(a0); }
    public static long Vectori_capacity(long p, Vectori s) { return cap(p); }
    public static void Vectori_clear(long p, Vectori s) { l(p).clear(); }
    public static int Vectori_get(long p, Vectori s, int a0) { return (Integer) l(p).get(a0); }
    public static boolean Vectori_isEmpty(long p, Vectori s) { return l(p).isEmpty(); }
    public static void Vectori_reserve(long p, Vectori s, long a0) { put(p, "capacity", a0); }
    public static void Vectori_set(long p, Vectori s, int a0, int a1) { l(p).set(a0, a1); }
    public static long Vectori_size(long p, Vectori s) { return (long) l(p).size(); }
    public static void delete_Vectori(long a0) { free(a0); }
    public static long new_Vectori__SWIG_0() { return mk("Vectori"); }
    public static long new_Vectori__SWIG_1(long a0) { final long h = mk("Vectori"); fill(h, (int) a0, 0); return h; }
    public static void Vectorstr_add(long p, Vectorstr s, String a0) { l(p).add(a0); }
    public static long Vectorstr_capacity(long p, Vectorstr s) { return cap(p); }
    public static void Vectorstr_clear(long p, Vectorstr s) { l(p).clear(); }
    public static String Vectorstr_get(long p, Vectorstr s, int a0) { return (String) l(p).get(a0); }
    public static boolean Vectorstr_isEmpty(long p, Vectorstr s) { return l(p).isEmpty(); }
    public static void Vectorstr_reserve(long p, Vectorstr s, long a0) { put(p, "capacity", a0); }
    public static void Vectorstr_set(long p, Vectorstr s, int a0, String a1) { l(p).set(a0, a1); }
    public static long Vectorstr_size(long p, Vectorstr s) { return (long) l(p).size(); }
    public static void delete_Vectorstr(long a0) { free(a0); }
    public static long new_Vectorstr__SWIG_0() { return mk("Vectorstr"); }
    public static long new_Vectorstr__SWIG_1(long a0) { final long h = mk("Vectorstr"); fill(h, (int) a0, ""); return h; }
    public static void Vectorui_add(long p, Vectorui s, long a0) { l(p).add(a0); }
    public static long Vectorui_capacity(long p, Vectorui s) { return cap(p); }
    public static void Vectorui_clear(long p, Vectorui s) { l(p).clear(); }
    public static long Vectorui_get(long p, Vectorui s, int a0) { return (Long) l(p).get(a0); }
    public static boolean Vectorui_isEmpty(long p, Vectorui s) { return l(p).isEmpty(); }
    public static void Vectorui_reserve(long p, Vectorui s, long a0) { put(p, "capacity", a0); }
    public static void Vectorui_set(long p, Vectorui s, int a0, long a1) { l(p).set(a0, a1); }
    public static long Vectorui_size(long p, Vectorui s) { return (long) l(p).size(); }
    public static void delete_Vectorui(long a0) { free(a0); }
    public static long new_Vectorui__SWIG_0() { return mk("Vectorui"); }
    public static long new_Vectorui__SWIG_1(long a0) { final long h = mk("Vectorui"); fill(h, (int) a0, 0L); return h; }
    public static void Vectorul_add(long p, Vectorul s, BigInteger a0) { l(p).add(a0); }
    public static long Vectorul_capacity(long p, Vectorul s) { return cap(p); }
    public static void Vectorul_clear(long p, Vectorul s) { l(p).clear(); }
    public static BigInteger Vectorul_get(long p, Vectorul s, int a0) { return (BigInteger) l(p).get(a0); }
    public static boolean Vectorul_isEmpty(long p, Vectorul s) { return l(p).isEmpty(); }
    public static void Vectorul_reserve(long p, Vectorul s, long a0) { put(p, "capacity", a0); }
    public static void Vectorul_set(long p, Vectorul s, int a0, BigInteger a1) { l(p).set(a0, a1); }
    public static long Vectorul_size(long p, Vectorul s) { return (long) l(p).size(); }
    public static void delete_Vectorul(long a0) { free(a0); }
    public static long new_Vectorul__SWIG_0() { return mk("Vectorul"); }
    public static long new_Vectorul__SWIG_1(long a0) { final long h = mk("Vectorul"); fill(h, (int) a0, BigInteger.ZERO); return h; }
    public static void Vectorwstr_add(long p, Vectorwstr s, String a0) { l(p).add(a0); }
    public static long Vectorwstr_capacity(long p, Vectorwstr s) { return cap(p); }
    public static void Vectorwstr_clear(long p, Vectorwstr s) { l(p).clear(); }
    public static String Vectorwstr_get(long p, Vectorwstr s, int a0) { return (String) l(p).get(a0); }
    public static boolean Vectorwstr_isEmpty(long p, Vectorwstr s) { return l(p).isEmpty(); }
    public static void Vectorwstr_reserve(long p, Vectorwstr s, long a0) { put(p, "capacity", a0); }
    public static void Vectorwstr_set(long p, Vectorwstr s, int a0, String a1) { l(p).set(a0, a1); }
    public static long Vectorwstr_size(long p, Vectorwstr s) { return (long) l(p).size(); }
    public static void delete_Vectorwstr(long a0) { free(a0); }
    public static long new_Vectorwstr__SWIG_0() { return mk("Vectorwstr"); }
    public static long new_Vectorwstr__SWIG_1(long a0) { final long h = mk("Vectorwstr"); fill(h, (int) a0, ""); return h; }
    public static void delete_sIMVertex(long a0) { free(a0); }
    public static long new_sIMVertex() { return mk("sIMVertex"); }
    public static long sIMVertex_m_Position_get(long p, sIMVertex s) { return sub(p, "m_Position", "TSRVector4"); }
    public static void sIMVertex_m_Position_set(long p, sIMVertex s, long a0, TSRVector4 o0) { set(sub(p, "m_Position", "TSRVector4"), a0); }
    public static long sIMVertex_m_TexCoord_get(long p, sIMVertex s) { return sub(p, "m_TexCoord", "TSRVector2"); }
    public static void sIMVertex_m_TexCoord_set(long p, sIMVertex s, long a0, TSRVector2 o0) { set(sub(p, "m_TexCoord", "TSRVector2"), a0); }
    public static int sIMVertex_m_uiColor_get(long p, sIMVertex s) { return g(p, "m_uiColor", 0); }
    public static void sIMVertex_m_uiColor_set(long p, sIMVertex s, int a0) { put(p, "m_uiColor", a0); }
    public static int sIMVertex_m_uiSelectionColorA_get(long p, sIMVertex s) { return g(p, "m_uiSelectionColorA", 0); }
    public static void sIMVertex_m_uiSelectionColorA_set(long p, sIMVertex s, int a0) { put(p, "m_uiSelectionColorA", a0); }
    public static int sIMVertex_m_uiSelectionColorB_get(long p, sIMVertex s) { return g(p, "m_uiSelectionColorB", 0); }
    public static void sIMVertex_m_uiSelectionColorB_set(long p, sIMVertex s, int a0) { put(p, "m_uiSelectionColorB", a0); }
    public static void delete_sIMVertex_array(long a0) { free(a0); }
    // This gives an empty array kept per pointer value and per proxy, not a view of the vertices
    // at that address as the carrays frompointer cast does; a1 enters the key through its string
    // form, so another proxy for the same pointer gets another array.
    public static long sIMVertex_array_frompointer(long a0, sIMVertex a1) { return one("sIMVertex_array_frompointer" + ":" + a0 + ":" + a1, "sIMVertex_array"); }
}
