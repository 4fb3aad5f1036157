package ai.zile.app.schedule.bean;

import java.io.Serializable;

/**
 * The listening part of a check-in's task content; its row shows the section's page, so the bean carries only its type.
 */
public class PunchListeningBeanParams implements Serializable {
}
