package ai.zile.app.schedule.bean;

import java.io.Serializable;

/**
 * The video part of a check-in's task content; its row shows the section's page, so the bean carries only its type.
 */
public class PunchVideoBeanParams implements Serializable {
}
