// Stand-in for androidx.media3.exoplayer.ExoPlayerImplInternal under its minified name.
package P1;

public class G_2 {
}
