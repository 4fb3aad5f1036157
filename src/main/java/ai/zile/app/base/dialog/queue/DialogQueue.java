/*
 * Shows queued dialogs one at a time through one shared instance. enqueue adds a dialog and shows
 * it at once if nothing is up. Each shown dialog gets a dismiss listener that clears the showing
 * flag and pulls the next dialog. All state changes run under the instance lock.
 */
package ai.zile.app.base.dialog.queue;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 弹窗队列
 */
public class DialogQueue {
    //标记当前是否正在显示一个Dialog
    private volatile boolean showing = false;
    private ConcurrentLinkedQueue<Dialog> queue = new ConcurrentLinkedQueue<>();

    private DialogQueue() {

    }

    /**
     * The holder class defers creating the instance until getInstance first touches it, and class
     * initialisation guarantees there is only one.
     */
    private static class SingletonHolder {
        private static DialogQueue instance = new DialogQueue();
    }

    //单例
    public static DialogQueue getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 添加待显示Dialog
     **/
    public synchronized boolean enqueue(Dialog dialog) {
        // ConcurrentLinkedQueue.offer throws on a null dialog rather than returning false, so the
        // returned flag is true whenever this returns.
        boolean offer = queue.offer(dialog);
        showNextIfIdle();
        return offer;
    }

    /**
     * 上一个Dialog关闭后, 显示下一个Dialog
     **/
    public synchronized void onDialogDismissed() {
        showing = false;
        showNext();
    }

    private synchronized void showNextIfIdle() {
        if (!showing) {
            showNext();
        }
    }

    private synchronized void showNext() {
        //出队列, 可能是null
        Dialog dialog = queue.poll();
        if (dialog != null) {
            showing = true;
            try {
                // show runs before the listener is set, and setOnDismissListener replaces any
                // dismiss listener the caller had set on the dialog.
                dialog.show();
                //添加关闭监听
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onDialogDismissed();
                    }
                });
            } catch (Exception e) {
                // After a failed show, the remaining dialogs wait until the next enqueue triggers
                // showNext.
                showing = false;
                e.printStackTrace();
            }
        }
    }
}
