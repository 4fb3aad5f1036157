/*
 * Wraps a handler and a fixed index as a ViewClickConsumer, so that one onIndexedView method can
 * serve many views told apart by index. accept and handleView both forward to the handler with the
 * stored index.
 */
package ai.zile.app.user.listeners;

import ai.zile.app.base.binding.ViewClickConsumer;

public final class IndexedViewConsumer implements ViewClickConsumer {

    final IndexedViewHandler handler;
    final int index;

    public IndexedViewConsumer(IndexedViewHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    public void handleView(android.view.View view) {
        handler.onIndexedView(index, view);
    }

    /**
     * Declared to throw Exception to match ViewClickConsumer, but onIndexedView declares no
     * checked exceptions, so only unchecked ones can escape.
     */
    @Override
    public void accept(android.view.View t) throws Exception {
        handleView((android.view.View) t);
    }

    /** A handler of an indexed view */
    public interface IndexedViewHandler {
        /** Called when the view is clicked */
        void onIndexedView(int index, android.view.View view);
    }

}
