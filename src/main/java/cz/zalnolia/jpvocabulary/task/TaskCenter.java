/*
 * Single shared entry point that starts AbstractTask instances through the application's
 * TaskService and makes each one the foreground task of the stored TaskMonitor, so the monitor
 * tracks its messages and progress. Until setTaskMonitor receives a non-null monitor, runNewTask
 * does nothing.
 */
package cz.zalnolia.jpvocabulary.task;

import cz.zalnolia.jpvocabulary.view.VocabularyApp;

import org.jdesktop.application.ApplicationContext;
import org.jdesktop.application.TaskMonitor;
import org.jdesktop.application.TaskService;

public class TaskCenter {
    
    private static TaskCenter taskCenter = new TaskCenter();
    
    private TaskCenter() {
    }
    
    public static TaskCenter getInstance() {
        return taskCenter;
    }
    
    /**
     * Numbers tasks in start order: the first task started is named Task #0, the next Task #1.
     */
    private static int taskCounter = 0;
    TaskMonitor taskMonitor;

    public TaskMonitor getTaskMonitor() {
        return taskMonitor;
    }

    public void setTaskMonitor(TaskMonitor taskMonitor) {
        this.taskMonitor = taskMonitor;
    }
    
    
    /**
     * Spusti novy task (ak je k dispozici target TaskMonitor).
     * @param task task ke spusteni
     * @param maxStep maximalni pocet kroku tasku
     * @param msecDelay zpozdeni tasku v milisekundach
     */
    public <T extends AbstractTask> void runNewTask(T task, int maxStep, long msecDelay) {
        // A task passed while no monitor is set is dropped without running and without using up a
        // number.
        if (taskMonitor != null) {
            task.setTaskName("Task #"+taskCounter);
            task.setMaxStep(maxStep);
            task.setMsecDelay(msecDelay);
            taskCounter++;
            ApplicationContext applicationContext = VocabularyApp.getApplication().getContext();
            TaskService taskService = applicationContext.getTaskService();
            taskService.execute(task);
            taskMonitor.setForegroundTask(task);
        }
    }
    
}
