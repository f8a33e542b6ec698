// Stand-in for androidx.media3.extractor.Extractor under its minified name: no caller reads media through it.
package d2;

public interface m_2 {
}
