// Stand-in for a media3 container Extractor under its minified name: nothing is extracted here.
package y2;

public class d_2 implements d2.m_2 {
}
