/*
 * Base for the app's background tasks: a Swing Application Framework Task with no result or
 * interim values, bound to the application from VocabularyApp, carrying a name, step count and
 * millisecond delay that TaskCenter.runNewTask sets before starting it.
 */
package cz.zalnolia.jpvocabulary.task;

import cz.zalnolia.jpvocabulary.view.VocabularyApp;

import org.jdesktop.application.Task;

public abstract class AbstractTask extends Task<Void,Void> {
    protected String taskName;
    protected int maxStep = 0;
    protected long msecDelay = 0;
    
    protected  AbstractTask() {
        super(VocabularyApp.getApplication());
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getMaxStep() {
        return maxStep;
    }

    public void setMaxStep(int maxStep) {
        this.maxStep = maxStep;
    }

    public long getMsecDelay() {
        return msecDelay;
    }

    public void setMsecDelay(long msecDelay) {
        this.msecDelay = msecDelay;
    }

    @Override
    protected Void doInBackground() throws Exception {
        // A subclass that does not override this makes the task fail as soon as it runs.
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    
    
}
