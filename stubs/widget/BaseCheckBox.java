// Stand-in for androidx.appcompat.widget.AppCompatCheckBox under the name widget.BaseCheckBox.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;

public class BaseCheckBox extends AppCompatCheckBox {
    public BaseCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
