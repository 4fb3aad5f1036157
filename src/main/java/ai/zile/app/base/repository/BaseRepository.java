package ai.zile.app.base.repository;

import ai.zile.app.base.api2.Marker;

/**
 * The type of a view model's repository (BaseViewModel builds it from the generic argument).
 * Repositories that call the backend through the static Api wrappers implement it.
 */
public interface BaseRepository extends Marker {
}
