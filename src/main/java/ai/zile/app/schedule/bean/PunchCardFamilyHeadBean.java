/*
 * Serializable class with no fields or methods, so an instance carries only its type.
 */
package ai.zile.app.schedule.bean;

import java.io.Serializable;

public class PunchCardFamilyHeadBean implements Serializable {
}
