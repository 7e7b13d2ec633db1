// Stand-in for the futures library's completer (a stand-in): keeps the value, failure or cancellation.
package app.futures;

public final class ResultCompleter {
    public Object value;
    public Throwable error;
    public boolean cancelled;

    public void set(Object value) {
        this.value = value;
    }

    public void setException(Throwable error) {
        this.error = error;
    }

    public void setCancelled() {
        this.cancelled = true;
    }
}
