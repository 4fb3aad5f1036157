/*
 * Gives a ViewModel a lifecycle that AutoDispose can scope Rx subscriptions to. A BehaviorSubject
 * holds the current event and starts at CREATED. onCleared pushes CLEARED. The mapper ends
 * anything bound while CREATED at CLEARED, and binding after clearing throws.
 */
package ai.zile.app.base.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

@SuppressLint("ParcelCreator")
open class AutoDisposeViewModel(application: Application) :
    AndroidViewModel(application),
    LifecycleScopeProvider<AutoDisposeViewModel.ViewModelEvent> {
  /**
   * Lifecycle events of an [AutoDisposeViewModel]. A ViewModel only reports [onCleared],
   * so creation and clearing are the only events represented.
   */
  enum class ViewModelEvent {
    CREATED,
    CLEARED
  }

  private val lifecycleEvents = BehaviorSubject.createDefault(ViewModelEvent.CREATED)
  override fun lifecycle(): Observable<ViewModelEvent> {
    // hide() exposes the stream without letting subscribers cast it back to the subject and push
    // events.
    return lifecycleEvents.hide()
  }

  override fun correspondingEvents(): CorrespondingEventsFunction<ViewModelEvent> {
    return CORRESPONDING_EVENTS
  }

  override fun peekLifecycle(): ViewModelEvent? {
    return lifecycleEvents.value
  }

  override fun onCleared() {
    // Emitted before the base call so that subscriptions scoped to this ViewModel end when it is
    // cleared.
    lifecycleEvents.onNext(ViewModelEvent.CLEARED)
    super.onCleared()
  }

  // Maps each lifecycle event to the event that ends its scope.
  private object LifecycleEventMapper : CorrespondingEventsFunction<ViewModelEvent> {
    override fun apply(event: ViewModelEvent): ViewModelEvent {
      return mapEvent(event)
    }

    /**
     * CREATED maps to CLEARED. CLEARED has no later event, so binding at that point throws
     * LifecycleEndedException.
     */
    fun mapEvent(event: ViewModelEvent): ViewModelEvent {
      return when (event) {
        ViewModelEvent.CREATED -> ViewModelEvent.CLEARED
        else -> throw LifecycleEndedException("Cannot bind to ViewModel lifecycle after onCleared.")
      }
    }
  }

  companion object {
    private val CORRESPONDING_EVENTS: CorrespondingEventsFunction<ViewModelEvent> = LifecycleEventMapper
  }
}
