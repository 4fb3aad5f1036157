/*
 * Empty Serializable type with no fields or methods; its instances carry no data.
 */
package ai.zile.app.schedule.bean;

import java.io.Serializable;

public class TaskGroupFooter implements Serializable {

}
