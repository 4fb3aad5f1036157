package ai.zile.app.base.binding;

/**
 * A click command a binding hands to bind_view_onClick: a ViewClickConsumer under the name the
 * item bindings declare their listeners with.
 */
public interface ClickCommand extends ViewClickConsumer {
}
