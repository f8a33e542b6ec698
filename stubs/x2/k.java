// Stand-in for media3's Mp4Extractor under its minified name: nothing is extracted here.
package x2;

public class k implements d2.m_2 {
    public k(A2.j_2 subtitleParserFactory, int flags) {
    }
}
