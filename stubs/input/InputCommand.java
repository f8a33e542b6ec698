// Stand-in for androidx.compose.ui.text.input.TextInputServiceAndroid.TextInputCommand (Compose): plain values, nothing is drawn.
package input;

public enum InputCommand {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
