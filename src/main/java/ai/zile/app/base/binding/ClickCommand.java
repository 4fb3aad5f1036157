package ai.zile.app.base.binding;

/**
 * A click command that a binding hands to bind_view_onClick.
 */
public interface ClickCommand extends ViewClickConsumer {
}
