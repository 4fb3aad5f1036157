/*
 * Four service states: idle, started, restarted and stopped.
 */
package ai.zile.resource.listener;

public enum ServiceState {

    IDLE,

    START,

    RESTART,

    STOP
}
