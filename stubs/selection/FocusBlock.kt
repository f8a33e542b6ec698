// Stand-in for the restart lambda of TextFieldSelectionHandle (Compose): plain values, nothing is drawn.
package selection

class FocusBlock(
    private val isStartHandle: Boolean,
    private val direction: J0.h,
    private val manager: ItemSelectListener,
    private val changed: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, ignored: Any?) {
        app.reminder.ReminderUtils.bindPlayerState(isStartHandle, direction, manager, composer as runtime.Composer, changed or 1)
    }
}
