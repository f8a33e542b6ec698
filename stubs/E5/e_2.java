// Stand-in for androidx.media3.extractor.text.DefaultSubtitleParserFactory under its minified name: no subtitle
// parsers are built in here, so no format is supported.
package E5;

import app.subtitle.decode.SubtitleDecoder;
import app.subtitle.decode.SubtitleDecoderFactory;

public class e_2 implements SubtitleDecoderFactory {
    @Override
    public boolean supportsFormat(I1.p_2 format) {
        return false;
    }

    @Override
    public SubtitleDecoder createDecoder(I1.p_2 format) {
        throw new IllegalArgumentException("Unsupported MIME type: " + format.n);
    }

    @Override
    public int getCueReplacementBehavior(I1.p_2 format) {
        throw new IllegalArgumentException("Unsupported MIME type: " + format.n);
    }
}
