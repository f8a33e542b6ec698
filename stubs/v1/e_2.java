// Stand-in for androidx.emoji2.text.EmojiCompat.InitCallback (minified v1.e_2): b = onInitialized, a = onFailed.
package v1;

public abstract class e_2 {
    public void b() {
    }

    public void a() {
    }
}
