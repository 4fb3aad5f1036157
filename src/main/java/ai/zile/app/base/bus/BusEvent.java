/*
 * Pairs an integer code with a payload for RxBus to post and filter on; the empty constructor
 * leaves code 0 and data null.
 */
package ai.zile.app.base.bus;

public class BusEvent {
    private int code;
    private Object data;

    public BusEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public BusEvent() {
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
