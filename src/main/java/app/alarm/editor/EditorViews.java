package app.alarm.editor;

/** The editor's persona views that the persona sheet updates when a persona is picked. */
public final class EditorViews {
    public Object host;
    public Object personaName;
    public Object personaAvatar;
    public Object personaContainer;
    public Object personaHeader;
    public Object summaryText;
}
