package ai.zile.app.base.api2

/**
 * 标记接口
 */
interface Marker
