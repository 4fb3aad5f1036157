package ai.zile.app.update;

/**
 * What the update dialog can ask for: fetch and install the new version, or skip it.
 */
public interface IUpdateAgent {
    void update();

    void ignore();
}
