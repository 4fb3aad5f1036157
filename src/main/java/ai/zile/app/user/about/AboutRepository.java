/*
 * Repository for the about screen; its refresh method has an empty body.
 */
package ai.zile.app.user.about;

import ai.zile.app.base.api2.Marker;

public class AboutRepository implements Marker {
   public void refresh(){
   }
}
