// Stand-in for media3's mp4 Track under its minified name.
package x2;

public class o_2 {
}
