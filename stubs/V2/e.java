package V2;

/**
 * Stand-in for kotlin.random.XorWowRandom under its shrunk name (its state is private there):
 * Marsaglia's xorwow generator with the state words c to g and the Weyl addend h, as the seeding
 * code sets them. b is nextInt(), c(n) is nextInt(until = n).
 */
public final class e extends kotlin.random.Random {
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;

    public int b() {
        int t = c;
        t ^= t >>> 2;
        c = d;
        d = e;
        e = f;
        int v0 = g;
        f = v0;
        t = (t ^ (t << 1)) ^ v0 ^ (v0 << 4);
        g = t;
        h += 362437;
        return t + h;
    }

    @Override
    public int nextInt() {
        return b();
    }

    @Override
    public int nextBits(int bitCount) {
        return (-bitCount >> 31) & (b() >>> (32 - bitCount));
    }

    public int c(int until) {
        return nextInt(until);
    }
}
