// Stand-in for Play In-App Review's service client: there is no review service here, so it holds only its context.
package review;

import android.content.Context;

public class ReviewClient {
    public final Context context;

    public ReviewClient(Context context) {
        this.context = context;
    }
}
