package ai.zile.audio_convert.callback;

import java.io.File;

/**
 * Receives the result of one audio conversion: the converted file with a status code, or the
 * exception.
 */
public interface AudioConvertCallback {
    /**
     * 音频转换完毕回调
     *
     * @param callbackFile 转换后的文件
     * @param transform    转换后返回的状态码
     */
    void onConverted(File callbackFile, int transform);

    /**
     * 音频转换错误回调
     *
     * @param e 抛出的异常信息
     */
    void onError(Exception e);
}
