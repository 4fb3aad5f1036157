/*
 * Wraps blankj LogUtils file logging in an eagerly created singleton. Its construction sets the
 * shared LogUtils config to keep five days of log files, so that setting applies once this class
 * is first used.
 */
package ai.zile.app.base.utils;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.util.List;

/**
 * 日志文件的管理
 */
public class LogFileManager {

    final static private LogFileManager instance = new LogFileManager();

    public static LogFileManager getInstance() {
        return instance;
    }

    LogUtils.Config logger = null;

    /**
     * 构造函数
     */
    private LogFileManager() {
        logger = LogUtils.getConfig();
        logger.setSaveDays(5);
    }

    /**
     * 获取最新的日志文件
     *
     * @return File
     */
    public File getLatestLogFile() {
        // Returns the last entry of the list that LogUtils gives, or null when there are none.
        List<File> fileList = LogUtils.getLogFiles();
        if (fileList.size() > 0) {
            return fileList.get(fileList.size() - 1);
        }
        return null;
    }

    /**
     * 写入日志
     */
    public void writeLog(String log) {
        LogUtils.file(log);
    }
}
