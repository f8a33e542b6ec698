// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog (minified q4.e_2): y = cancelable, z = canceledOnTouchOutside, A = z was set.
package q4;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class e_2 extends j.x_2 {
    public boolean y = true;
    public boolean z = true;
    public boolean A;

    public e_2(Context context, int theme) {
        super(context, theme);
    }

    /** Puts the content in the sheet container (id design_bottom_sheet), as the library's sheet layout does. */
    @Override
    public void setContentView(View view) {
        int sheetId = getContext().getResources().getIdentifier("design_bottom_sheet", "id", getContext().getPackageName());
        if (sheetId == 0) {
            super.setContentView(view);
            return;
        }
        FrameLayout sheet = new FrameLayout(getContext());
        sheet.setId(sheetId);
        sheet.addView(view);
        super.setContentView(sheet);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        y = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel && !y) {
            y = true;
        }
        z = cancel;
        A = true;
    }
}
