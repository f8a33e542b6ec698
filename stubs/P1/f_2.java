// Stand-in for androidx.media3.exoplayer.DecoderCounters under its minified name.
package P1;

public final class f_2 {
}
