package random;

/**
 * Stand-in for kotlin.random.XorWowRandom (its state is private there): Marsaglia's xorwow
 * generator with the state words x, y, z, w, v and the Weyl addend, as the seeding code sets them.
 */
public final class XorWowRandom extends kotlin.random.Random {
    public int x;
    public int y;
    public int z;
    public int w;
    public int v;
    public int addend;

    @Override
    public int nextInt() {
        int t = x;
        t ^= t >>> 2;
        x = y;
        y = z;
        z = w;
        int v0 = v;
        w = v0;
        t = (t ^ (t << 1)) ^ v0 ^ (v0 << 4);
        v = t;
        addend += 362437;
        return t + addend;
    }

    @Override
    public int nextBits(int bitCount) {
        return (-bitCount >> 31) & (nextInt() >>> (32 - bitCount));
    }
}
