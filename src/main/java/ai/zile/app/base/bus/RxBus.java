/*
 * Process-wide event bus. post wraps a code and payload in a BusEvent and pushes it into one
 * shared subject. observe returns a stream of payloads whose code matches and whose data is an
 * instance of the requested class. Because the subject is a PublishSubject, a subscriber only gets
 * events posted after it subscribes.
 */
package ai.zile.app.base.bus;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    private static volatile RxBus instance;
    private final Subject<Object> subject;

    private RxBus() {
        // toSerialized lets post be called from several threads at once without breaking the
        // subject's rule of serial calls.
        this.subject = PublishSubject.create().toSerialized();
    }

    public static RxBus getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(int code, Object data) {
        subject.onNext(new BusEvent(code, data));
    }

    public <T> Observable<T> observe(final int code, final Class<T> type) {
        return subject
                .ofType(BusEvent.class)
                .filter(new Predicate<BusEvent>() {
                    @Override
                    public boolean test(BusEvent event) throws Exception {
                        // isInstance is false for null data or a wrong payload type, so such
                        // events are dropped and the later cast cannot fail.
                        return event.getCode() == code && type.isInstance(event.getData());
                    }
                })
                .map(new Function<BusEvent, Object>() {
                    @Override
                    public Object apply(BusEvent event) throws Exception {
                        return event.getData();
                    }
                })
                .cast(type);
    }
}
