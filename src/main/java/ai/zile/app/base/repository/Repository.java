package ai.zile.app.base.repository;

import ai.zile.app.base.api2.Marker;

/**
 * The type of a view model's repository in the schedule screens (see BaseRepository).
 */
public interface Repository extends Marker {
}
