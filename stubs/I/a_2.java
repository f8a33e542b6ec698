// Stand-in for androidx.compose.material3.tokens.ColorDarkTokens (Compose): plain values, nothing is drawn.
package I;

import b0.D_2;

public class a_2 {
    public static final long a = D_2.b(0xfff2b8b5);
    public static final long b = D_2.b(0xff8c1d18);
    public static final long c = D_2.b(0xff313033);
    public static final long d = D_2.b(0xff6750a4);
    public static final long e = D_2.b(0xffe6e1e5);
    public static final long f = D_2.b(0xff601410);
    public static final long g = D_2.b(0xfff9dedc);
    public static final long h = D_2.b(0xff332d41);
    public static final long i = D_2.b(0xffe8def8);
    public static final long j = D_2.b(0xff492532);
    public static final long k = D_2.b(0xffffd8e4);
    public static final long l = D_2.b(0xff49454f);
    public static final long m = D_2.b(0xff000000);
    public static final long n = D_2.b(0xffccc2dc);
    public static final long o = D_2.b(0xff4a4458);
    public static final long p = D_2.b(0xff3b383e);
    public static final long q = D_2.b(0xff2b2930);
    public static final long r = D_2.b(0xff36343b);
    public static final long s = D_2.b(0xff1d1b20);
    public static final long t = D_2.b(0xff0f0d13);
    public static final long u = D_2.b(0xff141218);
    public static final long v = D_2.b(0xff211f26);
    public static final long w = D_2.b(0xffefb8c8);
    public static final long x = D_2.b(0xff633b48);
}
