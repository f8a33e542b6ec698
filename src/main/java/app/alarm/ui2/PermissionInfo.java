package app.alarm.ui2;

/**
 * The texts of one permission and the action that opens its settings.
 */
public final class PermissionInfo extends ContentDescription {
    public PermissionInfo(String title, String whatItDoes, String withoutIt, PermissionType action) {
        super(title, whatItDoes, withoutIt, action);
    }
}
