/*
 * Declares no methods; the editor adapter takes and stores an instance of it.
 */
package ai.zile.app.schedule.punchcard.editor;

interface EditorCallback {
}
