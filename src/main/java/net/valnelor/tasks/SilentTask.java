/*
 * Sets the shared source's JSON to null in the background and returns null, then notifies its
 * listener as usual.
 */
package net.valnelor.tasks;

public class SilentTask extends AsyncRequest {

    public SilentTask(JsonSource source) {
        super(source);
    }

    @Override
    public String doInBackground(Object... tasks) {
        source.setJson(null);
        return null;
    }
}
