// Stand-in for androidx.media3.extractor.TrackOutput.CryptoData under its minified name.
package d2;

public final class D_2 {
}
