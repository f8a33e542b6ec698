// Stand-in for androidx.compose.ui.text.input.TextInputServiceAndroid.TextInputCommand (Compose): plain values, nothing is drawn.
package textinput;

public enum InputEvent {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
