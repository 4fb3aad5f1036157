/*
 * Empty Marker implementation that gives FeedbackModel a repository type.
 */
package ai.zile.app.user.feedback;

import ai.zile.app.base.api2.Marker;

public class FeedbackRepository implements Marker {
}
