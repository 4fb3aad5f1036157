package ai.zile.app.update;

/**
 * Turns the version-check answer into an {@link UpdateInfo}; null when there is nothing to offer.
 */
public interface IUpdateParser {
    UpdateInfo parse(String httpResponse) throws Exception;
}
