package ai.zile.app.base.binding;

/**
 * A consumer a binding calls with whatever its event gives (a View for clicks).
 */
public interface BindingConsumer extends io.reactivex.functions.Consumer<Object> {
}
