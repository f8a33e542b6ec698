/*
 * Decides per format whether decoding applies, creates decoders and reports cue replacement
 * behavior.
 */
package app.subtitle.decode;

import I1.p_2;

public interface SubtitleDecoderFactory {
    E5.e_2 DEFAULT = new E5.e_2();

    boolean supportsFormat(p_2 format);

    SubtitleDecoder createDecoder(p_2 format);

    int getCueReplacementBehavior(p_2 format);
}
