// Stand-in for androidx.media3.extractor.SeekMap under its minified name.
package d2;

public interface y_2 {
}
