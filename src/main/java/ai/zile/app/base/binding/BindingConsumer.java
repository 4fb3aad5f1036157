package ai.zile.app.base.binding;

/**
 * A generated binding's click listener object: a ClickCommand that dispatches to its binding.
 */
public interface BindingConsumer extends ClickCommand {
}
