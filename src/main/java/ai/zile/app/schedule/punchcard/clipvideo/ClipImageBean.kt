/*
 * Holds an image's height, width, optional file and a time value.
 */
package ai.zile.app.schedule.punchcard.clipvideo

import java.io.File

data class ClipImageBean(val height : Int, val width : Int,val file: File?, val time: Long)
