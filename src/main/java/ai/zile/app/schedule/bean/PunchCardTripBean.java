package ai.zile.app.schedule.bean;

import java.io.Serializable;

/**
 * A field-trip row of the check-in list; the row shows the section's text, so the bean carries only its type.
 */
public class PunchCardTripBean implements Serializable {
}
