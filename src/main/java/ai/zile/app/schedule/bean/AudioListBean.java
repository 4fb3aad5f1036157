package ai.zile.app.schedule.bean;

import ai.zile.app.base.event.ScheduleControlEntityFromTask;

import java.util.List;

/**
 * A task's audio items sent on the bus (28) to the main screen's player, with the index to start
 * at and what a push to the device sends.
 */
public class AudioListBean {
    public int index;
    public List<TaskDetail.TaskInfo> list;
    public ScheduleControlEntityFromTask pushDeviceBean;

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public List<TaskDetail.TaskInfo> getList() { return list; }
    public void setList(List<TaskDetail.TaskInfo> list) { this.list = list; }
}
