// Stand-in for the transport library's drop reasons (a stand-in); stored by ordinal.
package app.metrics;

public enum DropReason {
    MESSAGE_TOO_OLD
}
