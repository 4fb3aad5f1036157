/*
 * RxJava Consumer of a page index, as used by BindingPageChangeListener.
 */
package ai.zile.app.base.binding

import io.reactivex.functions.Consumer

interface PageSelectedCallback : Consumer<Int>
