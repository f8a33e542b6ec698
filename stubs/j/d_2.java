// Stand-in for androidx.appcompat.app.AlertController (minified j.d_2): the fields its button handler reads:
// g/j/m the positive/negative/neutral buttons, i_3/l/o their messages, C the dialog handler, b the dialog.
package j;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public final class d_2 {
    public Button g;
    public Message i_3;
    public Button j;
    public Message l;
    public Button m;
    public Message o;
    public Handler C;
    public DialogInterface b;
}
