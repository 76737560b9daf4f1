/*
 * Background task that shows its label as the task message for msecDelay milliseconds, then clears
 * it.
 */
package cz.zalnolia.jpvocabulary.task;

public class MyTask extends AbstractTask {
    
    private String toShow;
    
    public MyTask(String label) {
        this.toShow = label;
    }
    
    @Override
    protected Void doInBackground() throws Exception {
        setMessage(toShow);
        Thread.sleep(msecDelay);
        setMessage("");
        return null;
    }
}
