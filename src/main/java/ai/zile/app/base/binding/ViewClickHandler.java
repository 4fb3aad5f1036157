package ai.zile.app.base.binding;

/**
 * Type of the click consumers that generated bindings keep in a field and hand to
 * BindingAdapters.bindViewOnClick.
 */
public interface ViewClickHandler extends ViewClickConsumer {
}
