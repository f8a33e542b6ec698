package category;

public final class ActionCategories extends app.alarm.category.ActionCategories {
}
