// Stand-in for androidx.media3.common.DataReader under its minified name.
package I1;

import java.io.IOException;

public interface i_2 {
    /** The minified read. */
    int o(byte[] buffer, int offset, int length) throws IOException;
}
