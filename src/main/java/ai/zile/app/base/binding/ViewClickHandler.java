package ai.zile.app.base.binding;

/**
 * A binding's click handler for bind_view_onClick.
 */
public interface ViewClickHandler extends ViewClickConsumer {
}
